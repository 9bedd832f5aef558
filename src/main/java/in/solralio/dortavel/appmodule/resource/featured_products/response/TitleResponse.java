/*
 * Holds a title string given to the constructor; it has no SerializedName and no setter, and it
 * always passes validation.
 */
package in.solralio.dortavel.appmodule.resource.featured_products.response;

import in.solralio.dortavel.appmodule.common.api.AMBaseResponse;

public class TitleResponse extends AMBaseResponse {

    private String title;

    public TitleResponse(String pTitle) {
        title = pTitle;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean isValid(String pAuthToken, boolean isForcedLoggedIn) {
        return true;
    }
}
