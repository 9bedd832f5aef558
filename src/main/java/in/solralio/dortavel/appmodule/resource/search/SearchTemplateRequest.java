/*
 * Holds search parameters (query, offset, page size, region, brand, product line, subcategory,
 * parent id) and builds the body each call needs: getRequestBody for the template search,
 * getVariantRequestBody for a parent-id lookup, or the DeviceInfoBody from build for the diagnose
 * call. Source id and service type come from BaseAuthRequest. isValid accepts every request.
 */
package in.solralio.dortavel.appmodule.resource.search;

import in.solralio.dortavel.appmodule.resource.product.ProductSearchBody;
import in.solralio.dortavel.common.api.BaseAuthRequest;

public class SearchTemplateRequest extends BaseAuthRequest {

    private String key;
    private String searchString;
    private int offset;
    private int pageSize;

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    private int regionId;

    /**
     * -1 in productLine, brandId or subCategoryId leaves that filter out of the body. These fields
     * start at 0, which is not -1, so if they are never set the body sends "0" for each.
     */
    private int productLine;
    private int brandId;
    private int subCategoryId;
    private String parentId;
    private DeviceInfoBody diagnoseCardBody;


    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public SearchTemplateRequest(String searchString) {
        this.searchString = searchString;
        // Paging starts at offset 0, with 10 results per page until setPageSize changes it.
        this.pageSize = 10;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public String getSearchString() {
        return searchString;
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setProductLine(int productLine) {
        this.productLine = productLine;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }


    public void setSubCategoryId(int subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    @Override
    public boolean isValid(String tag) {
        return true;
    }

    /**
     * Builds a new body on every call, so an offset changed for the next page is used by the next
     * request.
     */
    SearchTemplateBody getRequestBody() {
        SearchTemplateBody body = new SearchTemplateBody();
        body.setOffset(offset);
        body.setPageSize(pageSize);
        body.setQuery(searchString);
        body.setRegionId(getRegionId());
        body.setSourceId(getSourceId());
        // For example, brandId 42 is sent as "42", while -1 leaves bid null.
        if (brandId != -1)
            body.setBrandId(String.valueOf(brandId));
        if (productLine != -1)
            body.setProductLineId(String.valueOf(productLine));
        if (subCategoryId != -1)
            body.setProductCategoryId(String.valueOf(subCategoryId));
        body.setServiceId(getServiceRequestType());
        return body;
    }

    public ProductSearchBody getVariantRequestBody() {
        ProductSearchBody body = new ProductSearchBody();
        body.setParentId(parentId);
        return body;
    }

    /**
     * Each call replaces any earlier diagnose body.
     */
    public void build(int sourceType,  String cardNumber) {
        diagnoseCardBody = new DeviceInfoBody();

        // Only card numbers longer than nine characters are used, and the token is their first
        // eight characters. For example, a ten-character number gives its first eight; a
        // nine-character one leaves the token null.
        if (cardNumber != null && !cardNumber.isEmpty() && cardNumber.length() > 9) {
            diagnoseCardBody.setToken(cardNumber.substring(0, 8));
        }
        diagnoseCardBody.setSourceType(sourceType);
        diagnoseCardBody.setServiceId(getServiceRequestType());
        diagnoseCardBody.setSourceId(getSourceId());
    }


    public DeviceInfoBody getDiagnoseCardBody() {
        return diagnoseCardBody;
    }
}
