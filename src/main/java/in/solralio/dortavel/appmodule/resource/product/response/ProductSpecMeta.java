package in.solralio.dortavel.appmodule.resource.product.response;

/**
 * Metadata of one spec key: the label and rank generateProductDetail copies onto the spec value
 * whose key matches.
 */
public class ProductSpecMeta {
    private String key;
    private String label;
    private int rank;

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public int getRank() {
        return rank;
    }
}
