/*
 * Holds the top-level account settings payload: Gson fills the notification settings from key nl
 * and the saved addresses from key al.
 */
package in.solralio.dortavel.user_module.resource.account_settings.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseResponse;

import java.util.List;

public class AccountSettingResponse extends UMBaseResponse<AccountSettingResponse> {

	@SerializedName("nl")
	private List<AccSettingNotificationResponse> notificationSettingList;

	@SerializedName("al")
	private List<MyAddressResponse> myAddressResponseList;

	/**
	 * Returns the list as Gson deserialized it; Gson leaves the field null when its key is absent
	 * from the JSON.
	 */
	public List<AccSettingNotificationResponse> getNotificationSettingList() {
		return notificationSettingList;
	}

	public List<MyAddressResponse> getMyAddressResponseList() {
		return myAddressResponseList;
	}

	@Override
	public boolean isValid(String rsc, boolean listField) {
		return true;
	}
}
