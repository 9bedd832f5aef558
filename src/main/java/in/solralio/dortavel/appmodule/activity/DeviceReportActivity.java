package in.solralio.dortavel.appmodule.activity;

import android.os.Bundle;
import android.view.View;

import com.solralio.dortavel.R;

import in.solralio.dortavel.appmodule.resource.product.response.BaseProductResponse;
import in.solralio.dortavel.calculator.api.response.QuoteResponse;
import in.solralio.dortavel.calculator.api.service.QuoteDetailApi;
import in.solralio.dortavel.calculator.callback.CalculatorCallbacks;
import in.solralio.dortavel.calculator.fragment.DeviceReportFragment;
import in.solralio.dortavel.calculator.model.ActionRequest;
import in.solralio.dortavel.calculator.model.master.QuoteDetailRequest;
import in.solralio.dortavel.common.BaseActivity;
import in.solralio.dortavel.common.api.BaseApiCallback;

/**
 * Shows the quote report (DeviceReportFragment). The questionnaire hands the quote over in the
 * "data" bundle; a server action or a push gives only the quote id ("key_qid"), and the quote is
 * then fetched.
 */
public class DeviceReportActivity extends BaseActivity implements CalculatorCallbacks {

    @Override
    protected void onInit(Bundle savedInstanceState) {
        addContainerId(R.id.container);
        if (savedInstanceState != null) {
            return;
        }
        Bundle data = getIntent().getBundleExtra("data");
        if (data != null) {
            QuoteResponse quote = data.getParcelable("response_key");
            BaseProductResponse product = data.getParcelable("product_detail");
            onToggle(DeviceReportFragment.newInstance(quote, data.getByte("current_device"), product,
                    data.getString("selected_option")), false);
        } else {
            String quoteId = getIntent().getStringExtra("key_qid");
            if (quoteId != null) {
                loadQuote(quoteId);
            }
        }
    }

    private void loadQuote(String quoteId) {
        setProgressVisible(true);
        QuoteDetailApi api = new QuoteDetailApi();
        api.sendRequest(new QuoteDetailRequest(quoteId), new BaseApiCallback<QuoteResponse>(this) {
            @Override
            public void onSuccess(QuoteResponse response) {
                super.onSuccess(response);
                if (!isFinishing()) {
                    onToggle(DeviceReportFragment.newInstance(response, (byte) 0, null, null), false);
                }
            }

            @Override
            public void onComplete() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_device_report;
    }

    @Override
    public void setProgressVisible(boolean isVisible) {
        if (isVisible) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    /**
     * The report has its own buttons; the questionnaire's bottom bar is not on this screen.
     */
    @Override
    public void updateBottomButton(int visibility, int backgroundResId, int textColorResId, String text) {
    }

    @Override
    public void showPriceText(String actualPrice) {
    }

    @Override
    public void setProgressVisibility(int visibility) {
    }

    @Override
    public void onAnswerSelected(String answerId, ActionRequest request, boolean next) {
    }

    @Override
    public void onAnswerPreset(String answerId, ActionRequest request) {
    }
}
