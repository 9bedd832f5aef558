/*
 * Describes one question within a sub product line, with its id, name, label, base image URL,
 * layout type, extra value and the list of options to choose from. Gson fills it from JSON and
 * Parcelable carries it between Android components, with variations handled by
 * ProductLineVariation.CREATOR. getClone yields a copy whose option list and options are new
 * objects, so editing one does not affect the other.
 */
package in.solralio.dortavel.appmodule.resource.product_lines.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.common.api.AMBaseResponse;

import java.util.ArrayList;
import java.util.List;

public class SubProductLinePart extends AMBaseResponse implements Parcelable, Cloneable {

    @SerializedName(value = "qid")
    private int questionId;
    @SerializedName(value = "qn")
    private String questionName;
    @SerializedName(value = "ql")
    private String questionLabel;
    /**
     * Read from the JSON key cdn, the same key ProductLineList uses for its CDN URL.
     */
    @SerializedName(value = "cdn")
    private String baseImageUrl;
    @SerializedName(value = "lt")
    private byte layoutType;
    @SerializedName(value = "dt")
    private List<ProductLineVariation> variations;
    @SerializedName(value = "ep")
    private int extraPart;

    @Override
    public boolean isValid(String mode, boolean isReponse) {
        return true;
    }

    public SubProductLinePart() {
    }

    /**
     * Field order here must match writeToParcel exactly, since a Parcel stores values by position
     * only.
     */
    protected SubProductLinePart(Parcel in) {
        questionId = in.readInt();
        questionName = in.readString();
        questionLabel = in.readString();
        baseImageUrl = in.readString();
        layoutType = in.readByte();
        variations = in.createTypedArrayList(ProductLineVariation.CREATOR);
        extraPart = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(questionId);
        dest.writeString(questionName);
        dest.writeString(questionLabel);
        dest.writeString(baseImageUrl);
        dest.writeByte(layoutType);
        // A null list is written as -1 and read back as null by createTypedArrayList.
        dest.writeTypedList(variations);
        dest.writeInt(extraPart);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SubProductLinePart> CREATOR = new Creator<SubProductLinePart>() {
        @Override
        public SubProductLinePart createFromParcel(Parcel in) {
            return new SubProductLinePart(in);
        }

        @Override
        public SubProductLinePart[] newArray(int size) {
            return new SubProductLinePart[size];
        }
    };

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public void setQuestionLabel(String questionLabel) {
        this.questionLabel = questionLabel;
    }

    public void setBaseImageUrl(String baseImageUrl) {
        this.baseImageUrl = baseImageUrl;
    }

    public void setLayoutType(byte layoutType) {
        this.layoutType = layoutType;
    }

    public void setVariations(List<ProductLineVariation> variations) {
        this.variations = variations;
    }

    public void setExtraPart(int extraPart) {
        this.extraPart = extraPart;
    }

    /**
     * Shallow: the clone shares the variations list with this instance; getClone is the copy that
     * does not.
     */
    @Override
    protected Object clone() throws CloneNotSupportedException {

        return super.clone();
    }

    /**
     * Copies the scalar fields and builds a fresh list of ProductLineVariation.copy results in the
     * same order, so the clone's options can be reordered or changed alone. variations must not be
     * null here, or the loop throws NullPointerException; an empty list gives an empty clone list.
     */
    public SubProductLinePart getClone(){
        SubProductLinePart clone = new SubProductLinePart();
        clone.setBaseImageUrl(this.baseImageUrl);
        clone.setLayoutType(this.layoutType);
        clone.setQuestionId(this.questionId);
        clone.setQuestionLabel(this.questionLabel);
        clone.setQuestionName(this.questionName);
        clone.setExtraPart(extraPart);
        List<ProductLineVariation> list = new ArrayList<>();
        for (ProductLineVariation variation:
             variations) {
            list.add(variation.copy());
        }
        clone.setVariations(list);
        return clone;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getQuestionName() {
        return questionName;
    }

    public String getQuestionLabel() {
        return questionLabel;
    }

    public String getBaseImageUrl() {
        return baseImageUrl;
    }

    public byte getLayoutType() {
        return layoutType;
    }

    public List<ProductLineVariation> getVariations() {
        return variations;
    }

    public int getExtraPart() {
        return extraPart;
    }
}
