/*
 * Gson model of the active product lines reply: a CDN URL under "piu" and a list of product line
 * references under "dt".
 */
package in.solralio.dortavel.appmodule.resource.product_lines.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.common.api.AMBaseResponse;

import java.util.List;

public class ActiveProductLineResponse extends AMBaseResponse<ActiveProductLineResponse> {


    @SerializedName("piu")
    private String productCdnUrl;

    /**
     * Stays null if the reply has no "dt" key, so callers see null rather than an empty list.
     */
    @SerializedName("dt")
    private List<ProductLineRef> activeProductlines;

    public String getProductCdnUrl() {
        return productCdnUrl;
    }

    public List<ProductLineRef> getActiveProductlines() {
        return activeProductlines;
    }

    @Override
    public boolean isValid(String clientVersion, boolean fatal) {
        // Reports valid for any client version and either value of fatal.
        return true;
    }
}
