/*
 * Describes a rule from a response: a priority, an expression string, a title and subtitle, an
 * image URL, help text and its questions as RuleQuestionData. isValid accepts every instance,
 * whatever arguments it receives.
 */
package in.solralio.dortavel.calculator.model.master;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.calculator.api.response.CalcBaseResponse;

import java.util.List;

public class RuleResponse extends CalcBaseResponse {
    @SerializedName("pr")
    private int priority;
    /**
     * Read from the key "exp", the same key that CalculatorState writes for its single-answer
     * list; the two are separate classes and share no data.
     */
    @SerializedName("exp")
    private String expression;
    @SerializedName("t")
    private String title;
    @SerializedName("st")
    private String subTitle;
    @SerializedName("img")
    private String imageUrl;
    @SerializedName("ht")
    private String helpText;
    @SerializedName("q")
    private List<RuleQuestionData> questions;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getHelpText() {
        return helpText;
    }

    public int getPriority() {
        return priority;
    }

    public String getExpression() {
        return expression;
    }

    public List<RuleQuestionData> getQuestions() {
        return questions;
    }

    @Override
    public boolean isValid(String imageURL, boolean isLandscapeOriented) {
        return true;
    }
}
