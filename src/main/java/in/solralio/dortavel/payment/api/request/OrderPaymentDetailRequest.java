package in.solralio.dortavel.payment.api.request;

import android.text.TextUtils;

/**
 * A request for payment detail with order id.
 *
 * @see PaymentBaseRequest
 */
public class OrderPaymentDetailRequest extends PaymentBaseRequest {
    private String orderId;


    public OrderPaymentDetailRequest(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * The auth token is ignored; only a null or empty order id makes the request invalid.
     */
    @Override
    public boolean isValid(String authToken) {
        return !TextUtils.isEmpty(orderId);
    }
}
