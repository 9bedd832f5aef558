package `in`.solralio.dortavel.module.profile.api

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class AppConfigMasterResponse: BaseResponse<AppConfigMasterResponse>() {
    @SerializedName("dt")
    var features: Map<String, DrawerSectionResponse>? = null

    // Rebuilt from the feature map on every read; each section takes its map key.
    var sections:List<DrawerSectionResponse>?=null
        get() {
            // Starts empty on every read, so a missing "dt" map gives an empty list, never null.
            field= listOf()
            features?.forEach {
                // Copies the map key into the section. For {"a": s1}, the result is [s1] with
                // s1.key == "a".
                it.value.key= it.key
                field = field?.plus(it.value)
            }
            return field
        }
}
