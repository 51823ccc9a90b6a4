package velnenix.com.flyy;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;

import android.widget.Toast;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;

import app.garririx.common.ApiClientFactory;
import app.garririx.common.CheckInListener;
import app.garririx.common.CompletionListener;
import app.garririx.common.FlyyApiService;
import app.garririx.common.MessageListener;
import app.garririx.common.RewardsHelper;
import app.garririx.common.StatusListener;
import app.garririx.common.StringCallback;
import app.garririx.common.UiEventListener;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import velnenix.com.flyy.model.FlyyAppInfo;
import velnenix.com.flyy.model.FlyyEvent;
import velnenix.com.flyy.model.FlyyNotificationData;
import velnenix.com.flyy.model.FlyyReferralCode;
import velnenix.com.flyy.model.FlyyRewardWon;
import velnenix.com.flyy.views.FlyyOffersActivity;
import velnenix.com.flyy.views.FlyyReferralsActivity;
import velnenix.com.flyy.views.FlyyRewardWonDialogActivity;
import velnenix.com.flyy.views.FlyyRewardWonScratchDialogActivity;
import velnenix.com.flyy.views.FlyyRewardsActivity;
import velnenix.com.flyy.views.FlyyStampsActivity;
import velnenix.com.flyy.views.FlyyWalletActivity;
import velnenix.com.flyy.workers.FlyySetUserDataWorker;
import velnenix.com.flyy.workers.FlyySetUserWorker;

/**
 * The SDK facade: the app sets the package, initialises with its partner token, then sets the
 * user. State lives in the default SharedPreferences under the keys RewardsHelper reads.
 */
public class FlyyManager {

    public static final String TAG = "FlyyManager";
    public static final String logTag = "FlyySDK";

    public static final int productionEnvironment = 1;
    /** Requests go to the stage host. */
    public static final int stageEnvironment = 2;
    /** Production hosts, no tracking records sent. */
    public static final int TRACKING_DISABLED_ENVIRONMENT = 3;

    /** Sent as X-User-Segment when set. */
    public static String userSegment;

    public static final String defaultUserToken = "";
    public static final String defaultUserId = "";
    public static final String defaultReferralCode = "";
    public static final String defaultPartnerToken = "";

    public static Context applicationContext;
    /** Set by setPackageName before init, which stores it under "_flyy_app_package". */
    public static String appPackage;
    /** When set, deeplinks and links the SDK opens are sent only to this package. */
    public static String deeplinkPackage;
    public static String currentUserId;

    public static MessageListener messageListener;
    /** One-shot: whoever fires it clears it. */
    public static CompletionListener completionListener;
    public static UiEventListener uiEventListener;
    /** Told by FlyyCheckInView when its offer loads or fails. */
    public static CheckInListener checkInListener;
    public static boolean callbackEnabled;

    public static void setPackageName(String packageName) {
        appPackage = packageName;
    }

    /**
     * Stores the partner token, environment, package and app version, then fetches the app info.
     * Once it is saved, the callback gets the app's version code as text.
     */
    public static void init(Context context, String partnerToken, int environment, final StringCallback callback) {
        applicationContext = context.getApplicationContext();
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        editor.putString("_flyy_partner_token", partnerToken);
        if (appPackage != null) {
            editor.putString("_flyy_app_package", appPackage);
        }
        try {
            PackageInfo info = applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 0);
            editor.putString("_flyy_app_version_name", info.versionName);
            editor.putLong("_flyy_app_version_code", Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        editor.apply();
        RewardsHelper.setEnvironment(applicationContext, environment);
        currentUserId = RewardsHelper.getUserId(applicationContext);
        fetchAppInfo(applicationContext, callback);
    }

    private static void fetchAppInfo(final Context context, final StringCallback callback) {
        FlyyApiService service = ApiClientFactory.createDefaultRetrofit(context).create(FlyyApiService.class);
        service.getAppInfo().enqueue(new Callback<FlyyAppInfo>() {
            @Override
            public void onResponse(Call<FlyyAppInfo> call, Response<FlyyAppInfo> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getSuccess()) {
                    RewardsHelper.saveAppInfo(context, response.body().getData());
                    if (callback != null) {
                        callback.onStringResult(String.valueOf(RewardsHelper.getAppVersionCode(context)));
                    }
                }
            }

            @Override
            public void onFailure(Call<FlyyAppInfo> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /** Refetches the app info, as the retry buttons of the SDK's no-network screens ask. */
    public static void retry() {
        if (applicationContext != null) {
            fetchAppInfo(applicationContext, null);
        }
    }

    public static String getReferralCode() {
        return RewardsHelper.getReferralCode(applicationContext);
    }

    public static void setReferralCode(String referralCode) {
        RewardsHelper.saveReferralCode(applicationContext, referralCode);
    }

    /**
     * Asks the server whether the code is valid. The listener gets (true, code) for a valid one,
     * otherwise false and the server's message.
     */
    public static void verifyReferralCode(Context context, final String referralCode, final StatusListener listener) {
        FlyyApiService service = ApiClientFactory.createDefaultRetrofit(context).create(FlyyApiService.class);
        service.verifyReferralCode(referralCode).enqueue(new Callback<FlyyReferralCode>() {
            @Override
            public void onResponse(Call<FlyyReferralCode> call, Response<FlyyReferralCode> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    listener.onResult(true, referralCode);
                } else {
                    listener.onResult(false, response.body() != null ? response.body().getMessage() : response.message());
                }
            }

            @Override
            public void onFailure(Call<FlyyReferralCode> call, Throwable t) {
                listener.onResult(false, t.getMessage());
            }
        });
    }

    public static void setUser(String userId) {
        setUser(userId, false);
    }

    /**
     * Stores the user and registers it through FlyySetUserWorker once the device is online. A
     * retry keeps the attempt counter under the worker's key; a fresh call resets it.
     */
    public static void setUser(String userId, boolean isRetry) {
        if (applicationContext == null || userId == null) {
            return;
        }
        String key = "_flyy_set_user_retries_" + userId;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        editor.putString("_flyy_user_id", userId);
        if (!isRetry) {
            editor.remove(key);
        }
        editor.apply();
        currentUserId = userId;
        Data data = new Data.Builder()
                .putString("key", key)
                .putString("ext_uid", userId)
                .putString("referral_code", getReferralCode())
                .build();
        enqueue(FlyySetUserWorker.class, data);
    }

    public static void setUserName(String userName) {
        if (applicationContext == null) {
            return;
        }
        RewardsHelper.saveUserName(applicationContext, userName);
        Data data = new Data.Builder()
                .putString("type", FlyySetUserDataWorker.TYPE_USER_NAME)
                .putString("value", userName)
                .build();
        enqueue(FlyySetUserDataWorker.class, data);
    }

    private static void enqueue(Class<? extends androidx.work.ListenableWorker> worker, Data data) {
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(worker)
                .setConstraints(constraints)
                .setInputData(data)
                .build();
        RewardsHelper.getWorkManager(applicationContext).enqueue(request);
    }

    /** The workers call this once the server has the user: the id is read back from preferences. */
    public static void onUserUpdated() {
        if (applicationContext != null) {
            currentUserId = RewardsHelper.getUserId(applicationContext);
            fetchAppInfo(applicationContext, null);
        }
    }

    /** Sends an SDK event, with the encrypted event payload in the request header. */
    public static void logEvent(String eventName, String eventValue) {
        if (applicationContext == null) {
            return;
        }
        FlyyApiService service = ApiClientFactory.createRetrofitWith(applicationContext, eventName, eventValue, true)
                .create(FlyyApiService.class);
        service.trackFlyyEvent(new FlyyEvent(eventName, eventValue)).enqueue(new Callback<FlyyEvent>() {
            @Override
            public void onResponse(Call<FlyyEvent> call, Response<FlyyEvent> response) {
            }

            @Override
            public void onFailure(Call<FlyyEvent> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /** Reports a notification or popup as "received" or "clicked"; the reply is ignored. */
    public static void sendPopupEvent(int notificationId, int campaignId, String status, String source) {
        if (applicationContext == null) {
            return;
        }
        FlyyApiService service = ApiClientFactory.createDefaultRetrofit(applicationContext).create(FlyyApiService.class);
        FlyyNotificationData data = new FlyyNotificationData(notificationId, campaignId);
        Call<FlyyNotificationData> call = "clicked".equals(status)
                ? service.notificationClicked(data, source)
                : service.notificationReceived(data, source);
        call.enqueue(new Callback<FlyyNotificationData>() {
            @Override
            public void onResponse(Call<FlyyNotificationData> call, Response<FlyyNotificationData> response) {
            }

            @Override
            public void onFailure(Call<FlyyNotificationData> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    public static void showLoader(Context context) {
        RewardsHelper.showLoader(context, "Loading...");
    }

    public static void dismissLoader() {
        RewardsHelper.dismissLoader();
    }

    /** Shows the scratch card of a won reward on a dialog activity of its own. */
    public static void showScratchRewardWon(Context context, String title, String message, boolean showConfetti, String referenceNumber) {
        Intent intent = new Intent(context, FlyyRewardWonScratchDialogActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("flyy_reward_title", title);
        intent.putExtra("flyy_reward_message", message);
        intent.putExtra("flyy_show_confetti", showConfetti);
        intent.putExtra("flyy_ref_num", referenceNumber);
        context.startActivity(intent);
    }

    /** Shows a won reward on the reward popup, on a dialog activity of its own; the button opens deeplink. */
    public static void showRewardPopup(Context context, String title, String message, String deeplink, String buttonText, boolean showConfetti) {
        Intent intent = new Intent(context, FlyyRewardWonDialogActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("flyy_reward_won", new Gson().toJson(new FlyyRewardWon(title, message, buttonText, deeplink, showConfetti)));
        context.startActivity(intent);
    }

    /** Tells of a won reward in a toast, long when duration (ms) is over two seconds. */
    public static void showRewardToast(Context context, String title, String buttonText, String deeplink, int duration) {
        Toast.makeText(context.getApplicationContext(), title, duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void openRewards(Context context) {
        Intent intent = new Intent(context, FlyyRewardsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openOffers(Context context) {
        Intent intent = new Intent(context, FlyyOffersActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openWallet(Context context) {
        Intent intent = new Intent(context, FlyyWalletActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openReferralHistory(Context context) {
        Intent intent = new Intent(context, FlyyReferralsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openStampsScreen(Context context) {
        Intent intent = new Intent(context, FlyyStampsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
