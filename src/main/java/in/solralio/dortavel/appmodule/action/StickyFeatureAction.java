/*
 * Launches the sticky feature screen from the host's context. It reads no arguments, so parse is
 * empty and isValid always returns true.
 */
package in.solralio.dortavel.appmodule.action;

import android.content.Intent;

import in.solralio.dortavel.stickyfeature.StickyFeatureActivity;

import java.util.Map;

public class StickyFeatureAction extends AppModule {

    public StickyFeatureAction(Map<String, String> args, Host listener) {
        super(args, listener);
    }

    @Override
    public void execute() {
        launchIntent(new Intent(getContext(), StickyFeatureActivity.class));
    }

    @Override
    public void parse(Map<String, String> args) {

    }

    @Override
    public boolean isValid() {
        return true;
    }
}
