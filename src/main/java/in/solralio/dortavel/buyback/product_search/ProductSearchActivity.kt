/*
 * Hosts the product search screen. BaseActivity takes the layout, view model class and container
 * id from these overrides, then calls onBindingReady with the built binding. That callback stores
 * the binding, adds ProductSearchFragment on a fresh start, and fires a search-start analytics
 * event.
 */
package `in`.solralio.dortavel.buyback.product_search

import android.os.Bundle

import androidx.databinding.ViewDataBinding

import app.shared.core.viewmodel.BaseViewModel
import app.shared.core.buyback.base.BaseActivity
import app.shared.core.buyback.databinding.ActivityProductSearchBinding
import app.shared.core.buyback.viewmodel.ProductSearchViewModel
import app.shared.core.buyback.search.ProductSearchFragment

import `in`.solralio.dortavel.analytics.helper.AnalyticsEventHelper
import `in`.solralio.dortavel.buyback.R

class ProductSearchActivity : BaseActivity() {
    lateinit var binding: ActivityProductSearchBinding

    /**
     * Reads the lateinit binding, so it works only after onBindingReady has stored it; an earlier
     * call throws UninitializedPropertyAccessException.
     */
    override fun getContainerId(): Int {
        return binding.container.id
    }

    override fun getViewModelClass(): Class<out BaseViewModel> {
        return ProductSearchViewModel::class.java
    }

    override fun onBindingReady(savedInstanceState: Bundle?, viewModel: BaseViewModel, binding: ViewDataBinding) {
        val viewModel: ProductSearchViewModel = viewModel as ProductSearchViewModel
        val binding: ActivityProductSearchBinding = binding as ActivityProductSearchBinding
        this.binding = binding
        // After recreation the fragment manager restores the fragment itself, so loading it again
        // would stack a second copy in the container.
        if (savedInstanceState == null && intent != null) {
            getFragmentNavigator().loadFragment(this, ProductSearchFragment(), this.binding.container.id,false)
        }
        AnalyticsEventHelper.fireSearchStartEvent(this,intent?.getStringExtra("event_click_source"))
    }

    override fun hasToolbar(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_product_search
    }
}
