/*
 * Callbacks telling a listener that a feature became enabled or disabled.
 */
package in.solralio.dortavel.antitheft.listener;

public interface StateListener {
	public void onEnabled();
	public void onDisabled();
}
