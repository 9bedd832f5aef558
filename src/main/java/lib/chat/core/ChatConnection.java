package lib.chat.core;

import org.jivesoftware.smack.tcp.XMPPTCPConnection;

/** The one XMPP connection of the chat SDK, opened by KapchatService and shared by its screens and services. */
public class ChatConnection {
    public static XMPPTCPConnection connection;
}
