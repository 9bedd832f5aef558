/*
 * A placeholder action: it reads no arguments, execute does nothing, and isValid always returns
 * false, so it never passes a validity check.
 */
package in.solralio.dortavel.appmodule.action;

import java.util.Map;

public class EmptyAction extends AppModule {

    public EmptyAction(Map<String, String> args, Host listener) {
        super(args, listener);
    }

    @Override
    public void execute() {
        // no action needed
    }

    @Override
    public void parse(Map<String, String> args) {
        // no parsing needed
    }

    @Override
    public boolean isValid() {
        return false;
    }
}
