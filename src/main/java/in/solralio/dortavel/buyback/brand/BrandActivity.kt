/*
 * Shows the products of one product line. onBindingReady reads the line id from the intent and
 * looks up its display label in the cached services JSON. On first creation only, it adds a
 * ProductListFragment with both values, and it always fires a page-viewed analytics event. The
 * search menu item opens the search screen only when its activity class can be loaded. Otherwise,
 * for one fixed package name that the Play Store did not install, a non-cancellable dialog asks
 * the user to reinstall. brandBinding is assigned in onBindingReady, so getContainerId must not
 * run before it.
 */
package `in`.solralio.dortavel.buyback.brand

import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.ViewDataBinding

import app.modules.core.common.BaseViewModel
import app.modules.core.common.service.ServiceState
import app.modules.core.common.storage.prefs.PreferenceManager
import app.modules.core.buyback.base.BaseActivity
import app.modules.core.buyback.fragment.ProductListFragment
import app.modules.core.buyback.databinding.ActivityBrandBinding
import app.modules.core.buyback.viewmodel.BrandViewModel
import app.modules.core.util.DialogClickListener
import app.modules.core.util.AppScreens

import `in`.solralio.dortavel.analytics.helper.AnalyticsEventHelper
import `in`.solralio.dortavel.buyback.R
import `in`.solralio.dortavel.common.AppConstant.ServiceID
import `in`.solralio.dortavel.module.home.api.ServiceList

import n.j.a.e.h.j.ScreenIntents

class BrandActivity : BaseActivity() {
    /**
     * Assigned in onBindingReady; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var brandBinding: ActivityBrandBinding
    private lateinit var brandViewModel: BrandViewModel

    override fun getLayoutId() = R.layout.activity_brand

    override fun getViewModelClass() = BrandViewModel::class.java

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_product_discovery, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_search -> {

                // The intent is built up front but is started only if the class check below
                // succeeds.
                val intent = ScreenIntents.forClassName(AppScreens.PRODUCT_SEARCH)
                intent.putExtra("event_click_source", "brand page")

                // Search is only opened when its activity class is present
                var isSearchAvailable = false
                try {
                    // Class.forName throws ClassNotFoundException when the class is absent, which
                    // skips the next line and leaves the flag false.
                    Class.forName("in.solralio.dortavel.buyback.product_search.ProductSearchActivity")
                    isSearchAvailable = true
                } catch (e: ClassNotFoundException) {
                    val packageManager: PackageManager? = packageManager
                    val pakName: String? = packageName
                    // The !! throws if packageName is null, and that throw is caught by the catch
                    // block further down. The name comparison ignores case.
                    if (pakName!!.equals("com.example.resale", ignoreCase = true)) {
                        var installerPackage: String? = null
                        if (packageManager != null) {
                            installerPackage = packageManager.getInstallerPackageName(pakName)
                        }
                        // A null installer, as returned for an unknown source, is treated the same
                        // as any installer other than the Play Store.
                        if (installerPackage == null
                            || !installerPackage.equals("com.android.vending", ignoreCase = true)) {
                            val builder = AlertDialog.Builder(this)
                            builder.setTitle("App from other source")
                            builder.setMessage("For this app to work properly, please uninstall the current app and download the latest version from the Google Play store.")
                            // Back presses and outside taps cannot dismiss the dialog, so the OK
                            // button is the only way out.
                            builder.setCancelable(false)

                            builder.setPositiveButton("OK", DialogClickListener(pakName, packageManager, this))
                            builder.show()
                        }
                    }
                } catch (e: Exception) {
                    // Other failures are ignored
                }

                // Still false after the dialog path or any other exception, so in those cases the
                // tap opens nothing.
                if (isSearchAvailable) {
                    startActivity(intent)
                }

                // The item counts as handled even when no screen opens.
                return true
            }

            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onBindingReady(savedInstanceState: Bundle?, viewModel: BaseViewModel, binding: ViewDataBinding) {
        brandViewModel = viewModel as BrandViewModel
        brandBinding = binding as ActivityBrandBinding

        if (W0() != null) {
            W0()?.m(true)
            W0()?.n(true)
        }

        // Defaults to 0 when the extra is missing. The substring match below then accepts any
        // service key that contains "0".
        val productLineId = intent.getIntExtra("product_line_id_key", 0)
        var productLineName: String? = null

        val serviceListString = PreferenceManager.getInstance().getString("app_services_master")
        // isEmpty covers both a null value and an empty stored string.
        if (!TextUtils.isEmpty(serviceListString)) {
            // Gson throws on malformed JSON, and nothing in this method catches that.
            val serviceList = getJsonHelper().gson.fromJson<ServiceList>(serviceListString, ServiceList::class.java)
            // Matching is by substring, so id 1 also picks a key containing "12". If no service
            // matches, or a serviceKey is null, productLineName stays null.
            productLineName = serviceList.data?.firstOrNull { service -> service.serviceKey?.contains(productLineId.toString()) == true }?.serviceLabel
        }

        // On recreation the fragment manager restores the earlier fragment, so adding one again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            val activityArgs = Bundle()
            activityArgs.putInt("product_line_id_key", productLineId)
            activityArgs.putString("product_line_name", productLineName)
            val importantFragments = ProductListFragment()
            importantFragments.arguments = activityArgs
            getFragmentNavigator().addFragment(this, importantFragments, brandBinding.container.id, false)
        }

        brandBinding.setViewModel(brandViewModel)

        // Reads the globally held current service id at bind time rather than a value passed in
        // the intent.
        val serviceIds = ServiceID.getServiceName(ServiceState.currentServiceId)
        // productLineName may be null here when no service matched or the preference was empty.
        AnalyticsEventHelper.fireBrandPageViewedEvent(this, serviceIds, productLineName)
    }

    override fun getContainerId(): Int {
        // Depends on brandBinding, so this throws if called before onBindingReady has run.
        return brandBinding.container.id
    }
}
