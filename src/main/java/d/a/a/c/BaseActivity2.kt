package d.a.a.c

import androidx.databinding.ViewDataBinding
import app.shared.core.base.BaseViewModel
import d.a.a.c.u.ApiConfig

/**
 * Base of the screens that resume an order: the shared other-version base plus the client their
 * API calls go through, the progress dialog under its name here, and a reload of the screen.
 */
abstract class BaseActivity2<VM : BaseViewModel, B : ViewDataBinding> : app.shared.core.base.BaseActivity2<VM, B>() {

    val apiConfig = ApiConfig()

    fun showLoading(show: Boolean) {
        showProgress(show)
    }

    /** Builds the screen again from its view model's state. */
    fun reloadData() {
        recreate()
    }
}
