/*
 * Shows AppServicesFragment for a selected service. The service goes into the shared
 * HomeViewModel, and only the theme colour is passed as a fragment argument. The base activity
 * calls setupViews with the view model it created from getViewModelClass.
 */
package `in`.solralio.dortavel.module.home.ui

import android.os.Bundle
import android.os.Parcelable

import androidx.databinding.ViewDataBinding
import android.support.v4.app.Fragment

import app.shared.core.base.BaseViewModel
import app.shared.core.base.BaseActivity2
import app.main.core.databinding.ActivityAppServicesBinding
import app.main.core.module.home.services.AppServicesFragment

import `in`.solralio.dortavel.R
import `in`.solralio.dortavel.module.home.api.ServiceResponse
import `in`.solralio.dortavel.module.home.data.HomeViewModel

class AppServicesActivity : BaseActivity2<BaseViewModel, ViewDataBinding>() {

    fun isStandalone(): Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_app_services

    override fun getViewModelClass(): Class<HomeViewModel> = HomeViewModel::class.java

    override fun setupViews(savedInstanceState: Bundle?, viewModel: BaseViewModel,
                    dataBinding: ViewDataBinding) {
        viewModel as HomeViewModel
        binding = dataBinding as ActivityAppServicesBinding

        // Any extra of another type is treated as missing.
        viewModel.selectedService =
            intent.getParcelableExtra<Parcelable>("all_services_list") as? ServiceResponse
        // The service travels through viewModel.selectedService, not this bundle. Only themeColor
        // is passed here, and it is null when the intent lacks it.
        val bundle = Bundle()
        bundle.putString("themeColor", intent.getStringExtra("themeColor"))
        val fragment: Fragment = AppServicesFragment()
        fragment.arguments = bundle
        getFragmentNavigator().replaceFragment(this, fragment, binding.container.id, false)

    }
    /**
     * Set during setupViews. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityAppServicesBinding

}
