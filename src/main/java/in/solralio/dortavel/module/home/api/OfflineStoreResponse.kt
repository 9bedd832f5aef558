/*
 * Models a page of offline store entries from JSON: the data list plus two optional totals. Each
 * entry carries fields such as dates, link, slug, status and address. Its content, guid and title
 * are nested Guid objects that hold rendered text and a protected flag.
 */
package `in`.solralio.dortavel.module.home.api

import com.google.gson.annotations.SerializedName

import `in`.solralio.dortavel.common.api.BaseResponse

class OfflineStoreResponse : BaseResponse<OfflineStoreResponse>() {

    @SerializedName("data")
    var offlineList : List<OfflineResponseList>? = null

    /**
     * Null when the JSON omits the key, where a plain Int would read 0.
     */
    @SerializedName("wpTotal")
    var wpTotal : Int? = null

    @SerializedName("wpTotalPages")
    var wpTotalPages : Int? = null

    class OfflineResponseList : BaseResponse<OfflineResponseList>() {

        /**
         * Has no SerializedName key and starts as the normal view type.
         */
        var viewType = VIEW_TYPE_NORMAL

        @SerializedName("author")
        var author: Int? = null

        @SerializedName("content")
        var content: Guid? = null

        @SerializedName("date")
        var date: String? = null

        @SerializedName("date_gmt")
        var date_gmt: String? = null

        @SerializedName("featured_media_url")
        var featured_media_url: String? = null

        @SerializedName("full_url")
        var full_url: String? = null

        @SerializedName("guid")
        var guid: Guid? = null

        @SerializedName("id")
        var id: Int? = null

        @SerializedName("link")
        var link: String? = null

        @SerializedName("modified")
        var modified: String? = null

        @SerializedName("modified_gmt")
        var modified_gmt: String? = null

        @SerializedName("offline_store_address")
        var offline_store_address: String? = null

        @SerializedName("slug")
        var slug: String? = null

        @SerializedName("status")
        var status: String? = null

        @SerializedName("title")
        var title: Guid? = null

        @SerializedName("type")
        var type: String? = null

    }

    class Guid : BaseResponse<Guid>(){
        @SerializedName("rendered")
        var rendered: String? = null

        /**
         * False when the key is absent. Because the type is nullable, an explicit JSON null leaves
         * it null.
         */
        @SerializedName("protected")
        var protected: Boolean? = false
    }

}
