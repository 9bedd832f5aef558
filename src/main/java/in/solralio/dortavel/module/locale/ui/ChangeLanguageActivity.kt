/*
 * Hosts the language-change screen by subclassing BaseActivity2: it supplies the view model class
 * and layout id, binds itself and the view model into the data binding, then places a
 * ChangeLanguageFragment into the container view.
 */
package `in`.solralio.dortavel.module.locale.ui

import android.os.Bundle
import app.main.core.databinding.ChangeLanguageActivityBinding
import app.main.core.module.language.fragment.ChangeLanguageFragment
import app.main.core.module.locale.viewmodel.ChangeLanguageViewModel
import app.shared.core.base.BaseActivity2
import `in`.solralio.dortavel.R

class ChangeLanguageActivity : BaseActivity2<ChangeLanguageViewModel, ChangeLanguageActivityBinding>() {
    /**
     * Back closes the activity directly, without calling the superclass handler.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun getViewModelClass(): Class<ChangeLanguageViewModel> {
        return ChangeLanguageViewModel::class.java
    }

    override fun setupViews(
        savedInstanceState: Bundle?,
        baseViewModel: ChangeLanguageViewModel,
        baseViewDataBinding: ChangeLanguageActivityBinding
    ) {
        // Exposes this activity and the view model to the layout's binding expressions.
        baseViewDataBinding.setActivity(this)
        baseViewDataBinding.setViewModel(baseViewModel)

        // Put ChangeLanguageFragment In This Activity.
        val changeLanguageFragment = ChangeLanguageFragment()
        getFragmentNavigator().replaceFragment(this, changeLanguageFragment, R.id.container, false)
    }

    fun hasToolbar(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.change_language_activity
    }

}
