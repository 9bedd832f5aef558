/*
 * Carries one notification setting change: which notification, and which of its variations was
 * chosen. Both ids are final, so each change needs a new request.
 */
package in.solralio.dortavel.user_module.resource.account_settings.request;

import in.solralio.dortavel.user_module.common.UMBaseRequest;

public class NotificationSettingRequest extends UMBaseRequest {

	private final int notificationId;
	private final int selectedVariationId;

	public NotificationSettingRequest(int notificationId, int selectedVariationId) {
		this.notificationId = notificationId;
		this.selectedVariationId = selectedVariationId;
	}

	@Override
	public boolean isValid(String rsc) {
		return true;
	}

	public int getNotificationId() {
		return notificationId;
	}

	public int getSelectedVariationId() {
		return selectedVariationId;
	}
}
