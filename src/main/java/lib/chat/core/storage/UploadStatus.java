package lib.chat.core.storage;

import java.io.Serializable;

/** New upload status (and link) of a stored attachment message. */
public class UploadStatus implements Serializable {
    public String chatId;
    public String link;
    public String status;
    public String progress;
}
