package in.solralio.dortavel.appmodule.resource.search;

import in.solralio.dortavel.appmodule.common.api.AMBaseRequest;

/**
 * One page of the product search SearchApiCall sends: the typed text, optionally narrowed to a
 * product line, brand and sub-brand.
 */
public class SearchRequest extends AMBaseRequest {

    private final String searchString;
    private int pageSize = 20;
    private int offset;
    private int productLineId = -1;
    private String brandId;
    private String subBrandId;

    public SearchRequest(String searchString) {
        this.searchString = searchString;
    }

    public String getSearchString() {
        return searchString;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getProductLineId() {
        return productLineId;
    }

    public void setProductLineId(int productLineId) {
        this.productLineId = productLineId;
    }

    public String getBrandId() {
        return brandId;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public String getSubBrandId() {
        return subBrandId;
    }

    public void setSubBrandId(String subBrandId) {
        this.subBrandId = subBrandId;
    }

    @Override
    public boolean isValid(String pAuthToken) {
        return true;
    }
}
