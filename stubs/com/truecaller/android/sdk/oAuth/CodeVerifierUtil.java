// Stand-in for the Truecaller OAuth SDK (sign-in, not served): a device without the Truecaller
// app, so the OAuth flow is never usable and no sign-in completes.
package com.truecaller.android.sdk.oAuth;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.SecureRandom;

/** PKCE: a random verifier and its SHA-256 challenge, both base64url without padding. */
public class CodeVerifierUtil {
    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    public static String generateRandomCodeVerifier() {
        byte[] bytes = new byte[32];
        new SecureRandom().nextBytes(bytes);
        return Base64.encodeToString(bytes, FLAGS);
    }

    public static String getCodeChallenge(String codeVerifier) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(codeVerifier.getBytes("US-ASCII"));
            return Base64.encodeToString(hash, FLAGS);
        } catch (Exception e) {
            return null;
        }
    }
}
