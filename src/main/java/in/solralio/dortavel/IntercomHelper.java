/*
 * Wraps the Intercom client in static calls for a signed-in user. registerUser identifies the user
 * by id, attaches a name and email when given, and hides in-app messages. logoutUser ends that
 * session, and the launcher calls show or hide the floating button. updateOrderAttributes tags the
 * user with an order, then shows the launcher and opens the messenger.
 */
package in.solralio.dortavel;

import android.text.TextUtils;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.identity.Registration;

import java.util.Date;

public class IntercomHelper {

    public static void registerUser(String userId, String userName, String email) {

        // A null or empty id returns at once, so nothing is registered and the name and email are
        // dropped as well.
        if (TextUtils.isEmpty(userId))
            return;

        Registration registration = Registration.create().withUserId(userId);
        Intercom.client().registerIdentifiedUser(registration);

        UserAttributes.Builder builder = new UserAttributes.Builder();

        // A null or empty name or email is skipped, so only values that are present are sent.
        if (!TextUtils.isEmpty(userName)) {
            builder.withName(userName);
        }

        if (!TextUtils.isEmpty(email)) {
            builder.withEmail(email);
        }

        UserAttributes attributes = builder.build();

        Intercom.client().updateUser(attributes);

        // In-app messages are hidden after each registration, whatever their state was before.
        Intercom.client().setInAppMessageVisibility(Intercom.Visibility.GONE);
    }

    public static void logoutUser() {
        Intercom.client().logout();
    }

    public static void showLauncher() {
        Intercom.client().setLauncherVisibility(Intercom.Visibility.VISIBLE);
    }

    public static void showMessenger() {
        Intercom.client().displayMessenger();
    }

    public static void hideLauncher() {
        Intercom.client().setLauncherVisibility(Intercom.Visibility.GONE);
    }

    public static void updateOrderAttributes(String orderId, String cTag) {

        UserAttributes userAttributes = new UserAttributes.Builder()
                .withCustomAttribute("orderId", orderId)
                .withCustomAttribute("created_at", new Date().getTime())
                .withCustomAttribute("cTag", cTag)
                .build();

        Intercom.client().updateUser(userAttributes);

        // Showing the launcher before opening the messenger leaves the button visible after the
        // messenger closes.
        showLauncher();

        showMessenger();
    }
}
