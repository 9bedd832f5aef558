/*
 * Holds one labelled line of a quote summary, with a status byte and a priority. Gson reads it
 * from the server and it is sent between components as a Parcel; QuoteResponse carries a list of
 * these items.
 */
package in.solralio.dortavel.calculator.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.api.client.response.APIResponse;

/**
 * summary item from quote
 */

public class ProductSummaryItem extends APIResponse implements Parcelable {
    @SerializedName("l")
    private String label;

    /**
     * Kept as a byte and written with writeByte, so it stays one byte in the parcel.
     */
    @SerializedName("s")
    private byte status;

    @SerializedName("p")
    private int priority;

    public String getLabel() {
        return label;
    }

    public byte getStatus() {
        return status;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * Accepts every item, so a null label or a zero priority is not rejected.
     */
    @Override
    public boolean isValid(String type, boolean isEncrypted) {
        return true;
    }

    protected ProductSummaryItem(Parcel in) {
        label = in.readString();
        status = in.readByte();
        priority = in.readInt();
    }

    public static final Creator<ProductSummaryItem> CREATOR = new Creator<ProductSummaryItem>() {
        @Override
        public ProductSummaryItem createFromParcel(Parcel in) {
            return new ProductSummaryItem(in);
        }

        @Override
        public ProductSummaryItem[] newArray(int size) {
            return new ProductSummaryItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes label, status and priority in the same order the parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeByte(status);
        dest.writeInt(priority);
    }
}
