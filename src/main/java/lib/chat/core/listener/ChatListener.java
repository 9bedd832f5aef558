package lib.chat.core.listener;

import java.util.ArrayList;

import lib.chat.core.ChatMessage;

/** Answers of the chat's store tasks and connection; each listener takes those it asks for. */
public interface ChatListener {
    default void onPendingLoaded(ArrayList<ChatMessage> list) {
    }

    default void onMessagesSent(Boolean success, ArrayList<String> list) {
    }

    default void onMessagesReceived(ArrayList<ChatMessage> list) {
    }

    default void onConnectionChanged(Boolean success) {
    }

    default void onHistoryLoaded(Boolean success, ArrayList<ChatMessage> list) {
    }

    default void onMessagesAppended(Boolean shouldupdate, ArrayList<ChatMessage> list) {
    }

    default void onClearRequested(Boolean shouldupdate) {
    }

    default void onMessagesRemoved(Boolean shouldupdate, ArrayList<String> ids) {
    }

    default void onMessagesReplaced(ArrayList<ChatMessage> list) {
    }

    default void onHistoryPage(ArrayList<ChatMessage> list) {
    }
}
