/*
 * Exposes app state and helpers to JavaScript under the name LegoLinkModule. The synchronous
 * methods return values straight to the JS thread and turn any failure into a default, for example
 * when the Application is not a MainApplication. The other methods settle a promise, and one of
 * them does so from a background coroutine.
 */
package `in`.lego.app.module

import android.app.Application
import android.util.Log

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

import device.UdidInfoCollector

import `in`.lego.app.MainActivity
import `in`.lego.app.MainApplication

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import update.AppUpdateManager

class LegoLinkModule(
  private val reactContext: ReactApplicationContext,
  val application: Application
) : ReactContextBaseJavaModule(reactContext) {
  
  private var value: String? = null
  
  override fun getName(): String {
    return "LegoLinkModule"
  }
  
  /**
   * Blocks the JS thread until it returns the stored preview flag, or false if the cast or the
   * read throws.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  fun isPreviewModeEnabled(): Boolean {
    return try {
      return (application as MainApplication).isPreviewModeEnabled()
    } catch (e: Exception) {
      Log.e("RNLegoApp", "LegoLinkModule::isPreviewModeEnabled", e)
      false
    }
  }
  
  @ReactMethod
  fun enablePreviewMode(enable: Boolean) {
    try {
      (application as MainApplication).setPreviewModeEnabled(enable)
    } catch (e: Exception) {
      Log.e("RNLegoApp", "LegoLinkModule::enablePreviewMode", e)
    }
  }
  
  /**
   * Gives "" in place of the bundle version only when the call throws.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  fun getBundleVersion(): String {
    return try {
      return (application as MainApplication).getBundleVersion()
    } catch (e: Exception) {
      ""
    }
  }
  
  /**
   * Can hand null to JavaScript, since getAppVersion returns String?; it gives "" only when the
   * call throws.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  fun getBuildVersion(): String? {
    return try {
      return (application as MainApplication).getAppVersion()
    } catch (e: Exception) {
      ""
    }
  }
  
  @ReactMethod
  fun getDevModePasscode(promise: Promise) {
    // Each call starts its own scope on the IO dispatcher, so the lookup runs off the bridge
    // thread and the promise is settled from that worker.
    CoroutineScope(Dispatchers.IO).launch {
      try {
        val value = AppUpdateManager.getDevModePasscode()
        promise.resolve(value)
      } catch (e: Exception) {
        Log.e("RNLegoApp", "LegoLinkModule::getDevModePasscode", e)
        promise.reject(e)
      }
    }
  }
  
  @ReactMethod
  fun getUDIDInfo(uniqueDeviceId: String, manualMode: Boolean, promise: Promise) {
    try {
      // A null result resolves an empty map; otherwise each entry becomes a string field, so
      // {"model" to "X"} arrives in JavaScript as { model: "X" }.
      val info = UdidInfoCollector.collect(reactContext, uniqueDeviceId, manualMode)
      val map = Arguments.createMap()
      info?.let {
        for ((key, value) in it) {
          map.putString(key, value)
        }
      }
      promise.resolve(map)
    } catch (e: Exception) {
      promise.reject(e)
    }
  }
  
  /**
  * Hides the splash screen of the current MainActivity.
  */
  @ReactMethod
  fun hideSplashScreen(promise: Promise) {
    // If there is no current activity, or it is not a MainActivity, nothing happens and the
    // promise is resolved with null.
    val activity = reactContext.currentActivity as? MainActivity
    if (activity != null) {
      Log.d("RNLegoApp", "LegoLinkModule::Hiding splash screen")
      // The activity takes over the promise and leaves settling it to its boot screen's hide.
      activity.hideSplash(promise)
    } else {
      promise.resolve(null)
    }
  }
  
}
