/*
 * Holds one page of a brand's products as Gson parses it: an image base URL, the product items,
 * and the text and action for a shared button.
 */
package in.solralio.dortavel.appmodule.resource.brands.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.action.ParamKey;
import in.solralio.dortavel.appmodule.action.ActionType;
import in.solralio.dortavel.appmodule.common.api.AMBaseResponse;
import in.solralio.dortavel.appmodule.resource.featured_products.response.ActionResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrandProductResponse extends AMBaseResponse<BrandProductResponse> {

    /**
     * Shared base for product images; this class does not combine it with the image paths of the
     * items.
     */
    @SerializedName("cdn")
    private String baseImageUrl;

    @SerializedName("dt")
    private List<BrandProductItem> products;

    /**
     * A parsed "bl" value replaces this initial label.
     */
    @SerializedName("bl")
    private String defaultBtnText = "Test Cal";

    @SerializedName("ba")
    private ActionResponse btnAction;

    public String getBaseImageUrl() {
        return baseImageUrl;
    }

    public List<BrandProductItem> getProducts() {
        return products;
    }

    public String getDefaultBtnText() {
        return defaultBtnText;
    }

    public ActionResponse getBtnAction() {
        return btnAction;
    }

    /**
     * Builds a calculator action whose data map holds a single product line id entry.
     */
    private ActionResponse dummyAction(){
        Map<String,String> dataMap = new HashMap<>();
        dataMap.put(ParamKey.PRODUCT_LINE_ID.getValue(),"19");
        return new ActionResponse(ActionType.CALCULATOR.getValue(),dataMap);
    }

    /**
     * Accepts any answer, even one with a null product list.
     */
    @Override
    public boolean isValid(String className, boolean deepCheck) {
        return true;
    }
}
