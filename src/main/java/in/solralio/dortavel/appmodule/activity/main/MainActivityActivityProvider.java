/*
 * Supplies the DeepLinkListener by taking the MainActivity from its provider and passing it to
 * MainPresenterModule.provideMainActivityInjector. The get, provideInstance and
 * proxyProvideActivityInjector methods form one chain, and a null result fails the not-null check
 * with the given message.
 */
package in.solralio.dortavel.appmodule.activity.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MainActivityActivityProvider implements Factory<DeepLinkContract.DeepLinkListener> {
  private Provider<MainActivity> activity;

  public MainActivityActivityProvider(Provider<MainActivity> activity) {
    this.activity = activity;
  }

  @Override
  public DeepLinkContract.DeepLinkListener get() {
    return provideInstance(activity);
  }

  public static MainActivityActivityProvider create(Provider<MainActivity> activity) {
    return new MainActivityActivityProvider(activity);
  }

  public static DeepLinkContract.DeepLinkListener provideInstance(Provider<MainActivity> activity) {
    return proxyProvideActivityInjector(activity.get());
  }

  /**
   * Because the module method returns its argument, the listener handed out is the activity
   * instance itself.
   */
  public static DeepLinkContract.DeepLinkListener proxyProvideActivityInjector(MainActivity instance) {
    return Preconditions.checkNotNull(
        MainPresenterModule.provideMainActivityInjector(instance),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
