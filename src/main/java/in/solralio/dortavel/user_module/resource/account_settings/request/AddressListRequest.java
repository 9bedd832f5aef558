/*
 * Request for the address list; it adds no fields to its base and passes validation for any
 * message tag.
 */
package in.solralio.dortavel.user_module.resource.account_settings.request;

import in.solralio.dortavel.user_module.common.UMBaseRequest;

public class AddressListRequest extends UMBaseRequest {
    @Override
    public boolean isValid(String messageTag) {
        return true;
    }
}
