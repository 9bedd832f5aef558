package lib.chat.core.task;

/** A received attachment to download: its link, the file name and extension to keep it under, and the outcome. */
public class DownloadRequest {
    public String url;
    public String sourceUrl;
    public String fileName;
    public String extension;
    public String senderId;
    public boolean success;
}
