/*
 * Holds an exchange offer: an id, an integer amount, a message, a CDN base, an image URI and an
 * image name, filled by Gson from short keys and read through getters. The same six fields
 * round-trip through a Parcel in one fixed order, which writeToParcel and the Parcel constructor
 * both follow.
 */
package in.solralio.dortavel.appmodule.resource.featured_products.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.common.api.AMBaseResponse;

public class ExchangeResponse extends AMBaseResponse implements Parcelable {

    //this is exchange data response
    @SerializedName("ei")
    private String exchangeId;

    @SerializedName("ea")
    private int exchangeAmount;

    @SerializedName("em")
    private String exchangeMessage;

    /**
     * cdn and iu are protected while the other fields are private, so subclasses can set these two
     * directly.
     */
    @SerializedName("cdn")
    protected String contentDeliveryNetwork;

    @SerializedName("iu")
    protected String imageUri;

    @SerializedName("in")
    private String imageName;

    /**
     * Public no-arg constructor that Gson can use, so fields missing from the JSON keep Java
     * defaults, such as 0 for the amount.
     */
    public ExchangeResponse() {
    }

    public String getExchangeId() {
        return exchangeId;
    }

    public int getExchangeAmount() {
        return exchangeAmount;
    }

    public String getExchangeMessage() {
        return exchangeMessage;
    }

    public String getContentDeliveryNetwork() {
        return contentDeliveryNetwork;
    }

    public String getImageUri() {
        return imageUri;
    }

    public String getImageName() {
        return imageName;
    }

    protected ExchangeResponse(Parcel in) {
        exchangeId = in.readString();
        // Reads in write order: id, amount, message, CDN, image URI, image name. A new field must
        // go at the same position here and in writeToParcel, or every later value shifts.
        exchangeAmount = in.readInt();
        exchangeMessage = in.readString();
        contentDeliveryNetwork = in.readString();
        imageUri = in.readString();
        imageName = in.readString();
    }

    public static final Creator<ExchangeResponse> CREATOR = new Creator<ExchangeResponse>() {
        @Override
        public ExchangeResponse createFromParcel(Parcel in) {
            return new ExchangeResponse(in);
        }

        @Override
        public ExchangeResponse[] newArray(int size) {
            return new ExchangeResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(exchangeId);
        dest.writeInt(exchangeAmount);
        dest.writeString(exchangeMessage);
        dest.writeString(contentDeliveryNetwork);
        dest.writeString(imageUri);
        dest.writeString(imageName);
    }

    @Override
    public boolean isValid(String pAuthToken, boolean isForcedLoggedIn) {
        return true;
    }
}
