package in.solralio.dortavel.user_module.resource.order_history.request;

import in.solralio.dortavel.user_module.common.UMBaseRequest;

/**
 * Request class for the fetching order history
 */
public class OrderHistoryRequest extends UMBaseRequest {

    /** Paging and status filter of OrderHistoryApi; they go in its query, not in a body. */
    private transient int pageSize;
    private transient int pageNo;
    private transient int status;

    public int getPageSize() {
        return pageSize;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Always valid, because the call needs only the inherited auth token.
     */
    @Override
    public boolean isValid(String operation) {
        return true;
    }
}
