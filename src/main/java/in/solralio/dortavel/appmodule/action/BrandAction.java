/*
 * Opens the brand screen for a brand id taken from the action arguments. parse stores the id, and
 * isValid accepts the action only when that id is non-empty. execute launches the screen with the
 * id in the "id_brand" extra, unless there is no context.
 */
package in.solralio.dortavel.appmodule.action;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import in.solralio.dortavel.appmodule.activity.BrandActivity;

import java.util.Map;

public class BrandAction extends AppModule {
    private String brandId;

    public BrandAction(Map<String, String> args, Host listener) {
        super(args, listener);
    }

    @Override
    public void execute() {
        if (getContext() == null) {
            Log.w("DortavelAction", "Context found null!");
        } else {
            Intent intent = new Intent(getContext(), BrandActivity.class);
            intent.putExtra("id_brand", getBrandId());
            launchIntent(intent);
        }
    }

    @Override
    public void parse(Map<String, String> args) {
        brandId = args.get(ParamKey.ID_BRAND.getValue());
    }

    public String getBrandId() {
        return brandId;
    }

    @Override
    public boolean isValid() {
        // TextUtils.isEmpty is true both for null, when the key is absent, and for an empty
        // string.
        return !TextUtils.isEmpty(brandId);
    }
}
