/*
 * Holds one card of a profile screen. A header and body title, two text lines, footer text, a
 * header action and a footer action are parsed by Gson from short JSON keys, and the card travels
 * between components as a Parcelable. Nested ActionResponse and PaymentExtraInfo objects are
 * written and read as Parcelables, so both types must stay Parcelable. The Parcel constructor and
 * writeToParcel share one fixed field order. accountSummary is parceled, but no getter here
 * exposes it.
 */
package in.solralio.dortavel.user_module.profile.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.resource.featured_products.response.ActionResponse;
import in.solralio.dortavel.payment.api.response.PaymentExtraInfo;

public class ProfileCard implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("ht")
    private String headerTitle;

    @SerializedName("bt")
    private String bodyTitle;

    @SerializedName("ha")
    private ActionResponse headerAction;

    @SerializedName("l1")
    private String line1;

    @SerializedName("l2")
    private String line2;

    @SerializedName("ft")
    private String footerText;

    @SerializedName("fa")
    private ActionResponse footerAction;

    @SerializedName("asu")
    private PaymentExtraInfo accountSummary;

    public int getId() {
        return id;
    }

    public String getHeaderTitle() {
        return headerTitle;
    }

    public String getBodyTitle() {
        return bodyTitle;
    }

    public ActionResponse getHeaderAction() {
        return headerAction;
    }

    public String getLine1() {
        return line1;
    }

    public String getLine2() {
        return line2;
    }

    public String getFooterText() {
        return footerText;
    }

    public ActionResponse getFooterAction() {
        return footerAction;
    }

    /**
     * Mirrors writeToParcel step by step: int id, two strings, header action, three strings,
     * footer action, then account summary. Reordering either side shifts every later value into
     * the wrong field.
     */
    protected ProfileCard(Parcel in) {
        this.id = in.readInt();
        this.headerTitle = in.readString();
        this.bodyTitle = in.readString();
        // The class loader of the nested type is passed so the Parcel can find its CREATOR.
        // writeParcelable records a null marker for a missing action, and readParcelable then
        // returns null.
        this.headerAction = in.readParcelable(ActionResponse.class.getClassLoader());
        this.line1 = in.readString();
        this.line2 = in.readString();
        this.footerText = in.readString();
        this.footerAction = in.readParcelable(ActionResponse.class.getClassLoader());
        this.accountSummary = in.readParcelable(PaymentExtraInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.headerTitle);
        dest.writeString(this.bodyTitle);
        // flags are passed through to the nested Parcelables so that they see the same write
        // context as the card.
        dest.writeParcelable(this.headerAction, flags);
        dest.writeString(this.line1);
        dest.writeString(this.line2);
        dest.writeString(this.footerText);
        dest.writeParcelable(this.footerAction, flags);
        dest.writeParcelable(this.accountSummary, flags);
    }

    /**
     * Required by the Parcelable contract to rebuild cards, including when a whole list is read
     * with createTypedArrayList.
     */
    public static final Creator<ProfileCard> CREATOR = new Creator<ProfileCard>() {
        @Override
        public ProfileCard createFromParcel(Parcel source) {
            return new ProfileCard(source);
        }

        @Override
        public ProfileCard[] newArray(int size) {
            return new ProfileCard[size];
        }
    };
}
