/*
 * Common parent that lets profile requests meet ProfileBaseApi's request bound.
 */
package in.solralio.dortavel.user_module.profile.api.request;

import in.solralio.dortavel.common.api.BaseRequest;

public abstract class ProfileBaseRequest extends BaseRequest {
}
