package lib.chat.core.model;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.util.XmlStringBuilder;

/** Marks the customer's end-of-chat message for the support side: <chat-end xmlns="urn:xmpp:kapchat"/>. */
public class ChatEndExtension implements ExtensionElement {

    @Override
    public String getNamespace() {
        return "urn:xmpp:kapchat";
    }

    @Override
    public String getElementName() {
        return "chat-end";
    }

    @Override
    public CharSequence toXML() {
        return new XmlStringBuilder(this).closeEmptyElement();
    }
}
