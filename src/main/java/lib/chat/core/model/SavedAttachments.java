package lib.chat.core.model;

import java.io.Serializable;
import java.util.ArrayList;

/** The attachment screen's state kept across its re-creation: the attachments and the extras it was started with. */
public class SavedAttachments implements Serializable {
    public ArrayList<AttachmentItem> items;
    public String uri;
    public String toJid;
    public String source;
    public String type;

    public SavedAttachments(ArrayList<AttachmentItem> items, String uri, String toJid, String source, String type) {
        this.items = items;
        this.uri = uri;
        this.toJid = toJid;
        this.source = source;
        this.type = type;
    }
}
