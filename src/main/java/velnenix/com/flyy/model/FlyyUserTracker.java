/*
 * Bundles one tracking record of user id, partner, device model, platform and timestamp, set once
 * through the constructor and read back through getters; since every field has @Expose, Gson
 * writes all five under their snake_case keys.
 */
package velnenix.com.flyy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One tracking record.
 */
public class FlyyUserTracker {

    @SerializedName("ext_uid")
    @Expose
    private String extUid;

    @SerializedName("partner")
    @Expose
    private String partner;

    @SerializedName("model")
    @Expose
    private String model;

    @SerializedName("platform")
    @Expose
    private String platform;

    @SerializedName("timestamp")
    @Expose
    private String timestamp;

    /**
     * The only way to set the fields, as there are no setters; arguments are stored as given, with
     * no null or format checks.
     */
    public FlyyUserTracker(String extUid, String partner, String model, String platform, String timestamp) {
        this.extUid = extUid;
        this.partner = partner;
        this.model = model;
        this.platform = platform;
        this.timestamp = timestamp;
    }

    public String getExtUid() {
        return extUid;
    }

    public String getPartner() {
        return partner;
    }

    public String getModel() {
        return model;
    }

    public String getPlatform() {
        return platform;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
