/*
 * Holds a title and an image URL, which Gson fills from the short JSON keys "t" and "img", and
 * carries the pair between Android components as a Parcelable. The parcel constructor reads the
 * two strings in the order writeToParcel writes them, and the static CREATOR rebuilds instances
 * through that constructor.
 */
package in.solralio.dortavel.calculator.model.master;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VariationHelp implements Parcelable {
    @SerializedName("t")
    @Nullable
    public String title;
    @SerializedName("img")
    @Nullable
    public String imageUrl;

    /**
     * The reads must follow writeToParcel's order, title first and then imageUrl. Changing the
     * order on only one side would put each string into the other field.
     */
    public VariationHelp(@NotNull Parcel in) {
        Intrinsics.checkNotNullParameter(in, "in");
        title = in.readString();
        imageUrl = in.readString();
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(title);
        parcel.writeString(imageUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class VariationHelpCreator implements Parcelable.Creator {
        public VariationHelpCreator(DefaultConstructorMarker marker) {
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new VariationHelp(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new VariationHelp[size];
        }
    }

    @NotNull
    public static final VariationHelpCreator CREATOR = new VariationHelpCreator(null);
}
