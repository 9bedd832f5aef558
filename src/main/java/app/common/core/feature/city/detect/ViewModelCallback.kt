package app.common.core.feature.city.detect

import `in`.solralio.dortavel.appmodule.resource.cities.CityResponse

/**
 * Hands the detected region to the view model's listener, with the progress taken off first.
 */
class ViewModelCallback(private val model: TransparentDetectViewModel) {

    fun onRegion(response: CityResponse) {
        model.progressView?.showProgress(false)
        val city = response.cityInfoList?.firstOrNull() ?: return
        model.listener?.onCitySelected(city)
    }
}
