package lib.chat.core.model;

import java.io.Serializable;

/** An attachment: local file, its type and, once uploaded, its link; on the attachment screen also its caption and saved copy. */
public class AttachmentItem implements Serializable {
    public String id;
    public String body;
    public String attachLocation;
    public String attachType;
    public String attachLink;
    public String jid;
    public String savedPath;
    public String caption;
}
