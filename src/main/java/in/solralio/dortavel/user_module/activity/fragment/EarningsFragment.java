/*
 * Shows the referral earnings passed in through the fragment arguments as a list, and shows a
 * refer message instead when there is nothing to list. It fires an earnings analytics event each
 * time the view is created.
 */
package in.solralio.dortavel.user_module.activity.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.analytics.helper.AnalyticsEventHelper;
import in.solralio.dortavel.user_module.common.UMBaseFragment;
import in.solralio.dortavel.user_module.refer_and_earn.adapter.EarningAdapter;
import in.solralio.dortavel.user_module.refer_and_earn.response.ReferAndEarnResponse;

public class EarningsFragment extends UMBaseFragment implements View.OnClickListener {

    /**
     * Argument key under which a ReferAndEarnResponse parcelable is read; callers must store the
     * data under this key.
     */
    public static String DATA_ARG_KEY = "data";
    private RecyclerView recyclerView;
    private TextView referMessageView;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_earning, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // The analytics event is skipped when the fragment has no context.
        if (getContext() != null) {
            AnalyticsEventHelper.fireEarningsEvent(getContext());
        }

        recyclerView = (RecyclerView) view.findViewById(R.id.list);
        // The layout manager is set before bindEarnings, so the adapter attached there can lay out
        // rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        referMessageView = (TextView) view.findViewById(R.id.tv_refer_message);

        bindEarnings();
    }

    // Shows the earnings list, or the refer message when there are no earnings.
    private void bindEarnings() {

        // Without arguments, neither view's visibility is changed, so both keep the defaults from
        // the layout.
        if (getArguments() == null) {

            return;
        }

        ReferAndEarnResponse response = getArguments().getParcelable(DATA_ARG_KEY);

        // A null response, a null list and an empty list all lead to the refer message; only a
        // non-empty list gets an adapter.
        if (response != null && response.getEarningResponseList() != null && !response.getEarningResponseList().isEmpty()) {

            referMessageView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            EarningAdapter adapter = new EarningAdapter(response.getEarningResponseList());
            recyclerView.setAdapter(adapter);
        } else {

            referMessageView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {

    }
}
