/*
 * Carries one site configuration entry that Gson fills from JSON by serialized names: a service
 * call (group, endpoint, method, body and query parameters) and the component it labels. Each
 * field stays null when its key is absent.
 */
package `in`.solralio.dortavel.module.siteconfig

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class SiteConfigResponse : BaseResponse<SiteConfigResponse>() {
    @SerializedName("config_service_group")
    var configServiceGroup: String? = null

    @SerializedName("config_endpoint")
    var configEndpoint: String? = null

    @SerializedName("config_method")
    var configMethod: String? = null

    @SerializedName("component_display_label")
    var componentDisplayLabel: String? = null

    @SerializedName("component_key")
    var componentKey: String? = null

    @SerializedName("config_body_param")
    var configBodyParam: String? = null

    @SerializedName("config_query_param")
    var configQueryParam: String? = null
}
