/*
 * Carries the parameters for a category lookup under one brand, with paging and an optional parent
 * category.
 */
package in.solralio.dortavel.appmodule.resource.brands.request;

import in.solralio.dortavel.common.api.BaseAuthRequest;

public class BrandCategoryRequest extends BaseAuthRequest {

    private int productLineId;
    /**
     * Boxed so it can stay null when the brand-only constructor is used, which keeps the parent
     * filter out of the request.
     */
    private Integer parendid;
    private int offset;
    /**
     * Defaults to ten items per page, and offset starts at zero.
     */
    private int pageSize = 10;
    private int brandId;

    public BrandCategoryRequest(int brandId) {
        this.brandId = brandId;
    }

    public BrandCategoryRequest(int brandId, int parendId) {
        this.brandId = brandId;
        this.parendid = parendId;
    }

    public int getProductLineId() {
        return productLineId;
    }

    public void setProductLineId(int productLineId) {
        this.productLineId = productLineId;
    }

    public Integer getParendid() {
        return parendid;
    }

    public void setParendid(Integer parendid) {
        this.parendid = parendid;
    }

    public int getBrandId() {
        return brandId;
    }

    @Override
    public boolean isValid(String action) {
        return brandId != 0;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

}
