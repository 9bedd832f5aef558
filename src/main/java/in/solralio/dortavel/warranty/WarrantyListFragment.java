/*
 * Lists the user's devices with warranty data in a RecyclerView and launches WarrantyActivity to
 * add a device or claim for a selected one. onViewCreated binds the views and requests the list;
 * on success the banner URL, help text and help actions are stored and a fresh DeviceAdapter is
 * installed. Selecting a device forwards those stored values with the device to the claim screen,
 * and any result with request code 10023 triggers a reload.
 */
package in.solralio.dortavel.warranty;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.common.BaseFragment;
import in.solralio.dortavel.common.api.BaseApiCallback;
import in.solralio.dortavel.warranty.WarrantyActivity.WarrantyAction;
import in.solralio.dortavel.warranty.adapter.DeviceAdapter;
import in.solralio.dortavel.warranty.api.endpoint.ListEndpoint;
import in.solralio.dortavel.warranty.api.request.WarrantyListRequest;
import in.solralio.dortavel.warranty.api.response.WarrantyDetailResponse;

import java.util.ArrayList;

public class WarrantyListFragment extends BaseFragment implements View.OnClickListener, DeviceAdapter.OnDeviceSelectedListener {

    private RecyclerView recyclerView;
    private String bannerImageUrl;
    private String helpText;
    private DeviceAdapter adapter;
    private ArrayList<WarrantyDetailResponse.HelpAction> helpActions;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.warranty_device_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // listener may be null, so every call through it here is guarded.
        if (listener != null) {
            listener.onScreenNamed("Device List");
        }
        bindViews(view);
        // The list is requested each time the view is created, so a recreated view always fetches
        // fresh data.
        loadWarrantyList();
    }

    private void bindViews(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.ABLRecyclerView);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        view.findViewById(R.id.WDLAddnewButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.WDLAddnewButton:
                openAddDevice();
                break;
        }
    }

    private void openAddDevice () {
        // Sends only the ADD code with a null IMEI. Because this uses the Activity helper, the
        // result returns here only if this fragment is the one in R.id.container.
        WarrantyActivity.start(getActivity(), WarrantyAction.ADD.getCode(), null);
    }

    private void loadWarrantyList() {
        if (listener != null) {
            listener.setProgressVisible(true);
        }
        WarrantyListRequest request = new WarrantyListRequest();
        // onComplete hides the progress indicator shown above; errors are only logged beyond the
        // base callback's handling, so this code shows no message for them.
        new ListEndpoint().executeRequest(request, new BaseApiCallback<WarrantyDetailResponse>() {

            @Override
            public void onComplete() {
                if (listener != null) {
                    listener.setProgressVisible(false);
                }
            }

            @Override
            public void onError(ApiError apiError) {
                super.onError(apiError);
                apiError.printStackTrace();
            }

            @Override
            public void onSuccess(WarrantyDetailResponse response) {
                super.onSuccess(response);
                showResponse(response);
            }
        });
    }

    private void showResponse(WarrantyDetailResponse response) {
        if (response != null) {
            bannerImageUrl = response.getBannerImageUrl();
            helpText = response.getHelpText();
            helpActions = response.getHelpActionList();
            // Each successful load replaces the adapter; the null check skips attaching it when no
            // RecyclerView has been bound.
            adapter = new DeviceAdapter(getContext(), response.getDeviceList());
            adapter.setListener(this);
            if (recyclerView != null) {
                recyclerView.setAdapter(adapter);
            }
        }
    }

    public static WarrantyListFragment newInstance() {
        return new WarrantyListFragment();
    }

    @Override
    public void onDeviceSelected(int position) {
        // Depends on a prior successful load: adapter is assigned only in showResponse, and the
        // banner, help text and actions come from that same response. The IMEI is null because the
        // device object is passed instead.
        WarrantyActivity.start(this, adapter.getDevice(position), null, bannerImageUrl, helpText, helpActions, WarrantyAction.CLAIM);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so any result, including a cancel, reloads the list.
        if (requestCode == 10023) {
            loadWarrantyList();
        }
    }
}
