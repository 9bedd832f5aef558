package io.intercom.android.sdk;

import android.app.Application;

import io.intercom.android.sdk.identity.Registration;

/**
 * Stand-in for the Intercom messenger SDK (not served by any reachable registry). Written from the
 * app's calls only: it keeps the user and visibility state the app sets and shows no UI.
 */
public class Intercom {

    public enum Visibility { VISIBLE, GONE }

    private static Intercom client;

    private Registration registration;
    private UserAttributes attributes;
    private Visibility launcherVisibility = Visibility.GONE;
    private Visibility inAppMessageVisibility = Visibility.VISIBLE;
    private boolean messengerShown;

    public static synchronized void initialize(Application application, String apiKey, String appId) {
        client = new Intercom();
    }

    public static synchronized Intercom client() {
        if (client == null) {
            client = new Intercom();
        }
        return client;
    }

    public void registerIdentifiedUser(Registration registration) {
        this.registration = registration;
    }

    public void registerUnidentifiedUser() {
        this.registration = null;
    }

    public void updateUser(UserAttributes attributes) {
        this.attributes = attributes;
    }

    public void displayMessenger() {
        messengerShown = true;
    }

    public void hideMessenger() {
        messengerShown = false;
    }

    public void setLauncherVisibility(Visibility visibility) {
        launcherVisibility = visibility;
    }

    public void setInAppMessageVisibility(Visibility visibility) {
        inAppMessageVisibility = visibility;
    }

    public void logout() {
        registration = null;
        attributes = null;
        messengerShown = false;
    }
}
