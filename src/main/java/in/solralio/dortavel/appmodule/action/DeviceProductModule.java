/*
 * Reads a device product id from the parameters and opens its price detail through the inherited
 * openPriceDetail.
 */
package in.solralio.dortavel.appmodule.action;

import android.text.TextUtils;

import java.util.Map;

public class DeviceProductModule extends ProductPriceAction {
    private String deviceProductId;

    public DeviceProductModule(Map<String, String> params, Host host) {
        super(params, host);
    }

    @Override
    public void parse(Map<String, String> params) {
        this.deviceProductId = params.get(ParamKey.DEVICE_PRODUCT_ID.getValue());
    }

    @Override
    public void execute() {
        // getProductId is overridden below, so the parent receives deviceProductId.
        openPriceDetail(getProductId(), true);
    }

    @Override
    public String getProductId() {
        return this.deviceProductId;
    }

    @Override
    public boolean isValid() {
        // Valid only when the DEVICE_PRODUCT_ID key was present with non-empty text.
        return !TextUtils.isEmpty(this.deviceProductId);
    }


}
