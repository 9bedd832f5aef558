/*
 * Describes a question attached to a rule, with a string id, a priority, an extra-part number and
 * a list of variation ids; isValid accepts every instance.
 */
package in.solralio.dortavel.calculator.model.master;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.calculator.api.response.CalcBaseResponse;

import java.util.List;

public class RuleQuestionData extends CalcBaseResponse {
    @SerializedName("p")
    private int priority;
    @SerializedName("ep")
    private int extraPart;
    @SerializedName("qid")
    private String id;
    @SerializedName("vid")
    private List<Integer> variationIds;

    public int getExtraPart() {
        return extraPart;
    }

    public int getPriority() {
        return priority;
    }

    public String getId() {
        return id;
    }

    public List<Integer> getVariationIds() {
        return variationIds;
    }

    @Override
    public boolean isValid(String imageURL, boolean isLandscapeOriented) {
        return true;
    }
}
