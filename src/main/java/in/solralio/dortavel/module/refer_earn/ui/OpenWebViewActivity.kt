package `in`.solralio.dortavel.module.refer_earn.ui

import android.content.Intent
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import app.shared.core.base.BaseActivity2
import app.shared.core.base.BaseViewModel
import app.main.core.databinding.ActivityWebBinding
import app.main.core.feature.web.ui.WebFragment
import app.main.core.feature.web.viewmodel.WebViewModel
import `in`.solralio.dortavel.R

class OpenWebViewActivity : BaseActivity2<BaseViewModel, ViewDataBinding>() {

    override fun getViewModelClass(): Class<WebViewModel> = WebViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_web

    fun containerId(): Int = R.id.web_container

    /**
     * Adds the WebFragment only on first creation. After recreation the fragment manager restores
     * the WebFragment itself, and adding it again would stack a second one. The action bar is set
     * up on every creation.
     */
    override fun setupViews(bundle: Bundle?, viewModel: BaseViewModel, navigator: ViewDataBinding) {
        val binding = navigator as ActivityWebBinding
        val model = viewModel as WebViewModel
        // The title comes from the "description" extra.
        val title = intent.getStringExtra("description")
        if (bundle == null) {
            // A missing "url" extra reaches the fragment as null. "showLoading" defaults to false.
            val url = intent.getStringExtra("url")
            val showLoading = intent.getBooleanExtra("showLoading", false)
            getFragmentNavigator().replaceFragment(this, WebFragment.newInstance(url, showLoading), R.id.web_container, false)
        }
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setTitle(title)
        }
    }

    /**
     * Results go on to whatever fragment sits in web_container, so the WebFragment sees them.
     * Nothing is forwarded when the container is empty.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragment = supportFragmentManager.findFragmentById(R.id.web_container)
        fragment?.onActivityResult(requestCode, resultCode, data)
    }
}
