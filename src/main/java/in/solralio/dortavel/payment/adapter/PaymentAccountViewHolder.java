/*
 * Inflates and fills one saved-account row: the account's two text lines and a circle icon that is
 * active when the account matches the selected id.
 */
package in.solralio.dortavel.payment.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solralio.dortavel.R;

import in.solralio.dortavel.payment.api.response.AddedAccount;

public class PaymentAccountViewHolder  {
    private final View view;
    private final AddedAccount account;


    /**
     * The row is inflated against the parent without being attached, so the caller must add
     * getView() to a container. A null account leaves the layout's default texts and icon
     * untouched.
     */
    PaymentAccountViewHolder(View parent, AddedAccount account, String selectedId){
        this.account=account;
        LayoutInflater inflater=LayoutInflater.from(parent.getContext());
        view=inflater.inflate(R.layout.payment_account_layout, (ViewGroup) parent,false);
        ImageView imageCircle=(ImageView)view.findViewById(R.id.PALCheckImageView);
        TextView textView=(TextView)view.findViewById(R.id.PALFirstLine);
        if(account!=null) {
            if(!TextUtils.isEmpty(account.getFirstLine())) {
                textView.setText(account.getFirstLine());
            }
            TextView textView2=(TextView)view.findViewById(R.id.PALSecondLine);
            // A null second line hides its view, while an empty one stays visible with empty text.
            if(account.getSecondLine()==null){
                textView2.setVisibility(View.GONE);
            }else {
                textView2.setVisibility(View.VISIBLE);
                textView2.setText(account.getSecondLine());
            }
            // selectedId must be non-null. The match ignores case, so "AB12" selects an account
            // whose id is "ab12".
            if (selectedId.equalsIgnoreCase(account.getAccountId())) {
                imageCircle.setBackgroundResource(R.mipmap.btn_circle_active);
            } else {
                imageCircle.setBackgroundResource(R.mipmap.btn_circle);
            }
        }
    }
    public View getView() {
        return view;
    }

    public AddedAccount getAccount() {
        return account;
    }
}
