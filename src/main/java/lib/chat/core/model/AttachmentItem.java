package lib.chat.core.model;

/** An attachment the upload service sends: local file, its type and, once uploaded, its link. */
public class AttachmentItem {
    public String id;
    public String body;
    public String attachLocation;
    public String attachType;
    public String attachLink;
    public String jid;
}
