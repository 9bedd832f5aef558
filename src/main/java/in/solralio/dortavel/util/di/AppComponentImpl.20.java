/*
 * Builds per-instance member injectors for several activities and, for the device report activity,
 * its two fragment types. Each private builder is seeded with one instance through seedInstance,
 * checks that it was set, and returns a subcomponent whose inject method writes fragment
 * injectors, an app helper and preference access into that instance. Builders keep the seeded
 * instance only for this check; no subcomponent constructor reads anything from its builder. The
 * device report activity subcomponent fills two builder providers in its constructor, builds its
 * fragment map from them, and its fragment subcomponents call back into it for their own injector.
 */
package in.solralio.dortavel.util.di;

import android.app.Application;
import android.support.v4.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import in.solralio.dortavel.antitheft.activity.AntiTheftHomePage;
import in.solralio.dortavel.appmodule.activity.CitySelectFragmentModule;
import in.solralio.dortavel.appmodule.activity.DeviceReportActivity;
import in.solralio.dortavel.appmodule.activity.DeviceReportFragmentModule;
import in.solralio.dortavel.appmodule.activity.WebviewActivity;
import in.solralio.dortavel.appmodule.common.ui.drawer.CitySelectFragment;
import in.solralio.dortavel.calculator.activity.DeadPixelDetectActivity;
import in.solralio.dortavel.calculator.fragment.DeviceReportFragment;
import in.solralio.dortavel.common.ActivityFieldInjector;
import in.solralio.dortavel.common.FragmentDependencies;
import in.solralio.dortavel.databackup.cloud.activity.CloudDeleteConfirmActivity;
import in.solralio.dortavel.user_module.activity.AboutActivity;
import in.solralio.dortavel.user_module.activity.AccountSettingsActivity;
import in.solralio.dortavel.user_module.profile.AccountActivity;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Inner builders and subcomponents are non-static so they can reach this component's
 * fragmentInjector() and preferenceManager() when injecting.
 */
public final class AppComponentImpl implements AppComponent {
  private Application application;

  private Provider<ActivityInjectorModule.ActivitySubcomponent.Builder>
      activityInjectorBuilderProvider;

  private Provider<ActivityContributorModule.ActivitySubcomponent.Builder>
      activityContributorBuilderProvider;

  private Provider<ActivityBindingModule.ActivitySubcomponent.Builder>
      activityBindingBuilderProvider;

  private Provider<ActivitySubcomponentModule.ActivitySubcomponent.Builder>
      activitySubcomponentBuilderProvider;

  /**
   * Every builder here follows the same contract: seedInstance casts the raw Object, so a wrong
   * type fails with ClassCastException; the setter rejects null through checkNotNull; and building
   * before any seed throws IllegalStateException naming the expected class.
   */
  private final class AntiTheftHomePageSubcomponentBuilder
      extends AntiTheftHomePageModule.AntiTheftHomePageSubcomponent.Builder {
    private AntiTheftHomePage antiTheftHomePage;

    /**
     * Routing build() through buildSubcomponent keeps a single not-set check for both the untyped
     * AndroidInjector path and typed callers.
     */
    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(Object o) {
      setPage((AntiTheftHomePage) o);
    }

    public AntiTheftHomePageModule.AntiTheftHomePageSubcomponent buildSubcomponent() {
      // Returns a new subcomponent on every successful call; nothing is cached on the builder.
      if (antiTheftHomePage == null) {
        throw new IllegalStateException(AntiTheftHomePage.class.getCanonicalName() + " must be set");
      }
      return new AntiTheftHomePageSubcomponentImpl(this);
    }

    public void setPage(AntiTheftHomePage page) {
      this.antiTheftHomePage = Preconditions.checkNotNull(page);
    }
  }

  /**
   * Same seed-check-build contract as the AntiTheftHomePage builder, for AccountActivity.
   */
  private final class AccountActivitySubcomponentBuilder
      extends AccountActivityModule.AccountActivitySubcomponent.Builder {
    private AccountActivity account;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(Object o) {
      setActivity((AccountActivity) o);
    }

    public AccountActivityModule.AccountActivitySubcomponent buildSubcomponent() {
      if (account == null) {
        throw new IllegalStateException(AccountActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountActivitySubcomponentImpl(this);
    }

    public void setActivity(AccountActivity account) {
      this.account = Preconditions.checkNotNull(account);
    }
  }

  /**
   * Same contract for AboutActivity; the builder's setter is setActivity.
   */
  private final class AboutActivitySubcomponentBuilder
      extends AboutActivityModule.AboutActivitySubcomponent.Builder {
    private AboutActivity aboutActivity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(Object o) {
      setActivity((AboutActivity) o);
    }

    public AboutActivityModule.AboutActivitySubcomponent buildSubcomponent() {
      if (aboutActivity == null) {
        throw new IllegalStateException(AboutActivity.class.getCanonicalName() + " must be set");
      }
      return new AboutActivitySubcomponentImpl(this);
    }

    public void setActivity(AboutActivity aboutActivity) {
      this.aboutActivity = Preconditions.checkNotNull(aboutActivity);
    }
  }

  /**
   * Same contract for AccountSettingsActivity, but the typed setter is named seedActivity, so
   * typed callers must use that name.
   */
  private final class AccountSettingsActivitySubcomponentBuilder
      extends AccountSettingsActivityModule.AccountSettingsActivitySubcomponent.Builder {
    private AccountSettingsActivity accountSettingsActivity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(Object o) {
      seedActivity((AccountSettingsActivity) o);
    }

    public AccountSettingsActivityModule.AccountSettingsActivitySubcomponent buildSubcomponent() {
      if (accountSettingsActivity == null) {
        throw new IllegalStateException(
            AccountSettingsActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountSettingsActivitySubcomponentImpl(this);
    }

    public void seedActivity(AccountSettingsActivity activity) {
      this.accountSettingsActivity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same contract for CloudDeleteConfirmActivity.
   */
  private final class CloudDeleteConfirmActivityInjectorBuilder
      extends CloudDeleteConfirmActivityModule.CloudDeleteConfirmActivitySubcomponent.Builder {
    private CloudDeleteConfirmActivity activity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(Object o) {
      setActivity((CloudDeleteConfirmActivity) o);
    }

    public CloudDeleteConfirmActivityModule.CloudDeleteConfirmActivitySubcomponent buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(
            CloudDeleteConfirmActivity.class.getCanonicalName() + " must be set");
      }
      return new CloudDeleteConfirmActivitySubcomponentImpl(this);
    }

    public void setActivity(CloudDeleteConfirmActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Injects a WebviewActivity; the builder argument is ignored, so the target arrives only through
   * inject.
   */
  private final class WebviewActivitySubcomponentImpl
      implements WebviewActivityModule.WebviewActivitySubcomponent {
    private WebviewActivitySubcomponentImpl(WebviewActivityInjectorBuilder builder) {}

    /**
     * The map is empty, so the returned injector has no factory for any support fragment type; a
     * new injector and map are built on every call.
     */
    private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          Collections.<Class<? extends Fragment>, Provider<
              AndroidInjector.Factory<? extends Fragment>>>
          emptyMap());
    }

    @Override
    public void inject(WebviewActivity activity) {
      injectWebviewActivity(activity);
    }

    /**
     * Writes the support fragment injector, then the component's framework fragment injector, then
     * app config and preferences, and returns the same instance it was given.
     */
    private WebviewActivity injectWebviewActivity(WebviewActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
      // provideHelperChecked is called once per injection rather than stored on the subcomponent.
      ActivityFieldInjector.setAppConfig(instance, AppHelperFactory.provideHelperChecked());
      ActivityFieldInjector.setPreferences(instance, preferenceManager());
      return instance;
    }
  }

  /**
   * Seed-check-build contract for WebviewActivity; a successful build creates a
   * WebviewActivitySubcomponentImpl.
   */
  private final class WebviewActivityInjectorBuilder
      extends WebviewActivityModule.WebviewActivitySubcomponent.Builder {
    private WebviewActivity activity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(Object o) {
      setActivity((WebviewActivity) o);
    }

    public WebviewActivityModule.WebviewActivitySubcomponent buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(
            WebviewActivity.class.getCanonicalName() + " must be set");
      }
      return new WebviewActivitySubcomponentImpl(this);
    }

    public void setActivity(WebviewActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Constructed only by DeadPixelDetectActivityInjectorBuilder; the builder is ignored.
   */
  private final class DeadPixelActivitySubcomponentImpl
      implements DeadPixelDetectActivityModule.DeadPixelDetectActivitySubcomponent {
    private DeadPixelActivitySubcomponentImpl(DeadPixelDetectActivityInjectorBuilder builder) {}

    // This activity has no injected members.
    @Override
    public void inject(DeadPixelDetectActivity activity) {}
  }

  /**
   * Seed-check-build contract for DeadPixelDetectActivity, returning the no-op subcomponent.
   */
  private final class DeadPixelDetectActivityInjectorBuilder
      extends DeadPixelDetectActivityModule.DeadPixelDetectActivitySubcomponent.Builder {
    private DeadPixelDetectActivity activity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(Object o) {
      setActivity((DeadPixelDetectActivity) o);
    }

    public DeadPixelDetectActivityModule.DeadPixelDetectActivitySubcomponent buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(
            DeadPixelDetectActivity.class.getCanonicalName() + " must be set");
      }
      return new DeadPixelActivitySubcomponentImpl(this);
    }

    public void setActivity(DeadPixelDetectActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * The only activity subcomponent with its own fragment bindings; its support fragment injector
   * covers DeviceReportFragment and CitySelectFragment.
   */
  private final class DeviceReportActivitySubcomponentImpl
      implements DeviceReportActivityModule.DeviceReportActivitySubcomponent {
    /**
     * Set once in initialize; get() yields builders for DeviceReportFragment despite the field
     * name.
     */
    private Provider<DeviceReportFragmentModule.DeviceReportFragmentSubcomponent.Builder>
        calculatorFragmentSubcomponentBuilderProvider;

    /**
     * Set once in initialize; get() yields builders for CitySelectFragment.
     */
    private Provider<CitySelectFragmentModule.CitySelectFragmentSubcomponent.Builder>
        reportItemSubcomponentBuilderProvider;

    /**
     * initialize must run here, before any inject call, because fragmentInjectorMap reads both
     * provider fields and would otherwise store null providers.
     */
    private DeviceReportActivitySubcomponentImpl(DeviceReportActivityInjectorBuilder builder) {

      initialize(builder);
    }

    private Map<
            Class<? extends Fragment>,
            Provider<
                AndroidInjector.Factory<
                    ? extends
                        Fragment>>>
        fragmentInjectorMap() {
      // Example: a DeviceReportFragment lookup returns
      // calculatorFragmentSubcomponentBuilderProvider, whose get() gives a fresh
      // CalculatorFragmentInjectorBuilder. The raw Provider casts are needed because the fields
      // are typed by their concrete builders, not by AndroidInjector.Factory of a Fragment.
      return MapBuilder.<Class<? extends Fragment>, Provider<
                  AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(2)
          .put(
              DeviceReportFragment.class,
              (Provider) calculatorFragmentSubcomponentBuilderProvider)
          .put(
              CitySelectFragment.class,
              (Provider) reportItemSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Rebuilds the two-entry map and a new injector on each call, including each call made from a
     * fragment subcomponent.
     */
    private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * Each get() returns a new builder, so the seeded fragment held by one builder is never shared
     * with another injection.
     */
    private void initialize(DeviceReportActivityInjectorBuilder builder) {
      this.calculatorFragmentSubcomponentBuilderProvider =
          new Provider<DeviceReportFragmentModule.DeviceReportFragmentSubcomponent.Builder>() {
            @Override
            public DeviceReportFragmentModule.DeviceReportFragmentSubcomponent.Builder get() {
              return new CalculatorFragmentInjectorBuilder();
            }
          };
      this.reportItemSubcomponentBuilderProvider =
          new Provider<CitySelectFragmentModule.CitySelectFragmentSubcomponent.Builder>() {
            @Override
            public CitySelectFragmentModule.CitySelectFragmentSubcomponent.Builder get() {
              return new ReportItemInjectorBuilder();
            }
          };
    }

    @Override
    public void inject(DeviceReportActivity activity) {
      injectDeviceReportActivity(activity);
    }

    /**
     * The support injector is this subcomponent's two-entry one, while the framework fragment
     * injector comes from the outer component; the helper and preferences match those the
     * WebviewActivity receives.
     */
    private DeviceReportActivity injectDeviceReportActivity(DeviceReportActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, AppComponentImpl.this.fragmentInjector());
      ActivityFieldInjector.setAppConfig(instance, AppHelperFactory.provideHelperChecked());
      ActivityFieldInjector.setPreferences(instance, preferenceManager());
      return instance;
    }

    /**
     * Seed-check-build contract for DeviceReportFragment; reached through
     * calculatorFragmentSubcomponentBuilderProvider.
     */
    private final class CalculatorFragmentInjectorBuilder
        extends DeviceReportFragmentModule.DeviceReportFragmentSubcomponent.Builder {
      private DeviceReportFragment report;

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      @Override
      public void seedInstance(Object o) {
        setFragment((DeviceReportFragment) o);
      }

      public DeviceReportFragmentModule.DeviceReportFragmentSubcomponent buildSubcomponent() {
        if (report == null) {
          throw new IllegalStateException(
              DeviceReportFragment.class.getCanonicalName() + " must be set");
        }
        return new CalculatorFragmentSubcomponentImpl(this);
      }

      public void setFragment(DeviceReportFragment report) {
        this.report = Preconditions.checkNotNull(report);
      }
    }

    /**
     * Seed-check-build contract for CitySelectFragment; the typed setter is named setReportItem.
     */
    private final class ReportItemInjectorBuilder
        extends CitySelectFragmentModule.CitySelectFragmentSubcomponent.Builder {
      private CitySelectFragment city;

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      @Override
      public void seedInstance(Object o) {
        setReportItem((CitySelectFragment) o);
      }

      public CitySelectFragmentModule.CitySelectFragmentSubcomponent buildSubcomponent() {
        if (city == null) {
          throw new IllegalStateException(
              CitySelectFragment.class.getCanonicalName() + " must be set");
        }
        return new ReportItemSubcomponentImpl(this);
      }

      public void setReportItem(CitySelectFragment city) {
        this.city = Preconditions.checkNotNull(city);
      }
    }

    /**
     * Injects DeviceReportFragment instances; the builder argument is ignored.
     */
    private final class CalculatorFragmentSubcomponentImpl
        implements DeviceReportFragmentModule.DeviceReportFragmentSubcomponent {
      private CalculatorFragmentSubcomponentImpl(CalculatorFragmentInjectorBuilder builder) {}

      @Override
      public void inject(DeviceReportFragment fragment) {
        injectCalculatorFragment(fragment);
      }

      /**
       * Receives a freshly built copy of the enclosing activity subcomponent's two-entry support
       * injector, followed by the same helper and preference values the activity gets.
       */
      private DeviceReportFragment injectCalculatorFragment(DeviceReportFragment instance) {
        dagger.android.support.d_2.a(instance, DeviceReportActivitySubcomponentImpl.this.supportFragmentInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, preferenceManager());
        return instance;
      }
    }

    /**
     * Injects CitySelectFragment instances and mirrors CalculatorFragmentSubcomponentImpl step for
     * step.
     */
    private final class ReportItemSubcomponentImpl
        implements CitySelectFragmentModule.CitySelectFragmentSubcomponent {
      private ReportItemSubcomponentImpl(ReportItemInjectorBuilder builder) {}

      @Override
      public void inject(CitySelectFragment fragment) {
        injectReportItem(fragment);
      }

      /**
       * Same order as the DeviceReportFragment path: the activity subcomponent's support injector
       * first, then the dialog manager helper and preferences.
       */
      private CitySelectFragment injectReportItem(CitySelectFragment instance) {
        dagger.android.support.d_2.a(instance, DeviceReportActivitySubcomponentImpl.this.supportFragmentInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, preferenceManager());
        return instance;
      }
    }
  }

  /**
   * Seed-check-build contract for DeviceReportActivity; each successful build creates a new
   * DeviceReportActivitySubcomponentImpl with its own provider fields.
   */
  private final class DeviceReportActivityInjectorBuilder
      extends DeviceReportActivityModule.DeviceReportActivitySubcomponent.Builder {
    /**
     * Holds the seeded DeviceReportActivity only for the not-set check in buildSubcomponent.
     */
    private DeviceReportActivity calculatorActivity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(Object o) {
      setActivity((DeviceReportActivity) o);
    }

    public DeviceReportActivityModule.DeviceReportActivitySubcomponent buildSubcomponent() {
      if (calculatorActivity == null) {
        throw new IllegalStateException(
            DeviceReportActivity.class.getCanonicalName() + " must be set");
      }
      return new DeviceReportActivitySubcomponentImpl(this);
    }

    public void setActivity(DeviceReportActivity calculatorActivity) {
      this.calculatorActivity = Preconditions.checkNotNull(calculatorActivity);
    }
  }

}
