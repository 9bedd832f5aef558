/*
 * Hosts the profile screen (MyProfileFragment2) in one container, with the soft keyboard kept
 * hidden when the window opens. Activity results that come back to this screen are passed on to
 * whichever fragment sits in the profile container, so requests started on the activity's behalf
 * reach the profile fragment.
 */
package in.solralio.dortavel.user_module.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.WindowManager;

import com.solralio.dortavel.R;

import in.solralio.dortavel.common.SessionBaseActivity;
import in.solralio.dortavel.user_module.MyProfileFragment2;

public class MyProfileActivity extends SessionBaseActivity {

    @Override
    protected void onInit(Bundle savedInstanceState) {
        addContainerId(onCleared());
        // SOFT_INPUT_STATE_HIDDEN stops the keyboard from opening on its own when an input field
        // takes focus at start.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if(savedInstanceState == null) {
            onToggle(new MyProfileFragment2(),false);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.um_activity_my_profile;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment is looked up by container id each time, so the result reaches the fragment
        // currently shown, even one recreated after a restore.
        Fragment fragment = getSupportFragmentManager().findFragmentById(onCleared());
        if(fragment != null) {
            fragment.onActivityResult(requestCode,resultCode,data);
        }
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (visible) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    private int onCleared() {
        return R.id.my_profile_container;
    }
}
