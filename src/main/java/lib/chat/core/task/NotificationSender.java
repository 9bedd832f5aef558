package lib.chat.core.task;

import android.content.Context;

import lib.chat.core.listener.ChatListener;

/** Stores a failed download's status and tells the listener and the chat screens. */
public class NotificationSender extends MessageSender {
    private final ChatListener listener;

    public NotificationSender(Context context, ChatListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        if (listener != null) {
            listener.onMessagesSent(success, new java.util.ArrayList<>());
        }
    }
}
