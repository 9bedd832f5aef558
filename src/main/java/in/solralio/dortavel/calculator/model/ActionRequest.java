package in.solralio.dortavel.calculator.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import in.solralio.dortavel.calculator.model.master.VariationOption;

/**
 * One option (variation) of a question, or the answer given for it: an option chosen carries
 * its variation id, a measured answer (device age, a test's result) its value.
 */
public class ActionRequest implements Parcelable, Serializable {

    public static final Creator<ActionRequest> CREATOR = new Creator<ActionRequest>() {
        @Override
        public ActionRequest createFromParcel(Parcel in) {
            return new ActionRequest(in);
        }

        @Override
        public ActionRequest[] newArray(int size) {
            return new ActionRequest[size];
        }
    };

    private int id;
    private String label;
    private Integer value;
    private String contentDeliveryNetwork;
    private String imageUri;
    private String imageName;
    private String description;
    private String prompt;
    private int type;
    private Map<String, String> extraData;
    private Answer answer;
    private String answerText;
    private transient List<VariationOption> variations;

    public ActionRequest() {
    }

    @SuppressWarnings("unchecked")
    protected ActionRequest(Parcel in) {
        id = in.readInt();
        label = in.readString();
        value = (Integer) in.readValue(Integer.class.getClassLoader());
        contentDeliveryNetwork = in.readString();
        imageUri = in.readString();
        imageName = in.readString();
        description = in.readString();
        prompt = in.readString();
        type = in.readInt();
        extraData = (Map<String, String>) in.readSerializable();
        answer = (Answer) in.readSerializable();
        answerText = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(label);
        dest.writeValue(value);
        dest.writeString(contentDeliveryNetwork);
        dest.writeString(imageUri);
        dest.writeString(imageName);
        dest.writeString(description);
        dest.writeString(prompt);
        dest.writeInt(type);
        dest.writeSerializable(extraData == null ? null : new HashMap<>(extraData));
        dest.writeSerializable(answer);
        dest.writeString(answerText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getName() {
        return label;
    }

    public void setName(String name) {
        this.label = name;
    }

    /** The measured or typed value, as text; null when none was set. */
    public String getValue() {
        return value == null ? null : String.valueOf(value);
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setContentDeliveryNetwork(String contentDeliveryNetwork) {
        this.contentDeliveryNetwork = contentDeliveryNetwork;
    }

    public void setCdnUrl(String cdnUrl) {
        this.contentDeliveryNetwork = cdnUrl;
    }

    public String getImageType() {
        return contentDeliveryNetwork;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public String getImagePath() {
        return imageUri;
    }

    public void setImage(String image) {
        this.imageUri = image;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setExtraData(Map<String, String> extraData) {
        this.extraData = extraData;
    }

    public Answer getAnswer() {
        return answer;
    }

    /** An answer chosen for the question: this request then stands for its option (id and label). */
    public void setAnswer(Answer answer) {
        this.answer = answer;
        if (answer != null) {
            this.id = answer.getId();
            this.label = answer.getName();
        }
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    public List<VariationOption> getVariations() {
        return variations;
    }

    public List<VariationOption> getVariationOptions() {
        return variations;
    }

    public void setVariationOptions(List<VariationOption> variations) {
        this.variations = variations;
    }
}
