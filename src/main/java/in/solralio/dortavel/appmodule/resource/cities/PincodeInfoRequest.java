/*
 * Carries the pin code for a detail lookup.
 */
package in.solralio.dortavel.appmodule.resource.cities;

import in.solralio.dortavel.appmodule.common.api.AMBaseRequest;

public class PincodeInfoRequest extends AMBaseRequest{
    private String pincode;
    public PincodeInfoRequest(String pincode){
        this.pincode = pincode;
    }

    /**
     * Always passes, even for a null or empty pin code.
     */
    @Override
    public boolean isValid(String className) {
        return true;
    }

    public String getPincode() {
        return pincode;
    }
}
