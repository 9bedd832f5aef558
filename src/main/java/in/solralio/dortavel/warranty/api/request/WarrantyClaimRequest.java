/*
 * Request for a warranty claim, carrying the device id and the list of selected issue keys that
 * ClaimEndpoint sends.
 */
package in.solralio.dortavel.warranty.api.request;

import java.util.ArrayList;

public class WarrantyClaimRequest extends WarrantyBaseRequest {

    /**
     * Sent as form field id; read through getDeviceIdId.
     */
    private int deviceId;

    /**
     * Filled from IssueAdapter-style key lists; ClaimEndpoint serializes it to JSON.
     */
    private ArrayList<String> selectedIssueList;

    public int getDeviceIdId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public ArrayList<String> getSelectedIssueList() {
        return selectedIssueList;
    }

    public void setSelectedIssueList(ArrayList<String> selectedIssueList) {
        this.selectedIssueList = selectedIssueList;
    }

    @Override
    public boolean isValid(String appVersionCode) {
        return true;
    }
}
