/*
 * Opens the order history screen. No arguments are needed, so parse is empty and isValid always
 * returns true. execute builds the intent from the host's activity and launches it.
 */
package in.solralio.dortavel.appmodule.action;

import android.content.Intent;

import in.solralio.dortavel.user_module.activity.OrderHistoryActivity;

import java.util.Map;

public class OrderHistoryAction extends AppModule {

    public OrderHistoryAction(Map<String, String> args, Host listener) {
        super(args, listener);
    }

    @Override
    public void execute() {
        launchIntent(new Intent(getActivity(), OrderHistoryActivity.class));
    }

    @Override
    public void parse(Map<String, String> args) {

    }

    @Override
    public boolean isValid() {
        return true;
    }
}
