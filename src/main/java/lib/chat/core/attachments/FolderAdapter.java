package lib.chat.core.attachments;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

/** The grid of image folders of the attachment picker: one cell with the folder's name per folder. */
public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.Holder> {
    private final Context context;
    private final HashMap<String, FolderItem> folders;
    private final ArrayList<String> names;

    public FolderAdapter(Context context, HashMap<String, FolderItem> folders, ArrayList<String> names) {
        this.context = context;
        this.folders = folders;
        this.names = names;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(new TextView(context));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.name.setText(folders.get(names.get(position)).name);
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(TextView name) {
            super(name);
            this.name = name;
        }
    }
}
