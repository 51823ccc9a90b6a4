package velnenix.com.flyy.model.scratch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One user the current user's gifts went to (or came from), with the transfers not yet claimed.
 */
public class SentToObject {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("logo")
    @Expose
    private String logo;

    @SerializedName("shared_numbers")
    @Expose
    private int sharedNumbers;

    @SerializedName("stamp_transfer_ids")
    @Expose
    private ArrayList<Integer> stampTransferIdsList = new ArrayList<>();

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public int getSharedNumbers() {
        return sharedNumbers;
    }

    public ArrayList<Integer> getStampTransferIdsList() {
        return stampTransferIdsList;
    }
}
