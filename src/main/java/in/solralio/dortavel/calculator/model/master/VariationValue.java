/*
 * Holds a text label and an image URL for one variation value, filled by Gson from the JSON keys t
 * and img and passed between Android components as a Parcelable.
 */
package in.solralio.dortavel.calculator.model.master;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VariationValue implements Parcelable {

    @SerializedName("t")
    private String text;

    @SerializedName("img")
    private String imageUrl;

    public static final Creator<VariationValue> CREATOR = new Creator<VariationValue>() {
        @Override
        public VariationValue createFromParcel(Parcel in) {
            return new VariationValue(in);
        }

        @Override
        public VariationValue[] newArray(int size) {
            return new VariationValue[size];
        }
    };

    /**
     * Reads text then imageUrl, matching writeToParcel; either may come back null.
     */
    protected VariationValue(Parcel in) {
        text = in.readString();
        imageUrl = in.readString();
    }

    public String getText() {
        return text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order must stay text then imageUrl so the parcel constructor puts each value back into
     * the right field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(imageUrl);
    }
}
