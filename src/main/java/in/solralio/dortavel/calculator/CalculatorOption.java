/*
 * A plain holder of an index and three strings (name, code, symbol) that Android can pass between
 * components as a Parcelable. Setters fill it after the no-argument constructor. writeToParcel
 * flattens the four fields, and CREATOR rebuilds an object through the private Parcel constructor,
 * so both sides must keep the same field order.
 */
package in.solralio.dortavel.calculator;

import android.os.Parcel;
import android.os.Parcelable;

public class CalculatorOption implements Parcelable {

    private int index;
    private String name;
    private String code;
    private String symbol;

    public CalculatorOption() {
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The int goes first and the three strings follow. The Parcel constructor reads in exactly
        // this order, so adding or moving a field means changing both methods.
        out.writeInt(this.getIndex());
        out.writeString(this.getName());
        out.writeString(this.getCode());
        out.writeString(this.getSymbol());
    }

    /**
     * This field is needed for Android to be able to
     * create new objects, individually or as arrays.
     */
    public static final Creator<CalculatorOption> CREATOR = new Creator<CalculatorOption>() {
        public CalculatorOption createFromParcel(Parcel in) {
            return new CalculatorOption(in);
        }

        public CalculatorOption[] newArray(int size) {
            return new CalculatorOption[size];
        }
    };

    /**
     * Ctor from Parcel, reads back fields IN THE ORDER they were
     * written
     */
    private CalculatorOption(Parcel in) {
        index = in.readInt();
        name = in.readString();
        code = in.readString();
        symbol = in.readString();
    }
}
