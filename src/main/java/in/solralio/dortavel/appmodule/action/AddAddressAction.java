/*
 * Opens the address screen with address_action set to 1 and ignores the action data; isValid
 * always returns true, so dispatch runs it whenever it is built.
 */
package in.solralio.dortavel.appmodule.action;

import android.os.Bundle;

import in.solralio.dortavel.user_module.activity.AddressActivity;

import java.util.Map;

public class AddAddressAction extends AppModule {
    public AddAddressAction(final Map<String, String> data, Host context) {
        super(data, context);
    }

    @Override
    public void parse(final Map<String, String> data) {
    }

    @Override
    public void execute() {
        Bundle bundle = new Bundle();
        bundle.putInt("address_action", 1);
        AddressActivity.start(getActivity(), bundle);
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
