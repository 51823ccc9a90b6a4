package pk;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of user_bonanza_history_list: one page of past bonanzas; success also says whether more
 * pages follow.
 */
public class BonanzaHistoryResponse {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("data")
    @Expose
    private List<BonanzaHistoryItem> data;

    public boolean getSuccess() {
        return success;
    }

    public List<BonanzaHistoryItem> getData() {
        return data;
    }
}
