/*
 * Holds the mobile number and request id that ResendOtpApi sends as form fields mn and rid. The
 * auth token comes from UMBaseRequest.
 */
package in.solralio.dortavel.common.otp.api.request;

import in.solralio.dortavel.user_module.common.UMBaseRequest;

public class OtpRequestV2 extends UMBaseRequest {
    private final String mobNo;
    private final String requestId;
    private int newTemplateFlag;
    public OtpRequestV2(String mobNo, String requestId) {
        this.mobNo = mobNo;
        this.requestId = requestId;
    }

    public String getMobNo() {
        return mobNo;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setNewTemplateFlag(int newTemplateFlag) {
        this.newTemplateFlag = newTemplateFlag;
    }

    /**
     * Returns true for any token.
     */
    @Override
    public boolean isValid(final String authToken) {
        return true;
    }
}
