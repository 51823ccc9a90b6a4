package velnenix.com.flyy.model.scratch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A rule of a stamp campaign: what to do and how, as HTML.
 */
public class StampRuleObject {

    @SerializedName("what_to")
    @Expose
    private String whatTo;

    @SerializedName("how_to")
    @Expose
    private String howTo;

    public String getWhatTo() {
        return whatTo;
    }

    public String getHowTo() {
        return howTo;
    }
}
