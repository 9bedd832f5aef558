/*
 * Gives the calculator API classes their base URL, auth URL and auth service name from Android
 * string resources, the service name "customer", an auth requirement and a set of extra headers.
 */
package in.solralio.dortavel.calculator.api.service;

import com.solralio.dortavel.R;

import in.solralio.dortavel.calculator.api.response.CalcBaseResponse;
import in.solralio.dortavel.common.api.BaseApi;
import in.solralio.dortavel.common.api.BaseRequest;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;

import java.util.HashMap;
import java.util.Map;

public abstract class CalcBaseApi<U, T extends BaseRequest, L extends CalcBaseResponse<L>> extends BaseApi<U, T, L> {

  @Override
  protected String getBaseUrl() {
    return getContext().getString(R.string.base_auth_url);
  }

  @Override
  protected String getAuthPath() {
    return getContext().getString(R.string.end_auth_url);
  }

  @Override
  protected String getAuthServiceName() {
    return getContext().getString(R.string.auth_api_url);
  }

  // Extra headers sent with every calculator request; the user auth header only when signed in.
  @Override
  public Map<String, String> getExtraHeaders() {
    // A new map is built on each call, so the token is read fresh from SignInManager every time
    // and no two callers share a map.
    Map<String, String> headers = new HashMap<>();
    headers.put("X-APP-INSTALLER", "exampleapp");

    String authToken = SignInManager.getAuthToken();
    // A null, empty or whitespace-only token such as "  " leaves X-User-Auth out, and only
    // X-APP-INSTALLER is sent.
    if (authToken != null && !authToken.trim().isEmpty()) {
      headers.put("X-User-Auth", authToken);
    }
    return headers;
  }

  @Override
  protected String getServiceName() {
    return "customer";
  }

  @Override
  protected boolean requiresAuth() {
    return true;
  }
}
