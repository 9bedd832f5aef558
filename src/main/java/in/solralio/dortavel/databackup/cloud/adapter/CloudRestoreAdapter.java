/*
 * Shows one row per backup type with an icon, a single-choice Spinner of that type's stored
 * backups and a download toggle. bind fills the spinner and restores the remembered pick. On a
 * type's first bind it also registers the type's first entry with the CloudRestoreCallback, then
 * draws the toggle from the callback's state. onItemSelected records the pick and forwards it only
 * while the type is registered, and onClick adds or removes the registration. Spinner and button
 * ids are set to the backup type so the handlers can find their row.
 */
package in.solralio.dortavel.databackup.cloud.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SimpleAdapter;
import android.widget.Spinner;

import com.solralio.dortavel.R;

import in.solralio.dortavel.databackup.cloud.callback.CloudRestoreCallback;
import in.solralio.dortavel.databackup.cloud.resource.response.BackupResponse;
import in.solralio.dortavel.databackup.cloud.resource.response.CloudRestoreResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CloudRestoreAdapter extends RecyclerView.Adapter implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    private Context context;
    private List<BackupResponse> backupResponses;
    private CloudRestoreCallback listener;
    /**
     * Picked entry per backup type. It outlives row recycling and also marks which types have
     * already been bound once.
     */
    private HashMap<Integer, CloudRestoreResponse> selectedResponses =  new HashMap<>();

    public CloudRestoreAdapter(Context context, List<BackupResponse> backupResponses, CloudRestoreCallback listener) {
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
        bind((RestoreViewHolder) holder, position);
    }

    public RestoreViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.db_cloud_restore_item, parent, false);
        return new RestoreViewHolder(view);
    }

    public void bind(RestoreViewHolder holder, int position) {
        BackupResponse backupResponse = backupResponses.get(position);

        holder.icon.setImageResource(getIconResource(backupResponse));

        // Each entry becomes a map whose keys text1, text2 and text3 feed the same-named views of
        // the spinner item layout with date, device name and last restore time.
        List<HashMap<String, Object>> data = new ArrayList<>();

        for (CloudRestoreResponse cloudRestoreResponse : backupResponse.getCloudRestoreResponses()) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("text1", cloudRestoreResponse.getDate());
            map.put("text2", cloudRestoreResponse.getDeviceName());
            map.put("text3", cloudRestoreResponse.getLastRestoreTime());
            data.add(map);
        }

        // A new SimpleAdapter is built on every bind, so the spinner always shows the current
        // entry list.
        SimpleAdapter adapter = new SimpleAdapter(context, data, R.layout.db_spinner_item, new String[]{"text1", "text2", "text3"}
                , new int[]{R.id.text1, R.id.text2, R.id.text3});
        holder.spinner.setAdapter(adapter);
        holder.spinner.setOnItemSelectedListener(this);
        // The first bind of a type preselects the first entry, and below registers it for restore.
        // Each type therefore starts enabled; later binds restore the last pick and toggle state.
        CloudRestoreResponse selected = selectedResponses.get(backupResponse.getBackupType());
        // indexOf gives -1 when nothing was picked yet, so Math.max falls back to entry 0; a
        // stored pick at index 2 reselects index 2.
        holder.spinner.setSelection(Math.max(0, backupResponse.getCloudRestoreResponses().indexOf(selected)));

        if (listener != null && selected == null) {
            // Each backup type needs at least one restore entry, since get(0) throws on an empty
            // list. Only the first bind of a type registers its first entry.
            selectedResponses.put(backupResponse.getBackupType(), backupResponse.getCloudRestoreResponses().get(0));
            listener.setRestoreResponse(backupResponse.getBackupType(), backupResponse.getCloudRestoreResponses().get(0));
        }

        holder.spinner.setId(backupResponse.getBackupType());
        // With no callback the button always shows as completed; otherwise it shows whether the
        // type currently holds a restore response.
        holder.downloadButton.setImageResource(listener == null || listener.hasRestoreResponse(backupResponse.getBackupType())
                ? R.mipmap.downloadcomepleted : R.mipmap.download);
        holder.downloadButton.setId(backupResponse.getBackupType());
        holder.downloadButton.setOnClickListener(this);
    }

    /**
     * Returns 0 for codes that map to NONE.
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
        // The spinner id holds the backup type set in bind()
        BackupResponse backupResponse = findBackupResponse(parent.getId());

        // The pick is always remembered but reaches the callback only while the type is
        // registered. Changing a disabled type's spinner therefore keeps the type disabled, and
        // the pick is used once the button is tapped.
        if (backupResponse != null) {
            selectedResponses.put(parent.getId(), backupResponse.getCloudRestoreResponses().get(position));

            if (listener != null && listener.hasRestoreResponse(backupResponse.getBackupType())) {
                listener.addRestoreResponse(parent.getId(), backupResponse.getCloudRestoreResponses().get(position));
            }

        }
    }

    /**
     * Linear search by type code; returns null when no row has that code.
     */
    private BackupResponse findBackupResponse(int backupType) {
        for(BackupResponse backupResponse : backupResponses) {
            if(backupResponse.getBackupType() == backupType) {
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
     * Reads the type from the button id. A registered type is removed and gets the download icon;
     * otherwise the remembered pick, first stored by bind, is registered and the completed icon is
     * shown.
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
     * Looks up the spinner, download button and icon once per inflated row.
     */
    class RestoreViewHolder extends RecyclerView.ViewHolder {

        private final Spinner spinner;
        private final ImageView downloadButton;
        private final ImageView icon;

        public RestoreViewHolder(View itemView) {
            super(itemView);
            spinner = (Spinner) itemView.findViewById(R.id.spinner);
            downloadButton = (ImageView) itemView.findViewById(R.id.bacKupDownload);
            icon = (ImageView) itemView.findViewById(R.id.icon);
        }

    }
}
