/*
 * Shows a full-screen help layout that closes on the first touch of its view; the touch is
 * consumed.
 */
package in.solralio.dortavel.calculator.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;

import com.solralio.dortavel.R;

public class SelectorCalculatorHelp extends AppCompatActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selector_help);
		findViewById(R.id.selectorHelpView).setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				finish();
				return true;
			}
		});
	}
}
