/*
 * Carries the product search request body, whose parent id, offset and page size are sent under
 * short JSON keys.
 */
package in.solralio.dortavel.appmodule.resource.product;

import com.google.gson.annotations.SerializedName;

public class ProductSearchBody {
    @SerializedName("parid")
    private String parentId;

    @SerializedName("os")
    private int offset;

    @SerializedName("ps")
    private int pageSize;

    /**
     * A new body starts at offset 0 with ten items per page.
     */
    public ProductSearchBody() {
        this.offset = 0;
        this.pageSize = 10;
    }

    public void setParentId(final String parentId) {
        this.parentId = parentId;
    }
}
