/*
 * Carries the order id, service request type and new-order flag for OrderDetailApi. The flag
 * starts at 0 and changes only through setIsNewOrder, so callers must set it before the call is
 * built. isValid returns true for every request, whatever the order id or token.
 */
package in.solralio.dortavel.user_module.resource.order_detail.request;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseRequest;

public class OrderDetailRequest extends UMBaseRequest {

    @SerializedName("oid")
    private String orderId;
    private int serviceType;
    private int isNewOrder;

    public OrderDetailRequest(String orderId, int serviceType) {
        this.orderId = orderId;
        this.serviceType = serviceType;
    }

    public String getOrderId() {
        return orderId;
    }

    @Override
    public int getServiceRequestType() {
        return serviceType;
    }

    public int getIsNewOrder() {
        return isNewOrder;
    }

    public void setIsNewOrder(int isNew) {
        this.isNewOrder = isNew;
    }

    @Override
    public boolean isValid(String authToken) {
        return true;
    }

}
