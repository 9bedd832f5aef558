/*
 * Opens a profile editing panel chosen by the "pat" argument: 1 selects the bank accounts fragment
 * and any other value selects the wallet fragment. parse reads id, title and pat from fixed keys.
 * execute builds the chosen fragment with all three values and passes it to the host's common
 * settings through onToggle with true.
 */
package in.solralio.dortavel.appmodule.action;

import in.solralio.dortavel.user_module.profile.fragment.BankAccountsFragment;
import in.solralio.dortavel.user_module.profile.fragment.WalletFragment;

import java.util.Map;

public class ProfileEditAction extends AppModule {
    private int id;
    private String title;
    private int patType;

    public ProfileEditAction(Map<String, String> args, Host listener) {
        super(args, listener);
    }

    @Override
    public void execute() {
        if (patType == 1) {
            BankAccountsFragment bankAccountsFragment = BankAccountsFragment.newInstance(id, title, patType);
            getCommonSettings().onToggle(bankAccountsFragment, true);
        } else {
            WalletFragment walletFragment = WalletFragment.newInstance(id, title, patType);
            getCommonSettings().onToggle(walletFragment, true);
        }

    }

    @Override
    public void parse(Map<String, String> args) {
        // parse does not catch anything, so Integer.parseInt throws NumberFormatException when
        // "id" or "pat" is missing or not numeric.
        id = Integer.parseInt(args.get("id"));
        title = args.get("title");
        patType = Integer.parseInt(args.get("pat"));
    }


    @Override
    public boolean isValid() {
        return true;
    }
}
