/*
 * Builds the dependency-injection graph that fills fields of the app's activities and fragments
 * when they ask to be injected. Each activity or fragment type has a builder that must be given
 * the instance through seedInstance before build, and build returns a subcomponent whose inject
 * method sets that instance's fields. WarrantyActivitySubcomponentImpl holds eleven fragment
 * builder providers and turns them into a class-keyed map. The activity, and every fragment
 * injected through it, gets a dispatching injector over that map, so child fragments are resolved
 * the same way. Shared values come from the enclosing AppComponentImpl instance through
 * AppComponentImpl.this, and from static AppModule calls.
 */
package in.solralio.dortavel.util.di;

import android.app.Application;
import android.support.v4.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import in.solralio.dortavel.antitheft.activity.AntiTheftHomePage;
import in.solralio.dortavel.antitheft.activity.AntitheftTermNConditionActivity;
import in.solralio.dortavel.appmodule.fragment.AppModuleFragment;
import in.solralio.dortavel.common.BaseActivity_MembersInjector;
import in.solralio.dortavel.common.BaseFragment_MembersInjector;
import in.solralio.dortavel.databackup.cloud.activity.CloudBackupActivity;
import in.solralio.dortavel.databackup.cloud.activity.CloudBackupTabActivity;
import in.solralio.dortavel.payment.fragment.PaymentDetailsFragment;
import in.solralio.dortavel.payment.fragment.PaymentOptionsFragment;
import in.solralio.dortavel.payment.fragment.PaymentSummaryFragment;
import in.solralio.dortavel.user_module.UserFragment;
import in.solralio.dortavel.user_module.activity.AddressActivity;
import in.solralio.dortavel.user_module.profile.fragment.ProfileDetailsFragment;
import in.solralio.dortavel.user_module.profile.fragment.ProfileEditFragment;
import in.solralio.dortavel.user_module.profile.fragment.ProfileFragment;
import in.solralio.dortavel.user_module.profile.fragment.ProfileSettingsFragment;
import in.solralio.dortavel.user_module.resource.order_detail.activity.OrderImagePreviewActivity;
import in.solralio.dortavel.warranty.WarrantyActivity;
import in.solralio.dortavel.warranty.WarrantyApiFragment;
import in.solralio.dortavel.warranty.WarrantyFragment;
import in.solralio.dortavel.warranty.api.WarrantyApiFragmentModule;
import java.util.Map;
import javax.inject.Provider;

// Application-level Dagger component: holds the activity subcomponent builder providers
// and the nested builders and subcomponents that inject activities and their fragments.
public final class AppComponentImpl implements AppComponent {
  private Application application;

  /**
   * First of eleven provider fields of the same shape, each typed to one activity subcomponent
   * builder; the numbered module names are used as they stand.
   */
  private Provider<FirstActivityModule.FirstActivitySubcomponent.Builder>
      firstActivitySubcomponentBuilderProvider;

  private Provider<SecondActivityModule.SecondActivitySubcomponent.Builder>
      secondActivitySubcomponentBuilderProvider;

  private Provider<ThirdActivityModule.ThirdActivitySubcomponent.Builder>
      thirdActivitySubcomponentBuilderProvider;

  private Provider<FourthActivityModule.FourthActivitySubcomponent.Builder>
      fourthActivitySubcomponentBuilderProvider;

  private Provider<FifthActivityModule.FifthActivitySubcomponent.Builder>
      fifthActivitySubcomponentBuilderProvider;

  private Provider<SixthActivityModule.SixthActivitySubcomponent.Builder>
      sixthActivitySubcomponentBuilderProvider;

  private Provider<SeventhActivityModule.SeventhActivitySubcomponent.Builder>
      seventhActivitySubcomponentBuilderProvider;

  private Provider<EighthActivityModule.EighthActivitySubcomponent.Builder>
      eighthActivitySubcomponentBuilderProvider;

  private Provider<NinthActivityModule.NinthActivitySubcomponent.Builder>
      ninthActivitySubcomponentBuilderProvider;

  private Provider<TenthActivityModule.TenthActivitySubcomponent.Builder>
      tenthActivitySubcomponentBuilderProvider;

  private Provider<EleventhActivityModule.EleventhActivitySubcomponent.Builder>
      eleventhActivitySubcomponentBuilderProvider;

  /**
   * Builder for the AntitheftTermNConditionActivity subcomponent. Callers must call seedInstance
   * first and build second. Being a non-static inner class, every instance is tied to one
   * AppComponentImpl, which the subcomponent it builds can reach.
   */
  private final class AntitheftTermNConditionActivitySubcomponentBuilder
      extends AntitheftTermNConditionActivityModule.AntitheftTermNConditionActivitySubcomponent.Builder {
    private AntitheftTermNConditionActivity seedInstance;

    @Override
    public AntitheftTermNConditionActivityModule.AntitheftTermNConditionActivitySubcomponent build() {
      // Guards the required call order: calling build without a prior seedInstance throws
      // IllegalStateException. The message is the activity's canonical class name followed by "
      // must be set".
      if (seedInstance == null) {
        throw new IllegalStateException(
            AntitheftTermNConditionActivity.class.getCanonicalName() + " must be set");
      }
      // Passes this builder, with the seed already checked as non-null, to the subcomponent
      // constructor.
      return new AntitheftTermNConditionActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AntitheftTermNConditionActivity activity) {
      // Preconditions.checkNotNull throws NullPointerException on null, so the field is either
      // unset or holds a real activity, never an explicit null. A second call replaces the earlier
      // seed.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same seed-then-build contract as the builder above, for CloudBackupTabActivity; build fails
   * with IllegalStateException until a non-null activity has been seeded.
   */
  private final class CloudBackupTabActivitySubcomponentBuilder
      extends CloudBackupTabActivityModule.CloudBackupTabActivitySubcomponent.Builder {
    private CloudBackupTabActivity seedInstance;

    @Override
    public CloudBackupTabActivityModule.CloudBackupTabActivitySubcomponent build() {
      // Null here means seedInstance was never called, because the setter below rejects null
      // outright.
      if (seedInstance == null) {
        throw new IllegalStateException(
            CloudBackupTabActivity.class.getCanonicalName() + " must be set");
      }
      return new CloudBackupTabActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CloudBackupTabActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Builder for the OrderImagePreviewActivity subcomponent, following the same two-step contract:
   * seed a non-null activity, then build.
   */
  private final class OrderImagePreviewActivitySubcomponentBuilder
      extends OrderImagePreviewActivityModule.OrderImagePreviewActivitySubcomponent.Builder {
    private OrderImagePreviewActivity seedInstance;

    @Override
    public OrderImagePreviewActivityModule.OrderImagePreviewActivitySubcomponent build() {
      // Checked on every build call, so a builder can be built more than once after a single seed.
      if (seedInstance == null) {
        throw new IllegalStateException(
            OrderImagePreviewActivity.class.getCanonicalName() + " must be set");
      }
      return new OrderImagePreviewActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(OrderImagePreviewActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Builder for the CloudBackupActivity subcomponent, distinct from the tab activity builder above
   * even though both types sit in the same cloud backup package.
   */
  private final class CloudBackupActivitySubcomponentBuilder
      extends CloudBackupActivityModule.CloudBackupActivitySubcomponent.Builder {
    private CloudBackupActivity seedInstance;

    @Override
    public CloudBackupActivityModule.CloudBackupActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            CloudBackupActivity.class.getCanonicalName() + " must be set");
      }
      return new CloudBackupActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CloudBackupActivity activity) {
      // Rejects null immediately, so a bad argument fails here rather than later in build.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Builder for the AddressActivity subcomponent. A missing seed surfaces as IllegalStateException
   * from build.
   */
  private final class AddressActivitySubcomponentBuilder
      extends AddressActivityModule.AddressActivitySubcomponent.Builder {
    private AddressActivity seedInstance;

    @Override
    public AddressActivityModule.AddressActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            AddressActivity.class.getCanonicalName() + " must be set");
      }
      return new AddressActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AddressActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Builder for the AntiTheftHomePage subcomponent. The seeded type is a page class, but it
   * follows the same seed-then-build contract as the activity builders.
   */
  private final class AntiTheftHomePageSubcomponentBuilder
      extends AntiTheftHomePageModule.AntiTheftHomePageSubcomponent.Builder {
    private AntiTheftHomePage seedInstance;

    @Override
    public AntiTheftHomePageModule.AntiTheftHomePageSubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(
            AntiTheftHomePage.class.getCanonicalName() + " must be set");
      }
      return new AntiTheftHomePageSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AntiTheftHomePage page) {
      // Same null rejection as the other builders; the parameter name differs but the contract
      // does not.
      this.seedInstance = Preconditions.checkNotNull(page);
    }
  }

  /**
   * Subcomponent that injects WarrantyActivity and owns the fragment-level graph for that
   * activity. It is a non-static inner class, so it can call AppComponentImpl.this, and its own
   * nested fragment classes can reach both levels. It serves eleven fragment types, from warranty
   * and user through profile, payment, app module and warranty API screens.
   */
  private final class WarrantyActivitySubcomponentImpl
      implements WarrantyActivityModule.WarrantyActivitySubcomponent {
    /**
     * Null until initialize runs. It is read only through fragmentInjectorFactories, whose map key
     * for it is WarrantyFragment.class.
     */
    private Provider<WarrantyFragmentModule.WarrantyFragmentSubcomponent.Builder>
        warrantyFragmentSubcomponentBuilderProvider;

    private Provider<UserFragmentModule.UserFragmentSubcomponent.Builder>
        userFragmentSubcomponentBuilderProvider;

    private Provider<ProfileFragmentModule.ProfileFragmentSubcomponent.Builder>
        profileFragmentSubcomponentBuilderProvider;

    private Provider<ProfileSettingsFragmentModule.ProfileSettingsFragmentSubcomponent.Builder>
        profileSettingsFragmentSubcomponentBuilderProvider;

    private Provider<ProfileEditFragmentModule.ProfileEditFragmentSubcomponent.Builder>
        profileEditFragmentSubcomponentBuilderProvider;

    private Provider<ProfileDetailsFragmentModule.ProfileDetailsFragmentSubcomponent.Builder>
        profileDetailsFragmentSubcomponentBuilderProvider;

    private Provider<PaymentSummaryFragmentModule.PaymentSummaryFragmentSubcomponent.Builder>
        paymentSummaryFragmentSubcomponentBuilderProvider;

    private Provider<PaymentDetailsFragmentModule.PaymentDetailsFragmentSubcomponent.Builder>
        paymentDetailsFragmentSubcomponentBuilderProvider;

    private Provider<PaymentOptionsFragmentModule.PaymentOptionsFragmentSubcomponent.Builder>
        paymentOptionsFragmentSubcomponentBuilderProvider;

    private Provider<AppModuleFragmentModule.AppModuleFragmentSubcomponent.Builder>
        appModuleFragmentSubcomponentBuilderProvider;

    private Provider<WarrantyApiFragmentModule.WarrantyApiFragmentSubcomponent.Builder>
        warrantyApiFragmentSubcomponentBuilderProvider;

    /**
     * The constructor runs initialize before anything else can use this object. Without that,
     * fragmentInjectorFactories would put null providers into the map. The builder argument is
     * only passed through to initialize.
     */
    private WarrantyActivitySubcomponentImpl(WarrantyActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The unchecked warning comes from the raw Provider casts below. Each builder extends
     * dagger.android's AndroidInjector.Builder, which implements AndroidInjector.Factory, so the
     * values fit the map's value type at runtime. Java generics cannot express that link without
     * the cast.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
    fragmentInjectorFactories() {
      // The map is sized for exactly eleven entries, matching the eleven puts. Lookup is by the
      // fragment's runtime class. For example, a PaymentSummaryFragment instance maps to
      // paymentSummaryFragmentSubcomponentBuilderProvider. The dispatcher gets a fresh builder
      // from it, calls seedInstance and then build through AndroidInjector.Builder.create, and
      // invokes inject on the result. Adding a fragment type needs a new field, a provider in
      // initialize, a put here, and a larger capacity.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
          newMapBuilder(11)
          .put(WarrantyFragment.class, (Provider) warrantyFragmentSubcomponentBuilderProvider)
          .put(UserFragment.class, (Provider) userFragmentSubcomponentBuilderProvider)
          .put(ProfileFragment.class, (Provider) profileFragmentSubcomponentBuilderProvider)
          .put(ProfileSettingsFragment.class, (Provider) profileSettingsFragmentSubcomponentBuilderProvider)
          .put(ProfileEditFragment.class, (Provider) profileEditFragmentSubcomponentBuilderProvider)
          .put(ProfileDetailsFragment.class, (Provider) profileDetailsFragmentSubcomponentBuilderProvider)
          .put(PaymentSummaryFragment.class, (Provider) paymentSummaryFragmentSubcomponentBuilderProvider)
          .put(PaymentDetailsFragment.class, (Provider) paymentDetailsFragmentSubcomponentBuilderProvider)
          .put(PaymentOptionsFragment.class, (Provider) paymentOptionsFragmentSubcomponentBuilderProvider)
          .put(AppModuleFragment.class, (Provider) appModuleFragmentSubcomponentBuilderProvider)
          .put(WarrantyApiFragment.class, (Provider) warrantyApiFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Builds a new map and a new DispatchingAndroidInjector on every call, with nothing cached.
     * The activity and each fragment therefore get separate injector objects that all hold the
     * same eleven class-to-provider entries.
     */
    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorFactories());
    }

    /**
     * Assigns each fragment provider as an anonymous class whose get returns a brand-new builder
     * on every call. A builder's seedInstance therefore never leaks from one fragment injection
     * into the next, even when two fragments of the same type are injected one after another.
     */
    private void initialize(WarrantyActivitySubcomponentBuilder builder) {
      // The builder is created per get call. Its seedInstance starts null, so build fails until
      // the dispatcher seeds it with the WarrantyFragment being injected.
      this.warrantyFragmentSubcomponentBuilderProvider =
          new Provider<WarrantyFragmentModule.WarrantyFragmentSubcomponent.Builder>() {
            @Override
            public WarrantyFragmentModule.WarrantyFragmentSubcomponent.Builder get() {
              return new WarrantyFragmentSubcomponentBuilder();
            }
          };

      // Same per-call pattern as above. UserFragment comes from a different package but is
      // dispatched through this activity's map.
      this.userFragmentSubcomponentBuilderProvider =
          new Provider<UserFragmentModule.UserFragmentSubcomponent.Builder>() {
            @Override
            public UserFragmentModule.UserFragmentSubcomponent.Builder get() {
              return new UserFragmentSubcomponentBuilder();
            }
          };

      // Fresh ProfileFragment builder per lookup. ProfileFragment and its settings, edit and
      // details siblings each have their own entry, because lookup matches the exact class, not a
      // supertype.
      this.profileFragmentSubcomponentBuilderProvider =
          new Provider<ProfileFragmentModule.ProfileFragmentSubcomponent.Builder>() {
            @Override
            public ProfileFragmentModule.ProfileFragmentSubcomponent.Builder get() {
              return new ProfileFragmentSubcomponentBuilder();
            }
          };

      // Provider for ProfileSettingsFragment builders. Each get yields an unseeded builder.
      this.profileSettingsFragmentSubcomponentBuilderProvider =
          new Provider<ProfileSettingsFragmentModule.ProfileSettingsFragmentSubcomponent.Builder>() {
            @Override
            public ProfileSettingsFragmentModule.ProfileSettingsFragmentSubcomponent.Builder get() {
              return new ProfileSettingsFragmentSubcomponentBuilder();
            }
          };

      // Provider for ProfileEditFragment builders, with the same fresh-builder-per-get rule.
      this.profileEditFragmentSubcomponentBuilderProvider =
          new Provider<ProfileEditFragmentModule.ProfileEditFragmentSubcomponent.Builder>() {
            @Override
            public ProfileEditFragmentModule.ProfileEditFragmentSubcomponent.Builder get() {
              return new ProfileEditFragmentSubcomponentBuilder();
            }
          };

      // Provider for ProfileDetailsFragment builders.
      this.profileDetailsFragmentSubcomponentBuilderProvider =
          new Provider<ProfileDetailsFragmentModule.ProfileDetailsFragmentSubcomponent.Builder>() {
            @Override
            public ProfileDetailsFragmentModule.ProfileDetailsFragmentSubcomponent.Builder get() {
              return new ProfileDetailsFragmentSubcomponentBuilder();
            }
          };

      // The first of three payment fragment providers. Each payment screen class is a separate map
      // key with its own builder type.
      this.paymentSummaryFragmentSubcomponentBuilderProvider =
          new Provider<PaymentSummaryFragmentModule.PaymentSummaryFragmentSubcomponent.Builder>() {
            @Override
            public PaymentSummaryFragmentModule.PaymentSummaryFragmentSubcomponent.Builder get() {
              return new PaymentSummaryFragmentSubcomponentBuilder();
            }
          };

      // Provider for PaymentDetailsFragment builders, again new on every get.
      this.paymentDetailsFragmentSubcomponentBuilderProvider =
          new Provider<PaymentDetailsFragmentModule.PaymentDetailsFragmentSubcomponent.Builder>() {
            @Override
            public PaymentDetailsFragmentModule.PaymentDetailsFragmentSubcomponent.Builder get() {
              return new PaymentDetailsFragmentSubcomponentBuilder();
            }
          };

      this.paymentOptionsFragmentSubcomponentBuilderProvider =
          new Provider<PaymentOptionsFragmentModule.PaymentOptionsFragmentSubcomponent.Builder>() {
            @Override
            public PaymentOptionsFragmentModule.PaymentOptionsFragmentSubcomponent.Builder get() {
              // The qualified name resolves to the same nested builder class as the other entries;
              // it is not a different type.
              return new WarrantyActivitySubcomponentImpl.PaymentOptionsFragmentSubcomponentBuilder();
            }
          };

      // Provider for AppModuleFragment builders. The subcomponent they build is
      // AppModuleFragmentSubcomponentImpl below.
      this.appModuleFragmentSubcomponentBuilderProvider =
          new Provider<AppModuleFragmentModule.AppModuleFragmentSubcomponent.Builder>() {
            @Override
            public AppModuleFragmentModule.AppModuleFragmentSubcomponent.Builder get() {
              return new AppModuleFragmentSubcomponentBuilder();
            }
          };

      // Provider for WarrantyApiFragment builders, whose module type is imported from the warranty
      // api package rather than declared in this package.
      this.warrantyApiFragmentSubcomponentBuilderProvider =
          new Provider<WarrantyApiFragmentModule.WarrantyApiFragmentSubcomponent.Builder>() {
            @Override
            public WarrantyApiFragmentModule.WarrantyApiFragmentSubcomponent.Builder get() {
              return new WarrantyApiFragmentSubcomponentBuilder();
            }
          };
    }

    /**
     * Entry point called with the seeded activity. It discards the value the helper returns.
     */
    @Override
    public void inject(WarrantyActivity activity) {
      injectWarrantyActivity(activity);
    }

    /**
     * Fills four members on the activity and returns the same instance. The support fragment
     * injector is scoped to this subcomponent, while the framework fragment injector and the
     * component dependency come from the enclosing component.
     */
    private WarrantyActivity injectWarrantyActivity(WarrantyActivity activity) {
      // Support-library fragments attached to this activity are dispatched through this
      // subcomponent's eleven-entry map. A ProfileFragment shown inside WarrantyActivity is
      // therefore built by ProfileFragmentSubcomponentBuilder here.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          activity, dispatchingFragmentInjector());
      // Framework fragments use the injector from the enclosing AppComponentImpl instead, so they
      // are not resolved against this activity's fragment map.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          activity, AppComponentImpl.this.dispatchingFrameworkFragmentInjector());
      // AppModule.provideAppDependency is a static call made anew on each injection, and nothing
      // in this class stores its result.
      BaseActivity_MembersInjector.injectModuleDependency(activity, AppModule.provideAppDependency());
      // Taken from the enclosing component via AppComponentImpl.this, so every activity and
      // fragment injected here gets whatever that method returns.
      BaseActivity_MembersInjector.injectComponentDependency(activity, AppComponentImpl.this.componentDependency());
      return activity;
    }

    /**
     * Fragment-level subcomponent with no fields of its own. Everything it injects is obtained
     * from its enclosing activity subcomponent or from the top-level component.
     */
    private final class WarrantyApiFragmentSubcomponentImpl
        implements WarrantyApiFragmentModule.WarrantyApiFragmentSubcomponent {
      private WarrantyApiFragmentSubcomponentImpl(WarrantyApiFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(WarrantyApiFragment fragment) {
        // Delegates to the helper, which returns the same fragment it was given.
        injectWarrantyApiFragment(fragment);
      }

      private WarrantyApiFragment injectWarrantyApiFragment(WarrantyApiFragment fragment) {
        // The child fragment injector is the activity-level dispatcher, so fragments nested inside
        // a WarrantyApiFragment resolve through the same eleven classes as the activity's direct
        // fragments.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            fragment, WarrantyActivitySubcomponentImpl.this.dispatchingFragmentInjector());
        // Same two dependencies as the activity receives, set through the fragment-side members
        // injector.
        BaseFragment_MembersInjector.injectModuleDependency(fragment, AppModule.provideAppDependency());
        BaseFragment_MembersInjector.injectComponentDependency(fragment, AppComponentImpl.this.componentDependency());
        return fragment;
      }
    }

    /**
     * Created fresh by warrantyApiFragmentSubcomponentBuilderProvider for each lookup. The
     * dispatcher seeds it and builds it in that order.
     */
    private final class WarrantyApiFragmentSubcomponentBuilder
        extends WarrantyApiFragmentModule.WarrantyApiFragmentSubcomponent.Builder {
      private WarrantyApiFragment seedInstance;

      @Override
      public WarrantyApiFragmentModule.WarrantyApiFragmentSubcomponent build() {
        // Only an unseeded builder reaches this throw, because seedInstance never stores null.
        if (seedInstance == null) {
          throw new IllegalStateException(
              WarrantyApiFragment.class.getCanonicalName() + " must be set");
        }
        return new WarrantyApiFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(WarrantyApiFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent built for AppModuleFragment entries of the activity's fragment map.
     */
    private final class AppModuleFragmentSubcomponentImpl
        implements AppModuleFragmentModule.AppModuleFragmentSubcomponent {
      private AppModuleFragmentSubcomponentImpl(AppModuleFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(AppModuleFragment fragment) {}
    }

    /**
     * Builder for AppModuleFragment. It enforces the same seed-then-build order as every other
     * builder here.
     */
    private final class AppModuleFragmentSubcomponentBuilder
        extends AppModuleFragmentModule.AppModuleFragmentSubcomponent.Builder {
      private AppModuleFragment seedInstance;

      @Override
      public AppModuleFragmentModule.AppModuleFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              AppModuleFragment.class.getCanonicalName() + " must be set");
        }
        return new AppModuleFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AppModuleFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * PaymentOptionsFragment subcomponent. Like its siblings, it holds no state and reads
     * everything through its enclosing instances.
     */
    private final class PaymentOptionsFragmentSubcomponentImpl
        implements PaymentOptionsFragmentModule.PaymentOptionsFragmentSubcomponent {
      private PaymentOptionsFragmentSubcomponentImpl(
          WarrantyActivitySubcomponentImpl.PaymentOptionsFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(PaymentOptionsFragment fragment) {
        injectPaymentOptionsFragment(fragment);
      }

      private PaymentOptionsFragment injectPaymentOptionsFragment(PaymentOptionsFragment fragment) {
        // Each call to dispatchingFragmentInjector creates a new injector, so this fragment's
        // child injector is a separate object from the activity's, though it holds the same
        // entries.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            fragment, WarrantyActivitySubcomponentImpl.this.dispatchingFragmentInjector());
        BaseFragment_MembersInjector.injectModuleDependency(fragment, AppModule.provideAppDependency());
        BaseFragment_MembersInjector.injectComponentDependency(fragment, AppComponentImpl.this.componentDependency());
        return fragment;
      }
    }

    /**
     * Builder returned by the provider whose get uses the qualified class name; it is this nested
     * class.
     */
    private final class PaymentOptionsFragmentSubcomponentBuilder
        extends PaymentOptionsFragmentModule.PaymentOptionsFragmentSubcomponent.Builder {
      private PaymentOptionsFragment seedInstance;

      @Override
      public PaymentOptionsFragmentModule.PaymentOptionsFragmentSubcomponent build() {
        // Seeding is required before build, exactly as for the other fragment builders.
        if (seedInstance == null) {
          throw new IllegalStateException(
              PaymentOptionsFragment.class.getCanonicalName() + " must be set");
        }
        return new PaymentOptionsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(PaymentOptionsFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for PaymentDetailsFragment, the second of the three payment screens.
     */
    private final class PaymentDetailsFragmentSubcomponentImpl
        implements PaymentDetailsFragmentModule.PaymentDetailsFragmentSubcomponent {
      private PaymentDetailsFragmentSubcomponentImpl(PaymentDetailsFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(PaymentDetailsFragment fragment) {
        injectPaymentDetailsFragment(fragment);
      }

      private PaymentDetailsFragment injectPaymentDetailsFragment(PaymentDetailsFragment fragment) {
        // Child fragments of a PaymentDetailsFragment resolve through the activity-level map
        // rather than one scoped to this fragment.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            fragment, WarrantyActivitySubcomponentImpl.this.dispatchingFragmentInjector());
        BaseFragment_MembersInjector.injectModuleDependency(fragment, AppModule.provideAppDependency());
        BaseFragment_MembersInjector.injectComponentDependency(fragment, AppComponentImpl.this.componentDependency());
        return fragment;
      }
    }

    /**
     * Builder for PaymentDetailsFragment. A null seed is rejected at seedInstance, and a missing
     * seed is rejected at build.
     */
    private final class PaymentDetailsFragmentSubcomponentBuilder
        extends PaymentDetailsFragmentModule.PaymentDetailsFragmentSubcomponent.Builder {
      private PaymentDetailsFragment seedInstance;

      @Override
      public PaymentDetailsFragmentModule.PaymentDetailsFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              PaymentDetailsFragment.class.getCanonicalName() + " must be set");
        }
        return new PaymentDetailsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(PaymentDetailsFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for PaymentSummaryFragment. This is the worked lookup example at the map
     * builder above: inject here is the last step of that chain.
     */
    private final class PaymentSummaryFragmentSubcomponentImpl
        implements PaymentSummaryFragmentModule.PaymentSummaryFragmentSubcomponent {
      private PaymentSummaryFragmentSubcomponentImpl(PaymentSummaryFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(PaymentSummaryFragment fragment) {
        injectPaymentSummaryFragment(fragment);
      }

      private PaymentSummaryFragment injectPaymentSummaryFragment(PaymentSummaryFragment fragment) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            fragment, WarrantyActivitySubcomponentImpl.this.dispatchingFragmentInjector());
        // The module dependency comes from the static AppModule call on every injection, not from
        // a value captured when this subcomponent was created.
        BaseFragment_MembersInjector.injectModuleDependency(fragment, AppModule.provideAppDependency());
        BaseFragment_MembersInjector.injectComponentDependency(fragment, AppComponentImpl.this.componentDependency());
        return fragment;
      }
    }

    /**
     * Builder for PaymentSummaryFragment, created new by its provider on every dispatch.
     */
    private final class PaymentSummaryFragmentSubcomponentBuilder
        extends PaymentSummaryFragmentModule.PaymentSummaryFragmentSubcomponent.Builder {
      private PaymentSummaryFragment seedInstance;

      @Override
      public PaymentSummaryFragmentModule.PaymentSummaryFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              PaymentSummaryFragment.class.getCanonicalName() + " must be set");
        }
        return new PaymentSummaryFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(PaymentSummaryFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for ProfileDetailsFragment. It has an injection body matching its payment and
     * profile siblings.
     */
    private final class ProfileDetailsFragmentSubcomponentImpl
        implements ProfileDetailsFragmentModule.ProfileDetailsFragmentSubcomponent {
      private ProfileDetailsFragmentSubcomponentImpl(ProfileDetailsFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(ProfileDetailsFragment fragment) {
        injectProfileDetailsFragment(fragment);
      }

      private ProfileDetailsFragment injectProfileDetailsFragment(ProfileDetailsFragment fragment) {
        // Uses the enclosing activity subcomponent's dispatcher, so it can only exist inside a
        // WarrantyActivitySubcomponentImpl.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            fragment, WarrantyActivitySubcomponentImpl.this.dispatchingFragmentInjector());
        BaseFragment_MembersInjector.injectModuleDependency(fragment, AppModule.provideAppDependency());
        BaseFragment_MembersInjector.injectComponentDependency(fragment, AppComponentImpl.this.componentDependency());
        return fragment;
      }
    }

    /**
     * Builder for ProfileDetailsFragment. Calling build before seedInstance throws
     * IllegalStateException naming that class.
     */
    private final class ProfileDetailsFragmentSubcomponentBuilder
        extends ProfileDetailsFragmentModule.ProfileDetailsFragmentSubcomponent.Builder {
      private ProfileDetailsFragment seedInstance;

      @Override
      public ProfileDetailsFragmentModule.ProfileDetailsFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              ProfileDetailsFragment.class.getCanonicalName() + " must be set");
        }
        return new ProfileDetailsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ProfileDetailsFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for ProfileEditFragment, sharing the activity-level child injector and the
     * top-level component dependency.
     */
    private final class ProfileEditFragmentSubcomponentImpl
        implements ProfileEditFragmentModule.ProfileEditFragmentSubcomponent {
      private ProfileEditFragmentSubcomponentImpl(ProfileEditFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(ProfileEditFragment fragment) {
        injectProfileEditFragment(fragment);
      }

      private ProfileEditFragment injectProfileEditFragment(ProfileEditFragment fragment) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            fragment, WarrantyActivitySubcomponentImpl.this.dispatchingFragmentInjector());
        BaseFragment_MembersInjector.injectModuleDependency(fragment, AppModule.provideAppDependency());
        // Reached through AppComponentImpl.this, two enclosing levels up, because this inner class
        // is nested in an inner class.
        BaseFragment_MembersInjector.injectComponentDependency(fragment, AppComponentImpl.this.componentDependency());
        return fragment;
      }
    }

    /**
     * Builder for ProfileEditFragment, with the standard seed-then-build contract.
     */
    private final class ProfileEditFragmentSubcomponentBuilder
        extends ProfileEditFragmentModule.ProfileEditFragmentSubcomponent.Builder {
      private ProfileEditFragment seedInstance;

      @Override
      public ProfileEditFragmentModule.ProfileEditFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              ProfileEditFragment.class.getCanonicalName() + " must be set");
        }
        return new ProfileEditFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ProfileEditFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for ProfileSettingsFragment. Its inject fills the same three members as the
     * other fragment subcomponents.
     */
    private final class ProfileSettingsFragmentSubcomponentImpl
        implements ProfileSettingsFragmentModule.ProfileSettingsFragmentSubcomponent {
      private ProfileSettingsFragmentSubcomponentImpl(ProfileSettingsFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(ProfileSettingsFragment fragment) {
        injectProfileSettingsFragment(fragment);
      }

      private ProfileSettingsFragment injectProfileSettingsFragment(ProfileSettingsFragment fragment) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            fragment, WarrantyActivitySubcomponentImpl.this.dispatchingFragmentInjector());
        BaseFragment_MembersInjector.injectModuleDependency(fragment, AppModule.provideAppDependency());
        BaseFragment_MembersInjector.injectComponentDependency(fragment, AppComponentImpl.this.componentDependency());
        return fragment;
      }
    }

    /**
     * Builder for ProfileSettingsFragment. Its seed field starts null for every new builder the
     * provider hands out.
     */
    private final class ProfileSettingsFragmentSubcomponentBuilder
        extends ProfileSettingsFragmentModule.ProfileSettingsFragmentSubcomponent.Builder {
      private ProfileSettingsFragment seedInstance;

      @Override
      public ProfileSettingsFragmentModule.ProfileSettingsFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              ProfileSettingsFragment.class.getCanonicalName() + " must be set");
        }
        return new ProfileSettingsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ProfileSettingsFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for ProfileFragment. Exact-class lookup means subclasses of ProfileFragment
     * would not reach it through the map.
     */
    private final class ProfileFragmentSubcomponentImpl
        implements ProfileFragmentModule.ProfileFragmentSubcomponent {
      private ProfileFragmentSubcomponentImpl(ProfileFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(ProfileFragment fragment) {
        injectProfileFragment(fragment);
      }

      private ProfileFragment injectProfileFragment(ProfileFragment fragment) {
        // Nested fragments under a ProfileFragment, such as the other profile screens if shown as
        // children, would resolve through the same activity-level map.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            fragment, WarrantyActivitySubcomponentImpl.this.dispatchingFragmentInjector());
        BaseFragment_MembersInjector.injectModuleDependency(fragment, AppModule.provideAppDependency());
        BaseFragment_MembersInjector.injectComponentDependency(fragment, AppComponentImpl.this.componentDependency());
        return fragment;
      }
    }

    /**
     * Builder for ProfileFragment, created once per dispatched fragment.
     */
    private final class ProfileFragmentSubcomponentBuilder
        extends ProfileFragmentModule.ProfileFragmentSubcomponent.Builder {
      private ProfileFragment seedInstance;

      @Override
      public ProfileFragmentModule.ProfileFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              ProfileFragment.class.getCanonicalName() + " must be set");
        }
        return new ProfileFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ProfileFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for UserFragment. The class lives in the user module package but is injected
     * only as part of this activity's fragment graph.
     */
    private final class UserFragmentSubcomponentImpl
        implements UserFragmentModule.UserFragmentSubcomponent {
      private UserFragmentSubcomponentImpl(UserFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(UserFragment fragment) {
        injectUserFragment(fragment);
      }

      /**
       * Sets the child injector, module dependency and component dependency in that order, then
       * returns the fragment for the caller's convenience.
       */
      private UserFragment injectUserFragment(UserFragment fragment) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            fragment, WarrantyActivitySubcomponentImpl.this.dispatchingFragmentInjector());
        BaseFragment_MembersInjector.injectModuleDependency(fragment, AppModule.provideAppDependency());
        BaseFragment_MembersInjector.injectComponentDependency(fragment, AppComponentImpl.this.componentDependency());
        return fragment;
      }
    }

    /**
     * Builder for UserFragment, following the same two-step seed-then-build order.
     */
    private final class UserFragmentSubcomponentBuilder
        extends UserFragmentModule.UserFragmentSubcomponent.Builder {
      private UserFragment seedInstance;

      @Override
      public UserFragmentModule.UserFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              UserFragment.class.getCanonicalName() + " must be set");
        }
        return new UserFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(UserFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for WarrantyFragment, the first key in the activity's fragment map.
     */
    private final class WarrantyFragmentSubcomponentImpl
        implements WarrantyFragmentModule.WarrantyFragmentSubcomponent {
      private WarrantyFragmentSubcomponentImpl(WarrantyFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(WarrantyFragment fragment) {
        injectWarrantyFragment(fragment);
      }

      private WarrantyFragment injectWarrantyFragment(WarrantyFragment fragment) {
        // Each WarrantyFragment gets its own dispatcher instance, built from a freshly assembled
        // eleven-entry map.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            fragment, WarrantyActivitySubcomponentImpl.this.dispatchingFragmentInjector());
        BaseFragment_MembersInjector.injectModuleDependency(fragment, AppModule.provideAppDependency());
        BaseFragment_MembersInjector.injectComponentDependency(fragment, AppComponentImpl.this.componentDependency());
        return fragment;
      }
    }

    /**
     * Builder for WarrantyFragment. The provider assigned first in initialize returns a new one on
     * every get.
     */
    private final class WarrantyFragmentSubcomponentBuilder
        extends WarrantyFragmentModule.WarrantyFragmentSubcomponent.Builder {
      private WarrantyFragment seedInstance;

      @Override
      public WarrantyFragmentModule.WarrantyFragmentSubcomponent build() {
        // As with every builder in this component, reaching this throw means seedInstance was
        // never called on this builder instance.
        if (seedInstance == null) {
          throw new IllegalStateException(
              WarrantyFragment.class.getCanonicalName() + " must be set");
        }
        return new WarrantyFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(WarrantyFragment fragment) {
        // Stores the checked fragment; any later seedInstance call on this builder overwrites it
        // before build.
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }
  }
}
