/*
 * Sends two kinds of report to the server: the status of a received command through
 * ActionStatusApi, and the device location through DeviceLocationApi. Both requests carry the
 * action token stored in AntiTheftPreferences and show a short toast on the application context
 * when the server answers true or the call fails; other outcomes are silent.
 */
package in.solralio.dortavel.antitheft.handler;

import android.content.Context;
import android.widget.Toast;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.antitheft.action.location.AntiTheftLocation;
import in.solralio.dortavel.antitheft.api.callback.ResponseErrorCallback;
import in.solralio.dortavel.antitheft.api.service.ActionStatusApi;
import in.solralio.dortavel.antitheft.api.service.DeviceLocationApi;
import in.solralio.dortavel.antitheft.api.request.ActionStatusRequest;
import in.solralio.dortavel.antitheft.api.request.UploadDeviceLocationRequest;
import in.solralio.dortavel.antitheft.api.response.ApiBooleanResponse;
import in.solralio.dortavel.antitheft.constants.AntiTheftConstants;
import in.solralio.dortavel.antitheft.util.AntiTheftLogger;
import in.solralio.dortavel.antitheft.util.AntiTheftPreferences;

import java.util.Map;

/**
 * This class reports command status and device location to the server.
 */
public class AntiTheftActionHandler implements AntiTheftConstants {

	/**
	 * Created lazily on first use; the handler keeps no state between calls.
	 */
	private static AntiTheftActionHandler instance = null;

	private AntiTheftActionHandler() { }

	public static AntiTheftActionHandler getInstance() {
		if(instance == null)
			instance = new AntiTheftActionHandler();
		return instance;
	}

	/**
	 * Update the status of a received command.
	 */
	public void updateActionStatus(Context context, Map<String, String> map) {
		String command;
		String status;
		String target;

		ActionStatusRequest request = new ActionStatusRequest();
		// Copies the "target", "command" and "status" entries into the request; a key absent from
		// the map leaves that field null.
		if(map != null && map.size() > 0) {
			target = map.get("target");
			command = map.get("command");
			status = map.get("status");
			request.setCommand(command);
			request.setTarget(target);
			request.setStatus(status);
			request.setToken(AntiTheftPreferences.getInstance(context).getActionToken());
		} else  {
			// For a null or empty map the request is still sent with no fields or token set;
			// target and status are blanked, so a success toast starts with "::" before the
			// updated message.
			target = "";
			status = "";
		}
		new ActionStatusApi().execute(request, new ResponseErrorCallback<ApiBooleanResponse>(null, null) {
			@Override
			public void handleResponse(ApiBooleanResponse response) {
				AntiTheftLogger.logInfo("response:" + response);
				// The response is logged either way, but only a true value shows the toast; for
				// example target "lock" and status "done" give "lock:done:" followed by the
				// localized updated text.
				if(response.getResponseValue())
					Toast.makeText(DortavelApp.appContext, target + ":" + status + ":" + DortavelApp.appContext.getString(R.string.action_status_updated), Toast.LENGTH_SHORT).show();

			}

			@Override
			public void handleFailure(ApiError error) {
				Toast.makeText(DortavelApp.appContext, DortavelApp.appContext.getString(R.string.action_status_updation_failed), Toast.LENGTH_SHORT).show();
			}

			// Errors and completion are left unhandled here; only explicit failures reach the user
			// as a toast.
			@Override
			public void onError(ApiError error) {

			}

			@Override
			public void onComplete() {

			}
		});
	}

	/**
	 * Perform location update
	 */
	public void uploadLocation(Context context, AntiTheftLocation device) {
		UploadDeviceLocationRequest request = new UploadDeviceLocationRequest();
		// Copies the coordinates and the pincode, city and state address fields from the given
		// location; a null device argument throws here before any request is sent.
		request.setLatitude(device.getLat());
		request.setLongitude(device.getLng());
		request.setPincode(device.getPincode());
		request.setCity(device.getCity());
		request.setState(device.getState());
		request.setToken(AntiTheftPreferences.getInstance(context).getActionToken());
		new DeviceLocationApi().execute(request, new ResponseErrorCallback<ApiBooleanResponse>(null, null) {
			@Override
			public void handleResponse(ApiBooleanResponse response) {
				// Logged at debug level, which AntiTheftLogger discards.
				AntiTheftLogger.logDebug("response:" + response);
				if(response.getResponseValue())
					Toast.makeText(DortavelApp.appContext, DortavelApp.appContext.getString(R.string.location_updated), Toast.LENGTH_SHORT).show();

			}

			@Override
			public void handleFailure(ApiError error) {
				Toast.makeText(DortavelApp.appContext, DortavelApp.appContext.getString(R.string.location_updation_failed), Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onError(ApiError error) {

			}

			@Override
			public void onComplete() {

			}
		});
	}

}
