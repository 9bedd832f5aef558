/*
 * Callback delivering a loaded saved address to its receiver.
 */
package in.solralio.dortavel.appmodule.listener;

import in.solralio.dortavel.user_module.resource.account_settings.response.MyAddressResponse;

public interface AddressListener {
    void onAddressLoaded(MyAddressResponse address);
}
