/*
 * Picks the user's city from device location on a transparent screen. Both fine and coarse
 * permissions are checked, and on API 23+ they are requested. startLocationUpdates then reuses a
 * bound LocationService, binds one once settings are confirmed, or opens LocationSettingActivity
 * for a result. Each location update goes through ApiRequest with LocationApiCall and a
 * ViewModelCallback. The activity is the view model's listener and receives onCitySelected, which
 * stores the city and restarts HomeActivity as a fresh task. A denied permission or non-OK
 * settings result sends the user to CityActivity to choose manually.
 */
package `in`.solralio.dortavel.module.city

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.support.v4.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.common.core.api.LocationApiCall
import app.shared.core.base.BaseActivity2
import app.common.core.base.network.ApiRequest
import app.common.core.databinding.ActivityTransparentDetectLocationBinding
import app.common.core.feature.city.detect.LocationApi
import app.common.core.feature.city.detect.TransparentDetectViewModel
import app.common.core.feature.city.detect.ViewModelCallback
import `in`.solralio.dortavel.R
import `in`.solralio.dortavel.analytics.helper.AnalyticsEventHelper
import `in`.solralio.dortavel.appmodule.resource.cities.CityInfo
import `in`.solralio.dortavel.appmodule.activity.main.MainActivity as HomeActivity
import `in`.solralio.dortavel.appmodule.activity.SelectCityActivity as CityActivity
import `in`.solralio.dortavel.util.PreferenceStore
import `in`.solralio.dortavel.util.location.LocationService
import `in`.solralio.dortavel.util.location.LocationSettingActivity

class TransparentDetectLocationActivity : BaseActivity2<TransparentDetectViewModel, ViewDataBinding>(),
    LocationService.LocationUpdateListener, TransparentDetectViewModel.Listener {

    /**
     * Kept from setupViews; onLocationUpdated ignores updates while this is null.
     */
    var viewModel: TransparentDetectViewModel? = null

    /**
     * Becomes true only after LocationSettingActivity returns RESULT_OK, and gates service
     * binding.
     */
    var locationSettingsEnabled = false
    /**
     * Distinct codes let onActivityResult and onRequestPermissionsResult tell their replies apart.
     */
    val LOCATION_SETTINGS_REQUEST_CODE = 1000
    val PERMISSIONS_REQUEST_CODE = 1001

    override fun getViewModelClass(): Class<TransparentDetectViewModel> {
        return TransparentDetectViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_transparent_detect_location
    }

    fun addToBackStack(): Boolean {
        return false
    }

    override fun setupViews(
        savedInstanceState: Bundle?,
        viewModel: TransparentDetectViewModel,
        binding: ViewDataBinding
    ) {
        val b = binding as ActivityTransparentDetectLocationBinding
        this.viewModel = viewModel
        // The activity serves as the view model's progress view and receives its onCitySelected
        // callback.
        viewModel.progressView = this
        viewModel.listener = this
        // Start only when both location permissions are granted, otherwise ask for them
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                startLocationUpdates()
                return
            }
        }
        // Runtime requests exist from API 23; the answer arrives in onRequestPermissionsResult
        // under PERMISSIONS_REQUEST_CODE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(
                arrayOf(
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
                ), PERMISSIONS_REQUEST_CODE
            )

        }

    }

    /**
     * Example: the first call with settings false opens LocationSettingActivity. RESULT_OK sets
     * the flag, and the second call binds the service. Once a service is bound, later calls ask it
     * directly for updates.
     */
    fun startLocationUpdates() {
        if (locationService != null) {
            locationService?.requestLocationUpdates()
        } else {
            if (locationSettingsEnabled) {
                // bindService reports whether binding started; the flag lets onDestroy unbind only
                // a registered connection.
                serviceBound = bindService(
                    Intent(this, LocationService::class.java),
                    serviceConnection,
                    Context.BIND_AUTO_CREATE
                )
            } else {
                val intent = Intent(this, LocationSettingActivity::class.java)
                startActivityForResult(intent, LOCATION_SETTINGS_REQUEST_CODE)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == LOCATION_SETTINGS_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                locationSettingsEnabled = true
                startLocationUpdates()
            } else {
                // Any non-OK result, cancel included, falls back to manual city selection.
                openCityActivity()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding a connection that was never bound throws IllegalArgumentException, hence the
        // guard.
        if (serviceBound) {
            unbindService(serviceConnection)
            serviceBound = false
        }
    }

    var locationService: LocationService? = null
    var serviceBound = false

    val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            val binder: LocationService.LocalBinder = service as LocationService.LocalBinder
            // Casting to LocalBinder works only because the service runs in this process.
            locationService = binder.getService()
            locationService?.setListener(this@TransparentDetectLocationActivity)
            // Progress stays visible from connection until a location result arrives.
            showProgress(true)
            serviceBound = true
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // Disconnection means the service process went away; the binding itself remains
            // registered, so serviceBound is left true.
            locationService = null
            showProgress(false)
        }
    }

    override fun onLocationUpdated(location: Location) {
        val model = viewModel
        if (model != null) {
            model.progressView?.showProgress(true)
            val resourceProvider = model.resourceProvider()
            val apiException = model.apiException
            val listener = ViewModelCallback(model)
            // Sends the location to LocationApi, the result goes to the view model's callback
            val request = ApiRequest(LocationApi::class.java, resourceProvider.context)
            // The loader flag is off, and progress is shown through the view model's progress view
            // instead.
            request.showLoader = false
            request.execute(LocationApiCall(listener, location, apiException, apiException))
        }
    }

    override fun onCitySelected(cityInfo: CityInfo) {
        // The pin code is stored as text, for example 560001 becomes "560001".
        PreferenceStore.putString("postal_code_key", cityInfo.cityPinCode.toString())
        PreferenceStore.putString("city_name", cityInfo.cityName)
        AnalyticsEventHelper.fireSelectLocationEvent(this, cityInfo.cityName)
        // The pickup type is cleared just as in CityActivity, so a new city starts without the old
        // choice.
        PreferenceStore.putString("pickup_type_key", null)
        val intent = Intent(this, HomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // CLEAR_TASK with NEW_TASK wipes the current task, so HomeActivity becomes its root and
        // back does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != PERMISSIONS_REQUEST_CODE) {
            return
        }
        // An empty result array means the request was interrupted, which is treated like a denial.
        if (grantResults.isEmpty()) {
            openCityActivity()
            return
        }
        // Both permissions must be granted; a single denial falls back to manual selection.
        for (state in grantResults){
            if(state != PackageManager.PERMISSION_GRANTED){
                openCityActivity()
                return
            }
        }
        startLocationUpdates()
    }

    /**
     * The same task-clearing flags make CityActivity the new root, and finish removes this
     * transparent screen.
     */
    fun openCityActivity() {
        val intent = Intent(this, CityActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    override fun onResume() {
        super.onResume()
    }

}
