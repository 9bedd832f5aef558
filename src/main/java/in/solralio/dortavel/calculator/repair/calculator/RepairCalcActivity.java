/*
 * Runs a repair price calculator in two steps over one CalculatorState. On init it fills that
 * state from the "product_detail" intent extra, then fetches the calculator page and shows it in a
 * RepairCalcFragment built by RepairCalcMapper. The fragment reports each chosen or cleared option
 * through onOptionSelected, which records it in the state. Pressing the bottom button either warns
 * that nothing is answered or sends the state as JSON for a quote. The quote is merged with
 * product details from the intent and shown in a RepairQuoteFragment. Each request shows progress
 * when it starts and hides it in onComplete.
 */
package in.solralio.dortavel.calculator.repair.calculator;

import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.solralio.dortavel.R;

import in.solralio.dortavel.appmodule.resource.product.response.BaseProductResponse;
import in.solralio.dortavel.calculator.api.client.QuoteApi;
import in.solralio.dortavel.calculator.api.request.CalculatorRequest;
import in.solralio.dortavel.calculator.api.request.QuoteRequest;
import in.solralio.dortavel.calculator.api.response.QuoteResponse;
import in.solralio.dortavel.calculator.fragment.RepairQuoteFragment;
import in.solralio.dortavel.calculator.model.ActionRequest;
import in.solralio.dortavel.calculator.model.CalculatorState;
import in.solralio.dortavel.common.BaseActivity;
import in.solralio.dortavel.common.api.BaseApiCallback;
import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.util.ImageUrls;
import in.solralio.dortavel.util.PreferenceStore;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.ThemeColors;

import java.util.List;

public class RepairCalcActivity extends BaseActivity implements RepairCalcListener {

  /**
   * Service type stored with every answer put into calcState.
   */
  private final int serviceType = 1;
  /**
   * Shared product and answer state; created in onInit before any request reads it.
   */
  private CalculatorState calcState;
  /**
   * Mapper for the last calculator response; stays null until the first calculator request
   * succeeds.
   */
  private RepairCalcMapper mapper;
  private Button bottomButton;

  @Override
  protected void onInit(Bundle bundle) {
    addContainerId(R.id.questionnaireActivityContainer);
    findViewById(R.id.bottomLayout).setVisibility(View.GONE);

    calcState = new CalculatorState();
    bottomButton = (Button) findViewById(R.id.buttonBottom);
    if (null != bottomButton) {
      bottomButton.setOnClickListener(this);
    }
    // Must run before requestCalculator, because the request copies the product line, brand and
    // product fields out of calcState.
    onManualEntryRequested();
    // Both extras may be absent from the intent; whatever getStringExtra returns is handed to the
    // request unchanged.
    requestCalculator(getIntent().getStringExtra("selected_option"), getIntent().getStringExtra("quote_id_key"));
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_questionnaire;
  }

  @Override
  public void setProgressVisible(boolean progressVisible) {
    if (progressVisible) {
      showProgress();
    } else {
      hideProgress();
    }
  }

  @Override
  public void onClick(View view) {
    super.onClick(view);
    // Reads the answers recorded by onOptionSelected; when they are null or empty, a dialog is
    // shown over the current fragment's view instead of a quote request, and nothing happens when
    // there is no current fragment.
    List<Integer> selectedIds = calcState.getAnswerIds();
    //Condition when user have not answered any question
    if (selectedIds == null || selectedIds.isEmpty()) {
      Fragment currentFragment = getCurrentFragment();
      if (currentFragment != null) {
        AppUtils.showDialog(this, getString(R.string.err_msg_repair_cal), ThemeColors.lightColor, (ViewGroup) currentFragment.getView());
      }
    } else {
      // At least one answer is recorded, so the quote is requested.
      getHostActivity();
    }
  }

  @Override
  public void onOptionSelected(String optionId, ActionRequest actionRequest) {
    // An empty option id is ignored. A null action means the option was cleared, so its answer is
    // removed; otherwise the action is stored under serviceType.
    if (!TextUtils.isEmpty(optionId) && calcState != null) {
      if (actionRequest == null) {
        calcState.removeMultiAnswer(optionId);
      } else {
        calcState.putMultiAnswer(serviceType, optionId, actionRequest);
      }
    }
  }

  private void requestCalculator(String selectedoptions, String quoteId) {
    setProgressVisible(true);
    // Defaults to 0 when the launching intent carries no "current_device" byte.
    byte isCurrentDevice = getIntent().getByteExtra("current_device", (byte) 0);
    CalculatorRequest request = new CalculatorRequest();

    // calcState keeps the product line id in its page index, as set in onManualEntryRequested.
    request.setProductLineId(calcState.getPageIndex());
    request.setBrandId(calcState.getBrandId());
    request.setBrandName(calcState.getBrandName());
    request.setProductId(calcState.getProductId());
    request.setProductName(calcState.getProductName());
    request.setSelectedOptions(selectedoptions);
    request.setIsCurrentDevice(isCurrentDevice);
    request.setServiceRequestType(1);
    request.setQuoteId(quoteId);

    RepairCalcApi api = new RepairCalcApi();

    api.executeRequest(request, new BaseApiCallback<RepairCalcResponse>(this) {
      @Override
      public void onSuccess(RepairCalcResponse repairCalcResponse) {
        super.onSuccess(repairCalcResponse);
        // Skips the fragment change once the activity is finishing, since the callback can arrive
        // after that.
        if (!isFinishing()) {
          mapper = RepairCalcMapper.fromResponse(repairCalcResponse);
          RepairCalcFragment repairCalcFragment =
                  RepairCalcFragment.newInstance(mapper.getCalcPage());
          onToggle(repairCalcFragment, false);
        }
      }

      @Override
      public void onError(ApiError error) {
        super.onError(error);
        // Logs the message from the parsed error body when there is one, else the error's own
        // message.
        if (error.errorResponse != null) {
          AppUtils.logVerbose(error.errorResponse.getMessage());
        } else {
          AppUtils.logVerbose(error.getMessage());
        }
      }

      @Override
      public void onComplete() {
        // Hides the progress shown at the start of requestCalculator.
        setProgressVisible(false);
      }
    });
  }

  /**
   * Requests a quote for the selected options and shows it.
   */
  private void getHostActivity() {
    setProgressVisible(true);
    // If referral is still available set it to calculator state object.
    long expiryTime = PreferenceStore.getLong("key_referral_expiry");
    // Available means the stored expiry, in milliseconds, is later than
    // System.currentTimeMillis().
    if (expiryTime > System.currentTimeMillis()) {
      String referralCode = PreferenceStore.getStringOrDefault("key_referral", null);
      calcState.setReferenceCode(referralCode);
    }

    // Set here again because onManualEntryRequested only sets it when the product detail extra is
    // present.
    calcState.setSummaryType((byte) 1);
    // The whole state, answers included, becomes the quote request body and is logged verbosely.
    String argsBody = calcState.toJson();
    AppUtils.logVerbose(argsBody);

    QuoteRequest request = new QuoteRequest(argsBody);
    request.setServiceRequestType(1);

    QuoteApi quoteApi = new QuoteApi();
    quoteApi.executeRequest(request, new BaseApiCallback<QuoteResponse>(this) {

      @Override
      public void onSuccess(QuoteResponse quoteResponse) {
        super.onSuccess(quoteResponse);
        if (!isFinishing()) {
          // Without a product detail extra the quote is shown with only the server's fields.
          BaseProductResponse productResponse = getIntent().getParcelableExtra("product_detail");
          if (productResponse != null) {
            // The image URL is only replaced when ImageUrls.hasImage accepts the CDN url, image
            // uri and image name.
            if (ImageUrls.hasImage(productResponse.getCdnUrl(), productResponse.getProductImageUri(), productResponse.getProductImageName())) {
              quoteResponse.setImageUrl(ImageUrls.buildImageUrl(RepairCalcActivity.this, productResponse.getCdnUrl(), productResponse.getProductImageUri(), productResponse.getProductImageName(), "img"));
            }

            String productName = productResponse.getProductName();
            // A null or empty product name falls back to the product line name; for example name
            // "" with line name "Phones" is shown as "Phones".
            if (null == productName || productName.isEmpty()) {
              productName = productResponse.getProductLineName();
            }
            quoteResponse.setProductName(productName);
            quoteResponse.setProductId(productResponse.getProductId());
            quoteResponse.setProductLineId(productResponse.getProductLineId());
            quoteResponse.setProductLineName(productResponse.getProductLineName());
            quoteResponse.setBrandName(productResponse.getBrandName());

            quoteResponse.setPriceUpTo(productResponse.getPriceUpTo());
          }

          // These extras default to 0 and null when the intent lacks them, and go to the quote
          // fragment with the merged response.
          byte isCurrentDevice = getIntent().getByteExtra("current_device", (byte) 0);
          QuoteResponse previousQuoteResponse = getIntent().getParcelableExtra("quote_response_key");
          int previousQuoteAmount = getIntent().getIntExtra("quote_amount_key", 0);

          RepairQuoteFragment repairQuoteFragment =
                  RepairQuoteFragment.newInstance(quoteResponse, isCurrentDevice, previousQuoteResponse, previousQuoteAmount);
          onToggle(repairQuoteFragment, true);
          // The quote screen replaces the calculator, so the bottom button is hidden.
          bottomButton.setVisibility(View.GONE);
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

  private void onManualEntryRequested() {
    BaseProductResponse productResponse = getIntent().getParcelableExtra("product_detail");
    if (productResponse != null) {
      calcState.setBrandName(productResponse.getBrandName());

      // The device's Settings.Secure ANDROID_ID is used as the device id.
      String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
      // Uses the stored postal code, or a fixed default when none is saved.
      String postalCode = PreferenceStore.getStringOrDefault("postal_code_key", "122001");

      calcState.setDeviceId(androidId);
      calcState.setPinCode(postalCode);

      // The product line id and name are kept as page index and page name; requestCalculator later
      // sends the page index as the product line id.
      calcState.setPageIndex(productResponse.getProductLineId());
      calcState.setPageName(productResponse.getProductLineName());

      calcState.setBrandId(productResponse.getBrandId());
      calcState.setBrandName(productResponse.getBrandName());

      // An empty or null product id is stored as "-1".
      calcState.setProductId(TextUtils.isEmpty(productResponse.getProductId()) ? "-1" : productResponse.getProductId());
      calcState.setProductName(productResponse.getProductName());
      calcState.setSummaryType((byte) 1);
    }
  }
}
