/*
 * Wires Android activities and the fragments they host into one application-wide injector using
 * the dagger.android pattern. The static AppBuilder takes the Application and builds the
 * component. For each activity there is a builder that is seeded with one instance and then builds
 * a per-activity subcomponent. Activity subcomponents that host fragments keep a map from fragment
 * class to a Provider of fragment builders; fragment injectors then look up their own builders in
 * that same map. Every activity and fragment injection ends by setting a helper and the shared
 * preference manager from the outer component.
 */
package in.solralio.dortavel.util.di;
import android.app.Application;

import in.solralio.dortavel.antitheft.activity.AntiTheftHomePage;
import in.solralio.dortavel.appmodule.activity.PriceDetailActivity;
import in.solralio.dortavel.appmodule.activity.PriceDetailFragmentModule;
import in.solralio.dortavel.calculator.fragment.PriceDetailFragment;
import in.solralio.dortavel.common.ActivityFieldInjector;
import in.solralio.dortavel.common.FragmentDependencies;
import in.solralio.dortavel.common.otp.OtpFragment;
import in.solralio.dortavel.databackup.cloud.activity.CloudBackupTabActivity;
import in.solralio.dortavel.databackup.cloud.activity.CloudDeleteConfirmActivity;
import in.solralio.dortavel.databackup.cloud.activity.fragment.BackupDeleteFragment;
import in.solralio.dortavel.databackup.cloud.activity.injector.BackupDeleteFragmentModule;
import in.solralio.dortavel.databackup.cloud.activity.injector.OtpFragmentModule;
import in.solralio.dortavel.user_module.activity.AboutActivity;
import in.solralio.dortavel.user_module.activity.AccountSettingsActivity;
import in.solralio.dortavel.user_module.activity.MyProfileActivity;
import in.solralio.dortavel.user_module.activity.SchedulePickUpActivity;
import in.solralio.dortavel.user_module.activity.fragment.PaymentFragment;
import in.solralio.dortavel.user_module.activity.fragment.SchedulePickUpFragment;
import in.solralio.dortavel.user_module.activity.injector.ActivityInjectorBinding;
import in.solralio.dortavel.user_module.activity.injector.PaymentInjectorBinding;
import in.solralio.dortavel.user_module.activity.injector.SupportInjectorBinding;
import in.solralio.dortavel.user_module.ui.AccountSettingFragment;
import in.solralio.dortavel.user_module.profile.AccountActivity;

import java.util.Collections;
import java.util.Map;

// Holds the nested subcomponent builders and injectors that wire activities and fragments
// into the app component.
// Used here, declared elsewhere in this class:
//   private AppComponentImpl(AppBuilder builder)
//   private dagger.android.DispatchingAndroidInjector<android.app.Fragment> fragmentInjector()
//   private Preferences preferenceManager()
public final class AppComponentImpl implements AppComponent {
  /**
   * Holds the Application given to AppBuilder; it is not assigned in the code here.
   */
  private Application application;

  /**
   * Each of these Providers yields a builder for one activity's subcomponent. A Provider is held
   * instead of one builder because every builder keeps the single instance it was seeded with, so
   * each injection needs a fresh one.
   */
  private javax.inject.Provider<MainActivityModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder> mainActivitySubcomponentBuilderProvider;

  private javax.inject.Provider<UserLoginActivityModule.UserLoginActivitySubcomponent.UserLoginActivitySubcomponentBuilder> userLoginActivitySubcomponentBuilderProvider;

  private javax.inject.Provider<OrderDetailActivityModule.OrderDetailActivitySubcomponent.OrderDetailActivitySubcomponentBuilder> orderDetailActivitySubcomponentBuilderProvider;

  private javax.inject.Provider<BrandActivityModule.BrandActivitySubcomponent.BrandActivitySubcomponentBuilder> brandActivitySubcomponentBuilderProvider;

  private javax.inject.Provider<QuestionnaireActivityModule.QuestionnaireActivitySubcomponent.QuestionnaireActivitySubcomponentBuilder> questionnaireActivitySubcomponentBuilderProvider;

  private javax.inject.Provider<OrderHistoryActivityModule.OrderHistoryActivitySubcomponent.OrderHistoryActivitySubcomponentBuilder> orderHistoryActivitySubcomponentBuilderProvider;

  /**
   * Builder for the CloudBackupTabActivity subcomponent. Seeding must come before build(), and one
   * builder serves one activity instance.
   */
  private final class CloudBackupTabActivitySubcomponentBuilder
      extends CloudBackupTabActivityModule.CloudBackupTabActivitySubcomponent.CloudBackupTabActivitySubcomponentBuilder {
    /**
     * Stays null until seeded; buildSubcomponent() checks for null to detect a missing seed.
     */
    private CloudBackupTabActivity cloudBackupTabActivity;

    /**
     * Entry point used through the AndroidInjector.Builder contract; it only forwards to
     * buildSubcomponent(), so it throws the same IllegalStateException when nothing was seeded.
     */
    @Override
    public dagger.android.AndroidInjector build() {
      return buildSubcomponent();
    }

    /**
     * Receives an untyped instance and casts it, so passing any other class fails with
     * ClassCastException before the null check in seedActivity runs.
     */
    @Override
    public void seedInstance(Object instance) {
      seedActivity((CloudBackupTabActivity) instance);
    }

    /**
     * Fails fast with IllegalStateException if no activity was seeded. Otherwise it passes this
     * builder to CloudBackupSubcomponentImpl, whose code is declared elsewhere in the class.
     */
    public CloudBackupTabActivityModule.CloudBackupTabActivitySubcomponent buildSubcomponent() {
      if (cloudBackupTabActivity == null) {
        throw new IllegalStateException(CloudBackupTabActivity.class.getCanonicalName() + " must be set");
      }
      return new CloudBackupSubcomponentImpl(this);
    }

    /**
     * checkNotNull throws NullPointerException on null, so a seeded builder can never hold null;
     * the null in the field can only mean "not yet seeded".
     */
    public void seedActivity(CloudBackupTabActivity activity) {
      this.cloudBackupTabActivity = dagger.internal.Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Builder for AntiTheftHomePage; it has the same seed-then-build contract as the other activity
   * builders, but its setter is named setPage.
   */
  private final class AntiTheftHomePageSubcomponentBuilder
      extends AntiTheftHomePageModule.AntiTheftHomePageSubcomponent.AntiTheftHomePageSubcomponentBuilder {
    private AntiTheftHomePage antiTheftHomePage;

    @Override
    public dagger.android.AndroidInjector build() {
      return buildSubcomponent();
    }

    /**
     * Casts the generic instance to AntiTheftHomePage and stores it through setPage, which rejects
     * null.
     */
    @Override
    public void seedInstance(Object instance) {
      setPage((AntiTheftHomePage) instance);
    }

    /**
     * Throws IllegalStateException unless setPage ran first, then hands this builder to
     * AntiTheftHomePageSubcomponentImpl.
     */
    public AntiTheftHomePageModule.AntiTheftHomePageSubcomponent buildSubcomponent() {
      if (antiTheftHomePage == null) {
        throw new IllegalStateException(AntiTheftHomePage.class.getCanonicalName() + " must be set");
      }
      return new AntiTheftHomePageSubcomponentImpl(this);
    }

    public void setPage(AntiTheftHomePage antiTheftHomePage) {
      this.antiTheftHomePage = dagger.internal.Preconditions.checkNotNull(antiTheftHomePage);
    }
  }

  /**
   * Builder for AccountActivity; it seeds through setActivity and refuses to build without a seed.
   */
  private final class AccountActivitySubcomponentBuilder
      extends AccountActivityModule.AccountActivitySubcomponent.AccountActivitySubcomponentBuilder {
    private AccountActivity accountActivity;

    @Override
    public dagger.android.AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(Object instance) {
      setActivity((AccountActivity) instance);
    }

    /**
     * Builds AccountActivitySubcomponentImpl only after an AccountActivity was seeded; an unseeded
     * builder throws IllegalStateException naming the activity class.
     */
    public AccountActivityModule.AccountActivitySubcomponent buildSubcomponent() {
      if (accountActivity == null) {
        throw new IllegalStateException(AccountActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountActivitySubcomponentImpl(this);
    }

    public void setActivity(AccountActivity accountActivity) {
      this.accountActivity = dagger.internal.Preconditions.checkNotNull(accountActivity);
    }
  }

  /**
   * Builder for AboutActivity; build() delegates to buildSubcomponent(), which returns an
   * AboutComponent.
   */
  private final class AboutActivitySubcomponentBuilder
      extends AboutActivityModule.AboutActivitySubcomponent.AboutActivitySubcomponentBuilder {
    private AboutActivity aboutActivity;

    @Override
    public dagger.android.AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(Object instance) {
      setActivity((AboutActivity) instance);
    }

    /**
     * Same guard as the other builders: no seeded AboutActivity means IllegalStateException, not a
     * half-built AboutComponent.
     */
    public AboutActivityModule.AboutActivitySubcomponent buildSubcomponent() {
      if (aboutActivity == null) {
        throw new IllegalStateException(AboutActivity.class.getCanonicalName() + " must be set");
      }
      return new AboutComponent(this);
    }

    public void setActivity(AboutActivity aboutActivity) {
      this.aboutActivity = dagger.internal.Preconditions.checkNotNull(aboutActivity);
    }
  }

  /**
   * Static because it must exist before any AppComponentImpl instance; it is the only way to
   * create the outer component, since build() calls the private constructor.
   */
  private static final class AppBuilder implements AppComponent.AppComponentBuilder {
    private Application application;

    /**
     * Interface method that delegates to withApplication, so both routes apply the same null check
     * and return this builder for chaining.
     */
    @Override
    public AppComponent.AppComponentBuilder setApplication(Application application) {
      return withApplication(application);
    }

    /**
     * Requires setApplication or withApplication first; for example, calling build() on a fresh
     * AppBuilder throws IllegalStateException naming android.app.Application.
     */
    @Override
    public AppComponent build() {
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(this);
    }

    /**
     * Rejects null with NullPointerException and returns this, so calls can be chained and a later
     * call replaces an earlier Application.
     */
    public AppBuilder withApplication(Application application) {
      this.application = dagger.internal.Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Builder for MyProfileActivity; once seeded, it builds a ProfileSubcomponent.
   */
  private final class MyProfileBuilder
      extends MyProfileActivityModule.MyProfileActivitySubcomponent.MyProfileActivitySubcomponentBuilder {
    private MyProfileActivity myProfileActivity;

    @Override
    public dagger.android.AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(Object instance) {
      setActivity((MyProfileActivity) instance);
    }

    /**
     * Throws IllegalStateException if setActivity or seedInstance was never called; otherwise it
     * passes this builder to ProfileSubcomponent.
     */
    public MyProfileActivityModule.MyProfileActivitySubcomponent buildSubcomponent() {
      if (myProfileActivity == null) {
        throw new IllegalStateException(MyProfileActivity.class.getCanonicalName() + " must be set");
      }
      return new ProfileSubcomponent(this);
    }

    public void setActivity(MyProfileActivity myProfileActivity) {
      this.myProfileActivity = dagger.internal.Preconditions.checkNotNull(myProfileActivity);
    }
  }

  /**
   * Per-activity subcomponent for AccountSettingsActivity. It owns the one fragment mapping the
   * activity can dispatch to (AccountSettingFragment) and injects the activity's fields. It is an
   * inner class so it can reach the outer fragmentInjector() and preferenceManager().
   */
  private final class AccountSettingsSubcomponent
      implements AccountSettingsActivityModule.AccountSettingsActivitySubcomponent {
    /**
     * Set once in initialize() during construction; injectorMap() reads it each time a dispatching
     * injector is built.
     */
    private javax.inject.Provider<ActivityInjectorBinding.AccountSettingFragmentSubcomponent.Builder> accountSettingsInjectorProvider;

    /**
     * Receives the seeded builder but only uses it to run initialize(); the seeded activity itself
     * is not stored here.
     */
    private AccountSettingsSubcomponent(
        AccountSettingsActivitySubcomponentBuilder accountSettingsActivitySubcomponentBuilder) {
      initialize(accountSettingsActivitySubcomponentBuilder);
    }

    /**
     * Builds a one-entry map keyed by AccountSettingFragment.class. Only that exact class key is
     * listed, so a fragment of any other class finds no factory here.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> injectorMap() {
      // The raw Provider cast is what lets the concrete builder Provider fit the wildcard
      // AndroidInjector.Factory value type of the map.
      return Collections.<Class<? extends android.support.v4.app.Fragment>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>singletonMap(AccountSettingFragment.class, (javax.inject.Provider) accountSettingsInjectorProvider);
    }

    /**
     * Creates a new map and a new DispatchingAndroidInjector on every call. The activity and each
     * injected fragment therefore each get their own dispatcher instance, but all of them draw on
     * the same Provider field.
     */
    private dagger.android.DispatchingAndroidInjector<android.support.v4.app.Fragment> dispatchingInjector() {
      return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectorMap());
    }

    /**
     * Installs a Provider whose get() builds a new AccountSettingsInjectorBuilder on every call,
     * so two fragments injected one after the other never share seeded state.
     */
    private void initialize(final AccountSettingsActivitySubcomponentBuilder builder) {
      this.accountSettingsInjectorProvider = new javax.inject.Provider<ActivityInjectorBinding.AccountSettingFragmentSubcomponent.Builder>() {
        @Override
        public ActivityInjectorBinding.AccountSettingFragmentSubcomponent.Builder get() {
          return new AccountSettingsInjectorBuilder();
        }
      };
    }

    /**
     * Public injection entry for the activity; the helper it calls returns the instance, but that
     * return value is dropped here.
     */
    @Override
    public void inject(AccountSettingsActivity accountSettingsActivity) {
      injectAccountSettingsActivity(accountSettingsActivity);
    }

    /**
     * Sets four members in order: the support-fragment dispatcher built from this subcomponent's
     * map, the framework-fragment injector from the outer component, the helper, and the shared
     * preference manager.
     */
    private AccountSettingsActivity injectAccountSettingsActivity(AccountSettingsActivity instance) {
      // Support-library fragments attached to this activity are later resolved through this
      // dispatcher, so only classes in injectorMap() can be injected that way.
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, dispatchingInjector());
      // Framework (android.app) fragments go through the application-level injector instead, not
      // through this subcomponent's map.
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, AppComponentImpl.this.fragmentInjector());
      // The helper is obtained anew from AppHelperFactory on each injection; whether it is a
      // shared object depends on that factory.
      ActivityFieldInjector.injectHelper(instance, AppHelperFactory.provideHelperChecked());
      // The preference manager comes from the enclosing AppComponentImpl, so every activity and
      // fragment injected here receives it from the same source.
      ActivityFieldInjector.injectPreferenceManager(instance, AppComponentImpl.this.preferenceManager());
      return instance;
    }

    /**
     * Fragment-level builder created through accountSettingsInjectorProvider; it must be seeded
     * with an AccountSettingFragment before build().
     */
    private final class AccountSettingsInjectorBuilder
        extends ActivityInjectorBinding.AccountSettingFragmentSubcomponent.Builder {
      private AccountSettingFragment fragment;

      @Override
      public dagger.android.AndroidInjector build() {
        return buildSubcomponent();
      }

      /**
       * The cast rejects any fragment type other than AccountSettingFragment with
       * ClassCastException; a null instance passes the cast and is then rejected by setFragment.
       */
      @Override
      public void seedInstance(Object instance) {
        setFragment((AccountSettingFragment) instance);
      }

      /**
       * Returns AccountSettingsInjector only after a fragment was seeded; otherwise it throws
       * IllegalStateException.
       */
      public ActivityInjectorBinding.AccountSettingFragmentSubcomponent buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(AccountSettingFragment.class.getCanonicalName() + " must be set");
        }
        return new AccountSettingsInjector(this);
      }

      public void setFragment(AccountSettingFragment fragment) {
        this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Injector for one AccountSettingFragment. It keeps no state and works on whatever fragment is
     * passed to inject().
     */
    private final class AccountSettingsInjector
        implements ActivityInjectorBinding.AccountSettingFragmentSubcomponent {
      /**
       * The builder argument is accepted but not read, so the seeded fragment is only used for the
       * null check in buildSubcomponent().
       */
      private AccountSettingsInjector(AccountSettingsInjectorBuilder accountSettingsInjectorBuilder) {
      }

      @Override
      public void inject(AccountSettingFragment fragment) {
        injectFragment(fragment);
      }

      /**
       * Gives the fragment a child-fragment dispatcher taken from the enclosing activity
       * subcomponent, so nested fragments resolve against the same one-entry map. It then sets the
       * helper and the preference manager.
       */
      private AccountSettingFragment injectFragment(AccountSettingFragment instance) {
        dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AccountSettingsSubcomponent.this.dispatchingInjector());
        FragmentDependencies.injectHelper(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.injectPreferenceManager(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }
  }

  /**
   * Builder that creates AccountSettingsSubcomponent, once it has been seeded with an
   * AccountSettingsActivity.
   */
  private final class AccountSettingsActivitySubcomponentBuilder
      extends AccountSettingsActivityModule.AccountSettingsActivitySubcomponent.AccountSettingsActivitySubcomponentBuilder {
    private AccountSettingsActivity accountSettingsActivity;

    @Override
    public dagger.android.AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(Object instance) {
      setActivity((AccountSettingsActivity) instance);
    }

    /**
     * Refuses to build unseeded; on success the new AccountSettingsSubcomponent immediately
     * creates its fragment Provider in initialize().
     */
    public AccountSettingsActivityModule.AccountSettingsActivitySubcomponent buildSubcomponent() {
      if (accountSettingsActivity == null) {
        throw new IllegalStateException(AccountSettingsActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountSettingsSubcomponent(this);
    }

    public void setActivity(AccountSettingsActivity accountSettingsActivity) {
      this.accountSettingsActivity = dagger.internal.Preconditions.checkNotNull(accountSettingsActivity);
    }
  }

  /**
   * Subcomponent for SchedulePickUpActivity that can dispatch two fragment classes,
   * SchedulePickUpFragment and PaymentFragment, each through its own Provider.
   */
  private final class SchedulePickUpSubcomponent
      implements SchedulePickUpActivityModule.SchedulePickUpActivitySubcomponent {
    /**
     * Both Provider fields are assigned in initialize() and are read by injectorMap() on every
     * dispatcher build.
     */
    private javax.inject.Provider<SupportInjectorBinding.SchedulePickUpFragmentSubcomponent.Builder> schedulePickUpFragmentProvider;

    private javax.inject.Provider<PaymentInjectorBinding.PaymentFragmentSubcomponent.Builder> paymentFragmentProvider;

    private SchedulePickUpSubcomponent(SchedulePickUpBuilder schedulePickUpActivitySubcomponentBuilder) {
      initialize(schedulePickUpActivitySubcomponentBuilder);
    }

    /**
     * Two-entry map sized with newMapBuilder(2). Injecting a PaymentFragment, for example, looks
     * up PaymentFragment.class, takes paymentFragmentProvider, gets a new PaymentFragmentBuilder,
     * seeds and builds it, and gets a PaymentFragmentInjector. An OtpFragment has no key here and
     * finds no entry.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> injectorMap() {
      return dagger.internal.MapBuilder.<Class<? extends android.support.v4.app.Fragment>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>newMapBuilder(2).put(SchedulePickUpFragment.class, (javax.inject.Provider) schedulePickUpFragmentProvider)
          .put(PaymentFragment.class, (javax.inject.Provider) paymentFragmentProvider)
          .build();
    }

    /**
     * Rebuilt on each call, like the other subcomponents' dispatchers, from the two Providers.
     */
    private dagger.android.DispatchingAndroidInjector<android.support.v4.app.Fragment> dispatchingInjector() {
      return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectorMap());
    }

    /**
     * Each anonymous Provider returns a new builder per get() call, because builders hold the one
     * fragment they were seeded with.
     */
    private void initialize(final SchedulePickUpBuilder builder) {
      this.schedulePickUpFragmentProvider = new javax.inject.Provider<SupportInjectorBinding.SchedulePickUpFragmentSubcomponent.Builder>() {
        @Override
        public SupportInjectorBinding.SchedulePickUpFragmentSubcomponent.Builder get() {
          return new SchedulePickUpFragmentBuilder();
        }
      };
      this.paymentFragmentProvider = new javax.inject.Provider<PaymentInjectorBinding.PaymentFragmentSubcomponent.Builder>() {
        @Override
        public PaymentInjectorBinding.PaymentFragmentSubcomponent.Builder get() {
          return new PaymentFragmentBuilder();
        }
      };
    }

    @Override
    public void inject(SchedulePickUpActivity schedulePickUpActivity) {
      injectSchedulePickUpActivity(schedulePickUpActivity);
    }

    /**
     * Same injection order as the other activity subcomponents, except that the support-fragment
     * dispatcher covers both mapped fragment classes.
     */
    private SchedulePickUpActivity injectSchedulePickUpActivity(SchedulePickUpActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, dispatchingInjector());
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, AppComponentImpl.this.fragmentInjector());
      ActivityFieldInjector.injectHelper(instance, AppHelperFactory.provideHelperChecked());
      ActivityFieldInjector.injectPreferenceManager(instance, AppComponentImpl.this.preferenceManager());
      return instance;
    }

    /**
     * Builder for SchedulePickUpFragment; it throws IllegalStateException on build() without a
     * seed and NullPointerException on a null seed.
     */
    private final class SchedulePickUpFragmentBuilder
        extends SupportInjectorBinding.SchedulePickUpFragmentSubcomponent.Builder {
      private SchedulePickUpFragment fragment;

      @Override
      public dagger.android.AndroidInjector build() {
        return buildSubcomponent();
      }

      @Override
      public void seedInstance(Object instance) {
        setFragment((SchedulePickUpFragment) instance);
      }

      public SupportInjectorBinding.SchedulePickUpFragmentSubcomponent buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(SchedulePickUpFragment.class.getCanonicalName() + " must be set");
        }
        return new SchedulePickUpFragmentInjector(this);
      }

      public void setFragment(SchedulePickUpFragment fragment) {
        this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Builder for PaymentFragment with the same seed-then-build contract; it is reached through
     * paymentFragmentProvider.
     */
    private final class PaymentFragmentBuilder
        extends PaymentInjectorBinding.PaymentFragmentSubcomponent.Builder {
      private PaymentFragment fragment;

      @Override
      public dagger.android.AndroidInjector build() {
        return buildSubcomponent();
      }

      @Override
      public void seedInstance(Object instance) {
        setFragment((PaymentFragment) instance);
      }

      /**
       * Returns a PaymentFragmentInjector only after setFragment or seedInstance stored a non-null
       * PaymentFragment.
       */
      public PaymentInjectorBinding.PaymentFragmentSubcomponent buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(PaymentFragment.class.getCanonicalName() + " must be set");
        }
        return new PaymentFragmentInjector(this);
      }

      public void setFragment(PaymentFragment fragment) {
        this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Stateless injector for PaymentFragment; its constructor ignores the builder, and inject()
     * works on its argument.
     */
    private final class PaymentFragmentInjector
        implements PaymentInjectorBinding.PaymentFragmentSubcomponent {
      private PaymentFragmentInjector(PaymentFragmentBuilder paymentFragmentBuilder) {
      }

      @Override
      public void inject(PaymentFragment fragment) {
        injectFragment(fragment);
      }

      /**
       * The child-fragment dispatcher comes from SchedulePickUpSubcomponent, so fragments nested
       * in a PaymentFragment can be either of the two mapped classes.
       */
      private PaymentFragment injectFragment(PaymentFragment instance) {
        dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, SchedulePickUpSubcomponent.this.dispatchingInjector());
        FragmentDependencies.injectHelper(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.injectPreferenceManager(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Injector for SchedulePickUpFragment; its steps match PaymentFragmentInjector except for the
     * fragment type.
     */
    private final class SchedulePickUpFragmentInjector
        implements SupportInjectorBinding.SchedulePickUpFragmentSubcomponent {
      private SchedulePickUpFragmentInjector(SchedulePickUpFragmentBuilder schedulePickUpFragmentBuilder) {
      }

      @Override
      public void inject(SchedulePickUpFragment fragment) {
        injectFragment(fragment);
      }

      /**
       * Sets the child injector from the outer activity subcomponent first, then the helper, then
       * the preference manager from AppComponentImpl.
       */
      private SchedulePickUpFragment injectFragment(SchedulePickUpFragment instance) {
        dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, SchedulePickUpSubcomponent.this.dispatchingInjector());
        FragmentDependencies.injectHelper(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.injectPreferenceManager(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }
  }

  /**
   * Builder for SchedulePickUpActivity; build() yields a SchedulePickUpSubcomponent, which sets up
   * both fragment Providers at construction.
   */
  private final class SchedulePickUpBuilder
      extends SchedulePickUpActivityModule.SchedulePickUpActivitySubcomponent.SchedulePickUpActivitySubcomponentBuilder {
    private SchedulePickUpActivity schedulePickUpActivity;

    @Override
    public dagger.android.AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(Object instance) {
      setActivity((SchedulePickUpActivity) instance);
    }

    /**
     * Throws IllegalStateException when no activity was seeded, so a SchedulePickUpSubcomponent
     * never exists without a prior seed.
     */
    public SchedulePickUpActivityModule.SchedulePickUpActivitySubcomponent buildSubcomponent() {
      if (schedulePickUpActivity == null) {
        throw new IllegalStateException(SchedulePickUpActivity.class.getCanonicalName() + " must be set");
      }
      return new SchedulePickUpSubcomponent(this);
    }

    public void setActivity(SchedulePickUpActivity schedulePickUpActivity) {
      this.schedulePickUpActivity = dagger.internal.Preconditions.checkNotNull(schedulePickUpActivity);
    }
  }

  /**
   * Subcomponent for PriceDetailActivity that maps only PriceDetailFragment.
   */
  private final class PriceDetailSubcomponent
      implements PriceDetailActivityModule.PriceDetailActivitySubcomponent {
    private javax.inject.Provider<PriceDetailFragmentModule.PriceDetailFragmentSubcomponent.Builder> priceDetailFragmentProvider;

    private PriceDetailSubcomponent(PriceDetailBuilder priceDetailActivitySubcomponentBuilder) {
      initialize(priceDetailActivitySubcomponentBuilder);
    }

    /**
     * One entry: PriceDetailFragment.class to priceDetailFragmentProvider, passed through a raw
     * cast to meet the wildcard value type.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> injectorMap() {
      return Collections.<Class<? extends android.support.v4.app.Fragment>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>singletonMap(PriceDetailFragment.class, (javax.inject.Provider) priceDetailFragmentProvider);
    }

    private dagger.android.DispatchingAndroidInjector<android.support.v4.app.Fragment> dispatchingInjector() {
      return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectorMap());
    }

    /**
     * The Provider returns a new PriceDetailSubcomponentBuilder each time; despite its name, that
     * class builds fragment injectors, not activity subcomponents.
     */
    private void initialize(final PriceDetailBuilder builder) {
      this.priceDetailFragmentProvider = new javax.inject.Provider<PriceDetailFragmentModule.PriceDetailFragmentSubcomponent.Builder>() {
        @Override
        public PriceDetailFragmentModule.PriceDetailFragmentSubcomponent.Builder get() {
          return new PriceDetailSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(PriceDetailActivity priceDetailActivity) {
      injectPriceDetailActivity(priceDetailActivity);
    }

    /**
     * Injects the activity with this subcomponent's one-entry dispatcher, the outer
     * framework-fragment injector, the helper and the preference manager.
     */
    private PriceDetailActivity injectPriceDetailActivity(PriceDetailActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, dispatchingInjector());
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, AppComponentImpl.this.fragmentInjector());
      ActivityFieldInjector.injectHelper(instance, AppHelperFactory.provideHelperChecked());
      ActivityFieldInjector.injectPreferenceManager(instance, AppComponentImpl.this.preferenceManager());
      return instance;
    }

    /**
     * Fragment builder that must be seeded with a PriceDetailFragment; build() forwards to
     * buildSubcomponent().
     */
    private final class PriceDetailSubcomponentBuilder
        extends PriceDetailFragmentModule.PriceDetailFragmentSubcomponent.Builder {
      private PriceDetailFragment fragment;

      @Override
      public dagger.android.AndroidInjector build() {
        return buildSubcomponent();
      }

      @Override
      public void seedInstance(Object instance) {
        setFragment((PriceDetailFragment) instance);
      }

      public PriceDetailFragmentModule.PriceDetailFragmentSubcomponent buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(PriceDetailFragment.class.getCanonicalName() + " must be set");
        }
        return new PriceDetailSubcomponentInjector(this);
      }

      public void setFragment(PriceDetailFragment fragment) {
        this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Stateless PriceDetailFragment injector; the builder passed to its constructor is not kept.
     */
    private final class PriceDetailSubcomponentInjector
        implements PriceDetailFragmentModule.PriceDetailFragmentSubcomponent {
      private PriceDetailSubcomponentInjector(PriceDetailSubcomponentBuilder priceDetailSubcomponentBuilder) {
      }

      @Override
      public void inject(PriceDetailFragment fragment) {
        injectFragment(fragment);
      }

      private PriceDetailFragment injectFragment(PriceDetailFragment instance) {
        // Uses PriceDetailSubcomponent's dispatcher as the child injector, so child fragments
        // resolve only against the PriceDetailFragment entry.
        dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, PriceDetailSubcomponent.this.dispatchingInjector());
        FragmentDependencies.injectHelper(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.injectPreferenceManager(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }
  }

  /**
   * Builder for PriceDetailActivity; once seeded, it builds PriceDetailSubcomponent.
   */
  private final class PriceDetailBuilder
      extends PriceDetailActivityModule.PriceDetailActivitySubcomponent.PriceDetailActivitySubcomponentBuilder {
    private PriceDetailActivity priceDetailActivity;

    @Override
    public dagger.android.AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(Object instance) {
      setActivity((PriceDetailActivity) instance);
    }

    /**
     * Guards against an unseeded build with IllegalStateException before constructing
     * PriceDetailSubcomponent.
     */
    public PriceDetailActivityModule.PriceDetailActivitySubcomponent buildSubcomponent() {
      if (priceDetailActivity == null) {
        throw new IllegalStateException(PriceDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new PriceDetailSubcomponent(this);
    }

    public void setActivity(PriceDetailActivity priceDetailActivity) {
      this.priceDetailActivity = dagger.internal.Preconditions.checkNotNull(priceDetailActivity);
    }
  }

  /**
   * Subcomponent for CloudDeleteConfirmActivity that dispatches two fragment classes:
   * BackupDeleteFragment and OtpFragment.
   */
  private final class CloudDeleteConfirmSubcomponent
      implements CloudDeleteConfirmActivityModule.CloudDeleteConfirmActivitySubcomponent {
    /**
     * Despite the name cloudBackupFragmentProvider, this Provider yields builders for
     * BackupDeleteFragment; cloudOtpFragmentProvider serves OtpFragment.
     */
    private javax.inject.Provider<BackupDeleteFragmentModule.BackupDeleteFragmentSubcomponent.Builder> cloudBackupFragmentProvider;

    private javax.inject.Provider<OtpFragmentModule.OtpFragmentSubcomponent.Builder> cloudOtpFragmentProvider;

    private CloudDeleteConfirmSubcomponent(CloudDeleteConfirmActivityInjectorBuilder cloudDeleteConfirmActivityInjectorBuilder) {
      initialize(cloudDeleteConfirmActivityInjectorBuilder);
    }

    /**
     * Two-entry map; for example, an injected OtpFragment maps to cloudOtpFragmentProvider, which
     * yields a CloudDeleteOtpBuilder and in turn a CloudDeleteOtpInjector.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> injectorMap() {
      return dagger.internal.MapBuilder.<Class<? extends android.support.v4.app.Fragment>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>newMapBuilder(2).put(BackupDeleteFragment.class, (javax.inject.Provider) cloudBackupFragmentProvider)
          .put(OtpFragment.class, (javax.inject.Provider) cloudOtpFragmentProvider)
          .build();
    }

    private dagger.android.DispatchingAndroidInjector<android.support.v4.app.Fragment> dispatchingInjector() {
      return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectorMap());
    }

    /**
     * Both Providers return new builders on every get(), so each fragment injection seeds its own
     * builder.
     */
    private void initialize(final CloudDeleteConfirmActivityInjectorBuilder builder) {
      this.cloudBackupFragmentProvider = new javax.inject.Provider<BackupDeleteFragmentModule.BackupDeleteFragmentSubcomponent.Builder>() {
        @Override
        public BackupDeleteFragmentModule.BackupDeleteFragmentSubcomponent.Builder get() {
          return new CloudBackupFragmentBuilder();
        }
      };
      this.cloudOtpFragmentProvider = new javax.inject.Provider<OtpFragmentModule.OtpFragmentSubcomponent.Builder>() {
        @Override
        public OtpFragmentModule.OtpFragmentSubcomponent.Builder get() {
          return new CloudDeleteOtpBuilder();
        }
      };
    }

    @Override
    public void inject(CloudDeleteConfirmActivity cloudDeleteConfirmActivity) {
      injectCloudDeleteConfirmActivity(cloudDeleteConfirmActivity);
    }

    /**
     * Same four injections as the other activity subcomponents; the support dispatcher here knows
     * only the two cloud-delete fragment classes.
     */
    private CloudDeleteConfirmActivity injectCloudDeleteConfirmActivity(CloudDeleteConfirmActivity instance) {
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, dispatchingInjector());
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, AppComponentImpl.this.fragmentInjector());
      ActivityFieldInjector.injectHelper(instance, AppHelperFactory.provideHelperChecked());
      ActivityFieldInjector.injectPreferenceManager(instance, AppComponentImpl.this.preferenceManager());
      return instance;
    }

    /**
     * Builder for BackupDeleteFragment; casting in seedInstance rejects other types, and build()
     * rejects a missing seed.
     */
    private final class CloudBackupFragmentBuilder
        extends BackupDeleteFragmentModule.BackupDeleteFragmentSubcomponent.Builder {
      private BackupDeleteFragment fragment;

      @Override
      public dagger.android.AndroidInjector build() {
        return buildSubcomponent();
      }

      @Override
      public void seedInstance(Object instance) {
        setFragment((BackupDeleteFragment) instance);
      }

      public BackupDeleteFragmentModule.BackupDeleteFragmentSubcomponent buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(BackupDeleteFragment.class.getCanonicalName() + " must be set");
        }
        return new CloudBackupFragmentInjector(this);
      }

      public void setFragment(BackupDeleteFragment fragment) {
        this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Stateless BackupDeleteFragment injector; the builder reference passed in is discarded.
     */
    private final class CloudBackupFragmentInjector
        implements BackupDeleteFragmentModule.BackupDeleteFragmentSubcomponent {
      private CloudBackupFragmentInjector(CloudBackupFragmentBuilder cloudBackupFragmentBuilder) {
      }

      @Override
      public void inject(BackupDeleteFragment fragment) {
        injectCloudBackupFragment(fragment);
      }

      /**
       * The child injector comes from CloudDeleteConfirmSubcomponent, so nested fragments may be a
       * BackupDeleteFragment or an OtpFragment.
       */
      private BackupDeleteFragment injectCloudBackupFragment(BackupDeleteFragment instance) {
        dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, CloudDeleteConfirmSubcomponent.this.dispatchingInjector());
        FragmentDependencies.injectHelper(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.injectPreferenceManager(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Builder for OtpFragment within the cloud-delete flow; it must be seeded before build().
     */
    private final class CloudDeleteOtpBuilder
        extends OtpFragmentModule.OtpFragmentSubcomponent.Builder {
      private OtpFragment fragment;

      @Override
      public dagger.android.AndroidInjector build() {
        return buildSubcomponent();
      }

      @Override
      public void seedInstance(Object instance) {
        setFragment((OtpFragment) instance);
      }

      public OtpFragmentModule.OtpFragmentSubcomponent buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(OtpFragment.class.getCanonicalName() + " must be set");
        }
        return new CloudDeleteOtpInjector(this);
      }

      public void setFragment(OtpFragment fragment) {
        this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Stateless OtpFragment injector; inject() applies the same three steps as the other fragment
     * injectors.
     */
    private final class CloudDeleteOtpInjector
        implements OtpFragmentModule.OtpFragmentSubcomponent {
      private CloudDeleteOtpInjector(CloudDeleteOtpBuilder cloudDeleteOtpBuilder) {
      }

      @Override
      public void inject(OtpFragment otpFragment) {
        injectOtpFragment(otpFragment);
      }

      /**
       * Sets the child injector from the enclosing cloud-delete subcomponent, then the helper and
       * the preference manager, and returns the same fragment instance.
       */
      private OtpFragment injectOtpFragment(OtpFragment instance) {
        dagger.android.support.DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, CloudDeleteConfirmSubcomponent.this.dispatchingInjector());
        FragmentDependencies.injectHelper(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.injectPreferenceManager(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }
  }
}
