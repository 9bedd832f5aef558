/*
 * Lists the models of one brand, as a two-column grid or a single column, and forwards taps plus
 * an optional default-action button. newInstance packs the brand id, base URL, item list, layout
 * type and default button data into the arguments, and onCreate unpacks them into fields.
 * createView builds the list and the button from those fields. Item taps go to the host's
 * ProductSelectListener together with the default button data, while a tap on the button builds
 * and runs an action from defaultAction directly.
 */
package in.solralio.dortavel.appmodule.activity.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.solralio.dortavel.R;

import in.solralio.dortavel.appmodule.adapter.BrandProductAdapter;
import in.solralio.dortavel.appmodule.action.ActionType;
import in.solralio.dortavel.appmodule.action.ActivityActionHost;
import in.solralio.dortavel.appmodule.action.AppModule;
import in.solralio.dortavel.appmodule.c.ProductSelectListener;
import in.solralio.dortavel.appmodule.resource.brands.response.CategoryProductItem;
import in.solralio.dortavel.appmodule.resource.featured_products.response.ActionResponse;
import in.solralio.dortavel.common.BaseFragment;
import in.solralio.dortavel.common.listener.OnViewClickListener;
import in.solralio.dortavel.util.PhotoSources;

import java.util.ArrayList;
import java.util.List;

/**
 * View which shows the list of models by a selected brand.
 */
public class BrandProductFragment extends BaseFragment implements View.OnClickListener, OnViewClickListener, PhotoSources {

  /**
   * Host activity callback, set only if the host implements ProductSelectListener; while it is
   * null, item taps are ignored.
   */
  private ProductSelectListener listener;

  private BrandProductAdapter adapter;

  private List<CategoryProductItem> brandProducts;

  /**
   * A value of 1 selects a two-column grid and any other value a single vertical column. The
   * adapter receives the same value.
   */
  private int layoutType;

  /**
   * Kept as a string but parsed as an int on every item tap, so it must hold a decimal integer.
   */
  private String brandId;

  private String defaultButtonText;

  private ActionResponse defaultAction;

  private String baseUrl;

  /**
   * Use this factory method to create a new instance of
   * this fragment using the provided parameters.
   */
  public static BrandProductFragment newInstance (final String baseUrl,
                                                  final String brandId,
                                                  final List<CategoryProductItem> brandProducts,
                                                  final int layoutType,
                                                  final String defaultButtonText,
                                                  final ActionResponse defaultAction) {
    final Bundle args = new Bundle ();
    // At run time the cast checks only for ArrayList, so callers must pass an ArrayList whose
    // items are Parcelable.
    args.putParcelableArrayList ("brand_product_list", (ArrayList<? extends Parcelable>) brandProducts);
    args.putInt ("layout_type", layoutType);
    args.putString ("key_brand_product_list_selected_brand_id", brandId);
    args.putString ("base_url", baseUrl);
    args.putString ("default_btn_text_key", defaultButtonText);
    args.putParcelable ("default_btn_action_key", defaultAction);
    final BrandProductFragment fragment = new BrandProductFragment ();
    fragment.setArguments (args);
    return fragment;
  }

  /**
   * Reads the fragment arguments
   */

  @Override
  public void onCreate (final Bundle savedInstanceState) {
    super.onCreate (savedInstanceState);

    final Bundle bundle = getArguments ();
    // These keys must mirror newInstance exactly. A missing int key reads as 0, which gives the
    // single-column layout.
    brandProducts = bundle.getParcelableArrayList ("brand_product_list");
    layoutType = bundle.getInt ("layout_type");
    brandId = bundle.getString ("key_brand_product_list_selected_brand_id");
    baseUrl = bundle.getString ("base_url");

    // Default button data
    defaultButtonText = bundle.getString ("default_btn_text_key");
    defaultAction = bundle.getParcelable ("default_btn_action_key");
  }

  /**
   * Creates the view of this fragment
   */
  @Override
  public View createView (final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    final View view = inflater.inflate (R.layout.fragment_brand_product, container, false);
    final RecyclerView recyclerView = (RecyclerView) view.findViewById (R.id.brandProductList);

    RecyclerView.LayoutManager layoutManager;
    if (layoutType == 1) {
      layoutManager = new GridLayoutManager (inflater.getContext (), 2);
    } else {

      layoutManager = new LinearLayoutManager (inflater.getContext ());
    }

    recyclerView.setLayoutManager (layoutManager);
    // The adapter receives this fragment as its click listener, which is how taps reach
    // onItemClick.
    adapter = new BrandProductAdapter (getActivity (), baseUrl, brandProducts, recyclerView, layoutType, this);
    recyclerView.setAdapter (adapter);

    // Apply configuration to default calculator button.
    if (defaultButtonText != null && !defaultButtonText.isEmpty ()) {
      // The button is shown only when there is both a non-empty label and an action. Otherwise it
      // is left as the layout defines it, and onClick is never attached.
      if (defaultAction != null) {
        final Button defaultBtn = (Button) view.findViewById (R.id.default_cal_btn);
        defaultBtn.setVisibility (View.VISIBLE);
        defaultBtn.setText (defaultButtonText);
        defaultBtn.setOnClickListener (this);
      }
    }
    return view;
  }

  @Override
  protected void onActivityAttached(final Activity activity) {
    super.onActivityAttached(activity);
    if (activity instanceof ProductSelectListener) {
      listener = (ProductSelectListener) activity;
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
    // Maps the adapter position reported by the click back to its item.
    final CategoryProductItem item = adapter.getItem (position);
    if (listener != null) {
      // Integer.parseInt throws NumberFormatException if brandId is null or not numeric. The
      // item's own layout type is passed on, not this screen's.
      listener.onProductAction (Integer.parseInt (brandId), item, item.getLayoutType (), defaultButtonText, defaultAction);
    }
  }

  /**
   * events fired when execute button, i.e default calculator button is clicked.
   *
   * @param v
   */
  @Override
  public void onClick (final View v) {
    // This runs only when the button was wired, which requires a non-null defaultAction. The
    // created module is checked for null and validity, and if either check fails the tap does
    // nothing.
    final AppModule actionModule = ActionType.createAction (defaultAction, new ActivityActionHost (getActivity ()));

    if (actionModule != null && actionModule.isValid ()) {
      actionModule.execute ();
    }
  }

}
