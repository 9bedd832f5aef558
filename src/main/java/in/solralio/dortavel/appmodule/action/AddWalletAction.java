/*
 * Opens the add-wallet fragment for the wallet named in the action data, handing it to the common
 * settings along with the host's request code and child fragment manager.
 */
package in.solralio.dortavel.appmodule.action;

import in.solralio.dortavel.payment.fragment.AddWalletFragment;

import java.util.Map;

public class AddWalletAction extends AppModule {
    private int walletId;
    private String walletTitle;

    public AddWalletAction(final Map<String, String> data, Host context) {
        super(data, context);
    }

    @Override
    public void parse(final Map<String, String> data) {
        // A missing or non-numeric id makes parseInt throw NumberFormatException.
        walletId = Integer.parseInt(data.get("id"));
        walletTitle = data.get("title");
    }

    @Override
    public void execute() {
        final AddWalletFragment fragment = AddWalletFragment.newInstance(walletId, walletTitle);
        // Without a host the fragment is built but never shown.
        if (host != null) {
            getCommonSettings().onFragmentSelected(fragment, host.getRequestCode(), host.getChildFragmentManager(), true);
        }
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
