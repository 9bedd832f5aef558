/*
 * Describes a hint for a Variation, with a title and an image URL; it is read from JSON by Gson
 * and can be passed through an Android Parcel.
 */
package in.solralio.dortavel.calculator.model.master;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VariationOption implements Parcelable {


    public static final Creator<VariationOption> CREATOR = new Creator<VariationOption>() {
        @Override
        public VariationOption createFromParcel(Parcel in) {
            return new VariationOption(in);
        }

        @Override
        public VariationOption[] newArray(int size) {
            return new VariationOption[size];
        }
    };
    @SerializedName("img")
    private String imageUrl;
    @SerializedName("t")
    private String title;

    /**
     * Reads title first and then imageUrl, the same order writeToParcel writes them; swapping
     * either side alone would exchange the two values.
     */
    protected VariationOption(Parcel in) {
        title = in.readString();
        imageUrl = in.readString();
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(imageUrl);
    }
}
