/*
 * Holds only the integer status the server returns under key s after an address edit.
 */
package in.solralio.dortavel.user_module.resource.account_settings.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseResponse;

public class EditAddressResponse extends UMBaseResponse<EditAddressResponse> {

	@SerializedName("s")
	private int status;

	public int getStatus() {
		return status;
	}

	@Override
	public boolean isValid(String rsc, boolean listField) {
		return true;
	}
}
