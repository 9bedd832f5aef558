/*
 * Immutable holder of the mobile number and request id that OtpRequester sends as mo and rid. Its
 * isValid accepts any values, including a null number, and ignores the auth token.
 */
package in.solralio.dortavel.user_module.resource.sign_in.request;

import in.solralio.dortavel.user_module.common.UMBaseRequest;

public class OtpRequest extends UMBaseRequest {

    private final String mobNo;
    private final long requestId;

    public OtpRequest(String mobNo, long requestId) {
        this.mobNo = mobNo;
        this.requestId = requestId;
    }

    public String getMobNo() {
        return mobNo;
    }

    public long getRequestId() {
        return requestId;
    }

    @Override
    public boolean isValid(String authToken) {
        return true;
    }
}
