/*
 * Holds a UPI id that Gson reads and writes under the key upiId rather than the field name.
 */
package in.solralio.dortavel.payment.api.request;

import com.google.gson.annotations.SerializedName;

public class PaymentVerifyUPIRequest extends PaymentBaseRequest {
    @SerializedName("upiId")
    private String upiID;

    public String getUpiID() {
        return upiID;
    }

    public void setUpiID(String upiID) {
        this.upiID = upiID;
    }

    @Override
    public boolean isValid(String serviceName) {
        // Rejects null and the empty string; whitespace such as a single space still counts as
        // valid.
        return upiID != null && !upiID.equalsIgnoreCase("");
    }
}
