/*
 * Wires member injection for two screen groups: the cloud backup tab activity with its fragments,
 * and the order image preview activity with thirteen fragment types. For every screen type there
 * is a builder. It must be seeded with the instance through b(Object) before a() turns it into an
 * injector, and building it unseeded throws IllegalStateException. The injector's a(...) then
 * fills that instance with three things: an Android injector for its own child fragments, a dialog
 * manager from AppHelperFactory.provideHelperChecked(), and preferences from the outer component's
 * preferenceManager(). The order preview component reaches a fragment's injector through a map
 * from fragment class to a provider that makes a fresh builder on each call.
 */
package in.solralio.dortavel.util.di;

import android.app.Application;
import in.solralio.dortavel.appmodule.action.WebViewFragment;
import in.solralio.dortavel.common.ActivityFieldInjector;
import in.solralio.dortavel.common.FragmentDependencies;
import in.solralio.dortavel.common.otp.BackUpDeleteOtpFragment;
import in.solralio.dortavel.databackup.cloud.activity.CloudBackupTabActivity;
import in.solralio.dortavel.databackup.cloud.activity.builders.BackupDetailFragmentModule;
import in.solralio.dortavel.databackup.cloud.activity.builders.CloudRestoreFragmentModule;
import in.solralio.dortavel.databackup.cloud.activity.builders.CloudSelectFragmentModule;
import in.solralio.dortavel.databackup.cloud.activity.builders.EmptyBackupFragmentModule;
import in.solralio.dortavel.databackup.cloud.activity.builders.FileListFragmentModule;
import in.solralio.dortavel.databackup.cloud.activity.builders.OtpFragmentModule;
import in.solralio.dortavel.databackup.cloud.activity.builders.ProgressFragmentModule;
import in.solralio.dortavel.databackup.cloud.activity.builders.RestoreStatusFragmentModule;
import in.solralio.dortavel.databackup.cloud.activity.builders.SettingsFragmentModule;
import in.solralio.dortavel.databackup.cloud.activity.fragment.BackupCompleteFragment;
import in.solralio.dortavel.databackup.cloud.activity.fragment.CloudBackupFragment;
import in.solralio.dortavel.databackup.cloud.activity.fragment.CloudBackupTabFragment;
import in.solralio.dortavel.databackup.cloud.activity.fragment.CloudRestoreFragment;
import in.solralio.dortavel.databackup.cloud.activity.fragment.RestoreCompleteFragment;
import in.solralio.dortavel.databackup.cloud.activity.fragment.SelectDataFragment;
import in.solralio.dortavel.payment.fragment.AddWalletFragment;
import in.solralio.dortavel.payment.fragment.BankAccountFragment;
import in.solralio.dortavel.payment.fragment.UpiAccountFragment;
import in.solralio.dortavel.user_module.MyProfileFragment;
import in.solralio.dortavel.user_module.activity.injector.BankInjectorBinding;
import in.solralio.dortavel.user_module.activity.injector.CartInjectorBinding;
import in.solralio.dortavel.user_module.activity.injector.ReturnInjectorBinding;
import in.solralio.dortavel.user_module.profile.fragment.AccountBankFragment;
import in.solralio.dortavel.user_module.profile.fragment.AccountUpiFragment;
import in.solralio.dortavel.user_module.profile.fragment.AccountWalletFragment;
import in.solralio.dortavel.user_module.profile.fragment.PaymentOptionFragment;
import in.solralio.dortavel.user_module.resource.order_detail.activity.OrderImagePreviewActivity;
import in.solralio.dortavel.user_module.resource.order_detail.fragment.OrderImagesFragment;
import in.solralio.dortavel.user_module.ui.OrderHistoryFragment;
import in.solralio.dortavel.user_module.ui.OrderHistoryTabFragment;
import in.solralio.dortavel.warranty.DeviceListFragment;
import java.util.Map;

/*
 * Application component implementation with the subcomponent builders and
 * member injectors for the cloud backup tab and the order image preview screens.
 */
public final class AppComponentImpl implements AppComponent {
  private Application application;

  private javax.a.a_2<MainActivityModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder> cloudBackupBuilderProvider;

  private javax.a.a_2<OrderDetailActivityModule.OrderDetailActivitySubcomponent.OrderDetailActivitySubcomponentBuilder> accountBuilderProvider;

  private javax.a.a_2<PaymentActivityV2Module.PaymentActivityV2Subcomponent.PaymentActivityV2SubcomponentBuilder> dataBackupBuilderProvider;

  private javax.a.a_2<BrandActivityModule.BrandActivitySubcomponent.BrandActivitySubcomponentBuilder> antiTheftBuilderProvider;

  private javax.a.a_2<QuestionnaireActivityModule.QuestionnaireActivitySubcomponent.QuestionnaireActivitySubcomponentBuilder> aboutBuilderProvider2;

  private javax.a.a_2<PriceDetailActivityModule.PriceDetailActivitySubcomponent.PriceDetailActivitySubcomponentBuilder> priceDetailBuilderProvider;

  /**
   * Builder for the cloud backup tab subcomponent. Call b(Object) with the activity first, then
   * a(); in the other order a() throws because the seed is still null.
   */
  private final class CloudBackupTabActivitySubcomponentBuilder extends CloudBackupTabActivityModule.CloudBackupTabActivitySubcomponent.Builder {
    /**
     * Read only by the null check in buildSubcomponent(); the built subcomponent never receives
     * it.
     */
    private CloudBackupTabActivity activity;

    /**
     * The generic entry point goes through buildSubcomponent(), so both the untyped and the typed
     * route hit the same missing-seed check.
     */
    @Override public dagger.android.b_2 a() {
      return buildSubcomponent();
    }

    /**
     * The cast throws ClassCastException for anything that is not a CloudBackupTabActivity, before
     * the field is touched, so a wrong type leaves the builder unseeded.
     */
    @Override public void b(Object instance) {
      seedActivity((CloudBackupTabActivity) instance);
    }

    /**
     * Fails fast when no seed was given; the message reads
     * "in.solralio.dortavel.databackup.cloud.activity.CloudBackupTabActivity must be set", naming
     * the class by its canonical name.
     */
    public CloudBackupTabActivityModule.CloudBackupTabActivitySubcomponent buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(CloudBackupTabActivity.class.getCanonicalName() + " must be set");
      }
      return new CloudBackupSubcomponentImpl(this);
    }

    public void seedActivity(CloudBackupTabActivity activity) {
      // Stores what dagger.a.d_2.a returns for the activity; seeding again overwrites the earlier
      // value, and only the last seed counts for the check.
      this.activity = dagger.a.d_2.a(activity);
    }
  }

  /**
   * Subcomponent for the cloud backup tab screens. Each fragment injector nested here passes this
   * subcomponent's androidInjector() to the fragment, so children of those fragments resolve
   * through this subcomponent and not through the order preview map below.
   */
  private final class CloudBackupSubcomponentImpl implements CloudBackupTabActivityModule.CloudBackupTabActivitySubcomponent {
    private javax.a.a_2<ProgressFragmentModule.Subcomponent.Builder> progressBuilderProvider;

    private javax.a.a_2<CloudRestoreFragmentModule.Subcomponent.Builder> cloudRestoreBuilderProvider;

    private javax.a.a_2<SettingsFragmentModule.Subcomponent.Builder> settingsBuilderProvider;

    private javax.a.a_2<RestoreStatusFragmentModule.Subcomponent.Builder> restoreStatusBuilderProvider;

    /**
     * Pairs CloudBackupTabFragment with the EmptyBackupFragmentModule subcomponent builder; the
     * seeded type and the module name differ, and the cast in b(Object) enforces the fragment
     * type.
     */
    private final class TabFragmentInjectorBuilder extends EmptyBackupFragmentModule.Subcomponent.Builder {
      private CloudBackupTabFragment fragment;

      @Override public dagger.android.b_2 a() {
        return buildSubcomponent();
      }

      @Override public void b(Object instance) {
        setSeed((CloudBackupTabFragment) instance);
      }

      /**
       * Same seed-then-build rule as the activity builder: a() with no prior b(Object) throws,
       * naming CloudBackupTabFragment.
       */
      public EmptyBackupFragmentModule.Subcomponent buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(CloudBackupTabFragment.class.getCanonicalName() + " must be set");
        }
        return new TabFragmentInjectorImpl(this);
      }

      public void setSeed(CloudBackupTabFragment fragment) {
        this.fragment = dagger.a.d_2.a(fragment);
      }
    }

    /**
     * Injector for BackUpDeleteOtpFragment. The builder passed to the constructor is not read; the
     * fragment that gets filled is the one handed to a(...), not the one seeded into the builder.
     */
    private final class OtpInjectorImpl implements OtpFragmentModule.Subcomponent {
      private OtpInjectorImpl(OtpInjectorBuilder builder) {
      }

      /**
       * Discards the fragment that injectMembers returns; injection works only through side
       * effects on the argument.
       */
      @Override public void a(BackUpDeleteOtpFragment arg0) {
        injectMembers(arg0);
      }

      /**
       * Sets three members in a fixed sequence: the child injector first, then the dialog manager,
       * then the preferences.
       */
      private BackUpDeleteOtpFragment injectMembers(BackUpDeleteOtpFragment delegateFragment) {
        // Hands over the enclosing cloud backup subcomponent's androidInjector(), so fragments
        // nested in this one are injected from the same subcomponent.
        dagger.android.support.d_2.a(delegateFragment, CloudBackupSubcomponentImpl.this.androidInjector());
        // Calls AppHelperFactory.provideHelperChecked() again on each injection instead of holding
        // a value in a field.
        FragmentDependencies.setDialogManager(delegateFragment, AppHelperFactory.provideHelperChecked());
        // Preferences come from the outermost component through AppComponentImpl.this, so every
        // fragment in both screen groups gets them from the same source.
        FragmentDependencies.setPreferences(delegateFragment, AppComponentImpl.this.preferenceManager());
        return delegateFragment;
      }
    }

    /**
     * Builder for the OTP fragment injector; b(Object) must run before a(), or buildSubcomponent()
     * throws naming BackUpDeleteOtpFragment.
     */
    private final class OtpInjectorBuilder extends OtpFragmentModule.Subcomponent.Builder {
      private BackUpDeleteOtpFragment fragment;

      @Override public dagger.android.b_2 a() {
        return buildSubcomponent();
      }

      @Override public void b(Object instance) {
        setSeed((BackUpDeleteOtpFragment) instance);
      }

      public OtpFragmentModule.Subcomponent buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(BackUpDeleteOtpFragment.class.getCanonicalName() + " must be set");
        }
        return new OtpInjectorImpl(this);
      }

      public void setSeed(BackUpDeleteOtpFragment fragment) {
        this.fragment = dagger.a.d_2.a(fragment);
      }
    }

    /**
     * Injector for SelectDataFragment under CloudSelectFragmentModule; it fills the fragment in
     * the same three steps as the OTP injector.
     */
    private final class SelectDataInjectorImpl implements CloudSelectFragmentModule.Subcomponent {
      private SelectDataInjectorImpl(SelectDataInjectorBuilder builder) {
      }

      @Override public void a(SelectDataFragment arg0) {
        injectMembers(arg0);
      }

      /**
       * Same member sequence as the other cloud backup injectors: a child injector from this
       * subcomponent, then the dialog manager, then the preferences.
       */
      private SelectDataFragment injectMembers(SelectDataFragment delegateFragment) {
        dagger.android.support.d_2.a(delegateFragment, CloudBackupSubcomponentImpl.this.androidInjector());
        FragmentDependencies.setDialogManager(delegateFragment, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(delegateFragment, AppComponentImpl.this.preferenceManager());
        return delegateFragment;
      }
    }

    /**
     * Seeds a SelectDataFragment. A second b(Object) call replaces the first seed, and a() may be
     * called again to get another injector.
     */
    private final class SelectDataInjectorBuilder extends CloudSelectFragmentModule.Subcomponent.Builder {
      private SelectDataFragment fragment;

      @Override public dagger.android.b_2 a() {
        return buildSubcomponent();
      }

      @Override public void b(Object instance) {
        setSeed((SelectDataFragment) instance);
      }

      public CloudSelectFragmentModule.Subcomponent buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(SelectDataFragment.class.getCanonicalName() + " must be set");
        }
        return new SelectDataInjectorImpl(this);
      }

      public void setSeed(SelectDataFragment fragment) {
        this.fragment = dagger.a.d_2.a(fragment);
      }
    }

    /**
     * Injector for BackupCompleteFragment, registered under FileListFragmentModule; the module
     * name and the fragment type differ, so go by the fragment type when tracing which screen this
     * serves.
     */
    private final class BackupCompleteInjectorImpl implements FileListFragmentModule.Subcomponent {
      private BackupCompleteInjectorImpl(BackupCompleteInjectorBuilder builder) {
      }

      @Override public void a(BackupCompleteFragment arg0) {
        injectMembers(arg0);
      }

      /**
       * Sets the child injector before the dialog manager and the preferences, as every injector
       * in this subcomponent does.
       */
      private BackupCompleteFragment injectMembers(BackupCompleteFragment delegateFragment) {
        dagger.android.support.d_2.a(delegateFragment, CloudBackupSubcomponentImpl.this.androidInjector());
        FragmentDependencies.setDialogManager(delegateFragment, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(delegateFragment, AppComponentImpl.this.preferenceManager());
        return delegateFragment;
      }
    }

    /**
     * Builder seeded with a BackupCompleteFragment; an unseeded a() throws IllegalStateException
     * with that class's canonical name.
     */
    private final class BackupCompleteInjectorBuilder extends FileListFragmentModule.Subcomponent.Builder {
      private BackupCompleteFragment fragment;

      @Override public dagger.android.b_2 a() {
        return buildSubcomponent();
      }

      @Override public void b(Object instance) {
        setSeed((BackupCompleteFragment) instance);
      }

      public FileListFragmentModule.Subcomponent buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(BackupCompleteFragment.class.getCanonicalName() + " must be set");
        }
        return new BackupCompleteInjectorImpl(this);
      }

      public void setSeed(BackupCompleteFragment fragment) {
        this.fragment = dagger.a.d_2.a(fragment);
      }
    }

    /**
     * Injector for CloudRestoreFragment under CloudRestoreFragmentModule; it ignores its builder
     * and fills whatever fragment a(...) receives.
     */
    private final class CloudRestoreInjectorImpl implements CloudRestoreFragmentModule.Subcomponent {
      private CloudRestoreInjectorImpl(CloudRestoreInjectorBuilder builder) {
      }

      @Override public void a(CloudRestoreFragment arg0) {
        injectMembers(arg0);
      }

      /**
       * Fills the restore fragment with this subcomponent's androidInjector(), the checked helper
       * as dialog manager, and the app-level preferences.
       */
      private CloudRestoreFragment injectMembers(CloudRestoreFragment delegateFragment) {
        dagger.android.support.d_2.a(delegateFragment, CloudBackupSubcomponentImpl.this.androidInjector());
        FragmentDependencies.setDialogManager(delegateFragment, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(delegateFragment, AppComponentImpl.this.preferenceManager());
        return delegateFragment;
      }
    }

    /**
     * Builder for the restore injector. The cast in b(Object) rejects any other fragment type with
     * ClassCastException before it stores anything.
     */
    private final class CloudRestoreInjectorBuilder extends CloudRestoreFragmentModule.Subcomponent.Builder {
      private CloudRestoreFragment fragment;

      @Override public dagger.android.b_2 a() {
        return buildSubcomponent();
      }

      @Override public void b(Object instance) {
        setSeed((CloudRestoreFragment) instance);
      }

      public CloudRestoreFragmentModule.Subcomponent buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(CloudRestoreFragment.class.getCanonicalName() + " must be set");
        }
        return new CloudRestoreInjectorImpl(this);
      }

      public void setSeed(CloudRestoreFragment fragment) {
        this.fragment = dagger.a.d_2.a(fragment);
      }
    }

    /**
     * Injector for RestoreCompleteFragment, paired with BackupDetailFragmentModule; the module
     * name does not match the fragment it serves.
     */
    private final class RestoreCompleteInjectorImpl implements BackupDetailFragmentModule.Subcomponent {
      private RestoreCompleteInjectorImpl(RestoreCompleteInjectorBuilder builder) {
      }

      @Override public void a(RestoreCompleteFragment arg0) {
        injectMembers(arg0);
      }

      /**
       * Same three assignments as the sibling injectors, so a fragment moved between these screens
       * gets the same members.
       */
      private RestoreCompleteFragment injectMembers(RestoreCompleteFragment delegateFragment) {
        dagger.android.support.d_2.a(delegateFragment, CloudBackupSubcomponentImpl.this.androidInjector());
        FragmentDependencies.setDialogManager(delegateFragment, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(delegateFragment, AppComponentImpl.this.preferenceManager());
        return delegateFragment;
      }
    }

    /**
     * Seeds a RestoreCompleteFragment; buildSubcomponent() refuses to build while the seed is
     * null.
     */
    private final class RestoreCompleteInjectorBuilder extends BackupDetailFragmentModule.Subcomponent.Builder {
      private RestoreCompleteFragment fragment;

      @Override public dagger.android.b_2 a() {
        return buildSubcomponent();
      }

      @Override public void b(Object instance) {
        setSeed((RestoreCompleteFragment) instance);
      }

      public BackupDetailFragmentModule.Subcomponent buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(RestoreCompleteFragment.class.getCanonicalName() + " must be set");
        }
        return new RestoreCompleteInjectorImpl(this);
      }

      public void setSeed(RestoreCompleteFragment fragment) {
        this.fragment = dagger.a.d_2.a(fragment);
      }
    }

    /**
     * Injector for CloudBackupFragment, paired with ProgressFragmentModule; the fragment type
     * decides which builder its cast accepts.
     */
    private final class CloudBackupInjectorImpl implements ProgressFragmentModule.Subcomponent {
      private CloudBackupInjectorImpl(CloudBackupInjectorBuilder builder) {
      }

      @Override public void a(CloudBackupFragment arg0) {
        injectMembers(arg0);
      }

      /**
       * Child injector first, then the dialog manager from the checked helper, then the
       * preferences from the outer component.
       */
      private CloudBackupFragment injectMembers(CloudBackupFragment delegateFragment) {
        dagger.android.support.d_2.a(delegateFragment, CloudBackupSubcomponentImpl.this.androidInjector());
        FragmentDependencies.setDialogManager(delegateFragment, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(delegateFragment, AppComponentImpl.this.preferenceManager());
        return delegateFragment;
      }
    }

    /**
     * Last fragment builder of the cloud backup group. Like the others, it gates build on a
     * non-null seed and casts in b(Object).
     */
    private final class CloudBackupInjectorBuilder extends ProgressFragmentModule.Subcomponent.Builder {
      private CloudBackupFragment fragment;

      @Override public dagger.android.b_2 a() {
        return buildSubcomponent();
      }

      @Override public void b(Object instance) {
        setSeed((CloudBackupFragment) instance);
      }

      public ProgressFragmentModule.Subcomponent buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(CloudBackupFragment.class.getCanonicalName() + " must be set");
        }
        return new CloudBackupInjectorImpl(this);
      }

      public void setSeed(CloudBackupFragment fragment) {
        this.fragment = dagger.a.d_2.a(fragment);
      }
    }
  }

  /**
   * Subcomponent for OrderImagePreviewActivity. It keys thirteen fragment classes to builder
   * providers, and it hands that same map to the activity and to the fragments it injects, so a
   * fragment shown inside this activity finds its injector by its class.
   */
  private final class ActivityComponentImpl implements OrderImagePreviewActivityModule.OrderImagePreviewActivitySubcomponent {
    /**
     * Provider fields are assigned once in initialize(), which the constructor runs, and then read
     * by activityInjectorMapBuilder(); the field names do not match the fragments they are keyed
     * to in the map.
     */
    private javax.a.a_2<WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder> aboutBuilderProvider;

    private javax.a.a_2<UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder> aiBuilderProvider;

    private javax.a.a_2<ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder> profileSettingsInjectorFactory;

    private javax.a.a_2<ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder> profileEditInjectorFactory;

    private javax.a.a_2<ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder> profileAddressInjectorFactory;

    private javax.a.a_2<ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder> profileSecondBuilderProvider;

    private javax.a.a_2<PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder> paymentCardInjectorFactory;

    private javax.a.a_2<PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder> paymentBankInjectorFactory;

    private javax.a.a_2<PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder> paymentWalletInjectorFactory;

    private javax.a.a_2<AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder> webViewInjectorFactory;

    private javax.a.a_2<CartInjectorBinding.Subcomponent.Builder> userPasswordInjectorFactory;

    private javax.a.a_2<BankInjectorBinding.Subcomponent.Builder> userBankInjectorFactory;

    private javax.a.a_2<ReturnInjectorBinding.Subcomponent.Builder> orderDetailBindingInjectorFactory;

    /**
     * initialize() runs inside the constructor, so every provider field is set before any a(...)
     * call can build the map; building it earlier would put null providers into it.
     */
    private ActivityComponentImpl(OrderImagePreviewActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Pairs each fragment class with its provider. For example, AccountBankFragment maps to
     * profileSettingsInjectorFactory, whose b() returns a new ProfileFirstBindingBuilderImpl, and
     * OrderImagesFragment maps to orderDetailBindingInjectorFactory, which yields an
     * OrderDetailInjectorBuilder.
     */
    private Map<Class<? extends android.support.v4.app.h>, javax.a.a_2<dagger.android.b_2.b_3<? extends android.support.v4.app.h>>> activityInjectorMapBuilder() {
      // The 13 passed first equals the number of class-to-provider pairs chained after it
      // (DeviceListFragment through OrderImagesFragment); keep the figure and the chain in step
      // when adding or removing a fragment.
      return dagger.a.c_2.a(13).a(DeviceListFragment.class, aboutBuilderProvider)
          .a(MyProfileFragment.class, aiBuilderProvider)
          .a(AccountBankFragment.class, profileSettingsInjectorFactory)
          .a(AccountWalletFragment.class, profileEditInjectorFactory)
          .a(AccountUpiFragment.class, profileAddressInjectorFactory)
          .a(PaymentOptionFragment.class, profileSecondBuilderProvider)
          .a(AddWalletFragment.class, paymentCardInjectorFactory).a(UpiAccountFragment.class, paymentBankInjectorFactory)
          .a(BankAccountFragment.class, paymentWalletInjectorFactory).a(WebViewFragment.class, webViewInjectorFactory)
          .a(OrderHistoryTabFragment.class, userPasswordInjectorFactory).a(OrderHistoryFragment.class, userBankInjectorFactory)
          .a(OrderImagesFragment.class, orderDetailBindingInjectorFactory).a();
    }

    /**
     * Builds a new injector from a freshly built map on every call; nothing is cached, so each
     * injection gets its own map.
     */
    private dagger.android.d_2<android.support.v4.app.h> buildActivityInjectorMap() {
      return dagger.android.e.a(activityInjectorMapBuilder());
    }

    /**
     * The builder argument is not read; all state set here is the thirteen anonymous providers.
     */
    private void initialize(OrderImagePreviewActivitySubcomponentBuilder builder) {
      // Each provider's b() calls newBuilder(), which constructs a new builder every time. Two
      // fragments of the same class therefore never share one builder's seed.
      this.aboutBuilderProvider = new javax.a.a_2() {
            @Override
            public Object b() {
              return newBuilder();
            }

            public WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder newBuilder() {
              return new WarrantyBindingBuilderImpl();
            }
          };

      this.aiBuilderProvider = new javax.a.a_2() {
            @Override
            public Object b() {
              return newBuilder();
            }

            public UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder newBuilder() {
              return new UserModuleBindingBuilderImpl();
            }
          };

      // Provider keyed to AccountBankFragment in the map, although its name and builder type refer
      // to ProfileFirstBinding.
      this.profileSettingsInjectorFactory = new javax.a.a_2() {
            @Override
            public Object b() {
              return newBuilder();
            }

            public ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder newBuilder() {
              return new ProfileFirstBindingBuilderImpl();
            }
          };

      this.profileEditInjectorFactory = new javax.a.a_2() {
            @Override
            public Object b() {
              return newBuilder();
            }

            public ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder newBuilder() {
              return new ProfileFourthBindingBuilderImpl();
            }
          };

      this.profileAddressInjectorFactory = new javax.a.a_2() {
            @Override
            public Object b() {
              return newBuilder();
            }

            public ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder newBuilder() {
              return new ProfileThirdBindingBuilderImpl();
            }
          };

      this.profileSecondBuilderProvider = new javax.a.a_2() {
            @Override
            public Object b() {
              return newBuilder();
            }

            public ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder newBuilder() {
              return new ProfileSecondBindingBuilderImpl();
            }
          };

      // Keyed to AddWalletFragment; it yields a PaymentThirdBindingBuilderImpl despite the field
      // being named for cards.
      this.paymentCardInjectorFactory = new javax.a.a_2() {
            @Override
            public Object b() {
              return newBuilder();
            }

            public PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder newBuilder() {
              return new PaymentThirdBindingBuilderImpl();
            }
          };

      this.paymentBankInjectorFactory = new javax.a.a_2() {
            @Override
            public Object b() {
              return newBuilder();
            }

            public PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder newBuilder() {
              return new PaymentSecondBindingBuilderImpl();
            }
          };

      // Keyed to BankAccountFragment and builds PaymentBindingBuilderImpl, qualified through
      // ActivityComponentImpl.
      this.paymentWalletInjectorFactory = new javax.a.a_2() {
            @Override
            public Object b() {
              return newBuilder();
            }

            public PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder newBuilder() {
              return new ActivityComponentImpl.PaymentBindingBuilderImpl();
            }
          };

      // Keyed to WebViewFragment; its builder type leads to AppModuleBindingSubcomponentImpl
      // below.
      this.webViewInjectorFactory = new javax.a.a_2() {
            @Override
            public Object b() {
              return newBuilder();
            }

            public AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder newBuilder() {
              return new AppModuleBindingBuilderImpl();
            }
          };

      // Keyed to OrderHistoryTabFragment; it returns a ProfileInfoInjectorBuilder even though the
      // field is named for passwords.
      this.userPasswordInjectorFactory = new javax.a.a_2() {
            @Override
            public Object b() {
              return newBuilder();
            }

            public CartInjectorBinding.Subcomponent.Builder newBuilder() {
              return new ProfileInfoInjectorBuilder();
            }
          };

      // Keyed to OrderHistoryFragment and returns a ProfileBindingInjectorBuilder.
      this.userBankInjectorFactory = new javax.a.a_2() {
            @Override
            public Object b() {
              return newBuilder();
            }

            public BankInjectorBinding.Subcomponent.Builder newBuilder() {
              return new ProfileBindingInjectorBuilder();
            }
          };

      // Keyed to OrderImagesFragment and returns an OrderDetailInjectorBuilder, whose cast accepts
      // only that fragment.
      this.orderDetailBindingInjectorFactory = new javax.a.a_2() {
            @Override
            public Object b() {
              return newBuilder();
            }

            public ReturnInjectorBinding.Subcomponent.Builder newBuilder() {
              return new OrderDetailInjectorBuilder();
            }
          };
    }

    /**
     * Entry point for the activity itself; the filled instance returned by
     * injectOrderImagePreviewMembers is dropped.
     */
    @Override
    public void a(OrderImagePreviewActivity instance) {
      injectOrderImagePreviewMembers(instance);
    }

    /**
     * Builder for OrderHistoryTabFragment. The provider creates it fresh, then it is seeded
     * through b(Object) and built with a(); an unseeded build throws naming that fragment.
     */
    private final class ProfileInfoInjectorBuilder extends CartInjectorBinding.Subcomponent.Builder {
      private OrderHistoryTabFragment fragment;

      @Override public dagger.android.b_2 a() {
        return buildSubcomponent();
      }

      @Override public void b(Object instance) {
        setSeed((OrderHistoryTabFragment) instance);
      }

      public CartInjectorBinding.Subcomponent buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(OrderHistoryTabFragment.class.getCanonicalName() + " must be set");
        }
        return new ProfileInfoInjectorImpl(this);
      }

      public void setSeed(OrderHistoryTabFragment fragment) {
        this.fragment = dagger.a.d_2.a(fragment);
      }
    }

    /**
     * Fills an OrderHistoryTabFragment; the builder passed in is not read.
     */
    private final class ProfileInfoInjectorImpl implements CartInjectorBinding.Subcomponent {
      private ProfileInfoInjectorImpl(ProfileInfoInjectorBuilder builder) {
      }

      @Override public void a(OrderHistoryTabFragment arg0) {
        injectMembers(arg0);
      }

      private OrderHistoryTabFragment injectMembers(OrderHistoryTabFragment delegateFragment) {
        // Uses this activity component's map rather than the cloud backup one, so fragments nested
        // in the order history tab resolve through the same thirteen entries.
        dagger.android.support.d_2.a(delegateFragment, ActivityComponentImpl.this.buildActivityInjectorMap());
        FragmentDependencies.setDialogManager(delegateFragment, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(delegateFragment, AppComponentImpl.this.preferenceManager());
        return delegateFragment;
      }
    }

    /**
     * Builder for OrderHistoryFragment, created fresh by userBankInjectorFactory on each request.
     */
    private final class ProfileBindingInjectorBuilder extends BankInjectorBinding.Subcomponent.Builder {
      private OrderHistoryFragment fragment;

      @Override public dagger.android.b_2 a() {
        return buildSubcomponent();
      }

      @Override public void b(Object instance) {
        setSeed((OrderHistoryFragment) instance);
      }

      public BankInjectorBinding.Subcomponent buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(OrderHistoryFragment.class.getCanonicalName() + " must be set");
        }
        return new ProfileBindingInjectorImpl(this);
      }

      public void setSeed(OrderHistoryFragment fragment) {
        this.fragment = dagger.a.d_2.a(fragment);
      }
    }

    /**
     * Fills an OrderHistoryFragment with the activity map's injector, the checked helper as dialog
     * manager, and the preferences.
     */
    private final class ProfileBindingInjectorImpl implements BankInjectorBinding.Subcomponent {
      private ProfileBindingInjectorImpl(ProfileBindingInjectorBuilder builder) {
      }

      @Override public void a(OrderHistoryFragment arg0) {
        injectMembers(arg0);
      }

      private OrderHistoryFragment injectMembers(OrderHistoryFragment delegateFragment) {
        // Rebuilds the whole map for this one fragment, because buildActivityInjectorMap() keeps
        // no copy.
        dagger.android.support.d_2.a(delegateFragment, ActivityComponentImpl.this.buildActivityInjectorMap());
        FragmentDependencies.setDialogManager(delegateFragment, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(delegateFragment, AppComponentImpl.this.preferenceManager());
        return delegateFragment;
      }
    }

    /**
     * Builder for OrderImagesFragment; the cast in b(Object) throws for any other fragment before
     * anything is seeded.
     */
    private final class OrderDetailInjectorBuilder extends ReturnInjectorBinding.Subcomponent.Builder {
      private OrderImagesFragment fragment;

      @Override public dagger.android.b_2 a() {
        return buildSubcomponent();
      }

      @Override public void b(Object instance) {
        setSeed((OrderImagesFragment) instance);
      }

      public ReturnInjectorBinding.Subcomponent buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(OrderImagesFragment.class.getCanonicalName() + " must be set");
        }
        return new OrderDetailInjectorImpl(this);
      }

      public void setSeed(OrderImagesFragment fragment) {
        this.fragment = dagger.a.d_2.a(fragment);
      }
    }

    /**
     * Fills an OrderImagesFragment in the same three steps as the two order history injectors.
     */
    private final class OrderDetailInjectorImpl implements ReturnInjectorBinding.Subcomponent {
      private OrderDetailInjectorImpl(OrderDetailInjectorBuilder builder) {
      }

      @Override public void a(OrderImagesFragment arg0) {
        injectMembers(arg0);
      }

      private OrderImagesFragment injectMembers(OrderImagesFragment delegateFragment) {
        dagger.android.support.d_2.a(delegateFragment, ActivityComponentImpl.this.buildActivityInjectorMap());
        FragmentDependencies.setDialogManager(delegateFragment, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(delegateFragment, AppComponentImpl.this.preferenceManager());
        return delegateFragment;
      }
    }

    /**
     * Built from an AppModuleBindingBuilderImpl, the builder type that webViewInjectorFactory
     * creates for the WebViewFragment key.
     */
    private final class AppModuleBindingSubcomponentImpl implements AppModuleBindingModule.AppModuleBindingSubcomponent {
      private AppModuleBindingSubcomponentImpl(AppModuleBindingBuilderImpl builder) {
      }

      @Override public void a(WebViewFragment arg0) {
      }
    }

    /**
     * Fills the activity with two injectors and two fields, then returns the same instance.
     */
    private OrderImagePreviewActivity injectOrderImagePreviewMembers(OrderImagePreviewActivity instance) {
      // Gives the activity the thirteen-entry fragment map, so fragments it hosts are injected by
      // the builders above.
      dagger.android.support.b_2.a(instance, buildActivityInjectorMap());
      // Also gives it the outer component's fragmentInjector(), taken through
      // AppComponentImpl.this, alongside the activity-level map.
      dagger.android.support.b_2.b(instance, AppComponentImpl.this.fragmentInjector());
      // The app config comes from AppHelperFactory.provideHelperChecked(), the same call that
      // supplies every fragment's dialog manager in this file.
      ActivityFieldInjector.setAppConfig(instance, AppHelperFactory.provideHelperChecked());
      ActivityFieldInjector.setPreferences(instance, AppComponentImpl.this.preferenceManager());
      return instance;
    }
  }
}
