/*
 * Makes one blocking recallGift call with the id input and the live campaign id, which
 * RewardsHelper supplies when the work runs, not when it was enqueued. A 2xx status is success;
 * other statuses and exceptions return retry.
 */
package velnenix.com.flyy.workers;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.garririx.common.ApiClientFactory;
import app.garririx.common.FlyyApiService;
import app.garririx.common.RewardsHelper;

import retrofit2.Response;

import velnenix.com.flyy.model.RevokeResponseObjectFlyy;

/**
 * Takes back a shared gift (the "id" input) in the live stamp campaign; a failure asks WorkManager
 * to retry.
 */
public class FlyyRevokeStampWorker extends Worker {

    public FlyyRevokeStampWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        String id = getInputData().getString("id");
        if (id == null) {
            // Without an id there is nothing to revoke, so the work ends as successful rather than
            // being retried with the same missing input.
            return Result.success();
        }
        FlyyApiService service = ApiClientFactory.createDefaultRetrofit(getApplicationContext()).create(FlyyApiService.class);
        try {
            Response<RevokeResponseObjectFlyy> response = service.recallGift(id, RewardsHelper.getLiveCampaignId(getApplicationContext())).execute();
            return response.isSuccessful() ? Result.success() : Result.retry();
        } catch (Exception e) {
            e.printStackTrace();
            return Result.retry();
        }
    }
}
