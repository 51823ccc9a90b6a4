package velnenix.com.flyy.views;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The redemption screen; so far only its transfer_requests body, which FlyyApiService names.
 */
public class FlyyRedemptionActivity extends AppCompatActivity {

    /** Body and reply of transfer_requests. */
    public static class TransferRequestBody {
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
