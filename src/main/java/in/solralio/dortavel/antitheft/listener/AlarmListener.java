package in.solralio.dortavel.antitheft.listener;

/**
 * Told by AlarmThread when the alarm starts sounding (onDeactivate: the phone's keys are held back)
 * and when it has ended (onActivate: the phone is given back).
 */
public interface AlarmListener {
	public void onActivate();
	public void onDeactivate();
}
