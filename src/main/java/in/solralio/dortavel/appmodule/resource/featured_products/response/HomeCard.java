/*
 * Models one home screen card parsed by Gson from short keys: four message lines, an action, sub
 * cards, an image name, a button, a title, a card type and display type, product detail lines, an
 * HTML URL and a tracking event name. Cards can also be built on the device through the
 * constructors and setters. Every Gson field travels through a Parcel in one fixed order that
 * writeToParcel and the Parcel constructor share. The transient cdnUrl and diagnose are skipped by
 * Gson and by the parcel, so they are lost when a card is unparceled. The nested CardButton pairs
 * a type with a label and parcels itself the same way.
 */
package in.solralio.dortavel.appmodule.resource.featured_products.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.common.api.AMBaseResponse;

import java.util.List;

public class HomeCard extends AMBaseResponse implements Parcelable {

    /**
     * Values for cardType; a card from JSON without ct keeps 0, which equals CARD_TYPE_MAIN.
     */
    public static final int CARD_TYPE_MAIN = 0;

    public static final int CARD_TYPE_SEARCH = 1;

    @SerializedName("ci")
    private String cardId;

    @SerializedName("l1")
    private String messageLine1;

    @SerializedName("l2")
    private String messageLine2;

    @SerializedName("l3")
    private String messageLine3;

    @SerializedName("l4")
    private String messageLine4;

    @SerializedName("a")
    private ActionResponse actionResponse;

    @SerializedName("sc")
    private List<SubCard> subCards;

    @SerializedName("in")
    private String imageName;

    @SerializedName("hcb")
    private CardButton button;

    @SerializedName("hct")
    private String title;

    @SerializedName("ct")
    private int cardType;

    @SerializedName("cdt")
    private int cardDisplayType;

    @SerializedName("pdl")
    private List<String> productDetailList;

    @SerializedName("hurl")
    private String htmlUrl;

    /**
     * Package-private, unlike the other fields, so classes in this package can read or set it
     * directly.
     */
    @SerializedName("ten")
    String trackingEventName;

    /**
     * transient keeps both fields out of Gson parsing, and writeToParcel writes neither, so they
     * hold only what setCdnUrl and setDiagnose set on this instance.
     */
    private transient String cdnUrl;
    private transient boolean diagnose;

    /**
     * Sets only the type; every other field stays null or 0 until a setter runs.
     */
    public HomeCard(int pCardType) {
        cardType = pCardType;
    }

    /**
     * A card built on the device (the current-device card); its fields are set one by one.
     */
    public HomeCard() {
    }

    protected HomeCard(Parcel in) {
        cardId = in.readString();
        messageLine1 = in.readString();
        messageLine2 = in.readString();
        messageLine3 = in.readString();
        messageLine4 = in.readString();
        // Nested parcelables need a class loader to find their CREATOR; a null written by
        // writeParcelable reads back as null.
        actionResponse = in.readParcelable(ActionResponse.class.getClassLoader());
        // Returns null when a null list was written, so getSubCards can still return null after
        // unparceling.
        subCards = in.createTypedArrayList(SubCard.CREATOR);
        imageName = in.readString();
        button = in.readParcelable(CardButton.class.getClassLoader());
        // productDetailList is read before cardType because writeToParcel writes it first; follow
        // writeToParcel here, not the order of the field declarations.
        productDetailList = in.createStringArrayList();
        cardType = in.readInt();
        cardDisplayType = in.readInt();
        title = in.readString();
        htmlUrl = in.readString();
        trackingEventName = in.readString();
    }

    public static final Creator<HomeCard> CREATOR = new Creator<HomeCard>() {
        @Override
        public HomeCard createFromParcel(Parcel in) {
            return new HomeCard(in);
        }

        @Override
        public HomeCard[] newArray(int size) {
            return new HomeCard[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write must match the read at the same position in the Parcel constructor; a
        // mismatch shifts every later field.
        dest.writeString(cardId);
        dest.writeString(messageLine1);
        dest.writeString(messageLine2);
        dest.writeString(messageLine3);
        dest.writeString(messageLine4);
        dest.writeParcelable(actionResponse, flags);
        // Calls SubCard.writeToParcel on each item, and createTypedArrayList with SubCard.CREATOR
        // reverses this.
        dest.writeTypedList(subCards);
        dest.writeString(imageName);
        dest.writeParcelable(button, flags);
        dest.writeStringList(productDetailList);
        dest.writeInt(cardType);
        dest.writeInt(cardDisplayType);
        dest.writeString(title);
        dest.writeString(htmlUrl);
        dest.writeString(trackingEventName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCardId() {
        return cardId;
    }

    public String getMessageLine1() {
        return messageLine1;
    }

    public String getMessageLine2() {
        return messageLine2;
    }

    public String getMessageLine3() {
        return messageLine3;
    }

    public String getMessageLine4() {
        return messageLine4;
    }

    public ActionResponse getActionResponse() {
        return actionResponse;
    }

    public List<SubCard> getSubCards() {
        return subCards;
    }

    public String getImageName() {
        return imageName;
    }

    public CardButton getButton() {
        return button;
    }

    public String getTitle() {
        return title;
    }

    public int getCardType() {
        return cardType;
    }

    public int getCardDisplayType() {
        return cardDisplayType;
    }

    public List<String> getProductDetailList() {
        return productDetailList;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public String getTrackingEventName() {
        return trackingEventName;
    }

    public void setMessageLine1(String messageLine1) {
        this.messageLine1 = messageLine1;
    }

    public void setMessageLine2(String messageLine2) {
        this.messageLine2 = messageLine2;
    }

    public void setMessageLine3(String messageLine3) {
        this.messageLine3 = messageLine3;
    }

    public void setMessageLine4(String messageLine4) {
        this.messageLine4 = messageLine4;
    }

    public void setActionResponse(ActionResponse actionResponse) {
        this.actionResponse = actionResponse;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setButton(CardButton button) {
        this.button = button;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCardDisplayType(int cardDisplayType) {
        this.cardDisplayType = cardDisplayType;
    }

    public void setTrackingEventName(String trackingEventName) {
        this.trackingEventName = trackingEventName;
    }

    /**
     * CDN base of this card's image, when it differs from the response's (the current-device
     * card's image comes from the product search).
     */
    public void setCdnUrl(String cdnUrl) {
        this.cdnUrl = cdnUrl;
    }

    /** Marks the card built from this device's diagnosis. */
    public void setDiagnose(boolean diagnose) {
        this.diagnose = diagnose;
    }

    /**
     * Accepts every card whatever the token or login state.
     */
    @Override
    public boolean isValid(String pAuthToken, boolean isForcedLoggedIn) {
        return true;
    }

    /**
     * Button under hcb: an int type (bt) and a label (bl), with no setters after construction.
     */
    public static class CardButton implements Parcelable {

        @SerializedName("bt")
        private int buttonType;

        @SerializedName("bl")
        private String buttonLabel;

        public CardButton(int buttonType, String buttonLabel) {
            this.buttonType = buttonType;
            this.buttonLabel = buttonLabel;
        }

        protected CardButton(Parcel in) {
            buttonType = in.readInt();
            buttonLabel = in.readString();
        }

        public int getButtonType() {
            return buttonType;
        }

        public String getButtonLabel() {
            return buttonLabel;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written as the int and then the string, the order the Parcel constructor reads back.
            dest.writeInt(buttonType);
            dest.writeString(buttonLabel);
        }

        public static final Creator<CardButton> CREATOR = new Creator<CardButton>() {
            @Override
            public CardButton createFromParcel(Parcel in) {
                return new CardButton(in);
            }

            @Override
            public CardButton[] newArray(int size) {
                return new CardButton[size];
            }
        };
    }
}
