/*
 * Request base whose getSourceId returns a fixed value unless a subclass overrides it.
 */
package in.solralio.dortavel.common.api;

public abstract class BaseAuthRequest extends BaseRequest {

    public int getSourceId() {
        return 3;
    }
}
