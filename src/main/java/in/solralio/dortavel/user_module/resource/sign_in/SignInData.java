/*
 * Holds the result of one sign-in: display name, auth token, image URL, a numeric sign-in type and
 * mobile number, plus an email and an encrypted mobile that only setters fill. The five-argument
 * constructor stamps the wall-clock time at creation. The no-argument constructor leaves every
 * field at its default.
 */
package in.solralio.dortavel.user_module.resource.sign_in;

public class SignInData {

    private String name;
    private String authToken;
    private String imageUrl;
    private int signInType;
    private String mobile;
    /**
     * Set only by the five-argument constructor; no setter exists, so an object built with the
     * no-argument constructor always reports 0.
     */
    private long loggedInTime;
    private String email;
    private String encryptedMobile;

    /**
     * Strings stay null, signInType and loggedInTime stay 0 until setters run, and loggedInTime
     * can never be set afterwards.
     */
    public SignInData() {
    }

    /**
     * email and encryptedMobile are not taken here; callers must set them separately or they
     * remain null.
     */
    public SignInData(String name, String authToken, String imageUrl, int signInType, String mobile) {
        this.name = name;
        this.authToken = authToken;
        this.imageUrl = imageUrl;
        this.signInType = signInType;
        this.mobile=mobile;
        loggedInTime = System.currentTimeMillis();
    }

    public String getName() {
        return name;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getSignInType() {
        return signInType;
    }

    public String getMobile() {
        return mobile;
    }

    public long getLoggedInTime() {
        return loggedInTime;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSignInType(int signInType) {
        this.signInType = signInType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }


    public String getEncryptedMobile() {
        return encryptedMobile;
    }

    public void setEncryptedMobile(String encryptedMobile) {
        this.encryptedMobile = encryptedMobile;
    }
}
