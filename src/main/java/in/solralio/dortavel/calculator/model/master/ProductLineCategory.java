/*
 * Describes a product line category from a response: its name, prompt, subtitle, order and
 * skip-on-diagnose byte, plus two lists, one of parts and one of extra params. getParamItemList
 * merges the two lists into one sequence sorted by each item's order, so callers can walk all of
 * the category's items together.
 */
package in.solralio.dortavel.calculator.model.master;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.common.api.BaseResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ProductLineCategory extends BaseResponse {

    @SerializedName("cn")
    private String categoryName;
    @SerializedName("pmt")
    private String prompt;
    @SerializedName("plo")
    private int productLineOrder;
    @SerializedName("st")
    private String subTitle;
    @SerializedName("sod")
    private byte skipOnDiagnose;
    @SerializedName("plp")
    private List<Part> parts;
    @SerializedName("exp")
    private List<ExtraParam> params;
    /**
     * Has no SerializedName, so Gson would only fill it from a JSON key named "paramItemList";
     * otherwise it starts null and getParamItemList builds it on first use.
     */
    private List<ParamItem> paramItemList;

    public String getCategoryName() {
        return categoryName;
    }

    public String getPrompt() {
        return prompt;
    }

    public int getProductLineOrder() {
        return productLineOrder;
    }

    public List<Part> getParts() {
        return parts;
    }

    public List<ExtraParam> getParams() {
        return params;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setProductLineOrder(int productLineOrder) {
        this.productLineOrder = productLineOrder;
    }

    public byte getSkipOnDiagnose() {
        return skipOnDiagnose;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setParts(List<Part> parts) {
        this.parts = parts;
    }

    public void setParams(List<ExtraParam> params) {
        this.params = params;
    }

    /**
     * Builds the merged list on the first call and caches it: parts are added first, then params,
     * then Collections.sort, which is stable, orders them by getOrder. Example: parts with orders
     * [2, 1] and one param with order 1 give part(1), param(1), part(2). Later calls return the
     * same cached list, so parts or params set after the first call do not appear in it.
     */
    public List<ParamItem> getParamItemList() {
        if (paramItemList == null) {
            paramItemList = new ArrayList<>();

            if (parts != null && parts.size() > 0)
                paramItemList.addAll(parts);

            if (params != null && params.size() > 0)
                paramItemList.addAll(params);

            Collections.sort(paramItemList, new Comparator<ParamItem>() {
                @Override
                public int compare(ParamItem lhs, ParamItem rhs) {
                    // Compares with explicit less-than checks rather than subtracting, which
                    // yields -1, 0 or 1 without risk of int overflow for extreme order values.
                    return lhs.getOrder() < rhs.getOrder() ? -1 : (rhs.getOrder() < lhs.getOrder() ? 1 : 0);
                }
            });
        }
        return paramItemList;
    }

    @Override
    public boolean isValid(String imageURL, boolean isLandscapeOriented) {
        return true;
    }

    @Override
    public String toString() {
        return "ProductLineCategory{" +
                "categoryName='" + categoryName + '\'' +
                ", prompt='" + prompt + '\'' +
                ", productLineOrder=" + productLineOrder +
                ", subTitle='" + subTitle + '\'' +
                ", parts=" + parts +
                ", params=" + params +
                ", paramItemList=" + paramItemList +
                '}';
    }
}
