/*
 * Gson-mapped config entry with short JSON keys (_p priority, _m mode, _t title, _k key), ordered
 * by priority so a sorted list puts the lowest value first.
 */
package in.solralio.dortavel.appmodule.resource.app_config.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppConfigItem implements Comparable {

    @Expose
    @SerializedName("_p")
    private int priority;

    @Expose
    @SerializedName("_m")
    private int mode;

    @Expose
    @SerializedName("_t")
    private String title;

    @Expose
    @SerializedName("_k")
    private String key;

    @Override
    public int compareTo(Object o) {
        // Comparable is raw, so an argument that is not an AppConfigItem throws
        // ClassCastException.
        return compareByPriority((AppConfigItem) o);
    }

    /**
     * Sorts in ascending order: with this priority 2 and the item's 5 it returns -1, so this entry
     * comes first; equal values give 0.
     */
    public int compareByPriority(AppConfigItem item) {
        int res;
        if (item.priority > priority) {
            res = -1;
        } else if (item.priority == priority) {
            res = 0;
        } else {
            res = 1;
        }
        return res;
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
}
