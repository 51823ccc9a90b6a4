/*
 * Wraps the token input in a FlyyEvent named firebase_token and sends it with one blocking
 * setFirebaseToken call. A 2xx status ends the work; a non-2xx status or an exception returns
 * retry.
 */
package velnenix.com.flyy.workers;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.garririx.common.ApiClientFactory;
import app.garririx.common.FlyyApiService;

import retrofit2.Response;

import velnenix.com.flyy.model.FlyyEvent;

/**
 * Sends the FCM token from the "token" input to set_firebase_token; a failure asks WorkManager to
 * retry.
 */
public class FlyySendTokenWorker extends Worker {

    public FlyySendTokenWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        // Read without a null check, so a missing input sends the event with a null token.
        String token = getInputData().getString("token");
        FlyyApiService service = ApiClientFactory.createDefaultRetrofit(getApplicationContext()).create(FlyyApiService.class);
        try {
            Response<FlyyEvent> response = service.setFirebaseToken(new FlyyEvent("firebase_token", token)).execute();
            return response.isSuccessful() ? Result.success() : Result.retry();
        } catch (Exception e) {
            e.printStackTrace();
            return Result.retry();
        }
    }
}
