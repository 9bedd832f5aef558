/*
 * Abstract base for app-module API calls, tying requests and responses to the module's own request
 * and response bases.
 */
package in.solralio.dortavel.appmodule.common.api;

import in.solralio.dortavel.common.api.BaseApiClient;

public abstract class AMBaseApiCall<U, T extends AMBaseRequest, L extends AMBaseResponse<L>> extends BaseApiClient<U, T, L> {
}
