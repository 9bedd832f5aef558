/*
 * Parsed brand list answer: a content delivery base plus the brand entries under "dt".
 */
package in.solralio.dortavel.appmodule.resource.brands.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.common.api.AMBaseResponse;

import java.util.List;

public class BrandResponse extends AMBaseResponse<BrandResponse> {

    @SerializedName("cdn")
    private String contentDeliveryNetwork;

    @SerializedName("dt")
    private List<Brand> brandList;

    public String getContentDeliveryNetwork() {
        return contentDeliveryNetwork;
    }

    public List<Brand> getBrandList() {
        return brandList;
    }

    /**
     * Always passes, so a null or empty brand list reaches callers unchecked and getBrandList may
     * return null.
     */
    @Override
    public boolean isValid(String className, boolean deepCheck) {
        return true;
    }
}
