/*
 * Request holder for one page of products in a brand and a sub-brand. The offset is the only value
 * that can change after construction.
 */
package in.solralio.dortavel.appmodule.resource.product.request;

import in.solralio.dortavel.appmodule.common.api.AMBaseRequest;

public class ProductListRequest extends AMBaseRequest {

    /**
     * There is no setter, so every page asks for 10 items; offsets 0, 10 and 20 step through the
     * first three pages.
     */
    private int pageSize = 10;
    private int offset;
    private String brandId;
    private String subBrandId;

    public ProductListRequest(String brandId, String subBrandId) {
        this.brandId = brandId;
        this.subBrandId = subBrandId;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getSubBrandId() {
        return subBrandId;
    }

    @Override
    public boolean isValid(String error) {
        return true;
    }
}
