/*
 * Builds a gift request body whose stamp object is set through setGiftBodyParamObject before Gson
 * serializes it.
 */
package velnenix.com.flyy.model.scratch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of gift_stamp.
 */
public class GiftPostBodyParam {

    /**
     * No setter exists, so an instance built in code keeps false here and Gson writes false for
     * it.
     */
    @SerializedName("success")
    @Expose
    private boolean success;

    public boolean getSuccess() {
        return success;
    }

    public boolean isSuccess() {
        return success;
    }

    @SerializedName("stamp")
    @Expose
    private GiftBodyParamObject giftBodyParamObject;

    public void setGiftBodyParamObject(GiftBodyParamObject giftBodyParamObject) {
        this.giftBodyParamObject = giftBodyParamObject;
    }
}
