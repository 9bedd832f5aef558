/*
 * Holds the account type for a wallet listing and a RequestType tag, and always passes validation.
 */
package in.solralio.dortavel.user_module.profile.api.request;

import in.solralio.dortavel.common.api.BaseRequest;

public class WalletRequest extends BaseRequest {
     /**
      * Package-private, so classes in this package can read or set it without the accessors.
      */
     int accountType;


    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    /**
     * Null until setType is called; WalletApi does not read it.
     */
    RequestType type;

    public RequestType getType() {
        return type;
    }

    public void setType(RequestType type) {
        this.type = type;
    }

    @Override
    public boolean isValid(String phoneNumber) {
        return true;
    }

    public enum RequestType{
        CREATE,
        UPDATE,
        GET,
        DELETE,
        NONE
    }
}
