package in.solralio.dortavel.antitheft.listener;

/**
 * Callbacks for an action's start, stop and failure; no data is passed.
 */
public interface ActionListener {

	public void onStart();
	public void onStop();
	public void onFailure();
}
