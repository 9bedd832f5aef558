/*
 * Profile fetch request carrying only the inherited auth token; isValid accepts any method.
 */
package in.solralio.dortavel.user_module.resource.my_profile;

import in.solralio.dortavel.user_module.common.UMBaseRequest;

public class MyProfileRequest extends UMBaseRequest {

    @Override
    public boolean isValid(String method) {
        return true;
    }
}
