/*
 * Holds one wallet entry, a reward type with its icon and an integer balance, decoded by Gson.
 */
package velnenix.com.flyy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One balance of the wallet.
 */
public class FlyyWalletData implements java.io.Serializable {

    @SerializedName("reward_type")
    @Expose
    private String rewardType;

    @SerializedName("reward_icon")
    @Expose
    private String rewardIcon;

    /**
     * Reads 0 when the key is missing, so an absent balance looks the same as a zero balance.
     */
    @SerializedName("balance")
    @Expose
    private int balance;

    public String getRewardType() {
        return rewardType;
    }

    public String getRewardIcon() {
        return rewardIcon;
    }

    public int getBalance() {
        return balance;
    }
}
