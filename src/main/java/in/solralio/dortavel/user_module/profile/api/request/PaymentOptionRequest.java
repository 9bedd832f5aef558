/*
 * Payment-option request that accepts any auth token, even null.
 */
package in.solralio.dortavel.user_module.profile.api.request;

public class PaymentOptionRequest extends ProfileBaseRequest {
    @Override
    public boolean isValid(String authToken) {
        return true;
    }
}
