/*
 * Request for product spec metadata, keyed by a product line id that the request treats as
 * required.
 */
package in.solralio.dortavel.appmodule.resource.product.request;

import in.solralio.dortavel.common.api.BaseAuthRequest;

public class ProductSpecMetaRequest extends BaseAuthRequest {

    private Integer productLineId;

    public ProductSpecMetaRequest(Integer productLineId) {
        this.productLineId = productLineId;
    }

    public Integer getProductLineId() {
        return productLineId;
    }

    public void setProductLineId(Integer productLineId) {
        this.productLineId = productLineId;
    }

    /**
     * Valid only when a product line id is set, whatever REST method is passed in.
     */
    @Override
    public boolean isValid(String restMethod) {
        return productLineId != null;
    }

}
