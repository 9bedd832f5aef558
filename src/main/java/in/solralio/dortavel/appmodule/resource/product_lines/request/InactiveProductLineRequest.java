/*
 * Request carrying the pincode for the inactive product line call; it is reported valid for every
 * api name, even with a null pincode.
 */
package in.solralio.dortavel.appmodule.resource.product_lines.request;

import in.solralio.dortavel.appmodule.common.api.AMBaseRequest;

/**
 * Request for Inactive Product Line
 */

public class InactiveProductLineRequest extends AMBaseRequest {

    private String pincode;

    public InactiveProductLineRequest(String pincode) {
        this.pincode = pincode;

    }

    public String getPincode() { return pincode;      }

    @Override
    public boolean isValid(String apiName) {
        return true;
    }
}
