/*
 * Supplies dependencies to Android activities and their fragments through Dagger builder and
 * subcomponent classes. Each builder is seeded with one activity or fragment instance and refuses
 * to build until it has one. It then returns a subcomponent whose inject method sets that screen's
 * fields. For the order-history activity, initialize fills thirteen providers, each returning a
 * fresh fragment builder; injectorMap keys them by fragment class and dispatchingInjector wraps
 * that map, so a fragment is injected by looking up its own class. Activity and fragment injection
 * both take their helper from HelperModule.provideHelperChecked() and their preferences from
 * preferenceManager().
 */
package in.solralio.dortavel.util.di;
import android.app.Application;
import android.support.v4.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import in.solralio.dortavel.antitheft.activity.AntiTheftHomePage;
import in.solralio.dortavel.antitheft.activity.AntitheftTermNConditionActivity;
import in.solralio.dortavel.appmodule.action.WebViewFragment;
import in.solralio.dortavel.common.ActivityFieldInjector;
import in.solralio.dortavel.common.FragmentDependencies;
import in.solralio.dortavel.payment.fragment.AddWalletFragment;
import in.solralio.dortavel.payment.fragment.BankAccountFragment;
import in.solralio.dortavel.payment.fragment.UpiAccountFragment;
import in.solralio.dortavel.user_module.MyProfileFragment;
import in.solralio.dortavel.user_module.activity.AddressActivity;
import in.solralio.dortavel.user_module.activity.OrderHistoryActivity;
import in.solralio.dortavel.user_module.activity.di.BankModule.BankSubcomponent;
import in.solralio.dortavel.user_module.activity.di.CartModule.CartSubcomponent;
import in.solralio.dortavel.user_module.activity.di.ReturnModule.ReturnSubcomponent;
import in.solralio.dortavel.user_module.ui.OrderHistoryFragment;
import in.solralio.dortavel.user_module.ui.OrderHistoryTabFragment;
import in.solralio.dortavel.user_module.profile.AccountActivity;
import in.solralio.dortavel.user_module.profile.fragment.AccountBankFragment;
import in.solralio.dortavel.user_module.profile.fragment.AccountUpiFragment;
import in.solralio.dortavel.user_module.profile.fragment.AccountWalletFragment;
import in.solralio.dortavel.user_module.profile.fragment.PaymentOptionFragment;
import in.solralio.dortavel.user_module.resource.order_detail.fragment.OrderImagesFragment;
import in.solralio.dortavel.util.di.AppModuleBindingModule.AppModuleBindingSubcomponent;
import in.solralio.dortavel.util.di.PaymentBindingModule.PaymentBindingSubcomponent;
import in.solralio.dortavel.util.di.PaymentSecondBindingModule.PaymentSecondBindingSubcomponent;
import in.solralio.dortavel.util.di.PaymentThirdBindingModule.PaymentThirdBindingSubcomponent;
import in.solralio.dortavel.util.di.ProfileFirstBindingModule.ProfileFirstBindingSubcomponent;
import in.solralio.dortavel.util.di.ProfileFourthBindingModule.ProfileFourthBindingSubcomponent;
import in.solralio.dortavel.util.di.ProfileSecondBindingModule.ProfileSecondBindingSubcomponent;
import in.solralio.dortavel.util.di.ProfileThirdBindingModule.ProfileThirdBindingSubcomponent;
import in.solralio.dortavel.util.di.UserModuleBindingModule.UserModuleBindingSubcomponent;
import in.solralio.dortavel.util.di.WarrantyBindingModule.WarrantyBindingSubcomponent;
import in.solralio.dortavel.warranty.DeviceListFragment;
import java.util.Map;
import javax.inject.Provider;

/**
 * Root AppComponent implementation. Its provider fields each hand out builders for one activity
 * subcomponent. Its nested builder and subcomponent classes are inner classes, so they can call
 * methods of the enclosing instance, such as preferenceManager() and fragmentInjector().
 */
public final class AppComponentImpl implements AppComponent {
  private Application application;

  /**
   * Supplies builders for the MainActivity subcomponent, as its type parameter shows; for each of
   * these provider fields the type, not the field name, tells which screen it serves.
   */
  private Provider<MainActivityModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder> cloudBackupBuilderProvider;

  /**
   * Supplies builders for the UserLoginActivity subcomponent.
   */
  private Provider<UserLoginActivityModule.UserLoginActivitySubcomponent.UserLoginActivitySubcomponentBuilder> aboutActivityBuilderProvider;

  /**
   * Supplies builders for the OrderDetailActivity subcomponent.
   */
  private Provider<OrderDetailActivityModule.OrderDetailActivitySubcomponent.OrderDetailActivitySubcomponentBuilder> accountBuilderProvider;

  private Provider<HelpQuestionActivityModule.HelpQuestionActivitySubcomponent.HelpQuestionActivitySubcomponentBuilder> aboutBuilderProvider;

  /**
   * Supplies builders for the PaymentActivityV2 subcomponent.
   */
  private Provider<PaymentActivityV2Module.PaymentActivityV2Subcomponent.PaymentActivityV2SubcomponentBuilder> dataBackupBuilderProvider;

  private Provider<BrandActivityModule.BrandActivitySubcomponent.BrandActivitySubcomponentBuilder> antiTheftBuilderProvider;

  private Provider<QuestionnaireActivityModule.QuestionnaireActivitySubcomponent.QuestionnaireActivitySubcomponentBuilder> questionnaireBuilderProvider;

  private Provider<DeadPixelDetectActivityModule.DeadPixelDetectActivitySubcomponent.DeadPixelDetectActivitySubcomponentBuilder> deadPixelDetectBuilderProvider;

  private Provider<PriceDetailActivityModule.PriceDetailActivitySubcomponent.PriceDetailActivitySubcomponentBuilder> priceDetailBuilderProvider;

  private Provider<AccountSettingsActivityModule.AccountSettingsActivitySubcomponent.AccountSettingsActivitySubcomponentBuilder> aboutModuleBuilderProvider;

  /**
   * Supplies builders for the OTPActivity subcomponent.
   */
  private Provider<OTPActivityModule.OTPActivitySubcomponent.OTPActivitySubcomponentBuilder> antiTheftHomePageProvider;

  /**
   * Builder for the terms-and-conditions activity subcomponent. seedInstance must run before
   * build, because build checks the field that seedInstance sets.
   */
  private final class AntitheftTermNConditionActivitySubcomponentBuilder extends AntitheftTermsModule.AntitheftTermsSubcomponent.AntitheftTermsSubcomponentBuilder {
    private AntitheftTermNConditionActivity activity;

    @Override
    public AntitheftTermsModule.AntitheftTermsSubcomponent build() {
      // Without a prior seedInstance, build throws IllegalStateException naming the activity
      // class, so a subcomponent is never created without its instance.
      if (activity == null) {
        throw new IllegalStateException(AntitheftTermNConditionActivity.class.getCanonicalName() + " must be set");
      }
      return new AntitheftTermNConditionActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AntitheftTermNConditionActivity activity) {
      // checkNotNull throws NullPointerException for a null argument, so activity stays null only
      // when seedInstance was never called; a second call replaces the first instance.
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same seed-then-build contract as the terms builder, applied to AddressActivity.
   */
  private final class AddressActivitySubcomponentBuilder extends AddressModule.AddressSubcomponent.AddressSubcomponentBuilder {
    private AddressActivity activity;

    @Override
    public AddressModule.AddressSubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(AddressActivity.class.getCanonicalName() + " must be set");
      }
      return new AddressActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AddressActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same seed-then-build contract, applied to AntiTheftHomePage.
   */
  private final class AntiTheftHomePageSubcomponentBuilder extends AntiTheftHomeModule.AntiTheftHomeSubcomponent.AntiTheftHomeSubcomponentBuilder {
    private AntiTheftHomePage activity;

    @Override
    public AntiTheftHomeModule.AntiTheftHomeSubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(AntiTheftHomePage.class.getCanonicalName() + " must be set");
      }
      return new AntiTheftHomePageSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AntiTheftHomePage activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same seed-then-build contract, applied to AccountActivity.
   */
  private final class AccountActivitySubcomponentBuilder extends AccountModule.AccountSubcomponent.AccountSubcomponentBuilder {
    private AccountActivity activity;

    @Override
    public AccountModule.AccountSubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(AccountActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for OrderHistoryActivity that is also the parent of thirteen fragment
   * subcomponents. Its inner fragment classes call back into its dispatchingInjector(), so every
   * fragment it injects shares the same class-to-builder table.
   */
  private final class OrderHistoryActivitySubcomponentImpl implements OrderHistoryModule.OrderHistorySubcomponent {
    /**
     * Filled by initialize and paired with DeviceListFragment.class in injectorMap.
     */
    private Provider<WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder> mainActivityFragmentBuilderProvider;

    /**
     * Paired with MyProfileFragment.class in injectorMap.
     */
    private Provider<UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder> antiTheftTermsBuilder;

    /**
     * Paired with AccountBankFragment.class in injectorMap.
     */
    private Provider<ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder> addressBuilder;

    private Provider<ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder> accountWalletBuilder;

    private Provider<ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder> accountUpiBuilder;

    private Provider<ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder> paymentOptionBuilder;

    /**
     * Paired with AddWalletFragment.class in injectorMap.
     */
    private Provider<PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder> paymentBuilderProvider;

    private Provider<PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder> upiAccountBuilder;

    private Provider<PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder> bankAccountBuilder;

    private Provider<AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder> appModuleBuilder;

    /**
     * Paired with OrderHistoryTabFragment.class in injectorMap, although its type is the Cart
     * subcomponent builder.
     */
    private Provider<CartSubcomponent.CartSubcomponentBuilder> profileDetailBuilder;

    /**
     * Paired with OrderHistoryFragment.class in injectorMap, although its type is the Bank
     * subcomponent builder.
     */
    private Provider<BankSubcomponent.BankSubcomponentBuilder> orderHistoryBuilder;

    /**
     * Paired with OrderImagesFragment.class in injectorMap, although its type is the Return
     * subcomponent builder.
     */
    private Provider<ReturnSubcomponent.ReturnSubcomponentBuilder> orderDetailBuilder;

    /**
     * Builds a new map on every call, presized to 13 to match its thirteen put calls. The raw
     * Provider casts let each typed builder provider stand in as a provider of an
     * AndroidInjector.Factory for a Fragment subclass. It reads the provider fields, so initialize
     * must have run first. Example: looking up OrderImagesFragment.class yields
     * orderDetailBuilder, whose get() returns a new OrderImagesFragmentSubcomponentBuilder. A
     * fragment class not among these thirteen keys has no entry to dispatch to.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> injectorMap() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(13).put(DeviceListFragment.class, ((Provider) mainActivityFragmentBuilderProvider)).put(MyProfileFragment.class, ((Provider) antiTheftTermsBuilder)).put(AccountBankFragment.class, ((Provider) addressBuilder)).put(AccountWalletFragment.class, ((Provider) accountWalletBuilder)).put(AccountUpiFragment.class, ((Provider) accountUpiBuilder)).put(PaymentOptionFragment.class, ((Provider) paymentOptionBuilder)).put(AddWalletFragment.class, ((Provider) paymentBuilderProvider)).put(UpiAccountFragment.class, ((Provider) upiAccountBuilder)).put(BankAccountFragment.class, ((Provider) bankAccountBuilder)).put(WebViewFragment.class, ((Provider) appModuleBuilder)).put(OrderHistoryTabFragment.class, ((Provider) profileDetailBuilder)).put(OrderHistoryFragment.class, ((Provider) orderHistoryBuilder)).put(OrderImagesFragment.class, ((Provider) orderDetailBuilder)).build();
    }

    /**
     * Wraps a freshly built map each time, so two injections receive separate
     * DispatchingAndroidInjector objects backed by the same provider fields.
     */
    private DispatchingAndroidInjector<Fragment> dispatchingInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectorMap());
    }

    // Creates the providers of the fragment injector builders used by this activity.
    private void initialize(OrderHistoryActivitySubcomponentBuilder builder) {
      // Every get() creates a new builder, so no seeded instance carries over from one fragment
      // injection to the next.
      this.mainActivityFragmentBuilderProvider =
          new Provider<WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder>() {
            @Override
            public WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder get() {
              return new DeviceListFragmentSubcomponentBuilder();
            }
          };

      this.antiTheftTermsBuilder =
          new Provider<UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder>() {
            @Override
            public UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder get() {
              return new MyProfileSubcomponentBuilder();
            }
          };

      this.addressBuilder =
          new Provider<ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder>() {
            @Override
            public ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder get() {
              return new AccountBankSubcomponentBuilder();
            }
          };

      this.accountWalletBuilder =
          new Provider<ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder>() {
            @Override
            public ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder get() {
              return new AccountWalletSubcomponentBuilder();
            }
          };

      this.accountUpiBuilder =
          new Provider<ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder>() {
            @Override
            public ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder get() {
              return new AccountUpiSubcomponentBuilder();
            }
          };

      this.paymentOptionBuilder =
          new Provider<ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder>() {
            @Override
            public ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder get() {
              return new PaymentOptionSubcomponentBuilder();
            }
          };

      this.paymentBuilderProvider =
          new Provider<PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder>() {
            @Override
            public PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder get() {
              return new AddWalletSubcomponentBuilder();
            }
          };

      this.upiAccountBuilder =
          new Provider<PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder>() {
            @Override
            public PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder get() {
              return new UpiAccountSubcomponentBuilder();
            }
          };

      this.bankAccountBuilder =
          new Provider<PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder>() {
            @Override
            public PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder get() {
              return new BankAccountSubcomponentBuilder();
            }
          };

      this.appModuleBuilder =
          new Provider<AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder>() {
            @Override
            public AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder get() {
              return new WebViewFragmentSubcomponentBuilder();
            }
          };

      // The builder class returned here and the key OrderHistoryTabFragment.class in injectorMap
      // must stay matched, since the builder's seedInstance accepts only that fragment type.
      this.profileDetailBuilder =
          new Provider<CartSubcomponent.CartSubcomponentBuilder>() {
            @Override
            public CartSubcomponent.CartSubcomponentBuilder get() {
              return new OrderHistoryTabFragmentSubcomponentBuilder();
            }
          };

      // Returns builders for OrderHistoryFragment under the Bank subcomponent builder type.
      this.orderHistoryBuilder =
          new Provider<BankSubcomponent.BankSubcomponentBuilder>() {
            @Override
            public BankSubcomponent.BankSubcomponentBuilder get() {
              return new OrderHistoryFragmentSubcomponentBuilder();
            }
          };

      // Returns builders for OrderImagesFragment under the Return subcomponent builder type.
      this.orderDetailBuilder =
          new Provider<ReturnSubcomponent.ReturnSubcomponentBuilder>() {
            @Override
            public ReturnSubcomponent.ReturnSubcomponentBuilder get() {
              return new OrderImagesFragmentSubcomponentBuilder();
            }
          };
    }

    /**
     * Entry point for injection; it delegates to injectOrderHistoryActivity and drops the returned
     * instance.
     */
    @Override
    public void inject(OrderHistoryActivity activity) {
      injectOrderHistoryActivity(activity);
    }

    private OrderHistoryActivity injectOrderHistoryActivity(OrderHistoryActivity instance) {
      // The two injector handoffs run first, passing a fresh dispatchingInjector() over the
      // thirteen fragment entries and then fragmentInjector(). After them, the config and
      // preferences fields are set.
      dagger.android.support.b_2.a(instance, dispatchingInjector());
      dagger.android.support.b_2.b(instance, fragmentInjector());
      // provideHelperChecked() is called anew on every injection. The same call supplies the
      // activity's app config here and each fragment's dialog manager in the fragment
      // subcomponents below.
      ActivityFieldInjector.setAppConfig(instance, HelperModule.provideHelperChecked());
      ActivityFieldInjector.setPreferences(instance, preferenceManager());
      return instance;
    }

    /**
     * Fragment builder handed out by orderDetailBuilder. It has the same seed-then-build contract
     * as the activity builders: a missing seed makes build throw, and a null seed throws at once.
     */
    private final class OrderImagesFragmentSubcomponentBuilder extends ReturnSubcomponent.ReturnSubcomponentBuilder {
      private OrderImagesFragment activity;

      @Override
      public ReturnSubcomponent build() {
        if (activity == null) {
          throw new IllegalStateException(OrderImagesFragment.class.getCanonicalName() + " must be set");
        }
        // The subcomponent keeps nothing from the builder, so the seeded fragment only serves the
        // null check above.
        return new OrderImagesFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(OrderImagesFragment activity) {
        this.activity = Preconditions.checkNotNull(activity);
      }
    }

    private final class OrderImagesFragmentSubcomponentImpl implements ReturnSubcomponent {
      private OrderImagesFragmentSubcomponentImpl(OrderImagesFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(OrderImagesFragment fragment) {
        injectOrderImagesFragment(fragment);
      }

      private OrderImagesFragment injectOrderImagesFragment(OrderImagesFragment instance) {
        // Hands the fragment this activity subcomponent's dispatchingInjector(), so fragments
        // nested inside it are looked up in the same thirteen-entry map.
        dagger.android.support.d_2.a(instance, dispatchingInjector());
        // Dialog manager comes from the same HelperModule call that gives the activity its app
        // config.
        FragmentDependencies.setDialogManager(instance, HelperModule.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, preferenceManager());
        return instance;
      }
    }

    /**
     * Builder handed out by orderHistoryBuilder, with the same seed-then-build contract.
     */
    private final class OrderHistoryFragmentSubcomponentBuilder extends BankSubcomponent.BankSubcomponentBuilder {
      private OrderHistoryFragment activity;

      @Override
      public BankSubcomponent build() {
        if (activity == null) {
          throw new IllegalStateException(OrderHistoryFragment.class.getCanonicalName() + " must be set");
        }
        return new OrderHistoryFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(OrderHistoryFragment activity) {
        this.activity = Preconditions.checkNotNull(activity);
      }
    }

    private final class OrderHistoryFragmentSubcomponentImpl implements BankSubcomponent {
      private OrderHistoryFragmentSubcomponentImpl(OrderHistoryFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(OrderHistoryFragment fragment) {
        injectOrderHistoryFragment(fragment);
      }

      private OrderHistoryFragment injectOrderHistoryFragment(OrderHistoryFragment instance) {
        // Same three steps as the other fragment injections: a dispatching injector, then the
        // dialog manager, then preferences.
        dagger.android.support.d_2.a(instance, dispatchingInjector());
        FragmentDependencies.setDialogManager(instance, HelperModule.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, preferenceManager());
        return instance;
      }
    }

    /**
     * Builder handed out by profileDetailBuilder for OrderHistoryTabFragment, with the same
     * seed-then-build contract.
     */
    private final class OrderHistoryTabFragmentSubcomponentBuilder extends CartSubcomponent.CartSubcomponentBuilder {
      private OrderHistoryTabFragment activity;

      @Override
      public CartSubcomponent build() {
        if (activity == null) {
          throw new IllegalStateException(OrderHistoryTabFragment.class.getCanonicalName() + " must be set");
        }
        return new OrderHistoryTabFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(OrderHistoryTabFragment activity) {
        this.activity = Preconditions.checkNotNull(activity);
      }
    }

    private final class OrderHistoryTabFragmentSubcomponentImpl implements CartSubcomponent {
      private OrderHistoryTabFragmentSubcomponentImpl(OrderHistoryTabFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(OrderHistoryTabFragment fragment) {
        injectOrderHistoryTabFragment(fragment);
      }

      private OrderHistoryTabFragment injectOrderHistoryTabFragment(OrderHistoryTabFragment instance) {
        // The tab fragment gets the same dispatching injector as its activity, so fragments it
        // hosts resolve through the same thirteen keys.
        dagger.android.support.d_2.a(instance, dispatchingInjector());
        FragmentDependencies.setDialogManager(instance, HelperModule.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, preferenceManager());
        return instance;
      }
    }

    /**
     * Builder handed out by appModuleBuilder for WebViewFragment, with the same seed-then-build
     * contract.
     */
    private final class WebViewFragmentSubcomponentBuilder extends AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder {
      private WebViewFragment activity;

      @Override
      public AppModuleBindingSubcomponent build() {
        if (activity == null) {
          throw new IllegalStateException(WebViewFragment.class.getCanonicalName() + " must be set");
        }
        return new WebViewFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(WebViewFragment activity) {
        this.activity = Preconditions.checkNotNull(activity);
      }
    }

    private final class WebViewFragmentSubcomponentImpl implements AppModuleBindingSubcomponent {
      private WebViewFragmentSubcomponentImpl(WebViewFragmentSubcomponentBuilder builder) {
      }

      /**
       * inject sets nothing, so a WebViewFragment dispatched from injectorMap leaves this call
       * with its fields as they were.
       */
      @Override
      public void inject(WebViewFragment fragment) {
      }
    }

    /**
     * Builder handed out by bankAccountBuilder, with the same seed-then-build contract.
     */
    private final class BankAccountSubcomponentBuilder extends PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder {
      private BankAccountFragment activity;

      @Override
      public PaymentBindingSubcomponent build() {
        if (activity == null) {
          throw new IllegalStateException(BankAccountFragment.class.getCanonicalName() + " must be set");
        }
        return new BankAccountSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(BankAccountFragment activity) {
        this.activity = Preconditions.checkNotNull(activity);
      }
    }

    private final class BankAccountSubcomponentImpl implements PaymentBindingSubcomponent {
      private BankAccountSubcomponentImpl(BankAccountSubcomponentBuilder builder) {
      }

      @Override
      public void inject(BankAccountFragment fragment) {
        injectBankAccountFragment(fragment);
      }

      private BankAccountFragment injectBankAccountFragment(BankAccountFragment instance) {
        // Same three-step fragment injection; the injector comes from the enclosing activity
        // subcomponent, not from this one.
        dagger.android.support.d_2.a(instance, dispatchingInjector());
        FragmentDependencies.setDialogManager(instance, HelperModule.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, preferenceManager());
        return instance;
      }
    }

    /**
     * Builder handed out by upiAccountBuilder, with the same seed-then-build contract.
     */
    private final class UpiAccountSubcomponentBuilder extends PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder {
      private UpiAccountFragment activity;

      @Override
      public PaymentSecondBindingSubcomponent build() {
        if (activity == null) {
          throw new IllegalStateException(UpiAccountFragment.class.getCanonicalName() + " must be set");
        }
        return new UpiAccountSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(UpiAccountFragment activity) {
        this.activity = Preconditions.checkNotNull(activity);
      }
    }

    private final class UpiAccountSubcomponentImpl implements PaymentSecondBindingSubcomponent {
      private UpiAccountSubcomponentImpl(UpiAccountSubcomponentBuilder builder) {
      }

      @Override
      public void inject(UpiAccountFragment fragment) {
        injectUpiAccountFragment(fragment);
      }

      private UpiAccountFragment injectUpiAccountFragment(UpiAccountFragment instance) {
        // Same three-step fragment injection, using the activity's thirteen-entry dispatching
        // injector.
        dagger.android.support.d_2.a(instance, dispatchingInjector());
        FragmentDependencies.setDialogManager(instance, HelperModule.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, preferenceManager());
        return instance;
      }
    }

    /**
     * Builder handed out by paymentBuilderProvider for AddWalletFragment, with the same
     * seed-then-build contract.
     */
    private final class AddWalletSubcomponentBuilder extends PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder {
      private AddWalletFragment activity;

      @Override
      public PaymentThirdBindingSubcomponent build() {
        if (activity == null) {
          throw new IllegalStateException(AddWalletFragment.class.getCanonicalName() + " must be set");
        }
        return new AddWalletSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AddWalletFragment activity) {
        this.activity = Preconditions.checkNotNull(activity);
      }
    }

    private final class AddWalletSubcomponentImpl implements PaymentThirdBindingSubcomponent {
      private AddWalletSubcomponentImpl(AddWalletSubcomponentBuilder builder) {
      }

      @Override
      public void inject(AddWalletFragment fragment) {
        injectAddWalletFragment(fragment);
      }

      private AddWalletFragment injectAddWalletFragment(AddWalletFragment instance) {
        // Same three-step fragment injection, using the activity's thirteen-entry dispatching
        // injector.
        dagger.android.support.d_2.a(instance, dispatchingInjector());
        FragmentDependencies.setDialogManager(instance, HelperModule.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, preferenceManager());
        return instance;
      }
    }

    /**
     * Builder handed out by paymentOptionBuilder, with the same seed-then-build contract.
     */
    private final class PaymentOptionSubcomponentBuilder extends ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder {
      private PaymentOptionFragment activity;

      @Override
      public ProfileSecondBindingSubcomponent build() {
        if (activity == null) {
          throw new IllegalStateException(PaymentOptionFragment.class.getCanonicalName() + " must be set");
        }
        return new PaymentOptionSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(PaymentOptionFragment activity) {
        this.activity = Preconditions.checkNotNull(activity);
      }
    }

    private final class PaymentOptionSubcomponentImpl implements ProfileSecondBindingSubcomponent {
      private PaymentOptionSubcomponentImpl(PaymentOptionSubcomponentBuilder builder) {
      }

      @Override
      public void inject(PaymentOptionFragment fragment) {
        injectPaymentOptionFragment(fragment);
      }

      private PaymentOptionFragment injectPaymentOptionFragment(PaymentOptionFragment instance) {
        // Same three-step fragment injection, using the activity's thirteen-entry dispatching
        // injector.
        dagger.android.support.d_2.a(instance, dispatchingInjector());
        FragmentDependencies.setDialogManager(instance, HelperModule.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, preferenceManager());
        return instance;
      }
    }

    /**
     * Builder handed out by accountUpiBuilder, with the same seed-then-build contract.
     */
    private final class AccountUpiSubcomponentBuilder extends ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder {
      private AccountUpiFragment activity;

      @Override
      public ProfileThirdBindingSubcomponent build() {
        if (activity == null) {
          throw new IllegalStateException(AccountUpiFragment.class.getCanonicalName() + " must be set");
        }
        return new AccountUpiSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AccountUpiFragment activity) {
        this.activity = Preconditions.checkNotNull(activity);
      }
    }

    private final class AccountUpiSubcomponentImpl implements ProfileThirdBindingSubcomponent {
      private AccountUpiSubcomponentImpl(AccountUpiSubcomponentBuilder builder) {
      }

      @Override
      public void inject(AccountUpiFragment fragment) {
        injectAccountUpiFragment(fragment);
      }

      private AccountUpiFragment injectAccountUpiFragment(AccountUpiFragment instance) {
        // Same three-step fragment injection: a dispatching injector, then the dialog manager,
        // then preferences.
        dagger.android.support.d_2.a(instance, dispatchingInjector());
        FragmentDependencies.setDialogManager(instance, HelperModule.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, preferenceManager());
        return instance;
      }
    }
  }

}
