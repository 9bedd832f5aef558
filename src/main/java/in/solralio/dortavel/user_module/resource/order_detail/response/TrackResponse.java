/*
 * Models a tracking response with no fields of its own, and it passes validation for any content.
 */
package in.solralio.dortavel.user_module.resource.order_detail.response;

import in.solralio.dortavel.common.api.BaseResponse;

public class TrackResponse extends BaseResponse<TrackResponse> {

    /**
     * Always returns true, whatever namespace, serverCheck or response content is given.
     */
    @Override
    public boolean isValid(String namespace, boolean serverCheck) {
        return true;
    }
}
