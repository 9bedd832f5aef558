package in.solralio.dortavel.antitheft.callback;

/**
 * Three callbacks; nothing in this interface fixes the order they are called in.
 */
public interface StateListener {

	void onStart();

	void onStop();

	void onFailure();
}
