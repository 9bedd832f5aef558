/* Stand-in for the Truecaller SDK (sign-in SDK, not served): only the members the app calls. The Truecaller app is not installed here: the button is not usable and a profile request fails. */
package com.truecaller.android.sdk;

public interface ITrueCallback {
    void onSuccesProfileShared(TrueProfile profile);

    void onFailureProfileShared(TrueError error);
}
