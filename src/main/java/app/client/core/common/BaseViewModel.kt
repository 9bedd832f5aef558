package app.client.core.common

import android.arch.lifecycle.MutableLiveData
import android.content.Context
import com.google.gson.Gson
import `in`.solralio.api.client.error.ApiError
import `in`.solralio.dortavel.DortavelApp
import `in`.solralio.dortavel.module.home.data.DeviceRegisterResponse
import `in`.solralio.dortavel.util.PreferenceStore
import `in`.solralio.dortavel.util.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * Base of the other version's home view models: the shared base with the app's context, its
 * preferences, the session store, the errors of the model's API calls (apiListener) and a
 * coroutine scope on the main thread that ends when the model is cleared.
 */
open class BaseViewModel : app.shared.core.base.BaseViewModel() {

    val apiListener = MutableLiveData<ApiError>()

    val viewModelScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onCleared() {
        viewModelScope.cancel()
    }

    fun getEnvironment(): Environment = Environment(DortavelApp.appContext)

    fun getPreferences(): Preferences = Preferences.getInstance()

    fun getSessionStore(): SessionStore = SessionStore()

    class Environment(val context: Context)

    /** What the session keeps: the device register answer and the city chosen in the app. */
    class SessionStore {
        val preferences: Preferences = Preferences.getInstance()
        val gson = Gson()

        fun getDeviceRegisterResponse(): DeviceRegisterResponse? =
            gson.fromJson(preferences.getString("key_device_register_detail"), DeviceRegisterResponse::class.java)

        /** The city the app's city picker saved, null before one is chosen. */
        fun getCityInfo(): CityInfo? {
            val pin = PreferenceStore.getString("postal_code_key") ?: return null
            return CityInfo(PreferenceStore.getString("city_name"), pin)
        }
    }

    class CityInfo(val cityName: String?, val cityPinCode: String?)
}
