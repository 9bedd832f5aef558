/*
 * Gson model of one product line: an id, a name, a CDN address and the products under the "dt"
 * key, each parsed as a TopProduct.
 */
package in.solralio.dortavel.appmodule.resource.featured_products.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.common.api.AMBaseResponse;

import java.util.List;

public class TopProductLine extends AMBaseResponse {

    @SerializedName("ci")
    private int productLineId;
    @SerializedName("cn")
    private String productLineName;
    @SerializedName("cdn")
    private String cdnUrl;
    /**
     * Null when "dt" is absent and an empty list when it is an empty array.
     */
    @SerializedName("dt")
    private List<TopProduct> products;

    public String getCdnUrl() {
        return cdnUrl;
    }

    public int getProductLineId() {
        return productLineId;
    }

    public String getProductLineName() {
        return productLineName;
    }

    /**
     * Returns the stored list itself, so a caller's changes show up in this object.
     */
    public List<TopProduct> getProducts() {
        return products;
    }

    @Override
    public boolean isValid(String error, boolean toAlert) {
        return true;
    }
}
