package in.solralio.dortavel.payment.api.request;

/**
 * Saves the payout account chosen for an order.
 */
public class ChangeOrderPaymentModeRequest extends PaymentBaseRequest {

    private final String orderId;
    private final String paymentId;

    public ChangeOrderPaymentModeRequest(String orderId, String paymentId) {
        this.orderId = orderId;
        this.paymentId = paymentId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPaymentId() {
        return paymentId;
    }

    @Override
    public boolean isValid(String token) {
        return true;
    }
}
