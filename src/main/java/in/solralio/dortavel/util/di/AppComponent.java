/*
 * Top-level injector for a DaggerApplication, created by a builder that takes the Application and
 * then returns the component from build.
 */
package in.solralio.dortavel.util.di;

import android.app.Application;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

public interface AppComponent extends AndroidInjector<DaggerApplication> {

    void inject(DaggerApplication application);

    interface AppComponentBuilder {
        AppComponentBuilder setApplication(Application application);

        AppComponent build();
    }
}
