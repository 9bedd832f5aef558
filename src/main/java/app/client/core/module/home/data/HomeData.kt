package app.client.core.module.home.data

import `in`.solralio.dortavel.module.home.data.DeviceRegisterResponse
import `in`.solralio.dortavel.module.home.data.HomeViewModel

/** Where the home's banners come from (no member is read yet). */
class BannerSource

/** Base URLs of the home's images: plImageBaseUrl for the product-line (service) icons. */
class ImageConfig {
    var plImageBaseUrl: String? = null
}

/** Hands the device register answer (null when the call failed) to the home model. */
class RegisterCallback(private val model: HomeViewModel) {
    fun onRegistered(response: DeviceRegisterResponse?) {
        model.handleDeviceRegister(response)
    }
}
