/*
 * Holds one stamp's id, name and icon, and the count the user holds, decoded by Gson.
 */
package velnenix.com.flyy.model.scratch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One stamp of a stamp campaign and how many of it the user holds.
 */
public class StampsObject {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("icon")
    @Expose
    private String icon;

    /**
     * The only field with a setter, so code can adjust a held count in place; note that the id is
     * a string, not a number.
     */
    @SerializedName("count")
    @Expose
    private int count;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
