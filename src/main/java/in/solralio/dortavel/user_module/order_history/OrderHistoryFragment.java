/*
 * Loads the user's order history when the view is created. It shows the orders in a list with
 * sticky category headers, or a message view when none come back. The host's progress indicator is
 * shown before the request and hidden in onComplete, and results are applied only while the
 * activity still exists. Tapping a row opens the order detail screen with that order's id.
 */
package in.solralio.dortavel.user_module.order_history;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.user_module.activity.OrderDetailActivity;
import in.solralio.dortavel.user_module.common.SessionAwareCallback;
import in.solralio.dortavel.user_module.common.UMBaseFragment;
import in.solralio.dortavel.user_module.resource.order_detail.response.OrderDetailResponse;
import in.solralio.dortavel.user_module.resource.order_history.api.OrderHistoryService;
import in.solralio.dortavel.user_module.resource.order_history.request.OrderHistoryRequest;
import in.solralio.dortavel.user_module.resource.order_history.response.OrderHistoryResponse;
import in.solralio.dortavel.util.recyclerview.stickyheader.StickyHeaderDecoration;

import java.util.Collections;
import java.util.List;

public class OrderHistoryFragment extends UMBaseFragment {
    private List<OrderDetailResponse> orders;
    private RecyclerView recyclerView;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // activityCallback is set only when the host implements OnItemActionListener; otherwise
        // the title and progress calls are skipped.
        if(activityCallback != null) {
            activityCallback.onMessage(getString(R.string.toolbar_title_order_history));
        }

        View view = inflater.inflate(R.layout.um_fragment_order_history, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.order_history_list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        // Loading starts only after recyclerView is assigned, because the success callback sets
        // the adapter on it.
        loadOrderHistory();

        return view;
    }

    public void loadOrderHistory() {
        if(activityCallback != null) {
            activityCallback.setProgressVisible(true);
        }

        OrderHistoryRequest request = new OrderHistoryRequest();
        OrderHistoryService service = new OrderHistoryService();
        // The base callback handles status codes: 403 notifies sessionListener, 409 goes to
        // showErrorDialog, and every other code reaches handleUpgradeRequired below.
        service.executeRequest(request, new SessionAwareCallback<OrderHistoryResponse>(getActivity(), sessionListener) {
            @Override
            protected void handleUpgradeRequired(ApiError error) {
                // Those other errors are only printed, and only while the activity still exists.
                if(!OrderHistoryFragment.this.isActivityGone()) {
                    error.printStackTrace();
                }
            }

            @Override
            public void onSuccess(OrderHistoryResponse response) {
                super.onSuccess(response);

                if(!OrderHistoryFragment.this.isActivityGone()) {
                    orders = response.getOrdersList();
                    if(orders != null && !orders.isEmpty()) {
                        // The list is sorted in place, by the natural ordering of
                        // OrderDetailResponse, before the adapter and header decoration see it.
                        Collections.sort(orders);
                        OrderHistoryAdapter orderHistoryAdapter = new OrderHistoryAdapter(getActivity(), orders);

                        recyclerView.setAdapter(orderHistoryAdapter);
                        StickyHeaderDecoration decor = new StickyHeaderDecoration(orderHistoryAdapter);
                        recyclerView.addItemDecoration(decor);

                        // Clicks read the orders field, which holds the same list the adapter
                        // shows, so a position maps to the same order.
                        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                // A tap can arrive after the fragment has been detached, when it
                                // no longer has an activity to start from.
                                if(isAdded()) { // isAdded() : Return true if the fragment is currently added to its activity.
                                    Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                                    intent.putExtra("order_id_key", orders.get(position).getOrderId());
                                    startActivity(intent);
                                }
                            }
                        }));

                    } else {
                        // An empty or missing list shows the message view instead. getView returns
                        // null once the fragment's view is gone, hence the check.
                        View rootView = getView(); // get fragment's root view
                        if (rootView != null) {
                            rootView.findViewById(R.id.msg_view).setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onComplete() {
                // Hides the progress indicator that loadOrderHistory showed.
                if(activityCallback != null) {
                    activityCallback.setProgressVisible(false);
                }
            }

            @Override
            public void onError(ApiError error) {
                super.onError(error);
                // Besides the HTTP status checked in the base class, a code of 403 inside the
                // error body also triggers the session refresh.
                if (error.hasBody() && error.body.getCode() == 403) {
                    if(sessionListener != null) {
                        sessionListener.onRefresh();
                    }
                }
            }
        });
    }
}
