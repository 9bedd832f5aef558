package app.common.core.feature.city.detect

import android.content.Context
import app.shared.core.base.BaseActivity2
import app.shared.core.base.BaseViewModel
import `in`.solralio.api.client.error.ApiError
import `in`.solralio.dortavel.DortavelApp
import `in`.solralio.dortavel.appmodule.resource.cities.CityInfo

/**
 * State of the transparent detect-location screen: who shows progress, who hears the city.
 */
class TransparentDetectViewModel : BaseViewModel() {

    var progressView: BaseActivity2<*, *>? = null

    var listener: Listener? = null

    /** A failed detection only takes the progress off; the screen stays where it is. */
    val apiException: (ApiError) -> Unit = { progressView?.showProgress(false) }

    fun resourceProvider(): ResourceProvider = ResourceProvider(DortavelApp.appContext)

    class ResourceProvider(val context: Context)

    interface Listener {
        fun onCitySelected(cityInfo: CityInfo)
    }
}
