package in.solralio.dortavel.appmodule.resource.brands.request;

import in.solralio.dortavel.appmodule.common.api.AMBaseRequest;

public class BrandRequest extends AMBaseRequest {

    private byte productLineId;

    public BrandRequest(byte productLineId){
        this.productLineId = productLineId;
    }

    public byte getProductLineId() {
        return productLineId;
    }

    @Override
    public boolean isValid(String className) {
        // Zero and negative ids are rejected, and a byte cannot hold an id above 127.
        if(productLineId <= 0)
            return false;
        return true;
    }
}
