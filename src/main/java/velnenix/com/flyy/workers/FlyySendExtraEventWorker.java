/*
 * Sends one key/value event to the server, either directly through the static sendEvent or from
 * WorkManager through doWork, which reads key and value from its input data. The request is
 * asynchronous. A fully successful reply invokes and clears FlyyManager.completionListener, and a
 * failure is only printed.
 */
package velnenix.com.flyy.workers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.garririx.common.ApiClientFactory;
import app.garririx.common.FlyyApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import velnenix.com.flyy.FlyyManager;
import velnenix.com.flyy.model.FlyyEvent;

public class FlyySendExtraEventWorker extends Worker {

    Context context;
    private SharedPreferences preferences;

    public FlyySendExtraEventWorker(Context context, WorkerParameters params) {
        super(context, params);
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static void sendEvent(Context context, String key, String value) {
        if(context == null)
        {
            return;
        }
        FlyyEvent event = new FlyyEvent(key, value);
        // createExtraEventsRetrofit may return null. Then nothing is sent and no listener fires.
        Retrofit retrofit = ApiClientFactory.createExtraEventsRetrofit(context);
        if (retrofit != null) {
            FlyyApiService service = retrofit.create(FlyyApiService.class);
            Call<FlyyEvent> call = service.logEvents(event);
            call.enqueue(new Callback<FlyyEvent>() {
                @Override
                public void onResponse(Call<FlyyEvent> call, Response<FlyyEvent> response) {
                    if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                        if (FlyyManager.completionListener != null) {
                            FlyyManager.completionListener.onComplete();
                            // Cleared right after the call, so one registered listener fires at
                            // most once.
                            FlyyManager.completionListener = null;
                        }
                    }
                }

                @Override
                public void onFailure(Call<FlyyEvent> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        }


    }

    @Override
    public Result doWork() {
        String key = getInputData().getString("key");
        String value = getInputData().getString("value");
        sendEvent(context, key, value);
        // Returns success right after enqueueing, so the request's outcome never changes the work
        // result.
        return Result.success();
    }
}
