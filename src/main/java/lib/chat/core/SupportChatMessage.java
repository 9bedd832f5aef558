package lib.chat.core;

/** The support message inside a chat stanza's JSON body (ChatBodyPayload). */
public class SupportChatMessage {
    public String userName;
    public String message;
    public long attachTimeStamp;
    public String file;
    public String attachType;
    public String info;
    public String link;
}
