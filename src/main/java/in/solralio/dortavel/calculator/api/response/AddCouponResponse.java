/*
 * Carries the reply to adding a coupon: a quoted price and a coupon transaction id, both filled by
 * Gson from short JSON keys.
 */
package in.solralio.dortavel.calculator.api.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseResponse;

/**
 * Add coupon response
 */
public class AddCouponResponse extends UMBaseResponse<AddCouponResponse> {

    @SerializedName("qp")
    private int mQuotePrice;

    @SerializedName("cti")
    private String couponTransactionId;

    public int getQuotePrice() {
        return mQuotePrice;
    }
    public String getCouponTransactionId(){
        return couponTransactionId;
    }

    /**
     * Accepts the reply only for a positive price, so a price of 0 fails, as does a missing key
     * that leaves the default 0.
     */
    @Override
    public boolean isValid(String type, boolean isEncrypted) {
        return mQuotePrice > 0;
    }

}
