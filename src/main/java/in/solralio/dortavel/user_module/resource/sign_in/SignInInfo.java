/*
 * Value object for one completed sign-in: name, token, image link, sign-in type and an extra
 * string.
 */
package in.solralio.dortavel.user_module.resource.sign_in;

public class SignInInfo {

    String userName, authToken, imageUrl;
    int signInType;
    long loginTime;
    private String extraInfo;

    public SignInInfo(String userName, String authToken, String imageUrl, int signInType, String info) {
        this.userName = userName;
        this.authToken = authToken;
        this.imageUrl = imageUrl;
        this.signInType = signInType;
        this.extraInfo = info;
        // The timestamp is taken when the object is built, not when it is saved, so saveSignInInfo
        // stores this construction time as the login time.
        loginTime = System.currentTimeMillis();
    }


    public String getUserName() {
        return userName;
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

    public long getLoginTime() {
        return loginTime;
    }
}
