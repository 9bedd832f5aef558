package in.solralio.dortavel.payment.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * The response for the bank detail request from an IFSC code.
 *
 * @see in.solralio.dortavel.payment.api.service.BankDetailApi
 */
public class BankDetailResponse extends PaymentBaseResponse<BankDetailResponse> {
    public static final int SUCCESS = (200);

    @SerializedName("bn")
    private String bankName;

    public String getBankName() {
        return bankName;
    }

    /**
     * Accepts every reply, so a missing "bn" leaves getBankName returning null.
     */
    @Override
    public boolean isValid(String authToken, boolean isOtpVerified) {
        return true;
    }
}
