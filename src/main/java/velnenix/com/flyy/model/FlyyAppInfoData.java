/*
 * Gson model of the settings object: two server base URLs and a user name, each null when its key
 * is absent from the reply.
 */
package velnenix.com.flyy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The partner app's settings, kept as JSON under "_flyy_app_info_data".
 */
public class FlyyAppInfoData {

    @SerializedName("base_url")
    @Expose
    private String baseUrl;

    @SerializedName("extra_events_base_url")
    @Expose
    private String extraEventsBaseUrl;

    @SerializedName("user_name")
    @Expose
    private String userName;

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getExtraEventsBaseUrl() {
        return extraEventsBaseUrl;
    }

    public String getUserName() {
        return userName;
    }
}
