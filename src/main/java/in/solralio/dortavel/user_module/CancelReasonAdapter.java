/*
 * Shows a list of cancel reasons as rows with a selectable circle icon and lets the user toggle
 * each one by tapping its row. The adapter is the click listener of every row: it maps a tapped
 * view back to a position through the RecyclerView saved on attach, flips that reason's checked
 * flag and asks for a rebind, which swaps the icon. The checked flags live on the CancelReason
 * objects of the list passed in, so getSelectedReasonsText reads the same state the taps changed.
 */
package in.solralio.dortavel.user_module;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.user_module.resource.order_detail.response.CancelReason;

import java.util.List;

public class CancelReasonAdapter extends RecyclerView.Adapter implements View.OnClickListener {

	/**
	 * Held by reference, so toggles write straight into the caller's CancelReason objects.
	 */
	private List<CancelReason> reasons;

	/**
	 * Set in onAttachedToRecyclerView; until then onClick ignores taps because it has no way to
	 * map a view to a position.
	 */
	private RecyclerView recyclerView;

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createReasonViewHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because every holder comes from createReasonViewHolder.
		bindReasonViewHolder((CancelReasonViewHolder) holder, position);
	}

	public CancelReasonAdapter(List<CancelReason> reasons) {
		this.reasons = reasons;
	}

	/**
	 * Joins the ids of checked reasons with commas in list order. For example, checked ids 3 and 7
	 * build "3,7,", and cutting the trailing comma gives "3,7". With nothing checked it returns an
	 * empty string.
	 */
	public String getSelectedReasonsText(){
		String ids = "";
		for(CancelReason reason:reasons){
			if(reason.getChecked()){
				ids+=reason.getReasonId()+",";
			}
		}
		if(ids.length()>=2)
			return ids.substring(0,ids.length()-1);

		return ids;

	}

	@Override
	public void onAttachedToRecyclerView(RecyclerView recyclerView) {
		super.onAttachedToRecyclerView(recyclerView);
		this.recyclerView = recyclerView;
	}

	public CancelReasonViewHolder createReasonViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_cancel_reason, parent, false);
		view.setOnClickListener(this);
		CancelReasonViewHolder holder = new CancelReasonViewHolder(view);
		return holder;
	}

	public void bindReasonViewHolder(CancelReasonViewHolder holder, int position) {
		final CancelReason reason = reasons.get(position);
		holder.getReasonTextView().setText(reason.getReasonMessage());
		holder.getIconView().setImageResource(reason.getChecked()?R.mipmap.btn_circle_active:R.mipmap.btn_circle);
	}

	@Override
	public int getItemCount() {
		return reasons.size();
	}

	@Override
	public void onClick(View v) {
		if(recyclerView!=null){
			// getChildAdapterPosition gives -1 when the view has no current adapter position, and
			// the range check below filters that out.
			int position = recyclerView.getChildAdapterPosition(v);
			if(position>=0 && position<reasons.size()){
				CancelReason reason = reasons.get(position);
				reason.setChecked(!reason.getChecked());
				// The rebind makes bindReasonViewHolder choose the icon for the new state.
				notifyItemChanged(position);
			}
		}
	}

	static class CancelReasonViewHolder extends RecyclerView.ViewHolder {

		private ImageView iconView;
		private TextView reasonTextView;


		CancelReasonViewHolder(View view) {
			super(view);
			iconView = (ImageView) view.findViewById(R.id.selectReason);
			reasonTextView = (TextView) view.findViewById(R.id.reasonText);
		}

		ImageView getIconView() {
			return iconView;
		}

		TextView getReasonTextView() {
			return reasonTextView;
		}
	}

}
