/*
 * Declares callbacks for choosing a tagged value, confirming and cancelling.
 */
package in.solralio.dortavel.user_module;

public interface ProfileCallbacks {
	void onSelect(String tag, String value);
	void onConfirm();
	void onCancel();
}
