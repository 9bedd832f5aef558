/*
 * Final screen of a transfer, listing results per category. setFileStats must be called with the
 * map before the view is created. onViewCreated then copies each map key into its SessionInfo as
 * the label and shows the entries through a TransferStatsAdapter. Both the done button and back
 * finish the hosting activity.
 */
package in.solralio.dortavel.databackup.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.common.BaseFragment;
import in.solralio.dortavel.databackup.wifi.adapter.TransferStatsAdapter;
import in.solralio.dortavel.databackup.wifi.d.c.b.SessionInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class TransferCompleteFragment extends BaseFragment {

    private HashMap<String, SessionInfo> fileStats;

    /**
     * Stores the caller's map reference; a null or empty map leaves the list with no adapter.
     */
    public void setFileStats(HashMap<String, SessionInfo> fileStats) {
        this.fileStats = fileStats;
    }

    @Override
    protected boolean shouldLoadData() {
        return false;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.db_fragment_data_transfer_complete, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.data_transfer_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAdded()) {
                    getActivity().finish();
                }
            }
        });
        // Entries appear in the map's key iteration order, which HashMap does not fix.
        if (fileStats != null && !fileStats.isEmpty()) {
            ListView listView = view.findViewById(R.id.listview_file_stats);
            TransferStatsAdapter adapter = new TransferStatsAdapter();
            Set<String> keys = fileStats.keySet();
            ArrayList<SessionInfo> infos = new ArrayList<>(fileStats.size());
            for (String key : keys) {
                SessionInfo sessionInfo = fileStats.get(key);
                // Mutates the shared SessionInfo so the adapter can show the map key as its label.
                sessionInfo.setLabel(key);
                infos.add(sessionInfo);
            }
            adapter.setItems(infos);
            listView.setAdapter(adapter);
        }
    }

    @Override
    public boolean onBackPressed2() {
        if (isAdded()) {
            getActivity().finish();
        }
        // Always consumes back, even when detached and nothing is finished.
        return true;
    }
}
