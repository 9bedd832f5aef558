package lib.chat.core;

import java.io.Serializable;

/** One row of the chat's message store (MessageStore); status "1" sent, "2" not sent, "5" attachment waiting
 * for upload, "6" uploading, "7" upload failed, "10" uploaded but not sent, "11" received attachment not yet downloaded, "9" its download failed. */
public class ChatMessage implements Serializable {
    public String id;
    public String stanzaId;
    public String body;
    public String version;
    public String question;
    public String messageType;
    public String attachment;
    public String readStatus;
    public String deliveredStatus;
    public String sentStatus;
    public String uploadStatus;
    public String downloadStatus;
    public byte[] fileBytes;
    public String status;
    public String url;
    public String info;
    public String path;
    public String title;
    public String type;
    public String timestamp;
    public String jid;
    public String fileName;
    public String from;
    public String downloaded;
    public String localPath;
    public String mimeType;
    public byte[] thumbnail;
    public String transferProgress;
    public String downloadProgress;
    public boolean selected;
}
