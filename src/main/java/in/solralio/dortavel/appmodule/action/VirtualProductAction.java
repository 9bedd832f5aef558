/*
 * Resolves a virtual product from a product line id and a selections summary, then opens the price
 * detail screen for it. parse reads both arguments, and isValid needs a non-empty summary. execute
 * calls openVirtualProduct, which sends the request. On success it launches the screen with the
 * response, the origin key and, when present, the selected option, and it hides progress once the
 * request completes.
 */
package in.solralio.dortavel.appmodule.action;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;

import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.appmodule.activity.PriceDetailActivity;
import in.solralio.dortavel.appmodule.resource.product.api.VirtualProductApi;
import in.solralio.dortavel.appmodule.resource.product.request.VirtualProductRequest;
import in.solralio.dortavel.appmodule.resource.product.response.VirtualProductResponse;
import in.solralio.dortavel.common.api.BaseApiCallback;

import java.util.Map;

public class VirtualProductAction extends AppModule {

    private int productLineId;
    private String selectionsSummary;

    public VirtualProductAction(Map<String, String> args, Host listener) {
        super(args, listener);
    }

    @Override
    public void execute() {
        openVirtualProduct(productLineId, selectionsSummary);
    }

    @Override
    public void parse(Map<String, String> args) {
        // The id is parsed first, so a missing or non-numeric id throws before the summary is
        // read. Both fields then keep their defaults, 0 and null, and isValid returns false.
        try {
            productLineId = Integer.parseInt(args.get(ParamKey.PRODUCT_LINE_ID.getValue()));
            selectionsSummary = args.get(ParamKey.SELECTIONS_SUMMARY.getValue());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * selectedOption is final because the anonymous callback reads it after the request returns.
     */
    private void openVirtualProduct(int productLineId, final String selectedOption) {
        VirtualProductRequest request = new VirtualProductRequest(productLineId, selectedOption);
        new VirtualProductApi().execute(request, new BaseApiCallback<VirtualProductResponse>(getActivity()) {
            @Override
            public void onSuccess(VirtualProductResponse response) {
                super.onSuccess(response);
                Intent intent = new Intent(getActivity(), PriceDetailActivity.class);
                // The response must implement Parcelable, or this cast throws ClassCastException.
                intent.putExtra("product_detail", (Parcelable) response);
                intent.putExtra("product_origin_key", getTarget());
                // A null summary is left out of the intent entirely, so the "selected_option"
                // extra is put only with a real value.
                if (selectedOption != null)
                    intent.putExtra("selected_option", selectedOption);
                launchIntent(intent);
            }

            @Override
            public void onError(ApiError error) {
                // Errors get only the base callback's handling, and no screen is opened.
                super.onError(error);
            }

            @Override
            public void onComplete() {
                setProgressVisible(false);
            }
        });
    }

    @Override
    public boolean isValid() {
        return !TextUtils.isEmpty(selectionsSummary);
    }

}
