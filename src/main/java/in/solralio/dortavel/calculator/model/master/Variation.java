/*
 * Describes one entry of a ParamItem's variations list, parsed by Gson: a numeric id, a display
 * name, help text, an image name and URL, a prompt, a priority, a type, hint options and free
 * extra data. Unlike its VariationOption hints, it has no Parcel support.
 */
package in.solralio.dortavel.calculator.model.master;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class Variation {

    @SerializedName("id")
    private int variationId;
    @SerializedName("vl")
    private String name;
    @SerializedName("ht")
    private String helpText;
    @SerializedName("in")
    private String imageName;
    @SerializedName("iu")
    private String imageUrl;
    @SerializedName("pmt")
    private String prompt;
    @SerializedName("p")
    private int priority;
    /**
     * Each hint is a VariationOption carrying a title and an image URL.
     */
    @SerializedName("vh")
    private List<VariationOption> variationHints;

    @SerializedName("pt")
    private int type;

    @SerializedName("ed")
    private Map<String, String> extraData;

    public List<VariationOption> getVariationHints() {
        return variationHints;
    }

    public int getVariationId() {
        return variationId;
    }

    public String getName() {
        return name;
    }

    public String getHelpText() {
        return helpText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImageName() {
        return imageName;
    }

    public String getPrompt() {
        return prompt;
    }

    public int getPriority() {
        return priority;
    }

    public int getType() {
        return type;
    }

    public Map<String, String> getExtraData() {
        return extraData;
    }

    /**
     * Prints only the id, name and help text, leaving the other fields out.
     */
    @Override
    public String toString() {
        return "Variation{" +
                "id=" + variationId +
                ", name='" + name + '\'' +
                ", helpText='" + helpText + '\'' +
                '}';
    }
}
