/*
 * Sets the activity's delegate field to the given presenter, replacing any earlier value.
 */
package in.solralio.dortavel.appmodule.activity.main;

public final class PresenterMembersInjector {
  public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
    instance.delegate = presenter;
  }
}
