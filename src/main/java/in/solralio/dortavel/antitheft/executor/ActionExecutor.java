package in.solralio.dortavel.antitheft.executor;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.telephony.SmsManager;
import android.widget.Toast;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.antitheft.action.location.AntiTheftLocation;
import in.solralio.dortavel.antitheft.api.service.ActionStatusApi;
import in.solralio.dortavel.antitheft.api.service.UploadDeviceLocationApi;
import in.solralio.dortavel.antitheft.api.service.WifiLocationApi;
import in.solralio.dortavel.antitheft.api.callback.ResponseErrorHandler;
import in.solralio.dortavel.antitheft.api.request.ActionStatusRequest;
import in.solralio.dortavel.antitheft.api.request.UploadDeviceLocationRequest;
import in.solralio.dortavel.antitheft.api.request.WifiRequest;
import in.solralio.dortavel.antitheft.api.response.ApiBooleanResponse;
import in.solralio.dortavel.antitheft.api.response.GeoLocation;
import in.solralio.dortavel.antitheft.api.response.WifiResponse;
import in.solralio.dortavel.antitheft.constants.ActionListener;
import in.solralio.dortavel.antitheft.util.AntiTheftLog;
import in.solralio.dortavel.antitheft.util.AntiTheftPrefs;
import in.solralio.dortavel.antitheft.util.wifi.WifiScanResult;
import in.solralio.dortavel.common.api.BaseResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reports action status, resolves location from Wi‑Fi scans, and texts and uploads locations.
 */
public class ActionExecutor implements ActionListener {

	private static ActionExecutor instance = null;

	private ActionExecutor() {
	}

	public static ActionExecutor getInstance() {
		if (instance == null) {
			instance = new ActionExecutor();
		}
		return instance;
	}

	/**
	 * With a null or empty map, the request goes out with no command, target, status or token, and
	 * the toast shows an empty target and status.
	 */
	public void updateActionStatus(Context context, Map<String, String> map) {
		String target = "";
		String status = "";
		ActionStatusRequest request = new ActionStatusRequest();
		if (map != null && map.size() > 0) {
			target = map.get("target");
			String command = map.get("command");
			status = map.get("status");
			request.setCommand(command);
			request.setTarget(target);
			request.setStatus(status);
			request.setToken(AntiTheftPrefs.getInstance(context).getActionToken());
		}
		// Copies are needed because the anonymous handler can only read effectively final locals.
		final String finalTarget = target;
		final String finalStatus = status;
		ActionStatusApi actionStatusApi = new ActionStatusApi();
		actionStatusApi.execute(request, new ResponseErrorHandler(null, null) {
			@Override
			public void onResponse(BaseResponse baseResponse) {
				onBooleanResponse((ApiBooleanResponse) baseResponse);
			}

			@Override
			public void onError(ApiError baseError) {
			}

			// A toast appears only when the response value is true. A false value shows nothing.
			public void onBooleanResponse(ApiBooleanResponse response) {
				AntiTheftLog.info("response:" + response);
				if (response.getResponseValue()) {
					Toast.makeText(DortavelApp.appContext, finalTarget + ":" + finalStatus + ":" + DortavelApp.appContext.getString(R.string.action_status_updated), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void handleError(ApiError apiError) {
				Toast.makeText(DortavelApp.appContext, DortavelApp.appContext.getString(R.string.action_status_updation_failed), Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onComplete() {
			}

		});
	}

	/**
	 * Flow: the scans become query parameters, the remote lookup resolves them, and the result
	 * goes through handleLocation for SMS and upload.
	 */
	public void sendLocationUpdate(Context context, List<WifiScanResult> wifiScanResults, String phoneNumber) throws Exception {
		Map wifiMap = buildWifiMap(wifiScanResults);
		AntiTheftLog.debug("location url:" + wifiMap);
		requestWifiLocation(context, wifiMap, phoneNumber);
	}

	private void requestWifiLocation(final Context context, Map wifiMap, final String phoneNumber) {
		WifiRequest request = new WifiRequest();
		request.setUrl("https://maps.googleapis.com/");
		request.setQueryMap(wifiMap);
		request.setBrowser("googleChrome");
		request.setSensor(true);
		WifiLocationApi wifiLocationApi = new WifiLocationApi();
		wifiLocationApi.execute(request, new ResponseErrorHandler(null, null) {
			@Override
			public void onResponse(BaseResponse baseResponse) {
				onWifiResponse((WifiResponse) baseResponse);
			}

			@Override
			public void onError(ApiError baseError) {
			}

			// Marks the fix as Wi‑Fi derived and sends it down the same SMS and upload path, using
			// the caller's phone number.
			public void onWifiResponse(WifiResponse response) {
				AntiTheftLog.debug("response:" + response);
				AntiTheftLocation antiTheftLocation = new AntiTheftLocation();
				GeoLocation location = response.getLocation();
				antiTheftLocation.setLat(location.getLatitude());
				antiTheftLocation.setLng(location.getLongitude());
				antiTheftLocation.setAccuracy(response.getAccuracy());
				antiTheftLocation.setMethod("wifi");
				forwardLocation(context, antiTheftLocation, phoneNumber);
			}

			@Override
			public void handleError(ApiError apiError) {
				// Invalid-request errors stay silent. Every other error type shows the toast.
				if (apiError.type != ApiError.ErrorType.INVALID_REQUEST) {
					Toast.makeText(DortavelApp.appContext, DortavelApp.appContext.getString(R.string.invalid_location_wifi_url), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onComplete() {
			}

		});
	}

	private void forwardLocation(Context context, AntiTheftLocation antiTheftLocation, String phoneNumber) {
		handleLocation(context, antiTheftLocation, phoneNumber);
	}

	/**
	 * The key is "wifi" plus the list index. The value is mac, ssid and ss joined by pipes.
	 * Example: the second scan with strength -60 gives key wifi1, with a value ending "|ss:-60". A
	 * null list gives an empty map, and an exception keeps the entries already built.
	 */
	private Map buildWifiMap(List<WifiScanResult> wifiScanResults) {
		final String MAC = "mac:";
		String pipe = "|";
		final String Ss = "|ss:";
		final String Ssid = "ssid:";
		final String WIFI = "wifi";
		Map<String, String> wifiMap = new HashMap<String, String>();
		try {
			int i = 0;
			while (wifiScanResults != null && i < wifiScanResults.size()) {
				String ssid = wifiScanResults.get(i).getSsid();
				wifiMap.put(WIFI + i, MAC + wifiScanResults.get(i).getMac() + pipe + Ssid + ssid + Ss + wifiScanResults.get(i).getSignalStrength());
				i++;
			}
		} catch (Exception e) {
			AntiTheftLog.error("Error" + e.getMessage(), e);
		}
		return wifiMap;
	}

	/**
	 * An SMS is sent only for a non-null, non-empty number, but the upload always runs. Example:
	 * lat 12.5 and lng 77.1 give "location " plus the map link, then "12.5,77.1". Double.toString
	 * switches to exponent form below 0.001.
	 */
	public void handleLocation(final Context context, AntiTheftLocation antiTheftLocation, final String phoneNumber) {
		AntiTheftLog.debug("last location:" + antiTheftLocation);
		String latitude = Double.toString(antiTheftLocation.getLat());
		String longitude = Double.toString(antiTheftLocation.getLng());
		boolean hasPhoneNumber = false;
		if (phoneNumber != null && !"".equals(phoneNumber)) {
			hasPhoneNumber = true;
		}
		if (hasPhoneNumber) {
			String mapUrl = "http://maps.google.com/?q=";
			String smsText = String.format("location %s%s,%s", mapUrl, latitude, longitude);
			sendSms(context, phoneNumber, smsText);
		}
		AntiTheftLog.info("lat:" + antiTheftLocation.getLat() + " lng:" + antiTheftLocation.getLng());
		uploadLocation(context, antiTheftLocation);
	}

	/**
	 * The token is read from prefs and stays null until one has been stored.
	 */
	private void uploadLocation(Context context, AntiTheftLocation antiTheftLocation) {
		UploadDeviceLocationRequest request = new UploadDeviceLocationRequest();
		request.setLatitude(antiTheftLocation.getLat());
		request.setLongitude(antiTheftLocation.getLng());
		request.setToken(AntiTheftPrefs.getInstance(context).getActionToken());
		UploadDeviceLocationApi uploadDeviceLocationApi = new UploadDeviceLocationApi();
		uploadDeviceLocationApi.execute(request, new ResponseErrorHandler(null, null) {
			@Override
			public void onResponse(BaseResponse baseResponse) {
				onBooleanResponse((ApiBooleanResponse) baseResponse);
			}

			@Override
			public void onError(ApiError baseError) {

			}

			public void onBooleanResponse(ApiBooleanResponse response) {
				AntiTheftLog.debug("response:" + response);
				if (response.getResponseValue()) {
					Toast.makeText(DortavelApp.appContext, DortavelApp.appContext.getString(R.string.location_updated), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void handleError(ApiError apiError) {
				Toast.makeText(DortavelApp.appContext, DortavelApp.appContext.getString(R.string.location_updation_failed), Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onComplete() {
			}
		});
	}

	/**
	 * Below Android M the message is sent without a check. From M on, it is sent only when the
	 * check returns PERMISSION_GRANTED, and otherwise it is dropped silently. No sent or delivery
	 * intents are passed, so the outcome is never reported.
	 */
	private void sendSms(Context context, String phoneNumber, String smsText) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || ActivityCompat.checkSelfPermission(context, Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED) {
			SmsManager smsManager = SmsManager.getDefault();
			smsManager.sendTextMessage(phoneNumber, null, smsText, null, null);
		}
	}
}
