/*
 * Holds the order id for a help request and is valid only when TextUtils.isEmpty finds that id
 * neither null nor empty.
 */
package in.solralio.dortavel.user_module.resource.order_detail.request;

import android.text.TextUtils;

import in.solralio.dortavel.user_module.common.UMBaseRequest;

public class NeedHelpRequest extends UMBaseRequest {
    private String orderId;
    public NeedHelpRequest(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    @Override
    public boolean isValid(String token) {
        return !TextUtils.isEmpty(orderId);
    }
}
