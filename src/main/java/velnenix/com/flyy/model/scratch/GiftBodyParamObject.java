package velnenix.com.flyy.model.scratch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The stamp of a gift_stamp body: which stamp is gifted, and the share token it answers, if any.
 */
public class GiftBodyParamObject {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("share_token")
    @Expose
    private String shareToken;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShareToken() {
        return shareToken;
    }

    public void setShareToken(String shareToken) {
        this.shareToken = shareToken;
    }
}
