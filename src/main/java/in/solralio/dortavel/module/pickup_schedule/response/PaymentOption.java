/*
 * Holds one payment option's label, which Gson fills from JSON and which Android passes between
 * components as a Parcelable. The Parcel constructor and writeToParcel read and write that single
 * string, and CREATOR is what the platform calls to rebuild single instances or arrays of them.
 */
package in.solralio.dortavel.module.pickup_schedule.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentOption implements Parcelable {

    @NotNull
    public static final PaymentOptionCreator CREATOR = new PaymentOptionCreator(null);

    /**
     * Gson fills this from the JSON key _l, and it stays null when that key is absent. Parcel
     * writes and reads a null string as null, so a null label survives the round trip.
     */
    @SerializedName("_l")
    @Nullable
    public String label;

    /**
     * Reads back the one string that writeToParcel wrote, so the two must stay in step if fields
     * are added.
     */
    public PaymentOption(@NotNull Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        label = parcel.readString();
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(label);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class PaymentOptionCreator implements Parcelable.Creator<PaymentOption> {

        @Override
        public PaymentOption createFromParcel(@NotNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PaymentOption(parcel);
        }

        @Override
        public PaymentOption[] newArray(int size) {
            return new PaymentOption[size];
        }

        /**
         * The marker argument is ignored, and CREATOR passes null for it.
         */
        public PaymentOptionCreator(DefaultConstructorMarker marker) {
        }

    }
}
