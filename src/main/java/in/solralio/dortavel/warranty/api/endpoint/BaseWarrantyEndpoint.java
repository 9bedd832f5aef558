/*
 * Common base for the warranty endpoints. It limits their requests to WarrantyBaseRequest
 * subclasses, which share the warranty base URL, and overrides getGson to supply a header map
 * built from the signed-in user's token.
 */
package in.solralio.dortavel.warranty.api.endpoint;

import in.solralio.dortavel.common.api.BaseApiClient;
import in.solralio.dortavel.common.api.BaseResponse;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;
import in.solralio.dortavel.warranty.api.request.WarrantyBaseRequest;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseWarrantyEndpoint<U, T extends WarrantyBaseRequest, L extends BaseResponse<L>>
        extends BaseApiClient<U, T, L> {

    // Uses the signed-in user's token when there is one, else the default headers.
    @Override
    public Map<String, String> getGson() {
        String token = SignInManager.getAuthToken();
        // A token that is only whitespace, such as "  ", trims to empty and so falls back to the
        // default headers.
        if (token == null || token.trim().isEmpty()) {
            return super.getGson();
        }
        // The returned map holds only this one entry; nothing from the default map is merged in.
        Map<String,String> headers = new HashMap<>();
        headers.put("X-USER-AUTH", token);
        return headers;
    }
}
