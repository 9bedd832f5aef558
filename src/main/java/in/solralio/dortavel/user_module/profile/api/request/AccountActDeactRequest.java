/*
 * Carries the account id and int flag for an activate or deactivate call, and always validates.
 */
package in.solralio.dortavel.user_module.profile.api.request;

import com.google.gson.annotations.SerializedName;
import com.solralio.dortavel.R;

import in.solralio.dortavel.DortavelApp;

public class AccountActDeactRequest extends ProfileBaseRequest {

    /**
     * The serialized names match the aid and fg form fields that AccountActDeactApi sends.
     */
    @SerializedName("aid")
    private String accountId;
    @SerializedName("fg")
    private int activate;

    public AccountActDeactRequest(String accountId, int flag){
        this.accountId = accountId;
        this.activate = flag;
    }

    public String getAccountId() {
        return accountId;
    }

    public int getActivate() {
        return activate;
    }

    /**
     * The phone number is ignored; every instance passes validation.
     */
    @Override
    public boolean isValid(String phoneNumber) {
        return true;
    }

    /**
     * Uses the warranty base URL resource. If DortavelApp.appContext is null, the exception is
     * printed and null is returned.
     */
    @Override
    public String getUrl() {
        String url = null;
        try {
            url = DortavelApp.appContext.getResources().getString(R.string.warranty_base_api_url);
        } catch(NullPointerException e){
            e.printStackTrace();
        }

        return url;
    }
}
