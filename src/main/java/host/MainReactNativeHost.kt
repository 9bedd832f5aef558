package host

import android.app.Application
import android.content.Context

import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

import `in`.lego.app.module.LegoLinkModule
import `in`.lego.app.module.TruecallerAuthModule

/**
 * The app's React Native host: its package holds the app's native modules.
 */
class MainReactNativeHost(application: Application) : ReactNativeHost(application) {

  private var reactHost: ReactHost? = null

  override fun getPackages(): List<ReactPackage> = listOf(object : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
      listOf(LegoLinkModule(reactContext, application), TruecallerAuthModule(reactContext))
  })

  companion object {
    /** One host for each ReactNativeHost, made on first use. */
    @JvmStatic
    fun createReactHost(context: Context, reactNativeHost: ReactNativeHost): ReactHost {
      val host = reactNativeHost as MainReactNativeHost
      return host.reactHost ?: ReactHost(ReactApplicationContext(context), host.packages).also {
        host.reactHost = it
      }
    }
  }
}
