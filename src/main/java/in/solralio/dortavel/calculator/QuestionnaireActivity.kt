/*
 * Runs a step-by-step device questionnaire. When the binding is ready, it builds a quote request
 * and a calculator request from the launching intent, stored preferences and the selected city,
 * then fires the first API call through a response handler that receives the view model. The view
 * model publishes pages, loading state, a finished quote id and login prompts through LiveData,
 * and the observers here turn them into fragment swaps, a progress indicator, an activity result
 * or a login screen. Answer callbacks from question fragments store choices in the view model's
 * quote request at the page stack's current index. The bottom button advances only when every
 * question on the visible page has a selection.
 */
package `in`.solralio.dortavel.calculator

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.mobile.core.ui.dialog.simple.SimpleDialogFragment
import app.mobile.core.base.BaseViewModel
import app.mobile.core.base.DeviceUtils
import app.mobile.core.base.DialogActions
import app.mobile.core.base.network.ApiRequest
import app.mobile.core.base.config.PreferenceManager
import app.mobile.core.calculator.ErrorDialogListener
import app.mobile.core.calculator.EvaluationDialogFragment
import app.mobile.core.calculator.api.QuoteResponse
import app.mobile.core.calculator.page.PageStack
import app.mobile.core.calculator.questionnaire.QuestionnaireBaseActivity
import app.mobile.core.calculator.questionnaire.QuestionnaireViewModel
import app.mobile.core.calculator.questionnaire.QuoteResponseHandler
import app.mobile.core.calculator.databinding.QuestionnaireBinding
import app.mobile.core.calculator.exception.PageStackException
import app.mobile.core.calculator.fragment.QuestionFragment
import app.mobile.core.calculator.listener.QuestionListener
import app.mobile.core.calculator.validation.ValidationResult
import app.mobile.core.calculator.ui.ErrorDialogFragment
import app.mobile.core.utils.PreferenceUtils
import app.mobile.core.utils.ToastUtils
import app.mobile.core.utils.style.ButtonStyle
import `in`.solralio.api.kotlin.exception.APIException
import `in`.solralio.dortavel.analytics.helper.AnalyticsEventHelper
import `in`.solralio.dortavel.calculator.api.CalculatorRequestData
import `in`.solralio.dortavel.calculator.api.QuoteRequestData
import `in`.solralio.dortavel.calculator.model.Option
import `in`.solralio.dortavel.calculator.model.Page
import `in`.solralio.dortavel.module.city.data.CityInfo
import `in`.solralio.dortavel.module.home.data.DeviceRegisterResponse
import `in`.solralio.dortavel.module.login.ui.LoginActivity

/**
 * Hosts the questionnaire container, receives answers from question fragments, handles
 * bottom-button clicks and receives view-model callbacks for errors and button visibility. The
 * viewModel and binding fields are lateinit and are set only in onBindingReady, so anything that
 * reaches them before that call fails.
 */
class QuestionnaireActivity : QuestionnaireBaseActivity(), QuestionListener, View.OnClickListener,
        QuestionnaireViewModel.QuestionnaireCallback {

    /**
     * Wraps each emitted page in a fresh QuestionFragment, passing the page as the page_data
     * parcelable, and swaps it into the container. The navigator's final flag is the inverse of
     * isRequired: required pages pass false and all other pages pass true.
     */
    val pageObserver = object : Observer<Page> {
        override fun onChanged(page: Page?) {
            if (page!!.isRequired) {
                // The evaluation dialog is shown only once
                val evaluationDialog = EvaluationDialogFragment()
                // The flag defaults to true, so the first required page can show the dialog. It is
                // written false right after, whether or not the dialog was shown, so later
                // required pages skip it.
                if (getPreferenceUtils().getBoolean("show_calculator_evaluation_dialog", true)) {
                    getFragmentNavigator().showDialog(
                            this@QuestionnaireActivity, evaluationDialog,
                            EvaluationDialogFragment::class.java.simpleName
                    )
                }
                getPreferenceUtils().putBoolean("show_calculator_evaluation_dialog", false)
            }
            val bundle = Bundle()
            bundle.putParcelable("page_data", page)
            val fragment = QuestionFragment()
            fragment.arguments = bundle
            // The button starts in the selection colour when the page has no questions, or when
            // every question already has a selection, for example on a page whose answers were
            // kept. A single unanswered question turns it grey.
            setNextButtonColor(if (page.questions.isNullOrEmpty()) true else
                page.questions!!.none { !it.hasSelectedOptions() })
            getFragmentNavigator().replaceFragment(this@QuestionnaireActivity, fragment,
                    R.id.questionnaireActivityContainer, !page.isRequired)
        }
    }


    val loadingObserver = object : Observer<Boolean> {
        override fun onChanged(aBoolean: Boolean) {
            showLoading(aBoolean)
        }
    }

    /**
     * Ends the activity with the emitted quote id as its result. A null or empty id is reported as
     * RESULT_CANCELED with an empty intent. The activity finishes either way, so callers should
     * read quote_id only on RESULT_OK.
     */
    val quoteObserver = object : Observer<String> {
        override fun onChanged(aBoolean: String?) {
            val returnIntent = Intent()
            if (TextUtils.isEmpty(aBoolean)) {
                setResult(Activity.RESULT_CANCELED, returnIntent)
            } else {
                returnIntent.putExtra("quote_id", aBoolean)
                setResult(Activity.RESULT_OK, returnIntent)

            }
            finish()
        }
    }

    /**
     * The emitted value is ignored, so any emission, including false or null, opens the login
     * screen flagged with quote_login. Request code 101 must match the check in onActivityResult.
     */
    val loginObserver = object : Observer<Boolean> {
        override fun onChanged(aBoolean: Boolean?) {
            val intent = Intent(
                    this@QuestionnaireActivity,
                    LoginActivity::class.java
            )
            intent.putExtra("quote_login", true)
            startActivityForResult(intent, 101)
        }
    }


    lateinit var viewModel: QuestionnaireViewModel
    lateinit var binding: QuestionnaireBinding

    /**
     * The question listener and callback are attached before the observers are registered and
     * before getQuestionnaire fires the request. This way, whatever the response triggers can
     * already reach this activity.
     */
    override fun onBindingReady(bundle: Bundle?, baseViewModel: BaseViewModel?, dataBinding: ViewDataBinding?) {
        viewModel = baseViewModel as QuestionnaireViewModel
        binding = dataBinding as QuestionnaireBinding
        viewModel.questionListener = this
        viewModel.questionnaireCallback = this
        if (supportActionBar != null) {
            supportActionBar?.m(true)
            supportActionBar?.n(true)
            supportActionBar?.t("")
        }
        binding.buttonBottom.setOnClickListener(this)

        binding.setViewModel(viewModel)
        viewModel.pageLiveData.observe(this, pageObserver)
        viewModel.loadingLiveData.observe(this, loadingObserver)
        viewModel.quoteLiveData.observe(this, quoteObserver)
        viewModel.loginLiveData.observe(this, loginObserver)
        getQuestionnaire(intent)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the login launched by loginObserver resumes the quote flow
        // through the view model. A cancelled login leaves the questionnaire on its current page.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            viewModel.onLoginSuccess()
        }
    }


    override fun getViewModelClass(): Class<out QuestionnaireViewModel> {
        return QuestionnaireViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.calculator_activity
    }

    override fun getContainerId(): Int {
        return R.id.questionnaireActivityContainer
    }

    /**
     * The page stack is popped, and the answers are trimmed through removePageOnBack with the
     * index read after the pop, before super.onBackPressed unwinds the fragment. A
     * PageStackException is printed and swallowed, so system back still proceeds.
     */
    override fun onBackPressed() {
        viewModel.quoteRequest.let { quoteRequest ->
            viewModel.pageStack?.let { pageStack ->
                try {
                    pageStack.pop()
                    quoteRequest.removePageOnBack(viewModel.pageStack!!.getCurrentIndex())

                } catch (e: PageStackException) {
                    e.printStackTrace()
                }
            }
        }
        super.onBackPressed()
        // Recolours the button for whatever fragment the container now holds. Passing false means
        // no toast appears.
        setNextButtonColor(validateCurrentPage(false))
    }


    override fun onClick(v: View?) {
        // Passing true makes an incomplete page show a toast and scroll to its first unanswered
        // question. The next page is requested only when the page is complete.
        if (validateCurrentPage(true)) viewModel.loadNextPage(false)
    }

    /**
     * The button colour is refreshed first in every case. The extra parameter is stored only when
     * an option is present, the key is non-empty and a page stack exists.
     */
    override fun onExtraParamSelected(testKey: String, result: Option?) {
        setNextButtonColor(validateCurrentPage(false))
        viewModel.let { mViewModel ->
            result?.let { option ->
                if (!TextUtils.isEmpty(testKey))
                    mViewModel.pageStack?.let { p ->
                        mViewModel.quoteRequest.addExtraParam(p.getCurrentIndex(), testKey, option)
                    }
            }
        }
    }

    /**
     * Records the option, which may be null, under the current page index. When isNext is true it
     * advances at once without going through validateCurrentPage. Nothing is stored or advanced
     * when the key is empty or there is no page stack.
     */
    override fun onOptionSelected(testKey: String, results: Option?, isNext: Boolean) {
        setNextButtonColor(validateCurrentPage(false))
        val viewModel = viewModel
        if (!TextUtils.isEmpty(testKey)) {
            val pageStack: PageStack? = viewModel.pageStack
            if (pageStack != null) {
                viewModel.quoteRequest.addPartOption(pageStack.getCurrentIndex(), testKey, results)
                if (isNext) {
                    viewModel.loadNextPage(false)
                }
            }
        }
    }

    /**
     * The base handling always runs first. Only an error carrying code 18000 also gets the error
     * dialog with the server's message, and confirming that dialog goes to an ErrorDialogListener
     * bound to this activity.
     */
    override fun onApiError(exception: APIException?) {
        super.onApiError(exception)
        if (exception!!.hasError() && exception.error?.code == 18000) {
            val message: String = exception.error?.message!!
            val onErrorConfirmListener = ErrorDialogListener(this)
            val bundle = Bundle()
            bundle.putString("errorText", message)
            val errorDialogFragment = ErrorDialogFragment()
            errorDialogFragment.listener = onErrorConfirmListener
            errorDialogFragment.arguments = bundle
            getFragmentNavigator().showDialog(
                    this, errorDialogFragment,
                    ErrorDialogFragment::class.java.name
            )
        }
    }


    /**
     * Logs the error through analytics before showing a one-button dialog. OK calls
     * onErrorDialogConfirmed, and the hidden negative action does nothing.
     */
    override fun showError(message: String, title: String) {
        AnalyticsEventHelper.fireEventCardAction(this, "Error", message)
        val listener = object : DialogActions.Listener {
            override fun onPositiveClick() {
                onErrorDialogConfirmed()
            }

            override fun onNegativeClick() {
            }
        }
        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putString("desc", message)
        bundle.putString("negText", "")
        bundle.putString("posText", "OK")
        bundle.putBoolean("isShowNegBtn", false)
        bundle.putBoolean("isShowPosBtn", true)
        val simpleDialogFragment = SimpleDialogFragment()
        simpleDialogFragment.arguments = bundle
        simpleDialogFragment.listener = listener
        getFragmentNavigator().showDialog(this, simpleDialogFragment, "dialog")
    }

    override fun setBottomButtonVisibility(progressVisibility: Int) {
        if (progressVisibility != binding.buttonBottom.visibility) {
            binding.buttonBottom.visibility = progressVisibility
        }
    }


    /**
     * Returns true when the container holds no QuestionFragment, so other screens never block the
     * button. Otherwise it scans the questions in order and stops at the first one without a
     * selection, keeping that question's error message and smooth-scrolling to it. The scroll
     * target is offset by one: the third question (index 2) targets adapter position 3. The scroll
     * happens even when scrollToError is false; that flag only controls the toast.
     */
    fun validateCurrentPage(scrollToError: Boolean): Boolean {
        val fragment = supportFragmentManager.findFragmentById(R.id.questionnaireActivityContainer)
        if (fragment == null || fragment !is QuestionFragment) return true
        // Starts as valid, so a missing adapter or question list leaves the page valid.
        val validationResult: ValidationResult = ValidationResult(true)
        fragment.questionAdapter?.let { questionAdapter ->
            questionAdapter.questions?.also { questions ->
                for (index: Int in 0..questions.size - 1) {
                    val question = questions.get(index)
                    if (!question.hasSelectedOptions()) {
                        validationResult.message = question.errorMessage
                        validationResult.isValid = false
                        questionAdapter.smoothScroller?.let { viewHolder ->
                            viewHolder.targetPosition = index + 1

                        }
                        questionAdapter.layoutManager?.startSmoothScroll(questionAdapter.smoothScroller)
                        break
                    }
                }
            }

        }
        if (!validationResult.isValid) {
            if (scrollToError) {
                // Falls back to a generic prompt when the question has no error message.
                ToastUtils.showToast(
                        this@QuestionnaireActivity, if (TextUtils.isEmpty(validationResult.message as CharSequence?))
                    "Please select all configuration" else validationResult.message!!,
                        ButtonStyle.ERROR
                )
            }
            return false
        }
        return true
    }

    /**
     * Selection color when the next page is allowed, grey otherwise.
     */
    fun setNextButtonColor(allowNextPage: Boolean) {
        if (allowNextPage)
            binding.buttonBottom.setCardBackgroundColor(
                    ContextCompat.getColor(
                            this,
                            R.color.calculator_calculator_selection
                    )
            )
        else
            binding.buttonBottom.setCardBackgroundColor(
                    ContextCompat.getColor(
                            this,
                            R.color.grey
                    )
            )
    }


    /**
     * Fills the view model's shared quote request from the launching intent, then copies a subset
     * into a separate calculator request for the first call. Missing int extras default to 0 and
     * missing string extras stay null. The exception is selected_options, which becomes an empty
     * string.
     */
    private fun getQuestionnaire(intent: Intent) {
        val quoteRequest: QuoteRequestData = viewModel.quoteRequest
        val deviceData: CityInfo? = viewModel.getCityManager().getSelectedCity()
        // With no selected city this pincode is null, whereas the calculator request below falls
        // back to 122001.
        quoteRequest.pincode = deviceData?.cityPinCode
        quoteRequest.deviceId = DeviceUtils.getInstance(viewModel.getPreferenceUtils()).getDeviceId()
        quoteRequest.currentDevice = intent.getIntExtra("current_device", 0)
        val preferenceUtils: PreferenceUtils = viewModel.getPreferenceUtils()
        val gson: Gson = GsonBuilder().create()
        // The stored device-registration JSON is parsed only when it is non-empty. Its unique
        // device id is used only when current_device is 1, and otherwise udid is left as it was.
        val storedGson = preferenceUtils.getString("key_device_register_with_imei", null)
        val registerResponse: DeviceRegisterResponse? = if (TextUtils.isEmpty(
                        storedGson
                )
        ) null else gson.fromJson(storedGson, DeviceRegisterResponse::class.java)
        if (registerResponse != null) {
            if (quoteRequest.currentDevice == 1) {
                quoteRequest.udid = registerResponse.uniqueDeviceId
            }
        }
        quoteRequest.productLineId = intent.getIntExtra("product_line_id", 0)
        quoteRequest.brandId = intent.getIntExtra("brand_id", 0)
        quoteRequest.brandName = intent.getStringExtra("brand_name")
        quoteRequest.productId = intent.getStringExtra("product_id")
        quoteRequest.productName = intent.getStringExtra("product_name")
        quoteRequest.productLineName = intent.getStringExtra("product_linr_name")
        quoteRequest.variantNumber = intent.getIntExtra("variant_number", 0)
        quoteRequest.modelName = intent.getStringExtra("model_name")
        viewModel.selectedOptions = intent.getStringExtra("selected_options") ?: ""
        quoteRequest.partialQuoteId = intent.getStringExtra("partial_quote_id")
        val deviceDataV2: CityInfo? = viewModel.getCityManager().getSelectedCity()
        val pinCode: String? =
                if (deviceDataV2 == null) "122001" else deviceDataV2.cityPinCode
        val calculatorRequest = CalculatorRequestData()
        calculatorRequest.pinCode = pinCode
        calculatorRequest.calculatorTag = PreferenceManager.getInstance().getString("calculator_tag")
        // These values are read back from the quote request just filled, so both requests carry
        // the same product, brand, device and partial-quote values.
        calculatorRequest.productLineId = viewModel.quoteRequest.productLineId
        calculatorRequest.brandId = viewModel.quoteRequest.brandId
        calculatorRequest.brandName = (viewModel.quoteRequest.brandName)
        calculatorRequest.productId = viewModel.quoteRequest.productId
        calculatorRequest.productName = viewModel.quoteRequest.productName
        calculatorRequest.currentDevice = viewModel.quoteRequest.currentDevice
        calculatorRequest.partialQuoteId = viewModel.quoteRequest.partialQuoteId
        calculatorRequest.selectedOptions = viewModel.selectedOptions
        viewModel.loadingLiveData.i(true)
        // The response goes to a QuoteResponseHandler built with the view model, this calculator
        // request and the view model's response listener. Results therefore come back through that
        // listener and the view model rather than through this method.
        ApiRequest(QuoteResponse::class.java, viewModel.getApiClient().client).execute(
                QuoteResponseHandler(
                        viewModel,
                        calculatorRequest,
                        viewModel.responseListener
                )
        )
    }

    companion object {
        const val START_INDEX = 0
    }

}
