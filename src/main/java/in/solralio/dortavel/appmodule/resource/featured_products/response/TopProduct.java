/*
 * Gson model of one featured product that maps two-letter JSON keys to fields and exposes them
 * read-only through getters. A key missing from the JSON leaves its String field null, or
 * productAmount at 0.
 */
package in.solralio.dortavel.appmodule.resource.featured_products.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.common.api.AMBaseResponse;

public class TopProduct extends AMBaseResponse {

    @SerializedName("pi")
    private String productId;
    @SerializedName("pn")
    private String productName;
    @SerializedName("iu")
    private String imageUri;
    @SerializedName("in")
    private String imageName;
    @SerializedName("pa")
    private int productAmount;
    @SerializedName("ho")
    private String howOld;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getImageUri() {
        return imageUri;
    }

    public String getImageName() {
        return imageName;
    }

    public int getProductAmount() {
        return productAmount;
    }

    public String getHowOld() {
        return howOld;
    }

    /**
     * Ignores both arguments and always returns true, so no field of this model is checked.
     */
    @Override
    public boolean isValid(String error, boolean toAlert) {
        return true;
    }
}
