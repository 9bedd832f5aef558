/*
 * Shows ProductLineFragment under an action bar titled with the more_services string. It passes
 * the fragment the service list, banner image path and description from the launching intent. The
 * base activity supplies the layout id and view-model class, then calls setupViews with the view
 * model and data binding it created.
 */
package `in`.solralio.dortavel.module.home.productLine.ui

import android.os.Bundle

import androidx.databinding.ViewDataBinding
import android.support.v4.app.Fragment

import app.shared.core.base.BaseViewModel
import app.shared.core.base.BaseActivity2
import app.main.core.databinding.ActivityProductLineBinding
import app.main.core.module.home.productline.ui.ProductLineFragment

import `in`.solralio.dortavel.R
import `in`.solralio.dortavel.module.home.api.ServiceList
import `in`.solralio.dortavel.module.home.data.HomeViewModel

class ProductLineActivity : BaseActivity2<BaseViewModel, ViewDataBinding>() {

    fun isStandalone(): Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_product_line

    /**
     * setupViews casts the supplied view model to HomeViewModel, so this class and that cast must
     * stay in step.
     */
    override fun getViewModelClass(): Class<HomeViewModel> = HomeViewModel::class.java

    override fun setupViews(savedInstanceState: Bundle?, viewModel: BaseViewModel,
                    dataBinding: ViewDataBinding) {
        viewModel as HomeViewModel
        // Assigning the field here makes binding usable from this point on. The fragment
        // transaction at the end of setupViews needs its container id.
        binding = dataBinding as ActivityProductLineBinding

        // The whole block is skipped when there is no action bar.
        if(supportActionBar != null){
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.setTitle(resources.getString(R.string.more_services))
        }

        // The three extras are copied under the same keys they arrived with. An extra missing from
        // the intent becomes a null value in the fragment's arguments.
        val listObject = intent.getParcelableExtra<ServiceList>("all_services_list")
        val bannerImgUrl = intent.getStringExtra("key_img_path")
        val description = intent.getStringExtra("description")
        val fragment: Fragment = ProductLineFragment()
        val bundle = Bundle()
        bundle.putParcelable("all_services_list", listObject)
        bundle.putString("key_img_path", bannerImgUrl)
        bundle.putString("description", description)
        fragment.arguments = bundle
        getFragmentNavigator().replaceFragment(this, fragment, binding.container.id, false)
    }
    /**
     * Reading this before setupViews has run throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityProductLineBinding

}
