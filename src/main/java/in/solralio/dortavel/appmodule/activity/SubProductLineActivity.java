/*
 * Walks the user through a chain of option parts for a product line, one fragment per part, and
 * finally opens the price detail for the resulting virtual product. SubProductLineApi loads the
 * parts once, and SubProductLineNavigator keeps the selections and says which part comes next.
 * Each quantity change is recorded and the next part is shown. When no part remains, the
 * selections are sent as JSON to VirtualProductApi, whose response is handed to
 * PriceDetailActivity.
 */
package in.solralio.dortavel.appmodule.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.appmodule.activity.fragment.SubProductLineFragment;
import in.solralio.dortavel.appmodule.listener.QuantityListener;
import in.solralio.dortavel.appmodule.resource.product.api.VirtualProductApi;
import in.solralio.dortavel.appmodule.resource.product.request.VirtualProductRequest;
import in.solralio.dortavel.appmodule.resource.product.response.VirtualProductResponse;
import in.solralio.dortavel.appmodule.resource.product_lines.navigator.SubProductLineNavigator;
import in.solralio.dortavel.appmodule.resource.product_lines.api.SubProductLineApi;
import in.solralio.dortavel.appmodule.resource.product_lines.request.SubProductLineRequest;
import in.solralio.dortavel.appmodule.resource.product_lines.response.SubProductLinePart;
import in.solralio.dortavel.appmodule.resource.product_lines.response.SubProductLineResponse;
import in.solralio.dortavel.common.BaseActivity;
import in.solralio.dortavel.common.api.BaseApiCallback;
import in.solralio.dortavel.util.PhotoSources;

import java.lang.reflect.Type;
import java.util.Map;

public class SubProductLineActivity extends BaseActivity implements QuantityListener, PhotoSources {

    /**
     * Stays null until the parts load; the quantity callbacks do nothing before then.
     */
    private SubProductLineNavigator optionSelector;
    private int optionId;
    private String eventOrigin;

    @Override
    protected void onInit(Bundle savedInstanceState) {
        addContainerId(R.id.container);
        Intent intent = getIntent();
        // Both ids default to 0 when the extra is absent.
        int id = intent.getIntExtra("product_line_id", 0);
        optionId = intent.getIntExtra("last_option_id", 0);
        eventOrigin = intent.getStringExtra("event_origin_key");
        // Parts are requested only on a fresh start, not when the activity is recreated from saved
        // state.
        if (savedInstanceState == null) {
            loadParts(id, optionId);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sub_category;
    }

    private void loadParts(int id, int optionId) {
        setProgressVisible(true);
        SubProductLineRequest request = new SubProductLineRequest(id, optionId);
        SubProductLineApi api = new SubProductLineApi();
        api.executeRequest(request, new BaseApiCallback<SubProductLineResponse>(this) {
            @Override
            public void onSuccess(SubProductLineResponse response) {
                super.onSuccess(response);
                // A response without parts shows nothing and leaves the navigator null.
                if (response.getParts() != null) {
                    optionSelector = new SubProductLineNavigator(response);
                    SubProductLinePart part = optionSelector.getCurrentPart();
                    // The first part is shown with the flag false; later parts in
                    // onQuantityChanged pass true.
                    onToggle(SubProductLineFragment.newInstance(part), false);
                }
            }

            @Override
            public void onError(ApiError error) {
                super.onError(error);
            }

            @Override
            public void onComplete() {
                setProgressVisible(false);
            }

        });

    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (visible) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    @Override
    public void onQuantityChanged(String type, int id, int quantity) {
        if (optionSelector != null) {
            optionSelector.select(type, id, quantity);
            // A null current part means the chain is complete, which triggers the virtual product
            // request.
            SubProductLinePart part = optionSelector.getCurrentPart();
            if (part != null) {
                onToggle(SubProductLineFragment.newInstance(part), true);
            } else {
                onManualEntryRequested();
            }
        }
    }

    @Override
    public void onQuantityReset() {
        if (optionSelector != null) {
            // Only the navigator's last selection is undone; the fragment on screen is not changed
            // here.
            optionSelector.removeLastSelection();
        }
    }

    private void onManualEntryRequested() {
        if (optionSelector != null) {
            setProgressVisible(true);
            Gson gson = new Gson();
            final String json;

            {
                // The explicit TypeToken makes Gson serialise the selections as a map of String to
                // a map of String to Integer.
                Type type = new TypeToken<Map<String, Map<String, Integer>>>() {
                }.getType();
                json = gson.toJson(optionSelector.getSelections(), type);
            }
            // The request carries the option id from the intent, not the product line id.
            VirtualProductRequest request = new VirtualProductRequest(optionId, json);
            VirtualProductApi api = new VirtualProductApi();
            api.executeRequest(request, new BaseApiCallback<VirtualProductResponse>(this) {
                @Override
                public void onSuccess(VirtualProductResponse response) {
                    super.onSuccess(response);

                    Intent intent = new Intent(SubProductLineActivity.this, PriceDetailActivity.class);
                    intent.putExtra("product_detail", (Parcelable) response);
                    intent.putExtra("product_origin_key", eventOrigin);
                    // The same selection JSON is passed to the detail screen as "selected_option".
                    if (json != null)
                        intent.putExtra("selected_option", json);
                    startActivity(intent);
                }

                @Override
                public void onError(ApiError error) {
                    super.onError(error);
                }

                @Override
                public void onComplete() {
                    setProgressVisible(false);
                }

            });
        }
    }


}
