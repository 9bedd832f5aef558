/*
 * Holds version 2 payment detail: a CDN string, image URLs, and payment modes split into one main
 * group under "mg" and further groups under "mgd". getPaymentModeGroup merges the groups into a
 * single list on its first call and caches it. The Parcel holds the five Gson-mapped fields in
 * matching write and read order. The merged cache is not parceled, so a recreated instance
 * rebuilds it on demand.
 */
package in.solralio.dortavel.payment.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A version 2 response that contains the available payment modes wrapped in groups.
 * It holds one main group of payment modes along with an optional list of further groups.
 *
 * @see in.solralio.dortavel.payment.api.service.OrderPaymentDetailV2Api
 * @see in.solralio.dortavel.payment.api.service.PaymentDetailV2Api
 */

public class PaymentDetailResponseV2 extends PaymentBaseResponse<PaymentDetailResponseV2> implements Parcelable {

    @SerializedName("cdn")
    private String cdn;

    @SerializedName("iu")
    private String imageUrl;

    @SerializedName("giu")
    private String groupImageUrl;

    @SerializedName("mg")
    private PaymentModeGroup paymentGroup;

    @SerializedName("mgd")
    private ArrayList<PaymentModeGroup> paymentModesGroups;

    /**
     * Lazily filled by getPaymentModeGroup and left out of the parcel.
     */
    private ArrayList<PaymentModeGroup> allPaymentGroup;

    public String getCdn() {
        return cdn;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getGroupImageUrl() {
        return groupImageUrl;
    }

    /**
     * Builds the list once: the main group first, then the extra groups in their order, skipping
     * either part when it is null. A main group plus two extra groups gives three entries with the
     * main group at index 0. If both parts are null the result is an empty list, not null. Later
     * calls return the same list object, so a caller's changes to it persist.
     */
    public ArrayList<PaymentModeGroup> getPaymentModeGroup() {
        if (allPaymentGroup == null) {
            allPaymentGroup = new ArrayList<>();
            if (paymentGroup != null) allPaymentGroup.add(paymentGroup);
            if (paymentModesGroups != null) allPaymentGroup.addAll(paymentModesGroups);
        }
        return allPaymentGroup;
    }

    protected PaymentDetailResponseV2(Parcel in) {
        cdn = in.readString();
        imageUrl = in.readString();
        groupImageUrl = in.readString();
        paymentGroup = in.readParcelable(PaymentModeGroup.class.getClassLoader());
        paymentModesGroups = in.createTypedArrayList(PaymentModeGroup.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cdn);
        dest.writeString(imageUrl);
        dest.writeString(groupImageUrl);
        dest.writeParcelable(paymentGroup, flags);
        dest.writeTypedList(paymentModesGroups);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentDetailResponseV2> CREATOR = new Creator<PaymentDetailResponseV2>() {
        @Override
        public PaymentDetailResponseV2 createFromParcel(Parcel in) {
            return new PaymentDetailResponseV2(in);
        }

        @Override
        public PaymentDetailResponseV2[] newArray(int size) {
            return new PaymentDetailResponseV2[size];
        }
    };

    @Override
    public boolean isValid(String authToken, boolean isOtpVerified) {
        return true;
    }
}
