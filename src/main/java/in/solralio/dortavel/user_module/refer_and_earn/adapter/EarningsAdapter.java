/*
 * Binds a list of EarningResponse items to rows that show the message, the transaction id and the
 * creation date. The id and the date each get a label and a value in two font colors, built as
 * HTML and rendered with Html.fromHtml.
 */
package in.solralio.dortavel.user_module.refer_and_earn.adapter;

import android.content.Context;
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

public class EarningsAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    public class EarningViewHolder extends RecyclerView.ViewHolder  {
        public final TextView messageView;
        public final TextView dateView;
        public final TextView transactionIdView;

        EarningViewHolder(View view) {
            super(view);
            messageView = view.findViewById(R.id.message);
            dateView = view.findViewById(R.id.date);
            transactionIdView = view.findViewById(R.id.transactionId);
        }
    }

    /**
     * Kept as the reference passed in and never copied; getItemCount reads its size, so it must
     * not be null.
     */
    private List<EarningResponse> earnings;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createEarningViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((EarningViewHolder) holder,position);
    }

    public EarningsAdapter(List<EarningResponse> earnings) {
        this.earnings = earnings;
    }

    public EarningViewHolder createEarningViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.adapter_earning_list_item, parent, false);
        // Each row gets this adapter as its click listener, and onClick does nothing.
        view.setOnClickListener(this);
        return new EarningViewHolder(view);
    }

    public void bindItem(EarningViewHolder holder, int position) {
        EarningResponse earning = earnings.get(position);
        holder.messageView.setText(earning.getMessage());
        StringBuilder sb = new StringBuilder();
        // The label and the value are wrapped in separate font tags so they render in different
        // colors.
        sb.append("<font color=#66000000>Transaction Id:</font>").append(" ").append("<font color=#3EB6B5>");
        sb.append(earning.getId());
        sb.append("</font>");
        holder.transactionIdView.setText(Html.fromHtml(sb.toString()));

        // createdTime goes to Date(long), so it is read as milliseconds since the epoch.
        Date date = new Date(earning.getCreatedTime());
        sb = new StringBuilder();
        // The pattern gives a two-digit day and month and a four-digit year separated by dots, in
        // the device's default locale; a new formatter is made on each bind.
        SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        String formatedDate = format.format(date);
        sb.append("<font color=#66000000>Date:</font>").append(" ").append("<font color=#3EB6B5>");
        sb.append(formatedDate).append("</font>");
        holder.dateView.setText(Html.fromHtml(sb.toString()));
    }

    @Override
    public int getItemCount() {
        return earnings.size();
    }

    @Override
    public void onClick(View v) {

    }
}
