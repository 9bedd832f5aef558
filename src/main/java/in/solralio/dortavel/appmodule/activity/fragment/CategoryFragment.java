/*
 * Loads and shows the list of product lines, minus those reported inactive for the stored postal
 * code. createView sets up the list and calls loadProductLines, which first asks for the inactive
 * product lines and then calls fetchProductLines after either success or failure. showProductLines
 * filters and sorts that second result and hands it to the adapter. The progress indicator is
 * switched on at the start of the chain and off only by the second request's onComplete, so it
 * stays visible across both calls.
 */
package in.solralio.dortavel.appmodule.activity.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.appmodule.adapter.ProductLineAdapter;
import in.solralio.dortavel.appmodule.c.ProductLineListener;
import in.solralio.dortavel.appmodule.resource.product_lines.api.InactiveProductLineApi;
import in.solralio.dortavel.appmodule.resource.product_lines.api.ProductLineApi;
import in.solralio.dortavel.appmodule.resource.product_lines.request.InactiveProductLineRequest;
import in.solralio.dortavel.appmodule.resource.product_lines.request.ProductLineRequest;
import in.solralio.dortavel.appmodule.resource.product_lines.response.InactiveProductLineResponse;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLine;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLineList;
import in.solralio.dortavel.common.BaseFragment;
import in.solralio.dortavel.common.api.BaseApiCallback;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.PreferenceStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * View which shows the list of product lines
 */
public class CategoryFragment extends BaseFragment {

  /**
   * Host activity callback, set in onActivityAttached when the host implements
   * ProductLineListener, and handed to the adapter.
   */
  private ProductLineListener productLineListener;

  private ProductLineAdapter adapter;

  /**
   * @return newInstance.
   */
  public static BaseFragment newInstance () {
    return new CategoryFragment ();
  }

  /**
   * Creates the view of this fragment
   */
  @Override
  public View createView (final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    // The layout's root is the RecyclerView itself, so the inflated view is cast and returned
    // directly.
    final RecyclerView recyclerView = (RecyclerView) inflater.inflate (R.layout.fragment_category_list, container, false);
    recyclerView.setHasFixedSize (true);
    recyclerView.setLayoutManager (new LinearLayoutManager (getContext ()));
    // The listener is read here, so it must already have been set by onActivityAttached.
    adapter = new ProductLineAdapter (productLineListener);
    recyclerView.setAdapter (adapter);
    // Uses the saved postal code, or a fixed default code when none has been stored yet.
    final String postalCode = PreferenceStore.getStringOrDefault ("postal_code_key", "122001");
    loadProductLines (postalCode);
    return recyclerView;
  }

  @Override
  protected void onActivityAttached(final Activity activity) {
    super.onActivityAttached(activity);
    if (activity instanceof ProductLineListener) {
      productLineListener = (ProductLineListener) activity;
    }
  }

  /**
   * This method loads and displays product lines
   */
  public void loadProductLines (final String postalCode) {

    // listener is the progress host inherited from BaseFragment; it is switched off only at the
    // end of fetchProductLines.
    if (listener != null) {
      listener.setProgressVisible(true);
    }
    //Search for inactive product lines
    final InactiveProductLineRequest inactiveProductLineRequest = new InactiveProductLineRequest (postalCode);
    final InactiveProductLineApi inactiveProductLineApi = new InactiveProductLineApi ();
    inactiveProductLineApi.executeRequest (inactiveProductLineRequest, new BaseApiCallback<InactiveProductLineResponse> (getActivity ()) {
      @Override
      public void onSuccess (final InactiveProductLineResponse inactiveResponse) {
        super.onSuccess (inactiveResponse);
        // Stops the chain if the fragment has left its activity while the request ran, so no
        // second request is sent.
        if (CategoryFragment.this.isActivityGone() || !CategoryFragment.this.isAdded ()) {
          return;
        }
        fetchProductLines (inactiveResponse);
      }

      @Override
      public void onError (final ApiError apiError) {
        super.onError (apiError);
        apiError.printStackTrace ();
        // A failed inactive lookup does not block the screen: the full list is fetched with no
        // filtering.
        fetchProductLines (null);
      }

      // Left empty so that the progress indicator stays on until the second request completes.
      @Override
      public void onComplete () {
      }
    });
  }

  /**
   * executes the api service to fetch the categories
   */
  private void fetchProductLines (final InactiveProductLineResponse inactiveResponse) {
    final ProductLineRequest productLineRequest = new ProductLineRequest ();
    final ProductLineApi productLineApi = new ProductLineApi ();
    productLineApi.executeRequest (productLineRequest, new BaseApiCallback<ProductLineList> (getActivity ()) {
      @Override
      public void onSuccess (final ProductLineList productLineList) {
        if (CategoryFragment.this.isActivityGone() || !CategoryFragment.this.isAdded ()) {
          return;
        }
        // Stores the CDN address under base_url every time the list loads, before it is shown.
        PreferenceStore.putString ("base_url", productLineList.getCdnUrl ());
        showProductLines (productLineList, inactiveResponse);
      }

      @Override
      public void onError (final ApiError apiError) {
        super.onError (apiError);
        if (CategoryFragment.this.isActivityGone()) {
          return;
        }
        AppUtils.logVerbose ("" + apiError);
      }

      @Override
      public void onComplete () {
        if (CategoryFragment.this.listener != null) {
          CategoryFragment.this.listener.setProgressVisible(false);
        }
      }
    });
  }

  /**
   * displays the list of categories.
   *
   * @param response
   */
  private void showProductLines (final ProductLineList response, final InactiveProductLineResponse inactiveResponse) {
    // Does nothing if the view has not been created yet (adapter still null) or if the response or
    // its data is null.
    if (adapter != null && response != null) {
      List<ProductLine> categories = response.getData ();
      if (categories != null) {

        if (inactiveResponse != null) {
          // A null inactiveResponse means the lookup failed, so the list is shown unfiltered.
          categories = filterInactive (categories, inactiveResponse);
        }
        // Sorts in place by ProductLine's natural order; when no filtering happened, this reorders
        // the response's own list.
        Collections.sort (categories);
        adapter.updateData (response.getCdnUrl (), categories);
      }
    }
  }

  /**
   * Builds a new list in the original order, dropping every product line whose id appears in the
   * inactive list. For example, ids 3, 5 and 7 with inactive ids [5] give 3 and 7. The inactive
   * list must be non-null.
   */
  private List<ProductLine> filterInactive (final List<ProductLine> categories, final InactiveProductLineResponse inactiveResponse) {
    final List<ProductLine> activeList = new ArrayList<> ();
    final List<Integer> inactiveList = inactiveResponse.getInactiveProductlines ();
    for (final ProductLine category : categories) {
      // contains scans linearly, so the filter makes roughly one comparison per product line per
      // inactive id.
      if (!inactiveList.contains (category.getProductLineId ())) {
        activeList.add (category);
      }
    }
    return activeList;
  }


}
