/*
 * Parcelable model of one questionnaire page: an id, title and subtitle, a position, a detail
 * feature, a list of choice strings and its questions. Writing and reading follow the same field
 * order, so both sides must change together. Questionnaire finds the page whose id is "automate"
 * and logs the title and subtitle when a page is added.
 */
package in.solralio.dortavel.calculator.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class QuotePage implements Parcelable {
    public static final Creator<QuotePage> CREATOR = new Creator<QuotePage>() {
        @Override
        public QuotePage createFromParcel(Parcel source) {
            return new QuotePage(source);
        }

        @Override
        public QuotePage[] newArray(int size) {
            return new QuotePage[size];
        }
    };
    private String pageId;

    private String title;

    private String subtitle;

    /**
     * Read by setDetail, so it should be set before the detail.
     */
    private int position;
    private CalculatorFeature detail;

    private List<String> choices;

    private List<CalculatorModel> questions;

    public QuotePage() {
    }

    /**
     * Read order mirrors writeToParcel: pageId, title, subtitle, position, detail, choices,
     * questions.
     */
    protected QuotePage(Parcel in) {
        this.pageId = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.position = in.readInt();
        this.detail = in.readParcelable(CalculatorFeature.class.getClassLoader());
        this.choices = in.createStringArrayList();
        this.questions = in.createTypedArrayList(CalculatorModel.CREATOR);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public CalculatorFeature getDetail() {
        return detail;
    }

    /**
     * Builds the detail from the current position and the constant 2; calling setPosition
     * afterwards does not change an existing detail.
     */
    public void setDetail(String detail) {
        this.detail = new CalculatorFeature(detail, position, 2);
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public List<CalculatorModel> getQuestions() {
        return questions;
    }

    public void setQuestions(List<CalculatorModel> questions) {
        this.questions = questions;
    }

    public List<String> getChoices() {
        return choices;
    }

    public void setChoices(List<String> choices) {
        this.choices = choices;
    }

    /**
     * Write order must stay aligned with the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pageId);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeInt(this.position);
        dest.writeParcelable(this.detail, flags);
        dest.writeStringList(this.choices);
        dest.writeTypedList(this.questions);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
