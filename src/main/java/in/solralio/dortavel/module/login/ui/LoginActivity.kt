/*
 * Hosts the login flow: it binds its layout, hands itself to LoginViewModel as its view, and opens
 * LoginFragment in the container, passing on the caller's quote_login flag. The LoginView
 * overrides below are what the view model reaches through that view reference. They show progress
 * and error toasts, and push the sign-up or OTP fragment into the same container with its data as
 * a parcelable argument. On a successful login the credentials are stored in device preferences,
 * analytics events fire, and the activity returns RESULT_OK to its caller and finishes.
 */
package `in`.solralio.dortavel.module.login.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import app.client.main.module.login.core.LoginCredentials
import app.client.main.module.login.core.LoginView
import app.client.main.module.login.core.LoginViewModel
import app.client.main.module.login.otp.ui.OtpFragment
import app.client.main.module.login.screens.LoginFragment
import app.client.main.module.login.screens.SignUpFragment
import app.client.main.base.AppComponent
import app.client.main.base.BaseViewModel
import app.client.main.base.BaseBindingActivity
import app.client.main.databinding.ActivityLoginBinding
import app.client.main.util.ToastType
import app.client.main.util.ToastUtils
import `in`.solralio.dortavel.R
import `in`.solralio.dortavel.analytics.helper.AnalyticsEventHelper
import `in`.solralio.dortavel.module.login.api.LoginUserDetailResponse
import `in`.solralio.dortavel.module.login.data.UserSignUpData
import `in`.solralio.dortavel.module.login.otp.data.OtpVerificationData

class LoginActivity : BaseBindingActivity(), LoginView {

    /**
     * Set in onBindingReady; getContainerId and the sign-up and OTP screens read it, so calling
     * them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityLoginBinding

    override fun getViewModelClass(): Class<LoginViewModel> {
        return LoginViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }


    override fun onBindingReady(savedInstanceState: Bundle?, viewModel: BaseViewModel, dataBinding: ViewDataBinding) {
        val vm = (viewModel as LoginViewModel)
        val db = (dataBinding as ActivityLoginBinding)
        this.binding = db
        // The view model gets its LoginView before the first fragment is shown, so its results
        // come back to the overrides below.
        vm.view = this

        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.title = ""
        }
        // Defaults to false when the caller sent no extra; the value is handed unchanged to
        // LoginFragment.
        val quoteLogin = intent.getBooleanExtra("quote_login", false)
        val bundle = Bundle()
        bundle.putBoolean("quote_login", quoteLogin)
        val fragment = LoginFragment()
        fragment.arguments = bundle
        AnalyticsEventHelper.fireLoginViewEvent(this)
        // Replaces whatever the container holds with the login screen, passing false where the
        // sign-up and OTP screens below pass true.
        getFragmentNavigator().replaceFragment(
                this,
                fragment,
                db.container.id,
                false
        )
    }

    override fun getContainerId(): Int {
        return binding.container.id
    }

    override fun showProgress(show: Boolean) {
        showProgressDialog(show)
    }

    override fun showError(message: String?) {
        // Null or empty messages are dropped, so no blank toast appears.
        if (!message.isNullOrEmpty())
            ToastUtils.showToast(this, message, ToastType.DEFAULT)
    }

    override fun showSignUpScreen(data: UserSignUpData) {
        val bundle = Bundle()
        bundle.putParcelable("sign_up_data_key", data)
        val fragment = SignUpFragment()
        fragment.arguments = bundle
        // Added over the login screen in the same container, with the data stored under
        // sign_up_data_key.
        getFragmentNavigator().addFragment(
                this,
                fragment,
                binding.container.id,
                true
        )
    }

    override fun showOtpScreen(data: OtpVerificationData) {
        val bundle = Bundle()
        bundle.putParcelable("verification_data_key", data)
        val fragment = OtpFragment()
        fragment.arguments = bundle
        getFragmentNavigator().addFragment(
                this,
                fragment,
                binding.container.id,
                true
        )
    }


    /**
     * Stores the session, fires analytics, then hands RESULT_OK with key_user_login set to true
     * back to the caller before finishing.
     */
    override fun onLoginSuccess(credentials: LoginCredentials, response: LoginUserDetailResponse) {
        AnalyticsEventHelper.fireSignInCloseEvent(this)
        AppComponent.DeviceUtils.getInstance(this).also {
            // The whole credentials object is kept as JSON under login_response; an empty
            // serialization is not written.
            val json = appUtils.gsonBuilder.toJson(credentials)
            if (!TextUtils.isEmpty(json)) {
                it.preferences.putString("login_response", json)
            }
        }
        AppComponent.DeviceUtils.getInstance(this).also {
            it.saveUserName(credentials.userName)
            credentials.email?.let { email ->
                it.saveEmail(this, email)
            }
            // Sign-in type and user id go straight through a SharedPreferences editor with
            // commit(), which writes synchronously, while the other values use the preferences
            // wrapper.
            val signInTypeEditor = it.preferences.sharedPreferences.edit()
            signInTypeEditor.putInt("sign_in_type_key", credentials.signInType)
            signInTypeEditor.commit()
            it.preferences.putLong("user_logged_in_time_key", credentials.loggedInTime)
            it.saveMobileNumber(credentials.mobileNumber)
            it.saveAuthToken(credentials.authToken)

            // Encrypted mobile and referral id are written only when non-empty, and user id only
            // when non-null; otherwise those keys are left as they were.
            with(credentials.encryptedMobile) {
                if (!this.isNullOrEmpty()) {
                    it.preferences.putString("enc_mobile", this)
                }
            }

            it.saveProfileImageUrl(credentials.profileImageUrl)
            with(credentials.userId) {
                if (this != null) {
                    val userIdEditor = it.preferences.sharedPreferences.edit()
                    userIdEditor.putInt("user_id_key", this)
                    userIdEditor.commit()
                }
            }
            with(credentials.referralId) {
                if (!this.isNullOrEmpty()) {
                    it.preferences.putString("refferral_id_key", this)
                }
            }
            // Here this is the activity, because also exposes the device utils as it.
            AnalyticsEventHelper.fireSignInEvent(this, credentials)
            AnalyticsEventHelper.fireAnalyticUserEvent(this)
        }
        val intent = Intent()
        intent.putExtra("key_user_login", true)
        // The result has to be set before finish() for the caller to receive it.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
