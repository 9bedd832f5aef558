package lib.chat.core.model;

import org.jivesoftware.smackx.chatstates.ChatState;

/** The chat state the customer's end-of-chat message carries: gone (XEP-0085). */
public class ChatStateExtension extends org.jivesoftware.smackx.chatstates.packet.ChatStateExtension {
    public ChatStateExtension() {
        super(ChatState.gone);
    }
}
