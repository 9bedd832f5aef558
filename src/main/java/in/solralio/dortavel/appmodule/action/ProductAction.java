/*
 * Fetches a product by the id stored under the id key, then opens PriceDetailActivity with the
 * loaded product. execute starts the request. The anonymous ApiCallback takes the response and
 * packs it into an Intent along with the device flag and this action's tag, then launches it. The
 * progress indicator shown before the call is hidden again in onComplete. Subclasses can call
 * startProductDetail with their own device flag.
 */
package in.solralio.dortavel.appmodule.action;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;

import in.solralio.api.client.cache.key.CacheKey;
import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.response.ResponseSpec;
import in.solralio.dortavel.appmodule.activity.PriceDetailActivity;
import in.solralio.dortavel.appmodule.resource.product.api.ProductByIdApi;
import in.solralio.dortavel.appmodule.resource.product.request.ProductByIdRequest;
import in.solralio.dortavel.appmodule.resource.product.response.ProductByIdResponse;
import in.solralio.dortavel.common.api.ApiCallback;
import in.solralio.dortavel.common.api.BaseResponse;

import java.util.Map;

/**
 * Fetch details and start Price Detail Activity
 */
public class ProductAction extends Action {

    private String productId;

    public ProductAction(Map<String, String> params, ActionListener host) {
        super(params, host);
    }

    @Override
    public void execute() {
        // A plain product launch passes 0 as the current-device flag.
        startProductDetail(getProductId(), (byte) 0);
    }

    protected void startProductDetail(final String productID, final byte currentDevice) {

        // Without an activity there is no context for the callback or the intent, so nothing is
        // requested and the progress indicator is never shown.
        if (getActivity() == null) return;

        setProgressVisible(true);
        final ProductByIdRequest request = new ProductByIdRequest(productID);

        new ProductByIdApi()
                .execute(request, new ApiCallback<ProductByIdResponse>(getActivity()) {
                    @Override
                    public CacheKey<ProductByIdResponse> getDBDataType() {
                        // Returning null supplies no cache key for this request.
                        return null;
                    }

                    @Override
                    public void onSuccess(ProductByIdResponse baseResponse) {
                        onProductLoaded(baseResponse);
                    }

                    private void onProductLoaded(ProductByIdResponse response) {
                        // The overridden onSuccess only delegates here, so the base onSuccess is
                        // called first to keep its handling.
                        super.onSuccess(response);
                        final Intent intent = new Intent(getContext(), PriceDetailActivity.class);
                        intent.putExtra("current_device", currentDevice);
                        // The cast picks the Parcelable overload of putExtra, so the whole
                        // response object travels in the intent.
                        intent.putExtra("product_detail", (Parcelable) response);
                        intent.putExtra("product_origin_key", ProductAction.this.getTag());
                        ProductAction.this.launchIntent(intent);
                    }

                    @Override
                    public void onFailure(ApiError apiError) {
                        super.onFailure(apiError);
                        apiError.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        // Hides the indicator that was turned on before the request was sent.
                        ProductAction.this.setProgressVisible(false);
                    }
                });
    }

    @Override
    public void parseParams(Map<String, String> params) {
        this.productId = params.get(ActionKey.ID_PRODUCT.getKey());
    }

    /**
     * @return id of product
     */
    public String getProductId() {
        return productId;
    }

    @Override
    public boolean isValid() {
        return !TextUtils.isEmpty(productId);
    }
}
