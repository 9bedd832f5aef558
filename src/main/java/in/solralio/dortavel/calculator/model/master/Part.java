/*
 * Describes one part within a product line category. On top of the ParamItem fields it adds a
 * display label, a visibility byte, a required flag, image details, a validation message,
 * diagnosis settings and a grid span size, and isValid accepts every instance.
 */
package in.solralio.dortavel.calculator.model.master;

import com.google.gson.annotations.SerializedName;

public class Part extends ParamItem {

    @SerializedName("pl")
    private String label;
    @SerializedName("pv")
    private byte partVisibility;
    /**
     * Declared as an int here but as a byte in ExtraParam; in both cases isRequired() treats only
     * 1 as required.
     */
    @SerializedName("ir")
    private int isRequired;
    @SerializedName("iu")
    private String imageUri;
    @SerializedName("in")
    private String imageName;
    @SerializedName("vt")
    private String errorMessage;
    /**
     * The diagnose key comes with three ids for the success, failure and no-result outcomes, and
     * any of them missing from the JSON stays 0.
     */
    @SerializedName("dk")
    private String diagnoseKey;
    @SerializedName("dp")
    private int diagnoseSuccessId;
    @SerializedName("df")
    private int diagnoseFailureId;
    @SerializedName("dnr")
    private int diagnoseNoResultId;
    /**
     * Left out of toString, unlike the other fields declared in Part.
     */
    @SerializedName("ss")
    private int spanSize;

    public String getLabel() {
        return label;
    }

    public byte getPartVisibility() {
        return partVisibility;
    }

    public boolean isRequired() {
        return isRequired == 1;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getDiagnoseKey() {
        return diagnoseKey;
    }

    public int getDiagnoseSuccessId() {
        return diagnoseSuccessId;
    }

    public int getDiagnoseFailureId() {
        return diagnoseFailureId;
    }

    public int getDiagnoseNoResultId() {
        return diagnoseNoResultId;
    }

    public String getImageUri() {
        return imageUri;
    }

    public String getImageName() {
        return imageName;
    }

    public int getSpanSize() {
        return spanSize;
    }

    /**
     * Always returns true, whatever image URL or orientation is passed.
     */
    @Override
    public boolean isValid(String imageURL, boolean isLandscapeOriented) {
        return true;
    }

    @Override
    public String toString() {
        return "Part{" +
                "label='" + label + '\'' +
                ", partVisibility=" + partVisibility +
                ", isRequired=" + isRequired +
                ", imageUri='" + imageUri + '\'' +
                ", imageName='" + imageName + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                ", diagnoseKey='" + diagnoseKey + '\'' +
                ", diagnoseSuccessId=" + diagnoseSuccessId +
                ", diagnoseFailureId=" + diagnoseFailureId +
                ", diagnoseNoResultId=" + diagnoseNoResultId +
                '}';
    }
}
