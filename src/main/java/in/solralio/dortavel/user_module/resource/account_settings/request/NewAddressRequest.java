/*
 * Carries a new address plus the product line it is added for. The vendor id and the service
 * request type are optional and are set after construction.
 */
package in.solralio.dortavel.user_module.resource.account_settings.request;

import in.solralio.dortavel.user_module.common.UMBaseRequest;
import in.solralio.dortavel.user_module.resource.account_settings.response.MyAddressResponse;

public class NewAddressRequest extends UMBaseRequest {

	private MyAddressResponse address;
	private int productLineId;
	private int vendorId;
	/**
	 * Stays 0 unless setServiceRequestType is called, and the getServiceRequestType override
	 * reports this value in place of the base request's.
	 */
	private int serviceRequestType = 0;


	public NewAddressRequest(MyAddressResponse address, int productLineId) {
		this.address = address;
		this.productLineId = productLineId;
	}

	@Override
	public boolean isValid(String rsc) {
		return true;
	}

	public MyAddressResponse getAddress() {
		return address;
	}

	public int getProductLineId() {
		return productLineId;
	}

	public int getVendorId() {
		return vendorId;
	}

	public void setVendorId(int vendorId) {
		this.vendorId = vendorId;
	}

	@Override
	public int getServiceRequestType() {
		return serviceRequestType;
	}

	public void setServiceRequestType(int serviceRequestType) {
		this.serviceRequestType = serviceRequestType;
	}
}
