package in.solralio.dortavel.appmodule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;

import com.solralio.dortavel.R;

import in.solralio.dortavel.appmodule.resource.product.api.ProductApi;
import in.solralio.dortavel.appmodule.resource.product.request.ProductRequest;
import in.solralio.dortavel.appmodule.resource.product.response.BaseProductResponse;
import in.solralio.dortavel.appmodule.resource.product.response.ProductByIdResponse;
import in.solralio.dortavel.appmodule.resource.product.response.ProductResponse;
import in.solralio.dortavel.calculator.activity.QuestionnaireActivity;
import in.solralio.dortavel.calculator.callback.CalculatorCallbacks;
import in.solralio.dortavel.calculator.fragment.PriceDetailFragment;
import in.solralio.dortavel.calculator.model.ActionRequest;
import in.solralio.dortavel.common.BaseActivity;
import in.solralio.dortavel.common.api.BaseApiCallback;
import in.solralio.dortavel.util.AppUtils;

/**
 * Shows a device's resale price and price trend (PriceDetailFragment) for the product in the
 * "product_detail" extra. Its bottom button opens the questionnaire for that product, with the
 * caller's "selected_option" and "current_device" extras passed on. A product picked from the
 * top-price list, or handed on by id, is fetched and shown in its place.
 */
public class PriceDetailActivity extends BaseActivity implements CalculatorCallbacks {

    private BaseProductResponse product;
    private String originKey;
    private Button bottomButton;

    @Override
    protected void onInit(Bundle savedInstanceState) {
        addContainerId(R.id.priceDetailContainer);
        bottomButton = (Button) findViewById(R.id.buttonBottom);
        bottomButton.setOnClickListener(this);
        Parcelable extra = getIntent().getParcelableExtra("product_detail");
        product = extra instanceof BaseProductResponse ? (BaseProductResponse) extra : null;
        if (savedInstanceState != null) {
            Parcelable saved = savedInstanceState.getParcelable("product_detail");
            product = saved instanceof BaseProductResponse ? (BaseProductResponse) saved : null;
        }
        originKey = getIntent().getStringExtra("product_origin_key");
        if (savedInstanceState == null && product != null) {
            onToggle(PriceDetailFragment.newInstance(product, originKey), false);
        } else if (savedInstanceState == null && extra instanceof ProductByIdResponse) {
            // the catalogue and the product action hand on the product by id: its prices are fetched
            loadProductDetail(((ProductByIdResponse) extra).getProductDetailResponse().getProductId());
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_price_detail;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("product_detail", (Parcelable) product);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.buttonBottom) {
            openQuestionnaire();
        } else {
            super.onClick(view);
        }
    }

    private void openQuestionnaire() {
        if (product == null) {
            return;
        }
        Intent intent = new Intent(this, QuestionnaireActivity.class);
        intent.putExtra("product_detail", (Parcelable) product);
        intent.putExtra("selected_option", getIntent().getStringExtra("selected_option"));
        intent.putExtra("current_device", getIntent().getBooleanExtra("current_device", false));
        startActivity(intent);
    }

    /**
     * Fetches the product and shows it on top of the one on screen; Back returns to that one.
     */
    public void loadProductDetail(String productId) {
        setProgressVisible(true);
        ProductApi api = new ProductApi();
        api.executeRequest(new ProductRequest(productId), new BaseApiCallback<ProductResponse>(this) {
            @Override
            public void onSuccess(ProductResponse response) {
                super.onSuccess(response);
                if (isFinishing()) {
                    return;
                }
                onToggle(PriceDetailFragment.newInstance(response, originKey), product != null);
                product = response;
            }

            @Override
            public void onComplete() {
                setProgressVisible(false);
            }
        });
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
        bottomButton.setVisibility(visibility);
        if (visibility == View.VISIBLE) {
            if (backgroundResId != -1) {
                bottomButton.setBackgroundResource(backgroundResId);
            }
            if (textColorResId != -1) {
                bottomButton.setTextColor(AppUtils.getColorCompat(getApplicationContext(), textColorResId));
            }
            if (text != null && text.trim().length() > 0) {
                bottomButton.setText(text);
            }
        }
    }

    /**
     * The price picked on the trend chart is already shown by the fragment; it is only logged.
     */
    @Override
    public void showPriceText(String actualPrice) {
        AppUtils.logVerbose("Price selected " + actualPrice);
    }

    /**
     * This screen has no price bar of its own.
     */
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
