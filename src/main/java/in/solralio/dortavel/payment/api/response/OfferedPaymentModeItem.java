/*
 * Gson-mapped entry for one offered payment mode, holding its group and mode ids, image name,
 * title, amount and offer text under short JSON keys; it is read-only after parsing.
 */
package in.solralio.dortavel.payment.api.response;

import com.google.gson.annotations.SerializedName;

public class OfferedPaymentModeItem extends PaymentBaseResponse {

    @SerializedName("gid")
    private int modeGroupId;

    @SerializedName("id")
    private int modeId;

    @SerializedName("in")
    private String imageName;

    /**
     * mode  name
     */

    @SerializedName("_t")
    private String title;

    /**
     * amount payed
     */

    @SerializedName("am")
    private int amount;

    /**
     * offer text
     */

    @SerializedName("ot")
    private String offerText;


    public int getModeGroupId() {
        return modeGroupId;
    }

    public int getModeId() {
        return modeId;
    }

    public String getImageName() {
        return imageName;
    }

    public String getTitle() {
        return title;
    }

    public int getAmount() {
        return amount;
    }

    public String getOfferText() {
        return offerText;
    }

    /**
     * No field is checked, so an entry with missing keys still passes with zero ids and null
     * strings.
     */
    @Override
    public boolean isValid(String tag, boolean isDortavel) {
        return true;
    }
}
