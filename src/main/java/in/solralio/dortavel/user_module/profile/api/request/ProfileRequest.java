/*
 * Holds the onlyProfileData flag that ProfileApi sends as opd; validation always passes.
 */
package in.solralio.dortavel.user_module.profile.api.request;

public class ProfileRequest extends ProfileBaseRequest {
    /**
     * Stays 0 when the no-arg constructor is used and no setter is called.
     */
    private int onlyProfileData;

    public ProfileRequest() {
    }

    public ProfileRequest(int onlyProfileData) {
        this.onlyProfileData = onlyProfileData;
    }

    public int getOnlyProfileData() {
        return onlyProfileData;
    }

    public void setOnlyProfileData(int onlyProfileData) {
        this.onlyProfileData = onlyProfileData;
    }

    @Override
    public boolean isValid(String phoneNumber) {
        return true;
    }
}
