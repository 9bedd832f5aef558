/*
 * Wires dependency injection with Dagger's Android support. A top-level component holds providers
 * of per-activity subcomponent builders. The account activity's subcomponent owns twelve fragment
 * subcomponent builders keyed by fragment class. Injecting an AccountActivity sets its support
 * fragment injector, framework fragment injector, app config and preferences. When one of the
 * twelve fragments is injected, Dagger's dispatching injector finds the fragment's class in the
 * map, takes a new builder from its provider, seeds it with the fragment and builds a subcomponent
 * whose inject call sets the fragment's fields. Every builder must be seeded with a non-null
 * instance before build, or it throws.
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
import in.solralio.dortavel.appmodule.action.WebViewFragment;
import in.solralio.dortavel.common.ActivityFieldInjector;
import in.solralio.dortavel.common.FragmentDependencies;
import in.solralio.dortavel.payment.fragment.AddWalletFragment;
import in.solralio.dortavel.payment.fragment.BankAccountFragment;
import in.solralio.dortavel.payment.fragment.UpiAccountFragment;
import in.solralio.dortavel.user_module.MyProfileFragment;
import in.solralio.dortavel.user_module.activity.AboutActivity;
import in.solralio.dortavel.user_module.activity.AddressActivity;
import in.solralio.dortavel.user_module.profile.AccountActivity;
import in.solralio.dortavel.user_module.profile.ProfileModule;
import in.solralio.dortavel.user_module.profile.SettingFragmentModule;
import in.solralio.dortavel.user_module.profile.fragment.AccountBankFragment;
import in.solralio.dortavel.user_module.profile.fragment.AccountUpiFragment;
import in.solralio.dortavel.user_module.profile.fragment.AccountWalletFragment;
import in.solralio.dortavel.user_module.profile.fragment.PaymentOptionFragment;
import in.solralio.dortavel.user_module.profile.fragment.SettingFragment;
import in.solralio.dortavel.user_module.ui.OrderHistoryFragment;
import in.solralio.dortavel.warranty.DeviceListFragment;
import in.solralio.dortavel.warranty.WarrantyActivity;
import java.util.Map;
import javax.inject.Provider;

/**
 * Top-level component. Inner subcomponents reach back into it through AppComponentImpl.this for
 * fragmentInjector() and preferenceManager(), so those values come from this outer instance for
 * every activity and fragment injected below it.
 */
public final class AppComponentImpl implements AppComponent {
  private Application application;

  /**
   * Provider of a builder for an activity subcomponent. The other numbered provider fields have
   * the same shape, one per activity subcomponent builder type given in the generic argument.
   */
  private Provider<MainActivityModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder>
      mainActivitySubcomponentBuilderProvider1;

  private Provider<AccountSettingsActivityModule.AccountSettingsActivitySubcomponent.AccountSettingsActivitySubcomponentBuilder>
      accountSettingsActivitySubcomponentBuilderProvider2;

  private Provider<BrandActivityModule.BrandActivitySubcomponent.BrandActivitySubcomponentBuilder>
      mainActivitySubcomponentBuilderProvider3;

  private Provider<PaymentActivityV2Module.PaymentActivityV2Subcomponent.PaymentActivityV2SubcomponentBuilder>
      mainActivitySubcomponentBuilderProvider4;

  private Provider<HelpQuestionActivityModule.HelpQuestionActivitySubcomponent.HelpQuestionActivitySubcomponentBuilder>
      helpQuestionActivitySubcomponentBuilderProvider5;

  private Provider<QuestionnaireActivityModule.QuestionnaireActivitySubcomponent.QuestionnaireActivitySubcomponentBuilder>
      questionnaireActivitySubcomponentBuilderProvider6;

  private Provider<UserLoginActivityModule.UserLoginActivitySubcomponent.UserLoginActivitySubcomponentBuilder>
      userLoginActivitySubcomponentBuilderProvider7;

  private Provider<OrderDetailActivityModule.OrderDetailActivitySubcomponent.OrderDetailActivitySubcomponentBuilder>
      accountActivitySubcomponentBuilderProvider8;

  private Provider<DeadPixelDetectActivityModule.DeadPixelDetectActivitySubcomponent.DeadPixelDetectActivitySubcomponentBuilder>
      deadPixelDetectActivitySubcomponentBuilderProvider9;

  /**
   * Builder for the address activity's subcomponent. It collects the AddressActivity to inject
   * and, once that is set, creates the subcomponent. The activity must be supplied through
   * seedInstance before build is called.
   */
  private final class AddressActivitySubcomponentBuilder extends AddressActivityModule.AddressActivitySubcomponent.AddressActivitySubcomponentBuilder {
    private AddressActivity activity;

    /**
     * Entry point required by the AndroidInjector builder contract. It delegates to build2, so the
     * null check and construction live in one place, and the caller gets the same subcomponent
     * typed as an AndroidInjector.
     */
    @Override
    public AndroidInjector build() {
      return build2();
    }

    /**
     * Called with the activity before build. Routing through setActivity applies its null check,
     * so a null activity fails here with the exception from Preconditions, not later in build2.
     */
    @Override
    public void seedInstance(AddressActivity instance) {
      setActivity(instance);
    }

    /**
     * Fails fast when build runs before seedInstance. The message is the class's canonical name
     * plus " must be set", for example "in.solralio.dortavel.user_module.activity.AddressActivity
     * must be set".
     */
    public AddressActivityModule.AddressActivitySubcomponent build2() {
      if (activity == null) {
        throw new IllegalStateException(AddressActivity.class.getCanonicalName() + " must be set");
      }
      return new AddressActivitySubcomponentImpl(this);
    }

    /**
     * Rejects null immediately, so the field only ever moves from unset to a real activity.
     * Calling it twice keeps the last instance.
     */
    public void setActivity(AddressActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Builder for the about activity's subcomponent. It follows the same seed-then-build order as
   * the address builder above.
   */
  private final class AboutActivitySubcomponentBuilder extends AboutActivityModule.AboutActivitySubcomponent.AboutActivitySubcomponentBuilder {
    private AboutActivity activity;

    @Override
    public AndroidInjector build() {
      return build2();
    }

    @Override
    public void seedInstance(AboutActivity instance) {
      setActivity(instance);
    }

    /**
     * Throws IllegalStateException reading "in.solralio.dortavel.user_module.activity.AboutActivity
     * must be set" when no activity was seeded. Otherwise the new subcomponent receives this
     * builder.
     */
    public AboutActivityModule.AboutActivitySubcomponent build2() {
      if (activity == null) {
        throw new IllegalStateException(AboutActivity.class.getCanonicalName() + " must be set");
      }
      return new AboutActivitySubcomponentImpl(this);
    }

    /**
     * Null input throws at once through Preconditions.checkNotNull. A second call replaces the
     * stored activity.
     */
    public void setActivity(AboutActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Builder for the warranty activity's subcomponent. seedInstance must run with a non-null
   * WarrantyActivity before build, which is the order Dagger's AndroidInjector builder uses in
   * create.
   */
  private final class WarrantyActivitySubcomponentBuilder extends WarrantyActivityModule.WarrantyActivitySubcomponent.WarrantyActivitySubcomponentBuilder {
    private WarrantyActivity activity;

    @Override
    public AndroidInjector build() {
      return build2();
    }

    @Override
    public void seedInstance(WarrantyActivity instance) {
      setActivity(instance);
    }

    /**
     * Guards against an unseeded builder. For example, build() on a new instance throws with
     * "in.solralio.dortavel.warranty.WarrantyActivity must be set".
     */
    public WarrantyActivityModule.WarrantyActivitySubcomponent build2() {
      if (activity == null) {
        throw new IllegalStateException(WarrantyActivity.class.getCanonicalName() + " must be set");
      }
      return new WarrantyActivitySubcomponentImpl(this);
    }

    /**
     * Same null rule as the other builders: a null argument throws before the field changes.
     */
    public void setActivity(WarrantyActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent that injects AccountActivity and owns the fragment injectors for the twelve
   * fragments it can host. Its fragment subcomponents are inner classes, so they call back into
   * this instance's androidInjector() and into the outer component.
   */
  private final class AccountActivitySubcomponentImpl implements AccountActivityModule.AccountActivitySubcomponent {
    /**
     * One builder provider per fragment subcomponent. All twelve are assigned in initialize and
     * then read by activityInjectorMap, which pairs each with its fragment class.
     */
    private Provider<WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder>
        warrantyBindingSubcomponentBuilderProvider;

    private Provider<UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder>
        userModuleBindingSubcomponentBuilderProvider;

    private Provider<ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder>
        profileFirstBindingSubcomponentBuilderProvider;

    private Provider<ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder>
        profileFourthBindingSubcomponentBuilderProvider;

    private Provider<ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder>
        profileThirdBindingSubcomponentBuilderProvider;

    private Provider<ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder>
        profileSecondBindingSubcomponentBuilderProvider;

    private Provider<PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder>
        paymentThirdBindingSubcomponentBuilderProvider;

    private Provider<PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder>
        paymentSecondBindingSubcomponentBuilderProvider;

    private Provider<PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder>
        paymentBindingSubcomponentBuilderProvider;

    private Provider<AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder>
        appModuleBindingSubcomponentBuilderProvider;

    private Provider<SettingFragmentModule.SettingFragmentSubcomponent.SettingFragmentSubcomponentBuilder>
        settingFragmentSubcomponentBuilderProvider;

    private Provider<ProfileModule.ProfileSubcomponent.ProfileSubcomponentBuilder>
        profileSubcomponentBuilderProvider;

    /**
     * initialize runs inside the constructor so every provider field is set before inject can
     * reach activityInjectorMap. If the map were built any earlier, it would hold null providers.
     */
    private AccountActivitySubcomponentImpl(AppComponentImpl.AccountActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Maps each fragment class to the provider of its subcomponent builder. Each fragment class
     * appears once. For example, injecting a DeviceListFragment looks up DeviceListFragment.class
     * and gets warrantyBindingSubcomponentBuilderProvider, whose builder then injects that
     * fragment.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends
        Fragment>>> activityInjectorMap() {
      // The size hint 12 equals the number of put calls below. The raw Provider casts are needed
      // because, under Java generics, a Provider of a specific builder type is not a Provider of
      // AndroidInjector.Factory. Each builder still has to act as a Factory for its fragment at
      // runtime for dispatch to work.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12)
                                .put(DeviceListFragment.class, (Provider) warrantyBindingSubcomponentBuilderProvider)
                                .put(MyProfileFragment.class, (Provider) userModuleBindingSubcomponentBuilderProvider)
                                .put(AccountBankFragment.class, (Provider) profileFirstBindingSubcomponentBuilderProvider)
                                .put(AccountWalletFragment.class, (Provider) profileFourthBindingSubcomponentBuilderProvider)
                                .put(AccountUpiFragment.class, (Provider) profileThirdBindingSubcomponentBuilderProvider)
                                .put(PaymentOptionFragment.class, (Provider) profileSecondBindingSubcomponentBuilderProvider)
                                .put(AddWalletFragment.class, (Provider) paymentThirdBindingSubcomponentBuilderProvider)
                                .put(UpiAccountFragment.class, (Provider) paymentSecondBindingSubcomponentBuilderProvider)
                                .put(BankAccountFragment.class, (Provider) paymentBindingSubcomponentBuilderProvider)
                                .put(WebViewFragment.class, (Provider) appModuleBindingSubcomponentBuilderProvider)
                                .put(SettingFragment.class, (Provider) settingFragmentSubcomponentBuilderProvider)
                                .put(OrderHistoryFragment.class, (Provider) profileSubcomponentBuilderProvider).build();
    }

    /**
     * Wraps a newly built map in a DispatchingAndroidInjector on every call. Each activity or
     * fragment injection gets its own injector over the same twelve providers, and nothing is
     * cached between calls.
     */
    private DispatchingAndroidInjector<Fragment> androidInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectorMap());
    }

    /**
     * Assigns the twelve providers as anonymous classes. Each get() goes through newBuilder and
     * returns a new builder, never a shared one. This matters because a builder stores the
     * fragment it was seeded with: reusing one across two fragments would let the second seed
     * overwrite the first.
     */
    private void initialize(AppComponentImpl.AccountActivitySubcomponentBuilder builder) {
      warrantyBindingSubcomponentBuilderProvider =
          new Provider<WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder>() {
            @Override
            public WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder get() {
              return newBuilder();
            }

            // Creates the builder as an inner class of this subcomponent, which is what lets the
            // resulting fragment subcomponent reach AccountActivitySubcomponentImpl.this.
            public WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder newBuilder() {
              return new WarrantyBindingSubcomponentBuilder();
            }
          };
      // Provider behind the MyProfileFragment entry of the map.
      userModuleBindingSubcomponentBuilderProvider =
          new Provider<UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder>() {
            @Override
            public UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder get() {
              return newBuilder();
            }

            public UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder newBuilder() {
              return new UserModuleBindingSubcomponentBuilder();
            }
          };
      // Provider behind the AccountBankFragment entry. Its builder yields
      // ProfileFirstBindingSubcomponentImpl.
      profileFirstBindingSubcomponentBuilderProvider =
          new Provider<ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder>() {
            @Override
            public ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder get() {
              return newBuilder();
            }

            public ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder newBuilder() {
              return new ProfileFirstBindingSubcomponentBuilder();
            }
          };
      // Provider behind the AccountWalletFragment entry. Its builder yields
      // ProfileFourthBindingSubcomponentImpl.
      profileFourthBindingSubcomponentBuilderProvider =
          new Provider<ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder>() {
            @Override
            public ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder get() {
              return newBuilder();
            }

            public ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder newBuilder() {
              return new ProfileFourthBindingSubcomponentBuilder();
            }
          };
      // Provider behind the AccountUpiFragment entry. Its builder yields
      // ProfileThirdBindingSubcomponentImpl.
      profileThirdBindingSubcomponentBuilderProvider =
          new Provider<ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder>() {
            @Override
            public ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder get() {
              return newBuilder();
            }

            public ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder newBuilder() {
              return new ProfileThirdBindingSubcomponentBuilder();
            }
          };
      // Provider behind the PaymentOptionFragment entry. Its builder yields
      // ProfileSecondBindingSubcomponentImpl.
      profileSecondBindingSubcomponentBuilderProvider =
          new Provider<ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder>() {
            @Override
            public ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder get() {
              return newBuilder();
            }

            public ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder newBuilder() {
              return new ProfileSecondBindingSubcomponentBuilder();
            }
          };
      // Provider behind the AddWalletFragment entry. Its builder yields
      // PaymentThirdBindingSubcomponentImpl.
      paymentThirdBindingSubcomponentBuilderProvider =
          new Provider<PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder>() {
            @Override
            public PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder get() {
              return newBuilder();
            }

            public PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder newBuilder() {
              return new PaymentThirdBindingSubcomponentBuilder();
            }
          };
      // Provider behind the UpiAccountFragment entry. Its builder yields
      // PaymentSecondBindingSubcomponentImpl.
      paymentSecondBindingSubcomponentBuilderProvider =
          new Provider<PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder>() {
            @Override
            public PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder get() {
              return newBuilder();
            }

            public PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder newBuilder() {
              return new PaymentSecondBindingSubcomponentBuilder();
            }
          };
      // Provider behind the BankAccountFragment entry. Its builder yields
      // PaymentBindingSubcomponentImpl.
      paymentBindingSubcomponentBuilderProvider =
          new Provider<PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder>() {
            @Override
            public PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder get() {
              return newBuilder();
            }

            public PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder newBuilder() {
              return new PaymentBindingSubcomponentBuilder();
            }
          };
      // Provider behind the WebViewFragment entry. Its subcomponent's inject sets nothing.
      appModuleBindingSubcomponentBuilderProvider =
          new Provider<AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder>() {
            @Override
            public AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder get() {
              return newBuilder();
            }

            public AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder newBuilder() {
              return new AppModuleBindingSubcomponentBuilder();
            }
          };
      // Provider behind the SettingFragment entry.
      settingFragmentSubcomponentBuilderProvider =
          new Provider<SettingFragmentModule.SettingFragmentSubcomponent.SettingFragmentSubcomponentBuilder>() {
            @Override
            public SettingFragmentModule.SettingFragmentSubcomponent.SettingFragmentSubcomponentBuilder get() {
              return newBuilder();
            }

            public SettingFragmentModule.SettingFragmentSubcomponent.SettingFragmentSubcomponentBuilder newBuilder() {
              return new SettingFragmentSubcomponentBuilder();
            }
          };
      // Provider behind the OrderHistoryFragment entry. Its builder yields
      // ProfileSubcomponentImpl.
      profileSubcomponentBuilderProvider =
          new Provider<ProfileModule.ProfileSubcomponent.ProfileSubcomponentBuilder>() {
            @Override
            public ProfileModule.ProfileSubcomponent.ProfileSubcomponentBuilder get() {
              return newBuilder();
            }

            public ProfileModule.ProfileSubcomponent.ProfileSubcomponentBuilder newBuilder() {
              return new ProfileSubcomponentBuilder();
            }
          };
    }

    /**
     * Entry point for the activity. It delegates to injectAccountActivity and drops that method's
     * return value.
     */
    @Override
    public void inject(AccountActivity activity) {
      injectAccountActivity(activity);
    }

    /**
     * Sets four members and returns the same instance it was given. None of the four calls reads a
     * value set by another, so they form a plain sequence of assignments.
     */
    private AccountActivity injectAccountActivity(AccountActivity instance) {
      // Support fragments hosted by this activity will resolve through a new
      // DispatchingAndroidInjector over this subcomponent's twelve-entry map.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, androidInjector());
      // Framework (non-support) fragments use the outer component's injector instead, so only
      // support fragments reach the twelve entries above.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, AppComponentImpl.this.fragmentInjector());
      // The app config comes from a static factory call, not from this component's fields, so it
      // does not depend on initialize.
      ActivityFieldInjector.setAppConfig(instance, AppHelperFactory.provideHelperChecked());
      // Preferences come from the enclosing AppComponentImpl instance, not from this subcomponent.
      ActivityFieldInjector.setPreferences(instance, AppComponentImpl.this.preferenceManager());
      return instance;
    }

    /**
     * Subcomponent for AccountBankFragment. It keeps no state, so the constructor ignores its
     * builder and all work happens in inject.
     */
    private final class ProfileFirstBindingSubcomponentImpl implements ProfileFirstBindingModule.ProfileFirstBindingSubcomponent {
      private ProfileFirstBindingSubcomponentImpl(ProfileFirstBindingSubcomponentBuilder builder) {
      }

      @Override
      public void inject(AccountBankFragment fragment) {
        injectAccountBankFragment(fragment);
      }

      /**
       * Sets three members on the fragment (an activity-level fragment injector, a dialog manager
       * and preferences), then returns the same fragment.
       */
      private AccountBankFragment injectAccountBankFragment(AccountBankFragment instance) {
        // Builds a new injector through the enclosing AccountActivitySubcomponentImpl, so
        // fragments nested inside this one resolve against the same twelve-entry map.
        dagger.android.support.d_2.a(instance, AccountActivitySubcomponentImpl.this.androidInjector());
        // The same static factory call that supplies the activity's app config also supplies the
        // dialog manager here.
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Builder reached through profileFirstBindingSubcomponentBuilderProvider, which
     * activityInjectorMap keys by AccountBankFragment.class. Dispatch seeds it with the fragment
     * and then calls build.
     */
    private final class ProfileFirstBindingSubcomponentBuilder extends ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder {
      private AccountBankFragment fragment;

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      @Override
      public void seedInstance(AccountBankFragment instance) {
        setFragment(instance);
      }

      /**
       * If build runs before seedInstance, the exception reads
       * "in.solralio.dortavel.user_module.profile.fragment.AccountBankFragment must be set".
       */
      public ProfileFirstBindingModule.ProfileFirstBindingSubcomponent buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(AccountBankFragment.class.getCanonicalName() + " must be set");
        }
        return new ProfileFirstBindingSubcomponentImpl(this);
      }

      /**
       * Null is rejected here, before the build check can run, so the check in buildSubcomponent
       * only catches a builder that was never seeded.
       */
      public void setFragment(AccountBankFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Stateless subcomponent for AccountWalletFragment. Its inject step sets the same three
     * members as the bank variant above.
     */
    private final class ProfileFourthBindingSubcomponentImpl implements ProfileFourthBindingModule.ProfileFourthBindingSubcomponent {
      private ProfileFourthBindingSubcomponentImpl(ProfileFourthBindingSubcomponentBuilder builder) {
      }

      @Override
      public void inject(AccountWalletFragment fragment) {
        injectAccountWalletFragment(fragment);
      }

      /**
       * Returns the same fragment after setting its injector, dialog manager and preferences. The
       * injector comes from a new androidInjector() call, not one shared with the activity.
       */
      private AccountWalletFragment injectAccountWalletFragment(AccountWalletFragment instance) {
        dagger.android.support.d_2.a(instance, AccountActivitySubcomponentImpl.this.androidInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Builder reached through profileFourthBindingSubcomponentBuilderProvider, which is keyed by
     * AccountWalletFragment.class.
     */
    private final class ProfileFourthBindingSubcomponentBuilder extends ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder {
      private AccountWalletFragment fragment;

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      @Override
      public void seedInstance(AccountWalletFragment instance) {
        setFragment(instance);
      }

      /**
       * For example, an unseeded builder throws IllegalStateException with
       * "in.solralio.dortavel.user_module.profile.fragment.AccountWalletFragment must be set".
       */
      public ProfileFourthBindingModule.ProfileFourthBindingSubcomponent buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(AccountWalletFragment.class.getCanonicalName() + " must be set");
        }
        return new ProfileFourthBindingSubcomponentImpl(this);
      }

      public void setFragment(AccountWalletFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Stateless subcomponent for AccountUpiFragment. The builder passed in only served to prove a
     * fragment was seeded.
     */
    private final class ProfileThirdBindingSubcomponentImpl implements ProfileThirdBindingModule.ProfileThirdBindingSubcomponent {
      private ProfileThirdBindingSubcomponentImpl(ProfileThirdBindingSubcomponentBuilder builder) {
      }

      @Override
      public void inject(AccountUpiFragment fragment) {
        injectAccountUpiFragment(fragment);
      }

      /**
       * Sets injector, dialog manager and preferences in that order and hands back the fragment it
       * received.
       */
      private AccountUpiFragment injectAccountUpiFragment(AccountUpiFragment instance) {
        dagger.android.support.d_2.a(instance, AccountActivitySubcomponentImpl.this.androidInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Builder reached through profileThirdBindingSubcomponentBuilderProvider, which is keyed by
     * AccountUpiFragment.class.
     */
    private final class ProfileThirdBindingSubcomponentBuilder extends ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder {
      private AccountUpiFragment fragment;

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      @Override
      public void seedInstance(AccountUpiFragment instance) {
        setFragment(instance);
      }

      /**
       * For example, build on a new builder throws with
       * "in.solralio.dortavel.user_module.profile.fragment.AccountUpiFragment must be set".
       */
      public ProfileThirdBindingModule.ProfileThirdBindingSubcomponent buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(AccountUpiFragment.class.getCanonicalName() + " must be set");
        }
        return new ProfileThirdBindingSubcomponentImpl(this);
      }

      public void setFragment(AccountUpiFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Stateless subcomponent for PaymentOptionFragment, created only after its builder was seeded
     * with a non-null fragment.
     */
    private final class ProfileSecondBindingSubcomponentImpl implements ProfileSecondBindingModule.ProfileSecondBindingSubcomponent {
      private ProfileSecondBindingSubcomponentImpl(ProfileSecondBindingSubcomponentBuilder builder) {
      }

      @Override
      public void inject(PaymentOptionFragment fragment) {
        injectPaymentOptionFragment(fragment);
      }

      /**
       * Nested fragments of a PaymentOptionFragment resolve through a new activity-level injector.
       * The dialog manager and preferences come from the same sources as for the activity.
       */
      private PaymentOptionFragment injectPaymentOptionFragment(PaymentOptionFragment instance) {
        dagger.android.support.d_2.a(instance, AccountActivitySubcomponentImpl.this.androidInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Builder reached through profileSecondBindingSubcomponentBuilderProvider, which is keyed by
     * PaymentOptionFragment.class.
     */
    private final class ProfileSecondBindingSubcomponentBuilder extends ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder {
      private PaymentOptionFragment fragment;

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      @Override
      public void seedInstance(PaymentOptionFragment instance) {
        setFragment(instance);
      }

      /**
       * For example, an unseeded builder throws with
       * "in.solralio.dortavel.user_module.profile.fragment.PaymentOptionFragment must be set".
       */
      public ProfileSecondBindingModule.ProfileSecondBindingSubcomponent buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(PaymentOptionFragment.class.getCanonicalName() + " must be set");
        }
        return new ProfileSecondBindingSubcomponentImpl(this);
      }

      public void setFragment(PaymentOptionFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Stateless subcomponent for AddWalletFragment from the payment package. It is injected the
     * same way as the profile fragments.
     */
    private final class PaymentThirdBindingSubcomponentImpl implements PaymentThirdBindingModule.PaymentThirdBindingSubcomponent {
      private PaymentThirdBindingSubcomponentImpl(PaymentThirdBindingSubcomponentBuilder builder) {
      }

      @Override
      public void inject(AddWalletFragment fragment) {
        injectAddWalletFragment(fragment);
      }

      /**
       * Sets injector, dialog manager and preferences, then returns the fragment; inject discards
       * the return value.
       */
      private AddWalletFragment injectAddWalletFragment(AddWalletFragment instance) {
        dagger.android.support.d_2.a(instance, AccountActivitySubcomponentImpl.this.androidInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Builder reached through paymentThirdBindingSubcomponentBuilderProvider, which is keyed by
     * AddWalletFragment.class.
     */
    private final class PaymentThirdBindingSubcomponentBuilder extends PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder {
      private AddWalletFragment fragment;

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      @Override
      public void seedInstance(AddWalletFragment instance) {
        setFragment(instance);
      }

      /**
       * For example, build before seedInstance throws with
       * "in.solralio.dortavel.payment.fragment.AddWalletFragment must be set".
       */
      public PaymentThirdBindingModule.PaymentThirdBindingSubcomponent buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(AddWalletFragment.class.getCanonicalName() + " must be set");
        }
        return new PaymentThirdBindingSubcomponentImpl(this);
      }

      public void setFragment(AddWalletFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Stateless subcomponent for UpiAccountFragment from the payment package, not to be confused
     * with AccountUpiFragment above.
     */
    private final class PaymentSecondBindingSubcomponentImpl implements PaymentSecondBindingModule.PaymentSecondBindingSubcomponent {
      private PaymentSecondBindingSubcomponentImpl(PaymentSecondBindingSubcomponentBuilder builder) {
      }

      @Override
      public void inject(UpiAccountFragment fragment) {
        injectUpiAccountFragment(fragment);
      }

      /**
       * Sets the same three members as the other payment fragments, with a new activity-level
       * injector each time.
       */
      private UpiAccountFragment injectUpiAccountFragment(UpiAccountFragment instance) {
        dagger.android.support.d_2.a(instance, AccountActivitySubcomponentImpl.this.androidInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Builder reached through paymentSecondBindingSubcomponentBuilderProvider, which is keyed by
     * UpiAccountFragment.class.
     */
    private final class PaymentSecondBindingSubcomponentBuilder extends PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder {
      private UpiAccountFragment fragment;

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      @Override
      public void seedInstance(UpiAccountFragment instance) {
        setFragment(instance);
      }

      /**
       * For example, an unseeded builder throws with
       * "in.solralio.dortavel.payment.fragment.UpiAccountFragment must be set".
       */
      public PaymentSecondBindingModule.PaymentSecondBindingSubcomponent buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(UpiAccountFragment.class.getCanonicalName() + " must be set");
        }
        return new PaymentSecondBindingSubcomponentImpl(this);
      }

      public void setFragment(UpiAccountFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Stateless subcomponent for BankAccountFragment from the payment package, separate from
     * AccountBankFragment above.
     */
    private final class PaymentBindingSubcomponentImpl implements PaymentBindingModule.PaymentBindingSubcomponent {
      private PaymentBindingSubcomponentImpl(PaymentBindingSubcomponentBuilder builder) {
      }

      @Override
      public void inject(BankAccountFragment fragment) {
        injectBankAccountFragment(fragment);
      }

      /**
       * Sets injector, dialog manager and preferences on the fragment and returns it unchanged
       * otherwise.
       */
      private BankAccountFragment injectBankAccountFragment(BankAccountFragment instance) {
        dagger.android.support.d_2.a(instance, AccountActivitySubcomponentImpl.this.androidInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Builder reached through paymentBindingSubcomponentBuilderProvider, which is keyed by
     * BankAccountFragment.class.
     */
    private final class PaymentBindingSubcomponentBuilder extends PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder {
      private BankAccountFragment fragment;

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      @Override
      public void seedInstance(BankAccountFragment instance) {
        setFragment(instance);
      }

      /**
       * For example, build on a new builder throws with
       * "in.solralio.dortavel.payment.fragment.BankAccountFragment must be set".
       */
      public PaymentBindingModule.PaymentBindingSubcomponent buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(BankAccountFragment.class.getCanonicalName() + " must be set");
        }
        return new PaymentBindingSubcomponentImpl(this);
      }

      public void setFragment(BankAccountFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for WebViewFragment whose inject leaves the fragment untouched. Unlike its
     * siblings, it sets no fragment injector, dialog manager or preferences.
     */
    private final class AppModuleBindingSubcomponentImpl implements AppModuleBindingModule.AppModuleBindingSubcomponent {
      private AppModuleBindingSubcomponentImpl(AppModuleBindingSubcomponentBuilder builder) {
      }

      @Override
      public void inject(WebViewFragment fragment) {
        // WebViewFragment has no members to inject.
      }
    }

    /**
     * Even though injection does nothing, this builder still requires a non-null WebViewFragment
     * before build, so the seed-then-build order is the same as for the other fragments.
     */
    private final class AppModuleBindingSubcomponentBuilder extends AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder {
      private WebViewFragment fragment;

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      @Override
      public void seedInstance(WebViewFragment instance) {
        setFragment(instance);
      }

      /**
       * For example, an unseeded builder throws with
       * "in.solralio.dortavel.appmodule.action.WebViewFragment must be set".
       */
      public AppModuleBindingModule.AppModuleBindingSubcomponent buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(WebViewFragment.class.getCanonicalName() + " must be set");
        }
        return new AppModuleBindingSubcomponentImpl(this);
      }

      public void setFragment(WebViewFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Stateless subcomponent for SettingFragment. Its builder's provider is keyed by
     * SettingFragment.class in activityInjectorMap.
     */
    private final class SettingFragmentSubcomponentImpl implements SettingFragmentModule.SettingFragmentSubcomponent {
      private SettingFragmentSubcomponentImpl(SettingFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(SettingFragment fragment) {
        injectSettingFragment(fragment);
      }

      /**
       * Sets a new activity-level injector, the dialog manager and preferences, then returns the
       * same SettingFragment.
       */
      private SettingFragment injectSettingFragment(SettingFragment instance) {
        dagger.android.support.d_2.a(instance, AccountActivitySubcomponentImpl.this.androidInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Builder reached through settingFragmentSubcomponentBuilderProvider. The dispatching injector
     * seeds it and then calls build.
     */
    private final class SettingFragmentSubcomponentBuilder extends SettingFragmentModule.SettingFragmentSubcomponent.SettingFragmentSubcomponentBuilder {
      private SettingFragment fragment;

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      @Override
      public void seedInstance(SettingFragment instance) {
        setFragment(instance);
      }

      /**
       * For example, build before seedInstance throws with
       * "in.solralio.dortavel.user_module.profile.fragment.SettingFragment must be set".
       */
      public SettingFragmentModule.SettingFragmentSubcomponent buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(SettingFragment.class.getCanonicalName() + " must be set");
        }
        return new SettingFragmentSubcomponentImpl(this);
      }

      public void setFragment(SettingFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Stateless subcomponent that injects OrderHistoryFragment. It is reached through
     * profileSubcomponentBuilderProvider.
     */
    private final class ProfileSubcomponentImpl implements ProfileModule.ProfileSubcomponent {
      private ProfileSubcomponentImpl(ProfileSubcomponentBuilder builder) {
      }

      @Override
      public void inject(OrderHistoryFragment fragment) {
        injectOrderHistoryFragment(fragment);
      }

      /**
       * Sets injector, dialog manager and preferences on the order history fragment and returns
       * it.
       */
      private OrderHistoryFragment injectOrderHistoryFragment(OrderHistoryFragment instance) {
        dagger.android.support.d_2.a(instance, AccountActivitySubcomponentImpl.this.androidInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Builder keyed by OrderHistoryFragment.class in activityInjectorMap. It holds one fragment,
     * so the provider hands out a new one per injection.
     */
    private final class ProfileSubcomponentBuilder extends ProfileModule.ProfileSubcomponent.ProfileSubcomponentBuilder {
      private OrderHistoryFragment fragment;

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      @Override
      public void seedInstance(OrderHistoryFragment instance) {
        setFragment(instance);
      }

      /**
       * For example, an unseeded builder throws with
       * "in.solralio.dortavel.user_module.ui.OrderHistoryFragment must be set".
       */
      public ProfileModule.ProfileSubcomponent buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(OrderHistoryFragment.class.getCanonicalName() + " must be set");
        }
        return new ProfileSubcomponentImpl(this);
      }

      /**
       * A null fragment throws here through Preconditions.checkNotNull; a second call replaces the
       * stored fragment.
       */
      public void setFragment(OrderHistoryFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }
  }
}
