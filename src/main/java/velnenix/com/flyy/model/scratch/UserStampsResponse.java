/*
 * Decodes a stamp campaign reply into a success flag and message; the campaign's id, name, theme
 * and two banners; its rules; the stamp list; a per-stamp count map; and the user's offers. Gson
 * fills the nested StampRuleObject, StampsObject and FlyyUserOffer types from their own keys.
 */
package velnenix.com.flyy.model.scratch;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import velnenix.com.flyy.model.FlyyUserOffer;

/**
 * Reply of the stamps calls.
 */
public class UserStampsResponse {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("show_theme")
    @Expose
    private String showTheme;

    @SerializedName("campaign_banner_1")
    @Expose
    private String campaignBanner1;

    @SerializedName("campaign_banner_2")
    @Expose
    private String campaignBanner2;

    /**
     * A single rule object, decoded apart from the stamp_rules list.
     */
    @SerializedName("single_stamp_rule")
    @Expose
    private StampRuleObject singleStampRuleObject;

    /**
     * Despite its name this field is a String holding the raw game_rules value, not a list; a JSON
     * array under that key would make decoding fail.
     */
    @SerializedName("game_rules")
    @Expose
    private String gameRulesObjectArrayList;

    @SerializedName("stamp_rules")
    @Expose
    private ArrayList<StampRuleObject> stampRulesObjectArrayList;

    @SerializedName("stamps")
    @Expose
    private ArrayList<StampsObject> stampsObjectArrayList;

    /**
     * Kept as an untyped Gson JsonObject, so its keys and values are read at runtime instead of
     * being mapped onto a class.
     */
    @SerializedName("stamps_with_count")
    @Expose
    private JsonObject stampsWithCount;

    /**
     * Reuses the FlyyUserOffer model, so these offers decode with the same keys and defaults as
     * that class defines.
     */
    @SerializedName("user_offers")
    @Expose
    private List<FlyyUserOffer> flyyUserOffers;

    public boolean getSuccess() {
        return success;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getShowTheme() {
        return showTheme;
    }

    public String getCampaignBanner1() {
        return campaignBanner1;
    }

    public String getCampaignBanner2() {
        return campaignBanner2;
    }

    public StampRuleObject getSingleStampRuleObject() {
        return singleStampRuleObject;
    }

    public String getGameRulesObjectArrayList() {
        return gameRulesObjectArrayList;
    }

    public ArrayList<StampRuleObject> getStampRulesObjectArrayList() {
        return stampRulesObjectArrayList;
    }

    public ArrayList<StampsObject> getStampsObjectArrayList() {
        return stampsObjectArrayList;
    }

    public JsonObject getStampsWithCount() {
        return stampsWithCount;
    }

    public List<FlyyUserOffer> getFlyyUserOffers() {
        return flyyUserOffers;
    }
}
