/*
 * Holds the quote id and coupon code that AddCouponApi sends when applying a coupon.
 */
package in.solralio.dortavel.calculator.api.request;

import android.text.TextUtils;

import in.solralio.dortavel.user_module.common.UMBaseRequest;

public class AddCouponRequest extends UMBaseRequest {
    private String mQuoteId;
    private String mCouponCode;

    public AddCouponRequest(String quoteId, String couponCode) {
        mQuoteId = quoteId;
        mCouponCode = couponCode;
    }

    public String getQuoteId() {
        return mQuoteId;
    }

    public String getCouponCode() {
        return mCouponCode;
    }

    @Override
    public boolean isValid(String authToken) {
        // Valid only when both values are non-empty; the authToken argument is not consulted here.
        return !TextUtils.isEmpty(mQuoteId) && !TextUtils.isEmpty(mCouponCode);
    }
}
