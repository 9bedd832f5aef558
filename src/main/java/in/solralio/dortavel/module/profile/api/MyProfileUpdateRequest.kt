/*
 * Collects the editable profile fields and turns them into multipart form parts for a profile
 * update upload, sending only the values that are present.
 */
package `in`.solralio.dortavel.module.profile.api

import okhttp3.MultipartBody
import okhttp3.RequestBody
import android.graphics.Bitmap
import `in`.solralio.dortavel.common.api.BaseRequest
import `in`.solralio.dortavel.util.ImageUtils

class MyProfileUpdateRequest : BaseRequest {

    constructor(
        name: String?, emailId: String?,
        imageTypedFile: Bitmap?, alternateMobile: String?, whatsappNotificationsEnabled:Boolean?
    ) {
        this.name = name
        this.emailId = emailId
        this.imageTypedFile = imageTypedFile
        this.alternateMobile = alternateMobile
        this.whatsappNotificationsEnabled = whatsappNotificationsEnabled
    }

    private val name: String?
    private val emailId: String?
    private val imageTypedFile: Bitmap?
    private val alternateMobile: String?
    private val whatsappNotificationsEnabled:Boolean?

    fun getMyProfileUpdateList(): MutableList<MultipartBody.Part> {
        // Parts are added in the order un, ea, amn, wne, img, and if every field is null the list
        // is empty. Empty strings are non-null and are still sent.
        var list = mutableListOf<MultipartBody.Part>()
        name?.apply {
            list.add(MultipartBody.Part.createFormData("un", this))
        }
        emailId?.apply {
            list.add(MultipartBody.Part.createFormData("ea", this))
        }
        alternateMobile?.apply {
            list.add(MultipartBody.Part.createFormData("amn", this))
        }
        whatsappNotificationsEnabled?.apply {
            // The boolean goes out as the text true or false.
            list.add(MultipartBody.Part.createFormData("wne",this.toString()))
        }
        imageTypedFile?.apply {
            // The bitmap is turned into bytes by ImageUtils.bitmapToBytes and sent as the file
            // profile.png with a null media type.
            list.add(MultipartBody.Part.createFormData("img", "profile.png", RequestBody.create(null, ImageUtils.bitmapToBytes(this))))
        }
        return list
    }

    override fun isValid(s: String?): Boolean {
        return true
    }
}
