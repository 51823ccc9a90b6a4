package velnenix.com.flyy.model;

import u8.c_2;

/**
 * Reward bounds for one offer event, split by referee and referrer. The ints read 0 until set, and
 * nothing here checks that min is at most max.
 */
public class FlyyOfferEventsResponse {
    @c_2("id")
    String id;
    @c_2("reward_referee")
    boolean rewardReferee;
    @c_2("max_reward_referee")
    int maxRewardReferee;
    @c_2("max_reward_referrer")
    int maxRewardReferrer;
    @c_2("min_reward_referee")
    int minRewardReferee;
    @c_2("min_reward_referrer")
    int minRewardReferrer;
    @c_2("name")
    String name;

    /**
     * id is a String here, while FlyyOfferReferAndEarnResponse uses an int id.
     */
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

    /**
     * This boolean getter uses the get prefix, not is.
     */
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
