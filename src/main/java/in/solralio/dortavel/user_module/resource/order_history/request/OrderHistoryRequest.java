package in.solralio.dortavel.user_module.resource.order_history.request;

import in.solralio.dortavel.user_module.common.UMBaseRequest;

/**
 * Request class for the fetching order history
 */
public class OrderHistoryRequest extends UMBaseRequest {

    /**
     * Always valid, because the call needs only the inherited auth token.
     */
    @Override
    public boolean isValid(String operation) {
        return true;
    }
}
