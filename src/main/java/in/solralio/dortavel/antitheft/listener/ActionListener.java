package in.solralio.dortavel.antitheft.listener;

/**
 * Callbacks for an action's start, stop and failure; no data is passed. A screen running a long
 * action (deactivation) is also asked to show and hide its progress and told when the action has
 * completed.
 */
public interface ActionListener {

	public void onStart();
	public void onStop();
	public void onFailure();

	public void showProgress();
	public void hideProgress();
	public void onActionCompleted();
}
