/*
 * Sends add, activate and claim warranty requests on behalf of a WarrantyFragment and reports the
 * outcome back to it. Each action shows the fragment's progress indicator, builds a request, and
 * runs it through an AuthAwareCallback built from the host activity and its session listener;
 * onComplete hides progress again. A status code of 1 hands the response to the matching fragment
 * handler, any other status shows its status message in a dialog, and API errors show the server's
 * error message when one was parsed. One static instance is shared, bound to the fragment given
 * when it was first created.
 */
package in.solralio.dortavel.warranty;

import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.common.SessionBaseActivity;
import in.solralio.dortavel.common.api.AuthAwareCallback;
import in.solralio.dortavel.common.widget.dialog.ConfirmDialog;
import in.solralio.dortavel.user_module.activity.listener.OnRefreshListener;
import in.solralio.dortavel.util.AppUtils;
import in.solralio.dortavel.warranty.api.endpoint.ActivateEndpoint;
import in.solralio.dortavel.warranty.api.endpoint.AddEndpoint;
import in.solralio.dortavel.warranty.api.endpoint.ClaimEndpoint;
import in.solralio.dortavel.warranty.api.request.WarrantyActivateRequest;
import in.solralio.dortavel.warranty.api.request.WarrantyAddRequest;
import in.solralio.dortavel.warranty.api.request.WarrantyClaimRequest;
import in.solralio.dortavel.warranty.api.response.WarrantyActivateResponse;
import in.solralio.dortavel.warranty.api.response.WarrantyAddResponse;
import in.solralio.dortavel.warranty.api.response.WarrantyClaimResponse;

import java.util.ArrayList;

public class WarrantyPresenter {

    private WarrantyFragment fragment;
    public static WarrantyPresenter instance;

    private WarrantyPresenter(WarrantyFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Once an instance exists the argument is ignored, so the presenter keeps using the first
     * fragment; a different fragment is bound only after clearInstance.
     */
    public static WarrantyPresenter getInstance (WarrantyFragment fragment){
        if (instance == null) {
            instance = new WarrantyPresenter(fragment);
        }
        return instance;
    }

    public void addWarranty(String imei) {
        // Among the three actions, only the add flow hides the keyboard first.
        AppUtils.hideKeyboard(fragment.getActivity());
        fragment.setProgressVisible(true);
        WarrantyAddRequest request = new WarrantyAddRequest();
        request.setImeiNo(imei);
        AddEndpoint apiService = new AddEndpoint();
        // The host activity must be a SessionBaseActivity, or this cast throws; its session
        // listener is handed to the callback together with the activity.
        OnRefreshListener refreshSession = ((SessionBaseActivity) fragment.getActivity()).getSessionListener();
        apiService.executeRequest(request, new AuthAwareCallback<WarrantyAddResponse>(fragment.getActivity(), refreshSession) {
            @Override
            protected void handleApiError(ApiError backendError) {
                backendError.printStackTrace();
                String message = backendError.getMessage();
                // Prefers the message from the parsed error body and falls back to the exception's
                // own message when there is none.
                if (backendError.errorResponse != null) {
                    message = backendError.errorResponse.getErrorMessage();
                }
                ConfirmDialog.show(fragment.getActivity().getSupportFragmentManager(), "Ok", message, null);
            }

            @Override
            public void onComplete() {
                fragment.setProgressVisible(false);
            }

            @Override
            public void onSuccess(WarrantyAddResponse response) {
                super.onSuccess(response);
                // Only status 1 counts as success; a response with status 0, for example, still
                // ends in a dialog showing getStatusMessage.
                if (response.getStatusCode() == 1) {
                    fragment.handleAddResponse(response);
                } else {
                    ConfirmDialog.show(fragment.getActivity().getSupportFragmentManager(), "Ok", response.getStatusMessage(), null);
                }
            }
        });
    }

    /**
     * Drops the shared instance so the next getInstance call binds to the fragment passed then.
     */
    public static void clearInstance() {
        instance = null;
    }

    /**
     * Same request, error and status handling as addWarranty, but for the activate endpoint and
     * handleActivateResponse.
     */
    public void activateWarranty(String imei) {
        fragment.setProgressVisible(true);
        WarrantyActivateRequest request = new WarrantyActivateRequest();
        request.setImeiNo(imei);
        ActivateEndpoint apiService = new ActivateEndpoint();
        OnRefreshListener refreshSession = ((SessionBaseActivity) fragment.getActivity()).getSessionListener();
        apiService.executeRequest(request, new AuthAwareCallback<WarrantyActivateResponse>(fragment.getActivity(), refreshSession) {
            @Override
            protected void handleApiError(ApiError backendError) {
                backendError.printStackTrace();
                String message = backendError.getMessage();
                if (backendError.errorResponse != null) {
                    message = backendError.errorResponse.getErrorMessage();
                }
                ConfirmDialog.show(fragment.getActivity().getSupportFragmentManager(), "Ok", message, null);
            }

            @Override
            public void onComplete() {
                fragment.setProgressVisible(false);
            }

            @Override
            public void onSuccess(WarrantyActivateResponse response) {
                super.onSuccess(response);
                if (response.getStatusCode() == 1) {
                    fragment.handleActivateResponse(response);
                } else {
                    ConfirmDialog.show(fragment.getActivity().getSupportFragmentManager(), "Ok", response.getStatusMessage(), null);
                }
            }
        });
    }

    public void claimWarranty(int deviceId, ArrayList<String> selectedIssues) {
        // Validation runs before progress is shown or any request is built, so a null or empty
        // selection never reaches the endpoint.
        if (!hasSelectedIssues(selectedIssues)) {
            // This dialog uses the fragment's own FragmentManager and an empty string as last
            // argument, while the API result dialogs use the activity's support FragmentManager
            // and null.
            ConfirmDialog.show(fragment.getFragmentManager(), "OK", "Please Select at-least one issue", "");
        } else {
            fragment.setProgressVisible(true);
            WarrantyClaimRequest request = new WarrantyClaimRequest();
            // Claims are keyed by device id rather than IMEI, together with the chosen issue list.
            request.setDeviceId(deviceId);
            request.setSelectedIssueList(selectedIssues);
            ClaimEndpoint apiService = new ClaimEndpoint();
            OnRefreshListener refreshSession = ((SessionBaseActivity) fragment.getActivity()).getSessionListener();
            apiService.executeRequest(request, new AuthAwareCallback<WarrantyClaimResponse>(fragment.getActivity(), refreshSession) {
                @Override
                public void onComplete() {
                    fragment.setProgressVisible(false);
                }

                @Override
                protected void handleApiError(ApiError backendError) {
                    backendError.printStackTrace();
                    String message = backendError.getMessage();
                    if (backendError.errorResponse != null) {
                        message = backendError.errorResponse.getErrorMessage();
                    }
                    ConfirmDialog.show(fragment.getActivity().getSupportFragmentManager(), "Ok", message, null);
                }

                @Override
                public void onSuccess(WarrantyClaimResponse response) {
                    super.onSuccess(response);
                    if (response.getStatusCode() == 1) {
                        fragment.handleClaimResponse(response);
                    } else {
                        ConfirmDialog.show(fragment.getActivity().getSupportFragmentManager(), "Ok", response.getStatusMessage(), null);
                    }
                }
            });
        }
    }

    /**
     * True only for a non-null list with at least one entry; the entries themselves are not
     * checked, so a list holding one empty string passes.
     */
    private boolean hasSelectedIssues(ArrayList<String> selectedIssues) {
        boolean hasSelectedIssues = false;
        if (selectedIssues != null) {
            int size = selectedIssues.size();
            if (size != 0) {
                hasSelectedIssues = true;
            }
        }
        return hasSelectedIssues;
    }
}
