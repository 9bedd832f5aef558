package `in`.solralio.dortavel.flutter.data

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

/**
 * This class contains the payload which passes to the flutter
*/
class EventChannelData(
    @SerializedName("type")
    var type: String,
    @SerializedName("data")
    var data: Any?) : BaseResponse<EventChannelData>() {

    /**
     * Known values for type. The receiver sees these exact strings, so renaming one changes the
     * data it gets.
     */
    companion object {
        /**
         * It is used specific for language
        */
         const val TYPE_CHANGE_LANGUAGE = "change_language"

        /**
         * It is used specific for user city based information
         */
        const val TYPE_CITY_INFO = "city_info"

        /**
         * It is used for user auth events
         */
        const val TYPE_USER_AUTH = "user_auth"
    }

}
