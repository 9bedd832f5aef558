/*
 * Request holder for posting a virtual product: a product line id and a free-text summary, both
 * set once in the constructor. isValid accepts any values, including a null summary.
 */
package in.solralio.dortavel.appmodule.resource.product.request;

import in.solralio.dortavel.appmodule.common.api.AMBaseRequest;

public class VirtualProductRequest extends AMBaseRequest {

    private int productLineId;
    private String summary;

    public VirtualProductRequest(int productLineId, String summary) {
        this.productLineId = productLineId;
        this.summary = summary;
    }

    public int getProductLineId() {
        return productLineId;
    }

    public String getSummary() {
        return summary;
    }

    @Override
    public boolean isValid(String error) {
        return true;
    }
}
