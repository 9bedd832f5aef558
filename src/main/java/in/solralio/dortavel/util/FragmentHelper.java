/*
 * Wraps support-library fragment transactions for removing, detaching, finding and replacing
 * fragments and for showing dialogs. Every commit uses commitAllowingStateLoss, so a transaction
 * made after the activity saved its state still runs but may be lost when the activity is
 * restored.
 */
package in.solralio.dortavel.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class FragmentHelper {

    public void removeFragment(Fragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        // A fragment with no activity has no manager to act on, so the call does nothing.
        if (activity == null) return;
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm != null) {
            FragmentTransaction trans = fm.beginTransaction();
            trans.remove(fragment);
            trans.detach(fragment);
            trans.commitAllowingStateLoss();
        }
    }

    /**
     * Detaches the fragment from its activity; it stays in the fragment manager, so attaching it
     * again builds its view anew.
     */
    public void detachFragment(Fragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) return;
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitAllowingStateLoss();
    }

    public Fragment findFragment(FragmentActivity fragmentActivity, int container) {
        FragmentManager fm = fragmentActivity.getSupportFragmentManager();
        if (fm == null) return null;
        // Gives the fragment now in the container, or null if it holds none.
        return fm.findFragmentById(container);
    }

    public void replaceFragment(FragmentActivity fragmentActivity, Fragment fragment, int container, boolean addToBackStack) {
        FragmentManager fm = fragmentActivity.getSupportFragmentManager();
        if (fm == null || fragment == null) return;
        FragmentTransaction trans = fm.beginTransaction();
        // The tag and back-stack name both come from the simple class name, so a LoginFragment is
        // later found by the tag "LoginFragment".
        trans.replace(container, fragment, fragment.getClass().getSimpleName());
        if (addToBackStack) {
            // Without this entry, pressing back does not bring back the fragment that was
            // replaced.
            trans.addToBackStack(fragment.getClass().getSimpleName());
        }
        trans.commitAllowingStateLoss();
    }

    public void showDialog(FragmentActivity fragmentActivity, android.support.v4.app.DialogFragment dialogFragment, String msg) {
        FragmentManager fm = fragmentActivity.getSupportFragmentManager();
        if (dialogFragment != null && fm != null) {
            // The tag is the key: if a dialog with this tag is already added, the new one is not
            // shown.
            Fragment prev = fm.findFragmentByTag(msg);
            if (prev != null) {
                return;
            }
            FragmentTransaction trans = fm.beginTransaction();
            trans.add(dialogFragment, msg);
            trans.commitAllowingStateLoss();
        }
    }

    /**
     * Shows the message in a dialog with one OK button; the default style is the only one.
     */
    public void showError(FragmentActivity fragmentActivity, String message, d.a.a.p.s0.ButtonStyle style) {
        // Every error dialog shares the tag error_dialog, so while one is showing, showDialog
        // drops further errors.
        showDialog(fragmentActivity, in.solralio.dortavel.common.widget.dialog.ConfirmDialog.newInstance(message, "OK", null, true), "error_dialog");
    }
}
