/*
 * Request with no fields of its own; isValid accepts it for any apiName.
 */
package in.solralio.dortavel.user_module.refer_and_earn.request;

import in.solralio.dortavel.user_module.common.UMBaseRequest;

public class ReferAndEarnRequest extends UMBaseRequest {

    @Override
    public boolean isValid(String apiName) {
        return true;
    }
}
