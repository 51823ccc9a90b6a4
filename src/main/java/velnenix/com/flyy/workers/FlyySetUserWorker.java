/*
 * Worker that registers an external user id and referral code with the server. doWork builds the
 * request from its input data and hands the asynchronous reply to FlyySetUserCallback. It passes
 * along itself, a preferences editor and the counter key, so the callback and its retry tasks
 * share one stored attempt count. The callback calls scheduleCheckWork after a successful reply.
 */
package velnenix.com.flyy.workers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.TimeUnit;

import app.garririx.common.ApiClientFactory;
import app.garririx.common.FlyyApiService;
import app.garririx.common.RewardsHelper;

import retrofit2.Retrofit;

import velnenix.com.flyy.model.FlyySetUserId;

public class FlyySetUserWorker extends Worker {

    Context context;
    final SharedPreferences preferences;

    public FlyySetUserWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    // Enqueues FlyyCheckSCPendingWorker to run once the device is connected
    final void scheduleCheckWork() {
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(FlyyCheckSCPendingWorker.class)
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 1L, TimeUnit.MINUTES)
                .build();
        RewardsHelper.getWorkManager(context).enqueue(workRequest);
    }

    @Override
    public Result doWork() {
        final String key = getInputData().getString("key");
        final String extUid = getInputData().getString("ext_uid");
        String referral_code = getInputData().getString("referral_code");

        // This one editor is reused by the callback and the retry tasks for every write to the
        // counter.
        final SharedPreferences.Editor editor = preferences.edit();

        FlyySetUserId idObject = new FlyySetUserId(extUid, referral_code);
        Retrofit retrofit = ApiClientFactory.createDefaultRetrofit(getApplicationContext());
        FlyyApiService service = retrofit.create(FlyyApiService.class);
        service.setUserId(idObject).enqueue(new FlyySetUserCallback(this, editor, key, extUid));

        // Returns before the reply arrives. Retries come from the callback's Handler, not from
        // WorkManager.
        return Result.success();
    }
}
