package in.solralio.dortavel.user_module.profile.api.request;

import in.solralio.dortavel.user_module.common.UMBaseRequest;

/**
 * Deletes one saved payout account (bank, UPI or wallet) by its id.
 */
public class WalletDeleteRequest extends UMBaseRequest {
    private String accountId;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    @Override
    public boolean isValid(String authToken) {
        return true;
    }
}
