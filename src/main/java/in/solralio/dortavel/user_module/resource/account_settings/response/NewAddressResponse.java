/*
 * Holds the result of adding an address: a status, the id assigned to the new address and its
 * pickup-available flag, each an int that Gson reads from keys s, aid and pa.
 */
package in.solralio.dortavel.user_module.resource.account_settings.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseResponse;

public class NewAddressResponse extends UMBaseResponse<NewAddressResponse> {

	@SerializedName("s")
	private int status;

	@SerializedName("aid")
	private int addressId;

	@SerializedName("pa")
	private int pickupAvailable;

	public int getStatus() {
		return status;
	}

	public int getAddressId() {
		return addressId;
	}

	public int getPickupAvailable() {
		return pickupAvailable;
	}

	@Override
	public boolean isValid(String rsc, boolean listField) {
		return true;
	}
}
