/*
 * Request for product line details with no fields of its own; its validity check returns false for
 * every api name.
 */
package in.solralio.dortavel.appmodule.resource.product_line_detail.request;

import in.solralio.dortavel.appmodule.common.api.AMBaseRequest;

/**
 * Request for Product Line Details
 */
public class ProductLineDetailRequest extends AMBaseRequest {

    @Override
    public boolean isValid(String apiName) {
        return false;
    }
}
