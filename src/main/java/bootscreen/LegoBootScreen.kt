package bootscreen

import android.app.Activity
import android.graphics.Color

import com.facebook.react.bridge.Promise
import com.solralio.dortavel.R

/**
 * The boot screen shown while the JavaScript app loads: the launcher icon as the window
 * background, until the JavaScript side asks to hide it.
 */
class LegoBootScreen(private val activity: Activity) {

  fun show() {
    activity.window.setBackgroundDrawableResource(R.mipmap.ic_launcher)
  }

  fun hide(promise: Promise) {
    activity.runOnUiThread {
      activity.window.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(Color.WHITE))
      promise.resolve(true)
    }
  }
}
