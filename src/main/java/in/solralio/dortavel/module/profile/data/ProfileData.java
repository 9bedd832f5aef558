/*
 * Carries a user's profile fields, each a nullable string that Gson fills from a short JSON key,
 * and lets them cross Android component boundaries as a Parcelable. writeToParcel writes the five
 * strings in a fixed order, and the Parcel constructor reads them back in that same order. Adding,
 * removing or reordering a field must therefore be done in both places, or values land in the
 * wrong fields. CREATOR rebuilds instances through that constructor.
 */
package in.solralio.dortavel.module.profile.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileData implements Parcelable {
    @NotNull
    public static final ProfileDataCreator CREATOR = new ProfileDataCreator(null);

    @SerializedName("un")
    @Nullable
    public String userName;

    @SerializedName("ea")
    @Nullable
    public String email;

    @SerializedName("mo")
    @Nullable
    public String mobile;

    @SerializedName("iu")
    @Nullable
    public String imageUrl;

    @SerializedName("amn")
    @Nullable
    public String accountName;

    /**
     * Leaves every field null. Gson can use this no-arg constructor before it assigns fields from
     * JSON.
     */
    public ProfileData() {
    }


    public static final class ProfileDataCreator implements Parcelable.Creator {

        @Override
        public ProfileData createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new ProfileData(parcel);
        }

        @Override
        public ProfileData[] newArray(int size) {
            return new ProfileData[size];
        }

        /**
         * The marker argument is ignored, and CREATOR passes null for it.
         */
        public ProfileDataCreator(DefaultConstructorMarker marker) {
        }
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(userName);
        parcel.writeString(email);
        parcel.writeString(mobile);
        parcel.writeString(imageUrl);
        parcel.writeString(accountName);
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    public ProfileData(@NotNull Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        this.userName = parcel.readString();
        this.email = parcel.readString();
        this.mobile = parcel.readString();
        this.imageUrl = parcel.readString();
        this.accountName = parcel.readString();
    }


}
