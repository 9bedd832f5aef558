package lib.chat.core.attachments;

/** An image folder of the device: its name and the path of its first image. */
public class FolderItem {
    public String name;
    public String path;
}
