/*
 * OTP request built on BaseCacheRequest. One constructor targets a mobile number, email and
 * account type using the default "sms" notification type. The other takes a mobile number and an
 * explicit notification type. The inherited service name and version are serialized with it.
 */
package in.solralio.dortavel.user_module.resource.sign_in.request;

import android.text.TextUtils;

public class OtpJRequest extends BaseCacheRequest {
    private String mobileNumber;
    private String email;

    private String accountType;
    private String notificationType = "sms";
    /**
     * newTemplateFlag defaults to 0 until setNewTemplateFlag is called. cp has no setter, so it
     * always stays "android:true".
     */
    private int newTemplateFlag;
    private String cp = "android:true";

    public OtpJRequest(String mobileNumber, String email, String accountType) {
        super();
        this.mobileNumber = mobileNumber;
        this.email = email;
        this.accountType = accountType;
    }

    /**
     * This form leaves email and accountType null. Passing a null or empty notificationType here
     * makes isValid return false.
     */
    public OtpJRequest(String mobileNumber, String notificationType) {
        super();
        this.mobileNumber = mobileNumber;
        this.notificationType = notificationType;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public int getNewTemplateFlag() {
        return newTemplateFlag;
    }

    public void setNewTemplateFlag(int newTemplateFlag) {
        this.newTemplateFlag = newTemplateFlag;
    }

    public String getCp() {
        return cp;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty. Email and accountType are not checked,
     * so new OtpJRequest("", "a@b", "x") is invalid only because the mobile number is empty.
     */
    @Override
    public boolean isValid(String token) {
        return (!TextUtils.isEmpty(mobileNumber) &&
                !TextUtils.isEmpty(getServiceName()) &&
                !TextUtils.isEmpty(getServiceVersion()) &&
                !TextUtils.isEmpty(notificationType));
    }
}
