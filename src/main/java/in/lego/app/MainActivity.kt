package `in`.lego.app

import android.os.Bundle

import bootscreen.LegoBootScreen

import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.bridge.Promise
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint

import com.facebook.react.defaults.DefaultReactActivityDelegate

class MainActivity : ReactActivity() {
  
  private lateinit var legoBootScreen: LegoBootScreen
  
  /**
   * The boot screen is shown before super.onCreate so it appears before React Native starts
   * loading.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    legoBootScreen = LegoBootScreen(this)
    legoBootScreen.show()
    // Passing null means saved instance state is never handed to the base class, so the activity
    // always starts without restored state.
    super.onCreate(null)
  }
  /**
  * Returns the name of the main component registered from JavaScript. This is used to schedule
  * rendering of the component.
  */
  override fun getMainComponentName(): String = "LegoMain"

  /**
  * Returns the [ReactActivityDelegate] used by this activity.
  */
  override fun createReactActivityDelegate(): ReactActivityDelegate =
    DefaultReactActivityDelegate(this, mainComponentName, DefaultNewArchitectureEntryPoint.fabricEnabled)

  /**
   * legoBootScreen is lateinit, so calling this before onCreate throws
   * UninitializedPropertyAccessException.
   */
  fun hideSplash(promise: Promise) {
    legoBootScreen.hide(promise)
  }
}
