/*
 * Holds one drawer entry that Gson reads from short JSON keys, and orders entries by ascending
 * priority when sorted.
 */
package in.solralio.dortavel.appmodule.resource.app_config.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DrawerItemResponse implements Comparable {

    /**
     * These fields are read only when the Gson instance honours Expose.
     */
    @Expose
    @SerializedName("_k")
    private String key;
    @Expose
    @SerializedName("_t")
    private String title;
    @Expose
    @SerializedName("_p")
    private int priority;
    @Expose
    @SerializedName("_m")
    private int mode;

    @Override
    public int compareTo(Object itemResponse) {
        // The cast is unchecked, so comparing with another type throws ClassCastException.
        return comparePriority((DrawerItemResponse) itemResponse);
    }

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public int getMode() {
        return mode;
    }

    /**
     * Example: priority 2 against 5 gives -1, so the lower priority sorts first, and equal
     * priorities give 0.
     */
    public int comparePriority(DrawerItemResponse itemResponse) {
        if (itemResponse.priority > this.priority) {
            return -1;
        } else if (itemResponse.priority == this.priority) {
            return 0;
        }
        return 1;
    }
}
