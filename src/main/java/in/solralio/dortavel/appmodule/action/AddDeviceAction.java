/*
 * Opens the warranty screen in add mode, passing the IMEI from the action data, which is null when
 * the imei key is absent.
 */
package in.solralio.dortavel.appmodule.action;

import in.solralio.dortavel.warranty.WarrantyActivity;

import java.util.Map;

public class AddDeviceAction extends AppModule {

    private String imei;

    public AddDeviceAction(Map<String, String> data, Host context) {
        super(data, context);
    }

    @Override
    public void parse(Map<String, String> data) {
        // The literal imei is the same code ParamKey.IMEI carries.
        imei = data.get("imei");
    }

    @Override
    public void execute() {
        WarrantyActivity.start(getActivity() , WarrantyActivity.WarrantyAction.ADD.getCode() , imei);
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
