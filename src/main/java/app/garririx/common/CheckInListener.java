package app.garririx.common;

/**
 * Told by the check-in view whether its offer loaded and is live, or why it failed.
 */
public interface CheckInListener {
    void onCheckInLoaded(boolean isLive);

    void onError(String message);
}
