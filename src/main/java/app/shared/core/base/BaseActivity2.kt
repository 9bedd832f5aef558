package app.shared.core.base

import android.arch.lifecycle.ViewModelProvider
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import `in`.solralio.dortavel.util.FragmentHelper
import `in`.solralio.dortavel.util.LollipopProgressDialog

/**
 * Base of the other-version screens: sets the screen's layout through its binding, gets its view
 * model and hands both to setupViews.
 */
abstract class BaseActivity2<VM : BaseViewModel, B : ViewDataBinding> : AppCompatActivity() {

    private val fragmentNavigator = FragmentHelper()

    private var progressDialog: LollipopProgressDialog? = null

    abstract fun getLayoutId(): Int

    abstract fun getViewModelClass(): Class<out VM>

    abstract fun setupViews(savedInstanceState: Bundle?, viewModel: VM, binding: B)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: B = DataBindingUtil.setContentView(this, getLayoutId())
        val viewModel = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(getViewModelClass())
        setupViews(savedInstanceState, viewModel, binding)
    }

    fun getFragmentNavigator(): FragmentHelper = fragmentNavigator

    /**
     * Shows or hides the screen's progress dialog (the app's LollipopProgressDialog).
     */
    open fun showProgress(show: Boolean) {
        if (show) {
            if (isFinishing) return
            val dialog = progressDialog ?: LollipopProgressDialog(this).also { progressDialog = it }
            dialog.show()
        } else {
            progressDialog?.dismiss()
        }
    }

    override fun onDestroy() {
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroy()
    }

    fun finishScreen() {
        finish()
    }
}
