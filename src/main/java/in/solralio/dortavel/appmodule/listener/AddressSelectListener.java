/*
 * Callbacks for picking a saved address, or deleting one by list position.
 */
package in.solralio.dortavel.appmodule.listener;

import in.solralio.dortavel.user_module.resource.account_settings.response.MyAddressResponse;

public interface AddressSelectListener {
    void onAddressSelected(MyAddressResponse address);

    void onAddressDeleted(int position);
}
