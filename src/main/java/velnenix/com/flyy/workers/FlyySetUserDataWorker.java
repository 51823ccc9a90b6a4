/*
 * Chooses one of three endpoints by the type input and sends value in the matching field of a
 * fresh SetUserDataRequest, leaving the other two fields null. The same class is the reply type,
 * so success and message are parsed from the reply. doWork decides only by HTTP status: 2xx
 * succeeds, and any other status or an exception retries.
 */
package velnenix.com.flyy.workers;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.garririx.common.ApiClientFactory;
import app.garririx.common.FlyyApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends one piece of user data: the "type" input says which (user name, display name or contact
 * number), "value" holds it. The reply is not reported; a failure asks WorkManager to retry.
 */
public class FlyySetUserDataWorker extends Worker {

    /**
     * Values expected in the type input; callers should use one of these so the branch below picks
     * the intended call.
     */
    public static final String TYPE_USER_NAME = "user_name";
    public static final String TYPE_DISPLAY_NAME = "display_name";
    public static final String TYPE_CONTACT_NUMBER = "contact_number";

    public FlyySetUserDataWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        String type = getInputData().getString("type");
        String value = getInputData().getString("value");
        FlyyApiService service = ApiClientFactory.createDefaultRetrofit(getApplicationContext()).create(FlyyApiService.class);
        SetUserDataRequest request = new SetUserDataRequest();
        Call<SetUserDataRequest> call;
        // equals is called on the constant, so a null type does not throw.
        if (TYPE_DISPLAY_NAME.equals(type)) {
            request.displayName = value;
            call = service.setDisplayName(request);
        } else if (TYPE_CONTACT_NUMBER.equals(type)) {
            request.contactNumber = value;
            call = service.setContactNumber(request);
        } else {
            // Any other type, including a missing or misspelled one, falls back to the user name
            // call; for example, type "email" would send the value as user_name.
            request.userName = value;
            call = service.setUserName(request);
        }
        try {
            Response<SetUserDataRequest> response = call.execute();
            return response.isSuccessful() ? Result.success() : Result.retry();
        } catch (Exception e) {
            e.printStackTrace();
            return Result.retry();
        }
    }

    /** Body and reply of the set_user_name, set_display_name and set_contact_number calls. */
    public static class SetUserDataRequest {
        @SerializedName("user_name")
        @Expose
        String userName;

        @SerializedName("display_name")
        @Expose
        String displayName;

        @SerializedName("contact_number")
        @Expose
        String contactNumber;

        /**
         * Set only from replies; requests leave it false.
         */
        @SerializedName("success")
        @Expose
        boolean success;

        @SerializedName("message")
        @Expose
        String message;

        public boolean isSuccess() {
            return success;
        }

        public String getMessage() {
            return message;
        }
    }
}
