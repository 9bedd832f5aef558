/*
 * Models one popular-video item whose title, content and excerpt each arrive as an object wrapping
 * rendered HTML. videoId scans the rendered content for an embedded YouTube player source and cuts
 * out the video id.
 */
package `in`.solralio.dortavel.module.home.api

import com.google.gson.annotations.SerializedName
import `in`.solralio.dortavel.common.api.BaseResponse

class PopularVideoResponseList : BaseResponse<PopularVideoResponseList>() {

    @SerializedName("date")
    var date: String? = null

    @SerializedName("date_gmt")
    var date_gmt: String? = null

    @SerializedName("title")
    var title: RenderedResponse? = null

    @SerializedName("content")
    var content: RenderedResponse? = null

    @SerializedName("excerpt")
    var excerpt: RenderedResponse? = null

    @SerializedName("featured_media_url")
    var featured_media_url: String? = null

    @SerializedName("full_url")
    var full_url: String? = null

    var viewType: Int = BaseResponse.VIEW_TYPE_NORMAL

    class RenderedResponse : BaseResponse<RenderedResponse>() {
        @SerializedName("rendered")
        var rendered: String? = null

        @SerializedName("protected")
        var `protected`: Boolean? = false
    }

    fun videoId(): String? {
        val linkPartToBeSearched = "src=\"https://www.youtube.com/embed/"
        // Each step falls back to the last text extracted successfully
        val fromLink = try {
            // A return inside this try exits the whole function, so empty content, or content
            // without the embed prefix, gives null rather than a fallback.
            if (content?.rendered.isNullOrEmpty()) {
                return null
            }
            if (!content?.rendered!!.contains(linkPartToBeSearched)) {
                return null
            }
            content?.rendered!!.substring(content?.rendered!!.indexOf(linkPartToBeSearched))
        } catch (e: Exception) {
            return null
        }
        val afterLink = try {
            fromLink.substring(linkPartToBeSearched.length)
        } catch (e: Exception) {
            return fromLink
        }
        // The id ends at the first "?" or closing quote; with neither present, substring
        // throws and the whole remainder after the prefix is returned.
        return try {
            afterLink.substring(0, afterLink.indexOfFirst { it == '?' || it == '"' })
        } catch (e: Exception) {
            afterLink
        }
    }
}
