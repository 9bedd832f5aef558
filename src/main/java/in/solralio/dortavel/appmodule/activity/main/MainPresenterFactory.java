/*
 * Builds a MainPresenter by reading each of the four providers once per get call and passing the
 * values to MainPresenterModule.provideMainPresenter, so every get yields a new presenter. The
 * static provideInstance and proxyProvideMainPresenter steps can be called directly, and a null
 * from the module method fails the not-null check with the given message.
 */
package in.solralio.dortavel.appmodule.activity.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import in.solralio.dortavel.util.FragmentHelper;
import in.solralio.dortavel.util.Preferences;
import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  /**
   * Providers are kept rather than values, so each dependency is fetched when get runs, not at
   * construction.
   */
  private Provider<DeepLinkContract.DeepLinkListener> injectorProvider;

  private Provider<MainActivity> activityProvider;

  private Provider<FragmentHelper> promoterProvider;

  private Provider<Preferences> preferencesProvider;

  public MainPresenterFactory(
      Provider<DeepLinkContract.DeepLinkListener> injectorProvider,
      Provider<MainActivity> activityProvider,
      Provider<FragmentHelper> promoterProvider,
      Provider<Preferences> preferencesProvider) {
    this.injectorProvider = injectorProvider;
    this.activityProvider = activityProvider;
    this.promoterProvider = promoterProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MainPresenter get() {
    return provideInstance(injectorProvider, activityProvider, promoterProvider, preferencesProvider);
  }

  public static MainPresenter provideInstance(
      Provider<DeepLinkContract.DeepLinkListener> injectorProvider,
      Provider<MainActivity> activityProvider,
      Provider<FragmentHelper> promoterProvider,
      Provider<Preferences> preferencesProvider) {
    return proxyProvideMainPresenter(
        injectorProvider.get(),
        activityProvider.get(),
        promoterProvider.get(),
        preferencesProvider.get());
  }

  public static MainPresenter proxyProvideMainPresenter(
      DeepLinkContract.DeepLinkListener injector,
      MainActivity activity,
      FragmentHelper promoter,
      Preferences preferences) {
    return Preconditions.checkNotNull(
        MainPresenterModule.provideMainPresenter(injector, activity, promoter, preferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
