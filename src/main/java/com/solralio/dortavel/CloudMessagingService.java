/*
 * Receives Firebase Cloud Messaging callbacks and relays them to WebEngage: incoming data payloads
 * whose source key equals webengage go to its receive call, and each refreshed registration token
 * is handed to setRegistrationID.
 */
package com.solralio.dortavel;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.webengage.sdk.android.WebEngage;

import java.util.Map;

public final class CloudMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        new StringBuilder().append("onMessageReceived ").append(remoteMessage.getData().values());
        Map<String, String> map = remoteMessage.getData();
        // Only pushes sent by WebEngage are handed to its SDK
        if (map.containsKey("source") && "webengage".equals(map.get("source"))) {
            WebEngage.get().receive(map);
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Runs on every token refresh, so WebEngage keeps the current token.
        WebEngage.get().setRegistrationID(token);
    }
}
