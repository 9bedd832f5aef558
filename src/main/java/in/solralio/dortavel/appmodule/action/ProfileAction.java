/*
 * Builds a payment-account fragment from the id, title and pat parameters and hands it to the host
 * to show. parseParams turns the numeric strings into ints. execute then picks the fragment from
 * profileType: 1 bank, 2 wallet, 3 UPI, and any other value the payment option list.
 */
package in.solralio.dortavel.appmodule.action;

import android.text.TextUtils;

import in.solralio.dortavel.common.BaseFragment;
import in.solralio.dortavel.user_module.profile.fragment.AccountBankFragment;
import in.solralio.dortavel.user_module.profile.fragment.AccountUpiFragment;
import in.solralio.dortavel.user_module.profile.fragment.AccountWalletFragment;
import in.solralio.dortavel.user_module.profile.fragment.PaymentOptionFragment;

import java.util.Map;

public class ProfileAction extends Action {

    private int profileType;
    private String profileTitle;
    private int profileId;

    public ProfileAction(Map<String, String> map, ActionListener actionListener) {
        super(map, actionListener);
    }

    public void execute() {
        BaseFragment fragment;
        switch (profileType) {
            case 1:
                fragment = AccountBankFragment.newInstance(this.profileId, this.profileType, profileTitle);
                break;

            case 2:
                fragment = AccountWalletFragment.newInstance(this.profileId, this.profileType, profileTitle);
                break;

            case 3:
                fragment = AccountUpiFragment.newInstance(this.profileId, this.profileType, profileTitle);
                break;

            default:
                // The default branch uses none of the parsed id, type or title.
                fragment =  PaymentOptionFragment.newInstance();
                break;
        }
        getHost().onFragmentVisibility(fragment, true);
    }

    @Override
    public void parseParams(Map<String, String> params) {
        final String id = params.get("id");
        // A null or empty id becomes 0, and a non-numeric one makes parseInt throw
        // NumberFormatException.
        profileId = TextUtils.isEmpty(id) ? 0 : Integer.parseInt(id);
        profileTitle = params.get("title");
        final String pat = params.get("pat");
        // Example: pat "2" with id "15" makes execute call AccountWalletFragment.newInstance(15,
        // 2, title), while a missing pat gives 0 and the default branch.
        profileType = TextUtils.isEmpty(pat) ? 0 : Integer.parseInt(pat);
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
