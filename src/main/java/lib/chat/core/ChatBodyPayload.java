package lib.chat.core;

/** The JSON body of a chat stanza: {"key":..., "supportChatMessage":{...}, "type":"SUPPORT"}. */
public class ChatBodyPayload {
    public String key;
    public SupportChatMessage supportChatMessage;
    public String type;
}
