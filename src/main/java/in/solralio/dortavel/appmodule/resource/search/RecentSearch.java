package in.solralio.dortavel.appmodule.resource.search;

/**
 * A product picked from the search results, kept (as JSON in the preferences) to be offered again
 * in the search box; imagePath is the image URL built when it was picked.
 */
public class RecentSearch {

    private String productId;
    private String title;
    private int productLineId;
    private String imagePath;

    public RecentSearch(String productId, String title, int productLineId) {
        this.productId = productId;
        this.title = title;
        this.productLineId = productLineId;
    }

    public String getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public int getProductLineId() {
        return productLineId;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImageUri() {
        return imagePath;
    }
}
