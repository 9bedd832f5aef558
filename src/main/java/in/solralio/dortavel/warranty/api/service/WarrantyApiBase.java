/*
 * Narrows the customer request base to warranty types: requests must extend WarrantyBaseRequest,
 * and responses must extend the self-typed BaseResponse.
 */
package in.solralio.dortavel.warranty.api.service;

import in.solralio.dortavel.user_module.common.CustomerRequest;
import in.solralio.dortavel.common.api.BaseResponse;
import in.solralio.dortavel.warranty.api.request.WarrantyBaseRequest;

public abstract class WarrantyApiBase<U, T extends WarrantyBaseRequest, L extends BaseResponse<L>> extends CustomerRequest<U, T, L> {
}
