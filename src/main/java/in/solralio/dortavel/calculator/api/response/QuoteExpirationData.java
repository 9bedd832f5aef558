/*
 * Tells the app whether a quote has expired and what to show if it has: a title, a message, a
 * button label and an action for that button. Gson fills the fields from the keys in the sample
 * JSON inside the class. The Parcelable methods carry all five values, with the action written as
 * a nested Parcelable.
 */
package in.solralio.dortavel.calculator.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.resource.featured_products.response.ActionResponse;

public class QuoteExpirationData extends CalcBaseResponse<QuoteExpirationData> implements Parcelable{

    /*{
    "ie":1,
    "et":"This quote has expired!",
    "em":"This e-quote has passed the one month validity. Do not\nworry as the repair action remains valid for next 3 months",
    "ebt":"Get Latest E-Quote",
    "_a":{"a":157,"episodic":false,"d":{"rsid":110,"id":"wn-find-a-store","rtype":"page-screen"},"sdata":{"searchCriteria":"searchActionId=wn-find-a-store"}}
    }*/

    @SerializedName ("ie")
    private int isExpired;

    @SerializedName ("et")
    private String expireTitle;

    @SerializedName ("em")
    private String expireMessage;

    @SerializedName ("ebt")
    private String expireButtonText;

    /**
     * Gson builds this ActionResponse from the nested object under "_a".
     */
    @SerializedName ("_a")
    private ActionResponse action;

    /**
     * Only the value 1 counts as expired; 0, a missing key (left at 0) or any other number, such
     * as 2, returns false.
     */
    public boolean isExpired() {
        return isExpired==1;
    }

    public String getExpireTitle() {
        return expireTitle;
    }

    public String getExpireMessage() {
        return expireMessage;
    }

    public String getExpireButtonText() {
        return expireButtonText;
    }

    public ActionResponse getAction() {
        return action;
    }

    /**
     * Returns the CREATOR field below, which is assigned during class initialization, before any
     * outside call can reach this method.
     */
    public static Parcelable.Creator<QuoteExpirationData> getCREATOR() {
        return CREATOR;
    }

    /**
     * Reads an int, three strings and then the action, matching the order in writeToParcel;
     * ActionResponse's class loader is passed so the nested object's class can be found when the
     * parcel is read.
     */
    protected QuoteExpirationData(Parcel in) {
        this.isExpired = in.readInt();
        this.expireTitle = in.readString();
        this.expireMessage = in.readString();
        this.expireButtonText = in.readString();
        this.action = in.readParcelable(ActionResponse.class.getClassLoader());
    }

    public static final Parcelable.Creator<QuoteExpirationData> CREATOR = new Parcelable.Creator<QuoteExpirationData>() {
        @Override
        public QuoteExpirationData createFromParcel(Parcel source) {
            return new QuoteExpirationData(source);
        }

        @Override
        public QuoteExpirationData[] newArray(int size) {
            return new QuoteExpirationData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isExpired);
        dest.writeString(expireTitle);
        dest.writeString(expireMessage);
        dest.writeString(expireButtonText);
        dest.writeParcelable(action, flags);
    }

    @Override
    public boolean isValid(String validateLabel, boolean checkForPartial) {
        return true;
    }

}
