/*
 * Shows one pending order inside a fragment, once the user is signed in. If not signed in, it
 * opens the user login screen with request 101. An OK result loads the order, and any other result
 * closes the screen. Loading takes the order id from the launching intent and hands it to a
 * pending-order fragment placed in the container.
 */
package `in`.solralio.dortavel.module.orderHistory.ui

import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import `in`.solralio.dortavel.user_module.resource.sign_in.SignInManager
import app.shared.core.base.BaseActivity2
import app.shared.core.base.BaseViewModel
import app.shared.core.binding.PendingOrderDetailBinding
import app.shared.core.module.orders.ui.PendingOrderFragment
import app.shared.core.module.orders.viewmodel.PendingOrderViewModel
import `in`.solralio.dortavel.R
import `in`.solralio.dortavel.user_module.activity.login.UserLoginActivity as LoginActivity

class PendingOrderDetailActivity: BaseActivity2<BaseViewModel, ViewDataBinding>(){

    private var orderId: String? = null

    override fun getViewModelClass(): Class<PendingOrderViewModel> {
        return PendingOrderViewModel::class.java
    }

    override fun setupViews(bundle: Bundle?, viewModel: BaseViewModel, dataBinding: ViewDataBinding) {
        (viewModel as PendingOrderViewModel).apply {
            (dataBinding as PendingOrderDetailBinding).apply {
                lifecycleOwner = this@PendingOrderDetailActivity
                this.viewModel = viewModel as PendingOrderViewModel
                supportActionBar?.apply {
                    setDisplayHomeAsUpEnabled(true)
                    setDisplayShowHomeEnabled(true)
                    setTitle(R.string.title_pending_order_details)
                }

                // The sign-in check decides whether to load now or wait for the login result
                // handled in onActivityResult.
                if(SignInManager.isSignedIn()) {
                    loadPendingOrder()
                }else{
                    val intent = Intent(this@PendingOrderDetailActivity, LoginActivity::class.java)
                    startActivityForResult(intent, 101)
                }
            }
        }
    }

    fun loadPendingOrder(){

        // A missing order id leaves the container empty.
        orderId = intent.getStringExtra("order_id_key")
        orderId?.let {
            val bundle = Bundle()
            // The id arrives under "order_id_key" but the fragment reads it under
            // "pending_order_id".
            bundle.putString("pending_order_id", it)
            val pendingFragment = PendingOrderFragment()
            pendingFragment.arguments = bundle

            getFragmentNavigator().replaceFragment(
                this@PendingOrderDetailActivity,
                pendingFragment,
                R.id.container,
                false
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.pending_order_detail_activity
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 101 is the login launched from setupViews; other results are forwarded to the
        // fragment in the container.
        if(requestCode == 101){
            if(resultCode != RESULT_OK){
                finishScreen()
            }else{
                loadPendingOrder()
            }
        }else{
            val fragment = supportFragmentManager.findFragmentById(R.id.container)
            fragment?.onActivityResult(requestCode, resultCode, data)
        }
    }

    fun getFragmentContainerId(): Int {
        return R.id.container
    }
}
