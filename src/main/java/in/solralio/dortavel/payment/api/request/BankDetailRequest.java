package in.solralio.dortavel.payment.api.request;

import com.google.gson.annotations.SerializedName;

/**
 * Looks up the bank branch of an IFSC code.
 */
public class BankDetailRequest extends PaymentBaseRequest {

    @SerializedName("ifsc")
    private final String ifscCode;

    public BankDetailRequest(String ifscCode) {
        this.ifscCode = ifscCode;
    }

    public String getIfscCode() {
        return ifscCode;
    }

    @Override
    public boolean isValid(String token) {
        return true;
    }
}
