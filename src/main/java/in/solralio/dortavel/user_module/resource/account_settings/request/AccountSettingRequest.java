/*
 * Carries no fields of its own; isValid accepts any resource string.
 */
package in.solralio.dortavel.user_module.resource.account_settings.request;

import in.solralio.dortavel.user_module.common.UMBaseRequest;

public class AccountSettingRequest extends UMBaseRequest {

	@Override
	public boolean isValid(String rsc) {
		return true;
	}
}
