/*
 * Hosts the profile screen. Once the binding is created, it sets the action bar title and either
 * shows ProfileFragment right away for a logged-in user or starts login with request code 123.
 * onActivityResult shows the fragment only when that login returns RESULT_OK.
 */
package `in`.solralio.dortavel.module.profile.ui

import android.content.Intent
import android.os.Bundle

import base.app.core.common.AppComponent
import base.app.core.common.BaseActivity2
import base.app.core.databinding.ActivityMyProfileBinding
import base.app.core.feature.profile.detail.ProfileFragment
import base.app.core.feature.profile.detail.ProfileViewModel

import `in`.solralio.dortavel.R

class MyProfileActivity : BaseActivity2<ProfileViewModel, ActivityMyProfileBinding>() {

    /**
     * Assigned in onBindingCreated, and containerId and onActivityResult both read it, so they
     * depend on that callback having run first.
     */
    lateinit var binding: ActivityMyProfileBinding

    override fun containerId(): Int = binding.container.id

    override fun viewModelClass(): Class<ProfileViewModel> {
        return ProfileViewModel::class.java
    }

    override fun layoutResId(): Int = R.layout.activity_my_profile

    override fun onBindingCreated(
        savedInstanceState: Bundle?,
        viewModel: ProfileViewModel,
        binding: ActivityMyProfileBinding
    ) {
        this.binding = binding
        supportActionBar?.m(true)
        supportActionBar?.n(true)
        supportActionBar?.t(stringResolver().getString(R.string.title_personal_detail))

        if (AppComponent.getInstance(this).isLoggedIn()) {
            showProfileFragment(binding)
        } else {
            launchLoginForResult(123)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled or failed login leaves the container empty, because the fragment is shown
        // only on RESULT_OK.
        if (requestCode == 123) {
            if (resultCode == RESULT_OK) {
                showProfileFragment(binding)
            }
        }
    }

    fun showProfileFragment(binding: ActivityMyProfileBinding) {
        val profileFragment = ProfileFragment()
        fragmentNavigator().showFragment(
            this,
            profileFragment,
            binding.container.id,
            false
        )
    }
}
