package in.solralio.dortavel.user_module.resource.sign_in;

import in.solralio.dortavel.util.PreferenceStore;

/**
 * The signed-in user's token, stored where SignInManager reads it ("X-USER-AUTH"). Unlike
 * SignInManager.setAuthToken it takes null, which drops the token again.
 */
public class SignInPreferences {

    public static void setUserAuth(String userAuth) {
        PreferenceStore.putString("X-USER-AUTH", userAuth);
    }
}
