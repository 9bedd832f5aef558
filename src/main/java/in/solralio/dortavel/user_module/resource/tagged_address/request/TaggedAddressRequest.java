/*
 * Request carrying the address id whose tags are fetched; the auth token comes from the base
 * request.
 */
package in.solralio.dortavel.user_module.resource.tagged_address.request;

import in.solralio.dortavel.appmodule.common.api.AMBaseRequest;

public class TaggedAddressRequest extends AMBaseRequest {

    private int AddressId;

    public TaggedAddressRequest(int addressId) {
        AddressId = addressId;
    }

    public int getAddressId() {
        return AddressId;
    }

    @Override
    public boolean isValid(String errorMessage) {
        // Any id, including 0 or a negative value, is accepted.
        return true;
    }
}
