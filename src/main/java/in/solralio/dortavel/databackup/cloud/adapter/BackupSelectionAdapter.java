/*
 * Shows backup items as tappable rows, and keeps each row's selected state on its BackupItem. The
 * adapter inflates a row per item and binds it to a holder. The holder renders the item and, on
 * click, flips the item's selected flag and re-renders only that row. Because the flag lives on
 * the item and not on the view, recycled rows show the right state when rebound, and
 * getSelectedNames reads the choices straight from the list.
 */
package in.solralio.dortavel.databackup.cloud.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.databackup.cloud.activity.BackupItem;

import java.util.ArrayList;

public class BackupSelectionAdapter extends RecyclerView.Adapter<BackupSelectionAdapter.BackupSelectionViewHolder> {
	private ArrayList<BackupItem> items;
	private Context context;
	public BackupSelectionAdapter(Context context,ArrayList<BackupItem> items) {
		this.items = items;
		this.context=context;
	}

	@Override
	public BackupSelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.db_cloud_backup_selection_item, parent, false);
		return new BackupSelectionViewHolder(view);
	}

	@Override
	public void onBindViewHolder(BackupSelectionViewHolder holder, int position) {
		holder.bind(items.get(position));
	}

	public ArrayList<BackupItem> getItems() {
		return items;
	}

	/**
	 * Replaces the backing list and redraws every row; only the new list's own selected flags
	 * show.
	 */
	public void setItems(ArrayList<BackupItem> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	/**
	 * Walks the list in order and collects the name of each item whose selected flag is set; an
	 * empty list or no selection gives an empty result.
	 */
	public ArrayList<String> getSelectedNames(){
		ArrayList<String> names = new ArrayList<>();
		for (BackupItem backupItem:items){
			if (backupItem.selected)
				names.add(backupItem.getName());
		}
		return names;
	}

	/**
	 * Non-static, so render can reach the adapter's context for drawables and colors.
	 */
	public class BackupSelectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		private final RelativeLayout container;
		private final TextView typeText;
		private final ImageView iconView;
		private final TextView dateText;
		private BackupItem item;

		public BackupSelectionViewHolder(View itemView) {
			super(itemView);
			itemView.setOnClickListener(this);
			container=(RelativeLayout)itemView.findViewById(R.id.mainLayout);
			typeText=(TextView)itemView.findViewById(R.id.tv_backup_type);
			dateText=(TextView)itemView.findViewById(R.id.lastUpdatedDate);
			iconView=(ImageView)itemView.findViewById(R.id.item_icon);
		}

		public void bind(BackupItem response){
			this.item=response;
			render(response);
		}

		/**
		 * getSize fills the type text, getCount is used as the icon's drawable resource id and
		 * getPath fills the date text; the background and the type text color then follow the
		 * selected flag.
		 */
		private void render(BackupItem response) {
			typeText.setText(response.getSize());
			iconView.setImageResource(response.getCount());
			dateText.setText(response.getPath());
			if (response.selected){
				container.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.rounded_background_selected));
				typeText.setTextColor(context.getResources().getColor(R.color.white));
			}else{
				typeText.setTextColor(context.getResources().getColor(R.color.text_color_opacity_40));
				container.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.rounded_background_unselected));
			}
		}

		@Override
		public void onClick(View view) {
			if(item==null)
				return;
			item.selected=!item.selected;
			render(item);
		}
	}
}
