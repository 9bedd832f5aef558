/*
 * Shows a two-column grid of products and routes taps and searches onward. newInstance stores the
 * products together with the brand, sub-brand and product line ids. onCreate reads only the
 * products, and createView reads the ids again to give them to the adapter and the search
 * shortcut. A product tap goes to the host's ProductItemListener, while the search area starts
 * SearchActivity with the same ids.
 */
package in.solralio.dortavel.appmodule.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solralio.dortavel.R;

import in.solralio.dortavel.analytics.event.ProductTrackingEvent;
import in.solralio.dortavel.appmodule.adapter.ProductAdapter;
import in.solralio.dortavel.appmodule.activity.SearchActivity;
import in.solralio.dortavel.appmodule.c.ProductItemListener;
import in.solralio.dortavel.appmodule.resource.product.response.ProductItemResponse;
import in.solralio.dortavel.common.BaseFragment;
import in.solralio.dortavel.common.listener.OnViewClickListener;
import in.solralio.dortavel.common.widget.decoration.ItemSpacingDecoration;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.util.PhotoSources;

import java.util.ArrayList;
import java.util.List;

/**
 * View which shows the list of products
 */
public class ProductListFragment extends BaseFragment implements OnViewClickListener, PhotoSources {

  /**
   * Null when the host does not implement ProductItemListener; taps are then ignored.
   */
  private ProductItemListener listener;

  private List<ProductItemResponse> products;

  private ProductAdapter adapter;

  /**
   * @param products , product list to be displayed
   * @return,        newInstance
   */
  public static ProductListFragment newInstance (final List<ProductItemResponse> products, final String brandId, final String subBrandId,
                                                 final int productLineId) {
    final Bundle args = new Bundle ();
    // At run time the cast checks only for ArrayList, so callers must pass an ArrayList of
    // Parcelable items.
    args.putParcelableArrayList ("product_list", (ArrayList<? extends Parcelable>) products);
    args.putString ("id_brand", brandId);
    args.putString ("id_sub_brand", subBrandId);
    args.putInt ("product_line_id_key", productLineId);
    final ProductListFragment fragment = new ProductListFragment ();
    fragment.setArguments (args);
    return fragment;
  }

  /**
   * Reads the product list from the fragment arguments
   */

  @Override
  public void onCreate (final Bundle savedInstanceState) {
    super.onCreate (savedInstanceState);
    products = getArguments ().getParcelableArrayList ("product_list");
  }

  /**
   * Creates the view of this fragment
   */
  @Override
  public View createView (final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    final View productListView = inflater.inflate (R.layout.fragment_product_list, container, false);
    // The spacing resource is converted to pixels and truncated to an int.
    final int itemSpacing = (int) getActivity ().getResources ().getDimension (R.dimen.space_6dp);
    final RecyclerView productList = (RecyclerView) productListView.findViewById (R.id.productList);
    // With fixed size off, the list may change its own size when its content changes.
    productList.setHasFixedSize (false);
    productList.setLayoutManager (new GridLayoutManager (getActivity ().getApplicationContext (), 2));

    productList.addItemDecoration (new ItemSpacingDecoration (itemSpacing));

    // The fragment is the adapter's click listener, which is how taps reach onItemClick.
    adapter = new ProductAdapter (getActivity (), productList, this);
    adapter.setProducts (products);

    final Bundle bundle = getArguments ();
    final String brandId = bundle.getString ("id_brand");
    final String subBrandId = bundle.getString ("id_sub_brand");
    // Bundle.getInt returns 0 when the key is missing.
    final int productLineId = bundle.getInt ("product_line_id_key");

    adapter.setBrandIds (brandId, subBrandId);

    productList.setAdapter (adapter);

    //Set up the search button to navigate to the search activity.
    final View productSearchView = productListView.findViewById (R.id.layoutProductSearch);
    // The click handler captures the ids read above, so every search carries the values from when
    // the view was created.
    productSearchView.setOnClickListener (new View.OnClickListener () {
      @Override
      public void onClick (final View v) {
        final Intent i = new Intent (getActivity (), SearchActivity.class);
        i.putExtra ("id_brand", brandId);
        i.putExtra ("id_sub_brand", subBrandId);
        i.putExtra ("product_line_id_key", productLineId);
        i.putExtra ("search_origin_key", ProductTrackingEvent.ProductOrigin.SEARCH_PRODUCT_LINE.getValue ());
        startActivity (i);
      }
    });

    return productListView;
  }

  @Override
  protected void onActivityAttached(final Activity activity) {
    super.onActivityAttached(activity);
    try {
      // Casts the host activity. If the host does not implement ProductItemListener, the cast
      // throws, the message is logged and listener stays null.
      listener = (ProductItemListener) getActivity ();
    } catch (final ClassCastException ce) {
      AppUtils.logVerbose ("Activity doesn't instance of OnProductSelectedListener. You must implement OnProductSelectedListener");
    }
  }

  /**
   * handles both item and sub item click
   *
   * @param view,     view
   * @param position, it is the position of view
   */
  @Override
  public void onItemClick (final View view, final int position) {
    // Maps the position reported by the adapter's click back to its product.
    final ProductItemResponse response = adapter.getItem (position);
    if (listener != null) {
      listener.onProductItemSelected (response);
    }
  }

}
