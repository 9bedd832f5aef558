/*
 * Carries the quote amount, postal code and product line id for an offered-modes lookup; Gson
 * writes them under the short keys qa, pc and plid, and no setters exist, so values are fixed at
 * construction.
 */
package in.solralio.dortavel.payment.api.request;

import com.google.gson.annotations.SerializedName;

public class OfferedPaymentModesRequest extends PaymentBaseRequest {
    @SerializedName("qa")
    private int quoteAmount;

    @SerializedName("pc")
    private String postalCode;

    @SerializedName("plid")
    private int productLineId;

    public OfferedPaymentModesRequest(int quoteAmount, String postalCode, int productLineId) {
        this.quoteAmount = quoteAmount;
        this.postalCode = postalCode;
        this.productLineId = productLineId;
    }

    public int getQuoteAmount() {
        return quoteAmount;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public int getProductLineId() {
        return productLineId;
    }

    @Override
    public boolean isValid(String serviceName) {
        // Every instance passes, so a zero amount, a negative product line id or a null postal
        // code is still sent.
        return true;
    }
}
