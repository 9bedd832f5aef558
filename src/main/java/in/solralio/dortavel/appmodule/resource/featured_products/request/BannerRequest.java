/*
 * Request with no fields of its own; any auth token, even null, passes validation.
 */
package in.solralio.dortavel.appmodule.resource.featured_products.request;

import in.solralio.dortavel.appmodule.common.api.AMBaseRequest;

public class BannerRequest extends AMBaseRequest {

    @Override
    public boolean isValid(String pAuthToken) {
        return true;
    }
}
