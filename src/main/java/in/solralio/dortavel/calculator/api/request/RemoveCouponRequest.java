/*
 * Holds the transaction id that RemoveCouponApi sends to remove a coupon; it counts as valid only
 * when that id is non-empty.
 */
package in.solralio.dortavel.calculator.api.request;

import android.text.TextUtils;

public class RemoveCouponRequest extends CalcBaseRequest {
    private String mTransactionId;

    public RemoveCouponRequest(String transaction_id) {
        mTransactionId = transaction_id;
    }

    public String getTransactionId() {
        return mTransactionId;
    }

    @Override
    public boolean isValid(String token) {
        return !TextUtils.isEmpty(mTransactionId);
    }
}
