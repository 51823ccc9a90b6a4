/*
 * Holds one offer event as Gson maps it from JSON: an id and name, a flag for rewarding the
 * referee, and minimum and maximum reward amounts for the referrer and the referee.
 */
package velnenix.com.flyy.model;

import com.google.gson.annotations.SerializedName;

public class FlyyOfferEventsResponse {
    @SerializedName("id")
    String id;
    /**
     * The boolean getter is named getRewardReferee rather than isRewardReferee; Gson binds by
     * field and annotation, so the accessor name has no effect on parsing.
     */
    @SerializedName("reward_referee")
    boolean rewardReferee;
    /**
     * The four reward bounds are independent ints. Nothing here checks that a minimum does not
     * exceed its maximum, and a missing key leaves that bound at zero.
     */
    @SerializedName("max_reward_referee")
    int maxRewardReferee;
    @SerializedName("max_reward_referrer")
    int maxRewardReferrer;
    @SerializedName("min_reward_referee")
    int minRewardReferee;
    @SerializedName("min_reward_referrer")
    int minRewardReferrer;
    @SerializedName("name")
    String name;

    public String getId() {
        return id;
    }

    public int getMaxRewardReferee() {
        return maxRewardReferee;
    }

    public int getMaxRewardReferrer() {
        return maxRewardReferrer;
    }

    public int getMinRewardReferee() {
        return minRewardReferee;
    }

    public int getMinRewardReferrer() {
        return minRewardReferrer;
    }

    public String getName() {
        return name;
    }

    public boolean getRewardReferee() {
        return rewardReferee;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaxRewardReferee(int maxRewardReferee) {
        this.maxRewardReferee = maxRewardReferee;
    }

    public void setMaxRewardReferrer(int maxRewardReferrer) {
        this.maxRewardReferrer = maxRewardReferrer;
    }

    public void setMinRewardReferee(int minRewardReferee) {
        this.minRewardReferee = minRewardReferee;
    }

    public void setMinRewardReferrer(int minRewardReferrer) {
        this.minRewardReferrer = minRewardReferrer;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRewardReferee(boolean rewardReferee) {
        this.rewardReferee = rewardReferee;
    }


}
