/*
 * Holds a currency's label and icon string as Gson reads them from JSON; either stays null when
 * the reply omits its key.
 */
package velnenix.com.flyy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The wallet's active currency.
 */
public class FlyyCurrency {

    @SerializedName("label")
    @Expose
    private String label;

    @SerializedName("icon")
    @Expose
    private String icon;

    public String getLabel() {
        return label;
    }

    public String getIcon() {
        return icon;
    }
}
