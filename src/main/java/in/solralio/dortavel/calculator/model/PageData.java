package in.solralio.dortavel.calculator.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * One page (category) of the questionnaire: its texts, the ids of its questions and, once the
 * session has attached them, the questions themselves.
 */
public class PageData implements Parcelable {

    public static final Creator<PageData> CREATOR = new Creator<PageData>() {
        @Override
        public PageData createFromParcel(Parcel in) {
            return new PageData(in);
        }

        @Override
        public PageData[] newArray(int size) {
            return new PageData[size];
        }
    };

    private String title;
    private String subTitle;
    private int order;
    private String prompt;
    private String type;
    private List<String> itemIds;
    private List<AnswerGroup> answerGroups;
    private Answer answer;

    public PageData() {
    }

    @SuppressWarnings("unchecked")
    protected PageData(Parcel in) {
        title = in.readString();
        subTitle = in.readString();
        order = in.readInt();
        prompt = in.readString();
        type = in.readString();
        itemIds = in.createStringArrayList();
        answerGroups = (List<AnswerGroup>) in.readSerializable();
        answer = (Answer) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeInt(order);
        dest.writeString(prompt);
        dest.writeString(type);
        dest.writeStringList(itemIds);
        dest.writeSerializable(answerGroups == null ? null : new ArrayList<>(answerGroups));
        dest.writeSerializable(answer);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSubtitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getItemIds() {
        return itemIds;
    }

    public void setItemIds(List<String> itemIds) {
        this.itemIds = itemIds;
    }

    public List<AnswerGroup> getAnswerGroups() {
        return answerGroups;
    }

    public void setAnswerGroups(List<AnswerGroup> answerGroups) {
        this.answerGroups = answerGroups;
    }

    public List<AnswerGroup> getGroups() {
        return answerGroups;
    }

    public void setGroups(List<AnswerGroup> groups) {
        this.answerGroups = groups;
    }

    public void setItems(List<AnswerGroup> items) {
        this.answerGroups = items;
    }

    public Answer getAnswer() {
        return answer;
    }
}
