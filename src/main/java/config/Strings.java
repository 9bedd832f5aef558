package config;

import com.solralio.dortavel.R;

/**
 * String settings of the React Native shell.
 */
public final class Strings {
    /** Truecaller client id of the app, handed back with the authorization code. */
    public static final int clientId = R.string.truecaller_client_id;
}
