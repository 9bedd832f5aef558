package d.a.a.c

import android.app.ProgressDialog
import androidx.databinding.ViewDataBinding
import app.shared.core.base.BaseViewModel
import d.a.a.c.u.ApiConfig
import `in`.solralio.dortavel.util.LollipopProgressDialog

/**
 * Base of the screens that resume an order: the shared other-version base plus a progress dialog,
 * the client their API calls go through, and a reload of the screen.
 */
abstract class BaseActivity2<VM : BaseViewModel, B : ViewDataBinding> : app.shared.core.base.BaseActivity2<VM, B>() {

    val apiConfig = ApiConfig()

    private var progress: ProgressDialog? = null

    fun showLoading(show: Boolean) {
        if (show && progress == null) {
            progress = LollipopProgressDialog(this).apply { show() }
        } else if (!show) {
            progress?.dismiss()
            progress = null
        }
    }

    /** Builds the screen again from its view model's state. */
    fun reloadData() {
        recreate()
    }
}
