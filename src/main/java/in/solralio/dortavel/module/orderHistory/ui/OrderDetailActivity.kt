/*
 * Shows one order's details, after making sure the user is signed in. If not signed in, it
 * launches the login screen and loads only after an OK result. Loading reads the order id, request
 * type, pickup mode and thank-you flag from the launching intent and asks the shared view model to
 * fetch the order. It then fills the container with a live-track, thank-you or detail fragment.
 * The view model calls back through the view and progress interfaces, for example to start an
 * invoice download or hide the spinner. A refresh event from the view model pops the top fragment
 * and fetches again.
 */
package `in`.solralio.dortavel.module.orderHistory.ui

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import app.shared.core.base.AppComponent
import app.shared.core.base.BaseActivity2
import app.shared.core.base.BaseViewModel
import app.shared.core.base.network.ApiRequest
import app.shared.core.binding.OrderDetailBinding
import app.shared.core.module.orders.api.OrderApiService
import app.shared.core.module.orders.ui.LiveTrackFragment
import app.shared.core.module.orders.ui.OrderDetailFragment
import app.shared.core.module.orders.ui.OrderDetailView
import app.shared.core.module.orders.ui.ThankYouFragment
import app.shared.core.module.orders.ui.listener.ProgressListener
import app.shared.core.module.orders.viewmodel.OrderDetailViewModel
import app.shared.core.util.PermissionUtils
import `in`.solralio.dortavel.R
import `in`.solralio.dortavel.module.login.ui.LoginActivity

class OrderDetailActivity : BaseActivity2(), OrderDetailView, ProgressListener {

    private var showThankYouMessage = false
    private lateinit var binding: OrderDetailBinding
    private var orderId: String? = null
    private var serviceRequestType = 0
    private var pickupMode: String? = null
    /**
     * Identifies the storage permission request this activity makes before downloading an invoice.
     */
    private val storagePermissionRequestCode = 1002

    companion object{
        private const val DEFAULT_FLAG = 0
    }

    // Reloads the order details when the view model asks for a refresh
    private val refreshObserver = Observer<Boolean>{
        // Only a true event triggers a reload; false values are ignored.
        if(it){
            // The top back-stack entry, such as a live-track fragment, is removed first so the
            // reloaded data shows in the fragment beneath it.
            supportFragmentManager.popBackStack()
            orderId?.let { orderId ->
                binding.viewModel?.loadOrderDetail(orderId, serviceRequestType, false, true, ApiRequest(OrderApiService::class.java, getApiProvider().client))
            }
        }
    }

    override fun getViewModelClass(): Class<OrderDetailViewModel> {
        return OrderDetailViewModel::class.java
    }

    override fun initView(bundle: Bundle?, viewModel: BaseViewModel, dataBinding: ViewDataBinding) {
        (viewModel as OrderDetailViewModel).apply {
            (dataBinding as OrderDetailBinding).apply {
                lifecycleOwner = this@OrderDetailActivity
                binding = dataBinding
                this.viewModel = viewModel as OrderDetailViewModel
                supportActionBar?.apply {
                    setDisplayHomeAsUpEnabled(true)
                    setDisplayShowHomeEnabled(true)
                    setTitle(R.string.title_order_details)
                }

                // Registering the activity as both base view and order detail view lets the view
                // model call back into it, for example to show a download or hide the loader.
                this.viewModel?.let {
                    it.baseView = this@OrderDetailActivity
                    it.refreshEvent?.observe(this@OrderDetailActivity, refreshObserver)
                    it.orderDetailView = this@OrderDetailActivity
                }

                // Without a login the order is not fetched at all; onActivityResult resumes
                // loading once request 101 returns OK.
                if(AppComponent.getInstance(this@OrderDetailActivity).isLogin()) {
                    loadOrderDetails()
                }else{
                    val intent = Intent(this@OrderDetailActivity, LoginActivity::class.java)
                    startActivityForResult(intent, 101)
                }
            }
        }
    }

    fun loadOrderDetails(){

        orderId = intent.getStringExtra("order_id_key")
        // A missing request type falls back to 2.
        serviceRequestType = intent.getIntExtra("service_request_type", 2)
        pickupMode = intent.getStringExtra("pickup_mode_key")
        showThankYouMessage = intent.getBooleanExtra("show_thnaku_message", false)
        // With no order id in the intent, nothing is fetched and no fragment is shown.
        orderId?.let {
            // The thank-you flag is passed for both flag arguments, while a refresh passes false
            // and true.
            binding.viewModel?.loadOrderDetail(it, serviceRequestType, showThankYouMessage, showThankYouMessage,
            ApiRequest(OrderApiService::class.java, getApiProvider().client))

            if(orderId != null) {
                // A live-track action takes priority over the thank-you screen, so the method
                // stops here once that fragment is shown.
                if (handleLiveTrackIntent(intent)) return
                if (showThankYouMessage) {
                    val bundle = Bundle()
                    bundle.putString("order_id_key", orderId!!)
                    bundle.putInt("service_request_type", serviceRequestType)
                    bundle.putBoolean("show_thnaku_message", showThankYouMessage)
                    // A null pickup mode is passed on as the text "null", because toString is
                    // called on the nullable value.
                    bundle.putString("pickup_mode_key", pickupMode.toString())
                    val fragment = ThankYouFragment()
                    fragment.arguments = bundle
                    getFragmentNavigator().addFragment(
                        this@OrderDetailActivity,
                        fragment,
                        R.id.container,
                        true
                    )
                } else {
                    showOrderDetailFragment()
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.order_detail_activity
    }

    override fun downloadInvoice(invoiceUrl: String, fileName: String, type: String) {

        // When the permission is missing, the method only asks for it and returns. The download is
        // not enqueued by this call.
        if(!PermissionUtils.isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            PermissionUtils.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), storagePermissionRequestCode)
            return
        }

        val request :DownloadManager.Request
        var dir = getSystemService(Context.DOWNLOAD_SERVICE)as DownloadManager
        // An empty URL or file name skips the download silently, with no toast.
        if(!TextUtils.isEmpty(invoiceUrl) && !TextUtils.isEmpty(fileName)) {
            request = DownloadManager.Request(Uri.parse(invoiceUrl))
            // The file lands in the public Downloads folder with ".pdf" appended, so a name of
            // "INV1" becomes "INV1.pdf".
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "${fileName}${".pdf"}")
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            // The login token and app headers go with the request so the server can authorise the
            // invoice download.
            request.addRequestHeader("X-User-Auth", AppComponent.getInstance(this).getLoginToken())
            request.addRequestHeader("X-APP-VERSION", "3.4.12");
            request.addRequestHeader(
                "X-APP-OS",
                "AND-" + getVersionHelper().formatVersion(Build.VERSION.RELEASE)
            );

            dir.enqueue(request)
            Toast.makeText(this@OrderDetailActivity, "downloading", Toast.LENGTH_SHORT).show()
        }
    }

    override fun hideProgress() {
        // Clearing the view model's loading flag hides the spinner through data binding.
        binding.viewModel?.showLoading?.value = false
    }

    override fun onBackPressed() {

        // From the thank-you screen, back closes the whole screen instead of stepping back through
        // fragments.
        if(supportFragmentManager.findFragmentById(R.id.container) is ThankYouFragment)
        {
            finishScreen()
        }else if(supportFragmentManager.backStackEntryCount>=1)
        {
                super.onBackPressed()
        }else{
                super.onBackPressed()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A reused activity receiving a new intent still switches to live tracking when the action
        // asks for it. The boolean result is not needed here.
        handleLiveTrackIntent(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 101 is the login screen launched from initView: a cancelled login closes this
        // screen, and a successful one starts loading.
        if(requestCode == 101){
            if(resultCode != RESULT_OK){
                finishScreen()
            }else{
                loadOrderDetails()
            }
        }else{
            // Any other result is handed to whichever fragment currently fills the container.
            val fragment = supportFragmentManager.findFragmentById(R.id.container)
            fragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun showOrderDetailFragment(){
        // Requires orderId to be set; every caller runs after loadOrderDetails has read a non-null
        // id.
        val fragment = OrderDetailFragment.newInstance(orderId!!, serviceRequestType, showThankYouMessage, pickupMode.toString())
        getFragmentNavigator().replaceFragment(
            this@OrderDetailActivity,
            fragment,
            R.id.container,
            false
        )
    }

    /**
     * Returns true only when the intent's "action" extra contains "live_track"; a substring match,
     * so "open_live_track" also qualifies.
     */
    fun handleLiveTrackIntent(intent: Intent?): Boolean{
        if(intent == null) return false
        val action = intent.getStringExtra("action")
        if(action?.contains("live_track") == true){
            // The detail fragment is placed first, then replaced by the live-track fragment with
            // the last flag true, unlike the detail fragment's false.
            showOrderDetailFragment()
            val bundle = Bundle()
            val addressFragment = LiveTrackFragment()
            addressFragment.arguments = bundle
            getFragmentNavigator().replaceFragment(
                this@OrderDetailActivity,
                addressFragment,
                R.id.container,
                true
            )
            return true
        }
        return false
    }

    override fun getFragmentContainerId(): Int {
        return R.id.container
    }

}
