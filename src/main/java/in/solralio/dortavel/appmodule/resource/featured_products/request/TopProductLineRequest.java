/*
 * Carries a pincode for a top product line request; validation ignores the token and accepts any
 * pincode, null included.
 */
package in.solralio.dortavel.appmodule.resource.featured_products.request;

import in.solralio.dortavel.appmodule.common.api.AMBaseRequest;

public class TopProductLineRequest extends AMBaseRequest {

    private String pincode;

    public TopProductLineRequest(String pPincode) {
        pincode = pPincode;
    }

    public String getPincode() {
        return pincode;
    }

    @Override
    public boolean isValid(String pAuthToken) {
        return true;
    }
}
