/*
 * Declares callbacks for confirming a name and email, cancelling, or dismissing.
 */
package in.solralio.dortavel.user_module;

public interface ProfileActionListener {
    void onConfirm(String name, String email);
    void onCancel();
    void onDismiss();
}
