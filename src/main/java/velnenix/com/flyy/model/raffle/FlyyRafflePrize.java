package velnenix.com.flyy.model.raffle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A prize of a raffle, for the ranks its text names.
 */
public class FlyyRafflePrize {

    @SerializedName("rank_text")
    @Expose
    private String rankText;

    @SerializedName("prize")
    @Expose
    private int prize;

    public String getRankText() {
        return rankText;
    }

    public int getPrize() {
        return prize;
    }
}
