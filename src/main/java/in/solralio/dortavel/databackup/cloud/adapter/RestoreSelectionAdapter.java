/*
 * Flattens the restore entries of every backup into one checkable list and tags each entry with
 * its backup type, so each row can show a type label. Rows and their checkboxes share one click
 * listener. A row click flips the entry's checked flag and rebinds that row. The flag is stored on
 * the CloudRestoreResponse objects, which are shared with the given BackupResponses, so
 * getCheckedItems and any other holder of those objects see the same state.
 */
package in.solralio.dortavel.databackup.cloud.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.databackup.cloud.resource.response.BackupResponse;
import in.solralio.dortavel.databackup.cloud.resource.response.CloudRestoreResponse;

import java.util.ArrayList;
import java.util.List;

public class RestoreSelectionAdapter extends RecyclerView.Adapter<RestoreSelectionAdapter.RestoreSelectionViewHolder>
		implements View.OnClickListener {
	class RestoreSelectionViewHolder extends RecyclerView.ViewHolder {
		private final CheckBox checkBox;
		private final TextView timeView;
		private final TextView deviceView;
		private final TextView typeView;

		public RestoreSelectionViewHolder(View itemView) {
			super(itemView);
			checkBox = (CheckBox) itemView.findViewById(R.id.checkbox_back_up);
			timeView = (TextView) itemView.findViewById(R.id.back_up_time);
			deviceView = (TextView) itemView.findViewById(R.id.back_up_device);
			typeView = (TextView) itemView.findViewById(R.id.back_up_type);
		}
	}

	private Context context;
	/**
	 * Lets onClick turn a clicked row view into its adapter position.
	 */
	private RecyclerView recyclerView;
	private List<CloudRestoreResponse> items;

	public RestoreSelectionAdapter(Context context, List<BackupResponse> response, RecyclerView recyclerView) {
		this.context = context;
		this.recyclerView = recyclerView;
		items = new ArrayList<>();
		// Order follows the input. For example, if a backup with two contact entries comes before
		// one with a message entry, the contacts take positions 0 and 1 and the message takes
		// position 2.
		for (BackupResponse backupResponse : response) {
			List<CloudRestoreResponse> cloudRestoreResponses = backupResponse.getCloudRestoreResponses();
			for (CloudRestoreResponse cloudRestoreResponse : cloudRestoreResponses) {
				cloudRestoreResponse.setBackUpType(backupResponse.getBackupType());
			}
			items.addAll(cloudRestoreResponses);
		}
	}

	@Override
	public RestoreSelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.db_cloud_delete_selection_item, parent,
				false);
		view.setOnClickListener(this);
		// Registered separately because the clickable checkbox consumes its own taps, which then
		// would not reach the row's listener.
		view.findViewById(R.id.checkbox_back_up).setOnClickListener(this);
		return new RestoreSelectionViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RestoreSelectionViewHolder holder, int position) {
		CloudRestoreResponse response = items.get(position);
		holder.checkBox.setChecked(response.isChecked());
		holder.deviceView.setText(response.getDeviceName());
		holder.timeView.setText(response.getDate());
		holder.typeView.setText(getTypeLabel(response));
	}

	private String getTypeLabel(CloudRestoreResponse response) {
		// An unrecognised type gives an empty label.
		switch (BackupType.fromValue(response.getBackUpType())) {
		case MESSAGE_BACKUP:
			return context.getString(R.string.text_backup_message);
		case CONTACT_BACKUP:
			return context.getString(R.string.text_backup_contact);
		case CALLLOG_BACKUP:
			return context.getString(R.string.text_backup_call_log);
		case CALENDAR_BACKUP:
			return context.getString(R.string.text_back_up_calendar);
		default:
			return "";
		}
	}

	/**
	 * Returns the checked entries in list order; an empty result means nothing is checked.
	 */
	public List<CloudRestoreResponse> getCheckedItems() {
		List<CloudRestoreResponse> checkedItems = new ArrayList<>();
		for (CloudRestoreResponse cloudRestoreResponse : items) {
			if (cloudRestoreResponse.isChecked())
				checkedItems.add(cloudRestoreResponse);
		}
		return checkedItems;
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onClick(View v) {
		// A click on the checkbox is handled as a click on its row
		if(v.getId()==R.id.checkbox_back_up){
			((View)v.getParent()).performClick();
			return;
		}
		// notifyItemChanged rebinds the row, so the checkbox is set again from the model's flag.
		int adapterPosition = recyclerView.getChildAdapterPosition(v);
		CloudRestoreResponse cloudRestoreResponse = items.get(adapterPosition);
		cloudRestoreResponse.setChecked(!cloudRestoreResponse.isChecked());
		notifyItemChanged(adapterPosition);
	}
}
