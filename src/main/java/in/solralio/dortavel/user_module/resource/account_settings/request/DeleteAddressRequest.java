/*
 * Carries the id of one address to delete; the id is fixed at construction and isValid accepts any
 * resource string.
 */
package in.solralio.dortavel.user_module.resource.account_settings.request;

import in.solralio.dortavel.user_module.common.UMBaseRequest;

public class DeleteAddressRequest extends UMBaseRequest {
    private int addressId;

    public DeleteAddressRequest(int addressId) {
        this.addressId = addressId;
    }

    public int getAddressId() {
        return addressId;
    }
    @Override
    public boolean isValid(String rsc) {
        return true;
    }
}
