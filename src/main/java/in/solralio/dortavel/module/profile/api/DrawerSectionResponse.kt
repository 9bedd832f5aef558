/*
 * Describes one drawer section with its title, flags, action and a string-keyed map of
 * DrawerItemData entries. AppConfigMasterResponse.sections writes each section's map key into key,
 * and imageUrl is derived from that key through PROFILE_ITEM.fromKey.
 */
package `in`.solralio.dortavel.module.profile.api

import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.AppConstant.PROFILE_ITEM
import `in`.solralio.dortavel.common.api.ActionResponse
import `in`.solralio.dortavel.common.api.BaseResponse

class DrawerSectionResponse: BaseResponse<DrawerSectionResponse>() {

    @Expose
    @SerializedName("_k")
    var key: String? = null

    @Expose
    @SerializedName("_m")
    var mode = 0

    @Expose
    @SerializedName("t")
    lateinit var title: String

    @Expose
    @SerializedName("tv")
    private var titleVisibility:Int = 0

    @Expose
    @SerializedName("_p")
    var priority:Int=0

    @SerializedName("cdn")
    var imagePath:String?=null

    @Expose
    @SerializedName("dt")
    private var item: Map<String, DrawerItemData>? = null

    @Expose
    @SerializedName("_a")
    var actionResponse: ActionResponse? = null

    /**
     * Recomputed from the map on each read, in the map's iteration order rather than sorted; null
     * when dt was absent.
     */
    var itemDatas: List<DrawerItemData>? = null
        get() = item?.values?.toList()

    // Serializes only the @Expose fields of this section.
    var json : String?=null
        get() {
            return GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create()
                .toJson(this)
        }

    var imageUrl: String? = null
        get()= PROFILE_ITEM.fromKey(key).drawableUrl

    val isTitleVisibility
        get()= titleVisibility==1

    override fun isValid(condition: String?, isStrict: Boolean): Boolean = true
}
