package velnenix.com.flyy.views.leaderboardhistory;

import u8.c_2;

/**
 * getSuccess also decides whether the detail screen requests further pages.
 */
public class LeaderboardHistoryResponse {
    @u8.a_2
    @c_2("success")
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
