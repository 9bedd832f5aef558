/*
 * Shows one calculator page from a PageData: its title, an optional subtitle, and a two-column
 * grid of answer groups driven by QuestionAdapter. newInstance stores the page under "page_data"
 * and onCreate reads it back, so the fragment must come from newInstance before its view is built.
 * Each selection from the adapter goes to the host activity through RepairCalcListener, which is
 * bound when the activity attaches and cleared on detach.
 */
package in.solralio.dortavel.calculator.repair.calculator;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.calculator.model.ActionRequest;
import in.solralio.dortavel.calculator.model.AnswerGroup;
import in.solralio.dortavel.calculator.model.PageData;
import in.solralio.dortavel.calculator.ui.QuestionAdapter;
import in.solralio.dortavel.common.widget.decoration.SpacingItemDecoration;
import in.solralio.dortavel.common.BaseFragment;
import in.solralio.dortavel.util.AppUtils;

public class RepairCalcFragment extends BaseFragment implements QuestionAdapter.QuestionAdapterListener {

  /**
   * Page read from the arguments; createView uses it without a null check.
   */
  protected PageData pageData;
  /**
   * Host activity as listener; null before attach, after detach, or when the host does not
   * implement the interface.
   */
  protected RepairCalcListener listener;


  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      pageData = getArguments().getParcelable("page_data");
    }
  }

  @Override
  protected void onActivityAttached(Activity activity) {
    super.onActivityAttached(activity);
    // A host that is not a RepairCalcListener only produces a log line; listener stays null and
    // selections are dropped.
    try {
      listener = (RepairCalcListener) getActivity();
    } catch (ClassCastException e) {
      AppUtils.logVerbose("Activity doesn't instance of RepairCalcListener. You must implement RepairCalcListener");
    }
  }

  @Override
  public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View containerView = inflater.inflate(R.layout.fragment_calculator, container, false);
    LinearLayout mainLayout = (LinearLayout) containerView.findViewById(R.id.mainLayout);

    TextView titleView = (TextView) mainLayout.findViewById(R.id.title);
    titleView.setText(pageData.getTitle());

    String subTitle = pageData.getSubTitle();
    // The subtitle view keeps its layout visibility unless a non-empty subtitle is given.
    if (subTitle != null && !subTitle.isEmpty()) {
      TextView subtitleView = (TextView) mainLayout.findViewById(R.id.sub_title);
      subtitleView.setVisibility(View.VISIBLE);
      subtitleView.setText(subTitle);
    }

    LinearLayout.LayoutParams rvParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    rvParam.gravity = Gravity.CENTER;

    RecyclerView recyclerView = new RecyclerView(containerView.getContext());
    recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    GridLayoutManager gridLayoutManager =
            new GridLayoutManager(containerView.getContext(), 2);
    recyclerView.setLayoutManager(gridLayoutManager);
    recyclerView.setNestedScrollingEnabled(false);
    // getDimension returns pixels as a float; the cast to int drops the fraction.
    float space = containerView.getContext().getResources().getDimension(R.dimen.space_13dp);
    SpacingItemDecoration spaceItemDecoration = new SpacingItemDecoration((int) space);
    recyclerView.addItemDecoration(spaceItemDecoration);

    QuestionAdapter questionAdapter = new QuestionAdapter(recyclerView, this);
    recyclerView.setAdapter(questionAdapter);
    questionAdapter.setItems(pageData.getGroups());

    mainLayout.addView(recyclerView, rvParam);
    // The adapter's selections object is put on the layout's tag so code holding the view can
    // reach it.
    mainLayout.setTag(questionAdapter.getSelections());

    return containerView;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    listener = null;
  }

  @Override
  public void onItemSelected(AnswerGroup group, ActionRequest actionRequest, boolean isChecked) {
    // isChecked is ignored; the group id is sent as the option id and the action request is passed
    // on as received, where the activity treats null as a removal.
    if (listener != null) {
      listener.onOptionSelected(group.getId(), actionRequest);
    }
  }

  public static RepairCalcFragment newInstance(PageData calcPage) {
    // A null page yields null instead of a fragment.
    if (calcPage == null) return null;

    Bundle args = new Bundle();
    args.putParcelable("page_data", calcPage);

    RepairCalcFragment fragment = new RepairCalcFragment();
    fragment.setArguments(args);

    return fragment;
  }
}
