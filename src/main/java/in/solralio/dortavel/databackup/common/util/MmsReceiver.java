/*
 * A broadcast receiver whose onReceive ignores every broadcast it gets.
 */
package in.solralio.dortavel.databackup.common.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MmsReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {}
}
