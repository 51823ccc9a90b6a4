/*
 * Maps one raffle object onto fields through Gson: its identity and texts, three banner images, a
 * theme name, a currency icon and label, start and end times, a live flag, a list of
 * FlyyRafflePrize entries and a nested FlyyRafflePreviousWinners block.
 */
package velnenix.com.flyy.model.raffle;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A raffle: its times, texts, banners, prizes and previous winners.
 */
public class FlyyRaffleInfoData {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("rules")
    @Expose
    private String rules;

    @SerializedName("reward_title")
    @Expose
    private String rewardTitle;

    /**
     * Several fields keep the JSON's snake_case names in Java, which gives getters like
     * getBanner_url and isIs_live; a field can be renamed without affecting decoding as long as
     * its annotation stays the same.
     */
    @SerializedName("banner_url")
    @Expose
    private String banner_url;

    @SerializedName("raffle_banner1")
    @Expose
    private String raffleBanner1;

    @SerializedName("raffle_banner2")
    @Expose
    private String raffleBanner2;

    @SerializedName("show_theme")
    @Expose
    private String showTheme;

    @SerializedName("currency_icon")
    @Expose
    private String currency_icon;

    @SerializedName("currency_label")
    @Expose
    private String currency_label;

    /**
     * starts_at and ends_at stay unparsed strings, and is_live is taken from the reply rather than
     * computed from them here.
     */
    @SerializedName("starts_at")
    @Expose
    private String starts_at;

    @SerializedName("ends_at")
    @Expose
    private String ends_at;

    @SerializedName("is_live")
    @Expose
    private boolean is_live;

    /**
     * hide_previous_winners and previous_winners are decoded separately, so previousWinners may be
     * filled even when this flag is true; readers decide how to combine the two.
     */
    @SerializedName("hide_previous_winners")
    @Expose
    private boolean hidePreviousWinners;

    /**
     * Null when the key is missing; each entry pairs a rank text with an integer prize.
     */
    @SerializedName("prizes")
    @Expose
    private List<FlyyRafflePrize> prizes;

    @SerializedName("previous_winners")
    @Expose
    private FlyyRafflePreviousWinners previousWinners;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getRules() {
        return rules;
    }

    public String getRewardTitle() {
        return rewardTitle;
    }

    public String getBanner_url() {
        return banner_url;
    }

    public String getRaffleBanner1() {
        return raffleBanner1;
    }

    public String getRaffleBanner2() {
        return raffleBanner2;
    }

    public String getShowTheme() {
        return showTheme;
    }

    public String getCurrency_icon() {
        return currency_icon;
    }

    public String getCurrency_label() {
        return currency_label;
    }

    public String getStarts_at() {
        return starts_at;
    }

    public String getEnds_at() {
        return ends_at;
    }

    public boolean isIs_live() {
        return is_live;
    }

    public boolean isHidePreviousWinners() {
        return hidePreviousWinners;
    }

    public List<FlyyRafflePrize> getPrizes() {
        return prizes;
    }

    public FlyyRafflePreviousWinners getPreviousWinners() {
        return previousWinners;
    }
}
