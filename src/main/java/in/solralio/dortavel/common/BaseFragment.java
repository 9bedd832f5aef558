/*
 * Base for the app's Dagger-injected support fragments. onCreateView is final and forwards to the
 * abstract createView, and onAttach keeps the host activity as a FragmentEventListener. Once the
 * activity is created, the fragment checks connectivity when shouldLoadData allows it. A missing
 * connection, or a NETWORK or SOCKET_TIMEOUT error passed to handleError, shows a ConfirmDialog
 * through dialogManager whose confirm button calls listener.onRetry. dialogManager and preferences
 * are assigned from outside by FragmentDependencies, so dialogManager must be set before either
 * dialog can appear.
 */
package in.solralio.dortavel.common;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import in.solralio.api.client.error.ApiError;
import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.common.listener.FragmentEventListener;
import in.solralio.dortavel.common.widget.dialog.ConfirmDialog;
import in.solralio.dortavel.common.widget.dialog.ConfirmDialogCallback;
import in.solralio.dortavel.util.FragmentHelper;
import in.solralio.dortavel.util.NetworkUtils;
import in.solralio.dortavel.util.Preferences;
import in.solralio.dortavel.util.UiUtils;

/**
 * This class contain base method that all fragment must implement
 */

public abstract class BaseFragment extends dagger.android.support.DaggerFragment {

    /**
     * Host activity cast in onAttach; it stays null when the activity does not implement
     * FragmentEventListener, and then confirming a retry dialog does nothing.
     */
    protected FragmentEventListener listener;
    protected FragmentHelper dialogManager;

    protected Preferences preferences;

    @CallSuper
    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Subclasses build their view here; the final onCreateView only forwards to this method.
     */
    public abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    @CallSuper
    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fragments that load no data override shouldLoadData to return false, which skips the
        // connectivity dialog.
        if (shouldLoadData()) {
            checkInternetConnection();
        }
    }

    /**
     * Does nothing when the activity is null or has no focused view, because the window token is
     * taken from the focused view.
     */
    protected void hideKeyboard(Activity activity) {
        if (activity != null && activity.getCurrentFocus() != null) {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Hook run at the end of onAttach, after listener has been assigned or left null.
     */
    protected void onActivityAttached(Activity activity) { }

    protected void onFirstLoad() { }

    /**
     * The default returns false, so the fragment reports the back press as not handled.
     */
    public boolean onBackPressed2() { return false; }

    protected boolean shouldLoadData() { return true; }

    public void handleError(@NonNull ApiError error) {

        // Only NETWORK and SOCKET_TIMEOUT errors produce a dialog here; every other error type is
        // ignored.
        switch (error.type) {
            case NETWORK:
            case SOCKET_TIMEOUT: {
                if (isAdded()) {
                    showNetworkErrorDialog();
                }
            } break;
            default:
                break;
        }
    }

    private void showNetworkErrorDialog() {

        if (!isAdded()) return;

        // The fragment's simple class name is used as the dialog tag below.
        final ConfirmDialog dialog = ConfirmDialog.newInstance("Network error or maybe network too slow. Please try again", true);
        dialog.setCallback(new ConfirmDialogCallback() {
            @Override
            public void onConfirm() {
                // Confirming asks the host activity to retry, then closes the dialog.
                if (listener != null) {
                    listener.onRetry();
                    dialog.dismiss();
                }
            }
        });
        dialogManager.showDialog(getActivity(), dialog, getClass().getSimpleName());
    }


    private void checkInternetConnection() {

        // Skips the check when the fragment is not added, because the dialog needs getActivity().
        if (!isAdded()) return;

        // The dialog appears only when there is no connection; when connected, nothing happens.
        if (!NetworkUtils.isConnected(DortavelApp.appContext)) {
            final ConfirmDialog dialog = ConfirmDialog.newInstance("You are not connected to internet. Please try again", true);
            dialog.setCallback(new ConfirmDialogCallback() {
                @Override
                public void onConfirm() {
                    if (listener != null) {
                        listener.onRetry();
                        dialog.dismiss();
                    }
                }
            });
            dialogManager.showDialog(getActivity(), dialog, getClass().getSimpleName());
        }
    }

    @Override
    public final void onAttach( Activity activity) {
        super.onAttach(activity);
        // A ClassCastException is logged instead of thrown, so a host that lacks the interface
        // still attaches and onActivityAttached still runs.
        try {
            listener = (FragmentEventListener) activity;
        } catch (ClassCastException e) {
            UiUtils.logVerbose("Activity doesn't instance of FragmentEventListener. You must implement FragmentEventListener");
        }
        onActivityAttached(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * True when there is no host activity or it is finishing.
     */
    public boolean isActivityGone() {
        return getActivity() == null ||
               getActivity().isFinishing();
    }

    /**
     * Pops one entry from the child back stack and returns true; returns false when that stack is
     * empty, leaving the back press to the caller.
     */
    public boolean popChildFragment() {
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
            return true;
        }
        return false;
    }
}
