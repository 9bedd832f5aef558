/*
 * Holds the app configuration returned by the server, where several switches arrive as integer
 * flags that the methods and properties below turn into booleans. The json property writes the
 * @Expose fields back out as a string, and isValid accepts every response.
 */
package `in`.solralio.dortavel.module.profile.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class AppConfigResponse : BaseResponse<AppConfigResponse>() {
    @Expose
    @SerializedName("sc")
    private var isShowCoupon: Int = 0

    @Expose
    @SerializedName("ls")
    private var isLoginBeforeQuote: Int = 0

    @Expose
    @SerializedName("tv")
    private var isShowTitle: Int = 0

    @Expose
    @SerializedName("sv")
    private var isShowVideo: Int = 0

    @SerializedName("isa")
    private val isShowArea: Boolean? = null

    @Expose
    @SerializedName("scr")
    private val showConfirmRequest: Int? = null

    @Expose
    @SerializedName("gmak")
    private lateinit var googleMapApiKey: String

    @Expose
    @SerializedName("gak")
    var directionApiKey: String? = null
        private set

    @Expose
    @SerializedName("meu")
    var myEarningUrl: String? = null
        private set

    @Expose
    @SerializedName("raeu")
    var referAndEarnUrl: String? = null
        private set

    @Expose
    @SerializedName("cps")
    private val cityPageSize: Int? = null

    @Expose
    @SerializedName("snc")
    private val showNativeChat: Int = 0

    @Expose
    @SerializedName("curl")
    var helpUrl: String? = null
        private set

    val json: String
        get() {
            val gson: Gson = GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create()
            return gson.toJson(this)
        }

    fun isShowCoupon(): Boolean = isShowCoupon == 1

    /**
     * Inverted against the other flags: ls = 0 gives true and ls = 1 gives false.
     */
    fun isShowLoginBeforeQuote(): Boolean {
        return isLoginBeforeQuote == 0
    }

    fun isShowTitle(): Boolean {
        return isShowTitle == 1
    }

    fun isShowVideo(): Boolean = isShowVideo == 1

    val isLoadArea: Boolean
        get() = isShowArea == null || isShowArea

    /**
     * A missing scr gives false; only scr = 1 gives true.
     */
    val isShowConfirmRequest: Boolean
        get() = showConfirmRequest != null && showConfirmRequest == 1

    val isShowNativeChat: Boolean
        get() = showNativeChat == 1

    override fun isValid(condition: String?, isStrict: Boolean): Boolean = true

}
