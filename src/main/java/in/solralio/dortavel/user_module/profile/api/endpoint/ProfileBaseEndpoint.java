/*
 * Shared parent for profile endpoints that adds an execute entry point on top of the request
 * sending in CustomerRequest.
 */
package in.solralio.dortavel.user_module.profile.api.endpoint;

import in.solralio.api.client.callback.ApiCallback;
import in.solralio.api.client.callback.BaseApiCallback;
import in.solralio.dortavel.user_module.common.CustomerRequest;
import in.solralio.dortavel.user_module.profile.api.request.ProfileBaseRequest;
import in.solralio.dortavel.user_module.profile.api.response.ProfileBaseResponse;

/**
 * Base endpoint for profile requests.
 */
public abstract class ProfileBaseEndpoint<U, T extends ProfileBaseRequest, L extends ProfileBaseResponse<L>> extends CustomerRequest<U, T, L> {
    /**
     * The callback is cast to BaseApiCallback before it is handed to sendRequest. Any callback
     * passed in must therefore be a BaseApiCallback, or the cast throws ClassCastException.
     */
    public void execute(T request, final ApiCallback<L> callback) {
        sendRequest(request, (BaseApiCallback<L>) callback);
    }
}
