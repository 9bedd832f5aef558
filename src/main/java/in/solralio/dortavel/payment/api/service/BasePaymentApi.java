package in.solralio.dortavel.payment.api.service;

import in.solralio.dortavel.common.api.BaseApiClient;
import in.solralio.dortavel.payment.api.request.PaymentBaseRequest;
import in.solralio.dortavel.payment.api.response.PaymentBaseResponse;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;

import java.util.HashMap;
import java.util.Map;

/**
 * A base api wrapper for payment api calls that sends the X-USER-AUTH header.
 *
 * @param <U> is a class for retrofit service specific to this api call
 * @param <T> is a class for a request for this api call
 * @param <L> is a class for a response for this api call
 * @see in.solralio.dortavel.payment.api.service.BankDetailApi
 * @see in.solralio.dortavel.payment.api.service.ChangeOrderPaymentModeApi
 * @see in.solralio.dortavel.payment.api.service.PaymentAddAccountApi
 * @see in.solralio.dortavel.payment.api.service.PaymentOtpOnCallApi
 */
public abstract class BasePaymentApi<U, T extends PaymentBaseRequest, L extends PaymentBaseResponse<L>> extends BaseApiClient<U, T, L> {

    /**
     * Returns a header map holding only the X-USER-AUTH token when the user has a non-blank auth token,
     * otherwise the default headers.
     *
     * @return A {@link Map} of header key value pairs for the network request.
     */
    @Override
    public Map<String, String> getGson() {
        // The signed-in user's token is read again on every call, so it decides the headers for
        // each request.
        String authToken = SignInManager.getAuthToken();
        Map<String, String> gson;
        // A null, empty or whitespace-only token falls back to the default headers. A real token
        // replaces them entirely, so no default header is kept alongside X-USER-AUTH.
        if (authToken != null && !authToken.trim().isEmpty()) {
            gson = new HashMap<>();
            gson.put("X-USER-AUTH", authToken);
        } else {
            gson = super.getGson();
        }
        return gson;
    }
}
