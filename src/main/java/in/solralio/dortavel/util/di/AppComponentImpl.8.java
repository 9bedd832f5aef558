/*
 * Wires activities and their fragments into a dependency-injection graph. Each activity or
 * fragment type gets a builder that is seeded with one instance, checks it and builds a
 * subcomponent, whose inject method then sets that instance's fields. For PaytmActivity, a nested
 * component creates one provider per fragment type and gathers them into a map keyed by class. It
 * wraps that map in a dispatching injector and hands it to the activity, and to each of its
 * fragments as their child injector. Calls always go seedInstance, then build, then inject; a
 * builder that was never seeded throws from build.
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
import in.solralio.dortavel.appmodule.action.WebViewFragment;
import in.solralio.dortavel.common.ActivityFieldInjector;
import in.solralio.dortavel.common.FragmentDependencies;
import in.solralio.dortavel.databackup.cloud.activity.CloudBackupActivity;
import in.solralio.dortavel.databackup.cloud.activity.CloudBackupTabActivity;
import in.solralio.dortavel.payment.fragment.AddWalletFragment;
import in.solralio.dortavel.payment.fragment.BankAccountFragment;
import in.solralio.dortavel.payment.fragment.UpiAccountFragment;
import in.solralio.dortavel.payment.paytm.PaytmActivity;
import in.solralio.dortavel.payment.paytm.PaytmFragment;
import in.solralio.dortavel.payment.paytm.PaytmModule;
import in.solralio.dortavel.user_module.MyProfileFragment;
import in.solralio.dortavel.user_module.activity.AddressActivity;
import in.solralio.dortavel.user_module.profile.fragment.AccountBankFragment;
import in.solralio.dortavel.user_module.profile.fragment.AccountUpiFragment;
import in.solralio.dortavel.user_module.profile.fragment.AccountWalletFragment;
import in.solralio.dortavel.user_module.profile.fragment.PaymentOptionFragment;
import in.solralio.dortavel.user_module.resource.order_detail.activity.OrderImagePreviewActivity;
import in.solralio.dortavel.warranty.DeviceListFragment;
import java.util.Map;
import javax.inject.Provider;

// Dagger component that wires the app's dependency graph: it holds the providers of the
// activity subcomponent builders and the builders and injectors of the activity and fragment
// subcomponents.
public final class AppComponentImpl implements AppComponent {
  /**
   * Holds the Application object for the component.
   */
  private Application application;

  /**
   * Provider of builders for the MainActivity subcomponent. Each provider field below likewise
   * yields builders for one activity subcomponent, typed by that module's nested builder class;
   * the field names do not follow the activity names.
   */
  private Provider<MainActivityModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder>
      cloudBackupBuilderProvider;

  private Provider<
          UserLoginActivityModule.UserLoginActivitySubcomponent.UserLoginActivitySubcomponentBuilder>
      aboutActivityBuilderProvider;

  private Provider<
          OrderDetailActivityModule.OrderDetailActivitySubcomponent
              .OrderDetailActivitySubcomponentBuilder>
      accountBuilderProvider;

  private Provider<
          HelpQuestionActivityModule.HelpQuestionActivitySubcomponent
              .HelpQuestionActivitySubcomponentBuilder>
      aboutBuilderProvider;

  private Provider<
          PaymentActivityV2Module.PaymentActivityV2Subcomponent.PaymentActivityV2SubcomponentBuilder>
      dataBackupBuilderProvider;

  private Provider<
          BrandActivityModule.BrandActivitySubcomponent.BrandActivitySubcomponentBuilder>
      antiTheftBuilderProvider;

  private Provider<
          QuestionnaireActivityModule.QuestionnaireActivitySubcomponent
              .QuestionnaireActivitySubcomponentBuilder>
      aboutBuilderProvider2;

  private Provider<
          DeadPixelDetectActivityModule.DeadPixelDetectActivitySubcomponent
              .DeadPixelDetectActivitySubcomponentBuilder>
      aboutBuilderProvider3;

  /**
   * Provider of builders for the PriceDetailActivity subcomponent.
   */
  private Provider<
          PriceDetailActivityModule.PriceDetailActivitySubcomponent
              .PriceDetailActivitySubcomponentBuilder>
      injectorProviderP;

  private Provider<
          AccountSettingsActivityModule.AccountSettingsActivitySubcomponent
              .AccountSettingsActivitySubcomponentBuilder>
      aboutModuleBuilderProvider;

  /**
   * Provider of builders for the OrderHistoryActivity subcomponent.
   */
  private Provider<
          OrderHistoryActivityModule.OrderHistoryActivitySubcomponent
              .OrderHistoryActivitySubcomponentBuilder>
      cloudBackupTabBuilderProvider;

  /**
   * Builder for the CloudBackupActivity subcomponent. It keeps one seeded activity and passes
   * itself to CloudBackupActivitySubcomponentImpl when built.
   */
  private final class CloudBackupActivitySubcomponentBuilder
      extends CloudBackupActivityModule.CloudBackupActivitySubcomponent
          .CloudBackupActivitySubcomponentBuilder {
    /**
     * Null until seedInstance runs; build reads it only to check that a seed happened.
     */
    private CloudBackupActivity activity;

    @Override
    public void seedInstance(CloudBackupActivity activity) {
      // checkNotNull throws NullPointerException for a null argument, so a null seed fails here
      // rather than at build.
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public CloudBackupActivityModule.CloudBackupActivitySubcomponent build() {
      // Enforces the call order: build on a fresh builder that was never seeded throws
      // IllegalStateException, with a message naming CloudBackupActivity's canonical class name.
      if (activity == null) {
        throw new IllegalStateException(CloudBackupActivity.class.getCanonicalName() + " must be set");
      }
      // Passes the whole builder, not just the activity, to the subcomponent constructor.
      return new CloudBackupActivitySubcomponentImpl(this);
    }

  }

  /**
   * Builder for the AntiTheftHomePage subcomponent, with the same seed-then-build contract as the
   * CloudBackupActivity builder.
   */
  private final class AntiTheftHomePageSubcomponentBuilder
      extends AntiTheftHomePageModule.AntiTheftHomePageSubcomponent
          .AntiTheftHomePageSubcomponentBuilder {
    private AntiTheftHomePage antiTheftHomePage;

    @Override
    public void seedInstance(AntiTheftHomePage page) {
      // A null page throws here, so antiTheftHomePage is never set to null by this method.
      antiTheftHomePage = Preconditions.checkNotNull(page);
    }

    @Override
    public AntiTheftHomePageModule.AntiTheftHomePageSubcomponent build() {
      // Reached only when seedInstance was skipped.
      if (antiTheftHomePage == null) {
        throw new IllegalStateException(AntiTheftHomePage.class.getCanonicalName() + " must be set");
      }
      return new AntiTheftHomePageSubcomponentImpl(this);
    }

  }

  /**
   * Builder for the AddressActivity subcomponent; it hands itself to
   * AddressActivitySubcomponentImpl once an activity has been seeded.
   */
  private final class AddressActivitySubcomponentBuilder
      extends AddressActivityModule.AddressActivitySubcomponent
          .AddressActivitySubcomponentBuilder {
    private AddressActivity activity;

    @Override
    public void seedInstance(AddressActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AddressActivityModule.AddressActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(AddressActivity.class.getCanonicalName() + " must be set");
      }
      return new AddressActivitySubcomponentImpl(this);
    }

  }

  /**
   * Subcomponent for PaytmActivity. Unlike the other activity subcomponents here, it also owns the
   * injection of eleven fragment types, so fragments hosted by this activity get their injectors
   * from this instance's providers.
   */
  private final class PaytmActivityComponent implements PaytmActivityModule.PaytmActivitySubcomponent {
    private PaytmActivityComponent(PaytmActivitySubcomponentBuilder builder) {
      // initialize has to run here, before any inject call, because injectorMap reads the eleven
      // provider fields it assigns; until then those fields are null.
      initialize(builder);
    }

    /**
     * Providers of fragment-subcomponent builders, one per fragment type. Each one is stored under
     * its fragment class in injectorMap.
     */
    private Provider<
            WarrantyBindingModule.WarrantyBindingSubcomponent
                .WarrantyBindingSubcomponentBuilder>
        injectorProviderB;

    private Provider<
            UserModuleBindingModule.UserModuleBindingSubcomponent
                .UserModuleBindingSubcomponentBuilder>
        injectorProviderC;

    private Provider<
            ProfileFirstBindingModule.ProfileFirstBindingSubcomponent
                .ProfileFirstBindingSubcomponentBuilder>
        injectorProviderD;

    private Provider<
            ProfileFourthBindingModule.ProfileFourthBindingSubcomponent
                .ProfileFourthBindingSubcomponentBuilder>
        injectorProviderE3;

    private Provider<
            ProfileThirdBindingModule.ProfileThirdBindingSubcomponent
                .ProfileThirdBindingSubcomponentBuilder>
        injectorProviderF;

    private Provider<
            ProfileSecondBindingModule.ProfileSecondBindingSubcomponent
                .ProfileSecondBindingSubcomponentBuilder>
        injectorProviderG;

    private Provider<
            PaymentThirdBindingModule.PaymentThirdBindingSubcomponent
                .PaymentThirdBindingSubcomponentBuilder>
        injectorProviderH;

    private Provider<
            PaymentSecondBindingModule.PaymentSecondBindingSubcomponent
                .PaymentSecondBindingSubcomponentBuilder>
        injectorProviderI;

    private Provider<
            PaymentBindingModule.PaymentBindingSubcomponent
                .PaymentBindingSubcomponentBuilder>
        injectorProviderJ;

    private Provider<
            AppModuleBindingModule.AppModuleBindingSubcomponent
                .AppModuleBindingSubcomponentBuilder>
        injectorProviderK;

    /**
     * Provider of builders for PaytmFragment, the eleventh entry in the map.
     */
    private Provider<PaytmModule.PaytmSubcomponent.PaytmSubcomponentBuilder>
        injectorProviderL;

    /**
     * Builds a new map on every call, from fragment class to the provider of that fragment's
     * builder. The raw (Provider) casts let each specifically typed provider fit the map's
     * wildcard value type. Example trace for an AccountWalletFragment: the dispatcher finds
     * AccountWalletFragment.class and calls injectorProviderE3.get(), which returns a new
     * ProfileEBuilder. That builder is seeded and built into a ProfileEInjector, whose inject sets
     * three fields on the fragment.
     */
    private Map<
            Class<? extends Fragment>,
            Provider<AndroidInjector.Factory<? extends Fragment>>>
        injectorMap() {
      // The size argument 11 matches the eleven put calls. Adding a fragment type means adding a
      // provider field, assigning it in initialize, adding a put here and raising this number.
      return MapBuilder
          .<Class<? extends Fragment>,
                  Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(11)
          .put(DeviceListFragment.class, (Provider) injectorProviderB)
          .put(MyProfileFragment.class, (Provider) injectorProviderC)
          .put(AccountBankFragment.class, (Provider) injectorProviderD)
          .put(AccountWalletFragment.class, (Provider) injectorProviderE3)
          .put(AccountUpiFragment.class, (Provider) injectorProviderF)
          .put(PaymentOptionFragment.class, (Provider) injectorProviderG)
          .put(AddWalletFragment.class, (Provider) injectorProviderH)
          .put(UpiAccountFragment.class, (Provider) injectorProviderI)
          .put(BankAccountFragment.class, (Provider) injectorProviderJ)
          .put(WebViewFragment.class, (Provider) injectorProviderK)
          .put(PaytmFragment.class, (Provider) injectorProviderL)
          .build();
    }

    /**
     * Creates a new dispatcher over a new map on each call. The activity and every injected
     * fragment therefore receive separate dispatcher objects that share the same eleven providers.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectorMap());
    }

    /**
     * Assigns one anonymous Provider per fragment type. Every get() returns a new builder, because
     * a builder keeps its seeded fragment in a field and must not be shared between two fragments.
     */
    private void initialize(final PaytmActivitySubcomponentBuilder builder) {
      // Builders from this provider take DeviceListFragment.
      this.injectorProviderB =
          new Provider<WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder>() {
            @Override
            public WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder get() {
              return new WarrantyBuilder();
            }
          };
      // Builders from this provider take MyProfileFragment.
      this.injectorProviderC =
          new Provider<UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder>() {
            @Override
            public UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder get() {
              return new UserModuleBuilder();
            }
          };
      // Builders from this provider take AccountBankFragment, which is its key in injectorMap.
      this.injectorProviderD =
          new Provider<ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder>() {
            @Override
            public ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder get() {
              return new ProfileABuilder();
            }
          };
      // The fourth-binding provider returns ProfileEBuilder, which takes AccountWalletFragment.
      this.injectorProviderE3 =
          new Provider<ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder>() {
            @Override
            public ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder get() {
              return new ProfileEBuilder();
            }
          };
      // The third-binding provider returns ProfileDBuilder, which takes AccountUpiFragment.
      this.injectorProviderF =
          new Provider<ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder>() {
            @Override
            public ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder get() {
              return new ProfileDBuilder();
            }
          };
      // The second-binding provider returns ProfileBBuilder, which takes PaymentOptionFragment.
      this.injectorProviderG =
          new Provider<ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder>() {
            @Override
            public ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder get() {
              return new ProfileBBuilder();
            }
          };
      // PaymentThirdBinding returns PaymentDBuilder, which takes AddWalletFragment.
      this.injectorProviderH =
          new Provider<PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder>() {
            @Override
            public PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder get() {
              return new PaymentDBuilder();
            }
          };
      // PaymentSecondBinding returns PaymentCBuilder, which takes UpiAccountFragment.
      this.injectorProviderI =
          new Provider<PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder>() {
            @Override
            public PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder get() {
              return new PaymentCBuilder();
            }
          };
      // PaymentBinding returns PaymentBBuilder, which takes BankAccountFragment.
      this.injectorProviderJ =
          new Provider<PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder>() {
            @Override
            public PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder get() {
              return new PaymentBBuilder();
            }
          };
      // Returns AppModuleBuilder for WebViewFragment. Its injector sets no fields, but the entry
      // still has to exist so that the dispatcher has a factory for that class.
      this.injectorProviderK =
          new Provider<AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder>() {
            @Override
            public AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder get() {
              return new AppModuleBuilder();
            }
          };
      // Returns PaytmActionBuilder, which takes PaytmFragment.
      this.injectorProviderL =
          new Provider<PaytmModule.PaytmSubcomponent.PaytmSubcomponentBuilder>() {
            @Override
            public PaytmModule.PaytmSubcomponent.PaytmSubcomponentBuilder get() {
              return new PaytmActionBuilder();
            }
          };
    }

    @Override
    public void inject(PaytmActivity arg0) {
      // The instance that injectPaytmActivity returns is discarded; injection works only through
      // the field setters.
      injectPaytmActivity(arg0);
    }

    private PaytmActivity injectPaytmActivity(PaytmActivity instance) {
      // Gives the activity the dispatcher built from this component's fragment map, so support
      // fragments inside it are matched by class against the eleven keys.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
      // The framework-fragment injector comes from the outer component, not from this
      // subcomponent's map.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, AppComponentImpl.this.frameworkFragmentInjector());
      // App config comes from AppHelperFactory.provideHelperChecked(), the same call the fragment
      // injectors below use for their dialog manager.
      ActivityFieldInjector.setAppConfig(instance, AppHelperFactory.provideHelperChecked());
      // Preferences come from the outer component's preferenceManager(), which the fragment
      // injectors also call.
      ActivityFieldInjector.setPreferences(instance, AppComponentImpl.this.preferenceManager());
      return instance;
    }

    /**
     * Inner rather than static class, so the injector it builds can reach the enclosing
     * component's fragmentInjector() and AppComponentImpl.this.
     */
    private final class WarrantyBuilder
        extends WarrantyBindingModule.WarrantyBindingSubcomponent
            .WarrantyBindingSubcomponentBuilder {
      /**
       * Null until seeded; build reads it only for the null check.
       */
      private DeviceListFragment warranty;

      @Override
      public void seedInstance(DeviceListFragment fragment) {
        warranty = Preconditions.checkNotNull(fragment);
      }

      @Override
      public WarrantyBindingModule.WarrantyBindingSubcomponent build() {
        if (warranty == null) {
          throw new IllegalStateException(DeviceListFragment.class.getCanonicalName() + " must be set");
        }
        // The WarrantyInjector constructor ignores the builder. The seeded fragment only serves
        // the check above, and the fragment to fill arrives again through inject.
        return new WarrantyInjector(this);
      }

    }

    /**
     * Injector for DeviceListFragment; it keeps no state of its own.
     */
    private final class WarrantyInjector
        implements WarrantyBindingModule.WarrantyBindingSubcomponent {

      private WarrantyInjector(
          WarrantyBuilder warrantyBuilder) {}

      @Override
      public void inject(DeviceListFragment arg0) {
        injectWarranty(arg0);
      }

      private DeviceListFragment injectWarranty(DeviceListFragment instance) {
        // Fragments nested inside this fragment are dispatched through a new injector over the
        // same eleven-entry map as the activity.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjector());
        // Both values are fetched at injection time; nothing is cached in this injector.
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Builder for MyProfileFragment, with the same seed-then-build contract as WarrantyBuilder.
     */
    private final class UserModuleBuilder
        extends UserModuleBindingModule.UserModuleBindingSubcomponent
            .UserModuleBindingSubcomponentBuilder {
      private MyProfileFragment userModule;

      @Override
      public void seedInstance(MyProfileFragment fragment) {
        userModule = Preconditions.checkNotNull(fragment);
      }

      @Override
      public UserModuleBindingModule.UserModuleBindingSubcomponent build() {
        if (userModule == null) {
          throw new IllegalStateException(MyProfileFragment.class.getCanonicalName() + " must be set");
        }
        // A fresh injector is built each time; it holds no reference to the builder or to the
        // fragment.
        return new UserModuleInjector(this);
      }

    }

    private final class UserModuleInjector
        implements UserModuleBindingModule.UserModuleBindingSubcomponent {

      private UserModuleInjector(
          UserModuleBuilder userModuleBuilder) {}

      @Override
      public void inject(MyProfileFragment arg0) {
        injectUserModule(arg0);
      }

      /**
       * Performs the same three steps as the DeviceListFragment injector, applied to
       * MyProfileFragment.
       */
      private MyProfileFragment injectUserModule(MyProfileFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Builder for AccountBankFragment. It is reached through injectorProviderD and the
     * ProfileFirstBinding module.
     */
    private final class ProfileABuilder
        extends ProfileFirstBindingModule.ProfileFirstBindingSubcomponent
            .ProfileFirstBindingSubcomponentBuilder {
      private AccountBankFragment profileA;

      @Override
      public void seedInstance(AccountBankFragment fragment) {
        profileA = Preconditions.checkNotNull(fragment);
      }

      @Override
      public ProfileFirstBindingModule.ProfileFirstBindingSubcomponent build() {
        if (profileA == null) {
          throw new IllegalStateException(AccountBankFragment.class.getCanonicalName() + " must be set");
        }
        // Built only after the check above has confirmed a seed.
        return new ProfileAInjector(this);
      }

    }

    private final class ProfileAInjector
        implements ProfileFirstBindingModule.ProfileFirstBindingSubcomponent {

      private ProfileAInjector(
          ProfileABuilder profileABuilder) {}

      @Override
      public void inject(AccountBankFragment arg0) {
        injectProfileA(arg0);
      }

      /**
       * Sets the child injector first, then the dialog manager and preferences, each from a call
       * made during this injection.
       */
      private AccountBankFragment injectProfileA(AccountBankFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Builder for PaymentOptionFragment, reached through injectorProviderG and
     * ProfileSecondBinding.
     */
    private final class ProfileBBuilder
        extends ProfileSecondBindingModule.ProfileSecondBindingSubcomponent
            .ProfileSecondBindingSubcomponentBuilder {
      private PaymentOptionFragment profileB;

      @Override
      public void seedInstance(PaymentOptionFragment fragment) {
        profileB = Preconditions.checkNotNull(fragment);
      }

      @Override
      public ProfileSecondBindingModule.ProfileSecondBindingSubcomponent build() {
        if (profileB == null) {
          throw new IllegalStateException(PaymentOptionFragment.class.getCanonicalName() + " must be set");
        }
        // The constructor discards the builder, so nothing seeded here carries into injection.
        return new ProfileBInjector(this);
      }

    }

    private final class ProfileBInjector
        implements ProfileSecondBindingModule.ProfileSecondBindingSubcomponent {

      private ProfileBInjector(
          ProfileBBuilder profileBBuilder) {}

      @Override
      public void inject(PaymentOptionFragment arg0) {
        injectProfileB(arg0);
      }

      /**
       * Injection for PaymentOptionFragment: child injector, dialog manager, then preferences.
       */
      private PaymentOptionFragment injectProfileB(PaymentOptionFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Builder for AccountUpiFragment, reached through injectorProviderF and ProfileThirdBinding.
     */
    private final class ProfileDBuilder
        extends ProfileThirdBindingModule.ProfileThirdBindingSubcomponent
            .ProfileThirdBindingSubcomponentBuilder {
      private AccountUpiFragment profileD;

      @Override
      public void seedInstance(AccountUpiFragment fragment) {
        profileD = Preconditions.checkNotNull(fragment);
      }

      @Override
      public ProfileThirdBindingModule.ProfileThirdBindingSubcomponent build() {
        if (profileD == null) {
          // Throws when build is called before seedInstance.
          throw new IllegalStateException(AccountUpiFragment.class.getCanonicalName() + " must be set");
        }
        return new ProfileDInjector(this);
      }

    }

    private final class ProfileDInjector
        implements ProfileThirdBindingModule.ProfileThirdBindingSubcomponent {

      private ProfileDInjector(
          ProfileDBuilder profileDBuilder) {}

      @Override
      public void inject(AccountUpiFragment arg0) {
        injectProfileD(arg0);
      }

      /**
       * Injection for AccountUpiFragment; its nested fragments use the activity's fragment map.
       */
      private AccountUpiFragment injectProfileD(AccountUpiFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Builder for AccountWalletFragment, reached through injectorProviderE3 and
     * ProfileFourthBinding.
     */
    private final class ProfileEBuilder
        extends ProfileFourthBindingModule.ProfileFourthBindingSubcomponent
            .ProfileFourthBindingSubcomponentBuilder {
      private AccountWalletFragment profileE;

      @Override
      public void seedInstance(AccountWalletFragment fragment) {
        profileE = Preconditions.checkNotNull(fragment);
      }

      @Override
      public ProfileFourthBindingModule.ProfileFourthBindingSubcomponent build() {
        if (profileE == null) {
          throw new IllegalStateException(AccountWalletFragment.class.getCanonicalName() + " must be set");
        }
        // Returns a new ProfileEInjector, which keeps no fields.
        return new ProfileEInjector(this);
      }

    }

    private final class ProfileEInjector
        implements ProfileFourthBindingModule.ProfileFourthBindingSubcomponent {

      private ProfileEInjector(
          ProfileEBuilder profileEBuilder) {}

      @Override
      public void inject(AccountWalletFragment arg0) {
        injectProfileE(arg0);
      }

      /**
       * Injection for AccountWalletFragment, following the same three steps as the other fragment
       * injectors.
       */
      private AccountWalletFragment injectProfileE(AccountWalletFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Builder for AddWalletFragment, reached through injectorProviderH and PaymentThirdBinding.
     */
    private final class PaymentDBuilder
        extends PaymentThirdBindingModule.PaymentThirdBindingSubcomponent
            .PaymentThirdBindingSubcomponentBuilder {
      private AddWalletFragment paymentD;

      @Override
      public void seedInstance(AddWalletFragment fragment) {
        paymentD = Preconditions.checkNotNull(fragment);
      }

      @Override
      public PaymentThirdBindingModule.PaymentThirdBindingSubcomponent build() {
        if (paymentD == null) {
          throw new IllegalStateException(AddWalletFragment.class.getCanonicalName() + " must be set");
        }
        // The builder is passed in but never stored by PaymentDInjector.
        return new PaymentDInjector(this);
      }

    }

    private final class PaymentDInjector
        implements PaymentThirdBindingModule.PaymentThirdBindingSubcomponent {

      private PaymentDInjector(
          PaymentDBuilder paymentDBuilder) {}

      @Override
      public void inject(AddWalletFragment arg0) {
        injectPaymentD(arg0);
      }

      /**
       * Injection for AddWalletFragment: child injector, dialog manager, preferences.
       */
      private AddWalletFragment injectPaymentD(AddWalletFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Builder for BankAccountFragment, reached through injectorProviderJ and PaymentBinding.
     */
    private final class PaymentBBuilder
        extends PaymentBindingModule.PaymentBindingSubcomponent
            .PaymentBindingSubcomponentBuilder {
      private BankAccountFragment paymentB;

      @Override
      public void seedInstance(BankAccountFragment fragment) {
        paymentB = Preconditions.checkNotNull(fragment);
      }

      @Override
      public PaymentBindingModule.PaymentBindingSubcomponent build() {
        if (paymentB == null) {
          throw new IllegalStateException(BankAccountFragment.class.getCanonicalName() + " must be set");
        }
        // The build step succeeds only after a non-null fragment has been seeded.
        return new PaymentBInjector(this);
      }

    }

    private final class PaymentBInjector
        implements PaymentBindingModule.PaymentBindingSubcomponent {

      private PaymentBInjector(
          PaymentBBuilder paymentBBuilder) {}

      @Override
      public void inject(BankAccountFragment arg0) {
        injectPaymentB(arg0);
      }

      /**
       * Injection for BankAccountFragment; the child injector it sets dispatches through the
       * enclosing PaytmActivityComponent's providers.
       */
      private BankAccountFragment injectPaymentB(BankAccountFragment
                                                         instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Builder for UpiAccountFragment, reached through injectorProviderI and PaymentSecondBinding.
     */
    private final class PaymentCBuilder
        extends PaymentSecondBindingModule.PaymentSecondBindingSubcomponent
            .PaymentSecondBindingSubcomponentBuilder {
      private UpiAccountFragment paymentC;

      @Override
      public void seedInstance(UpiAccountFragment fragment) {
        paymentC = Preconditions.checkNotNull(fragment);
      }

      @Override
      public PaymentSecondBindingModule.PaymentSecondBindingSubcomponent build() {
        if (paymentC == null) {
          throw new IllegalStateException(UpiAccountFragment.class.getCanonicalName() + " must be set");
        }
        // The returned injector ignores this builder once constructed.
        return new PaymentCInjector(this);
      }

    }

    private final class PaymentCInjector
        implements PaymentSecondBindingModule.PaymentSecondBindingSubcomponent {

      private PaymentCInjector(
          PaymentCBuilder paymentCBuilder) {}

      @Override
      public void inject(UpiAccountFragment arg0) {
        injectPaymentSecond(arg0);
      }

      /**
       * Injection for UpiAccountFragment, with the same setter sequence as the other fragment
       * injectors.
       */
      private UpiAccountFragment injectPaymentSecond(
              UpiAccountFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Builder for WebViewFragment. Its build still rejects an unseeded builder, even though the
     * resulting injector sets nothing.
     */
    private final class AppModuleBuilder
        extends AppModuleBindingModule.AppModuleBindingSubcomponent
            .AppModuleBindingSubcomponentBuilder {
      private WebViewFragment appModule;

      @Override
      public void seedInstance(WebViewFragment fragment) {
        appModule = Preconditions.checkNotNull(fragment);
      }

      @Override
      public AppModuleBindingModule.AppModuleBindingSubcomponent build() {
        if (appModule == null) {
          throw new IllegalStateException(WebViewFragment.class.getCanonicalName() + " must be set");
        }
        // Kept consistent with the other builders, so the dispatcher's seed-then-build sequence
        // works for this type too.
        return new AppModuleInjector(this);
      }

    }

    /**
     * Injector whose inject method leaves the fragment unchanged.
     */
    private final class AppModuleInjector
        implements AppModuleBindingModule.AppModuleBindingSubcomponent {

      private AppModuleInjector(
          AppModuleBuilder appModuleBuilder) {}

      // WebViewFragment has no members to inject.
      @Override
      public void inject(WebViewFragment arg0) {}
    }

    /**
     * Builder for PaytmFragment, reached through injectorProviderL and PaytmModule.
     */
    private final class PaytmActionBuilder
        extends PaytmModule.PaytmSubcomponent.PaytmSubcomponentBuilder {
      private PaytmFragment paytmAction;

      @Override
      public void seedInstance(PaytmFragment fragment) {
        paytmAction = Preconditions.checkNotNull(fragment);
      }

      @Override
      public PaytmModule.PaytmSubcomponent build() {
        if (paytmAction == null) {
          throw new IllegalStateException(PaytmFragment.class.getCanonicalName() + " must be set");
        }
        // Returns a new PaytmActionMembersInjector, which keeps no fields.
        return new PaytmActionMembersInjector(this);
      }

    }

    private final class PaytmActionMembersInjector
        implements PaytmModule.PaytmSubcomponent {

      private PaytmActionMembersInjector(
          PaytmActionBuilder paytmActionBuilder) {}

      @Override
      public void inject(PaytmFragment arg0) {
        injectPaytmAction(arg0);
      }

      /**
       * Injection for PaytmFragment; its child fragments resolve through the same eleven-entry map
       * as the PaytmActivity that hosts it.
       */
      private PaytmFragment injectPaytmAction(PaytmFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }
  }

  /**
   * Builder for the OrderImagePreviewActivity subcomponent; on build it returns an
   * ActivityComponentImpl.
   */
  private final class OrderImagePreviewActivityBuilder
      extends OrderImagePreviewActivityModule.OrderImagePreviewActivitySubcomponent
          .OrderImagePreviewActivitySubcomponentBuilder {
    private OrderImagePreviewActivity activity;

    @Override
    public void seedInstance(OrderImagePreviewActivity activity) {
      // A null activity throws here, before build can be called.
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public OrderImagePreviewActivityModule.OrderImagePreviewActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(OrderImagePreviewActivity.class.getCanonicalName() + " must be set");
      }
      // The subcomponent takes the whole builder as its constructor argument.
      return new ActivityComponentImpl(this);
    }

  }

  /**
   * Builder for the CloudBackupTabActivity subcomponent; on build it returns a
   * CloudBackupSubcomponentImpl.
   */
  private final class CloudBackupTabActivitySubcomponentBuilder
      extends CloudBackupTabActivityModule.CloudBackupTabActivitySubcomponent
          .CloudBackupTabActivitySubcomponentBuilder {
    private CloudBackupTabActivity activity;

    @Override
    public void seedInstance(CloudBackupTabActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public CloudBackupTabActivityModule.CloudBackupTabActivitySubcomponent build() {
      if (activity == null) {
        // Throws when no CloudBackupTabActivity was seeded.
        throw new IllegalStateException(CloudBackupTabActivity.class.getCanonicalName() + " must be set");
      }
      return new CloudBackupSubcomponentImpl(this);
    }

  }

  /**
   * Builder for the AntitheftTermNConditionActivity subcomponent; on build it returns a
   * TermsSubcomponentImpl.
   */
  private final class AntitheftTermNConditionActivitySubcomponentBuilder
     extends AntitheftTermNConditionActivityModule.AntitheftTermNConditionActivitySubcomponent
     .AntitheftTermNConditionActivitySubcomponentBuilder {
    private AntitheftTermNConditionActivity activity;

    @Override
    public void seedInstance(AntitheftTermNConditionActivity activity) {
      // The non-null check here together with the null check in build make seedInstance a required
      // first call.
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public AntitheftTermNConditionActivityModule.AntitheftTermNConditionActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(AntitheftTermNConditionActivity.class.getCanonicalName() + " must be set");
      }
      // Reached only with a seeded activity, so TermsSubcomponentImpl always receives a builder
      // whose activity is set.
      return new TermsSubcomponentImpl(this);
    }

  }
}
