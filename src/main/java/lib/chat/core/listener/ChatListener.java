package lib.chat.core.listener;

import java.util.ArrayList;

import lib.chat.core.ChatMessage;

/** Answers of the chat's store tasks and connection. */
public interface ChatListener {
    void onPendingLoaded(ArrayList<ChatMessage> list);

    void onMessagesSent(Boolean success, ArrayList<String> list);

    void onMessagesReceived(ArrayList<ChatMessage> list);

    void onConnectionChanged(Boolean success);

    void onHistoryLoaded(Boolean success, ArrayList<ChatMessage> list);
}
