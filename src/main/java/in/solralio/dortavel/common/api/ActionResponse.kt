/*
 * Gson-mapped response holding an action type and a string-to-string action data map, read from
 * keys "at" and "ad".
 */
package `in`.solralio.dortavel.common.api

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.HashMap

class ActionResponse : BaseResponse<ActionResponse>(), Serializable{
    @SerializedName("at")
    var actionType : String? = null

    @SerializedName("ad")
    var actionData : HashMap<String, String>? = null

}
