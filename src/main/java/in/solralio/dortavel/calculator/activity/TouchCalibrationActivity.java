/*
 * Runs a touch calibration screen with a ten-second countdown shown in a text view. The
 * CalibrationView reports back through listener calls that start or reset the timer, hide the
 * subtitle or finish with a full result. When the countdown runs out, a dialog offers Retry, which
 * resets the calibration and restarts the timer, or Cancel. Cancel returns the partial completion
 * percent. Both ways of finishing return RESULT_OK with the value under the "result" extra.
 */
package in.solralio.dortavel.calculator.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.calculator.ui.CalibrationView;
import in.solralio.dortavel.common.widget.dialog.ConfirmDialog;
import in.solralio.dortavel.util.CountdownTimer;

public class  TouchCalibrationActivity extends AppCompatActivity implements CalibrationView.OnCalibrationDoneListener, CalibrationView.CalibrationStateListener, CountdownTimer.OnCountdownListener {
	private final CountdownTimer touchTimer = new CountdownTimer(this);
	private TextView subTitleView;
	/**
	 * While the idle dialog is open, onResume and onPause leave the timer alone and onFinished
	 * opens no second dialog.
	 */
	private boolean isDialogShown;
	private CalibrationView calibrationView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_touch_calibration);
		final TextView timerView = (TextView) findViewById(R.id.touchTimer);
		touchTimer.setTotalSeconds(10);
		touchTimer.setTextView(timerView);
		touchTimer.setListener(this);
		calibrationView = (CalibrationView) findViewById(R.id.touchCalibrationView);

		if (calibrationView != null) {
			calibrationView.setOnCalibrationDoneListener(this);
			subTitleView = (TextView) findViewById(R.id.test_touch_sub_title);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(!isDialogShown) {
			touchTimer.resume();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(!isDialogShown) {
			touchTimer.pause();
		}
	}

	@Override
	public void setTimerRunning(boolean isRunning) {
		// True starts the countdown; false resets it.
		if (isRunning) {
			touchTimer.start();
		} else {
			touchTimer.reset();
		}
	}

	@Override
	public void onFinished() {
		if (!isDialogShown) {
			isDialogShown = true;
			touchTimer.reset();
			final ConfirmDialog dialog = ConfirmDialog.newInstance(getResources().getString(R.string.touch_screen_idle_msg), "Retry", "Cancel", false);
			dialog.setListener(new ConfirmDialog.ConfirmDialogListener() {
				@Override
				public boolean onPositiveClick() {
					resetCalibration();
					touchTimer.start();
					isDialogShown = false;
					return true;
				}

				@Override
				public void onNegativeClick() {
					dialog.dismissAllowingStateLoss();

					final Intent data = new Intent();
					// Cancel returns the view's completion percent, or 0 when there is no
					// calibration view.
					data.putExtra("result", getCompletionResult());
					setResult(Activity.RESULT_OK, data);
					finish();
					isDialogShown = false;
				}
			});

			dialog.show(getSupportFragmentManager(), dialog.getClass().getSimpleName());
		}
	}

	public int getCompletionResult() {
		return calibrationView != null ? calibrationView.getCompletionPercent() : 0;
	}

	public void resetCalibration() {
		if (calibrationView != null) {
			calibrationView.reset();
		}
	}

	@Override
	public void hideSubTitle() {
		if (subTitleView != null) {
			subTitleView.setVisibility(View.GONE);
		}
	}

	@Override
	public void finishWithFullResult() {
		final Intent data = new Intent();
		// Full completion reports 100 without asking the view.
		data.putExtra("result", 100);
		setResult(Activity.RESULT_OK, data);
		finish();
	}
}
