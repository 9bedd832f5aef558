package in.solralio.dortavel.antitheft.json.actions;

import android.content.Context;
import android.location.LocationManager;

import in.solralio.dortavel.antitheft.action.location.AntiTheftLocation;
import in.solralio.dortavel.antitheft.api.response.DecryptedResponse;
import in.solralio.dortavel.antitheft.constants.ActionListener;
import in.solralio.dortavel.antitheft.device.AntiTheftLocationProvider;
import in.solralio.dortavel.antitheft.executor.ActionExecutor;
import in.solralio.dortavel.antitheft.json.JsonBuilder;
import in.solralio.dortavel.antitheft.util.LocationPermissions;

import java.util.HashMap;

/**
 * Remote command "Location": sends where the phone is to the server, and by SMS to the
 * phoneNumber option when there is one. It takes the fix the location service has kept, else the
 * last fix the phone knows.
 */
public class Location implements ActionListener {

    public void get(Context context, HashMap<String, String> options, DecryptedResponse response) {
        AntiTheftLocation location = AntiTheftLocationProvider.getInstance(context).getLocation();
        if (location.getLat() == 0 && location.getLng() == 0) {
            android.location.Location known = lastKnown(context);
            if (known != null) {
                location = new AntiTheftLocation(known);
            }
        }
        String phoneNumber = options == null ? null : options.get(OptionKey.PHONE_NUMBER.getValue());
        ActionExecutor.getInstance().handleLocation(context, location, phoneNumber);
        ActionExecutor.getInstance().updateActionStatus(context,
                JsonBuilder.createStatus(ActionType.GET.getValue(), ServiceType.LOCATION.getValue(), ServiceState.STARTED.getValue()));
    }

    private static android.location.Location lastKnown(Context context) {
        if (!LocationPermissions.canAccessFineLocation(context) && !LocationPermissions.canAccessCoarseLocation(context)) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        android.location.Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        return gps != null ? gps : manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }
}
