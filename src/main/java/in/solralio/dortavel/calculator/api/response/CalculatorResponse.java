/*
 * Holds the calculator data Gson reads from the server: product line categories, rules, two config
 * lists, a show-price flag and a calculator id. Brand, product and product line ids carry no
 * @SerializedName and are filled through their setters. toString prints those ids together with
 * the calculator id and the lists.
 */
package in.solralio.dortavel.calculator.api.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.calculator.model.master.CalculatorResponseConfig;
import in.solralio.dortavel.calculator.model.master.ProductLineCategory;
import in.solralio.dortavel.calculator.model.master.RuleResponse;

import java.util.List;

/**
 * response for calculator
 */
public class CalculatorResponse extends CalcBaseResponse<CalculatorResponse> {

    @SerializedName("plc")
    private List<ProductLineCategory> categories;

    @SerializedName("r")
    private List<RuleResponse> rules;

    @SerializedName("cfg")
    private List<CalculatorResponseConfig> configPart;

    @SerializedName("epcfg")
    private List<CalculatorResponseConfig> configEPart;

    /**
     * Kept as a raw int, and no accessor turns it into a boolean, so callers compare the number
     * themselves.
     */
    @SerializedName("sp")
    private int showPrice;

    @SerializedName("cid")
    private String calId;


    private int brandId;

    private int productId;

    private int productLineId;

    public List<ProductLineCategory> getCategories() {
        return categories;
    }

    public List<RuleResponse> getRules() {
        return rules;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getProductLineId() {
        return productLineId;
    }

    public String getCalId() {
        return calId;
    }

    public void setProductLineId(int productLineId) {
        this.productLineId = productLineId;
    }

    /**
     * Accepts every reply whatever the type or isEncrypted value, so empty or missing lists are
     * not rejected here and the list getters may return null.
     */
    @Override
    public boolean isValid(String type, boolean isEncrypted) {
        return true;
    }

    public List<CalculatorResponseConfig> getConfigPart() {
        return configPart;
    }

    public List<CalculatorResponseConfig> getConfigEPart() {
        return configEPart;
    }

    /**
     * Replaces the deserialized config list. Only configPart has a setter, so configEPart stays as
     * Gson left it.
     */
    public void setConfigPart(List<CalculatorResponseConfig> configPart) {
        this.configPart = configPart;
    }

    public int getShowPrice() {
        return showPrice;
    }

    /**
     * showPrice is left out of this string.
     */
    @Override
    public String toString() {
        return "CalculatorResponse{" +
                "brandId=" + brandId +
                ", productId=" + productId +
                ", productLineId=" + productLineId +
                ", calId='" + calId + '\'' +
                ", categories=" + categories +
                ", rules=" + rules +
                ", configPart=" + configPart +
                ", configEPart=" + configEPart +
                '}';
    }
}
