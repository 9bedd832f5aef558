/*
 * Ties BaseApi endpoints to this module's request and response base types.
 */
package in.solralio.dortavel.appmodule.common.api;

import in.solralio.dortavel.common.api.BaseApi;

abstract public class AMBaseEndpoint<U, T extends AMBaseRequest, L extends AMBaseResponse<L>>
        extends BaseApi<U, T, L> {

}
