/*
 * Runs a step-by-step device questionnaire that ends in a price quote. onInit copies the
 * "product_detail" extra into a CalculatorState, then requestCalculation fetches a
 * CalculatorResponse and wraps it in a ResponseBuilder session. The session picks each page, and
 * answers arrive through the CalculatorCallbacks methods. They are stored in state under the
 * session's current position, and goToNextStep asks the session for the next page. A back press
 * moves the session back and trims later answers from state. A retryable CalculatorException from
 * the session sends the final quote request, whose response opens the report screen. The answer
 * callbacks read the session, so they assume the calculation response has already built it.
 */
package in.solralio.dortavel.calculator.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.appmodule.activity.DeviceReportActivity;
import in.solralio.dortavel.appmodule.resource.product.response.BaseProductResponse;
import in.solralio.dortavel.calculator.api.request.CalculatorRequest;
import in.solralio.dortavel.calculator.api.request.QuoteRefreshRequest;
import in.solralio.dortavel.calculator.api.request.QuoteRequest;
import in.solralio.dortavel.calculator.api.response.CalculatorResponse;
import in.solralio.dortavel.calculator.api.response.QuoteRefreshResponse;
import in.solralio.dortavel.calculator.api.response.QuoteResponse;
import in.solralio.dortavel.calculator.api.client.CalculatorApi;
import in.solralio.dortavel.calculator.api.client.QuoteApi;
import in.solralio.dortavel.calculator.api.client.QuoteRefreshApi;
import in.solralio.dortavel.calculator.callback.CalculatorCallbacks;
import in.solralio.dortavel.calculator.helper.ResponseBuilder;
import in.solralio.dortavel.calculator.helper.StepFactory;
import in.solralio.dortavel.calculator.exception.CalculatorException;
import in.solralio.dortavel.calculator.fragment.CalculatorFragment;
import in.solralio.dortavel.calculator.fragment.ScreenFragment;
import in.solralio.dortavel.calculator.fragment.SpeakerDiagnoseFragment;
import in.solralio.dortavel.calculator.fragment.TouchCalibrationFragment;
import in.solralio.dortavel.calculator.fragment.VolumeDiagnoseFragment;
import in.solralio.dortavel.calculator.model.ActionRequest;
import in.solralio.dortavel.calculator.model.Answer;
import in.solralio.dortavel.calculator.model.AnswerGroup;
import in.solralio.dortavel.calculator.model.CalculatorState;
import in.solralio.dortavel.calculator.model.PageData;
import in.solralio.dortavel.calculator.model.PageResult;
import in.solralio.dortavel.common.BaseActivity;
import in.solralio.dortavel.common.api.BaseApiCallback;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.ImageUrls;
import in.solralio.dortavel.util.PhotoSources;
import in.solralio.dortavel.util.PreferenceStore;
import in.solralio.dortavel.util.PriceFormatter;
import in.solralio.dortavel.util.ThemeColors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Hosts the device questionnaire. It fills a CalculatorState from the "product_detail" extra
 * and fetches the question set. It shows one ScreenFragment per step and refreshes an interim
 * price as answers arrive. When the session signals the end, it requests the final quote and hands
 * over to DeviceReportActivity.
 */
public class QuestionnaireActivity extends BaseActivity implements View.OnClickListener, CalculatorCallbacks, PhotoSources {
    /**
     * Set to INVISIBLE when the product has no positive price, and shown again by the first
     * non-negative refreshed quote.
     */
    private LinearLayout priceLayout;
    private View progressLayout;
    private SeekBar progressBar;
    private TextView stepProgressText;
    /**
     * Reused by progressText, which clears it on each call.
     */
    private final StringBuilder progressBuilder = new StringBuilder();

    private StepFactory stepFactory;
    /**
     * Null until the calculation response arrives; its position is the key for answers stored in
     * state and is the value shown on the progress bar.
     */
    private ResponseBuilder session;
    private Button bottomButton;
    private CalculatorState state;
    private TextView priceText;
    /**
     * Names used to title the next step; setDrawerListener refills it from each new page, and the
     * answer callbacks add to it.
     */
    private final List<Answer> selectedAnswers = new ArrayList<>();
    /**
     * Set by createStep when a step is shown and by the back stack listener when a pop reveals an
     * earlier step.
     */
    private ScreenFragment currentStep;
    /**
     * The fragment that was on screen when goToNextStep() last ran.
     */
    private ScreenFragment pendingStep;
    /**
     * True only when the calculation response has showPrice == 1; setProgressVisibility only
     * changes the bottom layout while this is true.
     */
    private boolean priceVisible;
    private LinearLayout bottomLayout;
    
    @Override
    protected void onInit(Bundle savedInstanceState) {
        addContainerId(R.id.questionnaireActivityContainer);
        onMessage(getString(R.string.page_title_calculator));
        // On restore, a pop is queued for every back stack entry, because onInit below builds a
        // new state and starts a new calculation request.
        if (savedInstanceState != null) {
            final FragmentManager fm = getSupportFragmentManager();
            for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
                fm.popBackStack();
            }
        }

        // Keeps currentStep on the step that is on screen whenever the back stack changes.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.questionnaireActivityContainer);
                if (fragment instanceof ScreenFragment) {
                    currentStep = (ScreenFragment) fragment;
                }
            }
        });

        // state must exist before getHostActivity, which does nothing while state is null.
        state = new CalculatorState();
        getHostActivity();

        bottomButton = (Button) findViewById(R.id.buttonBottom);
        if (bottomButton != null) {
            bottomButton.setOnClickListener(this);
        }

        progressBar = (SeekBar) findViewById(R.id.calculatorProgress);
        // The progress bar only displays progress; user touches are swallowed
        progressBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        stepProgressText = (TextView) findViewById(R.id.stepProgress);

        bottomLayout = (LinearLayout) findViewById(R.id.bottomLayout);
        if (bottomLayout != null) {
            progressLayout = bottomLayout.findViewById(R.id.calculatorProgressLayout);
        }
        priceLayout = (LinearLayout) findViewById(R.id.layout_price_up_to);

        priceText = (TextView) findViewById(R.id.gadgetPrice);
        stepFactory = new StepFactory();
        // Runs last because it needs priceText, priceLayout and the filled state that the lines
        // above set up.
        onManualEntryRequested();
    }

    private void onManualEntryRequested() {
        final BaseProductResponse product = getIntent().getParcelableExtra("product_detail");
        // Without a "product_detail" extra, no calculation is requested and no step is shown.
        if (product != null) {

            // A positive price is shown formatted; zero or a negative value hides the layout but
            // keeps its space (INVISIBLE, not GONE).
            int priceUpTo = product.getPriceUpTo();
            if (priceUpTo > 0) {
                final String price = PriceFormatter.formatPrice(priceUpTo);
                priceText.setText(price);
            } else {
                priceLayout.setVisibility(View.INVISIBLE);
            }

            String selectedOption = getIntent().getStringExtra("selected_option");
            requestCalculation(selectedOption);
        }

    }

    /**
     * Set up state request parameters using the arguments from previous activity
     */
    private void getHostActivity() {
        if (state != null) {
            fillRequestFromProduct();
        }
    }

    /**
     * Setup state request object using {@link BaseProductResponse} from previous activity
     */
    private void fillRequestFromProduct() {
        final BaseProductResponse product = getIntent().getParcelableExtra("product_detail");
        if (product != null) {
            state.setBrandName(product.getBrandName());

            final String deviceId = Settings.Secure.getString(
                    getContentResolver(),
                    Settings.Secure.ANDROID_ID);

            // Postal code comes from preferences, with a fixed default when none is stored.
            final String pincode = PreferenceStore.getStringOrDefault("postal_code_key", "122001");
            state.setDeviceId(deviceId);
            state.setPinCode(pincode);
            // The page index holds the product line id, and requestCalculation reads it back as
            // the product line id.
            state.setPageIndex(product.getProductLineId());
            state.setPageName(product.getProductLineName());
            state.setBrandId(product.getBrandId());
            state.setBrandName(product.getBrandName());
            // An empty product id becomes "-1", which keeps it numeric for the Integer.parseInt in
            // requestCalculation.
            String productId = TextUtils.isEmpty(product.getProductId()) ? String.valueOf(-1) : product.getProductId();
            state.setProductId(productId);
            state.setProductName(product.getProductName());
            // Summary type 1 marks a full summary; refreshQuote switches it to 0 and requestQuote
            // sets it back to 1.
            state.setSummaryType((byte) 1);
        }

    }

    private void requestCalculation(String selectedOption) {
        setProgressVisible(true);
        // The current_device flag is sent as 1 or 0 and is later stored in state as the input
        // code.
        final boolean isCurrentDevice = getIntent().getBooleanExtra("current_device", false);
        final CalculatorRequest req = new CalculatorRequest();
        req.setProductLineId(state.getPageIndex());
        req.setBrandId(state.getBrandId());
        req.setBrandName(state.getBrandName());
        req.setProductId(state.getProductId());
        req.setProductName(state.getProductName());
        req.setSelectedOptions(selectedOption);
        req.setIsCurrentDevice(isCurrentDevice ? 1 : 0);
        final CalculatorApi api = new CalculatorApi();
        api.executeRequest(req, new BaseApiCallback<CalculatorResponse>(this) {
            @Override
            public void onSuccess(CalculatorResponse data) {
                super.onSuccess(data);
                // The response can arrive after the activity has started finishing, and then it is
                // ignored.
                if (isFinishing()) {
                    return;
                }

                // Any failure here is only printed. For example, a non-numeric product id fails at
                // parseInt before the session is built, so no step appears.
                try {
                    // A showPrice of 1 shows the bottom bar, and any other value removes it.
                    priceVisible = data.getShowPrice() == 1;
                    bottomLayout.setVisibility(priceVisible ? View.VISIBLE : View.GONE);

                    // The progress layout is hidden whenever the response carries rules.
                    hideProgressLayout(data);
                    state.setInputCode(isCurrentDevice ? (byte) 1 : (byte) 0);
                    state.setCalcId(data.getCalId());

                    // The response's ids are overwritten from state before the session is built
                    // from it.
                    data.setProductLineId(state.getPageIndex());
                    data.setBrandId(state.getBrandId());
                    data.setProductId(Integer.parseInt(state.getProductId()));

                    session = ResponseBuilder.create(data, isCurrentDevice);
                    // The bar's maximum is the total step count, so progressText reads, for
                    // example, "0/12" before any progress is set.
                    progressBar.setMax(session.getTotalCount());
                    stepProgressText.setText(progressText());

                    final PageData page = session.nextCategory(state.getAnswerIds());
                    // The first step passes showBackStack as false, while goToNextStep passes true
                    // for later steps.
                    currentStep = createStep(page, false);

                    updateProgress();

                    // Fetches the first interim price; this works now because the calc id has just
                    // been set in state.
                    refreshQuote();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiError error) {
                super.onError(error);
                // Logs the server's message when a response came back, and the error's own message
                // otherwise.
                if (error.hasResponse()) {
                    AppUtils.logVerbose(error.response.getMessage());
                } else {
                    AppUtils.logVerbose(error.getMessage());
                }
            }

            @Override
            public void onComplete() {
                setProgressVisible(false);
            }
        });
    }

    /**
     * Builds the fragment for the page in the session's diagnose mode, titles it with the first
     * sorted selected answer when there is one, and shows it through onToggle.
     */
    private ScreenFragment createStep(PageData pageData, boolean showBackStack) {
        ScreenFragment fragment = stepFactory.createFragment(pageData, session.isDiagnoseMode());

        String firstAnswer = firstSelectedAnswerName();
        if (!TextUtils.isEmpty(firstAnswer)) {
            fragment.setTitle(firstAnswer);
        }
        onToggle(fragment, showBackStack);
        return fragment;
    }

    private String firstSelectedAnswerName() {
        String firstAnswer = null;
        if (!selectedAnswers.isEmpty()) {
            // Sorts the shared list in place by Answer's natural order, so the title is the
            // smallest answer and the list order changes.
            Collections.sort(selectedAnswers);
            final Answer first = selectedAnswers.get(0);
            firstAnswer = first.getName();
        }
        return firstAnswer;
    }

    private void requestQuote() {
        setProgressVisible(true);

        // The referral code is attached only while its stored expiry time, in milliseconds, is
        // later than now.
        final long referenceExpiry = PreferenceStore.getLong("key_referral_expiry");
        if (referenceExpiry > System.currentTimeMillis()) {
            state.setReferenceCode(PreferenceStore.getStringOrDefault("key_referral", null));
        }
        state.setSummaryType((byte) 1);
        final String json = state.toJson();
        AppUtils.logVerbose(json);

        final QuoteRequest request = new QuoteRequest(json);
        final QuoteApi api = new QuoteApi();
        api.executeRequest(request, new BaseApiCallback<QuoteResponse>(this) {
            @Override
            public void onSuccess(QuoteResponse data) {
                super.onSuccess(data);
                if (isFinishing()) {
                    return;
                }

                // Product details from the intent are copied into the quote so the report screen
                // has the image URL, name, ids, brand and upper price. The name falls back to the
                // product line name when it is empty.
                final BaseProductResponse productInfo = getIntent().getParcelableExtra("product_detail");
                if (productInfo != null) {
                    if (ImageUrls.hasImage(productInfo.getCdnUrl(),
                            productInfo.getProductImageUri(),
                            productInfo.getProductImageName())) {

                        final String imageUrl = ImageUrls.buildImageUrl(QuestionnaireActivity.this,
                                productInfo.getCdnUrl(),
                                productInfo.getProductImageUri(),
                                productInfo.getProductImageName(), "img");
                        data.setImageUrl(imageUrl);
                    }

                    String productName = productInfo.getProductName();
                    if (productName == null || productName.isEmpty()) {
                        productName = productInfo.getProductLineName();
                    }
                    data.setProductName(productName);
                    data.setProductId(productInfo.getProductId());
                    data.setProductLineId(productInfo.getProductLineId());
                    data.setProductLineName(productInfo.getProductLineName());
                    data.setBrandName(productInfo.getBrandName());
                    data.setPriceUpTo(productInfo.getPriceUpTo());
                }

                final String selectedOption = getIntent().getStringExtra("selected_option");
                final BaseProductResponse product = getIntent().getParcelableExtra("product_detail");
                // The boolean extra is re-encoded as a byte, 1 or 0, for the report bundle.
                final byte isCurrentDevice = (byte) (getIntent().getBooleanExtra("current_device", false) ? 1 : 0);

                // Everything for the report travels in one Bundle under the "data" extra.
                final Bundle data2 = new Bundle();
                data2.putParcelable("response_key", data);
                data2.putByte("current_device", isCurrentDevice);
                data2.putParcelable("product_detail", product);
                data2.putString("selected_option", selectedOption);
                data2.putInt("setvice_request_type", 0);

                final Intent intent = new Intent(QuestionnaireActivity.this, DeviceReportActivity.class);
                intent.putExtra("data", data2);
                startActivity(intent);
                // Finishing means Back from the report screen does not return to the
                // questionnaire.
                finish();
            }

            @Override
            public void onError(ApiError error) {
                super.onError(error);
                AppUtils.logVerbose("Failure " + error.getMessage());
            }

            @Override
            public void onComplete() {
                setProgressVisible(false);
            }
        });
    }

    private void refreshQuote() {
        // Skipped until the calculation response has set a calc id. Summary type 0 requests only
        // an interim amount.
        if (!TextUtils.isEmpty(state.getCalcId())) {
            state.setSummaryType((byte) 0);

            final String json = state.toJson();

            final QuoteRefreshRequest request = new QuoteRefreshRequest(json);
            final QuoteRefreshApi api = new QuoteRefreshApi();
            api.executeRequest(request, new BaseApiCallback<QuoteRefreshResponse>(this) {
                @Override
                public void onSuccess(QuoteRefreshResponse data) {
                    super.onSuccess(data);
                    if (!isFinishing() && priceText != null) {
                        long quoteAmount = data.getQuoteAmount();
                        // A negative amount leaves the price unchanged. Zero or more is shown, and
                        // it also reveals a layout hidden for a missing upper price.
                        if (quoteAmount >= 0) {
                            if (priceLayout != null && priceLayout.getVisibility() == View.INVISIBLE) {
                                priceLayout.setVisibility(View.VISIBLE);
                            }
                            String price = PriceFormatter.formatPrice(quoteAmount);
                            priceText.setText(price);
                        }
                    }
                }

                @Override
                public void onError(ApiError error) {
                    super.onError(error);
                    AppUtils.logVerbose("Failure " + error.getMessage());
                }

                @Override
                public void onComplete() {
                    setProgressVisible(false);
                }
            });
        }
    }


    /**
     * Formats "progress/max"; for example, progress 3 with max 12 gives "3/12".
     */
    private String progressText() {
        progressBuilder.setLength(0);
        progressBuilder.append(progressBar.getProgress());
        progressBuilder.append("/");
        progressBuilder.append(progressBar.getMax());
        return progressBuilder.toString();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;

        // Volume keys are consumed and passed to the volume diagnose step only while it is on
        // screen; other keys and screens get the default handling.
        final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.questionnaireActivityContainer);
        if (fragment != null && fragment instanceof VolumeDiagnoseFragment) {
            final VolumeDiagnoseFragment diagnoseFragment = (VolumeDiagnoseFragment) fragment;
            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                diagnoseFragment.markVolumeDown();
                handled = true;

            } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                diagnoseFragment.markVolumeUp();
                handled = true;
            } else {
                handled = super.onKeyDown(keyCode, event);
            }
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_questionnaire;
    }

    @Override
    public void setProgressVisible(boolean isVisible) {
        if (isVisible) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    @Override
    public void updateBottomButton(int visibility, int backgroundResId, int textColorResId, String text) {
        // Visibility other than VISIBLE changes only visibility. VISIBLE also applies the
        // background and text colour unless they are -1, and the text unless it is null or blank.
        if (bottomButton != null) {
            if (visibility != View.VISIBLE) {
                bottomButton.setVisibility(visibility);
            } else {
                bottomButton.setVisibility(visibility);
                if(backgroundResId!=-1) {
                    bottomButton.setBackgroundResource(backgroundResId);
                }
                if(textColorResId!=-1) {
                    int textColor = AppUtils.getColorCompat(getApplicationContext(), textColorResId);
                    bottomButton.setTextColor(textColor);
                }
                if (text != null && text.trim().length() > 0) {
                    bottomButton.setText(text);
                }
            }
        }
    }

    @Override
    public void showPriceText(String actualPrice) {
        // The price arrives as a string, and a null or non-numeric value throws
        // NumberFormatException from Long.parseLong.
        final String price = PriceFormatter.formatPrice(Long.parseLong(actualPrice));
        priceText.setText(price);
    }
    @Override
    public void setProgressVisibility(int visibility){
        // When both the price and progress layouts are invisible, the bottom bar is removed.
        // Otherwise the requested visibility is applied only while priceVisible is true.
        if(priceLayout!=null && progressLayout!=null && bottomLayout!=null) {
            if (priceLayout.getVisibility() == View.INVISIBLE && progressLayout.getVisibility() == View.INVISIBLE) {
                bottomLayout.setVisibility(View.GONE);
            } else {
                if (priceVisible) {
                    if (bottomLayout != null && bottomLayout.getVisibility() != visibility) {
                        bottomLayout.setVisibility(visibility);
                    }
                }
            }
        }
    }

    @Override
    public void onAnswerSelected(String answerId, ActionRequest request, boolean next) {
        if (TextUtils.isEmpty(answerId)) {
            return;
        }

        if (state == null) {
            return;
        }

        // With next true, the answer is kept for the next step's title. With next false, its name
        // is shown on the current step without advancing.
        if (request != null && request.getAnswer() !=null ) {
            if (next) {
                selectedAnswers.add(request.getAnswer());
            }else{
                if(currentStep!=null) {
                    currentStep.showMessage2(request.getAnswer().getName());
                }
            }
        }

        // The answer is stored under the session's current position, which is what trimAbove uses
        // on back; this line needs the session to exist.
        int pos = session.getPosition();
        state.putMultiAnswer(pos, answerId, request);

        if (next) {
            goToNextStep();
        }
    }

    @Override
    public void onAnswerPreset(String answerId, ActionRequest request) {
        if (TextUtils.isEmpty(answerId)) {
            return;
        }

        if (state == null) {
            return;
        }

        if (request != null && request.getAnswer() !=null ) {
            selectedAnswers.add(request.getAnswer());
        }

        int pos = session.getPosition();
        state.putSingleAnswer(pos, answerId, request);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The bottom button advances only past the first position, and never while the speaker
        // diagnose step is current.
        if (session != null && session.getPosition() > 0 &&
                (currentStep == null || !(currentStep instanceof SpeakerDiagnoseFragment))) {
            goToNextStep();
        }
    }

    @Override
    protected boolean hasBackHandlingFragment() {
        // If the base class does not handle back, the session steps back and answers stored above
        // the new position are dropped. The base class's return value is passed on unchanged.
        boolean handled = super.hasBackHandlingFragment();
        if (!handled) {
            if (session != null) {
                try {
                    session.moveBack();
                    int back = session.getPosition();
                    state.trimAbove(back);
                    updateProgress();
                } catch (CalculatorException e) {
                    e.printStackTrace();
                }
            }
        }
        return handled;
    }

    private synchronized void goToNextStep() {
        pendingStep = (ScreenFragment) getCurrentFragment();
        // An invalid calculator page shows a dialog with its own message, or a default one when
        // the message is empty, and stays on the current step.
        if (pendingStep != null && pendingStep instanceof CalculatorFragment) {
            final PageResult result = ((CalculatorFragment) pendingStep).getResult();
            if (result != null && !result.isValid()) {
                AppUtils.showDialog(this, TextUtils.isEmpty(result.getMessage()) ?
                                "Please select all configuration" : result.getMessage(),
                        ThemeColors.lightColor, ((CalculatorFragment) pendingStep).getContentContainer());
                return;
            }
        }
        if (state != null) {
            try {
                // A retryable CalculatorException here leads to requestQuote, which ends the
                // questionnaire; other failures are only printed.
                final PageData data = session.nextCategory(state.getAnswerIds());
                currentStep = createStep(data, true);

                // Position 1 is skipped because its price was already fetched right after the
                // calculation response.
                if (session.getPosition() > 1) {
                    refreshQuote();
                }
                updateProgress();
                // Resets selectedAnswers from the new page so the following step is titled from
                // it.
                setDrawerListener(data);
            } catch (CalculatorException e) {
                e.printStackTrace();
                if (e.getRetryable()) {
                    requestQuote();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Refills selectedAnswers with the page's own answer first, then each group's non-null answer,
     * in order.
     */
    private void setDrawerListener(PageData pageData) {
        selectedAnswers.clear();
        final Answer category = pageData.getAnswer();
        if (category != null) {
            selectedAnswers.add(category);
        }

        final List<AnswerGroup> groups = pageData.getGroups();
        if (groups != null && !groups.isEmpty()) {
            for (AnswerGroup answerGroup : groups) {
                Answer answer = answerGroup.getAnswer();
                if (answer != null) {
                    selectedAnswers.add(answer);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK for request code 10101 is forwarded, and only when a
        // TouchCalibrationFragment is on screen.
        if (requestCode == 10101 && resultCode == Activity.RESULT_OK) {
            final Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.questionnaireActivityContainer);
            if (fragment != null && fragment instanceof TouchCalibrationFragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * The bar shows the session's position, and the text shows that position over the total.
     */
    private void updateProgress() {
        if (session != null) {
            progressBar.setProgress(session.getPosition());
            stepProgressText.setText(progressText());
        }
    }

    public void hideProgressLayout(CalculatorResponse calculatorResponse) {
        if (calculatorResponse != null &&
                calculatorResponse.getRules() != null &&
                progressLayout != null) {
            progressLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
