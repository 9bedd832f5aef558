/*
 * Request for the device list; it adds no fields and accepts every version code.
 */
package in.solralio.dortavel.warranty.api.request;

public class WarrantyListRequest extends WarrantyBaseRequest {

    @Override
    public boolean isValid(String appVersionCode) {
        return true;
    }
}
