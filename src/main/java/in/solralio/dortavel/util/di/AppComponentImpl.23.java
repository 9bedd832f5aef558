/*
 * Wires dependency injection for the app's activities and, in full, for the fragments hosted by
 * PaymentActivityV2. Each subcomponent builder is first given one screen instance through
 * seedInstance; build then checks that this seed is present before it returns the matching
 * injector. For the payment screen, PaymentActivitySubcomponentImpl keeps twelve providers and
 * maps each fragment class to one of them. It hands that map to a DispatchingAndroidInjector,
 * which the activity and every injected fragment use to inject their own child fragments. Every
 * fragment injector that has members sets the same three things: the child fragment injector, the
 * app config from AppHelperFactory.provideHelperChecked(), and the preferences from
 * preferenceManager().
 */
package in.solralio.dortavel.util.di;

import android.app.Application;
import android.support.v4.app.Fragment;

import dagger.android.support.DaggerFragment_MembersInjector;
import in.solralio.dortavel.antitheft.activity.AntiTheftHomePage;
import in.solralio.dortavel.antitheft.activity.AntitheftTermNConditionActivity;
import in.solralio.dortavel.common.FragmentFieldInjector;
import in.solralio.dortavel.payment.PaymentActivityV2;
import in.solralio.dortavel.user_module.activity.AddressActivity;
import in.solralio.dortavel.user_module.profile.AccountActivity;
import java.util.Map;

// Dagger component: holds the builders and injectors that wire the activity subcomponents and the
// fragment subcomponents of the payment screen.
public final class AppComponentImpl implements AppComponent {
  private Application application;

  /**
   * The generic argument, not the field name, decides which activity subcomponent this provider
   * builds. Here it is the MainActivity builder. The same holds for every provider field below;
   * for example, accountBuilderProvider yields an OrderDetailActivity builder.
   */
  private javax.inject.Provider<in.solralio.dortavel.util.di.MainActivityModule.MainActivitySubcomponent.Builder> cloudBackupBuilderProvider;

  private javax.inject.Provider<in.solralio.dortavel.util.di.UserLoginActivityModule.UserLoginActivitySubcomponent.Builder> aboutActivityBuilderProvider;

  private javax.inject.Provider<in.solralio.dortavel.util.di.OrderDetailActivityModule.OrderDetailActivitySubcomponent.Builder> accountBuilderProvider;

  private javax.inject.Provider<in.solralio.dortavel.util.di.HelpQuestionActivityModule.HelpQuestionActivitySubcomponent.Builder> aboutBuilderProvider;

  private javax.inject.Provider<in.solralio.dortavel.util.di.PaymentActivityV2Module.PaymentActivityV2Subcomponent.Builder> dataBackupBuilderProvider;
  /**
   * antiTheftBuilderProvider supplies BrandActivity builders. The anti-theft home page has its own
   * builder class, AntiTheftHomePageSubcomponentBuilder, further down in this file.
   */
  private javax.inject.Provider<in.solralio.dortavel.util.di.BrandActivityModule.BrandActivitySubcomponent.Builder> antiTheftBuilderProvider;

  private javax.inject.Provider<in.solralio.dortavel.util.di.QuestionnaireActivityModule.QuestionnaireActivitySubcomponent.Builder> aboutBuilderProvider2;

  private javax.inject.Provider<in.solralio.dortavel.util.di.DeadPixelDetectActivityModule.DeadPixelDetectActivitySubcomponent.Builder> aboutBuilderProvider3;

  private javax.inject.Provider<in.solralio.dortavel.util.di.PriceDetailActivityModule.PriceDetailActivitySubcomponent.Builder> injectorProviderP;

  private javax.inject.Provider<in.solralio.dortavel.util.di.AccountSettingsActivityModule.AccountSettingsActivitySubcomponent.Builder> aboutModuleBuilderProvider;

  private javax.inject.Provider<in.solralio.dortavel.util.di.OrderHistoryActivityModule.OrderHistoryActivitySubcomponent.Builder> cloudBackupTabBuilderProvider;

  /**
   * antiTheftHomePageProvider holds OTPActivity builders, so it too must be matched by its type
   * argument rather than by its name.
   */
  private javax.inject.Provider<in.solralio.dortavel.util.di.OTPActivityModule.OTPActivitySubcomponent.Builder> antiTheftHomePageProvider;

  /**
   * Follows the dagger.android builder contract: the library's create(instance) calls seedInstance
   * and then build. Because of that, one builder object serves exactly one activity instance.
   */
  private final class AntitheftTermNConditionActivitySubcomponentBuilder extends in.solralio.dortavel.util.di.AntitheftTermNConditionActivityModule.AntitheftTermNConditionActivitySubcomponent.Builder {
    private AntitheftTermNConditionActivity activity;

    @Override
    public AntitheftTermNConditionActivityModule.AntitheftTermNConditionActivitySubcomponent build() {
      // A builder that was never seeded fails here instead of producing an injector with nothing
      // to inject. The message is the activity's canonical class name followed by " must be set".
      if (activity == null) {
        throw new IllegalStateException(AntitheftTermNConditionActivity.class.getCanonicalName() + " must be set");
      }
      // This line is reached only once activity is non-null, so every TermsSubcomponentImpl
      // returned here comes from a seeded builder.
      return new TermsSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AntitheftTermNConditionActivity instance) {
      // checkNotNull rejects a null instance with a NullPointerException at seed time. Because
      // null can never be stored, the null test in build only detects a builder that was never
      // seeded.
      this.activity = dagger.internal.Preconditions.checkNotNull(instance);
    }
  }
  /**
   * Same seed-then-build contract as the terms builder, here for AddressActivity. A second
   * seedInstance call simply replaces the stored activity; the last seed wins.
   */
  private final class AddressActivitySubcomponentBuilder extends in.solralio.dortavel.util.di.AddressActivityModule.AddressActivitySubcomponent.Builder {
    private AddressActivity activity;

    @Override
    public AddressActivityModule.AddressActivitySubcomponent build() {
      // Guards against build() being called before seedInstance, which would otherwise hand back
      // an unseeded AddressActivitySubcomponentImpl.
      if (activity == null) {
        throw new IllegalStateException(AddressActivity.class.getCanonicalName() + " must be set");
      }
      return new AddressActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AddressActivity instance) {
      this.activity = dagger.internal.Preconditions.checkNotNull(instance);
    }
  }

  /**
   * The field is named antiTheftHomePage instead of activity, but the contract is the same: seed
   * once with a non-null page, then build.
   */
  private final class AntiTheftHomePageSubcomponentBuilder extends in.solralio.dortavel.util.di.AntiTheftHomePageModule.AntiTheftHomePageSubcomponent.Builder {
    private AntiTheftHomePage antiTheftHomePage;


    @Override
    public AntiTheftHomePageModule.AntiTheftHomePageSubcomponent build() {
      // An unseeded build throws IllegalStateException naming AntiTheftHomePage, so a caller that
      // skips seedInstance fails at once.
      if (antiTheftHomePage == null) {
        throw new IllegalStateException(AntiTheftHomePage.class.getCanonicalName() + " must be set");
      }
      return new AntiTheftHomePageSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AntiTheftHomePage instance) {
      this.antiTheftHomePage = dagger.internal.Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Builder for AccountActivity, with the same null rule: a null seed throws in seedInstance, and
   * a missing seed throws in build.
   */
  private final class AccountActivitySubcomponentBuilder extends in.solralio.dortavel.util.di.AccountActivityModule.AccountActivitySubcomponent.Builder {
    private AccountActivity activity;

    @Override
    public AccountActivityModule.AccountActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(AccountActivity.class.getCanonicalName() + " must be set");
      }
      // The builder itself is passed to AccountActivitySubcomponentImpl; this happens only after
      // the non-null check above has passed.
      return new AccountActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountActivity instance) {
      this.activity = dagger.internal.Preconditions.checkNotNull(instance);
    }
  }
  /**
   * Injects PaymentActivityV2 and owns the whole fragment graph beneath it. The twelve fragment
   * builders and injectors are inner classes so that each of them can call this object's
   * dispatchingFragmentInjector() and preferenceManager().
   */
  private final class PaymentActivitySubcomponentImpl implements in.solralio.dortavel.util.di.PaymentActivityV2Module.PaymentActivityV2Subcomponent {
    /**
     * The twelve provider fields each back one fragment-class key in createFragmentInjectorMap.
     * They stay null until initialize runs, so initialize must come before any injection through
     * this subcomponent.
     */
    private javax.inject.Provider<in.solralio.dortavel.util.di.WarrantyBindingModule.WarrantyBindingSubcomponent.Builder> warrantyBuilderProvider;

    private javax.inject.Provider<in.solralio.dortavel.util.di.UserModuleBindingModule.UserModuleBindingSubcomponent.Builder> listFactory;

    private javax.inject.Provider<in.solralio.dortavel.util.di.ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.Builder> profileBuilderProvider;

    private javax.inject.Provider<in.solralio.dortavel.util.di.ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.Builder> orderFactory;

    private javax.inject.Provider<in.solralio.dortavel.util.di.ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.Builder> paymentFactory;

    private javax.inject.Provider<in.solralio.dortavel.util.di.ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.Builder> fragmentBuilderProvider;

    private javax.inject.Provider<in.solralio.dortavel.util.di.PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.Builder> infoBuilderProvider;



    private javax.inject.Provider<in.solralio.dortavel.util.di.PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.Builder> paymentBuilderProvider;

    private javax.inject.Provider<in.solralio.dortavel.util.di.PaymentBindingModule.PaymentBindingSubcomponent.Builder> brandFactory;

    private javax.inject.Provider<in.solralio.dortavel.util.di.AppModuleBindingModule.AppModuleBindingSubcomponent.Builder> couponFactory;

    /**
     * cardFactory and reviewFactory use builder types from the payment package rather than
     * util.di, but they enter the fragment map in the same way as the others.
     */
    private javax.inject.Provider<in.solralio.dortavel.payment.PaymentActivitySubcomponents.PaymentActivitySubcomponent.Builder> cardFactory;

    private javax.inject.Provider<in.solralio.dortavel.payment.PaymentSubcomponents.PaymentFragmentSubcomponent.Builder> reviewFactory;


    /**
     * Returns a fresh map from fragment class to builder provider. Each call reads the provider
     * fields as they stand at that moment.
     */
    private Map<Class<? extends Fragment>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<? extends Fragment>>> createFragmentInjectorMap() {
      // The raw Provider casts are needed because Java generics are invariant: a Provider of a
      // specific Builder is not a Provider of AndroidInjector.Factory<? extends Fragment>, even
      // though each Builder is such a factory. The expected size of 12 matches the twelve put
      // calls. Adding a fragment therefore needs a new field, a new put and a larger size.
      return dagger.internal.MapBuilder.<Class<? extends Fragment>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12).put(in.solralio.dortavel.warranty.DeviceListFragment.class, (javax.inject.Provider) warrantyBuilderProvider)
      .put(in.solralio.dortavel.user_module.MyProfileFragment.class, (javax.inject.Provider) listFactory)
      .put(in.solralio.dortavel.user_module.profile.fragment.AccountBankFragment.class, (javax.inject.Provider) profileBuilderProvider)
      .put(in.solralio.dortavel.user_module.profile.fragment.AccountWalletFragment.class, (javax.inject.Provider) orderFactory)
      .put(in.solralio.dortavel.user_module.profile.fragment.AccountUpiFragment.class, (javax.inject.Provider) paymentFactory)
      .put(in.solralio.dortavel.user_module.profile.fragment.PaymentOptionFragment.class, (javax.inject.Provider) fragmentBuilderProvider)
      .put(in.solralio.dortavel.payment.fragment.AddWalletFragment.class, (javax.inject.Provider) infoBuilderProvider)
      .put(in.solralio.dortavel.payment.fragment.UpiAccountFragment.class, (javax.inject.Provider) paymentBuilderProvider)
      .put(in.solralio.dortavel.payment.fragment.BankAccountFragment.class, (javax.inject.Provider) brandFactory)
      .put(in.solralio.dortavel.appmodule.action.WebViewFragment.class, (javax.inject.Provider) couponFactory)
      .put(in.solralio.dortavel.payment.fragment.PaymentTabFragment.class, (javax.inject.Provider) cardFactory)
      .put(in.solralio.dortavel.payment.fragment.PaymentModeListFragment.class, (javax.inject.Provider) reviewFactory).build();
    }

    /**
     * Builds a new map and a new DispatchingAndroidInjector on every call, but all of them read
     * the same provider fields. Lookup is keyed by the fragment's class. For example, injecting a
     * PaymentTabFragment finds cardFactory, whose get() returns a fresh
     * PaymentSubcomponentBuilder. The library seeds that builder with the fragment, builds it into
     * a PaymentInjectorImpl and calls inject.
     */
    private dagger.android.DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
      return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(createFragmentInjectorMap());
    }

    /**
     * Each provider is an anonymous class whose get() returns a new builder on every call. Because
     * of that, two fragments of the same class never share a seeded builder.
     */
    private void initialize(final PaymentActivityV2SubcomponentBuilder builder) {
      this.warrantyBuilderProvider = new javax.inject.Provider<in.solralio.dortavel.util.di.WarrantyBindingModule.WarrantyBindingSubcomponent.Builder>() {
        @Override
        public in.solralio.dortavel.util.di.WarrantyBindingModule.WarrantyBindingSubcomponent.Builder get() {
          // This is the provider for the DeviceListFragment key in the map.
          return new WarrantyFragmentSubcomponentBuilder();
        }
      };
      this.listFactory = new javax.inject.Provider<in.solralio.dortavel.util.di.UserModuleBindingModule.UserModuleBindingSubcomponent.Builder>() {
        @Override
        public in.solralio.dortavel.util.di.UserModuleBindingModule.UserModuleBindingSubcomponent.Builder get() {
          return new UserFragmentSubcomponentBuilder();
        }
      };
      this.profileBuilderProvider = new javax.inject.Provider<in.solralio.dortavel.util.di.ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.Builder>() {
        @Override
        public in.solralio.dortavel.util.di.ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.Builder get() {
          // AccountBankFragment is keyed to this provider; ProfileFragmentSubcomponentBuilder is
          // the type that ProfileAddressInjectorImpl takes in its constructor.
          return new ProfileFragmentSubcomponentBuilder();
        }
      };
      this.orderFactory = new javax.inject.Provider<in.solralio.dortavel.util.di.ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.Builder>() {
        @Override
        public in.solralio.dortavel.util.di.ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.Builder get() {
          return new ProfileEditSubcomponentBuilder();
        }
      };
      this.paymentFactory = new javax.inject.Provider<in.solralio.dortavel.util.di.ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.Builder>() {
        @Override
        public in.solralio.dortavel.util.di.ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.Builder get() {
          return new ProfileDetailsSubcomponentBuilder();
        }
      };
      this.fragmentBuilderProvider = new javax.inject.Provider<in.solralio.dortavel.util.di.ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.Builder>() {
        @Override
        public in.solralio.dortavel.util.di.ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.Builder get() {
          return new ProfileSubcomponentBuilder();
        }
      };
      this.infoBuilderProvider = new javax.inject.Provider<in.solralio.dortavel.util.di.PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.Builder>() {
        @Override
        public in.solralio.dortavel.util.di.PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.Builder get() {
          // AddWalletFragment is injected through PaymentRefundSubcomponentBuilder and then
          // PaymentRefundInjectorImpl.
          return new PaymentRefundSubcomponentBuilder();
        }
      };
      this.paymentBuilderProvider = new javax.inject.Provider<in.solralio.dortavel.util.di.PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.Builder>() {
        @Override
        public in.solralio.dortavel.util.di.PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.Builder get() {
          return new PaymentOptionSubcomponentBuilder();
        }
      };
      this.brandFactory = new javax.inject.Provider<in.solralio.dortavel.util.di.PaymentBindingModule.PaymentBindingSubcomponent.Builder>() {
        @Override
        public in.solralio.dortavel.util.di.PaymentBindingModule.PaymentBindingSubcomponent.Builder get() {
          return new PaymentCardSubcomponentBuilder();
        }
      };
      // couponFactory yields WarrantySubcomponentBuilder, which builds WarrantyInjectorImpl for
      // WebViewFragment. The pairing is fixed by the map keys and the builder types, not by these
      // names.
      this.couponFactory = new javax.inject.Provider<in.solralio.dortavel.util.di.AppModuleBindingModule.AppModuleBindingSubcomponent.Builder>() {
        @Override
        public in.solralio.dortavel.util.di.AppModuleBindingModule.AppModuleBindingSubcomponent.Builder get() {
          return new WarrantySubcomponentBuilder();
        }
      };
      this.cardFactory = new javax.inject.Provider<in.solralio.dortavel.payment.PaymentActivitySubcomponents.PaymentActivitySubcomponent.Builder>() {
        @Override
        public in.solralio.dortavel.payment.PaymentActivitySubcomponents.PaymentActivitySubcomponent.Builder get() {
          return new PaymentSubcomponentBuilder();
        }
      };
      this.reviewFactory = new javax.inject.Provider<in.solralio.dortavel.payment.PaymentSubcomponents.PaymentFragmentSubcomponent.Builder>() {
        @Override
        public in.solralio.dortavel.payment.PaymentSubcomponents.PaymentFragmentSubcomponent.Builder get() {
          return new PaymentDetailsSubcomponentBuilder();
        }
      };
    }

    /**
     * Entry point for the activity. The helper's return value is dropped here, because the
     * instance has already been changed in place.
     */
    @Override
    public void inject(PaymentActivityV2 activity) {
      injectPaymentActivity(activity);
    }

    private PaymentActivityV2 injectPaymentActivity(PaymentActivityV2 instance) {
      // The support fragment injector is set with a dispatcher over the twelve-entry map.
      // Support-library fragments attached to this activity are then injected by their class
      // through that map.
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, dispatchingFragmentInjector());
      // Framework fragments go through fragmentInjector() instead, which is a separate injector
      // from the dispatcher set just above.
      dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
      // provideHelperChecked is called on every injection, so the activity receives whatever that
      // factory returns at this moment.
      in.solralio.dortavel.common.ActivityFieldInjector.setAppConfig(instance, AppHelperFactory.provideHelperChecked());
      in.solralio.dortavel.common.ActivityFieldInjector.setPreferences(instance, preferenceManager());
      // The same instance is returned so the call can be chained; inject ignores the result.
      return instance;
    }

    /**
     * Injector for AccountBankFragment, reached through profileBuilderProvider and
     * ProfileFragmentSubcomponentBuilder.
     */
    private final class ProfileAddressInjectorImpl implements in.solralio.dortavel.util.di.ProfileFirstBindingModule.ProfileFirstBindingSubcomponent  {
      private ProfileAddressInjectorImpl(ProfileFragmentSubcomponentBuilder builder) {
      }

      private in.solralio.dortavel.user_module.profile.fragment.AccountBankFragment injectAddressFragment(in.solralio.dortavel.user_module.profile.fragment.AccountBankFragment instance) {
        // The child injector is the outer dispatchingFragmentInjector(), so fragments nested
        // inside AccountBankFragment are resolved through the activity's twelve-entry map. A
        // nested fragment whose class is not a key in that map has no factory to use.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, dispatchingFragmentInjector());
        // App config and preferences are set in the same order and from the same sources as for
        // PaymentActivityV2.
        FragmentFieldInjector.setAppConfig(instance, AppHelperFactory.provideHelperChecked());
        FragmentFieldInjector.setPreferences(instance, preferenceManager());
        return instance;
      }

      @Override
      public void inject(in.solralio.dortavel.user_module.profile.fragment.AccountBankFragment instance) {
        injectAddressFragment(instance);
      }
    }

    /**
     * Builder for AccountWalletFragment, handed out by orderFactory. The field is named activity
     * but holds the fragment.
     */
    private final class ProfileEditSubcomponentBuilder extends in.solralio.dortavel.util.di.ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.Builder {
      private in.solralio.dortavel.user_module.profile.fragment.AccountWalletFragment activity;

      @Override
      public in.solralio.dortavel.util.di.ProfileFourthBindingModule.ProfileFourthBindingSubcomponent build() {
        // An unseeded build fails with an IllegalStateException whose message ends in
        // "AccountWalletFragment must be set".
        if (activity == null) {
          throw new IllegalStateException(in.solralio.dortavel.user_module.profile.fragment.AccountWalletFragment.class.getCanonicalName() + " must be set");
        }
        return new ProfileEditInjectorImpl(this);
      }

      @Override
      public void seedInstance(in.solralio.dortavel.user_module.profile.fragment.AccountWalletFragment instance) {
        this.activity = dagger.internal.Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injector for AccountWalletFragment. It is created only by
     * ProfileEditSubcomponentBuilder.build, after the seed check has passed.
     */
    private final class ProfileEditInjectorImpl implements in.solralio.dortavel.util.di.ProfileFourthBindingModule.ProfileFourthBindingSubcomponent  {
      private ProfileEditInjectorImpl(ProfileEditSubcomponentBuilder builder) {

      }

      private in.solralio.dortavel.user_module.profile.fragment.AccountWalletFragment injectProfileEditFragment(in.solralio.dortavel.user_module.profile.fragment.AccountWalletFragment instance) {
        // Sets the child injector first, so fragments nested in AccountWalletFragment use the same
        // class-keyed map as the activity.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, dispatchingFragmentInjector());
        FragmentFieldInjector.setAppConfig(instance, AppHelperFactory.provideHelperChecked());
        FragmentFieldInjector.setPreferences(instance, preferenceManager());
        return instance;
      }

      @Override
      public void inject(in.solralio.dortavel.user_module.profile.fragment.AccountWalletFragment instance) {
        injectProfileEditFragment(instance);
      }
    }



    /**
     * Builder for AccountUpiFragment, supplied by paymentFactory. As in every builder here,
     * seedInstance must run before build.
     */
    private final class ProfileDetailsSubcomponentBuilder extends in.solralio.dortavel.util.di.ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.Builder {
      private in.solralio.dortavel.user_module.profile.fragment.AccountUpiFragment activity;

      @Override
      public in.solralio.dortavel.util.di.ProfileThirdBindingModule.ProfileThirdBindingSubcomponent build() {
        if (activity == null) {
          throw new IllegalStateException(in.solralio.dortavel.user_module.profile.fragment.AccountUpiFragment.class.getCanonicalName() + " must be set");
        }
        return new ProfileDetailsInjectorImpl(this);
      }

      @Override
      public void seedInstance(in.solralio.dortavel.user_module.profile.fragment.AccountUpiFragment instance) {
        // A null fragment is rejected here, before build could ever see it.
        this.activity = dagger.internal.Preconditions.checkNotNull(instance);
      }
    }
    /**
     * Injector for AccountUpiFragment. It applies the same three assignments as the other profile
     * and payment injectors.
     */
    private final class ProfileDetailsInjectorImpl implements in.solralio.dortavel.util.di.ProfileThirdBindingModule.ProfileThirdBindingSubcomponent  {
      private ProfileDetailsInjectorImpl(ProfileDetailsSubcomponentBuilder builder) {

      }

      private in.solralio.dortavel.user_module.profile.fragment.AccountUpiFragment injectProfileDetailsFragment(in.solralio.dortavel.user_module.profile.fragment.AccountUpiFragment instance) {
        // Nested fragments of AccountUpiFragment are dispatched through a new
        // DispatchingAndroidInjector that is built over the shared provider fields.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, dispatchingFragmentInjector());
        FragmentFieldInjector.setAppConfig(instance, AppHelperFactory.provideHelperChecked());
        FragmentFieldInjector.setPreferences(instance, preferenceManager());
        return instance;
      }

      @Override
      public void inject(in.solralio.dortavel.user_module.profile.fragment.AccountUpiFragment instance) {
        injectProfileDetailsFragment(instance);
      }
    }

    /**
     * Builder for PaymentOptionFragment, supplied by fragmentBuilderProvider. Despite its name, it
     * serves a fragment from the profile package.
     */
    private final class ProfileSubcomponentBuilder extends in.solralio.dortavel.util.di.ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.Builder {
      private in.solralio.dortavel.user_module.profile.fragment.PaymentOptionFragment activity;

      @Override
      public in.solralio.dortavel.util.di.ProfileSecondBindingModule.ProfileSecondBindingSubcomponent build() {
        if (activity == null) {
          // A missing seed reports the PaymentOptionFragment canonical name, so the failing screen
          // can be read directly from the exception message.
          throw new IllegalStateException(in.solralio.dortavel.user_module.profile.fragment.PaymentOptionFragment.class.getCanonicalName() + " must be set");
        }
        return new ProfileInjectorImpl(this);
      }

      @Override
      public void seedInstance(in.solralio.dortavel.user_module.profile.fragment.PaymentOptionFragment instance) {
        this.activity = dagger.internal.Preconditions.checkNotNull(instance);
      }
    }
    /**
     * Injector for PaymentOptionFragment, produced by ProfileSubcomponentBuilder.build.
     */
    private final class ProfileInjectorImpl implements in.solralio.dortavel.util.di.ProfileSecondBindingModule.ProfileSecondBindingSubcomponent  {
      private ProfileInjectorImpl(ProfileSubcomponentBuilder builder) {

      }

      private in.solralio.dortavel.user_module.profile.fragment.PaymentOptionFragment injectProfileFragment(in.solralio.dortavel.user_module.profile.fragment.PaymentOptionFragment instance) {
        // The child injector, app config and preferences are set in that order, matching every
        // other member-injecting fragment under this activity.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, dispatchingFragmentInjector());
        FragmentFieldInjector.setAppConfig(instance, AppHelperFactory.provideHelperChecked());
        FragmentFieldInjector.setPreferences(instance, preferenceManager());
        return instance;


      }

      @Override
      public void inject(in.solralio.dortavel.user_module.profile.fragment.PaymentOptionFragment instance) {
        injectProfileFragment(instance);
      }
    }

    /**
     * Builder for AddWalletFragment, given out by infoBuilderProvider. A new instance is created
     * for every injection.
     */
    private final class PaymentRefundSubcomponentBuilder extends in.solralio.dortavel.util.di.PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.Builder {
      private in.solralio.dortavel.payment.fragment.AddWalletFragment activity;

      @Override
      public in.solralio.dortavel.util.di.PaymentThirdBindingModule.PaymentThirdBindingSubcomponent build() {
        if (activity == null) {
          // An unseeded build throws; the message names AddWalletFragment.
          throw new IllegalStateException(in.solralio.dortavel.payment.fragment.AddWalletFragment.class.getCanonicalName() + " must be set");
        }
        return new PaymentRefundInjectorImpl(this);
      }

      @Override
      public void seedInstance(in.solralio.dortavel.payment.fragment.AddWalletFragment instance) {
        this.activity = dagger.internal.Preconditions.checkNotNull(instance);
      }
    }
    /**
     * Injector for AddWalletFragment, which is keyed to infoBuilderProvider in
     * createFragmentInjectorMap.
     */
    private final class PaymentRefundInjectorImpl implements in.solralio.dortavel.util.di.PaymentThirdBindingModule.PaymentThirdBindingSubcomponent  {
      private PaymentRefundInjectorImpl(PaymentRefundSubcomponentBuilder builder) {

      }

      private in.solralio.dortavel.payment.fragment.AddWalletFragment injectPaymentRefundFragment(in.solralio.dortavel.payment.fragment.AddWalletFragment instance) {
        // Fragments inside AddWalletFragment are injected through the same twelve-entry map as the
        // activity's own fragments.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, dispatchingFragmentInjector());
        FragmentFieldInjector.setAppConfig(instance, AppHelperFactory.provideHelperChecked());
        FragmentFieldInjector.setPreferences(instance, preferenceManager());
        return instance;
      }

      @Override
      public void inject(in.solralio.dortavel.payment.fragment.AddWalletFragment instance) {
        injectPaymentRefundFragment(instance);
      }
    }


    /**
     * Builder for UpiAccountFragment, supplied by paymentBuilderProvider. The last seed given
     * before build is the one that counts.
     */
    private final class PaymentOptionSubcomponentBuilder extends in.solralio.dortavel.util.di.PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.Builder {
      private in.solralio.dortavel.payment.fragment.UpiAccountFragment activity;

      @Override
      public in.solralio.dortavel.util.di.PaymentSecondBindingModule.PaymentSecondBindingSubcomponent build() {
        if (activity == null) {
          // A missing seed produces an IllegalStateException naming UpiAccountFragment.
          throw new IllegalStateException(in.solralio.dortavel.payment.fragment.UpiAccountFragment.class.getCanonicalName() + " must be set");
        }
        return new PaymentOptionInjectorImpl(this);
      }

      @Override
      public void seedInstance(in.solralio.dortavel.payment.fragment.UpiAccountFragment instance) {
        this.activity = dagger.internal.Preconditions.checkNotNull(instance);
      }
    }
    /**
     * Injector for UpiAccountFragment, created only after PaymentOptionSubcomponentBuilder has
     * been seeded.
     */
    private final class PaymentOptionInjectorImpl implements in.solralio.dortavel.util.di.PaymentSecondBindingModule.PaymentSecondBindingSubcomponent  {
      private PaymentOptionInjectorImpl(PaymentOptionSubcomponentBuilder builder) {

      }

      private in.solralio.dortavel.payment.fragment.UpiAccountFragment injectPaymentOptionFragment(in.solralio.dortavel.payment.fragment.UpiAccountFragment instance) {
        // This step gives UpiAccountFragment its child dispatcher; the config and preferences
        // steps follow.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, dispatchingFragmentInjector());
        FragmentFieldInjector.setAppConfig(instance, AppHelperFactory.provideHelperChecked());
        FragmentFieldInjector.setPreferences(instance, preferenceManager());
        return instance;
      }

      @Override
      public void inject(in.solralio.dortavel.payment.fragment.UpiAccountFragment instance) {
        injectPaymentOptionFragment(instance);
      }
    }

    /**
     * Builder for BankAccountFragment, supplied by brandFactory.
     */
    private final class PaymentCardSubcomponentBuilder extends in.solralio.dortavel.util.di.PaymentBindingModule.PaymentBindingSubcomponent.Builder {
      private in.solralio.dortavel.payment.fragment.BankAccountFragment activity;

      @Override
      public in.solralio.dortavel.util.di.PaymentBindingModule.PaymentBindingSubcomponent build() {
        if (activity == null) {
          // The guard names BankAccountFragment, which matches the map key this builder's provider
          // is registered under.
          throw new IllegalStateException(in.solralio.dortavel.payment.fragment.BankAccountFragment.class.getCanonicalName() + " must be set");
        }
        return new PaymentCardInjectorImpl(this);
      }

      @Override
      public void seedInstance(in.solralio.dortavel.payment.fragment.BankAccountFragment instance) {
        this.activity = dagger.internal.Preconditions.checkNotNull(instance);
      }
    }
    /**
     * Injector for BankAccountFragment. Its inject method delegates to injectPaymentCardFragment
     * and discards the returned instance.
     */
    private final class PaymentCardInjectorImpl implements in.solralio.dortavel.util.di.PaymentBindingModule.PaymentBindingSubcomponent  {
      private PaymentCardInjectorImpl(PaymentCardSubcomponentBuilder builder) {

      }

      private in.solralio.dortavel.payment.fragment.BankAccountFragment injectPaymentCardFragment(in.solralio.dortavel.payment.fragment.BankAccountFragment instance) {
        // Fragments nested inside BankAccountFragment reach their builders through the outer
        // activity's providers.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, dispatchingFragmentInjector());
        FragmentFieldInjector.setAppConfig(instance, AppHelperFactory.provideHelperChecked());
        FragmentFieldInjector.setPreferences(instance, preferenceManager());
        return instance;
      }

      @Override
      public void inject(in.solralio.dortavel.payment.fragment.BankAccountFragment instance) {
        injectPaymentCardFragment(instance);
      }
    }

    /**
     * Builder for WebViewFragment, supplied by couponFactory. It holds the same non-null seed as
     * the other builders.
     */
    private final class WarrantySubcomponentBuilder extends in.solralio.dortavel.util.di.AppModuleBindingModule.AppModuleBindingSubcomponent.Builder {
      private in.solralio.dortavel.appmodule.action.WebViewFragment activity;

      @Override
      public in.solralio.dortavel.util.di.AppModuleBindingModule.AppModuleBindingSubcomponent build() {
        if (activity == null) {
          // Even though its injector sets nothing, build still requires a seeded WebViewFragment.
          throw new IllegalStateException(in.solralio.dortavel.appmodule.action.WebViewFragment.class.getCanonicalName() + " must be set");
        }
        return new WarrantyInjectorImpl(this);
      }

      @Override
      public void seedInstance(in.solralio.dortavel.appmodule.action.WebViewFragment instance) {
        this.activity = dagger.internal.Preconditions.checkNotNull(instance);
      }
    }
    /**
     * Unlike the other injectors, this one sets nothing on the fragment. A WebViewFragment under
     * this activity therefore gets no child injector, app config or preferences from this
     * subcomponent.
     */
    private final class WarrantyInjectorImpl implements in.solralio.dortavel.util.di.AppModuleBindingModule.AppModuleBindingSubcomponent  {
      private WarrantyInjectorImpl(WarrantySubcomponentBuilder builder) {

      }

      // This fragment has no injected members.
      @Override
      public void inject(in.solralio.dortavel.appmodule.action.WebViewFragment instance) {}
    }

    /**
     * Builder for PaymentTabFragment, supplied by cardFactory. It extends a Builder type from the
     * payment package instead of util.di.
     */
    private final class PaymentSubcomponentBuilder extends in.solralio.dortavel.payment.PaymentActivitySubcomponents.PaymentActivitySubcomponent.Builder {
      private in.solralio.dortavel.payment.fragment.PaymentTabFragment activity;

      @Override
      public in.solralio.dortavel.payment.PaymentActivitySubcomponents.PaymentActivitySubcomponent build() {
        if (activity == null) {
          // An unseeded build throws an IllegalStateException naming PaymentTabFragment.
          throw new IllegalStateException(in.solralio.dortavel.payment.fragment.PaymentTabFragment.class.getCanonicalName() + " must be set");
        }
        return new PaymentInjectorImpl(this);
      }

      @Override
      public void seedInstance(in.solralio.dortavel.payment.fragment.PaymentTabFragment instance) {
        this.activity = dagger.internal.Preconditions.checkNotNull(instance);
      }
    }
    /**
     * Injector for PaymentTabFragment, the target of the cardFactory lookup described in
     * dispatchingFragmentInjector.
     */
    private final class PaymentInjectorImpl implements in.solralio.dortavel.payment.PaymentActivitySubcomponents.PaymentActivitySubcomponent  {
      private PaymentInjectorImpl(PaymentSubcomponentBuilder builder) {

      }

      private in.solralio.dortavel.payment.fragment.PaymentTabFragment injectPaymentTabFragment(in.solralio.dortavel.payment.fragment.PaymentTabFragment instance) {
        // Child fragments placed inside PaymentTabFragment are injected through a new dispatcher
        // built over the same providers.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, dispatchingFragmentInjector());
        FragmentFieldInjector.setAppConfig(instance, AppHelperFactory.provideHelperChecked());
        FragmentFieldInjector.setPreferences(instance, preferenceManager());
        return instance;
      }

      @Override
      public void inject(in.solralio.dortavel.payment.fragment.PaymentTabFragment instance) {
        injectPaymentTabFragment(instance);
      }
    }

    /**
     * Builder for PaymentModeListFragment, supplied by reviewFactory, which is the last entry put
     * into the map.
     */
    private final class PaymentDetailsSubcomponentBuilder extends in.solralio.dortavel.payment.PaymentSubcomponents.PaymentFragmentSubcomponent.Builder {
      private in.solralio.dortavel.payment.fragment.PaymentModeListFragment activity;

      @Override
      public in.solralio.dortavel.payment.PaymentSubcomponents.PaymentFragmentSubcomponent build() {
        if (activity == null) {
          // A missing seed reports the PaymentModeListFragment canonical name.
          throw new IllegalStateException(in.solralio.dortavel.payment.fragment.PaymentModeListFragment.class.getCanonicalName() + " must be set");
        }
        return new PaymentDetailsInjectorImpl(this);
      }

      @Override
      public void seedInstance(in.solralio.dortavel.payment.fragment.PaymentModeListFragment instance) {
        this.activity = dagger.internal.Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injector for PaymentModeListFragment. It applies the same three assignments as the
     * activity-level injection, with a child injector in place of the two activity injectors.
     */
    private final class PaymentDetailsInjectorImpl implements in.solralio.dortavel.payment.PaymentSubcomponents.PaymentFragmentSubcomponent  {
      private PaymentDetailsInjectorImpl(PaymentDetailsSubcomponentBuilder builder) {

      }

      private in.solralio.dortavel.payment.fragment.PaymentModeListFragment injectPaymentDetailsFragment(in.solralio.dortavel.payment.fragment.PaymentModeListFragment instance) {
        // The child injector comes first, so nested fragments of PaymentModeListFragment resolve
        // through the twelve-entry map.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, dispatchingFragmentInjector());
        FragmentFieldInjector.setAppConfig(instance, AppHelperFactory.provideHelperChecked());
        FragmentFieldInjector.setPreferences(instance, preferenceManager());
        return instance;
      }

      /**
       * Delegates to the helper and drops its return value, because the fragment is modified in
       * place.
       */
      @Override
      public void inject(in.solralio.dortavel.payment.fragment.PaymentModeListFragment instance) {
        injectPaymentDetailsFragment(instance);
      }
    }
  }

}
