/*
 * Builds the request headers for user-module API calls. When a sign-in token exists it is sent
 * alone under X-USER-AUTH; otherwise the parent's headers are used.
 */
package in.solralio.dortavel.user_module.common;

import in.solralio.dortavel.common.api.BaseApiClient;
import in.solralio.dortavel.common.api.BaseRequest;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;

import java.util.HashMap;
import java.util.Map;

public abstract class UMBaseApiCall<U, T extends BaseRequest, L extends UMBaseResponse<L>> extends BaseApiClient<U, T, L> {
	@Override
	public Map<String, String> getGson() {
		String token = SignInManager.getAuthToken();
		Map<String, String> headers;
		// A null, empty or whitespace-only token counts as signed out.
		if (token == null || token.trim().isEmpty()) {
			headers = super.getGson();
		} else {
			headers = new HashMap<>();
			headers.put("X-USER-AUTH", token);
		}

		return headers;
	}
}
