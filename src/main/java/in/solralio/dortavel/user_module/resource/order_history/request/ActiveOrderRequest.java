/*
 * Carries the row limit for the active-order call; the auth token comes from UMBaseRequest.
 */
package in.solralio.dortavel.user_module.resource.order_history.request;

import in.solralio.dortavel.user_module.common.UMBaseRequest;

public class ActiveOrderRequest extends UMBaseRequest {

    private int limit;

    public int getLimit() {
        return limit;
    }

    public ActiveOrderRequest(int limit) {
        this.limit = limit;
    }

    /**
     * Accepts every request, whatever the token or limit.
     */
    @Override
    public boolean isValid(String TKN) {
        return true;
    }
}
