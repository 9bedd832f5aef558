/*
 * Hosts the payment screen. It registers R.id.container, and on first creation only builds a
 * PaymentFragment2, passes it the "postal_code_key" string from the launching intent as an
 * argument and shows it through onToggle. Each creation sets the title, and setProgressVisible
 * maps to the base class progress calls.
 */
package in.solralio.dortavel.payment;

import android.os.Bundle;

import com.solralio.dortavel.R;

import in.solralio.dortavel.common.SessionBaseActivity;
import in.solralio.dortavel.payment.fragment.PaymentFragment2;

public class PaymentActivity extends SessionBaseActivity {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_payment;
    }

    @Override
    protected void onInit(Bundle savedInstanceState) {
        addContainerId(R.id.container);
        // Skipped after recreation, because the fragment manager restores the earlier fragment and
        // adding a new one would stack a second copy.
        if (savedInstanceState == null) {
            PaymentFragment2 fragment = PaymentFragment2.newInstance();
            String postalCode = getIntent().getStringExtra("postal_code_key");

            Bundle args = new Bundle();
            args.putString("postal_code_key", postalCode);

            fragment.setArguments(args);
            onToggle(fragment, false);
        }

        setScreenTitle("Payment Mode");
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (visible)
            showProgress();
        else
            hideProgress();
    }

}
