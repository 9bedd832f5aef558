package d.a.a.c

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import androidx.databinding.ViewDataBinding
import app.shared.core.base.BaseViewModel
import com.solralio.dortavel.R
import d.a.a.c.u.ApiConfig
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import `in`.solralio.dortavel.user_module.activity.OrderDetailActivity
import `in`.solralio.dortavel.user_module.activity.listener.OnRefreshListener
import `in`.solralio.dortavel.user_module.activity.listener.OnResultListener

/**
 * Base of the screens that resume an order: the shared other-version base plus the client their
 * API calls go through, the progress dialog under its name here, and a reload of the screen. It
 * hosts the program's own user-module fragments as their activities do: the app's component
 * injects it, a refresh reloads, and a scheduled pickup's order opens its detail (request 1001).
 */
abstract class BaseActivity2<VM : BaseViewModel, B : ViewDataBinding> : app.shared.core.base.BaseActivity2<VM, B>(),
    HasSupportFragmentInjector, OnRefreshListener, OnResultListener {

    val apiConfig = ApiConfig()

    lateinit var fragmentInjector: AndroidInjector<Fragment>

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector

    fun showLoading(show: Boolean) {
        showProgress(show)
    }

    /** Builds the screen again from its view model's state. */
    fun reloadData() {
        recreate()
    }

    override fun onRefresh() {
        reloadData()
    }

    override fun onResult(resultFlag: Int, bundle: Bundle?) {
        if (resultFlag == R.id.send_email && bundle != null) {
            startActivityForResult(Intent(this, OrderDetailActivity::class.java)
                .putExtra("order_id_key", bundle.getString("order_id_key")), 1001)
        }
    }
}
