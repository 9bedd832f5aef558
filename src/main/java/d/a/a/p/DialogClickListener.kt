package d.a.a.p

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

/**
 * OK of the "App from other source" dialog: opens the app's Play Store page and closes the screen.
 */
class DialogClickListener(
    private val packageName: String,
    private val packageManager: PackageManager?,
    private val activity: Activity
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        if (packageManager != null && intent.resolveActivity(packageManager) != null) {
            activity.startActivity(intent)
        }
        activity.finish()
    }
}
