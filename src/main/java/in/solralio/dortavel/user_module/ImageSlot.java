/*
 * Holds one numbered picture slot: a fixed index plus a label, a local image file and an uploaded
 * image URL, each set on its own.
 */
package in.solralio.dortavel.user_module;

import java.io.File;

/**
 * This class represents image slot to pick image
 */
public class ImageSlot {

    /**
     * Fixed at construction; ImageSlotViewHolder uses it as an index into its title table, so it
     * must stay within that table's range.
     */
    private int index;
    private String label;
    private File imageFile;
    private String imageUrl;

    public int getIndex() {
        return index;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public File getImageFile() {
        return imageFile;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public ImageSlot(int index) {
        this.index = index;
    }

    public void setImageUrl(String imageUrl) {

        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
