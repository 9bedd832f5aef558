/*
 * Carries the order id and service type that OrderRescheduleInfoApi sends as query values. isValid
 * passes only when the order id is non-null and non-empty, and it ignores the token argument, so
 * an id of "" is rejected.
 */
package in.solralio.dortavel.user_module.resource.order_detail.request;

import android.text.TextUtils;

import in.solralio.dortavel.user_module.common.UMBaseRequest;

public class OrderRescheduleInfoRequest extends UMBaseRequest {
    private String orderId;
    private int serviceType;

    public OrderRescheduleInfoRequest(String orderId, int serviceType) {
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
