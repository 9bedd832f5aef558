/*
 * Holds the order id and multi-accept value that OrderConfirmApi sends; validity needs an order id
 * that is neither null nor empty.
 */
package in.solralio.dortavel.user_module.resource.order_detail.request;

import android.text.TextUtils;

import in.solralio.dortavel.user_module.common.UMBaseRequest;

public class OrderConfirmRequest extends UMBaseRequest {

    private String orderId;
    private int multiAccept;

    public OrderConfirmRequest(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    @Override
    public boolean isValid(String token) {
        return !TextUtils.isEmpty(orderId);
    }

    /**
     * Returns an int, not a boolean, which is sent as the ima query value.
     */
    public int isMultiAccept() {
        return multiAccept;
    }
}
