/*
 * Gson response carrying the sub product line parts under p and, under baseFragment, a map from
 * string keys to integer lists; isValid accepts any instance, so either may be null.
 */
package in.solralio.dortavel.appmodule.resource.product_lines.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.common.api.AMBaseResponse;

import java.util.HashMap;
import java.util.List;

public class SubProductLineResponse extends AMBaseResponse<SubProductLineResponse> {

    @SerializedName(value = "p")
    private List<SubProductLinePart> parts;
    @SerializedName(value = "baseFragment")
    private HashMap<String, List<Integer>> filters;

    @Override
    public boolean isValid(String mode, boolean isReponse) {
        return true;
    }

    public List<SubProductLinePart> getParts() {
        return parts;
    }

    public HashMap<String, List<Integer>> getFilters() {
        return filters;
    }
}
