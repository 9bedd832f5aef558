/*
 * Shows a list of earning records in a RecyclerView, one row per EarningResponse.
 * onCreateViewHolder inflates a row and wraps its three text views in an EarningViewHolder.
 * onBindViewHolder then fills them from the record at the same position: the message goes in as
 * plain text, and the id and creation time go in as colored label-value HTML. The list given to
 * the constructor is kept by reference and must not be null, since getItemCount reads its size.
 */
package in.solralio.dortavel.user_module.refer_and_earn.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.user_module.refer_and_earn.response.EarningResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EarningAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private List<EarningResponse> earnings;

    public EarningAdapter(final List<EarningResponse> earnings) {
        super();
        this.earnings = earnings;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createEarningViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createEarningViewHolder is the only place holders are built, and
        // it returns an EarningViewHolder for every view type.
        bindEarningViewHolder((EarningViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return earnings.size();
    }

    @Override
    public void onClick(final View v) {
    }

    public EarningViewHolder createEarningViewHolder(final ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the row's layout params are resolved against it.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_earning_list_item, parent, false);
        view.setOnClickListener(this);
        return new EarningViewHolder(view);
    }

    public void bindEarningViewHolder(final EarningViewHolder holder, int position) {
        final EarningResponse earning = earnings.get(position);
        holder.messageView.setText(earning.getMessage());
        final String transactionId = "<font color=#66000000>Transaction Id:</font> <font color=#3EB6B5>" + earning.getId() + "</font>";
        holder.transactionIdView.setText(Html.fromHtml(transactionId));

        // createdTime is taken as epoch milliseconds and shown as a dot-separated two-digit day,
        // two-digit month and four-digit year in the device's default time zone.
        final Date date = new Date(earning.getCreatedTime());

        final String formattedDate = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(date);
        final String dateText = "<font color=#66000000>Date:</font> <font color=#3EB6B5>" + formattedDate + "</font>";
        holder.dateView.setText(Html.fromHtml(dateText));
    }

    public class EarningViewHolder extends RecyclerView.ViewHolder {


        public final TextView messageView;

        public final TextView dateView;

        public final TextView transactionIdView;

        EarningViewHolder(final View view) {
            super(view);
            messageView = (TextView) view.findViewById(R.id.message);
            dateView = (TextView) view.findViewById(R.id.date);
            transactionIdView = (TextView)view.findViewById(R.id.transactionId);

        }

    }
}
