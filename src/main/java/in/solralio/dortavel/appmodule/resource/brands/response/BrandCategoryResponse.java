/*
 * Models one brand product line as the category endpoint returns it, with its categories, images
 * and the action for its main button. Gson fills the fields from their short keys. When the server
 * leaves out the button action, getBtnAction builds a calculator action from the other fields and
 * keeps it. Instances sort by the category order the server gives.
 */
package in.solralio.dortavel.appmodule.resource.brands.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.api.client.util.InputValidator;
import in.solralio.dortavel.appmodule.action.ActionKey;
import in.solralio.dortavel.appmodule.action.ActionType;
import in.solralio.dortavel.appmodule.common.api.AMBaseResponse;
import in.solralio.dortavel.appmodule.resource.featured_products.response.ActionResponse;

import java.util.HashMap;
import java.util.List;

public class BrandCategoryResponse extends AMBaseResponse<BrandCategoryResponse> implements Comparable<BrandCategoryResponse> {
    @SerializedName("pln")
    private String productLineName;
    @SerializedName("pli")
    private int productLineId;
    @SerializedName("ba")
    private ActionResponse btnAction;
    @SerializedName("piu")
    private String productCdnUrl;
    @SerializedName("ct")
    private List<CategoryProductItem> products;
    @SerializedName("bn")
    private String brandName;
    @SerializedName("bi")
    private int brandId;
    @SerializedName("ciu")
    private String brandCdnUrl;
    @SerializedName("cso")
    private int categorySortOrder;
    /**
     * Used when the response has no label; Gson keeps this initializer because the class has a
     * no-argument constructor.
     */
    @SerializedName("bl")
    private String defaultBtnText= "I KNOW MY CONFIGURATION";


    public BrandCategoryResponse() {
    }

    public String getProductCdnUrl() {
        return productCdnUrl;
    }

    public List<CategoryProductItem> getProducts() {
        return products;
    }

    public String getDefaultBtnText() {
        return defaultBtnText;
    }

    public ActionResponse getBtnAction() {
        if (this.btnAction == null) {
            HashMap<String, String> data = new HashMap<>();
            data.put(ActionKey.PRODUCT_LINE_ID.getKey(), Integer.toString(productLineId));
            data.put(ActionKey.PRODUCT_LINE_NAME.getKey(), productLineName);
            data.put(ActionKey.BRAND_NAME.getKey(), brandName);
            data.put(ActionKey.CDN_URL.getKey(), productCdnUrl);
            this.btnAction = new ActionResponse(ActionType.CALCULATOR.getValue(), data);
        }
        return btnAction;
    }

    @Override
    public boolean isValid(String action, boolean throwException) {
        return !InputValidator.isBlank(this.productCdnUrl);
    }

    public void setProductCdnUrl(String productCdnUrl) {
        this.productCdnUrl = productCdnUrl;
    }

    public int getCategorySortOrder() {
        return categorySortOrder;
    }

    public void setCategorySortOrder(int categorySortOrder) {
        this.categorySortOrder = categorySortOrder;
    }

    public String getBrandCdnUrl() {
        return brandCdnUrl;
    }

    public void setBrandCdnUrl(String brandCdnUrl) {
        this.brandCdnUrl = brandCdnUrl;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getProductLineId() {
        return productLineId;
    }

    public void setProductLineId(int productLineId) {
        this.productLineId = productLineId;
    }

    public String getProductLineName() {
        return productLineName;
    }

    public void setProductLineName(String productLineName) {
        this.productLineName = productLineName;
    }

    public void setProducts(List<CategoryProductItem> products) {
        this.products = products;
    }

    @Override
    public int compareTo(BrandCategoryResponse o) {
        return Integer.compare(this.getCategorySortOrder(), o.getCategorySortOrder());
    }
}
