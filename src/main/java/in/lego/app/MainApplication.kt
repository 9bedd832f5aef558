/*
 * Starts process-wide services and holds app state that LegoLinkModule reaches by casting the
 * Application. The preview flag is kept in the private LegoPreferences file, while the bundle
 * version lives only in memory.
 */
package `in`.lego.app

import android.app.Application
import android.content.Context
import android.util.Log

import ads.AdsManager

import com.facebook.react.ReactApplication
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.modules.network.NetworkingModule
import com.facebook.soloader.SoLoader

import config.BuildConfig

import dao.AppDaoManager

import host.MainReactNativeHost

import netlog.NetworkCollector
import netlog.NetworkInterceptor

import update.AppUpdateManager

class MainApplication : Application(), ReactApplication {
  
  /**
   * Stays "0.0.0" until setBundleVersion runs, and resets with every new process because nothing
   * saves it.
   */
  private var bundleVersion: String = "0.0.0"
  
  // React Native Host
  override val reactNativeHost: ReactNativeHost = MainReactNativeHost(this)
  
  
  override fun onCreate() {
    super.onCreate()
    // SoLoader has to be ready before load(), which loads the native libraries of the new
    // architecture.
    SoLoader.init(this, false)
    DefaultNewArchitectureEntryPoint.load()
    // The return values are dropped; these calls are made so that each singleton is created here
    // with the application context.
    AppUpdateManager.getInstance(this)
    AppDaoManager.getInstance(this)
    // Registers a static hook that the networking module applies to each HTTP client it builds.
    // The hook adds an interceptor that feeds the one shared collector, and it is set in onCreate
    // so that clients built later already have it.
    setupChuckerInterceptor()
    
    initInterstitial()
  }
  
  private fun initInterstitial() {
    val adsManager = AdsManager.getInstance()
    val configId = BuildConfig.ADS_INTERSTITIAL_ID
    adsManager.init(this, "inter", configId)
  }
  
  /**
   * Each read calls createReactHost again with the same reactNativeHost.
   */
  override val reactHost: ReactHost
    get() = MainReactNativeHost.createReactHost(applicationContext, reactNativeHost)
  
  /**
  * Set up the Chucker network interceptor for React Native's networking module.
  */
  private fun setupChuckerInterceptor() {
    // Initialize Chucker collector
    val chuckerCollector = NetworkCollector(
      this,
      true
    )
    
    // Add Chucker interceptor to React Native networking module
    NetworkingModule.setCustomClientBuilder { builder ->
      builder.addInterceptor(
        NetworkInterceptor.Builder(this)
          .collector(chuckerCollector)
          .enabled(true)
          .build()
      )
    }
  }
  
  fun setPreviewModeEnabled(enable: Boolean) {
    // apply makes the new value visible to later reads in this process at once and writes it to
    // disk in the background.
    getSharedPreferences("LegoPreferences", Context.MODE_PRIVATE)
      .edit()
      .putBoolean("preview_mode_enabled", enable)
      .apply()
    Log.d("RNLegoApp", "MainApplication::enablePreviewMode::enable: $enable")
  }
  
  
  /**
   * Returns the fixed string "4.0.0", which LegoLinkModule.getBuildVersion passes on to
   * JavaScript.
   */
  fun getAppVersion(): String? {
    var strBuildVersion: String? = null
    try {
      strBuildVersion = "4.0.0"
    } catch (_: Exception) {
    }
    return strBuildVersion
  }
  
  fun getBundleVersion(): String {
    return bundleVersion
  }
  
  fun isPreviewModeEnabled(): Boolean {
    // Reads the same file and key that setPreviewModeEnabled writes, and gives false until that
    // has been called.
    val isPreview = getSharedPreferences("LegoPreferences", Context.MODE_PRIVATE)
      .getBoolean("preview_mode_enabled", false)
    Log.d("RNLegoApp", "MainApplication::isPreviewModeEnabled::boolean: $isPreview")
    return isPreview
  }
  
  
  fun setBundleVersion(version: String) {
    bundleVersion = version
  }
  
}
