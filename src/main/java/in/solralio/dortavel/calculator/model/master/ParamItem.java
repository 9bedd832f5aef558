/*
 * Provides the fields shared by every item the calculator asks about, parsed by Gson from short
 * JSON keys. Part and ExtraParam extend it, and ProductLineCategory merges instances of both into
 * one list ordered by getOrder. Each item carries its own Variation list, which holds the choices
 * offered for it.
 */
package in.solralio.dortavel.calculator.model.master;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.common.api.BaseCachebleResponse;

import java.util.List;
import java.util.Map;

public class ParamItem extends BaseCachebleResponse {
    @SerializedName("pid")
    private String id;
    @SerializedName("pt")
    private int type;
    @SerializedName("po")
    private int order;
    @SerializedName("pmt")
    private String prompt;
    @SerializedName("sl")
    private byte showLable;
    @SerializedName("en")
    private String expressionName;
    @SerializedName("ht")
    private String helpText;
    @SerializedName("pvr")
    private List<Variation> variations;
    /**
     * Protected, unlike the other fields, so subclasses can read it directly.
     */
    @SerializedName("cdn")
    protected String contentDeliveryNetwork;
    @SerializedName("ed")
    private Map<String, String> extraData;

    public String getPrompt() {
        return prompt;
    }

    public int getType() {
        return type;
    }

    public int getOrder() {
        return order;
    }

    /**
     * ExtraParam overrides this, so callers receive the "_e"-prefixed form for extra params and
     * the raw id for parts.
     */
    public String getId() {
        return id;
    }

    public byte getShowLable() {
        return showLable;
    }

    public String getExpressionName() {
        return expressionName;
    }

    public List<Variation> getVariations() {
        return variations;
    }

    public String getHelpText() {
        return helpText;
    }

    public String getContentDeliveryNetwork() {
        return contentDeliveryNetwork;
    }

    public Map<String, String> getExtraData() {
        return extraData;
    }
}
