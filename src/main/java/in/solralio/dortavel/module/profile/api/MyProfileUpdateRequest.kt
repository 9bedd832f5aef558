package `in`.solralio.dortavel.module.profile.api

import support.d0
import android.graphics.Bitmap
import `in`.solralio.dortavel.common.api.BaseRequest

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

    fun getMyProfileUpdateList(): MutableList<d0.c> {
        var list = mutableListOf<d0.c>()
        name?.apply {
            list.add(d0.c.b("un", this))
        }
        emailId?.apply {
            list.add(d0.c.b("ea", this))
        }
        alternateMobile?.apply {
            list.add(d0.c.b("amn", this))
        }
        whatsappNotificationsEnabled?.apply {
            // The Boolean is sent as the text "true" or "false".
            list.add(d0.c.b("wne",this.toString()))
        }
        return list
    }
}
