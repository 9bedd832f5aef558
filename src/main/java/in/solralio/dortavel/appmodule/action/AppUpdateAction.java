/*
 * Runs PlayStoreAction with the running app's own package name, read from the context, as its
 * package.
 */
package in.solralio.dortavel.appmodule.action;

import java.util.Map;

public class AppUpdateAction extends PlayStoreAction {
    public AppUpdateAction(Map<String, String> data, Host context) {
        super(data, context);
    }

    @Override
    protected String getPackageName() {
        return getContext().getPackageName();
    }
}
