package app.client.main.module.offers.view

import `in`.solralio.dortavel.module.offers.api.OfferResponse

/**
 * The offers screen's cache of the offers already loaded for each tab.
 */
interface OfferView {
    fun getOffersForTab(tabId: Int): MutableList<OfferResponse>?
    fun setOffersForTab(tabId: Int, offers: MutableList<OfferResponse>?)
    fun clearOffers()
}
