/*
 * Wraps an edited address and uses the response model MyAddressResponse as its payload, so the
 * object sent holds the same fields the server returns.
 */
package in.solralio.dortavel.user_module.resource.account_settings.request;

import in.solralio.dortavel.user_module.common.UMBaseRequest;
import in.solralio.dortavel.user_module.resource.account_settings.response.MyAddressResponse;

public class EditAddressRequest extends UMBaseRequest {

	private MyAddressResponse address;


	public EditAddressRequest(MyAddressResponse address) {
		this.address = address;
	}

	@Override
	public boolean isValid(String rsc) {
		return true;
	}

	public MyAddressResponse getAddress() {
		return address;
	}
}
