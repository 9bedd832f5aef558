/*
 * Wires dependency injection for a set of Android activities and for the fragments hosted by the
 * profile screen. Each activity or fragment gets a builder class that must be seeded with exactly
 * one non-null instance before build() is called. ProfileSubcomponent holds one Provider per
 * fragment type, collects them into a class-keyed map, and wraps that map in a
 * DispatchingAndroidInjector. A fragment handed to that injector is matched by its class, gets a
 * fresh builder, and ends in an injector whose injectMembers sets the fragment's dialog manager
 * and preferences from the enclosing component.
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
import in.solralio.dortavel.antitheft.activity.AntitheftTermNConditionActivity;
import in.solralio.dortavel.appmodule.action.WebViewFragment;
import in.solralio.dortavel.common.ActivityFieldInjector;
import in.solralio.dortavel.common.FragmentDependencies;
import in.solralio.dortavel.databackup.cloud.activity.CloudBackupActivity;
import in.solralio.dortavel.databackup.cloud.activity.CloudBackupTabActivity;
import in.solralio.dortavel.payment.fragment.AddWalletFragment;
import in.solralio.dortavel.payment.fragment.BankAccountFragment;
import in.solralio.dortavel.payment.fragment.UpiAccountFragment;
import in.solralio.dortavel.user_module.MyProfileFragment;
import in.solralio.dortavel.user_module.MyProfileFragment2;
import in.solralio.dortavel.user_module.activity.AddressActivity;
import in.solralio.dortavel.user_module.activity.MyProfileActivity;
import in.solralio.dortavel.user_module.activity.injector.AddressInjectorBinding;
import in.solralio.dortavel.user_module.profile.fragment.AccountBankFragment;
import in.solralio.dortavel.user_module.profile.fragment.AccountUpiFragment;
import in.solralio.dortavel.user_module.profile.fragment.AccountWalletFragment;
import in.solralio.dortavel.user_module.profile.fragment.PaymentOptionFragment;
import in.solralio.dortavel.user_module.resource.order_detail.activity.OrderImagePreviewActivity;
import in.solralio.dortavel.warranty.DeviceListFragment;
import java.util.Map;
import javax.inject.Provider;

/**
 * Root component implementation; inner builders and subcomponents reach its preferenceManager()
 * and fragmentInjector() through AppComponentImpl.this, so they cannot outlive or exist without an
 * instance of it.
 */
public final class AppComponentImpl implements AppComponent {

    private Application application;

    /**
     * Match each provider below by its declared builder type, not by its field name; this one, for
     * example, yields the MainActivity subcomponent builder.
     */
    private Provider<MainActivityModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder> cloudBackupBuilderProvider;

    private Provider<UserLoginActivityModule.UserLoginActivitySubcomponent.UserLoginActivitySubcomponentBuilder> aboutActivityBuilderProvider;

    private Provider<OrderDetailActivityModule.OrderDetailActivitySubcomponent.OrderDetailActivitySubcomponentBuilder> accountBuilderProvider;
    private Provider<HelpQuestionActivityModule.HelpQuestionActivitySubcomponent.HelpQuestionActivitySubcomponentBuilder> aboutBuilderProvider;
    private Provider<PaymentActivityV2Module.PaymentActivityV2Subcomponent.PaymentActivityV2SubcomponentBuilder> dataBackupBuilderProvider;

    private Provider<BrandActivityModule.BrandActivitySubcomponent.BrandActivitySubcomponentBuilder> antiTheftBuilderProvider;

    private Provider<QuestionnaireActivityModule.QuestionnaireActivitySubcomponent.QuestionnaireActivitySubcomponentBuilder> aboutBuilderProvider2;

    private Provider<DeadPixelDetectActivityModule.DeadPixelDetectActivitySubcomponent.DeadPixelDetectActivitySubcomponentBuilder> aboutBuilderProvider3;
    private Provider<PriceDetailActivityModule.PriceDetailActivitySubcomponent.PriceDetailActivitySubcomponentBuilder> injectorProviderP;
    private Provider<AccountSettingsActivityModule.AccountSettingsActivitySubcomponent.AccountSettingsActivitySubcomponentBuilder> aboutModuleBuilderProvider;

    private Provider<OrderHistoryActivityModule.OrderHistoryActivitySubcomponent.OrderHistoryActivitySubcomponentBuilder> cloudBackupTabBuilderProvider;

    /**
     * One-shot builder: seedInstance records the activity and build() turns it into a
     * subcomponent, so seedInstance must run first.
     */
    private final class AntitheftTermNConditionActivitySubcomponentBuilder
            extends AntitheftTermNConditionActivityModule.AntitheftTermNConditionActivitySubcomponent.AntitheftTermNConditionActivitySubcomponentBuilder {
        /**
         * Null until seedInstance runs; build() uses it only as the readiness check and passes the
         * whole builder on.
         */
        private AntitheftTermNConditionActivity activity;

        @Override
        public AntitheftTermNConditionActivityModule.AntitheftTermNConditionActivitySubcomponent build() {
            // Guards against build() being called on an unseeded builder; the message names the
            // activity class through getCanonicalName().
            if (activity == null) {
                throw new IllegalStateException(AntitheftTermNConditionActivity.class.getCanonicalName()
                        + " must be set");
            }
            return new AntitheftTermNConditionActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AntitheftTermNConditionActivity activity) {
            // checkNotNull rejects a null activity at seeding time with a NullPointerException, so
            // the later null check in build() only trips when seedInstance was never called.
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Same seed-then-build contract as the other activity builders, here for CloudBackupActivity.
     */
    private final class CloudBackupActivitySubcomponentBuilder
            extends CloudBackupActivityModule.CloudBackupActivitySubcomponent.CloudBackupActivitySubcomponentBuilder {
        private CloudBackupActivity activity;

        @Override
        public CloudBackupActivityModule.CloudBackupActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(CloudBackupActivity.class.getCanonicalName() + " must be set");
            }
            // Hands the builder itself to the subcomponent, which can read the seeded activity
            // from it.
            return new CloudBackupActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CloudBackupActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Builder for CloudBackupTabActivity; its build() returns a CloudBackupSubcomponentImpl, so
     * changes to that class also affect this activity.
     */
    private final class CloudBackupTabActivitySubcomponentBuilder
            extends CloudBackupTabActivityModule.CloudBackupTabActivitySubcomponent.CloudBackupTabActivitySubcomponentBuilder {
        private CloudBackupTabActivity activity;

        @Override
        public CloudBackupTabActivityModule.CloudBackupTabActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(CloudBackupTabActivity.class.getCanonicalName() + " must be set");
            }
            return new CloudBackupSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CloudBackupTabActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Builder for OrderImagePreviewActivity; build() returns an ActivityComponentImpl rather than
     * a class named after this activity.
     */
    private final class OrderImagePreviewActivityBuilder
            extends OrderImagePreviewActivityModule.OrderImagePreviewActivitySubcomponent.OrderImagePreviewActivitySubcomponentBuilder {
        private OrderImagePreviewActivity activity;

        @Override
        public OrderImagePreviewActivityModule.OrderImagePreviewActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(OrderImagePreviewActivity.class.getCanonicalName() + " must be set");
            }
            return new ActivityComponentImpl(this);
        }

        @Override
        public void seedInstance(OrderImagePreviewActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Builder for AddressActivity; calling build() twice returns two separate subcomponents, since
     * no instance is cached.
     */
    private final class AddressActivitySubcomponentBuilder
            extends AddressActivityModule.AddressActivitySubcomponent.AddressActivitySubcomponentBuilder {
        private AddressActivity activity;

        @Override
        public AddressActivityModule.AddressActivitySubcomponent build() {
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
     * Builder for AntiTheftHomePage; the seeded page is stored in a field named activity like the
     * other builders.
     */
    private final class AntiTheftHomePageSubcomponentBuilder
            extends AntiTheftHomePageModule.AntiTheftHomePageSubcomponent.AntiTheftHomePageSubcomponentBuilder {
        private AntiTheftHomePage activity;

        @Override
        public AntiTheftHomePageModule.AntiTheftHomePageSubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(AntiTheftHomePage.class.getCanonicalName() + " must be set");
            }
            return new AntiTheftHomePageSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AntiTheftHomePage page) {
            // A second seedInstance call replaces the earlier page; only the last seeded value is
            // checked in build().
            this.activity = Preconditions.checkNotNull(page);
        }
    }

    // Subcomponent for MyProfileActivity and the fragments it hosts.
    private final class ProfileSubcomponent implements MyProfileActivityModule.MyProfileActivitySubcomponent {
        /**
         * One provider per hosted fragment type; each get() returns a new builder, so seeded state
         * never leaks from one fragment injection to the next.
         */
        private Provider<WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder> warrantyBuilder;

        private Provider<UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder> userModuleBuilder;

        private Provider<ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder> profileEditBuilder;

        private Provider<ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder> profileDetailBuilder2;

        private Provider<ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder> profileBuilder;

        private Provider<ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder> profileAddressBuilder;

        private Provider<PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder> profileSettingsBuilder;

        private Provider<PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder> profilePaymentBuilder;

        private Provider<PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder> profileCardBuilder;

        private Provider<AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder> appModuleBuilder;

        private Provider<AddressInjectorBinding.UserModuleSubcomponent.UserModuleSubcomponentBuilder> userBuilder;

        /**
         * Fills all eleven fragment builder providers before the subcomponent is used; the passed
         * builder is read only by initialize, which does not touch it.
         */
        private ProfileSubcomponent(MyProfileActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Builds the class-to-factory map consulted by the dispatching injector. The 11 matches
         * the number of put calls and only presizes the map. The raw Provider casts are needed
         * because Provider<SomeBuilder> is not a subtype of Provider<AndroidInjector.Factory<?
         * extends Fragment>> under Java generics, even when the builder implements that factory.
         * Lookup is by exact class, so a fragment type not listed here is not matched by its
         * superclass entry.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> injectorMap() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(11).put(DeviceListFragment.class,(Provider) warrantyBuilder).put(MyProfileFragment.class,(Provider) userModuleBuilder).put(AccountBankFragment.class,(Provider) profileEditBuilder).put(AccountWalletFragment.class,(Provider) profileDetailBuilder2).put(AccountUpiFragment.class,(Provider) profileBuilder).put(PaymentOptionFragment.class,(Provider) profileAddressBuilder).put(AddWalletFragment.class,(Provider) profileSettingsBuilder).put(UpiAccountFragment.class,(Provider) profilePaymentBuilder).put(BankAccountFragment.class,(Provider) profileCardBuilder).put(WebViewFragment.class,(Provider) appModuleBuilder).put(MyProfileFragment2.class,(Provider) userBuilder).build();
        }

        /**
         * A new map and a new DispatchingAndroidInjector are created on every call; the providers
         * inside are the same field instances each time, so all returned injectors resolve
         * fragments the same way.
         */
        private DispatchingAndroidInjector<Fragment> androidInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectorMap());
        }

        /**
         * Assigns the providers as anonymous classes; they must be set before injectorMap() runs,
         * or the map would carry null providers.
         */
        private void initialize(MyProfileActivitySubcomponentBuilder builder) {
            // Example path: a DeviceListFragment given to the dispatching injector is looked up by
            // DeviceListFragment.class, this provider returns a new WarrantySubcomponentBuilder,
            // the library's Builder.create seeds and builds it, and the resulting WarrantyInjector
            // injects the fragment.
            warrantyBuilder=new Provider<WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder>() {
                @Override
                public WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder get() {
                    return new WarrantySubcomponentBuilder();
                }

            };
            // Serves MyProfileFragment; the result ends in UserInjector.
            userModuleBuilder=new Provider<UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder>() {
                @Override
                public UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder get() {
                    return new UserSubcomponentBuilder();
                }

            };
            // Serves AccountBankFragment through ProfileASubcomponentBuilder and ProfileAInjector.
            profileEditBuilder=new Provider<ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder>() {
                @Override
                public ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder get() {
                    return new ProfileASubcomponentBuilder();
                }

            };
            // Serves AccountWalletFragment; the Fourth binding pairs with the E builder and
            // injector.
            profileDetailBuilder2=new Provider<ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder>() {
                @Override
                public ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder get() {
                    return new ProfileESubcomponentBuilder();
                }

            };
            // Serves AccountUpiFragment; the Third binding pairs with the D builder and injector.
            profileBuilder=new Provider<ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder>() {
                @Override
                public ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder get() {
                    return new ProfileDSubcomponentBuilder();
                }

            };
            // Serves PaymentOptionFragment; the Second binding pairs with the B builder and
            // injector.
            profileAddressBuilder=new Provider<ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder>() {
                @Override
                public ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder get() {
                    return new ProfileBSubcomponentBuilder();
                }

            };
            // Serves AddWalletFragment through PaymentDSubcomponentBuilder.
            profileSettingsBuilder=new Provider<PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder>() {
                @Override
                public PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder get() {
                    return new PaymentDSubcomponentBuilder();
                }

            };
            // Serves UpiAccountFragment through PaymentCSubcomponentBuilder.
            profilePaymentBuilder=new Provider<PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder>() {
                @Override
                public PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder get() {
                    return new PaymentCSubcomponentBuilder();
                }

            };
            // Serves BankAccountFragment through PaymentBSubcomponentBuilder.
            profileCardBuilder=new Provider<PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder>() {
                @Override
                public PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder get() {
                    return new PaymentBSubcomponentBuilder();
                }

            };
            // Serves WebViewFragment through AppModuleSubcomponentBuilder.
            appModuleBuilder=new Provider<AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder>() {
                @Override
                public AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder get() {
                    return new AppModuleSubcomponentBuilder();
                }

            };
            // Serves MyProfileFragment2 through the AddressInjectorBinding builder and
            // UserModuleInjector.
            userBuilder=new Provider<AddressInjectorBinding.UserModuleSubcomponent.UserModuleSubcomponentBuilder>() {
                @Override
                public AddressInjectorBinding.UserModuleSubcomponent.UserModuleSubcomponentBuilder get() {
                    return new UserModuleSubcomponentBuilder();
                }

            };
        }

        /**
         * Entry point for the activity; the returned activity from injectMyProfile is discarded
         * because injection works on the passed object in place.
         */
        @Override
        public void inject(MyProfileActivity activity) {
            injectMyProfile(activity);
        }

        /**
         * Sets four fields on the activity in a fixed order and returns the same activity for
         * chaining.
         */
        private MyProfileActivity injectMyProfile(MyProfileActivity activity) {
            // Gives the activity this subcomponent's dispatching injector, so fragments it hosts
            // resolve against the eleven entries in injectorMap.
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(activity, androidInjector());
            // The framework fragment injector comes from the root component, not from this
            // subcomponent, so framework fragments do not see the profile fragment bindings.
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(activity, AppComponentImpl.this.fragmentInjector());
            // provideHelperChecked() is called anew for each injection; whether it returns a
            // shared instance depends on AppHelperFactory.
            ActivityFieldInjector.setAppConfig(activity, AppHelperFactory.provideHelperChecked());
            // Preferences come from the root component, the same source the fragment injectors
            // below use.
            ActivityFieldInjector.setPreferences(activity, AppComponentImpl.this.preferenceManager());
            return activity;
        }

        /**
         * Fragment builders follow the activity builder contract: seed with a non-null fragment,
         * then build, or build() throws IllegalStateException.
         */
        private final class WarrantySubcomponentBuilder extends WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder {
            private DeviceListFragment fragment;

            @Override
            public WarrantyBindingModule.WarrantyBindingSubcomponent build() {
                // Only the presence of the fragment is checked here; the injector built next does
                // not keep it.
                if (fragment == null) {
                    throw new IllegalStateException(DeviceListFragment.class.getCanonicalName() + " must be set");
                }
                return new WarrantyInjector(this);
            }

            @Override
            public void seedInstance(DeviceListFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Builder for MyProfileFragment; distinct from the MyProfileFragment2 builder further
         * down, since the map keys on exact classes.
         */
        private final class UserSubcomponentBuilder extends UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder {
            private MyProfileFragment fragment;

            @Override
            public UserModuleBindingModule.UserModuleBindingSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(MyProfileFragment.class.getCanonicalName() + " must be set");
                }
                return new UserInjector(this);
            }

            @Override
            public void seedInstance(MyProfileFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Builder for AccountBankFragment, producing ProfileAInjector.
         */
        private final class ProfileASubcomponentBuilder extends ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder {
            private AccountBankFragment fragment;

            @Override
            public ProfileFirstBindingModule.ProfileFirstBindingSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(AccountBankFragment.class.getCanonicalName() + " must be set");
                }
                return new ProfileAInjector(this);
            }

            @Override
            public void seedInstance(AccountBankFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Builder for AccountWalletFragment, producing ProfileEInjector.
         */
        private final class ProfileESubcomponentBuilder extends ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder {
            private AccountWalletFragment fragment;

            @Override
            public ProfileFourthBindingModule.ProfileFourthBindingSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(AccountWalletFragment.class.getCanonicalName() + " must be set");
                }
                return new ProfileEInjector(this);
            }

            @Override
            public void seedInstance(AccountWalletFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Builder for AccountUpiFragment, producing ProfileDInjector.
         */
        private final class ProfileDSubcomponentBuilder extends ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder {
            private AccountUpiFragment fragment;

            @Override
            public ProfileThirdBindingModule.ProfileThirdBindingSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(AccountUpiFragment.class.getCanonicalName() + " must be set");
                }
                return new ProfileDInjector(this);
            }

            @Override
            public void seedInstance(AccountUpiFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Builder for PaymentOptionFragment, producing ProfileBInjector.
         */
        private final class ProfileBSubcomponentBuilder extends ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder {
            private PaymentOptionFragment fragment;

            @Override
            public ProfileSecondBindingModule.ProfileSecondBindingSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(PaymentOptionFragment.class.getCanonicalName() + " must be set");
                }
                return new ProfileBInjector(this);
            }

            @Override
            public void seedInstance(PaymentOptionFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Builder for AddWalletFragment, producing PaymentDInjector.
         */
        private final class PaymentDSubcomponentBuilder extends PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder {
            private AddWalletFragment fragment;

            @Override
            public PaymentThirdBindingModule.PaymentThirdBindingSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(AddWalletFragment.class.getCanonicalName() + " must be set");
                }
                return new PaymentDInjector(this);
            }

            @Override
            public void seedInstance(AddWalletFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Builder for UpiAccountFragment, producing PaymentCInjector.
         */
        private final class PaymentCSubcomponentBuilder extends PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder {
            private UpiAccountFragment fragment;

            @Override
            public PaymentSecondBindingModule.PaymentSecondBindingSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(UpiAccountFragment.class.getCanonicalName() + " must be set");
                }
                return new PaymentCInjector(this);
            }

            @Override
            public void seedInstance(UpiAccountFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Builder for BankAccountFragment, producing PaymentBInjector.
         */
        private final class PaymentBSubcomponentBuilder extends PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder {
            private BankAccountFragment fragment;

            @Override
            public PaymentBindingModule.PaymentBindingSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(BankAccountFragment.class.getCanonicalName() + " must be set");
                }
                return new PaymentBInjector(this);
            }

            @Override
            public void seedInstance(BankAccountFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Builder for WebViewFragment, producing AppModuleInjector.
         */
        private final class AppModuleSubcomponentBuilder extends AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder {
            private WebViewFragment fragment;

            @Override
            public AppModuleBindingModule.AppModuleBindingSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(WebViewFragment.class.getCanonicalName() + " must be set");
                }
                return new AppModuleInjector(this);
            }

            @Override
            public void seedInstance(WebViewFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Builder for MyProfileFragment2, producing UserModuleInjector.
         */
        private final class UserModuleSubcomponentBuilder extends AddressInjectorBinding.UserModuleSubcomponent.UserModuleSubcomponentBuilder {
            private MyProfileFragment2 fragment;

            @Override
            public AddressInjectorBinding.UserModuleSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(MyProfileFragment2.class.getCanonicalName() + " must be set");
                }
                return new UserModuleInjector(this);
            }

            @Override
            public void seedInstance(MyProfileFragment2 fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Injector for DeviceListFragment; the constructor ignores its builder, so the fragment to
         * inject arrives only as the inject argument.
         */
        private final class WarrantyInjector implements WarrantyBindingModule.WarrantyBindingSubcomponent {
            private WarrantyInjector(WarrantySubcomponentBuilder builder) {
            }

            @Override
            public void inject(DeviceListFragment fragment) {
                injectMembers(fragment);
            }

            /**
             * Runs three steps in order: hands the fragment and a freshly built profile
             * dispatching injector to d_2.a, then sets the dialog manager, then sets preferences.
             */
            private DeviceListFragment injectMembers(DeviceListFragment fragment) {
                // Passes the enclosing ProfileSubcomponent's injector, not the root one, so the
                // same eleven fragment classes are resolvable from here.
                dagger.android.support.d_2.a(fragment, ProfileSubcomponent.this.androidInjector());
                // The same helper source used as the activity's app config is given to fragments
                // as their dialog manager.
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                return fragment;
            }
        }

        /**
         * Injector for MyProfileFragment, with the same three-step injection as the other profile
         * fragments.
         */
        private final class UserInjector implements UserModuleBindingModule.UserModuleBindingSubcomponent {
            private UserInjector(UserSubcomponentBuilder builder) {
            }

            @Override
            public void inject(MyProfileFragment fragment) {
                injectMembers(fragment);
            }

            private MyProfileFragment injectMembers(MyProfileFragment fragment) {
                dagger.android.support.d_2.a(fragment, ProfileSubcomponent.this.androidInjector());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                return fragment;
            }
        }

        /**
         * Injector for AccountBankFragment; stateless, so each build() yields an interchangeable
         * instance.
         */
        private final class ProfileAInjector implements ProfileFirstBindingModule.ProfileFirstBindingSubcomponent {
            private ProfileAInjector(ProfileASubcomponentBuilder builder) {
            }

            @Override
            public void inject(AccountBankFragment fragment) {
                injectMembers(fragment);
            }

            private AccountBankFragment injectMembers(AccountBankFragment fragment) {
                dagger.android.support.d_2.a(fragment, ProfileSubcomponent.this.androidInjector());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                return fragment;
            }
        }

        /**
         * Injector for AccountWalletFragment; same steps and sources as the other fragment
         * injectors.
         */
        private final class ProfileEInjector implements ProfileFourthBindingModule.ProfileFourthBindingSubcomponent {
            private ProfileEInjector(ProfileESubcomponentBuilder builder) {
            }

            @Override
            public void inject(AccountWalletFragment fragment) {
                injectMembers(fragment);
            }

            private AccountWalletFragment injectMembers(AccountWalletFragment fragment) {
                dagger.android.support.d_2.a(fragment, ProfileSubcomponent.this.androidInjector());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                return fragment;
            }
        }

        /**
         * Injector for AccountUpiFragment; same steps and sources as the other fragment injectors.
         */
        private final class ProfileDInjector implements ProfileThirdBindingModule.ProfileThirdBindingSubcomponent {
            private ProfileDInjector(ProfileDSubcomponentBuilder builder) {
            }

            @Override
            public void inject(AccountUpiFragment fragment) {
                injectMembers(fragment);
            }

            private AccountUpiFragment injectMembers(AccountUpiFragment fragment) {
                dagger.android.support.d_2.a(fragment, ProfileSubcomponent.this.androidInjector());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                return fragment;
            }
        }

        /**
         * Injector for PaymentOptionFragment; same steps and sources as the other fragment
         * injectors.
         */
        private final class ProfileBInjector implements ProfileSecondBindingModule.ProfileSecondBindingSubcomponent {
            private ProfileBInjector(ProfileBSubcomponentBuilder builder) {
            }

            @Override
            public void inject(PaymentOptionFragment fragment) {
                injectMembers(fragment);
            }

            private PaymentOptionFragment injectMembers(PaymentOptionFragment fragment) {
                dagger.android.support.d_2.a(fragment, ProfileSubcomponent.this.androidInjector());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                return fragment;
            }
        }

        /**
         * Injector for AddWalletFragment; same steps and sources as the other fragment injectors.
         */
        private final class PaymentDInjector implements PaymentThirdBindingModule.PaymentThirdBindingSubcomponent {
            private PaymentDInjector(PaymentDSubcomponentBuilder builder) {
            }

            @Override
            public void inject(AddWalletFragment fragment) {
                injectMembers(fragment);
            }

            private AddWalletFragment injectMembers(AddWalletFragment fragment) {
                dagger.android.support.d_2.a(fragment, ProfileSubcomponent.this.androidInjector());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                return fragment;
            }
        }

        /**
         * Injector for UpiAccountFragment; same steps and sources as the other fragment injectors.
         */
        private final class PaymentCInjector implements PaymentSecondBindingModule.PaymentSecondBindingSubcomponent {
            private PaymentCInjector(PaymentCSubcomponentBuilder builder) {
            }

            @Override
            public void inject(UpiAccountFragment fragment) {
                injectMembers(fragment);
            }

            private UpiAccountFragment injectMembers(UpiAccountFragment fragment) {
                dagger.android.support.d_2.a(fragment, ProfileSubcomponent.this.androidInjector());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                return fragment;
            }
        }

        /**
         * Injector for BankAccountFragment; same steps and sources as the other fragment
         * injectors.
         */
        private final class PaymentBInjector implements PaymentBindingModule.PaymentBindingSubcomponent {
            private PaymentBInjector(PaymentBSubcomponentBuilder builder) {
            }

            @Override
            public void inject(BankAccountFragment fragment) {
                injectMembers(fragment);
            }

            private BankAccountFragment injectMembers(BankAccountFragment fragment) {
                dagger.android.support.d_2.a(fragment, ProfileSubcomponent.this.androidInjector());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                return fragment;
            }
        }

        /**
         * Injector for WebViewFragment; unlike the others it defines no injectMembers helper.
         */
        private final class AppModuleInjector implements AppModuleBindingModule.AppModuleBindingSubcomponent {
            private AppModuleInjector(AppModuleSubcomponentBuilder builder) {
            }

            @Override
            public void inject(WebViewFragment fragment) {
            }
        }

        /**
         * Injector for MyProfileFragment2, reached through the AddressInjectorBinding subcomponent
         * type rather than a module named after the profile.
         */
        private final class UserModuleInjector implements AddressInjectorBinding.UserModuleSubcomponent {
            private UserModuleInjector(UserModuleSubcomponentBuilder builder) {
            }

            @Override
            public void inject(MyProfileFragment2 fragment) {
                injectMembers(fragment);
            }

            /**
             * Same order as the other fragments: injector handoff first, then dialog manager, then
             * preferences, each taken from the enclosing component at call time.
             */
            private MyProfileFragment2 injectMembers(MyProfileFragment2 fragment) {
                dagger.android.support.d_2.a(fragment, ProfileSubcomponent.this.androidInjector());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                return fragment;
            }
        }
    }
}
