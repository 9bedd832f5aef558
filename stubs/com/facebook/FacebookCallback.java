/* Stand-in for the Facebook Login SDK (sign-in SDK, an outside service): only the members the app calls. No Facebook app or account here: a login ends as cancelled. */
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
