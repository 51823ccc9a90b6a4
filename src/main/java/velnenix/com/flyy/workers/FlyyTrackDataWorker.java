/*
 * Worker that posts one tracking record through a Retrofit client from TrackingClientFactory. The
 * record holds the external id, partner, model, platform and timestamp taken from the input data.
 * The reply and any failure are ignored, and the work returns success whether or not anything was
 * sent.
 */
package velnenix.com.flyy.workers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.garririx.common.FlyyApiService;
import app.garririx.common.TrackingClientFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import velnenix.com.flyy.model.FlyyUserTracker;

public class FlyyTrackDataWorker extends Worker {

    Context context;
    SharedPreferences preferences;

    public FlyyTrackDataWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Override
    public Result doWork() {
        final String extUid = getInputData().getString("ext_uid");
        String partner = getInputData().getString("partner");
        final String model = getInputData().getString("model");
        final String platform = getInputData().getString("platform");
        String timestamp = getInputData().getString("timestamp");
        // createRetrofit may return null. Then nothing is sent, but doWork still returns success.
        Retrofit retrofit = TrackingClientFactory.createRetrofit(context);

        if (retrofit != null) {
            // Values are passed as read, and a key missing from the input data arrives here as
            // null.
            FlyyUserTracker userTracker = new FlyyUserTracker(extUid, partner, model, platform, timestamp);
            FlyyApiService service = retrofit.create(FlyyApiService.class);
            Call<FlyyUserTracker> call = service.trackEvent(userTracker);
            // Both callbacks are empty, so a server error or network failure is not logged,
            // retried or reported.
            call.enqueue(new Callback<FlyyUserTracker>() {
                @Override
                public void onResponse(Call<FlyyUserTracker> call, Response<FlyyUserTracker> response) {

                }

                @Override
                public void onFailure(Call<FlyyUserTracker> call, Throwable t) {

                }
            });
        }
        return Result.success();
    }
}
