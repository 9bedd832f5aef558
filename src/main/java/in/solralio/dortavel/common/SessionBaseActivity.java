/*
 * Base activity for signed-in screens. onRefresh broadcasts a local session_expire intent and then
 * finishes; getSessionListener hands out this activity as the listener.
 */
package in.solralio.dortavel.common;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import in.solralio.dortavel.user_module.activity.listener.OnRefreshListener;

public abstract class SessionBaseActivity extends BaseActivity implements OnRefreshListener {

    @Override
    public void onRefresh() {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("session_expire"));
        finish();
    }

    public OnRefreshListener getSessionListener(){
        return this;
    }
}
