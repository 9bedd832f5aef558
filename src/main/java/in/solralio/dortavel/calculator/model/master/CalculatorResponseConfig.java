/*
 * Holds a part id ("pid") and a variation id ("vid") read from a response, and reports itself
 * valid only when both are positive; isValid ignores its image URL and orientation arguments.
 */
package in.solralio.dortavel.calculator.model.master;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.common.api.BaseResponse;

public class CalculatorResponseConfig extends BaseResponse {

    @SerializedName("vid")
    private int variationId;
    @SerializedName("pid")
    private int partId;

    public int getPartId() {
        return partId;
    }

    public void setPartId(int partId) {
        this.partId = partId;
    }

    public int getVariationId() {
        return variationId;
    }

    public void setVariationId(int variationId) {
        this.variationId = variationId;
    }

    @Override
    public String toString() {
        return "CalculatorResponseConfig{" +
                "partId=" + partId +
                ", variationId='" + variationId + '\'' +
                '}';
    }

    @Override
    public boolean isValid(String imageURL, boolean isLandscapeOriented) {
        // A field missing from the JSON stays 0 after parsing and so fails this check.
        return partId > 0 && variationId > 0;
    }
}
