/*
 * Shows one row per backup type, each with a type icon and a MultiSpinner whose dialog lets the
 * user check several stored backups of that type. Confirming the dialog hands the checked list to
 * the CloudRestoreCallback, replacing whatever it held for that type. Each spinner's view id is
 * set to the backup type, so the selection and click handlers find their row's data by reading the
 * id. selectedResponses keeps one picked entry per type, and onClick uses it to register a single
 * entry with the callback.
 */
package in.solralio.dortavel.databackup.cloud.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.databackup.cloud.callback.CloudRestoreCallback;
import in.solralio.dortavel.databackup.cloud.resource.response.BackupResponse;
import in.solralio.dortavel.databackup.cloud.resource.response.CloudRestoreResponse;

import java.util.HashMap;
import java.util.List;

public class CloudDeleteAdapter extends RecyclerView.Adapter implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    private Context context;
    private List<BackupResponse> backupResponses;
    private CloudRestoreCallback listener;
    /**
     * Last picked entry per backup type, filled by onItemSelected and read by onClick.
     */
    private HashMap<Integer, CloudRestoreResponse> selectedResponses = new HashMap<>();

    /**
     * Called when a row's dialog is confirmed, with the checked entries, possibly none. Anything
     * the callback holds for the type is removed before the new list is set.
     */
    private MultiSpinner.OnItemsSelectedListener spinnerListener = new MultiSpinner.OnItemsSelectedListener() {

        @Override
        public void onItemsSelected(int backupType, List<CloudRestoreResponse> responses) {
            if (listener != null) {
                if (listener.hasRestoreResponse(backupType)) {
                    listener.removeRestoreResponse(backupType);
                }

                listener.setRestoreResponses(backupType, responses);
            }
        }
    };

    public CloudDeleteAdapter(Context context, List<BackupResponse> backupResponses, CloudRestoreCallback listener) {
        super();
        this.context = context;
        this.backupResponses = backupResponses;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bind((DeleteViewHolder) holder, position);
    }

    public DeleteViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.db_cloud_delete_list_item, parent, false);
        return new DeleteViewHolder(view);
    }

    public void bind(DeleteViewHolder holder, int position) {
        BackupResponse backupResponse = backupResponses.get(position);

        holder.icon.setImageResource(getIconResource(backupResponse));
        // setItems with false unchecks every entry of the type on each bind, so a row scrolled
        // back into view loses checks made earlier. The spinner id then carries the backup type
        // for lookups.
        holder.spinner.setItems(backupResponse.getCloudRestoreResponses(), backupResponse.getBackupType(), false, spinnerListener);
        holder.spinner.setId(backupResponse.getBackupType());
    }

    /**
     * Returns 0 when the code maps to NONE, e.g. an unknown type 9, because no case matches.
     */
    private int getIconResource(BackupResponse response) {
        int resId = 0;

        switch (BackupType.fromValue(response.getBackupType())) {
            case MESSAGE_BACKUP:
                resId = R.mipmap.iocn_message;
                break;
            case CONTACT_BACKUP:
                resId = R.mipmap.icons_contacts;
                break;
            case CALLLOG_BACKUP:
                resId = R.mipmap.icon_call_log;
                break;
            case CALENDAR_BACKUP:
                resId = R.mipmap.icon_calender;
                break;
        }

        return resId;
    }

    @Override
    public int getItemCount() {
        return backupResponses.size();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The view id holds the backup type set in bind()
        BackupResponse backupResponse = findBackupResponse(parent.getId());

        // The chosen entry is always remembered, but it is forwarded to the callback only when the
        // type already holds a response.
        if (backupResponse != null) {
            selectedResponses.put(parent.getId(), backupResponse.getCloudRestoreResponses().get(position));

            if (listener != null && listener.hasRestoreResponse(backupResponse.getBackupType())) {
                listener.addRestoreResponse(parent.getId(), backupResponse.getCloudRestoreResponses().get(position));
            }

        }
    }

    /**
     * Returns the first response whose type equals the code, or null; if two responses share a
     * type, the later one is never found.
     */
    private BackupResponse findBackupResponse(int backupType) {
        for (BackupResponse backupResponse : backupResponses) {
            if (backupResponse.getBackupType() == backupType) {
                return backupResponse;
            }
        }

        return null;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // do nothing keep last selection
    }

    /**
     * Toggles registration for the type stored in the clicked view's id. A registered type is
     * removed; otherwise the remembered pick is set, which is null if nothing was selected for
     * that type yet.
     */
    @Override
    public void onClick(View view) {
        if (listener != null) {
            if (listener.hasRestoreResponse(view.getId())) {
                listener.removeRestoreResponse(view.getId());
                ((ImageView) view).setImageResource(R.mipmap.download);
            } else {
                listener.setRestoreResponse(view.getId(), selectedResponses.get(view.getId()));
                ((ImageView) view).setImageResource(R.mipmap.downloadcomepleted);
            }
        }
    }

    /**
     * Holds the icon and MultiSpinner looked up once per inflated row.
     */
    class DeleteViewHolder extends RecyclerView.ViewHolder {

        private final MultiSpinner spinner;
        private final ImageView icon;

        public DeleteViewHolder(View itemView) {
            super(itemView);
            spinner = (MultiSpinner) itemView.findViewById(R.id.spinner);
            icon = (ImageView) itemView.findViewById(R.id.icon);
        }

    }

}
