package lib.chat.core;

import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.chat.ChatMessageListener;
import org.jivesoftware.smack.packet.Message;

/** Listener of a chat opened to send; the answers reach KapchatService through XmppConnectionListener. */
public class MessageListener implements ChatMessageListener {
    public final Object owner;

    public MessageListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void processMessage(Chat chat, Message message) {
    }
}
