/*
 * Envelope for the search reply: Gson fills the result list from "dt" and a product from "p",
 * either one null when its key is missing, and isValid accepts every response whatever its
 * arguments.
 */
package in.solralio.dortavel.appmodule.resource.search;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.common.api.AMBaseResponse;
import in.solralio.dortavel.appmodule.resource.product.response.ProductResponse;

import java.util.List;

public class SearchResponse extends AMBaseResponse<SearchResponse> {

    @SerializedName("dt")
    private List<SearchData> data;

    @SerializedName("p")
    private ProductResponse product;

    public List<SearchData> getData() {
        return data;
    }

    public ProductResponse getProduct() {
        return product;
    }

    @Override
    public boolean isValid(String message, boolean showMessage) {
        return true;
    }
}
