package com.solnebex.kapchatsdk.activity;

import android.util.Log;

/**
 * Called first when the chat screen is left with the back key, before the screen hides the
 * keyboard, answers RESULT_OK and finishes. The chat session stays with KapchatService (only the
 * close-session menu item of a guest session ends it), so the exit is only logged.
 */
public class ScreenExitHandler {

    public static void handleExit() {
        Log.d("kapchat", "chat screen left; the session stays with KapchatService");
    }
}
