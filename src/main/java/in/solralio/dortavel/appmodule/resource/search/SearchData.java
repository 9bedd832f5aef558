/*
 * Holds one search hit as Gson fills it from short JSON keys: product name, id and line id, brand
 * name, a buyback price kept as text, and a CDN base plus separate URI and file-name parts for a
 * product image and for a brand image. SearchRecyclerAdapter uses the CDN, URI and name triples to
 * build a thumbnail URL, trying the product image first and then the brand image, and shows the
 * product name as the row title. isValid accepts every instance whatever its arguments, so nothing
 * is checked before display.
 */
package in.solralio.dortavel.appmodule.resource.search;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.common.api.AMBaseResponse;

public class SearchData extends AMBaseResponse {

    @SerializedName("bin")
    protected String brandImageName;
    @SerializedName("cdn")
    protected String cdnUrl;
    @SerializedName("bn")
    private String brandName;
    @SerializedName("pi")
    private String productId;
    @SerializedName("plid")
    private int productLineId;
    @SerializedName("pn")
    private String productName;

    @SerializedName("bbmp")
    private String buybackMaxPrice;
    @SerializedName("piu")
    private String productImageUri;
    @SerializedName("pin")
    private String productImageName;
    @SerializedName("biu")
    private String brandImageUri;

    /**
     * Sets only the name; every other field keeps its default (null, or 0 for productLineId) until
     * Gson or a setter fills it, which also happens for any key absent from the JSON.
     */
    public SearchData(String productName) {
        this.productName = productName;
    }

    public String getProductName() {
    	return productName;
    }
    public void setProductName(String productName) {
    	this.productName = productName;
    }
    public String getBrandImageUri() {
        return brandImageUri;
    }

    public void setBrandImageUri(String brandImageUri) {
        this.brandImageUri = brandImageUri;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCdnUrl() {
        return cdnUrl;
    }

    public String getProductImageName() {
        return productImageName;
    }

    public String getBrandImageName() {
        return brandImageName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getProductLineId() {
        return productLineId;
    }

    @Override
    public boolean isValid(String message, boolean showMessage) {
        return true;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductImageUri() {
        return productImageUri;
    }

    public void setProductImageUri(String productImageUri) {
        this.productImageUri = productImageUri;
    }

    /**
     * Highest buyback price of the product ("bbmp"), as sent.
     */
    public String getBuybackMaxPrice() {
        return buybackMaxPrice;
    }
}
