/*
 * Callback that hands back one string response once work completes.
 */
package in.solralio.dortavel.user_module.activity.fragment;

public interface OnCompleteListener {
    void onComplete(String response);
}
