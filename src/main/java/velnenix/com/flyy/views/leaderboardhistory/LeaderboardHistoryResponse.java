package velnenix.com.flyy.views.leaderboardhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * getSuccess also decides whether the detail screen requests further pages.
 */
public class LeaderboardHistoryResponse {
    @Expose
    @SerializedName("success")
    private boolean success;
    public boolean getSuccess(){
        return this.success;
    }

    public Data getData(){
        return null;
    }

    class Data {

    }


}
