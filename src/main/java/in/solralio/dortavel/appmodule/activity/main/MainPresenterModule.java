/*
 * Holds the static provider methods the factories call: provideMainPresenter builds a new
 * presenter from its four dependencies, and provideMainActivityInjector returns the activity
 * itself as the DeepLinkListener.
 */
package in.solralio.dortavel.appmodule.activity.main;

import in.solralio.dortavel.util.FragmentHelper;
import in.solralio.dortavel.util.Preferences;
import in.solralio.dortavel.util.di.EmptyModule;

public abstract class MainPresenterModule extends EmptyModule {

    static MainPresenter provideMainPresenter(DeepLinkContract.DeepLinkListener injector, MainActivity activity, FragmentHelper promoter, Preferences preferences) {
        return new MainPresenter(injector, activity, promoter, preferences);
    }

    static DeepLinkContract.DeepLinkListener provideMainActivityInjector(MainActivity activity) {
        return activity;
    }

}
