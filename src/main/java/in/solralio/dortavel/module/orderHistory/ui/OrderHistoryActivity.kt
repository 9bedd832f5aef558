/*
 * Hosts the order history list. It binds the shared order view model, registers itself as the
 * model's base view, and then adds a history fragment into the layout's container.
 */
package `in`.solralio.dortavel.module.orderHistory.ui

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.shared.core.base.BaseActivity2
import app.shared.core.base.BaseViewModel
import app.shared.core.binding.OrderHistoryBinding
import app.shared.core.module.orders.ui.OrderHistoryFragment
import app.shared.core.module.orders.viewmodel.OrderDetailViewModel
import `in`.solralio.dortavel.R

class OrderHistoryActivity: BaseActivity2() {

    private lateinit var binding: OrderHistoryBinding
    override fun getViewModelClass(): Class<OrderDetailViewModel> {
        return OrderDetailViewModel::class.java
    }

    override fun initView(bundle: Bundle?, viewModel: BaseViewModel, dataBinding: ViewDataBinding) {
        (viewModel as OrderDetailViewModel).apply {
            (dataBinding as OrderHistoryBinding).apply {
                lifecycleOwner = this@OrderHistoryActivity
                binding = dataBinding
                this.viewModel = viewModel as OrderDetailViewModel
                this.viewModel?.baseView = this@OrderHistoryActivity
            }
        }
        // The fragment is added after the binding is assigned, because the container id is read
        // from that binding.
        val orderHistoryFragment = OrderHistoryFragment()
        getFragmentNavigator().addFragment(
            this@OrderHistoryActivity,
            orderHistoryFragment,
            binding.container.id,
            false
        )
    }

    /**
     * Returns false for the base class's home setting, unlike the detail screens, which enable the
     * up button themselves.
     */
    override fun isHomeEnabled(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_order_history
    }
}
