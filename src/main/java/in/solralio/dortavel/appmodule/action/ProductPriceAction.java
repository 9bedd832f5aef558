/*
 * Fetches a product by id and opens its price detail screen. parse reads the id, and isValid
 * requires it to be non-empty. execute calls openPriceDetail, which shows progress and sends a
 * ProductRequest. On success it launches the detail screen with the response, the device flag and
 * the origin key as extras. The progress indicator is hidden in onComplete.
 */
package in.solralio.dortavel.appmodule.action;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;

import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.model.endpoint.ResponseType;
import in.solralio.dortavel.appmodule.activity.PriceDetailActivity;
import in.solralio.dortavel.appmodule.resource.product.api.ProductApi;
import in.solralio.dortavel.appmodule.resource.product.request.ProductRequest;
import in.solralio.dortavel.appmodule.resource.product.response.ProductResponse;
import in.solralio.dortavel.common.api.BaseApiCallback;

import java.util.Map;

public class ProductPriceAction extends AppModule {
    private String productId;

    public ProductPriceAction(Map<String, String> args, Host listener) {
        super(args, listener);
    }

    @Override
    public void execute() {
        openPriceDetail(getProductId(), false);
    }

    /**
     * currentDevice is copied unchanged into the "current_device" extra, and execute always passes
     * false. The method is protected, so a subclass can run the same flow with true.
     */
    protected void openPriceDetail(String product_id, final boolean currentDevice) {
        setProgressVisible(true);
        ProductRequest request = new ProductRequest(product_id);
        ProductApi api = new ProductApi();
        api.execute(request, new BaseApiCallback<ProductResponse>(getActivity()) {
            public ResponseType<ProductResponse> getResponseType() {
                return null;
            }

            @Override
            public void onSuccess(ProductResponse response) {
                super.onSuccess(response);
                Intent intent = new Intent(getActivity(), PriceDetailActivity.class);
                intent.putExtra("current_device", currentDevice);
                // The response is stored as a Parcelable extra, so ProductResponse must implement
                // Parcelable or this cast throws ClassCastException.
                intent.putExtra("product_detail", (Parcelable) response);
                // getTarget comes from the base class and goes to the detail screen as
                // "product_origin_key".
                intent.putExtra("product_origin_key", getTarget());
                launchIntent(intent);
            }

            @Override
            public void onError(ApiError error) {
                // After the base handling, the error is only printed and no screen is opened.
                super.onError(error);
                error.printStackTrace();
            }

            @Override
            public void onComplete() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public void parse(Map<String, String> args) {
        productId = args.get(ParamKey.ID_PRODUCT.getValue());
    }

    public String getProductId() {
        return productId;
    }

    @Override
    public boolean isValid() {
        return !TextUtils.isEmpty(productId);
    }
}
