/* Stand-in for the Facebook Login SDK (sign-in SDK, an outside service): only the members the app calls. No Facebook app or account here: a login ends as cancelled. */
package com.facebook;

public final class AccessToken {
    /** Nobody is signed in to Facebook. */
    public static AccessToken getCurrentAccessToken() {
        return null;
    }
}
