/*
 * Holds one active service entry parsed from the JSON fields serid, plid and key; the setters are
 * private, so outside code can only read them.
 */
package `in`.solralio.dortavel.module.home.api

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class ActiveService : BaseResponse<ActiveService>() {

    @SerializedName("serid")
    var serviceId: Int = 0
        private set

    @SerializedName("plid")
    var plId: Int = 0
        private set

    @SerializedName("key")
    var key: String? = null
        private set
}
