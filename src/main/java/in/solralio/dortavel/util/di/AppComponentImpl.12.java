/*
 * Wires dependencies into activities and their fragments through nested subcomponents. The outer
 * component holds providers of activity-level subcomponent builders, and each activity-level
 * subcomponent holds providers of fragment-level builders. When an OTPActivity is injected, it is
 * handed a dispatching injector built from a class-to-provider map, so each of its fragments is
 * later matched by class to a provider that returns a fresh builder. A builder must be seeded with
 * the instance before build(), which throws otherwise. The injector it builds then supplies a
 * dispatching injector, a helper from AppHelperFactory and the outer component's preferences.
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
import in.solralio.dortavel.appmodule.action.WebViewFragment;
import in.solralio.dortavel.common.ActivityFieldInjector;
import in.solralio.dortavel.common.FragmentDependencies;
import in.solralio.dortavel.common.otp.OTPActivity;
import in.solralio.dortavel.common.otp.OtpFragmentModuleFour;
import in.solralio.dortavel.common.otp.OtpFragmentModuleOne;
import in.solralio.dortavel.common.otp.OtpFragmentModuleThree;
import in.solralio.dortavel.common.otp.OtpFragmentModuleTwo;
import in.solralio.dortavel.common.otp.OtpVerifyFragment;
import in.solralio.dortavel.payment.fragment.AddWalletFragment;
import in.solralio.dortavel.payment.fragment.BankAccountFragment;
import in.solralio.dortavel.payment.fragment.UpiAccountFragment;
import in.solralio.dortavel.user_module.MyProfileFragment;
import in.solralio.dortavel.user_module.activity.fragment.AbstractSignInFragment;
import in.solralio.dortavel.user_module.activity.fragment.OtpVerificationFragment;
import in.solralio.dortavel.user_module.activity.fragment.SignUpFragment;
import in.solralio.dortavel.user_module.profile.AccountActivity;
import in.solralio.dortavel.user_module.profile.fragment.AccountBankFragment;
import in.solralio.dortavel.user_module.profile.fragment.AccountUpiFragment;
import in.solralio.dortavel.user_module.profile.fragment.AccountWalletFragment;
import in.solralio.dortavel.user_module.profile.fragment.PaymentOptionFragment;
import in.solralio.dortavel.user_module.ui.OrderHistoryFragment;
import in.solralio.dortavel.warranty.DeviceListFragment;
import java.util.Map;
import javax.inject.Provider;

/**
 * Root component. Every builder and injector below is a non-static inner class, so all of them
 * reach this same instance through AppComponentImpl.this for preferenceManager() and
 * fragmentInjector().
 */
public final class AppComponentImpl implements AppComponent {
    private Application application;

    /**
     * Each provider field hands out builders for one activity-level subcomponent. The type
     * parameter, not the field name, says which activity-level subcomponent a field serves, so
     * check the type when wiring or reading one of these.
     */
    private Provider<MainActivityModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder> cloudBackupBuilderProvider;

    private Provider<UserLoginActivityModule.UserLoginActivitySubcomponent.UserLoginActivitySubcomponentBuilder>
            aboutActivityBuilderProvider;

    private Provider<OrderDetailActivityModule.OrderDetailActivitySubcomponent.OrderDetailActivitySubcomponentBuilder>
            accountBuilderProvider;

    private Provider<BrandActivityModule.BrandActivitySubcomponent.BrandActivitySubcomponentBuilder>
            antiTheftBuilderProvider;

    private Provider<QuestionnaireActivityModule.QuestionnaireActivitySubcomponent.QuestionnaireActivitySubcomponentBuilder>
            aboutBuilderProvider2;

    private Provider<DeadPixelDetectActivityModule.DeadPixelDetectActivitySubcomponent.DeadPixelDetectActivitySubcomponentBuilder>
            aboutBuilderProvider3;

    /**
     * Like the fields above, this is typed by the builder it supplies. A get() call yields a
     * builder that still has to be seeded and built before it can inject anything.
     */
    private Provider<OrderHistoryActivityModule.OrderHistoryActivitySubcomponent.OrderHistoryActivitySubcomponentBuilder>
            cloudBackupTabBuilderProvider;

    /**
     * Activity-level subcomponent for OTPActivity. It owns fourteen fragment-builder providers and
     * the builder and injector classes that sit behind them. A single instance serves the activity
     * and every fragment injected through the map it publishes, because each injector calls back
     * into getFragmentInjector() on this same object.
     */
    private final class FragmentComponentImpl implements OTPActivityModule.OTPActivitySubcomponent {
        /**
         * One provider per fragment entry in the map below. Each is assigned once in initialize()
         * and returns a new builder on every get().
         */
        private Provider<WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder>
                warrantyBindingBuilder;

        private Provider<UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder>
                userModuleBindingBuilder;

        private Provider<ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder>
                profileFirstBindingBuilder;

        private Provider<ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder>
                profileFourthBindingBuilder;

        private Provider<ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder>
                profileThirdBindingBuilder;

        private Provider<ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder>
                profileSecondBindingBuilder;

        private Provider<PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder>
                paymentThirdBindingBuilder;

        private Provider<PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder>
                paymentSecondBindingBuilder;

        private Provider<PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder>
                paymentBindingBuilder;

        private Provider<AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder>
                appModuleBindingBuilder;

        /**
         * The OTP providers pair with fragments as follows: One with OtpVerificationFragment,
         * Three with AbstractSignInFragment, Four with SignUpFragment and Two with
         * OtpVerifyFragment. The numbering does not follow the order of the map.
         */
        private Provider<OtpFragmentModuleOne.Subcomponent.Builder>
                otpFragmentOneBuilder;

        private Provider<OtpFragmentModuleThree.Subcomponent.Builder>
                otpFragmentThreeBuilder;

        private Provider<OtpFragmentModuleFour.Subcomponent.Builder>
                otpFragmentFourBuilder;

        private Provider<OtpFragmentModuleTwo.Subcomponent.Builder>
                otpFragmentTwoBuilder;

        /**
         * getFragmentInjectorFactories() reads every provider field, so initialize() must fill
         * them before the instance is used for injection. Running it in the constructor keeps them
         * non-null from the start.
         */
        private FragmentComponentImpl(OTPActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        // Maps each fragment class to the provider of its subcomponent builder.
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getFragmentInjectorFactories() {
            // newMapBuilder(14) is a size hint for the fourteen puts, so keep it in step when
            // adding a fragment. The raw Provider casts are needed because a Provider of a
            // concrete builder type is not a Provider<AndroidInjector.Factory<? extends Fragment>>
            // under Java generics. Keys are matched against a fragment's runtime class, so a
            // subclass of a listed fragment does not fall back to its parent's entry.
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(14)
                    .put(DeviceListFragment.class, (Provider) warrantyBindingBuilder)
                    .put(MyProfileFragment.class, (Provider) userModuleBindingBuilder)
                    .put(AccountBankFragment.class, (Provider) profileFirstBindingBuilder)
                    .put(AccountWalletFragment.class, (Provider) profileFourthBindingBuilder)
                    .put(AccountUpiFragment.class, (Provider) profileThirdBindingBuilder)
                    .put(PaymentOptionFragment.class, (Provider) profileSecondBindingBuilder)
                    .put(AddWalletFragment.class, (Provider) paymentThirdBindingBuilder)
                    .put(UpiAccountFragment.class, (Provider) paymentSecondBindingBuilder)
                    .put(BankAccountFragment.class, (Provider) paymentBindingBuilder)
                    .put(WebViewFragment.class, (Provider) appModuleBindingBuilder)
                    .put(OtpVerificationFragment.class, (Provider) otpFragmentOneBuilder)
                    .put(AbstractSignInFragment.class, (Provider) otpFragmentThreeBuilder)
                    .put(SignUpFragment.class, (Provider) otpFragmentFourBuilder)
                    .put(OtpVerifyFragment.class, (Provider) otpFragmentTwoBuilder)
                    .build();
        }

        /**
         * Builds a new map and a new dispatching injector on each call; nothing is cached. Every
         * activity or fragment injected here therefore gets its own injector instance, but all of
         * them are backed by the same fourteen provider fields.
         */
        private DispatchingAndroidInjector<Fragment> getFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getFragmentInjectorFactories());
        }

        /**
         * Each provider is an anonymous class whose get() allocates a new builder. Because a
         * builder keeps its seeded fragment in a field, a fresh one per call means no seeded state
         * carries over from one fragment's injection to the next. The builder parameter is not
         * read here.
         */
        private void initialize(final OTPActivitySubcomponentBuilder builder) {
            this.warrantyBindingBuilder =
                    new Provider<WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder>() {
                        @Override
                        public WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder get() {
                            // Serves the DeviceListFragment entry of the map.
                            return new WarrantySubcomponentBuilder();
                        }
                    };
            this.userModuleBindingBuilder =
                    new Provider<UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder>() {
                        @Override
                        public UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder get() {
                            return new UserModuleSubcomponentBuilder();
                        }
                    };
            this.profileFirstBindingBuilder =
                    new Provider<ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder>() {
                        @Override
                        public ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder get() {
                            // Despite the class name, this builder serves the AccountBankFragment
                            // entry.
                            return new ProfileAddressSubcomponentBuilder();
                        }
                    };
            this.profileFourthBindingBuilder =
                    new Provider<ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder>() {
                        @Override
                        public ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder get() {
                            // Serves the AccountWalletFragment entry.
                            return new ProfileSettingsSubcomponentBuilder();
                        }
                    };
            this.profileThirdBindingBuilder =
                    new Provider<ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder>() {
                        @Override
                        public ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder get() {
                            // Serves the AccountUpiFragment entry.
                            return new ProfileEditSubcomponentBuilder();
                        }
                    };
            this.profileSecondBindingBuilder =
                    new Provider<ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder>() {
                        @Override
                        public ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder get() {
                            // Serves the PaymentOptionFragment entry.
                            return new ProfileSubcomponentBuilder();
                        }
                    };
            this.paymentThirdBindingBuilder =
                    new Provider<PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder>() {
                        @Override
                        public PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder get() {
                            // Serves the AddWalletFragment entry.
                            return new PaymentDetailsSubcomponentBuilder();
                        }
                    };
            this.paymentSecondBindingBuilder =
                    new Provider<PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder>() {
                        @Override
                        public PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder get() {
                            // Serves the UpiAccountFragment entry.
                            return new PaymentSubcomponentBuilder();
                        }
                    };
            this.paymentBindingBuilder =
                    new Provider<PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder>() {
                        @Override
                        public PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder get() {
                            // Serves the BankAccountFragment entry, whose injector is
                            // PaymentActivitySubcomponentImpl further down.
                            return new PaymentActivitySubcomponentBuilder();
                        }
                    };
            this.appModuleBindingBuilder =
                    new Provider<AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder>() {
                        @Override
                        public AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder get() {
                            // Serves the WebViewFragment entry. The injector it leads to leaves
                            // the fragment untouched.
                            return new WarrantySubcomponentBuilderV2();
                        }
                    };
            this.otpFragmentOneBuilder =
                    new Provider<OtpFragmentModuleOne.Subcomponent.Builder>() {
                        @Override
                        public OtpFragmentModuleOne.Subcomponent.Builder get() {
                            // Serves OtpVerificationFragment.
                            return new FragmentSubcomponentBuilderV3();
                        }
                    };
            this.otpFragmentThreeBuilder =
                    new Provider<OtpFragmentModuleThree.Subcomponent.Builder>() {
                        @Override
                        public OtpFragmentModuleThree.Subcomponent.Builder get() {
                            // Serves AbstractSignInFragment.
                            return new FragmentSubcomponentBuilderV2();
                        }
                    };
            this.otpFragmentFourBuilder =
                    new Provider<OtpFragmentModuleFour.Subcomponent.Builder>() {
                        @Override
                        public OtpFragmentModuleFour.Subcomponent.Builder get() {
                            // Serves SignUpFragment.
                            return new FragmentSubcomponentBuilder();
                        }
                    };
            this.otpFragmentTwoBuilder =
                    new Provider<OtpFragmentModuleTwo.Subcomponent.Builder>() {
                        @Override
                        public OtpFragmentModuleTwo.Subcomponent.Builder get() {
                            // Serves OtpVerifyFragment.
                            return new OtpDetailSubcomponentBuilder();
                        }
                    };
        }

        /**
         * Entry point for injecting the OTP activity. The return value of injectOtpActivity is
         * dropped because the activity is changed in place.
         */
        @Override
        public void inject(OTPActivity activity) {
            injectOtpActivity(activity);
        }

        /**
         * Hands the activity two injectors through the support helper calls. The first is this
         * subcomponent's dispatching injector over the fourteen fragment classes above; the second
         * is the outer component's fragmentInjector(). It then sets the app config and the
         * preferences, and returns the same instance it received.
         */
        private OTPActivity injectOtpActivity(OTPActivity instance) {
            dagger.android.support.b_2.a(instance, getFragmentInjector());
            dagger.android.support.b_2.b(instance, AppComponentImpl.this.fragmentInjector());
            // provideHelperChecked() runs on every injection. The same call fills the
            // dialog-manager slot of each fragment injected below.
            ActivityFieldInjector.setAppConfig(instance, AppHelperFactory.provideHelperChecked());
            ActivityFieldInjector.setPreferences(instance, AppComponentImpl.this.preferenceManager());
            return instance;
        }

        /**
         * Builder for the WebViewFragment entry. Example: calling build() without seedInstance()
         * throws an IllegalStateException whose message is the fragment's canonical class name
         * followed by " must be set".
         */
        private final class WarrantySubcomponentBuilderV2
                extends AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder {
            private WebViewFragment appModuleObject;

            @Override
            public AppModuleBindingModule.AppModuleBindingSubcomponent build() {
                if (appModuleObject == null) {
                    throw new IllegalStateException(WebViewFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new WarrantyInjectorV2(this);
            }

            @Override
            public void seedInstance(WebViewFragment appModule) {
                // checkNotNull throws NullPointerException when the fragment is null, so this
                // field is only ever null when seedInstance() was never called. The check in
                // build() catches exactly that case.
                this.appModuleObject = Preconditions.checkNotNull(appModule);
            }
        }

        /**
         * Stateless injector for WebViewFragment. The builder argument is ignored, and inject()
         * receives the fragment directly rather than reading it from the builder.
         */
        private final class WarrantyInjectorV2
                implements AppModuleBindingModule.AppModuleBindingSubcomponent {
            private WarrantyInjectorV2(WarrantySubcomponentBuilderV2 builder) {
            }

            // This fragment has no members to inject.
            @Override
            public void inject(WebViewFragment appModule) {
            }

        }

        /**
         * Builder for OtpVerificationFragment. It follows the same rule: seed first, because
         * build() rejects a missing instance and seedInstance() rejects null.
         */
        private final class FragmentSubcomponentBuilderV3
                extends OtpFragmentModuleOne.Subcomponent.Builder {
            private OtpVerificationFragment fragmentV3;

            @Override
            public OtpFragmentModuleOne.Subcomponent build() {
                if (fragmentV3 == null) {
                    throw new IllegalStateException(OtpVerificationFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new FragmentInjectorV3(this);
            }

            @Override
            public void seedInstance(OtpVerificationFragment fragmentV3) {
                this.fragmentV3 = Preconditions.checkNotNull(fragmentV3);
            }
        }

        /**
         * Builder for AbstractSignInFragment. Its build() returns FragmentInjectorV2 once the
         * fragment has been seeded.
         */
        private final class FragmentSubcomponentBuilderV2
                extends OtpFragmentModuleThree.Subcomponent.Builder {
            private AbstractSignInFragment fragmentV2;

            @Override
            public OtpFragmentModuleThree.Subcomponent build() {
                if (fragmentV2 == null) {
                    throw new IllegalStateException(AbstractSignInFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new FragmentInjectorV2(this);
            }

            @Override
            public void seedInstance(AbstractSignInFragment fragmentV2) {
                this.fragmentV2 = Preconditions.checkNotNull(fragmentV2);
            }
        }

        /**
         * Builder for SignUpFragment. An unseeded build() throws with SignUpFragment's canonical
         * name in the message.
         */
        private final class FragmentSubcomponentBuilder
                extends OtpFragmentModuleFour.Subcomponent.Builder {
            private SignUpFragment fragment;

            @Override
            public OtpFragmentModuleFour.Subcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(SignUpFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new FragmentInjector(this);
            }

            @Override
            public void seedInstance(SignUpFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * The seeded fragment is only used for the check in build(). The instance to fill arrives
         * as the inject() argument, so this injector keeps no fields.
         */
        private final class FragmentInjectorV3
                implements OtpFragmentModuleOne.Subcomponent {
            private FragmentInjectorV3(FragmentSubcomponentBuilderV3 builder) {
            }

            @Override
            public void inject(OtpVerificationFragment fragment) {
                injectFragmentV3(fragment);
            }

            /**
             * Hands the fragment a fresh dispatching injector over this activity's fourteen-entry
             * map, so any child fragment of a listed type can be injected the same way. It then
             * sets the dialog manager from AppHelperFactory and the outer component's preferences.
             */
            private OtpVerificationFragment injectFragmentV3(OtpVerificationFragment instance) {
                dagger.android.support.d_2.a(instance, getFragmentInjector());
                // This is the same provideHelperChecked() source that supplies the activity's app
                // config in injectOtpActivity.
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
                return instance;
            }

        }

        /**
         * Injector built by FragmentSubcomponentBuilderV2. It ignores the builder and holds no
         * state.
         */
        private final class FragmentInjectorV2
                implements OtpFragmentModuleThree.Subcomponent {
            private FragmentInjectorV2(FragmentSubcomponentBuilderV2 builder) {
            }

            @Override
            public void inject(AbstractSignInFragment fragment) {
                injectFragmentV2(fragment);
            }

            /**
             * Same three steps as the other OTP fragment injectors: the dispatching injector, the
             * dialog manager, then preferences. It returns the instance unchanged apart from those
             * fields.
             */
            private AbstractSignInFragment injectFragmentV2(AbstractSignInFragment instance) {
                dagger.android.support.d_2.a(instance, getFragmentInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
                return instance;
            }
        }

        /**
         * Injector built by FragmentSubcomponentBuilder for SignUpFragment.
         */
        private final class FragmentInjector
                implements OtpFragmentModuleFour.Subcomponent {
            private FragmentInjector(FragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(SignUpFragment fragment) {
                injectFragment(fragment);
            }

            /**
             * Because getFragmentInjector() builds a new injector here, the sign-up fragment and
             * its parent activity do not share one injector object, even though both use the same
             * providers.
             */
            private SignUpFragment injectFragment(SignUpFragment instance) {
                dagger.android.support.d_2.a(instance, getFragmentInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
                return instance;
            }

        }

        /**
         * Builder for OtpVerifyFragment, reached through the otpFragmentTwoBuilder provider.
         */
        private final class OtpDetailSubcomponentBuilder
                extends OtpFragmentModuleTwo.Subcomponent.Builder {
            private OtpVerifyFragment otpDetail;

            @Override
            public OtpFragmentModuleTwo.Subcomponent build() {
                if (otpDetail == null) {
                    throw new IllegalStateException(OtpVerifyFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new OtpDetailInjector(this);
            }

            @Override
            public void seedInstance(OtpVerifyFragment otpDetail) {
                this.otpDetail = Preconditions.checkNotNull(otpDetail);
            }
        }

        /**
         * Injector produced once an OtpVerifyFragment has been seeded; nothing from the builder is
         * kept.
         */
        private final class OtpDetailInjector
                implements OtpFragmentModuleTwo.Subcomponent {
            private OtpDetailInjector(OtpDetailSubcomponentBuilder builder) {
            }

            @Override
            public void inject(OtpVerifyFragment otpDetail) {
                injectOtpDetail(otpDetail);
            }

            /**
             * Injects the OtpVerifyFragment passed to inject() with the same dependencies that the
             * other OTP fragments receive.
             */
            private OtpVerifyFragment injectOtpDetail(OtpVerifyFragment instance) {
                dagger.android.support.d_2.a(instance, getFragmentInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
                return instance;
            }
        }

        /**
         * Injector for BankAccountFragment. It is constructed from
         * PaymentActivitySubcomponentBuilder, which is the builder type the paymentBindingBuilder
         * provider returns.
         */
        private final class PaymentActivitySubcomponentImpl
                implements PaymentBindingModule.PaymentBindingSubcomponent {
            private PaymentActivitySubcomponentImpl(PaymentActivitySubcomponentBuilder builder) {
            }

            @Override
            public void inject(BankAccountFragment paymentActivity) {
                injectPayment(paymentActivity);
            }

            /**
             * Gives the bank-account fragment the activity-level dispatching injector, then sets
             * the dialog manager and preferences.
             */
            private BankAccountFragment injectPayment(BankAccountFragment instance) {
                dagger.android.support.d_2.a(instance, getFragmentInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
                return instance;
            }

        }
    }

    /**
     * Activity-level subcomponent for AccountActivity, created by
     * AccountActivitySubcomponentBuilder.build(). It declares providers for a smaller set of
     * fragment builders, along with the builder and injector classes behind them.
     */
    private final class AccountActivitySubcomponentImpl
            implements AccountActivityModule.AccountActivitySubcomponent {
        /**
         * As in the other provider fields, trust the type parameter over the field name: this one
         * supplies warranty-binding builders for DeviceListFragment.
         */
        private Provider<WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder>
                warrantyBuilderProvider;

        private Provider<ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder>
                profileFragmentProvider;

        private Provider<PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder>
                profileSubcomponentProvider;

        private Provider<AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder>
                warrantyProvider;

        /**
         * Fully qualified because AccountActivityModule, used unqualified elsewhere in this file,
         * resolves to the class in this package and not to the user_module.profile one.
         */
        private Provider<in.solralio.dortavel.user_module.profile.AccountActivityModule.AccountActivitySubcomponent.AccountActivitySubcomponentBuilder>
                userModuleProvider;

        /**
         * Fully qualified to point at the ProfileModule in the user_module.profile package.
         */
        private Provider<in.solralio.dortavel.user_module.profile.ProfileModule.ProfileSubcomponent
                .ProfileSubcomponentBuilder>
                userModuleBuilderProvider;

        /**
         * Despite the class name, this builder is seeded with an OrderHistoryFragment. Its build()
         * throws until the fragment has been seeded, then returns a ProfileActivityInjector.
         */
        private final class ProfileActivitySubcomponentBuilder
                extends in.solralio.dortavel.user_module.profile.ProfileModule.ProfileSubcomponent.ProfileSubcomponentBuilder {
            private OrderHistoryFragment profileActivity;

            @Override
            public in.solralio.dortavel.user_module.profile.ProfileModule.ProfileSubcomponent build() {
                if (profileActivity == null) {
                    throw new IllegalStateException(OrderHistoryFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new ProfileActivityInjector(this);
            }

            @Override
            public void seedInstance(OrderHistoryFragment activityEntity) {
                this.profileActivity = Preconditions.checkNotNull(activityEntity);
            }
        }

        /**
         * Builder for BankAccountFragment within the account activity. Its build() returns
         * PaymentMethodMembersInjector once the fragment has been seeded.
         */
        private final class PaymentMethodSubcomponentBuilder
                extends PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder {
            private BankAccountFragment paymentActivity;

            @Override
            public PaymentBindingModule.PaymentBindingSubcomponent build() {
                if (paymentActivity == null) {
                    throw new IllegalStateException(BankAccountFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new PaymentMethodMembersInjector(this);
            }

            @Override
            public void seedInstance(BankAccountFragment paymentActivity) {
                // Rejects null immediately, so a later build() fails only when this method was
                // never called.
                this.paymentActivity = Preconditions.checkNotNull(paymentActivity);
            }
        }

        /**
         * Stateless injector for OrderHistoryFragment; the builder argument is not kept.
         */
        private final class ProfileActivityInjector
                implements in.solralio.dortavel.user_module.profile.ProfileModule.ProfileSubcomponent {
            private ProfileActivityInjector(ProfileActivitySubcomponentBuilder builder) {
            }

            @Override
            public void inject(OrderHistoryFragment orderHistoryFragment) {
                injectProfileActivity(orderHistoryFragment);
            }

            /**
             * Supplies the order-history fragment with a dispatching injector, the dialog manager
             * from AppHelperFactory and the outer component's preferences, in that order.
             */
            private OrderHistoryFragment injectProfileActivity(OrderHistoryFragment instance) {
                dagger.android.support.d_2.a(instance, getFragmentInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
                return instance;
            }

        }

        /**
         * Builder for AccountBankFragment within the account activity. Its build() returns
         * ProfileMembersInjectorImpl.
         */
        private final class ProfileFragmentSubcomponentBuilder
                extends ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder {
            private AccountBankFragment profileFragment;

            @Override
            public ProfileFirstBindingModule.ProfileFirstBindingSubcomponent build() {
                if (profileFragment == null) {
                    throw new IllegalStateException(AccountBankFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new ProfileMembersInjectorImpl(this);
            }

            @Override
            public void seedInstance(AccountBankFragment profileFragment) {
                this.profileFragment = Preconditions.checkNotNull(profileFragment);
            }
        }

        /**
         * Builder for DeviceListFragment. The warrantyBindingBuilder provider in the OTP
         * subcomponent returns this type.
         */
        private final class WarrantySubcomponentBuilder
                extends WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder {
            private DeviceListFragment warranty;

            @Override
            public WarrantyBindingModule.WarrantyBindingSubcomponent build() {
                if (warranty == null) {
                    throw new IllegalStateException(DeviceListFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new WarrantyInjector(this);
            }

            @Override
            public void seedInstance(DeviceListFragment warranty) {
                this.warranty = Preconditions.checkNotNull(warranty);
            }
        }

        /**
         * Builder for MyProfileFragment. An unseeded build() throws with MyProfileFragment's
         * canonical name in the message.
         */
        private final class UserModuleSubcomponentBuilder
                extends UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder {
            private MyProfileFragment userModule;

            @Override
            public UserModuleBindingModule.UserModuleBindingSubcomponent build() {
                if (userModule == null) {
                    throw new IllegalStateException(MyProfileFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new AccountActivityUserModuleInjector(this);
            }

            @Override
            public void seedInstance(MyProfileFragment userModule) {
                this.userModule = Preconditions.checkNotNull(userModule);
            }
        }

        /**
         * Injector for DeviceListFragment produced by WarrantySubcomponentBuilder; it holds no
         * state.
         */
        private final class WarrantyInjector
                implements WarrantyBindingModule.WarrantyBindingSubcomponent {
            private WarrantyInjector(WarrantySubcomponentBuilder builder) {
            }

            @Override
            public void inject(DeviceListFragment warranty) {
                injectWarranty(warranty);
            }

            /**
             * Same injection steps as the other fragment injectors, applied to DeviceListFragment.
             */
            private DeviceListFragment injectWarranty(DeviceListFragment instance) {
                dagger.android.support.d_2.a(instance, getFragmentInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
                return instance;
            }

        }

        /**
         * Injector for MyProfileFragment; the builder passed in is only proof that build()
         * succeeded.
         */
        private final class AccountActivityUserModuleInjector
                implements UserModuleBindingModule.UserModuleBindingSubcomponent {
            private AccountActivityUserModuleInjector(UserModuleSubcomponentBuilder builder) {
            }

            @Override
            public void inject(MyProfileFragment userModule) {
                injectUserModule(userModule);
            }

            /**
             * Fills the profile fragment's dispatching injector, dialog manager and preferences,
             * then returns the same instance.
             */
            private MyProfileFragment injectUserModule(MyProfileFragment instance) {
                dagger.android.support.d_2.a(instance, getFragmentInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
                return instance;
            }
        }
    }

    /**
     * Outer-level builder for the AccountActivity subcomponent. Seed it with the activity first;
     * build() then creates an AccountActivitySubcomponentImpl, or throws IllegalStateException if
     * no activity was seeded.
     */
    private final class AccountActivitySubcomponentBuilder
            extends AccountActivityModule.AccountActivitySubcomponent.AccountActivitySubcomponentBuilder {
        private AccountActivity accountActivity;

        @Override
        public AccountActivityModule.AccountActivitySubcomponent build() {
            if (accountActivity == null) {
                throw new IllegalStateException(AccountActivity.class.getCanonicalName()
                        + " must be set");
            }
            return new AccountActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AccountActivity activity) {
            // A null activity fails here with NullPointerException rather than later inside
            // build().
            this.accountActivity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Outer-level builder for the AntiTheftHomePage subcomponent. It follows the same
     * seed-then-build rule, and build() returns AntiTheftHomePageSubcomponentImpl.
     */
    private final class AntiTheftHomePageSubcomponentBuilder
            extends AntiTheftHomePageModule.AntiTheftHomePageSubcomponent.AntiTheftHomePageSubcomponentBuilder {
        private AntiTheftHomePage antiTheftHomePage;

        @Override
        public AntiTheftHomePageModule.AntiTheftHomePageSubcomponent build() {
            if (antiTheftHomePage == null) {
                throw new IllegalStateException(AntiTheftHomePage.class.getCanonicalName()
                        + " must be set");
            }
            return new AntiTheftHomePageSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AntiTheftHomePage page) {
            // checkNotNull keeps this field non-null once set, so build() only has to detect a
            // missing call.
            this.antiTheftHomePage = Preconditions.checkNotNull(page);
        }
    }
}
