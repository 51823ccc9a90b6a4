/*
 * One event of an offer as listed in referral history. Gson fills its id and name, a flat reward
 * value, whether the referee is rewarded, min and max bounds for both referrer and referee, and a
 * completed flag.
 */
package velnenix.com.flyy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An event of an offer and the reward for it, to the referrer and to the referee.
 */
public class FlyyOfferEvent {

    @SerializedName("event_id")
    @Expose
    private int eventId;

    @SerializedName("event_name")
    @Expose
    private String eventName;

    @SerializedName("reward_value")
    @Expose
    private int rewardValue;

    /**
     * With no reward_referee key this stays false, the same as an explicit false.
     */
    @SerializedName("reward_referee")
    @Expose
    private boolean rewardReferee;

    /**
     * Each of the four bounds defaults to 0 when absent, so a 0-to-0 range cannot be told apart
     * from a missing one; nothing here checks that min is at most max.
     */
    @SerializedName("min_reward_referrer")
    @Expose
    private int minRewardReferrer;

    @SerializedName("max_reward_referrer")
    @Expose
    private int maxRewardReferrer;

    @SerializedName("min_reward_referee")
    @Expose
    private int minRewardReferee;

    @SerializedName("max_reward_referee")
    @Expose
    private int maxRewardReferee;

    @SerializedName("completed")
    @Expose
    private boolean completed;

    public int getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public int getRewardValue() {
        return rewardValue;
    }

    public boolean getRewardReferee() {
        return rewardReferee;
    }

    public int getMinRewardReferrer() {
        return minRewardReferrer;
    }

    public int getMaxRewardReferrer() {
        return maxRewardReferrer;
    }

    public int getMinRewardReferee() {
        return minRewardReferee;
    }

    public int getMaxRewardReferee() {
        return maxRewardReferee;
    }

    public boolean isCompleted() {
        return completed;
    }
}
