/*
 * Shows a given list of product lines as a grid or a single column, and takes over the host's
 * drawer and toolbar while it is on screen. onCreate reads the arguments, locks the drawer and
 * sets the toolbar to the app name. createView builds the list and an optional heading. Taps go to
 * the host's ProductLineListener, and when backToHome is set, onBackPressed2 unlocks the drawer
 * and restores the home title before deferring to BaseFragment.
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
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.appmodule.adapter.SubCategoryAdapter;
import in.solralio.dortavel.appmodule.listener.ProductLineListener;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLine;
import in.solralio.dortavel.common.BaseActivity;
import in.solralio.dortavel.common.BaseFragment;
import in.solralio.dortavel.common.listener.OnViewClickListener;
import in.solralio.dortavel.util.PhotoSources;

import java.util.ArrayList;
import java.util.List;

/**
 * View which shows the list of product lines
 */
public class SubCategoryFragment extends BaseFragment implements OnViewClickListener, PhotoSources {

  /**
   * Null when the host does not implement ProductLineListener; taps are then ignored.
   */
  private ProductLineListener listener;

  private SubCategoryAdapter adapter;

  private List<ProductLine> productLines;

  /**
   * The host activity, cast once in configureActivity. It is null when the cast fails, and then
   * the drawer and toolbar steps are skipped.
   */
  private BaseActivity baseActivity;

  /**
   * When true, going back re-enables the drawer and sets the home title.
   */
  private boolean backToHome;

  /**
   * A value of 1 selects a two-column grid and any other value a single column; a missing argument
   * reads as 0.
   */
  private int layoutType;

  /**
   * Use this factory method to create a new instance of
   * this fragment using the provided parameters.
   *
   * @param productLines, model or product lines
   */
  public static SubCategoryFragment newInstance (final List<ProductLine> productLines,
                                                 final int layoutType,
                                                 final String title,
                                                 final boolean backToHome) {
    final Bundle args = new Bundle ();
    args.putInt ("layout_type", layoutType);
    args.putParcelableArrayList ("product_line_list", (ArrayList<? extends Parcelable>) productLines);
    args.putString ("product_title_key", title);
    args.putBoolean ("back_to_home", backToHome);
    final SubCategoryFragment fragment = new SubCategoryFragment ();
    fragment.setArguments (args);
    return fragment;
  }

  /**
   * Reads the fragment arguments
   */

  @Override
  public void onCreate (final Bundle savedInstanceState) {
    super.onCreate (savedInstanceState);

    // The arguments must exist, so the fragment is expected to come from newInstance.
    layoutType = getArguments ().getInt ("layout_type");
    productLines = getArguments ().getParcelableArrayList ("product_line_list");
    backToHome = getArguments ().getBoolean ("back_to_home");
    // Order matters: configureActivity sets baseActivity, which updateToolbarTitle reads.
    configureActivity ();
    updateToolbarTitle ();
  }

  private void configureActivity () {
    try {
      // A host that is not a BaseActivity throws ClassCastException here, which is caught below.
      baseActivity = (BaseActivity) getActivity ();
      //Disable sliding drawer
      baseActivity.lockDrawer ();
    } catch (final ClassCastException ce) {
      baseActivity = null;
      ce.printStackTrace ();
    }
  }

  /**
   * Update toolbar text.
   */
  private void updateToolbarTitle () {
    if (baseActivity != null) {
      baseActivity.setToolbarTitle (getResources ().getString (R.string.app_name));
    }

  }

  /**
   * Creates the view of this fragment
   */
  @Override
  public View createView (final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
    final View view = inflater.inflate (R.layout.fragment_sub_category, container, false);
    final RecyclerView recyclerView = (RecyclerView) view.findViewById (R.id.subCategoryList);

    RecyclerView.LayoutManager layoutManager;
    if (layoutType == 1) {
      layoutManager = new GridLayoutManager (inflater.getContext (), 2);
    } else {

      layoutManager = new LinearLayoutManager (inflater.getContext ());
    }

    recyclerView.setLayoutManager (layoutManager);

    final Bundle bundle = getArguments ();
    // The heading is set only for a non-empty title; otherwise the layout's own text stays.
    if (bundle != null) {
      final String productTitle = bundle.getString ("product_title_key");
      if (productTitle != null && !productTitle.isEmpty ()) {
        final TextView title = (TextView) view.findViewById (R.id.category_title);
        title.setText (productTitle);
      }
    }

    // This fragment is the adapter's click listener, which is how taps reach onItemClick.
    adapter = new SubCategoryAdapter (getActivity (), productLines, recyclerView, this);

    recyclerView.setAdapter (adapter);
    return view;
  }

  @Override
  protected void onActivityAttached (final Activity activity) {
    super.onActivityAttached (activity);
    if (activity instanceof ProductLineListener) {
      listener = (ProductLineListener) activity;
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
    final ProductLine productLine = adapter.getItem (position);
    if (listener != null) {
      listener.onProductLineChanged (productLine, false);
    }

  }

  /**
   * Handle Back press when fragment click.
   *
   * @return boolean
   */
  @Override
  public boolean onBackPressed2 () {
    // Without backToHome, the drawer and title are left as they are. Either way, the return value
    // comes from BaseFragment.
    if (backToHome) {
      if (baseActivity != null) {
        // Enable the drawer layout again
        baseActivity.unlockDrawer ();
      }

      if (baseActivity != null) {
        // Update Toolbar Title.
        baseActivity.setToolbarTitle (getResources ().getString (R.string.toolbar_title_home_screen));
      }
    }

    return super.onBackPressed2 ();
  }

}
