/*
 * Lists one row per backup type, each with a title, an icon and a MultiSpinner of that type's
 * cloud backups, and reports the user's choices to a RestoreCallback. Each spinner's view id is
 * set to its backup type. The selection handlers use that id to find the BackupResponse and as the
 * key into selectedItems. Single picks arrive in onItemSelected and multi picks in
 * spinnerListener, and both check isRestoreCancelled for the type. clearSelections resets the
 * model and rebinds every row.
 */
package in.solralio.dortavel.databackup.cloud.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.databackup.cloud.callback.RestoreCallback;
import in.solralio.dortavel.databackup.cloud.resource.response.BackupResponse;
import in.solralio.dortavel.databackup.cloud.resource.response.CloudRestoreResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DeleteBackupAdapter extends RecyclerView.Adapter<DeleteBackupAdapter.DeleteViewHolder>
		implements View.OnClickListener, AdapterView.OnItemSelectedListener {
	private List<BackupResponse> backups = new ArrayList<>();
	private Context context;
	private RestoreCallback callbacks;
	/**
	 * Latest single pick per backup type, keyed by the type value that doubles as the spinner id.
	 */
	private SparseArray<CloudRestoreResponse> selectedItems = new SparseArray<>();

	public DeleteBackupAdapter(Context context, List<BackupResponse> items, RestoreCallback callbacks) {
		this.context = context;
		// The rows come from a copy of the list, so adding to or removing from the caller's list
		// does not change the adapter; the BackupResponse objects themselves are shared.
		backups.clear();
		backups.addAll(items);
		this.callbacks = callbacks;
	}

	@Override
	public DeleteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.db_cloud_delete_list_item, parent, false);
		return new DeleteViewHolder(view);
	}

	@Override
	public void onBindViewHolder(DeleteViewHolder holder, int position) {
		BackupResponse backup = backups.get(position);
		setTitleAndIcon(backup, holder.iconView, holder.titleView);
		// The spinner always starts with nothing checked. Rebinding a row, for example after
		// clearSelections, resets its choices and its label.
		holder.spinner.setItems(backup.getCloudRestoreResponses(), backup.getBackupType(), false,spinnerListener);
		holder.spinner.setText("Select Back Up");
		// The spinner's id carries the backup type for the selection callbacks
		holder.spinner.setId(backup.getBackupType());
	}

	private void setTitleAndIcon(BackupResponse response, ImageView iconView, TextView titleView) {
		// A type outside the four cases leaves the title and the icon untouched.
		switch (BackupType.fromValue(response.getBackupType())) {
		case MESSAGE_BACKUP:
			titleView.setText(String.format(Locale.US,"Select %s Backup", context.getString(R.string.text_backup_message)));
			iconView.setImageResource(R.drawable.messages);
			break;
		case CONTACT_BACKUP:
			titleView.setText(String.format(Locale.US,"Select %s Backup", context.getString(R.string.text_contacts)));
			iconView.setImageResource(R.drawable.contacts);
			break;
		case CALLLOG_BACKUP:
			titleView.setText(String.format(Locale.US,"Select %s Backup", context.getString(R.string.text_call_logs)));
			iconView.setImageResource(R.drawable.call_logs);
			break;
		case CALENDAR_BACKUP:
			titleView.setText(String.format(Locale.US,"Select %s Backup", context.getString(R.string.text_calender)));
			iconView.setImageResource(R.drawable.calender);
			break;
		default:
			break;
		}
	}

	@Override
	public int getItemCount() {
		return backups.size();
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The parent's id is the backup type set in onBindViewHolder, so a spinner whose type is
		// not in the list is ignored.
		BackupResponse backup = findBackup(parent.getId());
		if (backup != null) {
			// The position indexes the type's restore list. For example, picking the second entry
			// in the contacts spinner stores that response under the contacts type and replaces
			// any earlier pick.
			selectedItems.put(parent.getId(), backup.getCloudRestoreResponses().get(position));
			if (callbacks != null && callbacks.isRestoreCancelled(backup.getBackupType()))
				callbacks.onRestoreUpdated(parent.getId(),backup.getCloudRestoreResponses().get(position));
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	private BackupResponse findBackup(int id) {
		for (BackupResponse backup : backups) {
			if (backup.getBackupType() == id)
				return backup;
		}
		return null;
	}

	/**
	 * Empties the stored picks and unchecks every restore response, then rebinds all rows so each
	 * spinner is rebuilt from the unchecked data.
	 */
	public void clearSelections() {
		selectedItems.clear();
		if (backups == null)
			return;
		for (BackupResponse backupResponse : backups) {
			List<CloudRestoreResponse> cloudRestoreResponses = backupResponse.getCloudRestoreResponses();
			for (CloudRestoreResponse response : cloudRestoreResponses)
				response.setChecked(false);
		}
		notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		// The clicked view's id is read as a backup type, and the view must be an ImageView. A
		// cancelled type reports an error and shows the download icon. Otherwise the stored pick
		// for that type, which is null if there is none, is reported as a success and the
		// completed icon is shown.
		if (callbacks != null) {
			if (callbacks.isRestoreCancelled(v.getId())) {
				callbacks.onRestoreError(v.getId());
				((ImageView)v).setImageResource(R.mipmap.download);
			}else{
				callbacks.onRestoreSuccess(v.getId(),selectedItems.get(v.getId()));
				((ImageView)v).setImageResource(R.mipmap.downloadcomepleted);
			}
		}
	}

	class DeleteViewHolder extends RecyclerView.ViewHolder {
		private final ImageView iconView;
		private final TextView titleView;
		protected final MultiSpinner spinner;

		public DeleteViewHolder(View itemView) {
			super(itemView);
			spinner = (MultiSpinner) itemView.findViewById(R.id.spinner);
			iconView = (ImageView) itemView.findViewById(R.id.icon);
			titleView = (TextView) itemView.findViewById(R.id.textViewBackup);
		}
	}

	/**
	 * Receives every response chosen in a spinner; when the type's restore is cancelled, an error
	 * is reported first, and the list is loaded in either case.
	 */
	private MultiSpinner.OnItemsSelectedListener spinnerListener = new MultiSpinner.OnItemsSelectedListener() {
		@Override
		public void onItemsSelected(int backUpType, List<CloudRestoreResponse> responses) {
			if (callbacks == null)
				return;
			if (callbacks.isRestoreCancelled(backUpType))
				callbacks.onRestoreError(backUpType);
			callbacks.onRestoreListLoaded(backUpType, responses);
		}
	};
}
