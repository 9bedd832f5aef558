/*
 * Holds the product line id for a brand lookup.
 */
package in.solralio.dortavel.appmodule.resource.brands.request;

import in.solralio.dortavel.appmodule.common.api.AMBaseRequest;

public class BrandRequest extends AMBaseRequest {

    private int productLineId;

    /**
     * Only the product line is set here; token, version and request type come from the base
     * request.
     */
    public BrandRequest(int productLineId){
        this.productLineId = productLineId;
    }

    public int getProductLineId() {
        return productLineId;
    }

    @Override
    public boolean isValid(String className) {
        // Zero and negative ids are rejected.
        if(productLineId <= 0)
            return false;
        return true;
    }
}
