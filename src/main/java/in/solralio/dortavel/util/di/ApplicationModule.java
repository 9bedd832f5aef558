/*
 * Static providers chained together: the Application opens a preferences file, Preferences wraps
 * that file, and FragmentHelper is created fresh on every call.
 */
package in.solralio.dortavel.util.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import in.solralio.dortavel.util.FragmentHelper;
import in.solralio.dortavel.util.Preferences;

public abstract class ApplicationModule {

    static SharedPreferences provideSharedPreferences(Application application) {
        // MODE_PRIVATE limits the file to this app, and asking for the same name gives the same
        // preferences file on every call.
        return application.getSharedPreferences("PREFERENCES", Context.MODE_PRIVATE);
    }

    static Preferences provideSession(SharedPreferences preferences) {
        return new Preferences(preferences);
    }

    static FragmentHelper provideHelper () {
        return new FragmentHelper();
    }
}
