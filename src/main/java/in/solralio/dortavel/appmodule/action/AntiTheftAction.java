/*
 * Shows a dialog with fixed text in the dark theme color; it reads nothing from the action data
 * and is always valid, so dispatch runs it whenever it is built.
 */
package in.solralio.dortavel.appmodule.action;

import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.ThemeColors;

import java.util.Map;

public class AntiTheftAction extends AppModule {
    public AntiTheftAction(final Map<String, String> data, Host context) {
        super(data, context);
    }

    @Override
    public void parse(Map<String, String> data) {

    }

    @Override
    public void execute() {
        AppUtils.showDialog(getActivity(), "Launch Anti Theft", ThemeColors.darkColor, null);
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
