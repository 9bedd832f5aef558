/*
 * A MultiSpinner that shows the date, device name and last restore time of the first chosen
 * backup, or an empty label when nothing is chosen. updateDisplay looks up any view that is still
 * null, including the empty label, which initViews never sets.
 */
package in.solralio.dortavel.databackup.cloud.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.databackup.cloud.resource.response.CloudRestoreResponse;

import java.util.List;

public class RestoreMultiSpinner extends MultiSpinner {
	private TextView dateView;
	private TextView deviceView;
	private TextView lastRestoreView;
	private TextView emptyView;

	public RestoreMultiSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initViews() {
		dateView = (TextView) findViewById(R.id.text1);
		deviceView = (TextView) findViewById(R.id.text2);
		lastRestoreView = (TextView) findViewById(R.id.text3);
	}

	@Override
	protected void updateDisplay(List<CloudRestoreResponse> updatedResponses) {
		if(emptyView==null)
			emptyView = (TextView) findViewById(R.id.textViewBackup);
		if(dateView==null)
			dateView = (TextView) findViewById(R.id.text1);
		if(deviceView==null)
			deviceView = (TextView) findViewById(R.id.text2);
		if(lastRestoreView==null)
			lastRestoreView= (TextView) findViewById(R.id.text3);
		// Only the first response is displayed, even when several are chosen.
		if (updatedResponses != null && updatedResponses.size() > 0) {
			emptyView.setVisibility(View.GONE);
			findViewById(R.id.restoreLayout).setVisibility(View.VISIBLE);
			CloudRestoreResponse response = updatedResponses.get(0);
			dateView.setText(response.getDate());
			deviceView.setText(response.getDeviceName());
			lastRestoreView.setText(response.getLastRestoreTime());

		} else {
			// A null or empty list hides the details layout and puts emptyText in the label
			// instead.
			findViewById(R.id.restoreLayout).setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
			emptyView.setText(emptyText);
		}
	}
}
