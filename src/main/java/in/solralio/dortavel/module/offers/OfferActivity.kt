/*
 * Hosts OfferListFragment for the tab id passed in the starting intent and keeps a per-tab cache
 * of offer lists in OfferViewModel's offerMap. Callers read, store and clear lists by tab id
 * through the OfferView methods, all of which work on that map, so setupViews has to run first.
 */
package `in`.solralio.dortavel.module.offers

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.client.main.module.offers.OfferViewModel
import app.client.main.module.offers.OfferListFragment
import app.client.main.module.offers.view.OfferView
import app.shared.core.base.BaseViewModel
import app.shared.core.base.BaseActivity2
import app.client.main.databinding.ActivityOfferBinding
import `in`.solralio.dortavel.R
import `in`.solralio.dortavel.module.offers.api.OfferResponse

class OfferActivity : BaseActivity2<BaseViewModel, ViewDataBinding>(), OfferView {

    /**
     * Assigned in setupViews; the cache methods throw UninitializedPropertyAccessException if
     * called before it.
     */
    private lateinit var viewModel: OfferViewModel

    private lateinit var binding: ActivityOfferBinding

    private val maxTabs: Byte = 10

    override fun getOffersForTab(tabId: Int): MutableList<OfferResponse>? {
        // Returns null for a tab not cached yet, and throws if offerMap holds no value.
        return viewModel.offerMap.value!!.get(tabId)
    }

    override fun setOffersForTab(tabId: Int, offers: MutableList<OfferResponse>?) {
        offers ?: return
        // Caps the cache at maxTabs entries: once ten tabs are stored, every put is skipped, even
        // one replacing an existing tab.
        if (viewModel.offerMap.value?.size!! < maxTabs) {
            viewModel.offerMap.value?.put(tabId, offers)
        }

    }

    override fun clearOffers() {
        viewModel.offerMap.value?.clear()
    }

    override fun getViewModelClass(): Class<OfferViewModel> {
        return OfferViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_offer
    }

    override fun setupViews(savedInstanceState: Bundle?, viewModel: BaseViewModel, dataBinding: ViewDataBinding) {
        val vm = (viewModel as OfferViewModel)
        val db = (dataBinding as ActivityOfferBinding)
        this.binding = db
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.title = getString(R.string.offers)
        }
        this.viewModel = vm
        // The value is -1 when no tab was requested, and it is forwarded to the fragment as it is.
        val selectedPosition = intent.getIntExtra("key_selected_tab_id", -1)
        val offerFragment = OfferListFragment()

        val bundle = Bundle()
        bundle.putInt("key_selected_tab_id", selectedPosition)
        offerFragment.arguments = bundle

        getFragmentNavigator().replaceFragment(this, offerFragment, db.container.id, false)
    }

    fun getContainerId(): Int {
        return binding.container.id
    }
}
