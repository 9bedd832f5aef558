/* Stand-in for the Truecaller SDK (sign-in SDK, not served): only the members the app calls. The Truecaller app is not installed here: the button is not usable and a profile request fails. */
package com.truecaller.android.sdk;

public class TrueProfile {
    public String firstName;
    public String lastName;
    public String phoneNumber;
    public String email;
    public String avatarUrl;
}
