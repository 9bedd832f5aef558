package app.client.core.common.component

import android.content.Context
import `in`.solralio.dortavel.util.Preferences

/** The other version's app-wide holder: here only the app's preferences. */
class AppComponent private constructor(val preferenceUtils: Preferences) {

    companion object {
        @JvmStatic
        fun getInstance(context: Context): AppComponent = AppComponent(Preferences.getInstance())
    }
}
