/*
 * Casts the object to DaggerApplication and forwards it to inject, so any other type throws
 * ClassCastException.
 */
package in.solralio.dortavel.util.di;

import dagger.android.DaggerApplication;

public final class AppComponent$_CC {
    public static void $default$inject(AppComponent _this, Object obj) {
        _this.inject((DaggerApplication) obj);
    }
}
