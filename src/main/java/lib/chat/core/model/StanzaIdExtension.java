package lib.chat.core.model;

import org.jivesoftware.smack.packet.ExtensionElement;
import org.jivesoftware.smack.util.XmlStringBuilder;

/** The id the chat screen gave a message it sent, as a stanza id element: <stanza-id xmlns="urn:xmpp:sid:0" id="..."/>. */
public class StanzaIdExtension implements ExtensionElement {
    public String stanzaId;

    @Override
    public String getNamespace() {
        return "urn:xmpp:sid:0";
    }

    @Override
    public String getElementName() {
        return "stanza-id";
    }

    @Override
    public CharSequence toXML() {
        return new XmlStringBuilder(this).attribute("id", stanzaId).closeEmptyElement();
    }
}
