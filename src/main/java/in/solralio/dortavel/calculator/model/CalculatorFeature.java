package in.solralio.dortavel.calculator.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A text with the number it belongs to (a variant id, a weight or a page position) and the kind
 * of that number: 0 option weight, 1 question variant, 2 page position.
 */
public class CalculatorFeature implements Parcelable {

    public static final Creator<CalculatorFeature> CREATOR = new Creator<CalculatorFeature>() {
        @Override
        public CalculatorFeature createFromParcel(Parcel in) {
            return new CalculatorFeature(in.readString(), in.readInt(), in.readInt());
        }

        @Override
        public CalculatorFeature[] newArray(int size) {
            return new CalculatorFeature[size];
        }
    };

    private final String text;
    private final int value;
    private final int kind;

    public CalculatorFeature(String text, int value, int kind) {
        this.text = text;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeInt(value);
        dest.writeInt(kind);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
