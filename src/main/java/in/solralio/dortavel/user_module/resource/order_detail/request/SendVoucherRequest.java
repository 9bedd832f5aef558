/*
 * Carries just the order id for SendVoucherApi. isValid rejects a null or empty id and does not
 * look at the token.
 */
package in.solralio.dortavel.user_module.resource.order_detail.request;

import android.text.TextUtils;

import in.solralio.dortavel.user_module.common.UMBaseRequest;

public class SendVoucherRequest extends UMBaseRequest {

    private String orderId;

    public SendVoucherRequest(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    @Override
    public boolean isValid(String authToken) {
        return !TextUtils.isEmpty(orderId);
    }
}
