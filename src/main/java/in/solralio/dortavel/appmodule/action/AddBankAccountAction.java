/*
 * Opens the add-bank-account fragment for the bank named in the action data, handing it to the
 * common settings along with the host's request code and child fragment manager.
 */
package in.solralio.dortavel.appmodule.action;

import in.solralio.dortavel.payment.fragment.AddBankAccountFragment;

import java.util.Map;

public class AddBankAccountAction extends AppModule {
    private int bankId;
    private String accountTitle;

    public AddBankAccountAction(final Map<String, String> data, Host context) {
        super(data, context);
    }

    @Override
    public void parse(final Map<String, String> data) {
        // A missing or non-numeric id makes parseInt throw NumberFormatException.
        bankId = Integer.parseInt(data.get("id"));
        accountTitle = data.get("title");
    }

    @Override
    public void execute() {
        final AddBankAccountFragment fragment = AddBankAccountFragment.newInstance(bankId, accountTitle);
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
