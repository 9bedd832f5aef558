/*
 * Drives the launch screen. initScreen may refresh the app config and starts a DeviceCheckTask. It
 * then either plays the splash animation or, in power save mode or with animations turned off,
 * shows a static placeholder and posts SplashFallbackRunnable after 500 ms. When the animation
 * ends, openNextScreen sends a first launch to TutorialActivity and otherwise posts
 * SplashDelayRunnable. A separate path retries ProviderInstaller: a resolvable install failure
 * opens an error dialog with request code 1, its result sets resumedFromSettings, and onPostResume
 * then runs the async install once more.
 */
package `in`.solralio.dortavel.ui

import support.j0
import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.PowerManager
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.security.ProviderInstaller
import `in`.solralio.dortavel.R
import `in`.solralio.dortavel.common.app_config.data.AppConfigResponse
import `in`.solralio.dortavel.module.city.data.CityInfo
import `in`.solralio.dortavel.tutorial.ui.TutorialActivity
import r.a.d0
import shared.app.client.common.BaseActivity
import shared.app.client.common.config.api.AppConfigApi
import shared.app.client.common.network.ApiRequest
import shared.app.client.common.network.callback.ApiCallback
import shared.app.client.databinding.ActivitySplashBinding
import shared.app.client.splash.DeviceCheckCallback
import shared.app.client.splash.SplashDelayRunnable
import shared.app.client.splash.SplashFallbackRunnable
import shared.app.client.task.DeviceCheckTask

class SplashActivity : BaseActivity(), Animator.AnimatorListener, ProviderInstaller.ProviderInstallListener {

    companion object {
        const val FALLBACK_CODE = 0
    }

    private lateinit var binding: ActivitySplashBinding
    private var resumedFromSettings = false
    private val dialogRequestCode = 1

    override fun showsToolbar(): Boolean {
        return false
    }

    override fun inflateLayout(savedInstanceState: Bundle?, mainContainer: LinearLayout,addToParent: Boolean) {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_splash, mainContainer, addToParent)
    }

    override fun onProviderInstalled() {
        Handler().postDelayed(SplashDelayRunnable(this), 500)
    }

    override fun initScreen(savedInstanceState: Bundle?) {
        // The server key is fetched when missing and refreshed at most every four hours
        if (preferences().getString("key_server") == null) {
            fetchAppConfig()
        } else if (System.currentTimeMillis() - preferences().sharedPreferences.getLong("key_server_time", 0L) > 4 * 60 * 60 * 1000) {
            // Four hours is 4 * 60 * 60 * 1000 = 14,400,000 ms. The first fetch leaves
            // key_server_time unset, so on the next launch it reads as 0 and a second fetch
            // follows at once. The time is written before the call, so a failed refresh is not
            // tried again for four hours.
            preferences().putLong("key_server_time", System.currentTimeMillis())
            fetchAppConfig()
        }
        DeviceCheckTask(this, DeviceCheckCallback(this)).execute()
        val density = resources.displayMetrics.densityDpi
        when (density) {
            DisplayMetrics.DENSITY_LOW, DisplayMetrics.DENSITY_MEDIUM, DisplayMetrics.DENSITY_HIGH, DisplayMetrics.DENSITY_280, DisplayMetrics.DENSITY_XHIGH, DisplayMetrics.DENSITY_360, DisplayMetrics.DENSITY_400, DisplayMetrics.DENSITY_420, DisplayMetrics.DENSITY_XXHIGH, DisplayMetrics.DENSITY_560, DisplayMetrics.DENSITY_XXXHIGH
            -> {}
            else -> {resources.displayMetrics.densityDpi}
        }
        // This is written as true each time initScreen runs.
        preferences().putBoolean("show_calculator_evaluation_dialog", true)
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        // A global animator scale of 0 or below, read with 1 as the default when unset, counts as
        // animations off, the same as power save mode.
        if (powerManager.isPowerSaveMode || Settings.Global.getFloat(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) <= 0) {
            binding.imgPlaceholder.visibility = View.VISIBLE
            Handler().postDelayed(SplashFallbackRunnable(this), 500)
        } else {
            binding.imgPlaceholder.visibility = View.GONE
            binding.splashAnimation.setAnimation(R.raw.dortavel_splash)
            binding.splashAnimation.g_3.c_3.b.add(this)
            binding.splashAnimation.e()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == dialogRequestCode) {
            resumedFromSettings = true
        }
    }

    override fun onAnimationCancel(animation: Animator?) {

    }

    override fun onAnimationRepeat(animation: Animator?) {

    }

    override fun onAnimationEnd(animation: Animator?) {
        openNextScreen()
    }

    override fun onAnimationStart(animation: Animator?) {

    }

    override fun onPostResume() {
        super.onPostResume()
        if (resumedFromSettings) {
            ProviderInstaller.installIfNeededAsync(this, this)
        }
        // The flag is cleared on every resume, so only the resume right after a dialog result
        // retries the install.
        resumedFromSettings = false
    }

    override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
        val availability = GoogleApiAvailability.getInstance()
        if (availability.isUserResolvableError(errorCode)) {
            // Cancelling the dialog finishes the activity, and an error that is not
            // user-resolvable finishes it at once.
            availability.showErrorDialogFragment(this, errorCode, dialogRequestCode) { finish() }
        } else {
            finish()
        }
    }

    fun openNextScreen() {
        // first_launch_key defaults to true when absent and is not cleared here, so the tutorial
        // is chosen until the key is stored as false.
        if (preferences().getBoolean("first_launch_key", true)) {
            startActivity(Intent(this, TutorialActivity::class.java))
            finish()
            return
        }
        Handler().postDelayed(SplashDelayRunnable(this), 500)
    }

    fun fetchAppConfig() {
        val cityPinCode: String
        val userAgent: String
        val cityInfo: CityInfo? = locationUtils().currentCity()
        userAgent = "AND-" + locationUtils().encodeVersion(Build.VERSION.RELEASE)
        // With no current city a fixed pin code is sent; a city whose cityPinCode is null throws
        // here through the !! operator.
        cityPinCode = if (cityInfo == null) "122001" else cityInfo.cityPinCode!!

        ApiRequest<AppConfigResponse, AppConfigApi>(AppConfigApi::class.java, this).send(object : ApiCallback<AppConfigResponse, AppConfigApi>(null) {

            override fun createCall(api: AppConfigApi): d0 {
                return api.fetchConfig(cityPinCode, "3.4.12", userAgent)
            }

            // After the base handling, the response's direction API key and customer care number
            // are stored under key_server and key_cc_num. Storing key_server is what lets the
            // missing-key check in initScreen pass on later launches.
            override fun handleResponse(response: AppConfigResponse, rawResponse: j0) {
                super.handleResponse(response, rawResponse)
                preferences().putString("key_server", response.directionApiKey)
                preferences().putString("key_cc_num", response.customerCareNumber)
            }
            override fun onComplete() {

            }
        })
    }

}
