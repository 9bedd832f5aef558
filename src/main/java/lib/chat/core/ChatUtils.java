package lib.chat.core;

import android.content.Context;
import android.content.Intent;

import com.solnebex.kapchatsdk.KapchatService;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Session start and end of the chat SDK, and the date label of its message list. */
public class ChatUtils {

    /** A session starts with KapchatService's login (with the account its caller handed it). */
    public static void startSession(Context context) {
        context.startService(new Intent(context, KapchatService.class));
    }

    /** Ends the session: the XMPP connection is closed and KapchatService stopped. */
    public static void endSession(Context context) {
        if (ChatConnection.connection != null) {
            ChatConnection.connection.disconnect();
        }
        context.stopService(new Intent(context, KapchatService.class));
    }

    public static String formatTime(long time) {
        return new SimpleDateFormat("dd MMM yyyy").format(new Date(time));
    }
}
