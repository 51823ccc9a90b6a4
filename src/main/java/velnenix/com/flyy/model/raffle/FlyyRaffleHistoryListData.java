/*
 * Decodes a raffle history reply: a success flag, a message and a list of HistoryData rows, each
 * giving one raffle's id, title, ld_date and live flag.
 */
package velnenix.com.flyy.model.raffle;

import java.util.List;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of raffle_history.
 */
public class FlyyRaffleHistoryListData {

    @SerializedName("success")
    @Expose
    private boolean success;

    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Null when the key is missing; an empty JSON array gives an empty list.
     */
    @SerializedName("history_data_list")
    @Expose
    private List<HistoryData> historyDataList;

    public boolean getSuccess() {
        return success;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<HistoryData> getHistoryDataList() {
        return historyDataList;
    }

    /** A past raffle. */
    public static class HistoryData {

        /**
         * The class is static, so Gson can create rows without an enclosing reply instance.
         */
        @SerializedName("id")
        @Expose
        private int id;

        @SerializedName("title")
        @Expose
        private String title;

        /**
         * Kept as the raw string from ld_date, with no parsing.
         */
        @SerializedName("ld_date")
        @Expose
        private String ldDate;

        /**
         * False when the key is absent.
         */
        @SerializedName("live")
        @Expose
        private boolean live;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getLdDate() {
            return ldDate;
        }

        public boolean isLive() {
            return live;
        }
    }
}
