package lib.chat.core.selection;

import android.support.v7.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.solnebex.kapchatsdk.activity.KapchatScreenActivity;

/** The chat screen's selection bar: closing it clears the selection. */
public class ActionModeCallback implements ActionMode.Callback {
    private final KapchatScreenActivity activity;

    public ActionModeCallback(KapchatScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        for (int i = 0; i < activity.messages.size(); i++) {
            activity.messages.get(i).selected = false;
        }
        activity.selectedIds.clear();
        activity.inSelectionMode = false;
        activity.actionMode = null;
        activity.adapter.notifyDataSetChanged();
    }
}
