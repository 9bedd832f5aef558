/*
 * Holds the personal, contact and session details gathered during sign-up and passes them between
 * components as a Parcelable. writeToParcel and the parcel constructor walk the fields in one
 * shared order, so any new field must be added at the same position in both. The other
 * constructors create an empty record or one carrying only a user id.
 */
package in.solralio.dortavel.module.login.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserSignUpData implements Parcelable {
    public static final class UserSignUpDataCreator implements Parcelable.Creator {
        public UserSignUpDataCreator(DefaultConstructorMarker marker) {
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new UserSignUpData(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new UserSignUpData[size];
        }
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(firstName);
        parcel.writeString(lastName);
        parcel.writeString(email);
        parcel.writeString(mobileNo);
        parcel.writeString(password);
        parcel.writeString(cityName);
        parcel.writeInt(userId);
        parcel.writeLong(timestamp);
        parcel.writeInt(status);
        // consent is already a byte and is written raw. The parcel constructor reads it back with
        // readByte.
        parcel.writeByte(consent);
        parcel.writeString(token);
        // isNewUser is written as byte 1 or 0. The parcel constructor treats any non-zero byte as
        // true.
        parcel.writeByte(isNewUser ? (byte) 1 : (byte) 0);
        parcel.writeString(referralCode);

    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Nullable
    public String firstName;
    @Nullable
    public String lastName;
    @Nullable
    public String email;
    @Nullable
    public String mobileNo;
    @Nullable
    public String password;
    @Nullable
    public String cityName;
    public int userId;
    public long timestamp;
    public int status;
    public byte consent;
    @Nullable
    public String token;
    public boolean isNewUser;

    /**
     * Starts as an empty string for instances built with the int or no-argument constructors. The
     * parcel constructor replaces it with the written value, which may be null.
     */
    @Nullable
    public String referralCode = "";

    public UserSignUpData() {

    }

    /**
     * Sets only the id. All other strings stay null apart from referralCode, the numbers stay zero
     * and isNewUser stays false.
     */
    public UserSignUpData(int userId) {
        this.userId = userId;
    }

    public UserSignUpData(@NotNull Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        firstName = parcel.readString();
        lastName = parcel.readString();
        email = parcel.readString();
        mobileNo = parcel.readString();
        password = parcel.readString();
        cityName = parcel.readString();
        userId = parcel.readInt();
        timestamp = parcel.readLong();
        status = parcel.readInt();
        consent = parcel.readByte();
        token = parcel.readString();
        isNewUser = (parcel.readByte() != (byte) 0);
        referralCode = parcel.readString();
    }

    @NotNull
    public static final UserSignUpDataCreator CREATOR = new UserSignUpDataCreator(null);


}
