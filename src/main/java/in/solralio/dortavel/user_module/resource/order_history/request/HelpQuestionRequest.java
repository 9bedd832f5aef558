/*
 * Carries the service number for the help-question call; the auth token comes from UMBaseRequest.
 */
package in.solralio.dortavel.user_module.resource.order_history.request;

import in.solralio.dortavel.user_module.common.UMBaseRequest;

public class HelpQuestionRequest extends UMBaseRequest {

    private String serviceNo;

    public String getServiceNo() {
        return serviceNo;
    }

    public HelpQuestionRequest(String serviceNo) {
        this.serviceNo = serviceNo;
    }

    /**
     * Always returns true, even when the service number is null or empty.
     */
    @Override
    public boolean isValid(String TKN) {
        return true;
    }
}
