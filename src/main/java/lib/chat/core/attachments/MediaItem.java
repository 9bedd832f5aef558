package lib.chat.core.attachments;

/** An image inside a folder of the attachment picker (its caller only keeps a list of them). */
public class MediaItem {
}
