package velnenix.com.flyy.workers;

import velnenix.com.flyy.FlyyManager;

class RetryOnResponseTask implements Runnable {

    final FlyySetUserCallback callback;

    RetryOnResponseTask(FlyySetUserCallback callback) {
        this.callback = callback;
    }

    // Retries setting the user while the attempt count stored under the key is below 9
    @Override
    public void run() {
        // Counts 0 to 8 each allow one more attempt, so at most 9 retries follow; the count stays
        // in preferences until a success removes it.
        int keyCount = callback.worker.preferences.getInt(callback.key, 0);
        if (keyCount < 9) {
            callback.editor.putInt(callback.key, keyCount + 1);
            callback.editor.apply();
            FlyyManager.setUser(callback.extUid, true);
        }
    }
}
