/*
 * One product line id from the JSON key "pli"; it is 0 if the key is absent.
 */
package in.solralio.dortavel.appmodule.resource.product_lines.response;

import com.google.gson.annotations.SerializedName;

public class ProductLineRef {

    @SerializedName("pli")
    private int productLineId;

    public int getProductLineId() {
        return productLineId;
    }
}
