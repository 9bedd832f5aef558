/*
 * Builds the product-line list screen: createView sets up a RecyclerView with a
 * ProductLineAdapter, then starts two chained requests. The active-product-line request runs
 * first, for the stored postal code. Whether it succeeds or fails, loadProductLines then fetches
 * the full product-line list. showProductLines groups and marks the lines, sorts them and hands
 * them to the adapter. Progress is shown when the first request starts and hidden after the second
 * completes, or at any early exit before that.
 */
package in.solralio.dortavel.appmodule.activity.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.appmodule.adapter.ProductLineAdapter;
import in.solralio.dortavel.appmodule.c.ProductLineListener;
import in.solralio.dortavel.appmodule.resource.product_lines.api.ActiveProductLineApi;
import in.solralio.dortavel.appmodule.resource.product_lines.api.ProductLineListApi;
import in.solralio.dortavel.appmodule.resource.product_lines.request.ActiveProductLineRequest;
import in.solralio.dortavel.appmodule.resource.product_lines.request.ProductLineRequest;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ActiveProductLineResponse;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLine;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLineList;
import in.solralio.dortavel.common.BaseFragment;
import in.solralio.dortavel.common.api.ApiCallback;
import in.solralio.dortavel.util.Preferences;
import in.solralio.dortavel.util.UiUtils;

import java.util.Collections;
import java.util.List;

public class CategoryListFragment extends ProductLineListFragment {

    private ProductLineAdapter adapter;
    /**
     * Set only by onActivityAttached, and only when the host activity implements
     * ProductLineListener; otherwise it stays null.
     */
    private ProductLineListener listener6;

    public CategoryListFragment() {}

    public static BaseFragment newInstance() {
        return new CategoryListFragment();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_category_list, container, false);
        list.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        list.setLayoutManager(layoutManager);
        // The adapter takes listener6 as it is now, so it gets null if onActivityAttached has not
        // set it before createView runs.
        adapter = new ProductLineAdapter(listener6);
        list.setAdapter(adapter);

        // The stored value must parse as an int, because loadActiveProductLines passes it to
        // Integer.parseInt.
        String postalCode = Preferences.getInstance().getString("postal_code_key","122001");
        //Now get active productLines
        loadActiveProductLines(postalCode);
        return list;
    }

    @Override
    protected void onActivityAttached(Activity activity) {
        super.onActivityAttached(activity);
        if(activity instanceof ProductLineListener) {
            this.listener6 = (ProductLineListener) activity;
        }
    }

    /**
     * Fetch active product lines to show on user interface
     */
    public void loadActiveProductLines(String postalCode) {

        // Returns before showing progress, so an early exit here leaves nothing to hide.
        FragmentActivity context = getActivity();
        if (context == null) {//no context
            return;
        }
        if (listener != null) {
            listener.setProgressVisible(true);
        }

        // A non-numeric postal code throws NumberFormatException here, after progress is already
        // visible and before any request is sent.
        ActiveProductLineRequest request = new ActiveProductLineRequest(Integer.parseInt(postalCode));

        ActiveProductLineApi api = new ActiveProductLineApi();
        api.sendRequest(request, new ApiCallback<ActiveProductLineResponse>(context) {
            @Override
            public void onSuccess(ActiveProductLineResponse response) {
                super.onSuccess(response);
                // Progress is hidden here because loadProductLines, whose onComplete normally
                // hides it, will not run.
                if (isActivityGone() || !isAdded()) {//when activity is gone or fragment not attached anymore
                    if (listener != null) {
                        listener.setProgressVisible(false);
                    }
                    return;
                }

               loadProductLines(response);
            }
            @Override
            public void onFailure(ApiError error) {
                super.onFailure(error);
                error.printStackTrace();
                //handle failure case.
                loadProductLines(null);
            }
            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Fetch productLines to show on user interface
     */
    private void loadProductLines(final ActiveProductLineResponse input) {
        Activity activity = getActivity();
        if (activity == null) {//no context
            // The second request is never sent, so its onComplete cannot hide the progress; it is
            // hidden here instead.
            if (listener != null) {
                listener.setProgressVisible(false);
            }
            return;
        }

        ProductLineRequest request = new ProductLineRequest();
        ProductLineListApi api = new ProductLineListApi();
        api.sendRequest(request, new ApiCallback<ProductLineList>(getActivity()) {
            @Override
            public void onSuccess(ProductLineList response) {
                // No progress handling is needed here; onComplete hides it.
                if (isActivityGone() || !isAdded()) return;
                // Stores the CDN URL under "base_url" before the lines are shown.
                Preferences.getInstance().putString("base_url",response.getCdnUrl());
                showProductLines(response, input);
            }

            @Override
            public void onFailure(ApiError error) {
                super.onFailure(error);
                if (isActivityGone()) return;
                UiUtils.logVerbose("" + error);
            }
            @Override
            public void onComplete() {
                // This is where the progress shown in loadActiveProductLines is hidden once the
                // product-line request finishes.
                if (listener != null) {
                    listener.setProgressVisible(false);
                }
            }
        });
    }

    private void showProductLines(ProductLineList response, ActiveProductLineResponse activeProducts) {
        // adapter is null until createView has run; a null response or data list leaves the
        // adapter unchanged.
        if (adapter == null || response == null) {
            return;
        }
        List<ProductLine> productLines = response.getData();
        if (productLines == null) {
            return;
        }
        if(activeProducts!=null) {
            // Grouping and active marking only happen when the active-line request succeeded.
            productLines = groupProductLines(productLines, activeProducts);
        }
        // Sorts in place by ProductLine's natural ordering, after grouping, so group entries are
        // ordered by the priority set in groupProductLines.
        Collections.sort(productLines);
        adapter.updateData(response.getCdnUrl(),productLines);
    }
}
