/* Stand-in for Google Play services (not served offline; sign-in and SMS Retriever are outside services): only the members the app calls. Behaves as a phone with Play services and no Google account signed in. */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public interface GoogleSignInApi {
    Intent getSignInIntent(GoogleApiClient client);

    GoogleSignInResult getSignInResultFromIntent(Intent data);

    PendingResult<Status> signOut(GoogleApiClient client);

    PendingResult<Status> revokeAccess(GoogleApiClient client);
}
