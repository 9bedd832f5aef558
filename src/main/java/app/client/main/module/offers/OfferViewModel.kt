package app.client.main.module.offers

import android.arch.lifecycle.MutableLiveData
import app.shared.core.base.BaseViewModel
import `in`.solralio.dortavel.module.offers.api.OfferResponse

/**
 * Offers already loaded, by tab id.
 */
class OfferViewModel : BaseViewModel() {
    val offerMap = MutableLiveData<HashMap<Int, MutableList<OfferResponse>>>().apply { value = HashMap() }
}
