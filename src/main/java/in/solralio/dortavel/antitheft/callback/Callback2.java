package in.solralio.dortavel.antitheft.callback;

/**
 * Paired callback: one event on activation and one on deactivation.
 */
public interface Callback2 {

	void onActivate();

	void onDeactivate();

}
