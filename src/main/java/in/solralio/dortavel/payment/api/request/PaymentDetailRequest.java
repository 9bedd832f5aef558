/*
 * Carries the product line id, quote amount and pin code that the payment detail calls send as
 * query parameters; only the quote amount is set at construction, so the id stays 0 and the pin
 * code null until set.
 */
package in.solralio.dortavel.payment.api.request;

/**
 * A request for payment detail.
 *
 * @see PaymentBaseRequest
 */
public class PaymentDetailRequest extends PaymentBaseRequest {
    private int productLineId;
    private int quoteAmount;
    private String pinCode;

    public PaymentDetailRequest(int quoteAmount) {
        this.quoteAmount = quoteAmount;
    }

    public int getProductLineId() {
        return productLineId;
    }

    public int getQuoteAmount() {
        return quoteAmount;
    }

    public void setProductLineId(int productLineId) {
        this.productLineId = productLineId;
    }

    public void setQuoteAmount(int quoteAmount) {
        this.quoteAmount = quoteAmount;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    @Override
    public boolean isValid(String authToken) {
        // Accepts every request, whatever its field values.
        return true;
    }
}
