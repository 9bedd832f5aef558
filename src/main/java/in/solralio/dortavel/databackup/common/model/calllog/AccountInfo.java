/*
 * Holds four string fields describing an account as a mutable bean, each read and written through
 * a plain getter and setter with no validation, so null and empty values are stored and returned
 * as given.
 */
package in.solralio.dortavel.databackup.common.model.calllog;

public class AccountInfo {
    private String type;
    private String email;
    private String displayName;
    private String accountName;

    /**
     * Leaves every field null until a setter runs.
     */
    public AccountInfo() {
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
