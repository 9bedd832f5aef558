/*
 * Parcelable value object for one answer option: an id, label, hint, code, alias, description,
 * weight, a detail feature and a list of sub-options. The Parcel constructor reads fields in
 * exactly the order writeToParcel writes them, so a new field has to be added at the same position
 * in both. Questionnaire finds options by id, and QuoteRequestData sends either the id or, for id
 * -1, the label.
 */
package in.solralio.dortavel.calculator.model;

import android.os.Parcel;
import android.os.Parcelable;

import in.solralio.dortavel.calculator.model.master.VariationValue;

import java.util.List;

public class QuoteOption implements Parcelable {
    /**
     * Used by Parcel and Bundle to rebuild single options and arrays of them from a parcel.
     */
    public static final Creator<QuoteOption> CREATOR = new Creator<QuoteOption>() {
        @Override
        public QuoteOption createFromParcel(Parcel source) {
            return new QuoteOption(source);
        }

        @Override
        public QuoteOption[] newArray(int size) {
            return new QuoteOption[size];
        }
    };

    private int id;

    private String label;
    private String hint;

    protected String code;
    protected String alias;

    private String description;

    /**
     * Built only by setDetail from a string and the current weight.
     */
    private CalculatorFeature detail;

    private List<VariationValue> subOptions;

    private int weight;

    public QuoteOption() {
    }

    /**
     * The read order must match writeToParcel field for field: id, label, code, alias, hint,
     * description, weight, detail, subOptions; any mismatch shifts every later value.
     */
    protected QuoteOption(Parcel in) {
        this.id = in.readInt();
        this.label = in.readString();
        this.code = in.readString();
        this.alias = in.readString();
        this.hint = in.readString();
        this.description = in.readString();
        this.weight = in.readInt();
        this.detail = in.readParcelable(CalculatorFeature.class.getClassLoader());
        this.subOptions = in.createTypedArrayList(VariationValue.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.label);
        dest.writeString(this.code);
        dest.writeString(this.alias);
        dest.writeString(this.hint);
        dest.writeString(this.description);
        dest.writeInt(this.weight);
        dest.writeParcelable(this.detail, flags);
        dest.writeTypedList(this.subOptions);
    }

    public CalculatorFeature getDetail() {
        return detail;
    }

    /**
     * Takes a snapshot of weight when called, so setWeight has to run first for the weight to
     * appear in the detail; later weight changes do not update it.
     */
    public void setDetail(String detail) {
        this.detail = new CalculatorFeature(detail, weight, 0);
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getAlias() {
        return alias;
    }

    public String getHint() {
        return hint;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public List<VariationValue> getSubOptions() {
        return subOptions;
    }

    public void setSubOptions(List<VariationValue> subVariations) {
        this.subOptions = subVariations;
    }
}
