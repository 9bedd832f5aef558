/*
 * Carries the order id for an invoice download, serialized as oid. isValid accepts every instance,
 * even one with a null or empty id.
 */
package in.solralio.dortavel.user_module.resource.order_detail.request;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseRequest;

public class DownloadInvoiceRequest extends UMBaseRequest {
    @SerializedName("oid")
    private String orderId;

    public DownloadInvoiceRequest(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    @Override
    public boolean isValid(String token) {
        return true;
    }
}
