/*
 * Carries the pincode for the active product line call, on top of the auth data in
 * BaseAuthRequest.
 */
package in.solralio.dortavel.appmodule.resource.product_lines.request;

import in.solralio.dortavel.common.api.BaseAuthRequest;

public class ActiveProductLineRequest extends BaseAuthRequest {

    private int pincode;

    public ActiveProductLineRequest(int pincode) {
        this.pincode = pincode;
    }

    public int getPincode() {
        return pincode;
    }

    @Override
    public boolean isValid(String clientVersion) {
        // Accepts every instance whatever the client version, so a zero pincode is still sent.
        return true;
    }
}
