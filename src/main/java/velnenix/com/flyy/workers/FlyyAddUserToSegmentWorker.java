/*
 * Runs on WorkManager's background thread and makes one blocking add_segment call, with the
 * segment_key input wrapped in an AddSegmentRequest. Any 2xx status ends the work as successful,
 * whatever the reply's success flag says. Other statuses, and exceptions thrown by the call such
 * as network errors, return retry.
 */
package velnenix.com.flyy.workers;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.garririx.common.ApiClientFactory;
import app.garririx.common.FlyyApiService;

import retrofit2.Response;

/**
 * Adds the user to the segment named by the "segment_key" input; a failure asks WorkManager to
 * retry.
 */
public class FlyyAddUserToSegmentWorker extends Worker {

    public FlyyAddUserToSegmentWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        AddSegmentRequest request = new AddSegmentRequest(getInputData().getString("segment_key"));
        FlyyApiService service = ApiClientFactory.createDefaultRetrofit(getApplicationContext()).create(FlyyApiService.class);
        try {
            // execute blocks until the reply arrives, which doWork allows because Worker calls it
            // off the main thread.
            Response<AddSegmentRequest> response = service.addSegment(request).execute();
            return response.isSuccessful() ? Result.success() : Result.retry();
        } catch (Exception e) {
            e.printStackTrace();
            return Result.retry();
        }
    }

    /** Body and reply of add_segment. */
    public static class AddSegmentRequest {
        /**
         * Sent as segment_key; if the input is missing, this field is null.
         */
        @SerializedName("segment_key")
        @Expose
        String segmentKey;

        @SerializedName("success")
        @Expose
        boolean success;

        public AddSegmentRequest(String segmentKey) {
            this.segmentKey = segmentKey;
        }

        public boolean isSuccess() {
            return success;
        }
    }
}
