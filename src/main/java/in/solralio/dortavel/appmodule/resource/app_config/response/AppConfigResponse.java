/*
 * Gson-mapped app config, where "dt" holds the drawer sections and "tv" a flag for showing titles.
 * getJson writes the object back using only fields marked @Expose.
 */
package in.solralio.dortavel.appmodule.resource.app_config.response;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.common.api.AMBaseResponse;

import java.util.List;

public class AppConfigResponse extends AMBaseResponse<AppConfigResponse> {

    @Expose
    @SerializedName("dt")
    private List<DrawerSectionResponse> sections;

    @Expose
    @SerializedName("tv")
    private int isShowTitle;

    /**
     * Only the value 1 means true; 0, 2 or a missing field (int default 0) give false.
     */
    public boolean isShowTitle() {
        return isShowTitle == 1;
    }

    public String getJson() {
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        return gson.toJson(this);
    }

    @Override
    public boolean isValid(String error, boolean strictMode) {
        return true;
    }

    public List<DrawerSectionResponse> getSections() {
        return sections;
    }

    public void setSections(List<DrawerSectionResponse> sections) {
        this.sections = sections;
    }
}
