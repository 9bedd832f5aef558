/*
 * Builds the per-activity and per-fragment injectors that dagger-android uses to fill the fields
 * of several screens. Each activity has a builder that is seeded with the activity, checked in
 * build2, and turned into a subcomponent. That subcomponent's inject writes four things into the
 * activity: a fragment dispatcher, the outer component's framework fragment injector, an app
 * helper and a preference manager. Activity subcomponents hold providers of fragment builders,
 * keyed by fragment class in a map that a DispatchingAndroidInjector consults. Fragment
 * subcomponents repeat the pattern one level down, reaching back to their enclosing activity
 * component and to AppComponentImpl for shared values.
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
import in.solralio.dortavel.appmodule.legal.LegalActivity;
import in.solralio.dortavel.common.ActivityFieldInjector;
import in.solralio.dortavel.common.FragmentDependencies;
import in.solralio.dortavel.databackup.activity.DataBackupActivity;
import in.solralio.dortavel.databackup.cloud.activity.CloudBackupActivity;
import in.solralio.dortavel.user_module.activity.AboutActivity;
import in.solralio.dortavel.user_module.activity.AccountSettingsActivity;
import in.solralio.dortavel.user_module.activity.HelpActivity;
import in.solralio.dortavel.user_module.activity.UploadInvoiceGadgetImageActivity;
import in.solralio.dortavel.user_module.activity.fragment.GadgetImageUploadFragment;
import in.solralio.dortavel.user_module.activity.fragment.InvoiceUploadFragment;
import in.solralio.dortavel.user_module.profile.AccountActivity;
import in.solralio.dortavel.user_module.ui.HelpFragment;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

// Dagger component: builders and subcomponents that inject the activities and their fragments.
public final class AppComponentImpl implements AppComponent {
  private Application application;

  /**
   * Each of these ten providers hands out the subcomponent builder named in its declared type, not
   * the one its field name suggests; this one yields MainActivitySubcomponentBuilder. Match these
   * fields by type when wiring or changing them.
   */
  private Provider<MainActivityModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder>
      cloudBackupBuilderProvider;

  private Provider<UserLoginActivityModule.UserLoginActivitySubcomponent.UserLoginActivitySubcomponentBuilder>
      aboutActivityBuilderProvider;

  private Provider<OrderDetailActivityModule.OrderDetailActivitySubcomponent.OrderDetailActivitySubcomponentBuilder>
      accountBuilderProvider;

  private Provider<HelpQuestionActivityModule.HelpQuestionActivitySubcomponent.HelpQuestionActivitySubcomponentBuilder>
      aboutBuilderProvider;

  private Provider<PaymentActivityV2Module.PaymentActivityV2Subcomponent.PaymentActivityV2SubcomponentBuilder>
      dataBackupBuilderProvider;

  private Provider<BrandActivityModule.BrandActivitySubcomponent.BrandActivitySubcomponentBuilder>
      antiTheftBuilderProvider;

  private Provider<QuestionnaireActivityModule.QuestionnaireActivitySubcomponent.QuestionnaireActivitySubcomponentBuilder>
      aboutBuilderProvider2;

  private Provider<DeadPixelDetectActivityModule.DeadPixelDetectActivitySubcomponent.DeadPixelDetectActivitySubcomponentBuilder>
      aboutBuilderProvider3;

  private Provider<AccountSettingsActivityModule.AccountSettingsActivitySubcomponent.AccountSettingsActivitySubcomponentBuilder>
      aboutModuleBuilderProvider;

  private Provider<OTPActivityModule.OTPActivitySubcomponent.OTPActivitySubcomponentBuilder>
      antiTheftHomePageProvider;

  /**
   * Single-use builder: dagger-android's AndroidInjector.Builder contract calls seedInstance with
   * the activity and then build. Calling build without a seed ends in the IllegalStateException in
   * build2, and nothing resets the seeded field after a build.
   */
  private final class CloudBackupActivitySubcomponentBuilder
      extends CloudBackupActivityModule.CloudBackupActivitySubcomponent.CloudBackupActivitySubcomponentBuilder {
    private CloudBackupActivity activity;

    /**
     * The raw AndroidInjector override satisfies the builder contract and only forwards to build2,
     * which carries the typed subcomponent return.
     */
    @Override
    public AndroidInjector build() {
      return build2();
    }

    @Override
    public void seedInstance(Object instance) {
      // The cast throws ClassCastException for any other type; while the dispatching map keys this
      // builder under CloudBackupActivity, only that type reaches here.
      setActivity((CloudBackupActivity) instance);
    }

    public CloudBackupActivityModule.CloudBackupActivitySubcomponent build2() {
      // Enforces seed-before-build; the message is the activity's canonical class name followed by
      // " must be set".
      if (activity == null) {
        throw new IllegalStateException(CloudBackupActivity.class.getCanonicalName()
            + " must be set");
      }
      // Hands this builder, with its seeded activity, to the CloudBackupActivitySubcomponentImpl
      // constructor.
      return new CloudBackupActivitySubcomponentImpl(this);
    }

    public void setActivity(CloudBackupActivity activity) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null seed fails here,
      // before the null check in build2 is ever reached.
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same seed-then-build protocol as the cloud backup builder, applied to AntiTheftHomePage; here
   * the setter is named setPage.
   */
  private final class AntiTheftHomePageSubcomponentBuilder
      extends AntiTheftHomePageModule.AntiTheftHomePageSubcomponent.AntiTheftHomePageSubcomponentBuilder {
    private AntiTheftHomePage antiTheftHomePage;

    @Override
    public AndroidInjector build() {
      return build2();
    }

    @Override
    public void seedInstance(Object instance) {
      setPage((AntiTheftHomePage) instance);
    }

    public AntiTheftHomePageModule.AntiTheftHomePageSubcomponent build2() {
      if (antiTheftHomePage == null) {
        throw new IllegalStateException(AntiTheftHomePage.class.getCanonicalName()
            + " must be set");
      }
      // Returns AntiTheftHomePageSubcomponentImpl built from this builder once the page has been
      // seeded.
      return new AntiTheftHomePageSubcomponentImpl(this);
    }

    public void setPage(AntiTheftHomePage page) {
      this.antiTheftHomePage = Preconditions.checkNotNull(page);
    }
  }

  /**
   * Seed-then-build builder for AccountActivity; an unseeded build throws IllegalStateException
   * naming AccountActivity.
   */
  private final class AccountActivitySubcomponentBuilder
      extends AccountActivityModule.AccountActivitySubcomponent.AccountActivitySubcomponentBuilder {
    private AccountActivity activity;

    @Override
    public AndroidInjector build() {
      return build2();
    }

    @Override
    public void seedInstance(Object instance) {
      setActivity((AccountActivity) instance);
    }

    public AccountActivityModule.AccountActivitySubcomponent build2() {
      if (activity == null) {
        throw new IllegalStateException(AccountActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountActivitySubcomponentImpl(this);
    }

    public void setActivity(AccountActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Builder for AccountSettingsActivity whose setter is named seedActivity; the seed must still
   * come before build2.
   */
  private final class AccountSettingsActivitySubcomponentBuilder
      extends AccountSettingsActivityModule.AccountSettingsActivitySubcomponent.AccountSettingsActivitySubcomponentBuilder {
    private AccountSettingsActivity activity;

    @Override
    public AndroidInjector build() {
      return build2();
    }

    @Override
    public void seedInstance(Object instance) {
      seedActivity((AccountSettingsActivity) instance);
    }

    public AccountSettingsActivityModule.AccountSettingsActivitySubcomponent build2() {
      if (activity == null) {
        throw new IllegalStateException(AccountSettingsActivity.class.getCanonicalName()
            + " must be set");
      }
      // The subcomponent class built here is AccountSettingsSubcomponent, so the builder and
      // subcomponent names do not pair up as they do for the cloud backup and account builders.
      return new AccountSettingsSubcomponent(this);
    }

    public void seedActivity(AccountSettingsActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Builder for DataBackupActivity; build2 produces DataBackupSubcomponent after the usual
   * non-null check.
   */
  private final class DataBackupActivityBuilder
      extends DataBackupActivityModule.DataBackupActivitySubcomponent.DataBackupActivitySubcomponentBuilder {
    private DataBackupActivity activity;

    @Override
    public AndroidInjector build() {
      return build2();
    }

    @Override
    public void seedInstance(Object instance) {
      // Despite the name of the method called, seeding only records the activity; no fields of the
      // activity are written by this builder.
      inject((DataBackupActivity) instance);
    }

    public DataBackupActivityModule.DataBackupActivitySubcomponent build2() {
      if (activity == null) {
        throw new IllegalStateException(DataBackupActivity.class.getCanonicalName()
            + " must be set");
      }
      return new DataBackupSubcomponent(this);
    }

    public void inject(DataBackupActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for UploadInvoiceGadgetImageActivity. It owns the builder providers for the two
   * fragments the activity can host and uses them to inject the activity and, through its
   * dispatcher, those fragments.
   */
  private final class UploadInvoiceComponent
      implements UploadInvoiceGadgetImageActivityModule.UploadInvoiceGadgetImageActivitySubcomponent {
    /**
     * Yields ActivityFragmentBuilder, the builder for InvoiceUploadFragment, under
     * HistoryInjectorBinding's builder type.
     */
    private Provider<in.solralio.dortavel.user_module.activity.injector.HistoryInjectorBinding.Subcomponent.Builder>
        accountFragmentBuilderProvider;

    /**
     * Yields GadgetFragmentBuilder, the builder for GadgetImageUploadFragment, under
     * ReviewInjectorBinding's builder type.
     */
    private Provider<in.solralio.dortavel.user_module.activity.injector.ReviewInjectorBinding.Subcomponent.Builder>
        gadgetFragmentBuilderProvider;

    /**
     * The providers must exist before fragmentInjectorMap reads them, so they are set up in the
     * constructor.
     */
    private UploadInvoiceComponent(UploadInvoiceBuilder builder) {
      initialize(builder);
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      // The raw (Provider) casts are needed because, under Java's invariant generics, a Provider
      // of a concrete builder type is not a Provider<AndroidInjector.Factory<? extends Fragment>>.
      // newMapBuilder(2) is sized for exactly these two entries. For example, a request to inject
      // an InvoiceUploadFragment finds accountFragmentBuilderProvider. That yields a fresh
      // ActivityFragmentBuilder, which is seeded and built into ActivityFragmentComponent, whose
      // inject is then called.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(2)
          .put(InvoiceUploadFragment.class, (Provider) accountFragmentBuilderProvider)
          .put(GadgetImageUploadFragment.class, (Provider) gadgetFragmentBuilderProvider)
          .build();
    }

    /**
     * Creates a new map and DispatchingAndroidInjector on every call rather than caching one, so
     * each activity or fragment injected receives its own dispatcher over the same two providers.
     */
    private DispatchingAndroidInjector<Fragment> androidInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    private void initialize(final UploadInvoiceBuilder builder) {
      // Each get() returns a new builder, so the fragment seeded into one builder never carries
      // over to the next fragment dispatched.
      this.accountFragmentBuilderProvider = new Provider<in.solralio.dortavel.user_module.activity.injector.HistoryInjectorBinding.Subcomponent.Builder>() {
        @Override
        public in.solralio.dortavel.user_module.activity.injector.HistoryInjectorBinding.Subcomponent.Builder get() {
          return new ActivityFragmentBuilder();
        }
      };
      this.gadgetFragmentBuilderProvider = new Provider<in.solralio.dortavel.user_module.activity.injector.ReviewInjectorBinding.Subcomponent.Builder>() {
        @Override
        public in.solralio.dortavel.user_module.activity.injector.ReviewInjectorBinding.Subcomponent.Builder get() {
          return new GadgetFragmentBuilder();
        }
      };
    }

    @Override
    public void inject(UploadInvoiceGadgetImageActivity activity) {
      // The value returned by injectActivity is dropped; injection works purely by side effect on
      // the passed activity.
      injectActivity(activity);
    }

    private UploadInvoiceGadgetImageActivity injectActivity(
        UploadInvoiceGadgetImageActivity instance) {
      // The support-fragment injector comes from this component's map, so only the two upload
      // fragments resolve through it, while the framework-fragment injector comes from
      // AppComponentImpl.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, androidInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, AppComponentImpl.this.fragmentInjector());
      // provideAppHelperChecked is called on every injection rather than cached here, and its
      // result becomes the activity's app config.
      ActivityFieldInjector.setAppConfig(instance, AppHelperFactory.provideAppHelperChecked());
      // The preference manager is requested from the outer component, as in every activity and
      // fragment subcomponent in this class.
      ActivityFieldInjector.setPreferences(instance, AppComponentImpl.this.preferenceManager());
      return instance;
    }

    /**
     * Fragment-level subcomponent for GadgetImageUploadFragment. It keeps no fields, so everything
     * it writes is fetched from its enclosing components at inject time.
     */
    private final class GadgetFragmentComponent
        implements in.solralio.dortavel.user_module.activity.injector.ReviewInjectorBinding.Subcomponent {
      private GadgetFragmentComponent(GadgetFragmentBuilder builder) {}

      @Override
      public void inject(GadgetImageUploadFragment fragment) {
        injectFragment(fragment);
      }

      private GadgetImageUploadFragment injectFragment(GadgetImageUploadFragment instance) {
        // d_2.a receives the fragment together with a dispatcher built over
        // UploadInvoiceComponent's two-entry map, not over a fragment-specific one.
        dagger.android.support.d_2.a(instance, UploadInvoiceComponent.this.androidInjector());
        // The same app helper call that fills an activity's app config supplies this fragment's
        // dialog manager.
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideAppHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Created by gadgetFragmentBuilderProvider on each dispatch. build2 throws
     * IllegalStateException naming GadgetImageUploadFragment if it runs before a fragment is
     * seeded.
     */
    private final class GadgetFragmentBuilder
        extends in.solralio.dortavel.user_module.activity.injector.ReviewInjectorBinding.Subcomponent.Builder {
      private GadgetImageUploadFragment fragment;

      @Override
      public AndroidInjector build() {
        return build2();
      }

      @Override
      public void seedInstance(Object instance) {
        setFragment((GadgetImageUploadFragment) instance);
      }

      public in.solralio.dortavel.user_module.activity.injector.ReviewInjectorBinding.Subcomponent build2() {
        if (fragment == null) {
          throw new IllegalStateException(GadgetImageUploadFragment.class.getCanonicalName()
              + " must be set");
        }
        return new GadgetFragmentComponent(this);
      }

      public void setFragment(GadgetImageUploadFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Counterpart of GadgetFragmentComponent for InvoiceUploadFragment, reached through
     * HistoryInjectorBinding; it writes the same three dependencies in the same order.
     */
    private final class ActivityFragmentComponent
        implements in.solralio.dortavel.user_module.activity.injector.HistoryInjectorBinding.Subcomponent {
      private ActivityFragmentComponent(ActivityFragmentBuilder builder) {}

      @Override
      public void inject(InvoiceUploadFragment fragment) {
        injectFragment(fragment);
      }

      private InvoiceUploadFragment injectFragment(InvoiceUploadFragment instance) {
        dagger.android.support.d_2.a(instance, UploadInvoiceComponent.this.androidInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideAppHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Builder for InvoiceUploadFragment injections. The cast in seedInstance and the check in
     * build2 together require that it was seeded with exactly that type before building.
     */
    private final class ActivityFragmentBuilder
        extends in.solralio.dortavel.user_module.activity.injector.HistoryInjectorBinding.Subcomponent.Builder {
      private InvoiceUploadFragment fragment;

      @Override
      public AndroidInjector build() {
        return build2();
      }

      @Override
      public void seedInstance(Object instance) {
        setFragment((InvoiceUploadFragment) instance);
      }

      public in.solralio.dortavel.user_module.activity.injector.HistoryInjectorBinding.Subcomponent build2() {
        if (fragment == null) {
          throw new IllegalStateException(InvoiceUploadFragment.class.getCanonicalName()
              + " must be set");
        }
        return new ActivityFragmentComponent(this);
      }

      public void setFragment(InvoiceUploadFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }
  }

  /**
   * Activity-level builder for UploadInvoiceGadgetImageActivity; build2 returns
   * UploadInvoiceComponent, whose constructor sets up the two fragment builder providers.
   */
  private final class UploadInvoiceBuilder
      extends UploadInvoiceGadgetImageActivityModule.UploadInvoiceGadgetImageActivitySubcomponent.UploadInvoiceGadgetImageActivitySubcomponentBuilder {
    private UploadInvoiceGadgetImageActivity uploadInvoiceGadgetImageActivity;

    @Override
    public AndroidInjector build() {
      return build2();
    }

    @Override
    public void seedInstance(Object instance) {
      inject((UploadInvoiceGadgetImageActivity) instance);
    }

    public UploadInvoiceGadgetImageActivityModule.UploadInvoiceGadgetImageActivitySubcomponent build2() {
      if (uploadInvoiceGadgetImageActivity == null) {
        throw new IllegalStateException(UploadInvoiceGadgetImageActivity.class.getCanonicalName()
            + " must be set");
      }
      return new UploadInvoiceComponent(this);
    }

    /**
     * Named inject, but it only stores the activity after a null check; the field writes are done
     * by UploadInvoiceComponent.inject.
     */
    public void inject(UploadInvoiceGadgetImageActivity protocol) {
      this.uploadInvoiceGadgetImageActivity = Preconditions.checkNotNull(protocol);
    }
  }

  /**
   * Subcomponent for LegalActivity, whose dispatcher knows a single fragment type, HelpFragment.
   */
  private final class LegalComponent
      implements LegalActivityModule.LegalActivitySubcomponent {
    private Provider<in.solralio.dortavel.appmodule.legal.LegalModule.LegalSubcomponent.LegalSubcomponentBuilder>
        legalFragmentBuilderProvider;

    private LegalComponent(LegalBuilder builder) {
      initialize(builder);
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      // singletonMap gives an immutable one-entry map. Lookup is by the fragment's exact class, so
      // any other fragment class, including a HelpFragment subclass, finds no entry here.
      return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(
          HelpFragment.class, (Provider) legalFragmentBuilderProvider);
    }

    private DispatchingAndroidInjector<Fragment> androidInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * Every get() yields a new LegalFragmentBuilder, keeping seeded fragments per dispatch.
     */
    private void initialize(final LegalBuilder builder) {
      this.legalFragmentBuilderProvider = new Provider<in.solralio.dortavel.appmodule.legal.LegalModule.LegalSubcomponent.LegalSubcomponentBuilder>() {
        @Override
        public in.solralio.dortavel.appmodule.legal.LegalModule.LegalSubcomponent.LegalSubcomponentBuilder get() {
          return new LegalFragmentBuilder();
        }
      };
    }

    @Override
    public void inject(LegalActivity activity) {
      injectActivity(activity);
    }

    private LegalActivity injectActivity(LegalActivity instance) {
      // As with the upload activity, the support dispatcher is local to this component, while the
      // framework one comes from AppComponentImpl.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, androidInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, AppComponentImpl.this.fragmentInjector());
      ActivityFieldInjector.setAppConfig(instance, AppHelperFactory.provideAppHelperChecked());
      ActivityFieldInjector.setPreferences(instance, AppComponentImpl.this.preferenceManager());
      return instance;
    }

    /**
     * The fragment subcomponent LegalActivity's dispatcher builds for HelpFragment.
     */
    private final class LegalFragmentComponent
        implements in.solralio.dortavel.appmodule.legal.LegalModule.LegalSubcomponent {
      private LegalFragmentComponent(LegalFragmentBuilder builder) {}

      @Override
      public void inject(HelpFragment fragment) {
        injectFragment(fragment);
      }

      private HelpFragment injectFragment(HelpFragment instance) {
        // Passes LegalComponent's dispatcher, so a HelpFragment injected here is paired with the
        // legal component's map rather than the about or help ones.
        dagger.android.support.d_2.a(instance, LegalComponent.this.androidInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideAppHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Seed-then-build builder for HelpFragment under LegalModule's builder type; an unseeded build
     * throws IllegalStateException.
     */
    private final class LegalFragmentBuilder
        extends in.solralio.dortavel.appmodule.legal.LegalModule.LegalSubcomponent.LegalSubcomponentBuilder {
      private HelpFragment fragment;

      @Override
      public AndroidInjector build() {
        return build2();
      }

      @Override
      public void seedInstance(Object instance) {
        setFragment((HelpFragment) instance);
      }

      public in.solralio.dortavel.appmodule.legal.LegalModule.LegalSubcomponent build2() {
        if (fragment == null) {
          throw new IllegalStateException(HelpFragment.class.getCanonicalName() + " must be set");
        }
        return new LegalFragmentComponent(this);
      }

      public void setFragment(HelpFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }
  }

  /**
   * Builder for LegalActivity; its inject method only records the activity for the check in
   * build2.
   */
  private final class LegalBuilder
      extends LegalActivityModule.LegalActivitySubcomponent.LegalActivitySubcomponentBuilder {
    private LegalActivity legalActivity;

    @Override
    public AndroidInjector build() {
      return build2();
    }

    @Override
    public void seedInstance(Object instance) {
      inject((LegalActivity) instance);
    }

    public LegalActivityModule.LegalActivitySubcomponent build2() {
      if (legalActivity == null) {
        throw new IllegalStateException(LegalActivity.class.getCanonicalName() + " must be set");
      }
      return new LegalComponent(this);
    }

    public void inject(LegalActivity protocol) {
      this.legalActivity = Preconditions.checkNotNull(protocol);
    }
  }

  /**
   * Subcomponent for AboutActivity. Like LegalComponent and HelpComponent, it maps HelpFragment,
   * but to its own builder type. The subcomponent a HelpFragment receives therefore depends on
   * which activity component's dispatcher handles it.
   */
  private final class AboutComponent
      implements AboutActivityModule.AboutActivitySubcomponent {
    private Provider<in.solralio.dortavel.user_module.activity.injector.FragmentInjectorBinding.Subcomponent.Builder>
        aboutFragmentBuilderProvider;

    private AboutComponent(AboutActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      // One immutable entry, HelpFragment to this component's provider; lookups for other fragment
      // classes find nothing here.
      return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(
          HelpFragment.class, (Provider) aboutFragmentBuilderProvider);
    }

    private DispatchingAndroidInjector<Fragment> androidInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * Each get() creates a new AboutFragmentBuilder.
     */
    private void initialize(final AboutActivitySubcomponentBuilder builder) {
      this.aboutFragmentBuilderProvider = new Provider<in.solralio.dortavel.user_module.activity.injector.FragmentInjectorBinding.Subcomponent.Builder>() {
        @Override
        public in.solralio.dortavel.user_module.activity.injector.FragmentInjectorBinding.Subcomponent.Builder get() {
          return new AboutFragmentBuilder();
        }
      };
    }

    @Override
    public void inject(AboutActivity activity) {
      injectActivity(activity);
    }

    private AboutActivity injectActivity(AboutActivity instance) {
      // Same four writes, in the same order, as the other activity subcomponents, using this
      // component's own dispatcher for support fragments.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, androidInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, AppComponentImpl.this.fragmentInjector());
      ActivityFieldInjector.setAppConfig(instance, AppHelperFactory.provideAppHelperChecked());
      ActivityFieldInjector.setPreferences(instance, AppComponentImpl.this.preferenceManager());
      return instance;
    }

    /**
     * Fragment subcomponent built for a HelpFragment dispatched through AboutComponent.
     */
    private final class AboutFragmentComponent
        implements in.solralio.dortavel.user_module.activity.injector.FragmentInjectorBinding.Subcomponent {
      private AboutFragmentComponent(AboutFragmentBuilder builder) {}

      @Override
      public void inject(HelpFragment fragment) {
        injectFragment(fragment);
      }

      private HelpFragment injectFragment(HelpFragment instance) {
        // Hands d_2.a the dispatcher over AboutComponent's map, keeping this fragment tied to the
        // about activity's bindings.
        dagger.android.support.d_2.a(instance, AboutComponent.this.androidInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideAppHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Builder for HelpFragment under FragmentInjectorBinding. A seeded fragment is required before
     * build2, which otherwise throws IllegalStateException.
     */
    private final class AboutFragmentBuilder
        extends in.solralio.dortavel.user_module.activity.injector.FragmentInjectorBinding.Subcomponent.Builder {
      private HelpFragment fragment;

      @Override
      public AndroidInjector build() {
        return build2();
      }

      @Override
      public void seedInstance(Object instance) {
        setFragment((HelpFragment) instance);
      }

      public in.solralio.dortavel.user_module.activity.injector.FragmentInjectorBinding.Subcomponent build2() {
        if (fragment == null) {
          throw new IllegalStateException(HelpFragment.class.getCanonicalName() + " must be set");
        }
        return new AboutFragmentComponent(this);
      }

      public void setFragment(HelpFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }
  }

  /**
   * Builder for AboutActivity; build2 returns AboutComponent, whose constructor creates the
   * fragment builder provider.
   */
  private final class AboutActivitySubcomponentBuilder
      extends AboutActivityModule.AboutActivitySubcomponent.AboutActivitySubcomponentBuilder {
    private AboutActivity activity;

    @Override
    public AndroidInjector build() {
      return build2();
    }

    @Override
    public void seedInstance(Object instance) {
      setActivity((AboutActivity) instance);
    }

    public AboutActivityModule.AboutActivitySubcomponent build2() {
      if (activity == null) {
        throw new IllegalStateException(AboutActivity.class.getCanonicalName() + " must be set");
      }
      return new AboutComponent(this);
    }

    public void setActivity(AboutActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for HelpActivity; HelpFragment is routed through ReferralInjectorBinding's
   * builder type here.
   */
  private final class HelpComponent
      implements HelpActivityModule.HelpActivitySubcomponent {
    private Provider<in.solralio.dortavel.user_module.activity.injector.ReferralInjectorBinding.Subcomponent.Builder>
        helpFragmentBuilderProvider;

    private HelpComponent(HelpBuilder builder) {
      initialize(builder);
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      // Immutable single entry mapping HelpFragment to helpFragmentBuilderProvider.
      return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(
          HelpFragment.class, (Provider) helpFragmentBuilderProvider);
    }

    private DispatchingAndroidInjector<Fragment> androidInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * Each get() returns a new HelpFragmentBuilder, so no seeded state is shared between
     * dispatches.
     */
    private void initialize(final HelpBuilder builder) {
      this.helpFragmentBuilderProvider = new Provider<in.solralio.dortavel.user_module.activity.injector.ReferralInjectorBinding.Subcomponent.Builder>() {
        @Override
        public in.solralio.dortavel.user_module.activity.injector.ReferralInjectorBinding.Subcomponent.Builder get() {
          return new HelpFragmentBuilder();
        }
      };
    }

    @Override
    public void inject(HelpActivity activity) {
      injectActivity(activity);
    }

    private HelpActivity injectActivity(HelpActivity instance) {
      // Support dispatcher from this component, framework injector from the outer component, then
      // app config and preferences.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, androidInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, AppComponentImpl.this.fragmentInjector());
      ActivityFieldInjector.setAppConfig(instance, AppHelperFactory.provideAppHelperChecked());
      ActivityFieldInjector.setPreferences(instance, AppComponentImpl.this.preferenceManager());
      return instance;
    }

    /**
     * Fragment subcomponent for a HelpFragment hosted by HelpActivity; it keeps no state of its
     * own.
     */
    private final class HelpFragmentComponent
        implements in.solralio.dortavel.user_module.activity.injector.ReferralInjectorBinding.Subcomponent {
      private HelpFragmentComponent(HelpFragmentBuilder builder) {}

      @Override
      public void inject(HelpFragment fragment) {
        injectFragment(fragment);
      }

      private HelpFragment injectFragment(HelpFragment instance) {
        // Uses HelpComponent's dispatcher, so the fragment is paired with the help activity's map.
        dagger.android.support.d_2.a(instance, HelpComponent.this.androidInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideAppHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Builder for HelpFragment under ReferralInjectorBinding; the cast and the null check require
     * a seeded HelpFragment before building.
     */
    private final class HelpFragmentBuilder
        extends in.solralio.dortavel.user_module.activity.injector.ReferralInjectorBinding.Subcomponent.Builder {
      private HelpFragment fragment;

      @Override
      public AndroidInjector build() {
        return build2();
      }

      @Override
      public void seedInstance(Object instance) {
        setFragment((HelpFragment) instance);
      }

      public in.solralio.dortavel.user_module.activity.injector.ReferralInjectorBinding.Subcomponent build2() {
        if (fragment == null) {
          throw new IllegalStateException(HelpFragment.class.getCanonicalName() + " must be set");
        }
        return new HelpFragmentComponent(this);
      }

      public void setFragment(HelpFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }
  }

  /**
   * Builder for HelpActivity; its inject only stores the activity after a null check so build2 can
   * proceed.
   */
  private final class HelpBuilder
      extends HelpActivityModule.HelpActivitySubcomponent.HelpActivitySubcomponentBuilder {
    private HelpActivity helpActivity;

    @Override
    public AndroidInjector build() {
      return build2();
    }

    @Override
    public void seedInstance(Object instance) {
      inject((HelpActivity) instance);
    }

    public HelpActivityModule.HelpActivitySubcomponent build2() {
      if (helpActivity == null) {
        throw new IllegalStateException(HelpActivity.class.getCanonicalName() + " must be set");
      }
      return new HelpComponent(this);
    }

    public void inject(HelpActivity protocol) {
      this.helpActivity = Preconditions.checkNotNull(protocol);
    }
  }

  /**
   * Implements OrderHistoryActivityModule's subcomponent interface despite its class name. It
   * holds thirteen providers of fragment-level builders across warranty, profile, payment, app
   * module and user module bindings.
   */
  private final class MainActivityComponent
      implements OrderHistoryActivityModule.OrderHistoryActivitySubcomponent {
    /**
     * As with the outer component's providers, these field names do not follow the builder types
     * they hold; go by each declared type.
     */
    private Provider<WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder>
        mainActivityFragmentBuilderProvider;

    private Provider<UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder>
        antiTheftTermsBuilder;

    private Provider<ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder>
        addressBuilder;

    private Provider<ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder>
        profileEBuilder;

    private Provider<ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder>
        profileDBuilder;

    private Provider<ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder>
        profileBBuilder;

    private Provider<PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder>
        paymentBuilderProvider;

    private Provider<PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder>
        accountBuilderProvider;

    private Provider<PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder>
        paymentBBuilder;

    private Provider<AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder>
        appModuleBuilder;

    private Provider<in.solralio.dortavel.user_module.activity.injector.CartInjectorBinding.Subcomponent.Builder>
        profileDetailBuilder;

    private Provider<in.solralio.dortavel.user_module.activity.injector.BankInjectorBinding.Subcomponent.Builder>
        userBBuilder;

    private Provider<in.solralio.dortavel.user_module.activity.injector.ReturnInjectorBinding.Subcomponent.Builder>
        orderDetailBuilder;

    /**
     * Takes an OrderHistoryActivityBuilder and delegates to initialize, the same constructor
     * pattern the other activity subcomponents use.
     */
    private MainActivityComponent(OrderHistoryActivityBuilder builder) {
      initialize(builder);
    }
  }
}
