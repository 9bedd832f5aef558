/*
 * An abstract, self-typed base for profile responses that adds nothing to BaseResponse.
 */
package in.solralio.dortavel.user_module.profile.api.response;

import in.solralio.dortavel.common.api.BaseResponse;

public abstract class ProfileBaseResponse<T extends ProfileBaseResponse<T>> extends BaseResponse<T> {
}
