/*
 * Holds one calculator entry (an int kind plus label, amount and unit strings) along with a title
 * and a position, and lets Android pass it between components as a Parcelable. writeToParcel and
 * the private parcel constructor must handle the same fields in the same order. An entry rebuilt
 * from a parcel therefore comes back with a null title and a position of 0.
 */
package in.solralio.dortavel.calculator;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable calculator entry. Title and position are not written to the parcel.
 */
public class CalculatorData implements Parcelable {

    private int kind;

    private String label;

    private String amount;

    private String unit;

    private String title;

    private int position;

    public CalculatorData() {
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only an int and strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this write order (kind, label, amount, unit) the same as the read order in the
        // parcel constructor, or the fields will come back shifted.
        dest.writeInt(getKind());
        dest.writeString(getLabel());
        dest.writeString(getAmount());
        dest.writeString(getUnit());
    }

    /**
     * Reads the fields in the order writeToParcel wrote them, so title stays null and position
     * stays 0.
     */
    private CalculatorData(Parcel parcel) {
        kind = parcel.readInt();
        label = parcel.readString();
        amount = parcel.readString();
        unit = parcel.readString();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Android looks up a Parcelable's static field by the name CREATOR to rebuild instances, so
     * this field must keep that name.
     */
    public static final Creator<CalculatorData> CREATOR = new Creator<CalculatorData>() {
        @Override
        public CalculatorData createFromParcel(Parcel in) {
            return new CalculatorData(in);
        }

        @Override
        public CalculatorData[] newArray(int size) {
            return new CalculatorData[size];
        }
    };

}
