package velnenix.com.flyy.views;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The account-details screen; so far only its transfer_requests/{id} body, which FlyyApiService
 * names.
 */
public class FlyyUpdateAcDetailsActivity extends AppCompatActivity {

    /** Body and reply of transfer_requests/{id}. */
    public static class AccountDetailsUpdateBody {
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
