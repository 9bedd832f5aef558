/*
 * Routes each incoming Firebase data message by the contents of its data map. A live_track action
 * with an orderId shows a notification that opens order details with HomeActivity beneath it.
 * Messages from source dortavel are shown at once, scheduled through AlarmManager, or written to a
 * SQLite table, chosen by payload type. Messages from webengage become typed notifications when a
 * custom entry names a type, and otherwise go to the WebEngage SDK. When the token changes, the
 * advertising id is stored and registered, and the token is then passed to WebEngage and
 * AppsFlyer.
 */
package `in`.solralio.dortavel.common.notification.fcm

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.appsflyer.AppsFlyerLib
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.webengage.sdk.android.WebEngage

import app.core.shared.data.device.AdvertisingIdRegistrar
import app.core.shared.common.AppComponent
import app.core.shared.common.notification.NotificationDbHelper
import app.core.shared.common.notification.NotificationHelper

import `in`.solralio.dortavel.common.notification.DortavelNotificationPayload
import `in`.solralio.dortavel.common.notification.ScheduledNotificationListener
import `in`.solralio.dortavel.module.home.ui.HomeActivity
import `in`.solralio.dortavel.module.orderHistory.ui.OrderDetailActivity

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

//FirebaseMessagingService
class CloudMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val data = remoteMessage.data
        val helper = NotificationHelper
        // Set for any live_track action, even one without an orderId, so such messages skip all of
        // the source-based routing below.
        var actionHandled = false
        if (data.containsKey("action")) {
            val action = data["action"]
            // The match ignores case, and a missing action compares as false.
            if (action.equals("live_track", true)) {
                actionHandled = true
                if (data.containsKey("orderId")) {
                    val intent = Intent()
                    val orderDetail = Intent(applicationContext, OrderDetailActivity::class.java)
                    orderDetail.putExtra("order_id_key", data["orderId"])
                    orderDetail.putExtra("action", "live_track")
                    orderDetail.putExtra("pickup_mode_key", "csh")
                    orderDetail.putExtra("show_thnaku_message", false)
                    // SINGLE_TOP with CLEAR_TOP reuses an OrderDetailActivity that is already at
                    // the top instead of stacking a second one.
                    orderDetail.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP

                    val intentHome = Intent(applicationContext, HomeActivity::class.java)
                    intentHome.putExtra("nav", 2)


                    // Puts HomeActivity and its declared parents beneath the order detail, so Back
                    // from the details returns home. The current time cut to an Int is the request
                    // code, which usually differs per message and so keeps each PendingIntent
                    // separate.
                    val pendingIntent = TaskStackBuilder.create(applicationContext)
                            .addNextIntentWithParentStack(intentHome)
                            .addNextIntent(orderDetail)
                            .getPendingIntent(System.currentTimeMillis().toInt(), PendingIntent.FLAG_UPDATE_CURRENT, null)

                    val title = data["content_title"]
                    val body = data["content_text"]
                    // A missing content_title or content_text reaches the helper as the text
                    // "null" through toString.
                    helper.showNotification(applicationContext, Bundle(), title.toString(), body.toString(), pendingIntent)

                }
            }
        }
        if (!actionHandled) {
            if (data.containsKey("token")) {
                // token messages need no handling
            } else if (data.containsKey("source") && data["source"].equals("dortavel", true)) {
                if (!data.isEmpty()) {
                    val payload = DortavelNotificationPayload(data)
                    // Payload types other than 101 to 104 are dropped with no effect.
                    when (payload.type) {
                        101 -> {
                            helper.showDortavelNotification(applicationContext, payload)
                        }
                        102 -> {
                            // The whole payload goes to the receiver as one extra under
                            // notification_payload_key.
                            val alarmIntent = Intent(applicationContext, ScheduledNotificationListener::class.java).putExtra("notification_payload_key", payload)
                            // FLAG_ONE_SHOT lets the PendingIntent fire only once, and RTC_WAKEUP
                            // wakes the device at payload.time in wall-clock milliseconds.
                            val pi = PendingIntent.getBroadcast(applicationContext, System.currentTimeMillis().toInt(), alarmIntent, PendingIntent.FLAG_ONE_SHOT)
                            (applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager).set(AlarmManager.RTC_WAKEUP, payload.time, pi)
                        }
                        103, 104 -> {
                            // Each stored message opens and closes its own helper; the payload
                            // time is saved in the whe column.
                            val dbHelper = NotificationDbHelper(applicationContext)
                            val cv = ContentValues()
                            cv.put("notification_id", payload.notificationId)
                            cv.put("title", payload.title)
                            cv.put("content_text", payload.contentText)
                            cv.put("icon_url", payload.iconUrl)
                            cv.put("ticker_text", payload.tickerText)

                            cv.put("bv_title", payload.bigViewTitle)
                            cv.put("bv_content_text", payload.bigViewContentText)
                            cv.put("bv_image_url", payload.bigImageUrl)

                            cv.put("notification_type", payload.type)
                            cv.put("whe", payload.time)
                            cv.put("action", payload.action)
                            // The insert result is not checked, so a failed row is lost without
                            // notice.
                            dbHelper.writableDatabase.insert("dortavel_notifications", null, cv)
                            dbHelper.close()
                        }
                    }
                }
            } else if (data.containsKey("source") && "webengage" == data["source"]) {

                if (data.containsKey("message_data")) {
                    // typed web engage message
                    try {
                        // Malformed message_data makes this throw JSONException, and the outer
                        // catch then passes the raw data to WebEngage.
                        val msg: JSONObject = JSONObject(data["message_data"])
                        // Tracking runs before the type check, so every message that parses is
                        // tracked.
                        helper.trackWebEngageMessage(msg, applicationContext)
                        val customs: JSONArray? = msg.optJSONArray("custom")
                        var type: String? = null
                        // The first custom entry whose key equals "type" ignoring case and whose
                        // value is non-empty wins; for example,
                        // [{key:"TYPE",value:""},{key:"type",value:"order"}] gives "order".
                        if (customs != null && customs.length() > 0) {
                            for (i in 0 until customs.length()) {
                                val json: JSONObject = customs.get(i) as JSONObject
                                if (!TextUtils.isEmpty(json.optString("key")) && json.optString("key").equals("type", true)) {
                                    // getString throws when value is absent, which ends the parse
                                    // and falls back to WebEngage.receive.
                                    val value = json.getString("value")
                                    if (!TextUtils.isEmpty(value)) {
                                        type = value
                                        break
                                    }
                                }
                            }

                        }
                        if (!TextUtils.isEmpty(type)) {
                            // Each top-level field of the message becomes a string extra; a field
                            // that getString rejects is logged and left out.
                            val iterator: Iterator<String> = msg.keys()
                            val extrasBundle: Bundle = Bundle()
                            while (iterator.hasNext()) {
                                val key = iterator.next()
                                try {
                                    extrasBundle.putString(key, msg.getString(key))
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }

                            }
                            // type is non-empty on this branch, so the non-null assertion holds.
                            helper.showTypedNotification(applicationContext, type!!, extrasBundle)
                        } else {
                            // With no type found, WebEngage receives the original data map
                            // unchanged.
                            WebEngage.get().receive(data)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        WebEngage.get().receive(data)

                    }
                } else {
                    WebEngage.get().receive(data)
                }
            }
        }
    }

    override fun onMessageSent(msgId: String) {
        super.onMessageSent(msgId)
    }

    /**
     * Runs each time Firebase issues a new registration token.
     */
    override fun onNewToken(token: String) {
        FirebaseInstanceId.getInstance()
        var adInfo: AdvertisingIdClient.Info? = null
        try {
            // This call blocks and throws when the id cannot be read; the empty catch swallows any
            // such exception so the token steps below still run.
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(applicationContext)
            if (adInfo != null) {
                val googleAdId: String = adInfo!!.getId()
                val component = AppComponent.getComponent(applicationContext)
                // An empty id is not saved to preferences but is still passed to the registrar.
                if (!TextUtils.isEmpty(googleAdId)) {
                    component.preferences.putString("unique_device_id", googleAdId)
                }
                val registrar = AdvertisingIdRegistrar()
                registrar.register(applicationContext, googleAdId)
            }
        } catch (e: Exception) {

        }


        // Reached whether or not the advertising id step succeeded, so both SDKs always get the
        // new token.
        WebEngage.get().setRegistrationID(token)
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token)
    }
}
