/*
 * Runs three warranty server calls for one WarrantyFragment: a device lookup by IMEI, activation
 * by IMEI, and a claim for a device id with chosen issues. Each public method shows the fragment's
 * progress indicator, builds a request and passes it to an API object with an anonymous
 * ActivityApiCallback, whose onComplete hides the indicator again. Both onSuccess overloads cast
 * the response to that call's response type and route it to one handler: status code 1 goes back
 * to the fragment, and any other code shows the server's status message in an OK dialog. Error
 * messages are shown through the caller's FragmentHelper. A static instance keeps the manager and
 * its fragment until clearInstance runs.
 */
package in.solralio.dortavel.warranty;

import android.text.TextUtils;

import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.response.ResponseSpec;
import in.solralio.dortavel.common.SessionBaseActivity;
import in.solralio.dortavel.common.api.ActivityApiCallback;
import in.solralio.dortavel.common.api.BaseResponse;
import in.solralio.dortavel.common.widget.dialog.ConfirmDialog;
import in.solralio.dortavel.user_module.activity.callback.ActionCallback;
import in.solralio.dortavel.util.FragmentHelper;
import in.solralio.dortavel.util.UiUtils;
import in.solralio.dortavel.warranty.api.service.ActivateDeviceApi;
import in.solralio.dortavel.warranty.api.service.ClaimWarrantyApi;
import in.solralio.dortavel.warranty.api.service.DeviceDetailApi;
import in.solralio.dortavel.warranty.api.request.WarrantyActivateRequest;
import in.solralio.dortavel.warranty.api.request.WarrantyAddRequest;
import in.solralio.dortavel.warranty.api.request.WarrantyClaimRequest;
import in.solralio.dortavel.warranty.api.response.WarrantyActivateResponse;
import in.solralio.dortavel.warranty.api.response.WarrantyAddResponse;
import in.solralio.dortavel.warranty.api.response.WarrantyClaimResponse;

import java.util.ArrayList;

public class WarrantyManager {
    private WarrantyFragment fragment;
    /**
     * Shared manager; the fragment it holds is the one passed on the first getInstance call after
     * a clear.
     */
    public static WarrantyManager instance;

    private WarrantyManager(WarrantyFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The fragment argument is used only when no instance exists, so a later caller gets the
     * manager bound to the earlier fragment until clearInstance is called.
     */
    public static WarrantyManager getInstance(WarrantyFragment fragment) {
        if(instance == null) {
            instance = new WarrantyManager(fragment);
        }
        return instance;
    }

    public void addWarranty(String imei, final FragmentHelper dialogManager) {
        // Only the add flow hides the soft keyboard before the request.
        UiUtils.hideKeyboard(fragment.getActivity());
        fragment.setProgressVisible(true);
        WarrantyAddRequest addRequest = new WarrantyAddRequest();
        addRequest.setImeiNo(imei);
        DeviceDetailApi warrantyAddApi = new DeviceDetailApi();
        // The cast requires the fragment's activity to be a SessionBaseActivity; the
        // ActionCallback from openHome is handed to the callback base class.
        ActionCallback action = ((SessionBaseActivity) fragment.getActivity()).openHome();
        warrantyAddApi.callService(addRequest, new ActivityApiCallback(fragment.getActivity(), action) {
            @Override
            public void onSuccess(ResponseSpec responseSpec) {
                onAddResponse((WarrantyAddResponse) responseSpec);
            }

            // Both overloads cast to WarrantyAddResponse, so a response of any other type throws
            // ClassCastException here.
            @Override
            public void onSuccess(BaseResponse responseSpec) {
                onAddResponse((WarrantyAddResponse) responseSpec);
            }

            @Override
            public void onComplete() {
                fragment.setProgressVisible(false);
            }

            public void onAddResponse(WarrantyAddResponse addResponse) {
                // The base class's onSuccess runs first, before this call's status check.
                super.onSuccess(addResponse);
                // Only status code 1 counts as success; for example, a code of 0 shows the
                // server's status message instead of updating the fragment.
                if (addResponse.getStatusCode() == 1) {
                    fragment.onWarrantyAdded(addResponse);
                } else {
                    ConfirmDialog dialog1 = ConfirmDialog.create("Ok", addResponse.getStatusMessage());
                    dialogManager.showDialog(fragment.getActivity(), dialog1, getClass().getSimpleName());
                }
            }

            @Override
            public void onConflict(String message, ApiError error) {
                // TextUtils.isEmpty is true for both null and "", so a conflict with no message
                // shows no dialog.
                if(TextUtils.isEmpty(message)){
                    return;
                }
                ConfirmDialog dialog1 = ConfirmDialog.create("Ok", message);
                dialogManager.showDialog(fragment.getActivity(), dialog1, getClass().getSimpleName());

            }

            @Override
            protected void onError(ApiError apiError) {
                apiError.printStackTrace();
                String message = apiError.getMessage();
                // A present detail wins: its describe() text is shown; otherwise the error's own
                // message is used.
                ConfirmDialog dialog = ConfirmDialog.create("Ok", apiError.detail!=null?apiError.detail.describe():message);
                dialogManager.showDialog(fragment.getActivity(), dialog, getClass().getSimpleName());
            }

        });
    }

    /**
     * After this, the next getInstance call creates a manager bound to whichever fragment it is
     * given.
     */
    public static void clearInstance() {
        instance = null;
    }

    /**
     * Same flow as addWarranty, but without hiding the keyboard first.
     */
    public void activateWarranty(String imei, final FragmentHelper dialogManager) {
        fragment.setProgressVisible(true);
        WarrantyActivateRequest activateRequest = new WarrantyActivateRequest();
        activateRequest.setImeiNo(imei);
        ActivateDeviceApi activateDeviceApi = new ActivateDeviceApi();
        ActionCallback action = ((SessionBaseActivity) fragment.getActivity()).openHome();
        activateDeviceApi.callService(activateRequest, new ActivityApiCallback(fragment.getActivity(), action) {
            @Override
            public void onSuccess(ResponseSpec responseSpec) {
                // A response that is not a WarrantyActivateResponse throws ClassCastException at
                // this cast.
                onActivateResponse((WarrantyActivateResponse) responseSpec);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                onActivateResponse((WarrantyActivateResponse) baseResponse);
            }

            @Override
            protected void onError(ApiError apiError) {
                apiError.printStackTrace();
                String message = apiError.getMessage();
                ConfirmDialog dialog = ConfirmDialog.create("Ok", apiError.detail!=null?apiError.detail.describe():message);
                dialogManager.showDialog(fragment.getActivity(), dialog, getClass().getSimpleName());
            }

            @Override
            public void onComplete() {
                fragment.setProgressVisible(false);

            }

            public void onActivateResponse(WarrantyActivateResponse response) {
                super.onSuccess(response);
                // Status code 1 is passed to the fragment; any other code shows the status
                // message.
                if (response.getStatusCode() == 1) {
                    fragment.onWarrantyActivated(response);
                } else {
                    ConfirmDialog dialog = ConfirmDialog.create("Ok", response.getStatusMessage());
                    dialogManager.showDialog(fragment.getActivity(), dialog, getClass().getSimpleName());
                }
            }
        });
    }

    public void claimWarranty(int deviceId, ArrayList<String> selectedIssueList, final FragmentHelper dialogManager) {
        // Checked before the progress indicator is shown, so an empty or null list only shows this
        // dialog and sends no request.
        if (!hasSelectedIssues(selectedIssueList)) {
            ConfirmDialog dialog = ConfirmDialog.create("OK", "Please Select at-least one issue");
            dialogManager.showDialog(fragment.getActivity(), dialog, getClass().getSimpleName());
            return;
        }
        fragment.setProgressVisible(true);
        WarrantyClaimRequest claimRequest = new WarrantyClaimRequest();
        claimRequest.setDeviceId(deviceId);
        claimRequest.setSelectedIssueList(selectedIssueList);
        ClaimWarrantyApi claimWarrantyApi = new ClaimWarrantyApi();
        ActionCallback action = ((SessionBaseActivity) fragment.getActivity()).openHome();
        claimWarrantyApi.callService(claimRequest, new ActivityApiCallback(fragment.getActivity(), action) {
            @Override
            public void onSuccess(ResponseSpec responseSpec) {
                // A response that is not a WarrantyClaimResponse throws ClassCastException at this
                // cast.
                onClaimResponse((WarrantyClaimResponse) responseSpec);
            }

            @Override
            public void onSuccess(BaseResponse baseResponse) {
                onClaimResponse((WarrantyClaimResponse) baseResponse);
            }

            @Override
            public void onComplete() {
                fragment.setProgressVisible(false);
            }

            @Override
            protected void onError(ApiError apiError) {
                apiError.printStackTrace();
                String message = apiError.getMessage();
                ConfirmDialog dialog = ConfirmDialog.create("Ok", apiError.detail!=null?apiError.detail.describe():message);
                dialogManager.showDialog(fragment.getActivity(), dialog, getClass().getSimpleName());
            }

            public void onClaimResponse(WarrantyClaimResponse claimResponse) {
                super.onSuccess(claimResponse);
                // Status code 1 hands the claim result to the fragment; other codes show the
                // server's message.
                if (claimResponse.getStatusCode() == 1) {
                    fragment.onWarrantyClaimed(claimResponse);
                } else {
                    ConfirmDialog dialog = ConfirmDialog.create("Ok", claimResponse.getStatusMessage());
                    dialogManager.showDialog(fragment.getActivity(), dialog, getClass().getSimpleName());
                }
            }
        });
    }

    /**
     * Returns false for null and for an empty list, and true for a list with at least one entry,
     * such as ["screen"].
     */
    private boolean hasSelectedIssues(ArrayList<String> selectedIssueList) {
        return selectedIssueList != null && selectedIssueList.size() != 0;
    }
}
