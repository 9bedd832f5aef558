/*
 * Behaves like EmptyAction: parse and execute have empty bodies, and isValid always returns false.
 */
package in.solralio.dortavel.appmodule.action;

import java.util.Map;

public class NoOpAction extends AppModule {

    public NoOpAction(Map<String, String> args, Host listener) {
        super(args, listener);
    }

    @Override
    public void execute() {

    }

    @Override
    public void parse(Map<String, String> args) {

    }

    @Override
    public boolean isValid() {
        return false;
    }
}
