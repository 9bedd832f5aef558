/*
 * Models an OTP exchange. Gson maps its fields to short JSON keys, and code builds instances from
 * a mobile number, status and request id, optionally with a token. As a Parcelable it carries only
 * mobile number, status, token, request id and resend action. As a result, userType, deviceId and
 * otp are null after a round trip through a Parcel.
 */
package in.solralio.dortavel.module.login.otp.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OtpVerificationData implements Parcelable {
    @NotNull
    public static final OtpVerificationDataCreator CREATOR = new OtpVerificationDataCreator(null);
    /**
     * Token is written before requestId, the reverse of the four-argument constructor's parameter
     * order. The parcel constructor must keep matching this write order, not the constructor's.
     */
    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(mobileNo);
        parcel.writeInt(status);
        parcel.writeString(token);
        parcel.writeString(requestId);
        parcel.writeString(resendAction);
    }

    /**
     * Sets only the five parceled fields; userType, deviceId and otp keep their default null.
     */
    public OtpVerificationData(@NotNull Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        mobileNo = parcel.readString();
        status = parcel.readInt();
        token = parcel.readString();
        requestId = parcel.readString();
        resendAction = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Nullable
    @SerializedName("mo")
    public String mobileNo;
    @SerializedName("st")
    public int status;
    @Nullable
    @SerializedName("to")
    public String token;
    @Nullable
    @SerializedName("rid")
    public String requestId;
    @SerializedName("ra")
    @Nullable
    public String resendAction;
    @SerializedName("ut")
    @Nullable
    public Integer userType;
    @SerializedName("did")
    @Nullable
    public String deviceId;
    @SerializedName("otp")
    @Nullable
    public Integer otp;

    /**
     * Assigns the values without null checks, so any of the three strings may be null.
     * resendAction, userType, deviceId and otp stay null.
     */
    public OtpVerificationData(@Nullable String mobileNo, int status, @Nullable String requestId, @Nullable String token) {
        this.mobileNo = mobileNo;
        this.status = status;
        this.requestId = requestId;
        this.token = token;
    }

    /**
     * Rejects a null mobile number or request id through the Kotlin checks. Unlike the
     * four-argument form, it leaves token null.
     */
    public OtpVerificationData(@NotNull String mobileNo, int status, @NotNull String requestId) {
        Intrinsics.checkNotNullParameter(mobileNo, "mobileNo");
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        this.mobileNo = mobileNo;
        this.status = status;
        this.requestId = requestId;
    }

    public static final class OtpVerificationDataCreator implements Parcelable.Creator {
        public OtpVerificationDataCreator(DefaultConstructorMarker marker) {
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new OtpVerificationData(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new OtpVerificationData[size];
        }
    }
}
