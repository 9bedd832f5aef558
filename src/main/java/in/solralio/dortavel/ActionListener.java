package in.solralio.dortavel;

/**
 * Receives taps on the images of an order's image list (ImageListAdapter rows).
 */
public interface ActionListener {

    /**
     * @param imageUrl URL of the tapped image, possibly null or empty
     */
    void onImageClick(String imageUrl);
}
