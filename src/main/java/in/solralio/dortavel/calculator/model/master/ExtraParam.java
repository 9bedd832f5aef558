/*
 * Describes an extra input parameter, adding a label, a visibility byte, a required flag and a
 * validation message to the shared ParamItem fields.
 */
package in.solralio.dortavel.calculator.model.master;

import com.google.gson.annotations.SerializedName;

public class ExtraParam extends ParamItem {
    @SerializedName("pl")
    private String label;
    @SerializedName("pv")
    private byte extraParamVisibility;
    @SerializedName("ir")
    private byte isRequired;
    @SerializedName("vt")
    private String errorMessage;

    public String getLabel() {
        return label;
    }

    /**
     * Only the value 1 counts as required; 0 or any other byte reads as not required.
     */
    public boolean isRequired() {
        return isRequired == 1;
    }

    public byte getExtraParamVisibility() {
        return extraParamVisibility;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Prefixes the inherited id with "_e", so an extra param with raw id "7" reports "_e7", which
     * keeps it apart from a Part whose raw id is also "7".
     */
    @Override
    public String getId() {
        return "_e" + super.getId();
    }

    @Override
    public boolean isValid(String imageURL, boolean isLandscapeOriented) {
        return true;
    }

    @Override
    public String toString() {
        return "ExtraParam{" +
                "label='" + label + '\'' +
                ", extraParamVisibility=" + extraParamVisibility +
                ", isRequired=" + isRequired +
                ", errorMessage='" + errorMessage + '\'' +
                '}';
    }
}
