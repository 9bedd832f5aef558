package app.main.core.module.home.extracard

import android.app.Activity
import android.arch.lifecycle.MutableLiveData
import app.shared.core.base.BaseViewModel
import `in`.solralio.dortavel.module.home.api.ExtraHomeCardResponse

/**
 * The template key of the extra home card and the cards its template holds.
 */
class ExtraHomeCardViewModel : BaseViewModel() {
    var templateKey: String = ""
    val homeCards = MutableLiveData<List<ExtraHomeCardResponse>>()
    var activity: Activity? = null
}
