/*
 * Empty base that binds the self-typed BaseResponse parameter for anti-theft responses.
 */
package in.solralio.dortavel.antitheft.api.response;

import in.solralio.dortavel.common.api.BaseResponse;

public abstract class AntiTheftBaseApiResponse<T extends BaseResponse<T>> extends BaseResponse<T> {

}
