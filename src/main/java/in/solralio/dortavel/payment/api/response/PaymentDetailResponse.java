/*
 * Holds the payment detail returned by the version 1 payment detail calls: a CDN string, an image
 * URL and a list of payment modes, mapped by Gson from the keys "cdn", "iu" and "mds". It is
 * Parcelable, writing the two strings and then the typed list, and reading them back in that
 * order, with each mode rebuilt through PaymentAddAccountResponse2.CREATOR. isValid accepts every
 * instance.
 */
package in.solralio.dortavel.payment.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A response that contains the available payment modes along with the cdn and image url.
 *
 * @see in.solralio.dortavel.payment.api.service.PaymentDetailApi
 */

public class PaymentDetailResponse extends PaymentBaseResponse<PaymentDetailResponse> implements Parcelable {

    @SerializedName("cdn")
    private String cdn;

    @SerializedName("iu")
    private String imageUrl;

    @SerializedName("mds")
    private ArrayList<PaymentAddAccountResponse2> paymentModes;

    public String getCdn() {
        return cdn;
    }

    public void setCdn(String cdn) {
        this.cdn = cdn;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public ArrayList<PaymentAddAccountResponse2> getPaymentModes() {
        return paymentModes;
    }

    public void setPaymentModes(ArrayList<PaymentAddAccountResponse2> paymentModes) {
        this.paymentModes = paymentModes;
    }

    @Override
    public boolean isValid(String authToken, boolean isOtpVerified) {
        return true;
    }

    protected PaymentDetailResponse(Parcel in) {
        cdn = in.readString();
        imageUrl = in.readString();
        // A list written as null comes back as null rather than empty, so callers of
        // getPaymentModes must handle both.
        paymentModes = in.createTypedArrayList(PaymentAddAccountResponse2.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cdn);
        dest.writeString(imageUrl);
        // Must stay in step with the Parcel constructor; writeTypedList records the list size
        // first, then each element's own parcel data.
        dest.writeTypedList(paymentModes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PaymentDetailResponse> CREATOR = new Creator<PaymentDetailResponse>() {
        @Override
        public PaymentDetailResponse createFromParcel(Parcel in) {
            return new PaymentDetailResponse(in);
        }

        @Override
        public PaymentDetailResponse[] newArray(int size) {
            return new PaymentDetailResponse[size];
        }
    };
}
