package velnenix.com.flyy.workers;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.garririx.common.ApiClientFactory;
import app.garririx.common.FlyyApiService;

import retrofit2.Response;

import velnenix.com.flyy.model.FlyyScratchReward;

/**
 * Reports a user reward to the server. The "update_reward" tag marks the card with the "ref_num"
 * input as scratched; a failure asks WorkManager to retry.
 */
public class FlyyUserRewardsWorker extends Worker {

    public FlyyUserRewardsWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        String refNum = getInputData().getString("ref_num");
        String tag = getInputData().getString("tag");
        if (!"update_reward".equals(tag) || refNum == null) {
            return Result.success();
        }
        FlyyApiService service = ApiClientFactory.createDefaultRetrofit(getApplicationContext()).create(FlyyApiService.class);
        try {
            Response<FlyyScratchReward> response = service.scratchUserOffer(refNum).execute();
            return response.isSuccessful() ? Result.success() : Result.retry();
        } catch (Exception e) {
            e.printStackTrace();
            return Result.retry();
        }
    }
}
