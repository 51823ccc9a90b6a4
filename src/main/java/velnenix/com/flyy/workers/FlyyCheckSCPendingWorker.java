/*
 * Makes one blocking check_pending_sc call. A non-2xx status or an exception asks for a retry. A
 * 2xx reply ends the work as successful whether or not a card is pending, so a reply with nothing
 * to show is not asked again by this work.
 */
package velnenix.com.flyy.workers;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.garririx.common.ApiClientFactory;
import app.garririx.common.FlyyApiService;

import retrofit2.Response;

import velnenix.com.flyy.FlyyManager;
import velnenix.com.flyy.model.FlyyPendingScratchCard;

/**
 * Asks check_pending_sc whether the user has a scratch card waiting and, if so, shows it. A
 * failed call asks WorkManager to retry (FlyySetUserWorker sets a linear backoff).
 */
public class FlyyCheckSCPendingWorker extends Worker {

    public FlyyCheckSCPendingWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        FlyyApiService service = ApiClientFactory.createDefaultRetrofit(getApplicationContext()).create(FlyyApiService.class);
        try {
            Response<FlyyPendingScratchCard> response = service.getPendingScratchCard().execute();
            if (!response.isSuccessful()) {
                return Result.retry();
            }
            FlyyPendingScratchCard body = response.body();
            // All four checks must pass before the card is shown: a body, success, pending and a
            // reference number. A successful pending reply without a reference shows nothing.
            if (body != null && body.isSuccess() && body.isPending() && body.getRefNum() != null) {
                FlyyManager.showScratchRewardWon(getApplicationContext(), body.getTitle(), body.getMessage(), body.isShowConfetti(), body.getRefNum());
            }
            return Result.success();
        } catch (Exception e) {
            e.printStackTrace();
            return Result.retry();
        }
    }
}
