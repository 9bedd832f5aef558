/*
 * An activity on the shared base class whose init and progress hooks do nothing and whose layout
 * resource id is 0.
 */
package in.solralio.dortavel.calculator.repair;

import android.os.Bundle;

import in.solralio.dortavel.common.BaseActivity;

public class RepairLancherActivity extends BaseActivity {

    @Override
    protected void onInit(Bundle bundle) {
    }

    @Override
    public void setProgressVisible(boolean visible) {

    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }
}
