package n.j.a.e.h.j

import android.content.Intent
import `in`.solralio.dortavel.DortavelApp

/** Intents to screens named by class (screens of modules that may be absent). */
object ScreenIntents {
    @JvmStatic
    fun forClassName(className: String): Intent =
        Intent(Intent.ACTION_VIEW).setClassName(DortavelApp.appContext.packageName, className)
}
