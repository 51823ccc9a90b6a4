/*
 * Background worker that logs a user in with the server. It reads the external id, user name and
 * referral code from its input data and sends them in an asynchronous Retrofit call. On a fully
 * successful reply it saves the id and name in default shared preferences and notifies
 * FlyyManager. Every other outcome is passed as a text message to FlyyManager.messageListener when
 * one is set.
 */
package velnenix.com.flyy.workers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.garririx.common.ApiClientFactory;
import app.garririx.common.FlyyApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import velnenix.com.flyy.FlyyManager;
import velnenix.com.flyy.model.LoginFlyyUser;

public class FlyyLoginUserWorker extends Worker {

    SharedPreferences preferences;

    Context context;

    public FlyyLoginUserWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public Result doWork() {
        final String extUid = getInputData().getString("ext_uid");
        final String userName = getInputData().getString("user_name");
        String referral_code = getInputData().getString("referral_code");
        LoginFlyyUser loginFlyyUser = new LoginFlyyUser(extUid, userName, referral_code);
        Retrofit retrofit = ApiClientFactory.createDefaultRetrofit(getApplicationContext());
        FlyyApiService service = retrofit.create(FlyyApiService.class);
        Call<LoginFlyyUser> call = service.loginUser(loginFlyyUser);
        // The call is enqueued, so doWork returns before any reply, and these callbacks run later
        // on Retrofit's callback executor.
        call.enqueue(new Callback<LoginFlyyUser>() {
            @Override
            public void onResponse(Call<LoginFlyyUser> call, Response<LoginFlyyUser> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Three checks in turn: an HTTP success status, a non-null body, and the
                        // body's own success flag. Each failing check sends a different message.
                        if (response.body().isSuccess()) {
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putString("_flyy_user_id", extUid);
                            editor.putString("flyy_user_name", userName);
                            editor.apply();
                            FlyyManager.onUserUpdated();
                            if(FlyyManager.messageListener!=null){
                                // On success the listener gets the id and name, not a text
                                // message.
                                FlyyManager.messageListener.onMessageWithExtra(extUid,userName);
                            }
                        } else {
                            if(FlyyManager.messageListener!=null){
                                FlyyManager.messageListener.onMessage(response.body().getMessage());
                            }
                        }
                    } else {
                        if(FlyyManager.messageListener!=null){
                            FlyyManager.messageListener.onMessage(response.message());
                        }
                    }
                } else {
                    if(FlyyManager.messageListener!=null){
                        // For a non-2xx status a fixed generic text is sent instead of the
                        // server's message.
                        FlyyManager.messageListener.onMessage("Something went wrong.");
                    }

                }
            }

            @Override
            public void onFailure(Call<LoginFlyyUser> call, Throwable t) {
                t.printStackTrace();
                // t.getMessage() may be null. The log wraps it in String.valueOf, but the listener
                // receives it unchanged.
                Log.e(FlyyManager.TAG,String.valueOf(t.getMessage()));
                if(FlyyManager.messageListener!=null){
                    FlyyManager.messageListener.onMessage(t.getMessage());
                }

            }
        });
        // Success is reported to WorkManager as soon as the call is queued, so a failed login does
        // not lead WorkManager to retry this work.
        return Result.success();
    }
}
