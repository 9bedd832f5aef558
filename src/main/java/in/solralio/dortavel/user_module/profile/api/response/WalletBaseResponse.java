/*
 * A shared base for wallet responses that makes isValid return true for any version and
 * checkStatus. Subclasses inherit this unless they override it.
 */
package in.solralio.dortavel.user_module.profile.api.response;

import in.solralio.dortavel.common.api.BaseResponse;

public class WalletBaseResponse<T extends WalletBaseResponse<T>> extends BaseResponse<T> {
    @Override
    public boolean isValid(String version, boolean checkStatus) {
        return true;
    }


}
