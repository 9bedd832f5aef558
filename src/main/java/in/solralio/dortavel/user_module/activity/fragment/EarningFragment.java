/*
 * Shows the earnings list passed in the fragment arguments, or a message when there is nothing to
 * list.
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

import in.solralio.dortavel.user_module.common.UMBaseFragment;
import in.solralio.dortavel.user_module.refer_and_earn.adapter.EarningsAdapter;
import in.solralio.dortavel.user_module.refer_and_earn.response.ReferAndEarnResponse;

public class EarningFragment extends UMBaseFragment implements View.OnClickListener {

    /**
     * Argument key under which the caller places the ReferAndEarnResponse that showEarnings reads.
     */
    public static String DATA_KEY = "data";
    private RecyclerView recyclerView;
    private TextView messageView;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_earning, container, false);
        return view;
    }

    /**
     * Binds the views after inflation so showEarnings can toggle them; createView only inflates.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.list); //recycler view
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext())); //add layout manager
        messageView = (TextView) view.findViewById(R.id.tv_refer_message);
        showEarnings();
    }

    /**
     * A missing response, a null list and an empty list all show the message and hide the list.
     * With no arguments at all, neither view's visibility is changed, so the layout defaults
     * remain.
     */
    private void showEarnings() {
        /**
         * Show earning details
         */
        if (getArguments() != null) {
            ReferAndEarnResponse parcelable = getArguments().getParcelable(DATA_KEY);
            if(parcelable  == null || parcelable.getEarningResponseList() == null || parcelable.getEarningResponseList().isEmpty()){
                messageView.setVisibility(View.VISIBLE);//show message
                recyclerView.setVisibility(View.GONE);//hide list container
            }else{
                messageView.setVisibility(View.GONE);//hide message
                recyclerView.setVisibility(View.VISIBLE);//show list container
                EarningsAdapter adapter = new EarningsAdapter(parcelable.getEarningResponseList());
                recyclerView.setAdapter(adapter); //add adapter
            }
        }
    }

    @Override
    public void onClick(View view) {

    }
}
