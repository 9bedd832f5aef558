/*
 * Gson wrapper whose "dt" array is parsed into TopProductLine entries. isValid always returns
 * true, so an empty or absent list still passes.
 */
package in.solralio.dortavel.appmodule.resource.featured_products.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.common.api.AMBaseResponse;

import java.util.List;

public class TopProductLineList extends AMBaseResponse<TopProductLineList> {

    @SerializedName("dt")
    List<TopProductLine> topProductLines;

    public List<TopProductLine> getTopProductLines() {
        return topProductLines;
    }

    @Override
    public boolean isValid(String error, boolean toAlert) {
        return true;
    }
}
