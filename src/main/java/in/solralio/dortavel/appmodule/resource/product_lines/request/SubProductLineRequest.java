/*
 * Request naming the product line and the last option id for the sub product line call.
 */
package in.solralio.dortavel.appmodule.resource.product_lines.request;

import in.solralio.dortavel.appmodule.common.api.AMBaseRequest;

/**
 * Request for Sub Product Lines
 */

public class SubProductLineRequest extends AMBaseRequest {

    private int productlineId;
    private int lastOptionId;

    public SubProductLineRequest(int productlineId, int lastOptionId) {

        this.productlineId = productlineId;
        this.lastOptionId = lastOptionId;
    }

    public int  getLastOptionId() { return lastOptionId; }
    public int  getProductlineId() { return productlineId; }

    @Override
    public boolean isValid(String apiName) {
        // A product line id of zero or below fails; lastOptionId is not checked, so zero is
        // allowed there.
        return productlineId > 0;
    }
}
