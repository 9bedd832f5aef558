/*
 * An Activity with no code of its own beyond the platform defaults.
 */
package in.solralio.dortavel.databackup.common.util;

import android.app.Activity;

public class ComposeSmsActivity extends Activity {
}
