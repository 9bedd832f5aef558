/*
 * Lists every stored backup of every type as one flat, checkable list for choosing what to delete.
 * The constructor flattens the per-type lists and stamps each entry with its type, so rows can
 * show a type label. Tapping a row or its checkbox flips the entry's checked flag and rebinds the
 * row, and getCheckedResponses collects the checked entries. The checked state lives on the entry
 * objects themselves, not in the views.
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

public class CloudDeleteSelectionAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private Context context;
    /**
     * Used to turn a clicked row view back into an adapter position.
     */
    private RecyclerView recyclerView;
    private List<CloudRestoreResponse> responses;

    /**
     * The order of backupResponses, and then of each type's entries, fixes row positions; e.g. two
     * SMS entries followed by one contact entry give positions 0, 1 and 2. Entries are stamped in
     * place, so the caller's objects carry the type afterwards.
     */
    public CloudDeleteSelectionAdapter(Context context, List<BackupResponse> backupResponses, RecyclerView recyclerView) {
        super();
        this.context = context;
        this.recyclerView = recyclerView;
        this.responses = new ArrayList<>();

        for (BackupResponse response : backupResponses) {
            List<CloudRestoreResponse> cloudRestoreResponses = response.getCloudRestoreResponses();

            for (CloudRestoreResponse cloudRestoreResponse : cloudRestoreResponses) {
                cloudRestoreResponse.setBackUpType(response.getBackupType());
            }

            this.responses.addAll(cloudRestoreResponses);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind((SelectionViewHolder) holder, position);
    }

    public SelectionViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.db_cloud_delete_selection_item, parent, false);
        // Both the row and its checkbox send clicks to onClick, which tells them apart by view id.
        view.setOnClickListener(this);

        view.findViewById(R.id.checkbox_back_up).setOnClickListener(this);

        return new SelectionViewHolder(view);
    }

    public void bind(SelectionViewHolder holder, int position) {
        CloudRestoreResponse response = responses.get(position);

        holder.checkBox.setChecked(response.isChecked());
        holder.backUpDevice.setText(response.getDeviceName());
        holder.backUpTime.setText(response.getDate());
        holder.backUpType.setText(getBackupTypeLabel(response));
    }

    /**
     * Type codes that map to NONE give an empty label.
     */
    private String getBackupTypeLabel(CloudRestoreResponse response) {
        String backUpType = "";

        switch (BackupType.fromValue(response.getBackUpType())) {
            case MESSAGE_BACKUP:
                backUpType = context.getString(R.string.text_backup_message);
                break;
            case CONTACT_BACKUP:
                backUpType = context.getString(R.string.text_backup_contact);
                break;
            case CALLLOG_BACKUP:
                backUpType = context.getString(R.string.text_backup_call_log);
                break;
            case CALENDAR_BACKUP:
                backUpType = context.getString(R.string.text_back_up_calendar);
                break;
        }

        return backUpType;
    }

    /**
     * Returns a new list of the checked entries in row order, or an empty list when none are
     * checked.
     */
    public List<CloudRestoreResponse> getCheckedResponses() {
        List<CloudRestoreResponse> responses = new ArrayList<>();

        for (CloudRestoreResponse response : this.responses) {
            if (response.isChecked()) {
                responses.add(response);
            }
        }

        return responses;
    }

    @Override
    public int getItemCount() {
        return responses.size();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.checkbox_back_up) {
            // A tap on the checkbox is handled like a tap on its row
            ((View) view.getParent()).performClick();
        } else {
            // The row's current adapter position picks the entry. notifyItemChanged rebinds the
            // row, so the checkbox is set again from the flipped flag.
            int position = recyclerView.getChildAdapterPosition(view);
            CloudRestoreResponse response = responses.get(position);
            response.setChecked(!response.isChecked());

            notifyItemChanged(position);
        }
    }

    /**
     * Caches the checkbox and the time, type and device text views of a row.
     */
    class SelectionViewHolder extends RecyclerView.ViewHolder {

        private final CheckBox checkBox;
        private final TextView backUpTime;
        private final TextView backUpType;
        private final TextView backUpDevice;

        public SelectionViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox_back_up);
            backUpTime = (TextView) itemView.findViewById(R.id.back_up_time);
            backUpDevice = (TextView) itemView.findViewById(R.id.back_up_device);
            backUpType = (TextView) itemView.findViewById(R.id.back_up_type);
        }

    }

}
