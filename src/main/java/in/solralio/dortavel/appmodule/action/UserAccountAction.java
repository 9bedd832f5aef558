/*
 * Shows the user's profile: execute creates a new ProfileFragment and passes it to the host's
 * common settings through onVisibilityChanged with true. It reads no arguments, and isValid always
 * returns true.
 */
package in.solralio.dortavel.appmodule.action;

import in.solralio.dortavel.user_module.ProfileFragment;

import java.util.Map;

public class UserAccountAction extends AppModule {


    public UserAccountAction(Map<String, String> args, Host listener) {
        super(args, listener);
    }

    @Override
    public void execute() {
        ProfileFragment profileFragment=new ProfileFragment();
        getCommonSettings().onVisibilityChanged(profileFragment,true);
    }

    @Override
    public void parse(Map<String, String> args) {
        //no extra data
    }


    @Override
    public boolean isValid() {
        return true;
    }
}
