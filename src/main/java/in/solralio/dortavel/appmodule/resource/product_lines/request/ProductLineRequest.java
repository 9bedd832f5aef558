/*
 * Request for the full product line list with no fields of its own; it is valid for every api
 * name.
 */
package in.solralio.dortavel.appmodule.resource.product_lines.request;

import in.solralio.dortavel.appmodule.common.api.AMBaseRequest;

/**
 * Request for Product Line
 */

public class ProductLineRequest extends AMBaseRequest {
    @Override
    public boolean isValid(String apiName) {
        return true;
    }
}
