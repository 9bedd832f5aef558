/*
 * Holds the result of saving a new payment mode on an order: Gson reads a message from key "m" and
 * an integer success value from key "_s", and isValid accepts any instance.
 */
package in.solralio.dortavel.payment.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * The response when an order's payment method is updated.
 *
 * @see in.solralio.dortavel.payment.api.service.ChangeOrderPaymentModeApi
 */
public class ChangeOrderPaymentModeResponse extends PaymentBaseResponse<ChangeOrderPaymentModeResponse> {

    @SerializedName("m")
    private String message;

    @SerializedName("_s")
    private int success;

    public int getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public boolean isValid(String authToken, boolean isOtpVerified) {
        return true;
    }
}
