/*
 * Request data for the share-link call, adding the target mobile number to the base request
 * fields.
 */
package in.solralio.dortavel.databackup.wifi.resource.request;

import in.solralio.dortavel.databackup.api.request.DBBaseRequest;

public class LinkSendRequest extends DBBaseRequest{

    private String mobileNumber;

    @Override
    public boolean isValid(String pin) {
        // Valid only when the number is exactly 10 characters long; the pin argument plays no
        // part.
        return mobileNumber.length() == 10;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }
}
