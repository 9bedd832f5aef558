/*
 * Request holder carrying the id of one product to fetch. isValid accepts it without checks, even
 * with a null or empty id.
 */
package in.solralio.dortavel.appmodule.resource.product.request;

import in.solralio.dortavel.appmodule.common.api.AMBaseRequest;

public class ProductRequest extends AMBaseRequest {

    private String productId;

    public ProductRequest(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    @Override
    public boolean isValid(String error) {
        return true;
    }
}
