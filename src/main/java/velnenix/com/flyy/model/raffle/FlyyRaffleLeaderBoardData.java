/*
 * Decodes a raffle leaderboard reply: a success flag, a message, the ranked rows, the current
 * user's own row, and an attribute label with a flag for showing it.
 */
package velnenix.com.flyy.model.raffle;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of raffle_leaderboard.
 */
public class FlyyRaffleLeaderBoardData {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("leaderboard")
    @Expose
    private List<FlyyRaffleLeaderboard> leaderboard;

    /**
     * Decoded from user_data into the same FlyyRaffleLeaderboard type as the list rows; null when
     * the key is absent.
     */
    @SerializedName("user_data")
    @Expose
    private FlyyRaffleLeaderboard userData;

    @SerializedName("show_attribute")
    @Expose
    private boolean showAttribute;

    /**
     * One label for the whole reply, while each row carries its own attribute string.
     */
    @SerializedName("attribute_label")
    @Expose
    private String attributeLabel;

    public boolean getSuccess() {
        return success;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<FlyyRaffleLeaderboard> getLeaderboard() {
        return leaderboard;
    }

    public FlyyRaffleLeaderboard getUserData() {
        return userData;
    }

    public boolean isShowAttribute() {
        return showAttribute;
    }

    public String getAttributeLabel() {
        return attributeLabel;
    }
}
