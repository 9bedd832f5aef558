/*
 * Opens product detail for the device product id from the DEVICE_PRODUCT_ID parameter. It
 * overrides getProductId so that the inherited ProductAction flow uses this id.
 */
package in.solralio.dortavel.appmodule.action;

import android.text.TextUtils;

import java.util.Map;

public class CurrentDeviceAction extends ProductAction{
    private String deviceProductId;
    public CurrentDeviceAction(Map<String, String> params, ActionListener listener) {
        super(params, listener);
    }

    @Override
    public void parseParams(Map<String, String> params) {
        deviceProductId = params.get(ActionKey.DEVICE_PRODUCT_ID.getKey());
    }

    @Override
    public void execute() {
        // Goes through getProductId, so the id parsed from DEVICE_PRODUCT_ID is the one used.
        startProductDetail(getProductId(), (byte) 1);
    }

    @Override
    public String getProductId() {
        return deviceProductId;
    }

    @Override
    public boolean isValid() {
        return !TextUtils.isEmpty(deviceProductId);
    }
}
