/*
 * Wires Android activities and fragments to their dependencies through Dagger-style subcomponents.
 * Each screen has a Builder that is seeded with the exact activity or fragment instance and then
 * built into a subcomponent whose inject method fills in that instance's fields. Activity
 * subcomponents that host fragments keep one Provider per fragment class. They put these Providers
 * in a class-keyed map and wrap it in a DispatchingAndroidInjector, so a fragment of a given class
 * is routed to a freshly made Builder for its own subcomponent. Both levels read shared objects
 * from the outer component, mainly preferenceManager() and the helper from
 * AppHelperFactory.provideHelperChecked(), and every path follows the order seed, build, inject.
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
import in.solralio.dortavel.common.BaseActivity_MembersInjector;
import in.solralio.dortavel.common.BaseFragment_MembersInjector;
import in.solralio.dortavel.databackup.activity.DataBackupActivity;
import in.solralio.dortavel.payment.PaymentActivityV2;
import in.solralio.dortavel.payment.fragment.BankAccountFragment;
import in.solralio.dortavel.payment.fragment.UpiAccountFragment;
import in.solralio.dortavel.user_module.HelpQuestionActivity;
import in.solralio.dortavel.user_module.UserFragment;
import in.solralio.dortavel.user_module.activity.AboutActivity;
import in.solralio.dortavel.user_module.activity.AddressActivity;
import in.solralio.dortavel.util.di.HelpActivityModule;
import in.solralio.dortavel.user_module.activity.fragment.EarningsFragment;
import in.solralio.dortavel.user_module.activity.fragment.HelpFragment;
import in.solralio.dortavel.user_module.activity.fragment.ReferAndEarnGuestFragment;
import in.solralio.dortavel.user_module.profile.fragment.AccountBankFragment;
import in.solralio.dortavel.user_module.refer_and_earn.ReferAndEarnActivity;
import in.solralio.dortavel.user_module.refer_and_earn.ReferAndEarnDetailModule;
import in.solralio.dortavel.user_module.refer_and_earn.ReferAndEarnFragmentModule;
import in.solralio.dortavel.user_module.refer_and_earn.ReferAndEarnGuestModule;
import in.solralio.dortavel.user_module.refer_and_earn.fragment.ReferAndEarnDetailFragment;
import in.solralio.dortavel.warranty.WarrantyFragment;
import javax.inject.Provider;

import java.util.Collections;
import java.util.Map;

/**
 * Outer component. The inner classes are non-static, so every subcomponent reaches
 * preferenceManager() and fragmentInjector() through AppComponentImpl.this. That ties each
 * subcomponent to the component instance that built it.
 */
public final class AppComponentImpl implements AppComponent {
    private Application application;

    /**
     * Holds a Provider of builders, not of subcomponents: a screen instance has to be seeded into
     * a builder before any subcomponent for it can exist.
     */
    private Provider<MainActivityModule.MainActivitySubcomponent.Builder> mainActivityBuilderProvider;

    private Provider<OrderDetailActivityModule.OrderDetailActivitySubcomponent.Builder> orderDetailActivityBuilderProvider;

    private Provider<PaymentActivityV2Module.PaymentActivityV2Subcomponent.Builder> paymentActivityV2BuilderProvider;

    private Provider<BrandActivityModule.BrandActivitySubcomponent.Builder> brandActivityBuilderProvider;

    private Provider<QuestionnaireActivityModule.QuestionnaireActivitySubcomponent.Builder> questionnaireActivityBuilderProvider;

    private Provider<OTPActivityModule.OTPActivitySubcomponent.Builder> otpActivityBuilderProvider;

    /**
     * Builder for the address screen's subcomponent. It keeps only the activity instance, and its
     * one rule is to refuse to build until that instance has been supplied.
     */
    private final class AddressActivitySubcomponentBuilder extends AddressActivityModule.AddressActivitySubcomponent.Builder {
      private AddressActivity activity;

      /**
       * AndroidInjector.Builder's create calls seedInstance and then build, so this override is
       * the second step and only forwards to the typed build2.
       */
      @Override
      public AndroidInjector build() {
        return build2();
      }

      /**
       * The framework passes the instance as Object. The cast throws ClassCastException if this
       * builder is reached for the wrong class, and setActivity then rejects null.
       */
      @Override
      public void seedInstance(Object instance) {
        setActivity((AddressActivity) instance);
      }

      /**
       * Throws IllegalStateException when no activity was seeded, for example when build() is
       * called on a brand-new builder; the message names the activity's canonical class.
       */
      public AddressActivityModule.AddressActivitySubcomponent build2() {
        if (activity == null) {
          throw new IllegalStateException(AddressActivity.class.getCanonicalName() + " must be set");
        }
        return new AddressActivitySubcomponentImpl(this);
      }

      /**
       * Preconditions.checkNotNull throws on null, so the field is either still unset or non-null,
       * never explicitly set to null.
       */
      public void setActivity(AddressActivity activity) {
        this.activity = Preconditions.checkNotNull(activity);
      }
    }

    /**
     * Follows the same seed-then-build contract as the address builder, for the data backup
     * activity.
     */
    private final class DataBackupActivityBuilder extends DataBackupActivityModule.DataBackupActivitySubcomponent.Builder {
      private DataBackupActivity activity;

      @Override
      public AndroidInjector build() {
        return build2();
      }

      @Override
      public void seedInstance(Object instance) {
        setActivity((DataBackupActivity) instance);
      }

      public DataBackupActivityModule.DataBackupActivitySubcomponent build2() {
        if (activity == null) {
          throw new IllegalStateException(DataBackupActivity.class.getCanonicalName() + " must be set");
        }
        return new DataBackupActivitySubcomponentImpl(this);
      }

      public void setActivity(DataBackupActivity activity) {
        this.activity = Preconditions.checkNotNull(activity);
      }
    }

    /**
     * Follows the same seed-then-build contract, for the about screen.
     */
    private final class AboutActivitySubcomponentBuilder extends AboutActivityModule.AboutActivitySubcomponent.Builder {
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
        return new AboutActivitySubcomponentImpl(this);
      }

      public void setActivity(AboutActivity activity) {
        this.activity = Preconditions.checkNotNull(activity);
      }
    }

    /**
     * Subcomponent for the payment activity. Its nested fragment subcomponents take their
     * dispatching injector from this instance via PaymentActivitySubcomponentImpl.this, so they
     * exist only inside a subcomponent built for a seeded payment activity.
     */
    private final class PaymentActivitySubcomponentImpl implements PaymentActivityV2Module.PaymentActivityV2Subcomponent {
      /**
       * The fields are typed by each module's subcomponent Builder, and field names do not always
       * match module names. The account bank provider uses ProfileFirstBindingModule and the UPI
       * provider uses PaymentSecondBindingModule, so match by type, not by name, when editing.
       */
      private Provider<WarrantyBindingModule.WarrantyBindingSubcomponent.Builder> warrantyFragmentBuilderProvider;

      private Provider<ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.Builder> accountBankFragmentBuilderProvider;

      private Provider<ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.Builder>
          paymentProfileSecondFragmentBuilderProvider;

      private Provider<PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.Builder>
          paymentProfileThirdFragmentBuilderProvider;

      private Provider<PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.Builder>
          upiAccountFragmentBuilderProvider;

      /**
       * Builder for the user fragment's subcomponent. It is nested here, so the subcomponent it
       * builds is an inner instance of this payment subcomponent.
       */
      private final class UserFragmentSubcomponentBuilder extends UserModuleBindingModule.UserModuleBindingSubcomponent.Builder {
        private UserFragment fragment;

        @Override
        public AndroidInjector build() {
          return build2();
        }

        @Override
        public void seedInstance(Object instance) {
          setFragment((UserFragment) instance);
        }

        /**
         * Uses the same guard as the activity builders: IllegalStateException unless setFragment
         * or seedInstance ran first.
         */
        public UserModuleBindingModule.UserModuleBindingSubcomponent build2() {
          if (fragment == null) {
            throw new IllegalStateException(UserFragment.class.getCanonicalName() + " must be set");
          }
          return new UserFragmentSubcomponentImpl(this);
        }

        public void setFragment(UserFragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
        }
      }

      /**
       * Builder for the account bank fragment. It extends the ProfileFirstBindingModule builder,
       * which is the type accountBankFragmentBuilderProvider supplies.
       */
      private final class AccountBankFragmentSubcomponentBuilder extends ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.Builder {
        private AccountBankFragment fragment;

        @Override
        public AndroidInjector build() {
          return build2();
        }

        @Override
        public void seedInstance(Object instance) {
          setFragment((AccountBankFragment) instance);
        }

        public ProfileFirstBindingModule.ProfileFirstBindingSubcomponent build2() {
          if (fragment == null) {
            throw new IllegalStateException(AccountBankFragment.class.getCanonicalName() + " must be set");
          }
          return new AccountBankFragmentSubcomponentImpl(this);
        }

        public void setFragment(AccountBankFragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
        }
      }

      /**
       * Builder for the bank account fragment, registered under PaymentBindingModule's
       * subcomponent builder type.
       */
      private final class BankAccountFragmentSubcomponentBuilder extends PaymentBindingModule.PaymentBindingSubcomponent.Builder {
        private BankAccountFragment fragment;

        @Override
        public AndroidInjector build() {
          return build2();
        }

        @Override
        public void seedInstance(Object instance) {
          setFragment((BankAccountFragment) instance);
        }

        public PaymentBindingModule.PaymentBindingSubcomponent build2() {
          if (fragment == null) {
            throw new IllegalStateException(BankAccountFragment.class.getCanonicalName() + " must be set");
          }
          return new BankAccountFragmentSubcomponentImpl(this);
        }

        public void setFragment(BankAccountFragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
        }
      }

      /**
       * Builder for the warranty fragment, matching the type of warrantyFragmentBuilderProvider.
       */
      private final class WarrantyFragmentSubcomponentBuilder extends WarrantyBindingModule.WarrantyBindingSubcomponent.Builder {
        private WarrantyFragment fragment;

        @Override
        public AndroidInjector build() {
          return build2();
        }

        @Override
        public void seedInstance(Object instance) {
          setFragment((WarrantyFragment) instance);
        }

        public WarrantyBindingModule.WarrantyBindingSubcomponent build2() {
          if (fragment == null) {
            throw new IllegalStateException(WarrantyFragment.class.getCanonicalName() + " must be set");
          }
          return new WarrantyFragmentSubcomponentImpl(this);
        }

        public void setFragment(WarrantyFragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
        }
      }

      /**
       * Subcomponent for the user fragment. It holds no state of its own, and its constructor
       * takes the builder only so that it is created after the builder's fragment check.
       */
      private final class UserFragmentSubcomponentImpl implements UserModuleBindingModule.UserModuleBindingSubcomponent {
        private UserFragmentSubcomponentImpl(UserFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(UserFragment fragment) {
          injectUserFragment(fragment);
        }

        /**
         * Sets members in a fixed order: first the call that receives the enclosing activity
         * subcomponent's dispatching injector, then the base fragment's dialog manager and
         * preferences. The instance is returned, but inject ignores the result.
         */
        private UserFragment injectUserFragment(UserFragment instance) {
          // The injector passed here comes from the enclosing payment subcomponent, not from the
          // outer component.
          dagger.android.support.d_2.a(instance, PaymentActivitySubcomponentImpl.this.supportFragmentInjector());
          // The dialog manager comes from AppHelperFactory.provideHelperChecked(), the same source
          // activities use for setAppConfig.
          BaseFragment_MembersInjector.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
          // Preferences come from the outer component, so every fragment and activity injected
          // here asks the same preferenceManager().
          BaseFragment_MembersInjector.setPreferences(instance, AppComponentImpl.this.preferenceManager());
          return instance;
        }
      }

      /**
       * Performs the same three-step injection as the user fragment, for the bank account
       * fragment.
       */
      private final class BankAccountFragmentSubcomponentImpl implements PaymentBindingModule.PaymentBindingSubcomponent {
        private BankAccountFragmentSubcomponentImpl(BankAccountFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(BankAccountFragment fragment) {
          injectBankAccountFragment(fragment);
        }

        private BankAccountFragment injectBankAccountFragment(BankAccountFragment instance) {
          dagger.android.support.d_2.a(instance, PaymentActivitySubcomponentImpl.this.supportFragmentInjector());
          BaseFragment_MembersInjector.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
          BaseFragment_MembersInjector.setPreferences(instance, AppComponentImpl.this.preferenceManager());
          return instance;
        }
      }

      /**
       * Performs the same three-step injection, for the UPI fragment under
       * PaymentSecondBindingModule.
       */
      private final class UpiAccountFragmentSubcomponentImpl implements PaymentSecondBindingModule.PaymentSecondBindingSubcomponent {
        private UpiAccountFragmentSubcomponentImpl(UpiAccountFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(UpiAccountFragment fragment) {
          injectUpiAccountFragment(fragment);
        }

        private UpiAccountFragment injectUpiAccountFragment(UpiAccountFragment instance) {
          dagger.android.support.d_2.a(instance, PaymentActivitySubcomponentImpl.this.supportFragmentInjector());
          BaseFragment_MembersInjector.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
          BaseFragment_MembersInjector.setPreferences(instance, AppComponentImpl.this.preferenceManager());
          return instance;
        }
      }

      /**
       * Performs the same three-step injection, for the warranty fragment.
       */
      private final class WarrantyFragmentSubcomponentImpl implements WarrantyBindingModule.WarrantyBindingSubcomponent {
        private WarrantyFragmentSubcomponentImpl(WarrantyFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(WarrantyFragment fragment) {
          injectWarrantyFragment(fragment);
        }

        private WarrantyFragment injectWarrantyFragment(WarrantyFragment instance) {
          dagger.android.support.d_2.a(instance, PaymentActivitySubcomponentImpl.this.supportFragmentInjector());
          BaseFragment_MembersInjector.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
          BaseFragment_MembersInjector.setPreferences(instance, AppComponentImpl.this.preferenceManager());
          return instance;
        }
      }
    }

    /**
     * Builder for the payment activity's subcomponent. Its build2 returns the typed subcomponent
     * that owns the payment fragment builders.
     */
    private final class PaymentActivitySubcomponentBuilder extends PaymentActivityV2Module.PaymentActivityV2Subcomponent.Builder {
      private PaymentActivityV2 activity;

      @Override
      public AndroidInjector build() {
        return build2();
      }

      @Override
      public void seedInstance(Object instance) {
        setActivity((PaymentActivityV2) instance);
      }

      public PaymentActivityV2Module.PaymentActivityV2Subcomponent build2() {
        if (activity == null) {
          throw new IllegalStateException(PaymentActivityV2.class.getCanonicalName() + " must be set");
        }
        return new PaymentActivitySubcomponentImpl(this);
      }

      public void setActivity(PaymentActivityV2 activity) {
        this.activity = Preconditions.checkNotNull(activity);
      }
    }

    /**
     * Subcomponent for the refer-and-earn activity. It owns three fragment builder Providers, set
     * once by initialize during construction. It exposes them as a class-keyed map through
     * supportFragmentInjector(), which both the activity and its fragments receive.
     */
    private final class ReferAndEarnSubcomponentImpl implements ReferAndEarnActivityModule.ReferAndEarnActivitySubcomponent {
      private Provider<ReferAndEarnDetailModule.ReferAndEarnDetailSubcomponent.Builder>
          referAndEarnDetailFragmentBuilderProvider;

      private Provider<ReferAndEarnGuestModule.ReferAndEarnGuestSubcomponent.Builder>
          referAndEarnGuestFragmentBuilderProvider;

      private Provider<ReferAndEarnFragmentModule.ReferAndEarnFragmentSubcomponent.Builder>
          referAndEarnFragmentBuilderProvider;

      /**
       * initialize must run here, before any inject call. fragmentInjectorFactories reads the
       * Provider fields at call time and would otherwise put unset fields into the map.
       */
      private ReferAndEarnSubcomponentImpl(ReferAndEarnActivitySubcomponentBuilder builder) {
        initialize(builder);
      }

      /**
       * Keys are concrete fragment classes. DispatchingAndroidInjector looks up the injected
       * instance's exact class, so a subclass of a listed fragment would need its own entry.
       */
      private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorFactories() {
        // The capacity of 3 matches the three puts. Raw (Provider) casts are needed because a
        // Provider of a specific Builder is not a Provider<AndroidInjector.Factory<? extends
        // Fragment>> under Java generics. For example, injecting an EarningsFragment finds
        // EarningsFragment.class, gets referAndEarnFragmentBuilderProvider, and its get() returns
        // a new EarningsFragmentSubcomponentBuilder.
        return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3)
            .put(ReferAndEarnDetailFragment.class, (Provider) referAndEarnDetailFragmentBuilderProvider)
            .put(ReferAndEarnGuestFragment.class, (Provider) referAndEarnGuestFragmentBuilderProvider)
            .put(EarningsFragment.class, (Provider) referAndEarnFragmentBuilderProvider).build();
      }

      /**
       * Builds a new map and a new DispatchingAndroidInjector on every call. Nothing is cached, so
       * each call reflects the current Provider fields.
       */
      private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorFactories());
      }

      /**
       * The builder parameter is not read. Each Provider is an anonymous class whose get()
       * forwards to create(), which returns a new builder, so two fragments of the same class
       * never share a seeded builder.
       */
      private void initialize(ReferAndEarnActivitySubcomponentBuilder builder) {
        // Declared as a raw Provider so get() can return Object, while create() keeps the precise
        // builder type.
        referAndEarnDetailFragmentBuilderProvider = new Provider() {
          @Override
          public Object get() {
            return create();
          }

          public ReferAndEarnDetailModule.ReferAndEarnDetailSubcomponent.Builder create() {
            return new ReferAndEarnDetailSubcomponentBuilder();
          }
        };
        referAndEarnGuestFragmentBuilderProvider = new Provider() {
          @Override
          public Object get() {
            return create();
          }

          public ReferAndEarnGuestModule.ReferAndEarnGuestSubcomponent.Builder create() {
            return new ReferAndEarnGuestSubcomponentBuilder();
          }
        };
        // This provider is stored under EarningsFragment.class and yields
        // EarningsFragmentSubcomponentBuilder, even though its module is
        // ReferAndEarnFragmentModule.
        referAndEarnFragmentBuilderProvider = new Provider() {
          @Override
          public Object get() {
            return create();
          }

          public ReferAndEarnFragmentModule.ReferAndEarnFragmentSubcomponent.Builder create() {
            return new EarningsFragmentSubcomponentBuilder();
          }
        };
      }

      @Override
      public void inject(ReferAndEarnActivity activity) {
        injectReferAndEarnActivity(activity);
      }

      /**
       * Injects in this order: the support fragment injector from this subcomponent, the framework
       * fragment injector from the outer component, then app config and preferences. Only the
       * support injector is specific to this activity; the others are shared.
       */
      private ReferAndEarnActivity injectReferAndEarnActivity(ReferAndEarnActivity activity) {
        // Hands the activity a fresh dispatcher over this subcomponent's three fragment builders.
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(activity, supportFragmentInjector());
        // Framework fragments go through the outer component's fragmentInjector(), not through
        // this subcomponent's map.
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(activity, AppComponentImpl.this.fragmentInjector());
        BaseActivity_MembersInjector.setAppConfig(activity, AppHelperFactory.provideHelperChecked());
        BaseActivity_MembersInjector.setPreferences(activity, AppComponentImpl.this.preferenceManager());
        return activity;
      }

      /**
       * Subcomponent for the guest fragment, built only by ReferAndEarnGuestSubcomponentBuilder
       * after its fragment check.
       */
      private final class ReferAndEarnGuestSubcomponentImpl implements ReferAndEarnGuestModule.ReferAndEarnGuestSubcomponent {
        private ReferAndEarnGuestSubcomponentImpl(ReferAndEarnGuestSubcomponentBuilder builder) {
        }

        @Override
        public void inject(ReferAndEarnGuestFragment fragment) {
          injectGuestFragment(fragment);
        }

        /**
         * Passes the fragment and this activity subcomponent's dispatching injector to d_2.a
         * first, then sets the base fragment's dialog manager and preferences.
         */
        private ReferAndEarnGuestFragment injectGuestFragment(ReferAndEarnGuestFragment instance) {
          dagger.android.support.d_2.a(instance, ReferAndEarnSubcomponentImpl.this.supportFragmentInjector());
          BaseFragment_MembersInjector.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
          BaseFragment_MembersInjector.setPreferences(instance, AppComponentImpl.this.preferenceManager());
          return instance;
        }
      }

      /**
       * Builder reached through referAndEarnGuestFragmentBuilderProvider, which is the map entry
       * for ReferAndEarnGuestFragment.class.
       */
      private final class ReferAndEarnGuestSubcomponentBuilder extends ReferAndEarnGuestModule.ReferAndEarnGuestSubcomponent.Builder {
        private ReferAndEarnGuestFragment fragment;

        @Override
        public AndroidInjector build() {
          return build2();
        }

        @Override
        public void seedInstance(Object instance) {
          setFragment((ReferAndEarnGuestFragment) instance);
        }

        public ReferAndEarnGuestModule.ReferAndEarnGuestSubcomponent build2() {
          if (fragment == null) {
            throw new IllegalStateException(ReferAndEarnGuestFragment.class.getCanonicalName() + " must be set");
          }
          return new ReferAndEarnGuestSubcomponentImpl(this);
        }

        public void setFragment(ReferAndEarnGuestFragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
        }
      }

      /**
       * Subcomponent for EarningsFragment, built by EarningsFragmentSubcomponentBuilder.
       */
      private final class EarningsFragmentSubcomponentImpl implements ReferAndEarnFragmentModule.ReferAndEarnFragmentSubcomponent {
        private EarningsFragmentSubcomponentImpl(EarningsFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(EarningsFragment fragment) {
          injectEarningsFragment(fragment);
        }

        private EarningsFragment injectEarningsFragment(EarningsFragment instance) {
          dagger.android.support.d_2.a(instance, ReferAndEarnSubcomponentImpl.this.supportFragmentInjector());
          BaseFragment_MembersInjector.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
          BaseFragment_MembersInjector.setPreferences(instance, AppComponentImpl.this.preferenceManager());
          return instance;
        }
      }

      /**
       * Builder reached through the EarningsFragment.class entry; seedInstance's cast throws
       * ClassCastException for any other class.
       */
      private final class EarningsFragmentSubcomponentBuilder extends ReferAndEarnFragmentModule.ReferAndEarnFragmentSubcomponent.Builder {
        private EarningsFragment fragment;

        @Override
        public AndroidInjector build() {
          return build2();
        }

        @Override
        public void seedInstance(Object instance) {
          setFragment((EarningsFragment) instance);
        }

        public ReferAndEarnFragmentModule.ReferAndEarnFragmentSubcomponent build2() {
          if (fragment == null) {
            throw new IllegalStateException(EarningsFragment.class.getCanonicalName() + " must be set");
          }
          return new EarningsFragmentSubcomponentImpl(this);
        }

        public void setFragment(EarningsFragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
        }
      }

      /**
       * Subcomponent for the detail fragment, using the same injection order as the other
       * refer-and-earn fragments.
       */
      private final class ReferAndEarnDetailSubcomponentImpl implements ReferAndEarnDetailModule.ReferAndEarnDetailSubcomponent {
        private ReferAndEarnDetailSubcomponentImpl(ReferAndEarnDetailSubcomponentBuilder builder) {
        }

        @Override
        public void inject(ReferAndEarnDetailFragment fragment) {
          injectDetailFragment(fragment);
        }

        private ReferAndEarnDetailFragment injectDetailFragment(ReferAndEarnDetailFragment instance) {
          dagger.android.support.d_2.a(instance, ReferAndEarnSubcomponentImpl.this.supportFragmentInjector());
          BaseFragment_MembersInjector.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
          BaseFragment_MembersInjector.setPreferences(instance, AppComponentImpl.this.preferenceManager());
          return instance;
        }
      }

      /**
       * Builder reached through the ReferAndEarnDetailFragment.class entry.
       */
      private final class ReferAndEarnDetailSubcomponentBuilder extends ReferAndEarnDetailModule.ReferAndEarnDetailSubcomponent.Builder {
        private ReferAndEarnDetailFragment fragment;

        @Override
        public AndroidInjector build() {
          return build2();
        }

        @Override
        public void seedInstance(Object instance) {
          setFragment((ReferAndEarnDetailFragment) instance);
        }

        public ReferAndEarnDetailModule.ReferAndEarnDetailSubcomponent build2() {
          if (fragment == null) {
            throw new IllegalStateException(ReferAndEarnDetailFragment.class.getCanonicalName() + " must be set");
          }
          return new ReferAndEarnDetailSubcomponentImpl(this);
        }

        public void setFragment(ReferAndEarnDetailFragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
        }
      }
    }

    /**
     * Builder for the refer-and-earn activity. build2 constructs the subcomponent, whose
     * constructor runs initialize at once.
     */
    private final class ReferAndEarnActivitySubcomponentBuilder extends ReferAndEarnActivityModule.ReferAndEarnActivitySubcomponent.Builder {
      private ReferAndEarnActivity activity;

      @Override
      public AndroidInjector build() {
        return build2();
      }

      @Override
      public void seedInstance(Object instance) {
        setActivity((ReferAndEarnActivity) instance);
      }

      public ReferAndEarnActivityModule.ReferAndEarnActivitySubcomponent build2() {
        if (activity == null) {
          throw new IllegalStateException(ReferAndEarnActivity.class.getCanonicalName() + " must be set");
        }
        return new ReferAndEarnSubcomponentImpl(this);
      }

      public void setActivity(ReferAndEarnActivity activity) {
        this.activity = Preconditions.checkNotNull(activity);
      }
    }

    /**
     * Subcomponent for the help question activity, which hosts a single fragment type.
     */
    private final class HelpQuestionActivitySubcomponentImpl implements HelpQuestionActivityModule.HelpQuestionActivitySubcomponent {
      private Provider<HelpActivityModule.HelpFragmentSubcomponent.Builder> helpFragmentBuilderProvider;

      private HelpQuestionActivitySubcomponentImpl(HelpQuestionActivitySubcomponentBuilder builder) {
        initialize(builder);
      }

      /**
       * Returns a one-entry immutable map from Collections.singletonMap. Adding a second fragment
       * means switching to a MapBuilder like the refer-and-earn one.
       */
      private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorFactories() {
        // The raw cast is needed for the same generics reason as in the refer-and-earn map.
        return Collections.singletonMap(HelpFragment.class, (Provider) helpFragmentBuilderProvider);
      }

      /**
       * Creates a new dispatcher per call, and it can route only HelpFragment instances.
       */
      private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorFactories());
      }

      /**
       * Sets the single Provider. This must happen in the constructor, before
       * supportFragmentInjector is first used.
       */
      private void initialize(HelpQuestionActivitySubcomponentBuilder builder) {
        helpFragmentBuilderProvider = new Provider() {
          @Override
          public Object get() {
            return create();
          }

          public HelpActivityModule.HelpFragmentSubcomponent.Builder create() {
            return new HelpFragmentSubcomponentBuilder();
          }
        };
      }

      @Override
      public void inject(HelpQuestionActivity activity) {
        injectHelpQuestionActivity(activity);
      }

      /**
       * Follows the same order as the refer-and-earn activity: its own support fragment injector,
       * the shared framework fragment injector, then app config and preferences.
       */
      private HelpQuestionActivity injectHelpQuestionActivity(HelpQuestionActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, AppComponentImpl.this.fragmentInjector());
        BaseActivity_MembersInjector.setAppConfig(instance, AppHelperFactory.provideHelperChecked());
        BaseActivity_MembersInjector.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }

      /**
       * Help fragment subcomponent. It takes its dispatching injector from the help activity
       * subcomponent via HelpQuestionActivitySubcomponentImpl.this.
       */
      private final class HelpFragmentSubcomponentImpl implements HelpActivityModule.HelpFragmentSubcomponent {
        private HelpFragmentSubcomponentImpl(HelpFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(HelpFragment fragment) {
          injectFragment(fragment);
        }

        private HelpFragment injectFragment(HelpFragment instance) {
          dagger.android.support.d_2.a(instance, HelpQuestionActivitySubcomponentImpl.this.supportFragmentInjector());
          BaseFragment_MembersInjector.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
          BaseFragment_MembersInjector.setPreferences(instance, AppComponentImpl.this.preferenceManager());
          return instance;
        }
      }

      /**
       * Builder created anew by helpFragmentBuilderProvider for each HelpFragment injection.
       */
      private final class HelpFragmentSubcomponentBuilder extends HelpActivityModule.HelpFragmentSubcomponent.Builder {
        private HelpFragment fragment;

        @Override
        public AndroidInjector build() {
          return build2();
        }

        @Override
        public void seedInstance(Object instance) {
          setFragment((HelpFragment) instance);
        }

        public HelpActivityModule.HelpFragmentSubcomponent build2() {
          if (fragment == null) {
            throw new IllegalStateException(HelpFragment.class.getCanonicalName() + " must be set");
          }
          return new HelpFragmentSubcomponentImpl(this);
        }

        public void setFragment(HelpFragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
        }
      }
    }

    /**
     * Builder for the help question activity. Its build2 produces the subcomponent that sets up
     * the help fragment Provider.
     */
    private final class HelpQuestionActivitySubcomponentBuilder extends HelpQuestionActivityModule.HelpQuestionActivitySubcomponent.Builder {
      private HelpQuestionActivity activity;

      @Override
      public AndroidInjector build() {
        return build2();
      }

      @Override
      public void seedInstance(Object instance) {
        setActivity((HelpQuestionActivity) instance);
      }

      /**
       * Throws IllegalStateException if no activity was seeded. Otherwise it constructs the
       * subcomponent, which keeps no reference to the activity or the builder.
       */
      public HelpQuestionActivityModule.HelpQuestionActivitySubcomponent build2() {
        if (activity == null) {
          throw new IllegalStateException(HelpQuestionActivity.class.getCanonicalName() + " must be set");
        }
        return new HelpQuestionActivitySubcomponentImpl(this);
      }

      public void setActivity(HelpQuestionActivity activity) {
        this.activity = Preconditions.checkNotNull(activity);
      }
    }
}
