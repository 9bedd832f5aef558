/*
 * A MultiSpinner whose display is a single label that counts the chosen backups, falling back to
 * the inherited emptyText.
 */
package in.solralio.dortavel.databackup.cloud.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.databackup.cloud.resource.response.CloudRestoreResponse;

import java.util.List;

public class DeleteMultiSpinner extends MultiSpinner {
	private TextView textView;
	public DeleteMultiSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void initViews() {
		textView = (TextView) findViewById(R.id.textViewBackup);
	}

	@Override
	protected void updateDisplay(List<CloudRestoreResponse> updatedResponses) {
		if (updatedResponses != null) {
			String text = (updatedResponses.isEmpty()) ? emptyText : updatedResponses.size() + " Backup Selected";
			// Children may not be inflated yet when initViews runs from the constructor
			if(textView==null)
				textView = (TextView) findViewById(R.id.textViewBackup);
			textView.setText(text);
		}
	}
}
