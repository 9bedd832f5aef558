/*
 * A service with no work of its own; it refuses binding because onBind returns null.
 */
package in.solralio.dortavel.databackup.common.util;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HeadlessSmsSendService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
