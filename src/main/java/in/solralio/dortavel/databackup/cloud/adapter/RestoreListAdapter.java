/*
 * The restore version of the delete list. It keeps the same binding, selection handling and
 * callbacks, but inflates rows from the restore layout and makes every spinner allow only one
 * pick.
 */
package in.solralio.dortavel.databackup.cloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solralio.dortavel.R;

import in.solralio.dortavel.databackup.cloud.callback.RestoreCallback;
import in.solralio.dortavel.databackup.cloud.resource.response.BackupResponse;

import java.util.List;

public class RestoreListAdapter extends DeleteBackupAdapter {
	public RestoreListAdapter(Context context, List<BackupResponse> items, RestoreCallback callbacks) {
		super(context, items, callbacks);
	}

	@Override
	public void onBindViewHolder(DeleteViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);
		// Applied after the base bind, so every rebind, recycled rows included, ends with the
		// spinner in single-selection mode.
		holder.spinner.setSingleSelection(true);
	}

	@Override
	public DeleteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.db_cloud_restore_list_item, parent, false);
		return new DeleteViewHolder(view);
	}

}
