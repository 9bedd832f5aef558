/*
 * Carries the order id and service type that OrderCancelApi sends as query values when fetching
 * cancel reasons. isValid accepts the request only when the order id is neither null nor empty,
 * and the token argument is not looked at.
 */
package in.solralio.dortavel.user_module.resource.order_detail.request;

import android.text.TextUtils;

import in.solralio.dortavel.user_module.common.UMBaseRequest;

public class OrderCancelRequest extends UMBaseRequest {
    private String orderId;
    private int serviceType;

    public OrderCancelRequest(String orderId, int serviceType) {
        this.orderId = orderId;
        this.serviceType = serviceType;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getServiceType() {
        return serviceType;
    }

    @Override
    public boolean isValid(String authToken) {
        return !TextUtils.isEmpty(orderId);
    }
}
