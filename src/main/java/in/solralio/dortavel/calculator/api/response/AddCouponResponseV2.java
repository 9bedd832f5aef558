/*
 * Carries the server's answer to applying a coupon: the coupon's price, code and transaction id,
 * plus a heading and three separate message lines. Gson reads each one from a short JSON key, and
 * getters are the only way to read them.
 */
package in.solralio.dortavel.calculator.api.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseResponse;

public class AddCouponResponseV2 extends UMBaseResponse<AddCouponResponseV2> {
    @SerializedName("cp")
    private int couponPrice;

    @SerializedName("co")
    private String couponCode;

    @SerializedName("ctId")
    private String couponTransactionId;

    @SerializedName("hl")
    private String title;

    @SerializedName("l1")
    private String msgLine1;

    @SerializedName("l2")
    private String msgLine2;

    @SerializedName("l3")
    private String msgLine3;

    public int getCouponPrice() {
        return couponPrice;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponTransactionId() {
        return couponTransactionId;
    }

    public String getTitle() {
        return title;
    }

    public String getMsgLine1() {
        return msgLine1;
    }

    public String getMsgLine2() {
        return msgLine2;
    }

    public String getMsgLine3() {
        return msgLine3;
    }

    /**
     * Every instance passes, whatever label or partial flag is given, so none of the fields above
     * has to be present.
     */
    @Override
    public boolean isValid(String validateLabel, boolean checkForPartial) {
        return true;
    }
}
