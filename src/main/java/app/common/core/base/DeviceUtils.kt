package app.common.core.base

import android.content.Context
import `in`.solralio.api.client.util.NetworkUtils

/**
 * The device's state as the screens ask for it.
 */
class DeviceUtils private constructor(private val context: Context) {

    val isConnected: Boolean
        get() = NetworkUtils.isConnected(context)

    companion object {
        @JvmStatic
        fun getInstance(context: Context): DeviceUtils = DeviceUtils(context.applicationContext)
    }
}
