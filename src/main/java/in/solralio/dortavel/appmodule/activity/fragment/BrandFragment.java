/*
 * Shows the brands of one product line in a two-column grid and reports the chosen brand to the
 * host activity. newInstance stores a CalculatorOption in the arguments and onCreate reads it
 * back. createView sets the titles and starts loadBrands, whose callback builds the grid only
 * after a non-empty brand list and a non-blank CDN address arrive. A tap lands in onItemClick,
 * which writes the brand into that CalculatorOption before notifying the ProductSelectListener
 * that onActivityAttached captured.
 */
package in.solralio.dortavel.appmodule.activity.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.api.client.model.endpoint.ResponseType;
import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.appmodule.adapter.BrandAdapter;
import in.solralio.dortavel.appmodule.c.ProductSelectListener;
import in.solralio.dortavel.appmodule.resource.brands.api.BrandApi;
import in.solralio.dortavel.appmodule.resource.brands.request.BrandRequest;
import in.solralio.dortavel.appmodule.resource.brands.response.Brand;
import in.solralio.dortavel.appmodule.resource.brands.response.BrandResponse;
import in.solralio.dortavel.calculator.CalculatorOption;
import in.solralio.dortavel.common.BaseActivity;
import in.solralio.dortavel.common.BaseFragment;
import in.solralio.dortavel.common.api.BaseApiCallback;
import in.solralio.dortavel.common.listener.OnViewClickListener;
import in.solralio.dortavel.common.widget.decoration.ItemSpacingDecoration;
import in.solralio.dortavel.util.PhotoSources;

import java.util.List;

/**
 * Shows the list of brands (Manufacturer) for a particular product line (Fragment)
 */
public class BrandFragment extends BaseFragment implements OnViewClickListener, PhotoSources {

  private RecyclerView recyclerView;

  private BrandAdapter adapter;

  /**
   * Set only when the host implements ProductSelectListener; while it is null, taps still update
   * productDetail but notify no one.
   */
  private ProductSelectListener brandListener;

  /**
   * Product line being browsed. Its name feeds both titles, its index is sent as the product line
   * id, and a tap writes the chosen brand's id and name into it.
   */
  private CalculatorOption productDetail;

  /**
   * Use this factory method to create a new instance
   */
  public static BrandFragment newInstance (final CalculatorOption productDetail) {
    final Bundle args = new Bundle ();
    // The key must match the one onCreate reads back.
    args.putParcelable ("product_detail", productDetail);
    final BrandFragment fragment = new BrandFragment ();
    fragment.setArguments (args);
    return fragment;
  }

  @Override
  public void onCreate (final Bundle savedInstanceState) {
    super.onCreate (savedInstanceState);
    // Needs the arguments that newInstance sets; a fragment built with the plain constructor has
    // no arguments, and getArguments returns null.
    productDetail = (CalculatorOption) getArguments ().getParcelable ("product_detail");
  }

  /**
   * Creates the view of this fragment
   */

  @Override
  public View createView (final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    updateToolbarTitle ();
    final View view = inflater.inflate (R.layout.fragment_brand, container, false);
    ((TextView) view.findViewById (R.id.brandTitle)).setText (String.format (getString (R.string.text_brand_title), productDetail.getName ()));
    recyclerView = (RecyclerView) view.findViewById (R.id.brandList);
    // Starts the network load as soon as the view exists; the grid is filled later, from the
    // callback.
    loadBrands (productDetail.getIndex ());
    return view;
  }

  private void updateToolbarTitle () {
    if (getActivity () instanceof BaseActivity) {
      String title = null;
      if (productDetail != null) {
        title = productDetail.getName ();
      }
      ((BaseActivity) getActivity ()).onMessage (title == null ? getString (R.string.app_name) : title);
    }
  }

  @Override
  protected void onActivityAttached(final Activity activity) {
    super.onActivityAttached(activity);
    if (activity instanceof ProductSelectListener) {
      brandListener = (ProductSelectListener) activity;
    }
  }

  /**
   * executes the api service to fetch the list of Brands (manufacturers) of the product line
   *
   * @param productLineId
   */
  private void loadBrands (final int productLineId) {
    // listener is the progress host inherited from BaseFragment; onComplete turns the indicator
    // off again.
    if (listener != null) {
      listener.setProgressVisible(true);
    }
    final BrandRequest request = new BrandRequest (productLineId);
    final BrandApi brandApi = new BrandApi ();
    brandApi.executeRequest (request, new BaseApiCallback<BrandResponse> (getActivity ()) {
      @Override
      public ResponseType<BrandResponse> getParser () {
        return null;
      }

      @Override
      public void onSuccess (final BrandResponse response) {
        super.onSuccess (response);
        // Skips all view work if the host activity has gone away while the request was running.
        if (!BrandFragment.this.isActivityGone()) {

          final List<Brand> brands = response.getBrandList ();
          final String cdn = response.getContentDeliveryNetwork ();
          // The grid is built only when both a non-empty list and a non-blank CDN value are
          // present, because the adapter is given cdn alongside the brands. If either is missing,
          // the list gets no adapter and shows nothing.
          if (brands != null && !brands.isEmpty () && (cdn != null && cdn.trim ().length () != 0)) {
            // Converts the dimension resource to pixels and truncates it to an int for the spacing
            // decoration.
            final int space = (int) BrandFragment.this.getResources ().getDimension (R.dimen.space_6dp);

            final GridLayoutManager layoutManager = new GridLayoutManager (BrandFragment.this.getActivity ().getApplicationContext (), 2);
            recyclerView.setLayoutManager (layoutManager);
            recyclerView.addItemDecoration (new ItemSpacingDecoration (space));
            adapter = new BrandAdapter (cdn, brands, recyclerView, BrandFragment.this);
            recyclerView.setAdapter (adapter);
          }
        }
      }

      @Override
      public void onError (final ApiError apiError) {
        super.onError (apiError);
        if (!BrandFragment.this.isActivityGone()) {
          // Errors are only logged, so the screen keeps whatever it showed before.
          apiError.printStackTrace ();
        }
      }

      @Override
      public void onComplete () {
        if (BrandFragment.this.listener != null) {
          BrandFragment.this.listener.setProgressVisible(false);
        }
      }
    });
  }

  @Override
  public void onItemClick (final View view, final int position) {
    // Taps come from the adapter, which gets this fragment as its listener in onSuccess, so
    // adapter already exists whenever this runs.
    final Brand brand = adapter.getBrand (position);
    // Stores the chosen brand's id and name on this fragment's productDetail, then notifies the
    // listener with the Brand itself.
    productDetail.setCode (brand.getBrandId ());
    productDetail.setSymbol (brand.getBrandName ());

    if (brandListener != null) {
      brandListener.onBrandSelected (brand);
    }
  }

}
