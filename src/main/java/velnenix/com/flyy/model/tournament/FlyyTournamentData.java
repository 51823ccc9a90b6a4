/*
 * Holds one tournament as Gson reads it from the tournaments list: the game and its images, the
 * start and end times, the fee and prize, the current user's own name, score, rank and prize, and
 * a leaderboard list. Each field is only read through its getter, and nothing here computes or
 * checks a value. Keys absent from the JSON keep Java defaults, so a missing your_rank reads as 0
 * and a missing title reads as null.
 */
package velnenix.com.flyy.model.tournament;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A tournament, and the user's result in it.
 */
public class FlyyTournamentData {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("game_id")
    @Expose
    private int gameId;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("game_banner")
    @Expose
    private String gameBanner;

    @SerializedName("game_thumb_url")
    @Expose
    private String gameThumbUrl;

    /**
     * Start and end stay as the server's strings, and no date parsing or time zone handling is
     * done here, so comparing them needs parsing first.
     */
    @SerializedName("starts_at")
    @Expose
    private String startsAt;

    @SerializedName("ends_at")
    @Expose
    private String endsAt;

    @SerializedName("live")
    @Expose
    private boolean live;

    /**
     * The amount alone does not say what it is counted in; read it together with entryFeeType, as
     * totalPrize goes with prizeType.
     */
    @SerializedName("entry_fee")
    @Expose
    private int entryFee;

    @SerializedName("entry_fee_type")
    @Expose
    private String entryFeeType;

    @SerializedName("total_prize")
    @Expose
    private int totalPrize;

    @SerializedName("prize_type")
    @Expose
    private String prizeType;

    @SerializedName("prize_icon_url")
    @Expose
    private String prizeIconUrl;

    @SerializedName("your_name")
    @Expose
    private String yourName;

    @SerializedName("your_contact_number")
    @Expose
    private String yourContactNumber;

    /**
     * A user with no result gets score, rank and prize of 0 when the keys are missing, so 0 cannot
     * be told apart from absent.
     */
    @SerializedName("your_score")
    @Expose
    private int yourScore;

    @SerializedName("your_rank")
    @Expose
    private int yourRank;

    @SerializedName("your_prize")
    @Expose
    private int yourPrize;

    @SerializedName("your_prize_type")
    @Expose
    private String yourPrizeType;

    /**
     * Null when the key is absent.
     */
    @SerializedName("leaderboard_data")
    @Expose
    private List<FlyyLeaderboard> leaderboardData;

    public int getId() {
        return id;
    }

    public int getGameId() {
        return gameId;
    }

    public String getTitle() {
        return title;
    }

    public String getGameBanner() {
        return gameBanner;
    }

    public String getGameThumbUrl() {
        return gameThumbUrl;
    }

    public String getStartsAt() {
        return startsAt;
    }

    public String getEndsAt() {
        return endsAt;
    }

    public boolean isLive() {
        return live;
    }

    public int getEntryFee() {
        return entryFee;
    }

    public String getEntryFeeType() {
        return entryFeeType;
    }

    public int getTotalPrize() {
        return totalPrize;
    }

    public String getPrizeType() {
        return prizeType;
    }

    public String getPrizeIconUrl() {
        return prizeIconUrl;
    }

    public String getYourName() {
        return yourName;
    }

    public String getYourContactNumber() {
        return yourContactNumber;
    }

    public int getYourScore() {
        return yourScore;
    }

    public int getYourRank() {
        return yourRank;
    }

    public int getYourPrize() {
        return yourPrize;
    }

    public String getYourPrizeType() {
        return yourPrizeType;
    }

    public List<FlyyLeaderboard> getLeaderboardData() {
        return leaderboardData;
    }
}
