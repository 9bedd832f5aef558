/*
 * Holds a banner's width, height and location from JSON and turns the size into a height-to-width
 * ratio for layout.
 */
package `in`.solralio.dortavel.module.home.ui.banner

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class BannerAspectRatio : BaseResponse<BannerAspectRatio>() {
    @SerializedName("w")
    private var width: Int? = null
    @SerializedName("h")
    private var height: Int? = null
    @SerializedName("lk")
    var location: String? = null

    /**
     * Divides height by width as floats; for example, w=1000 and h=250 give 0.25. If either value
     * is missing, it returns 0.05. A width of zero gives Infinity, or NaN when height is also
     * zero.
     */
    fun getRatio(): Float {
        if (width != null && height != null) {
            val w: Int = width!!
            val h: Int = height!!
            return h.toFloat() / w
        }
        return 0.05f
    }
}
