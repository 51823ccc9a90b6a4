package pk;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One past bonanza of the history list: its game, when it ran, and the user's rank and prize in it.
 */
public class BonanzaHistoryItem {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("ended_at")
    @Expose
    private String endedAt;

    @SerializedName("rank")
    @Expose
    private int rank;

    @SerializedName("prize")
    @Expose
    private int prize;

    @SerializedName("prize_type")
    @Expose
    private String prizeType;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getEndedAt() {
        return endedAt;
    }

    public int getRank() {
        return rank;
    }

    public int getPrize() {
        return prize;
    }

    public String getPrizeType() {
        return prizeType;
    }
}
