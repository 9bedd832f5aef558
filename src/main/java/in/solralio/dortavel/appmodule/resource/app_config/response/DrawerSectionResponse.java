/*
 * One drawer section in the app config: its priority, title, title-visibility flag and list of
 * AppConfigItem entries under "dt". getJson serialises only @Expose fields, and isValid accepts
 * every instance.
 */
package in.solralio.dortavel.appmodule.resource.app_config.response;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.common.api.AMBaseResponse;

import java.util.List;

public class DrawerSectionResponse extends AMBaseResponse<DrawerSectionResponse> {
    @Expose
    @SerializedName("_p")
    private int priority;

    @Expose
    @SerializedName("_t")
    private String title;

    @Expose
    @SerializedName("tv")
    private int titleVisibility;

    /**
     * True only for the value 1; an absent "tv" leaves the int at 0, so the title counts as
     * hidden.
     */
    public boolean isTitleVisibility() {
        return titleVisibility == 1;
    }

    @Expose
    @SerializedName("dt")
    private List<AppConfigItem> itemDatas;

    /**
     * Priority of the section itself, separate from each item's _p.
     */
    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the list as Gson filled it, or null when "dt" is absent. Items are not sorted here;
     * compareByPriority gives their order when a caller sorts them.
     */
    public List<AppConfigItem> getItemDatas() {
        return itemDatas;
    }

    public void setItemDatas(List<AppConfigItem> itemDatas) {
        this.itemDatas = itemDatas;
    }

    public String getJson() {
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        return gson.toJson(this);
    }

    @Override
    public boolean isValid(String error, boolean strictMode) {
        return true;
    }
}
