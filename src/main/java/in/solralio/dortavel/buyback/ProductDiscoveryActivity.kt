/*
 * Hosts a brand's product list with a horizontal row of category chips that record how far the
 * user has drilled down. On first creation the list fragment is built from intent extras; after
 * recreation it is found again in the fragment manager. Category clicks push ChipData onto the
 * view model's chip stack, while chip clicks and back presses pop it. After each change the same
 * stack is set again on the LiveData so the chip row refreshes, and the popped chip goes back to
 * the fragment through onChipRestored. Filters and the selected index live in the view model, and
 * search opens only if its target class loads.
 */
package `in`.solralio.dortavel.buyback

import android.app.AlertDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.ViewDataBinding
import android.support.v7.widget.LinearLayoutManager
import app.shared.core.base.BaseViewModel
import app.shared.core.buyback.ChipObserver
import app.shared.core.base.BaseActivity2
import app.shared.core.buyback.databinding.ProductDiscoveryBinding
import app.shared.core.buyback.fragment.ProductListFragment
import app.shared.core.buyback.listener.ChipListener
import app.shared.core.buyback.listener.ProductDiscoveryListener
import app.shared.core.buyback.viewmodel.ProductDiscoveryViewModel
import d.a.a.p.DialogClickListener
import d.a.a.p.ActivityRoutes
import n.j.a.e.h.j.ScreenIntents
import `in`.solralio.dortavel.buyback.api.Brand
import `in`.solralio.dortavel.appmodule.resource.brands.response.CategoryProductItem as Category
import `in`.solralio.dortavel.buyback.api.ProductFilter
import java.util.Stack

class ProductDiscoveryActivity : BaseActivity2<BaseViewModel, ViewDataBinding>(), ProductDiscoveryListener, ProductDiscoveryViewModel.ChipSelectionListener, ChipListener {
    private var viewModel: ProductDiscoveryViewModel? = null
    private val stack: Stack<ChipData> = Stack()
    private var productListFragment: ProductListFragment? = null
    lateinit var binding: ProductDiscoveryBinding
    override fun getLayoutId(): Int = R.layout.activity_product_discovery

    override fun getViewModelClass(): Class<ProductDiscoveryViewModel> = ProductDiscoveryViewModel::class.java

    /**
     * The base class hands in its generic view model and binding, so both are cast to the concrete
     * discovery types and kept in fields before any other member uses them.
     */
    override fun setupViews(savedInstanceState: Bundle?, viewModel: BaseViewModel, dataBinding: ViewDataBinding) {
        val binding = dataBinding as ProductDiscoveryBinding
        this.binding = binding
        val productDiscoveryViewModel = viewModel as ProductDiscoveryViewModel
        this.viewModel = productDiscoveryViewModel
        productDiscoveryViewModel.listener = (this)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        // Only a fresh start builds the fragment. After recreation the restored fragment is looked
        // up instead, so a second copy is not added.
        if (null == savedInstanceState) {
            if (intent != null) {
                val brand: Brand? = intent.getParcelableExtra("key_brand")
                if (brand == null) {
                    val brandId = intent.getIntExtra("id_brand", -1)
                    val productLineId = intent.getIntExtra("product_line_id_key", -1)
                    // Missing extras default to -1, so both ids must be positive. For example,
                    // brandId 12 with productLineId 0 creates no fragment.
                    if (brandId > 0 && productLineId > 0) {
                        productListFragment = ProductListFragment()
                        val arguments = Bundle()
                        arguments.putInt("key_brand_id", brandId)
                        arguments.putInt("key_product_line_id", productLineId)
                        productListFragment?.setArguments(arguments)
                    }
                } else {
                    productListFragment = ProductListFragment()
                    val arguments = Bundle()
                    brand.brandId?.let { arguments.putInt("key_brand_id", it) }
                    brand.productLineId?.let { arguments.putInt("key_product_line_id", it) }
                    // The brand name is added only when non-empty, but the product line name is
                    // always put, even when it is null.
                    if (!TextUtils.isEmpty(brand.brandName)) {
                        arguments.putString("key_brand_name", brand.brandName)
                    }
                    arguments.putString("key_product_line_name", brand.productLineName)
                    productListFragment?.setArguments(arguments)
                }
                getFragmentNavigator().replaceFragment(this@ProductDiscoveryActivity, productListFragment, binding.container.id, false)
            }
        } else {
            // The safe cast leaves the field null if the container holds some other fragment.
            productListFragment = supportFragmentManager.findFragmentById(binding.container.id) as? ProductListFragment
        }
        binding.recyclerChip.layoutManager = LinearLayoutManager(this@ProductDiscoveryActivity, LinearLayoutManager.HORIZONTAL, false)
        this.binding.viewModel = this.viewModel
        binding.recyclerChip.adapter = this.viewModel?.chipAdapter
        // The observer is tied to this activity's lifecycle and redraws chips whenever the stack
        // is set again.
        this.binding.viewModel?.chipStack?.observe(this, ChipObserver(this))
    }

    /**
     * Reads the lateinit binding, so it throws if used before setupViews runs.
     */
    override val containerId: Int
        get() = binding.container.id

    override fun setToolbarTitle(title: String) {

        supportActionBar?.setTitle(title)
    }

    /**
     * Null when the view model is not yet attached or holds no index.
     */
    override val selectedIndex: Int?
        get() = viewModel?.selectedIndex?.value

    override fun onCategoryClicked(categoryProductItem: Category, index: Int?) {
        // A null index throws here, so callers must always pass one.
        val chipIndex = index!!
        viewModel?.chipStack?.value?.push(ChipData(categoryProductItem, chipIndex))
        // The push changed the stack in place, and setting the same object again is what notifies
        // the LiveData observers.
        viewModel?.chipStack?.setValue(viewModel?.chipStack?.value)
    }

    /**
     * With stack [A, B, C], clicking B pops C and then B, leaves [A], and restores B in the
     * fragment.
     */
    override fun onChipClicked(chipData: ChipData) {
        if (viewModel?.chipStack?.value == null || viewModel?.chipStack?.value?.isEmpty()!!) {
            return
        }
        // Pop chips until the clicked chip's category has been removed from the stack
        var tempData: ChipData? = viewModel?.chipStack?.value?.pop()
        while (tempData == null || chipData?.category?.categoryId != tempData?.category?.categoryId) {
            tempData = viewModel?.chipStack?.value?.pop()
        }
        viewModel?.chipStack?.setValue(viewModel?.chipStack?.value)
        productListFragment?.onChipRestored(tempData)
    }

    /**
     * Each back press undoes one chip. With [A, B], the first press restores B, the second
     * restores A, and only the third leaves the screen.
     */
    override fun onBackPressed() {
        if (viewModel?.chipStack?.value == null || viewModel?.chipStack?.value?.isEmpty()!!) {
            super.onBackPressed()
            return
        }
        val tempData: ChipData? = viewModel?.chipStack?.value?.pop()
        viewModel?.chipStack?.setValue(viewModel?.chipStack?.value)
        productListFragment?.onChipRestored(tempData)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_product_discovery, menu)
        return true
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        return when (menuItem.itemId) {
            R.id.action_search -> {
                launchProductSearch()
                true
            } else -> super.onOptionsItemSelected(menuItem)
        }
    }

    override fun onFilterChanged(filter: ProductFilter, index: Int, parentId: Int?) {
        // Only the index is stored; the selectedIndex getter reads it back from the view model.
        viewModel?.selectedIndex?.setValue(index)
    }

    override val filter: List<ProductFilter>?
        get() = viewModel?.filters?.value

    override fun setFilters(filter: List<ProductFilter>) {
        viewModel?.filters?.setValue(filter)
    }

    /**
     * Pairs a category with the position passed to onCategoryClicked.
     */
    class ChipData(val category: Category, val index: Int)
    /**
     * Empties the stack in place, then sets it again so the chip row clears.
     */
    override fun clearChips() {
        viewModel?.chipStack?.value?.clear()
        viewModel?.chipStack?.setValue(viewModel?.chipStack?.value)
    }

    /**
     * The search screen is resolved by class name, and the intent starts only if that class loads.
     */
    private fun launchProductSearch() {
        var canLaunchProductSearch: Boolean
        val productSearchIntent = ScreenIntents.forClassName(ActivityRoutes.PRODUCT_SEARCH)
        productSearchIntent.putExtra("event_click_source", "brand page")
        // The search screen may be missing from this build; warn users whose copy did not come from the Play store
        try {
            Class.forName(ActivityRoutes.PRODUCT_SEARCH)
            canLaunchProductSearch = true
        } catch (e: ClassNotFoundException) {
            canLaunchProductSearch = false
            val packageName = this@ProductDiscoveryActivity.packageName
            val packageManager = this@ProductDiscoveryActivity.packageManager
            // The installer warning is checked only for this one package name. Other packages just
            // skip the launch silently.
            if (packageName.equals("com.example.buyback", true)) {
                // A null package manager yields a null installer, which the empty check below
                // treats as an unknown source.
                val installerPackage = if (packageManager != null) packageManager.getInstallerPackageName(packageName) else null
                if (TextUtils.isEmpty(installerPackage) || !installerPackage.equals("com.android.vending", true)) {
                    val alertDialog = AlertDialog.Builder(this@ProductDiscoveryActivity)
                    alertDialog.setTitle("App from other source")
                    alertDialog.setMessage("For this app to work properly, please uninstall the current app and download the latest version from the Google Play store.")
                    alertDialog.setCancelable(false)
                    // The dialog cannot be dismissed, so OK, handled by DialogClickListener with
                    // the package name and manager, is the only way out.
                    alertDialog.setPositiveButton("OK", DialogClickListener(packageName, packageManager, this@ProductDiscoveryActivity))
                    alertDialog.show()
                }
            }
        } catch (e: Exception) {
            // Any other failure while loading the class also blocks the launch, without a dialog.
            canLaunchProductSearch = false
        }
        if (canLaunchProductSearch) {
            this@ProductDiscoveryActivity.startActivity(productSearchIntent)
        }
    }

}
