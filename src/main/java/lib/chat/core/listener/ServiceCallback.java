package lib.chat.core.listener;

/** Told when a stored message's status was updated. */
public interface ServiceCallback {
    void onUpdateNotified(Boolean success);
}
