/*
 * Shows a new MyProfileFragment through the host each time it runs. It reads no parameters and
 * always reports itself valid, so any caller that checks isValid will execute it.
 */
package in.solralio.dortavel.appmodule.action;

import in.solralio.dortavel.user_module.MyProfileFragment;

import java.util.Map;

public class UserFragmentAction extends Action {
    public UserFragmentAction(Map<String, String> map, ActionListener actionListener) {
        super(map, actionListener);
    }

    public void execute() {
        MyProfileFragment myProfileFragment = new MyProfileFragment();
        getHost().onFragmentVisibility(myProfileFragment, true);
    }

    public void parseParams(Map<String, String> map) {
    }

    public boolean isValid() {
        return true;
    }
}
