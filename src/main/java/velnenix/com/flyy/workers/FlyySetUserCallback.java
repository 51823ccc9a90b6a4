/*
 * Handles the server's reply to the request made by FlyySetUserWorker. On success it removes the
 * retry counter stored under key, notifies FlyyManager, schedules the check work, calls
 * RewardsHelper.fetchFcmToken and fires the one-shot completionListener. On an error status or a
 * transport failure it posts a retry task to run after five seconds.
 */
package velnenix.com.flyy.workers;

import android.content.SharedPreferences;
import android.os.Handler;

import app.garririx.common.RewardsHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import velnenix.com.flyy.FlyyManager;
import velnenix.com.flyy.model.FlyySetUserId;

class FlyySetUserCallback implements Callback<FlyySetUserId> {

    final FlyySetUserWorker worker;
    final SharedPreferences.Editor editor;
    final String key;
    final String extUid;

    FlyySetUserCallback(FlyySetUserWorker worker, SharedPreferences.Editor editor, String key, String extUid) {
        this.worker = worker;
        this.editor = editor;
        this.key = key;
        this.extUid = extUid;
    }

    @Override
    public void onResponse(Call<FlyySetUserId> call, Response<FlyySetUserId> response) {
        if (response.isSuccessful()) {
            // A 2xx reply whose body is null or reports failure does nothing here: there is no
            // retry and no listener call.
            if (response.body() != null && response.body().isSuccess()) {
                editor.remove(key);
                editor.apply();
                FlyyManager.onUserUpdated();
                worker.scheduleCheckWork();
                RewardsHelper.fetchFcmToken(worker.context);
                if (FlyyManager.completionListener != null) {
                    FlyyManager.completionListener.onComplete();
                    FlyyManager.completionListener = null;
                }
            }
        } else {
            // The no-argument Handler uses the current thread's Looper. The posted task checks the
            // counter under key before trying again.
            new Handler().postDelayed(new RetryOnResponseTask(this), 5000L);
        }
    }

    @Override
    public void onFailure(Call<FlyySetUserId> call, Throwable t) {
        t.printStackTrace();
        new Handler().postDelayed(new RetryOnFailureTask(this), 5000L);
    }
}
