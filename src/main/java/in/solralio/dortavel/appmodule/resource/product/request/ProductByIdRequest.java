package in.solralio.dortavel.appmodule.resource.product.request;

import in.solralio.dortavel.common.api.BaseAuthRequest;

/**
 * Request for one product by id (GET /v1/product/{productId}). The service request type is the
 * stored one unless set.
 */
public class ProductByIdRequest extends BaseAuthRequest {

    private final String productId;
    private Integer serviceRequestType;

    public ProductByIdRequest(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    public void setServiceRequestType(int serviceRequestType) {
        this.serviceRequestType = serviceRequestType;
    }

    @Override
    public int getServiceRequestType() {
        return serviceRequestType != null ? serviceRequestType : super.getServiceRequestType();
    }

    @Override
    public boolean isValid(String token) {
        return true;
    }
}
