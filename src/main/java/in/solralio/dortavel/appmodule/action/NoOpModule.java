/*
 * Does nothing: parameters are ignored, execute has no effect and isValid always returns false.
 */
package in.solralio.dortavel.appmodule.action;

import java.util.Map;

public class NoOpModule extends AppModule {

    public NoOpModule(Map<String, String> params, Host host) {
        super(params, host);
    }

    @Override
    public void execute() {

    }

    @Override
    public void parse(Map<String, String> data) {

    }

    @Override
    public boolean isValid() {
        return false;
    }
}
