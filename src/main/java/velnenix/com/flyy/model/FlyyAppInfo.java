/*
 * Gson model of a reply carrying a success flag, a message, image-sharing fields and the nested
 * settings; FlyyManager saves data only when the call succeeded and success is true.
 */
package velnenix.com.flyy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of the app-info, share-link and popup calls; data is saved by RewardsHelper.saveAppInfo.
 */
public class FlyyAppInfo {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("share_image")
    @Expose
    private boolean shareImage;

    @SerializedName("image_url")
    @Expose
    private String imageUrl;

    /**
     * Null when the reply holds no data object; missing booleans read as false and missing strings
     * as null.
     */
    @SerializedName("data")
    @Expose
    private FlyyAppInfoData data;

    public boolean getSuccess() {
        return success;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public boolean isShareImage() {
        return shareImage;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public FlyyAppInfoData getData() {
        return data;
    }
}
