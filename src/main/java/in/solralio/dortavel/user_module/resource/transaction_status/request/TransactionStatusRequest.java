/*
 * Carries the service number for a transaction-status lookup, with validation that accepts every
 * key.
 */
package in.solralio.dortavel.user_module.resource.transaction_status.request;

import in.solralio.dortavel.user_module.common.UMBaseRequest;

public class TransactionStatusRequest extends UMBaseRequest {

    private String serviceNo;

    public TransactionStatusRequest(String serviceNo) {
        this.serviceNo = serviceNo;
    }

    public String getServiceNo() {
        return serviceNo;
    }

    @Override
    public boolean isValid(String key) {
        // Passes for any key, including null, and never looks at serviceNo.
        return true;
    }
}
