/*
 * Shows devices in a list loaded from DeviceListApi and opens warranty screens from it. When the
 * view is created, the list and the add button are set up and a load starts. The response fills a
 * new DeviceAdapter and caches the banner URL, help text and help actions. Selecting a device
 * opens the claim screen with those cached values, and the add button opens the add screen. An
 * activity result with request code 10023 reloads the list.
 */
package in.solralio.dortavel.warranty;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solralio.dortavel.R;

import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.response.ResponseSpec;
import in.solralio.dortavel.common.BaseFragment;
import in.solralio.dortavel.common.api.ApiCallback;
import in.solralio.dortavel.common.api.BaseResponse;
import in.solralio.dortavel.warranty.adapter.DeviceAdapter;
import in.solralio.dortavel.warranty.api.service.DeviceListApi;
import in.solralio.dortavel.warranty.api.request.WarrantyListRequest;
import in.solralio.dortavel.warranty.api.response.WarrantyDetailResponse;

import java.util.ArrayList;

public class DeviceListFragment extends BaseFragment implements View.OnClickListener,
DeviceAdapter.OnDeviceSelectedListener{

    private RecyclerView recyclerView;
    private DeviceAdapter adapter;
    /**
     * This field and the two below are cached from the last response for the claim screen; they
     * are null until a load succeeds.
     */
    private String bannerImageUrl;
    private String helpText;
    private ArrayList<WarrantyDetailResponse.HelpAction> helpActions;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.warranty_device_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listener.onScreenNamed("Device List");
        setupViews(view);
        loadDevices();
    }

    private void setupViews(View view){
        recyclerView = (RecyclerView) view.findViewById(R.id.ABLRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        view.findViewById(R.id.WDLAddnewButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.WDLAddnewButton:
                openAddDevice();
                break;
        }
    }

    private void openAddDevice(){
        // Opens the add screen with the ADD action code and no device.
        WarrantyActivity.start(getActivity(), WarrantyActivity.WarrantyAction.ADD.getCode(), null);
    }

    private void loadDevices(){
        FragmentActivity activity = getActivity();
        // A detached fragment has no activity, so the load is skipped and progress is never shown.
        if(activity == null)
            return;
        if(listener != null)
            listener.setProgressVisible(true);
        WarrantyListRequest request = new WarrantyListRequest();
        new DeviceListApi().sendRequest(request, new ApiCallback(activity) {
            @Override
            public void onSuccess(ResponseSpec responseSpec) {
                // Both onSuccess overloads cast to WarrantyDetailResponse and go through
                // handleResponse, so either overload the callback uses leads to the same display.
                handleResponse((WarrantyDetailResponse) responseSpec);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                handleResponse((WarrantyDetailResponse) baseResponse);
            }

            @Override
            public void onComplete() {
                // The listener is checked again because the fragment may have lost it by the time
                // the request completes.
                if(DeviceListFragment.this.listener != null)
                    DeviceListFragment.this.listener.setProgressVisible(false);
            }

            @Override
            public void onFailure(ApiError error) {
                // On failure, the base handling runs and the current list is left unchanged.
                super.onFailure(error);
                error.printStackTrace();
            }

            public void handleResponse(WarrantyDetailResponse response) {
                // The base success handling runs before the list is rebuilt.
                super.onSuccess(response);
                showDetails(response);
            }
        });
    }

    private void showDetails(WarrantyDetailResponse response){
        if(response == null)
            return;
        bannerImageUrl = response.getBannerImageUrl();
        helpText = response.getHelpText();
        helpActions = response.getHelpActionList();
        // Each load builds a new adapter and replaces the whole list rather than updating the old
        // one.
        adapter = new DeviceAdapter(getContext(), response.getDeviceList());
        adapter.setListener(this);
        // The adapter is attached only when setupViews has already found the RecyclerView.
        if(recyclerView != null)
            recyclerView.setAdapter(adapter);
    }

    public static DeviceListFragment newInstance(){
        return new DeviceListFragment();
    }

    @Override
    public void onDeviceSelected(int position) {
        // Starts the claim screen from this fragment with the selected device and the values
        // cached by showDetails.
        WarrantyActivity.start(this, adapter.getDevice(position), null,
                bannerImageUrl, helpText, helpActions, WarrantyActivity.WarrantyAction.CLAIM);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are not checked, so any return with request code 10023 reloads the
        // list.
        if(requestCode == 10023)
            loadDevices();
    }

}
