/*
 * Supplies Dagger subcomponents that inject individual Android activities and fragments. Each
 * screen type has a builder that is seeded with the screen instance and checks it was seeded;
 * build then creates a subcomponent whose inject method fills that screen's dependencies. Activity
 * builders sit directly under AppComponentImpl. The fragment builders and injectors are nested in
 * FragmentComponentImpl, which OTPActivitySubcomponentBuilder.build returns as the OTP activity's
 * subcomponent, and they reach the outer component's preferenceManager() through
 * AppComponentImpl.this. Callers must call seedInstance (or the matching setter), then build, then
 * inject.
 */
package in.solralio.dortavel.util.di;

import android.app.Application;

import dagger.internal.Preconditions;
import in.solralio.dortavel.antitheft.activity.AntiTheftHomePage;
import in.solralio.dortavel.common.otp.OTPActivity;
import in.solralio.dortavel.databackup.cloud.activity.CloudBackupTabActivity;
import in.solralio.dortavel.payment.fragment.AddWalletFragment;
import in.solralio.dortavel.payment.fragment.BankAccountFragment;
import in.solralio.dortavel.payment.fragment.UpiAccountFragment;
import in.solralio.dortavel.user_module.MyProfileFragment;
import in.solralio.dortavel.user_module.activity.AboutActivity;
import in.solralio.dortavel.user_module.profile.AccountActivity;
import in.solralio.dortavel.user_module.profile.fragment.AccountBankFragment;
import in.solralio.dortavel.user_module.profile.fragment.AccountUpiFragment;
import in.solralio.dortavel.user_module.profile.fragment.AccountWalletFragment;
import in.solralio.dortavel.user_module.profile.fragment.PaymentOptionFragment;
import in.solralio.dortavel.warranty.DeviceListFragment;

import javax.inject.Provider;

// Dagger component: builders and injectors for activity and fragment subcomponents.
public final class AppComponentImpl implements AppComponent {
    private Application application;

    /**
     * Each of these fields is a javax.inject Provider, so a builder is obtained through get() when
     * one is needed rather than held directly. The first through sixth providers pair, in order,
     * with the InjectorFirst to InjectorSixth binding modules' builder types.
     */
    private Provider<InjectorFirstBindingModule.InjectorFirstBindingSubcomponent.InjectorFirstBindingSubcomponentBuilder> injectorFirstSubcomponentBuilderProvider;

    private Provider<InjectorSecondBindingModule.InjectorSecondBindingSubcomponent.InjectorSecondBindingSubcomponentBuilder> injectorSecondSubcomponentBuilderProvider;

    private Provider<InjectorThirdBindingModule.InjectorThirdBindingSubcomponent.InjectorThirdBindingSubcomponentBuilder> injectorThirdSubcomponentBuilderProvider;

    private Provider<InjectorFourthBindingModule.InjectorFourthBindingSubcomponent.InjectorFourthBindingSubcomponentBuilder> injectorFourthSubcomponentBuilderProvider;

    private Provider<InjectorFifthBindingModule.InjectorFifthBindingSubcomponent.InjectorFifthBindingSubcomponentBuilder> injectorFifthSubcomponentBuilderProvider;

    private Provider<InjectorSixthBindingModule.InjectorSixthBindingSubcomponent.InjectorSixthBindingSubcomponentBuilder> injectorSixthSubcomponentBuilderProvider;

    /**
     * Provider typed to the OTP activity's builder, the type that OTPActivitySubcomponentBuilder
     * extends; that builder's build returns FragmentComponentImpl, which holds every fragment
     * injector in this component.
     */
    private Provider<OTPActivityModule.OTPActivitySubcomponent.OTPActivitySubcomponentBuilder> otpActivitySubcomponentBuilderProvider;

    /**
     * Collects the AccountActivity that the subcomponent is made for. seedInstance and setActivity
     * both store into accountActivity, and build refuses to run until that field is non-null.
     */
    private final class AccountActivitySubcomponentBuilder extends AccountActivityModule.AccountActivitySubcomponent.AccountActivitySubcomponentBuilder {
        /**
         * Sets the bound instance that will be used as a component dependency.
         *
         * @param instance the activity to bind
         */
        @Override
        public void seedInstance(AccountActivity instance) {
            // Forwards to setActivity so the null check lives in one place. Passing null throws
            // NullPointerException from Preconditions.checkNotNull before the field is assigned,
            // so any activity seeded earlier stays in place.
            setActivity(instance);
        }

        /**
         * Builds the injector based on the current state of this builder.
         *
         * @throws IllegalStateException if {@link #seedInstance} hasn't been called
         */
        @Override
        public AccountActivityModule.AccountActivitySubcomponent build() {
            // Guards against build being called before seeding. The message is the canonical class
            // name plus " must be set", for example
            // "in.solralio.dortavel.user_module.profile.AccountActivity must be set".
            if (accountActivity == null) {
                throw new IllegalStateException(AccountActivity.class.getCanonicalName() + " must be set");
            }

            // Hands the whole builder to the new subcomponent. Each build call constructs a fresh
            // object, so building twice gives two distinct subcomponents.
            return new AccountActivitySubcomponentImpl(this);
        }

        /**
         * Stays null until seeded, and build treats null as not seeded. A second seed overwrites
         * it, so the last non-null activity passed is the one used.
         */
        private AccountActivity accountActivity;

        /**
         * This is the public setter that seedInstance delegates to; calling it directly has the
         * same effect and the same null rejection.
         */
        public void setActivity(AccountActivity activity) {
            this.accountActivity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Follows the same seed-then-build pattern for AboutActivity, but build returns an
     * AboutComponent rather than an ...Impl class.
     */
    private final class AboutActivitySubcomponentBuilder extends AboutActivityModule.AboutActivitySubcomponent.AboutActivitySubcomponentBuilder {
        @Override
        public void seedInstance(AboutActivity instance) {
            setActivity(instance);
        }

        @Override
        public AboutActivityModule.AboutActivitySubcomponent build() {
            // Unseeded build fails with "in.solralio.dortavel.user_module.activity.AboutActivity
            // must be set".
            if (aboutActivity == null) {
                throw new IllegalStateException(AboutActivity.class.getCanonicalName() + " must be set");
            }

            // The builder is passed along, so the component is only created after aboutActivity
            // has passed the null check above.
            return new AboutComponent(this);
        }

        /**
         * Holds the seeded AboutActivity, starts as null, and is replaced by every later non-null
         * seed.
         */
        private AboutActivity aboutActivity;

        public void setActivity(AboutActivity activity) {
            this.aboutActivity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * This builder is for CloudBackupTabActivity. Its setter is named seedActivity rather than
     * setActivity, but it plays the same role: seedInstance forwards to it.
     */
    private final class CloudBackupTabActivitySubcomponentBuilder extends CloudBackupTabActivityModule.CloudBackupTabActivitySubcomponent.CloudBackupTabActivitySubcomponentBuilder {
        @Override
        public void seedInstance(CloudBackupTabActivity instance) {
            seedActivity(instance);
        }

        @Override
        public CloudBackupTabActivityModule.CloudBackupTabActivitySubcomponent build() {
            // If nothing was seeded the message is
            // "in.solralio.dortavel.databackup.cloud.activity.CloudBackupTabActivity must be set".
            if (cloudBackupTabActivity == null) {
                throw new IllegalStateException(CloudBackupTabActivity.class.getCanonicalName() + " must be set");
            }

            return new CloudBackupSubcomponentImpl(this);
        }

        private CloudBackupTabActivity cloudBackupTabActivity;

        /**
         * Rejects null through Preconditions.checkNotNull, so cloudBackupTabActivity can only go
         * from null to a real activity, never back to null.
         */
        public void seedActivity(CloudBackupTabActivity activity) {
            this.cloudBackupTabActivity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * This builder is for AntiTheftHomePage. The instance goes through setPage into antiPage, and
     * build checks that field.
     */
    private final class AntiTheftHomePageSubcomponentBuilder extends AntiTheftHomePageModule.AntiTheftHomePageSubcomponent.AntiTheftHomePageSubcomponentBuilder {
        @Override
        public void seedInstance(AntiTheftHomePage instance) {
            setPage(instance);
        }

        @Override
        public AntiTheftHomePageModule.AntiTheftHomePageSubcomponent build() {
            // An unseeded build throws IllegalStateException with
            // "in.solralio.dortavel.antitheft.activity.AntiTheftHomePage must be set".
            if (antiPage == null) {
                throw new IllegalStateException(AntiTheftHomePage.class.getCanonicalName() + " must be set");
            }

            return new AntiTheftHomePageSubcomponentImpl(this);
        }

        /**
         * Starts as null and is the only state build inspects.
         */
        private AntiTheftHomePage antiPage;

        public void setPage(AntiTheftHomePage page) {
            this.antiPage = Preconditions.checkNotNull(page);
        }
    }

    /**
     * This subcomponent is built for the OTP activity and is the scope in which every fragment
     * builder and injector below is declared. As a non-static inner class, it and its nested
     * classes are tied to one AppComponentImpl instance and can reach it through
     * AppComponentImpl.this.
     */
    private final class FragmentComponentImpl implements OTPActivityModule.OTPActivitySubcomponent {
        /**
         * These fields are Providers for fragment-binding builder types. Each one yields a builder
         * through get() when a fragment of that kind is to be injected.
         */
        private Provider<WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder> warrantySubcomponentBuilderProvider;

        private Provider<UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder> userSubcomponentBuilderProvider;

        private Provider<ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder> profileEditSubcomponentBuilderProvider;

        private Provider<ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder> profileAddressSubcomponentBuilderProvider;

        private Provider<PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder> paymentSubcomponentBuilderProvider;

        /**
         * Builds the injector for UpiAccountFragment under PaymentSecondBindingModule. The
         * fragment is stored in a field named dataBackupActivity, and build checks that field.
         */
        private final class PaymentSubcomponentBuilder extends PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder {
            /**
             * Sets the bound instance that will be used as a component dependency.
             *
             * @param instance the fragment to bind
             */
            @Override
            public void seedInstance(UpiAccountFragment instance) {
                // Delegates to bindActivity, so a null fragment raises NullPointerException there
                // and the stored value is left unchanged.
                bindActivity(instance);
            }

            /**
             * Builds the injector based on the current state of this builder.
             *
             * @throws IllegalStateException if {@link #seedInstance} hasn't been called
             */
            @Override
            public PaymentSecondBindingModule.PaymentSecondBindingSubcomponent build() {
                // Unseeded builds fail with
                // "in.solralio.dortavel.payment.fragment.UpiAccountFragment must be set".
                if (dataBackupActivity == null) {
                    throw new IllegalStateException(UpiAccountFragment.class.getCanonicalName() + " must be set");
                }

                // Creates a new injector for each build call, and only after the null check has
                // passed.
                return new PaymentSubcomponentImpl(this);
            }

            private UpiAccountFragment dataBackupActivity;

            public void bindActivity(UpiAccountFragment activity) {
                this.dataBackupActivity = Preconditions.checkNotNull(activity);
            }
        }

        /**
         * Injects a UpiAccountFragment. Its constructor takes the builder, so an instance can only
         * come from a successful build.
         */
        private final class PaymentSubcomponentImpl implements PaymentSecondBindingModule.PaymentSecondBindingSubcomponent {
            private PaymentSubcomponentImpl(PaymentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(UpiAccountFragment instance) {
                // Ignores the helper's return value. The fields are set on the passed object
                // itself, so the caller's own reference already sees them.
                injectPaymentSubcomponent(instance);
            }

            private UpiAccountFragment injectPaymentSubcomponent(UpiAccountFragment instance) {
                // Runs first: it passes the fragment and getFragmentInjector() to d_2.a. The two
                // FragmentDependencies setters follow, in this order, on the same object.
                dagger.android.support.d_2.a(instance, getFragmentInjector());
                // Sets the dialog-manager dependency from AppHelperFactory.provideHelperChecked().
                // That factory is called again on every injection, so whether fragments share one
                // helper depends on the factory.
                in.solralio.dortavel.common.FragmentDependencies.setDialogManager(
                        instance,
                        AppHelperFactory.provideHelperChecked());
                // Preferences come from the enclosing AppComponentImpl through
                // AppComponentImpl.this. Every fragment injected under this component therefore
                // gets whatever that one outer component's preferenceManager() returns.
                in.solralio.dortavel.common.FragmentDependencies.setPreferences(
                        instance,
                        AppComponentImpl.this.preferenceManager());
                return instance;
            }
        }

        /**
         * Builds the injector for AddWalletFragment under PaymentThirdBindingModule, storing the
         * fragment in paymentDetailsFragment.
         */
        private final class PaymentDetailsSubcomponentBuilder extends PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder {
            /**
             * Sets the bound instance that will be used as a component dependency.
             *
             * @param instance the fragment to bind
             */
            @Override
            public void seedInstance(AddWalletFragment instance) {
                bindActivity(instance);
            }

            /**
             * Builds the injector based on the current state of this builder.
             *
             * @throws IllegalStateException if {@link #seedInstance} hasn't been called
             */
            @Override
            public PaymentThirdBindingModule.PaymentThirdBindingSubcomponent build() {
                // If seedInstance was never called the message reads
                // "in.solralio.dortavel.payment.fragment.AddWalletFragment must be set".
                if (paymentDetailsFragment == null) {
                    throw new IllegalStateException(AddWalletFragment.class.getCanonicalName() + " must be set");
                }

                return new PaymentDetailsSubcomponentImpl(this);
            }

            private AddWalletFragment paymentDetailsFragment;

            /**
             * The parameter is named activity but has the type AddWalletFragment. A null argument
             * throws before paymentDetailsFragment is touched.
             */
            public void bindActivity(AddWalletFragment activity) {
                this.paymentDetailsFragment = Preconditions.checkNotNull(activity);
            }
        }

        /**
         * Injects an AddWalletFragment using the same three-step sequence as the
         * UpiAccountFragment injector.
         */
        private final class PaymentDetailsSubcomponentImpl implements PaymentThirdBindingModule.PaymentThirdBindingSubcomponent {
            private PaymentDetailsSubcomponentImpl(PaymentDetailsSubcomponentBuilder builder) {
            }

            @Override
            public void inject(AddWalletFragment instance) {
                injectPaymentDetails(instance);
            }

            private AddWalletFragment injectPaymentDetails(AddWalletFragment instance) {
                // Must come before the two setters so that the steps run in the same order as in
                // every other fragment injector here.
                dagger.android.support.d_2.a(instance, getFragmentInjector());
                in.solralio.dortavel.common.FragmentDependencies.setDialogManager(
                        instance,
                        AppHelperFactory.provideHelperChecked());
                // Uses the outer component's preferenceManager(), the same source as all other
                // fragment injections in this component.
                in.solralio.dortavel.common.FragmentDependencies.setPreferences(
                        instance,
                        AppComponentImpl.this.preferenceManager());
                return instance;
            }
        }

        /**
         * Builds the injector for BankAccountFragment under PaymentBindingModule. The field
         * paymentActivity holds a fragment despite its name.
         */
        private final class PaymentActivitySubcomponentBuilder extends PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder {
            /**
             * Sets the bound instance that will be used as a component dependency.
             *
             * @param instance the fragment to bind
             */
            @Override
            public void seedInstance(BankAccountFragment instance) {
                bindActivity(instance);
            }

            /**
             * Builds the injector based on the current state of this builder.
             *
             * @throws IllegalStateException if {@link #seedInstance} hasn't been called
             */
            @Override
            public PaymentBindingModule.PaymentBindingSubcomponent build() {
                // Unseeded builds fail with
                // "in.solralio.dortavel.payment.fragment.BankAccountFragment must be set".
                if (paymentActivity == null) {
                    throw new IllegalStateException(BankAccountFragment.class.getCanonicalName() + " must be set");
                }

                // Each call yields a new PaymentActivitySubcomponentImpl, so repeated builds do
                // not share an injector object.
                return new PaymentActivitySubcomponentImpl(this);
            }

            private BankAccountFragment paymentActivity;

            public void bindActivity(BankAccountFragment activity) {
                this.paymentActivity = Preconditions.checkNotNull(activity);
            }
        }

        /**
         * Injects a BankAccountFragment; inject and injectPayment follow the common three-step
         * pattern.
         */
        private final class PaymentActivitySubcomponentImpl implements PaymentBindingModule.PaymentBindingSubcomponent {
            private PaymentActivitySubcomponentImpl(PaymentActivitySubcomponentBuilder builder) {
            }

            @Override
            public void inject(BankAccountFragment instance) {
                injectPayment(instance);
            }

            private BankAccountFragment injectPayment(BankAccountFragment instance) {
                // The fragment injector comes from getFragmentInjector(), evaluated fresh on each
                // injection.
                dagger.android.support.d_2.a(instance, getFragmentInjector());
                in.solralio.dortavel.common.FragmentDependencies.setDialogManager(
                        instance,
                        AppHelperFactory.provideHelperChecked());
                // Setting preferences last means the fragment has both earlier dependencies by the
                // time this runs.
                in.solralio.dortavel.common.FragmentDependencies.setPreferences(
                        instance,
                        AppComponentImpl.this.preferenceManager());
                return instance;
            }
        }

        /**
         * Builds the injector for PaymentOptionFragment under ProfileSecondBindingModule, keeping
         * it in profilePaymentFragment.
         */
        private final class ProfileSubcomponentBuilder extends ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder {
            /**
             * Sets the bound instance that will be used as a component dependency.
             *
             * @param instance the fragment to bind
             */
            @Override
            public void seedInstance(PaymentOptionFragment instance) {
                bindActivity(instance);
            }

            /**
             * Builds the injector based on the current state of this builder.
             *
             * @throws IllegalStateException if {@link #seedInstance} hasn't been called
             */
            @Override
            public ProfileSecondBindingModule.ProfileSecondBindingSubcomponent build() {
                // Unseeded builds fail with
                // "in.solralio.dortavel.user_module.profile.fragment.PaymentOptionFragment must be
                // set".
                if (profilePaymentFragment == null) {
                    throw new IllegalStateException(PaymentOptionFragment.class.getCanonicalName() + " must be set");
                }

                return new ProfileSubcomponentImpl(this);
            }

            private PaymentOptionFragment profilePaymentFragment;

            /**
             * Preconditions.checkNotNull returns its argument unchanged when non-null, which is
             * why its result can be assigned directly.
             */
            public void bindActivity(PaymentOptionFragment activity) {
                this.profilePaymentFragment = Preconditions.checkNotNull(activity);
            }
        }

        /**
         * Injects a PaymentOptionFragment. The builder argument is only a construction token;
         * nothing from it is needed by injectProfile.
         */
        private final class ProfileSubcomponentImpl implements ProfileSecondBindingModule.ProfileSecondBindingSubcomponent {
            private ProfileSubcomponentImpl(ProfileSubcomponentBuilder builder) {
            }

            @Override
            public void inject(PaymentOptionFragment instance) {
                injectProfile(instance);
            }

            private PaymentOptionFragment injectProfile(PaymentOptionFragment instance) {
                // The same first step as the other injectors, applied to the PaymentOptionFragment
                // instance.
                dagger.android.support.d_2.a(instance, getFragmentInjector());
                in.solralio.dortavel.common.FragmentDependencies.setDialogManager(
                        instance,
                        AppHelperFactory.provideHelperChecked());
                // Preferences are applied last, after the dialog manager, through the outer
                // component.
                in.solralio.dortavel.common.FragmentDependencies.setPreferences(
                        instance,
                        AppComponentImpl.this.preferenceManager());
                return instance;
            }
        }

        /**
         * Builds the injector for AccountUpiFragment under ProfileThirdBindingModule. Its builder
         * type matches profileEditSubcomponentBuilderProvider's type.
         */
        private final class ProfileEditSubcomponentBuilder extends ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder {
            /**
             * Sets the bound instance that will be used as a component dependency.
             *
             * @param instance the fragment to bind
             */
            @Override
            public void seedInstance(AccountUpiFragment instance) {
                bindActivity(instance);
            }

            /**
             * Builds the injector based on the current state of this builder.
             *
             * @throws IllegalStateException if {@link #seedInstance} hasn't been called
             */
            @Override
            public ProfileThirdBindingModule.ProfileThirdBindingSubcomponent build() {
                // An unseeded build gives
                // "in.solralio.dortavel.user_module.profile.fragment.AccountUpiFragment must be
                // set".
                if (profileUpiFragment == null) {
                    throw new IllegalStateException(AccountUpiFragment.class.getCanonicalName() + " must be set");
                }

                return new ProfileEditSubcomponentImpl(this);
            }

            /**
             * Starts as null and is replaced by each later non-null seed; build reads only this
             * field.
             */
            private AccountUpiFragment profileUpiFragment;

            public void bindActivity(AccountUpiFragment activity) {
                this.profileUpiFragment = Preconditions.checkNotNull(activity);
            }
        }

        /**
         * Injects an AccountUpiFragment; injectProfileEdit returns the same object it receives.
         */
        private final class ProfileEditSubcomponentImpl implements ProfileThirdBindingModule.ProfileThirdBindingSubcomponent {
            private ProfileEditSubcomponentImpl(ProfileEditSubcomponentBuilder builder) {
            }

            @Override
            public void inject(AccountUpiFragment instance) {
                injectProfileEdit(instance);
            }

            private AccountUpiFragment injectProfileEdit(AccountUpiFragment instance) {
                // Starts the fixed three-call sequence; the order matches every other fragment
                // injector.
                dagger.android.support.d_2.a(instance, getFragmentInjector());
                in.solralio.dortavel.common.FragmentDependencies.setDialogManager(
                        instance,
                        AppHelperFactory.provideHelperChecked());
                in.solralio.dortavel.common.FragmentDependencies.setPreferences(
                        instance,
                        AppComponentImpl.this.preferenceManager());
                return instance;
            }
        }

        /**
         * Builds the injector for AccountWalletFragment under ProfileFourthBindingModule, storing
         * it in profileWalletFragment.
         */
        private final class ProfileSettingsSubcomponentBuilder extends ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder {
            /**
             * Sets the bound instance that will be used as a component dependency.
             *
             * @param instance the fragment to bind
             */
            @Override
            public void seedInstance(AccountWalletFragment instance) {
                bindActivity(instance);
            }

            /**
             * Builds the injector based on the current state of this builder.
             *
             * @throws IllegalStateException if {@link #seedInstance} hasn't been called
             */
            @Override
            public ProfileFourthBindingModule.ProfileFourthBindingSubcomponent build() {
                // Unseeded builds fail with
                // "in.solralio.dortavel.user_module.profile.fragment.AccountWalletFragment must be
                // set".
                if (profileWalletFragment == null) {
                    throw new IllegalStateException(AccountWalletFragment.class.getCanonicalName() + " must be set");
                }

                return new ProfileSettingsSubcomponentImpl(this);
            }

            private AccountWalletFragment profileWalletFragment;

            public void bindActivity(AccountWalletFragment activity) {
                this.profileWalletFragment = Preconditions.checkNotNull(activity);
            }
        }

        /**
         * Injects an AccountWalletFragment with the shared three-step sequence.
         */
        private final class ProfileSettingsSubcomponentImpl implements ProfileFourthBindingModule.ProfileFourthBindingSubcomponent {
            private ProfileSettingsSubcomponentImpl(ProfileSettingsSubcomponentBuilder builder) {
            }

            @Override
            public void inject(AccountWalletFragment instance) {
                injectProfileSettings(instance);
            }

            private AccountWalletFragment injectProfileSettings(AccountWalletFragment instance) {
                dagger.android.support.d_2.a(instance, getFragmentInjector());
                in.solralio.dortavel.common.FragmentDependencies.setDialogManager(
                        instance,
                        AppHelperFactory.provideHelperChecked());
                // Preferences come from AppComponentImpl.this.preferenceManager(), the same source
                // used for the activity-scoped fragments above.
                in.solralio.dortavel.common.FragmentDependencies.setPreferences(
                        instance,
                        AppComponentImpl.this.preferenceManager());
                return instance;
            }
        }

        /**
         * Builds the injector for AccountBankFragment under ProfileFirstBindingModule, the builder
         * type behind profileAddressSubcomponentBuilderProvider.
         */
        private final class ProfileAddressSubcomponentBuilder extends ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder {
            /**
             * Sets the bound instance that will be used as a component dependency.
             *
             * @param instance the fragment to bind
             */
            @Override
            public void seedInstance(AccountBankFragment instance) {
                bindActivity(instance);
            }

            /**
             * Builds the injector based on the current state of this builder.
             *
             * @throws IllegalStateException if {@link #seedInstance} hasn't been called
             */
            @Override
            public ProfileFirstBindingModule.ProfileFirstBindingSubcomponent build() {
                // If nothing was seeded the message is
                // "in.solralio.dortavel.user_module.profile.fragment.AccountBankFragment must be
                // set".
                if (profileAddressFragment == null) {
                    throw new IllegalStateException(AccountBankFragment.class.getCanonicalName() + " must be set");
                }

                return new ProfileAddressSubcomponentImpl(this);
            }

            private AccountBankFragment profileAddressFragment;

            public void bindActivity(AccountBankFragment activity) {
                this.profileAddressFragment = Preconditions.checkNotNull(activity);
            }
        }

        /**
         * Injects an AccountBankFragment; its constructor accepts only this builder type, tying
         * creation to a passed null check.
         */
        private final class ProfileAddressSubcomponentImpl implements ProfileFirstBindingModule.ProfileFirstBindingSubcomponent {
            private ProfileAddressSubcomponentImpl(ProfileAddressSubcomponentBuilder builder) {
            }

            @Override
            public void inject(AccountBankFragment instance) {
                injectProfileAddress(instance);
            }

            private AccountBankFragment injectProfileAddress(AccountBankFragment instance) {
                // The same ordered steps as the other injectors, applied to the
                // AccountBankFragment instance.
                dagger.android.support.d_2.a(instance, getFragmentInjector());
                in.solralio.dortavel.common.FragmentDependencies.setDialogManager(
                        instance,
                        AppHelperFactory.provideHelperChecked());
                in.solralio.dortavel.common.FragmentDependencies.setPreferences(
                        instance,
                        AppComponentImpl.this.preferenceManager());
                return instance;
            }
        }

        /**
         * Builds the injector for MyProfileFragment under UserModuleBindingModule, the builder
         * type behind userSubcomponentBuilderProvider.
         */
        private final class UserSubcomponentBuilder extends UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder {
            /**
             * Sets the bound instance that will be used as a component dependency.
             *
             * @param instance the fragment to bind
             */
            @Override
            public void seedInstance(MyProfileFragment instance) {
                bindActivity(instance);
            }

            /**
             * Builds the injector based on the current state of this builder.
             *
             * @throws IllegalStateException if {@link #seedInstance} hasn't been called
             */
            @Override
            public UserModuleBindingModule.UserModuleBindingSubcomponent build() {
                // Unseeded builds fail with "in.solralio.dortavel.user_module.MyProfileFragment must
                // be set".
                if (userFragment == null) {
                    throw new IllegalStateException(MyProfileFragment.class.getCanonicalName() + " must be set");
                }

                return new UserSubcomponentImpl(this);
            }

            private MyProfileFragment userFragment;

            public void bindActivity(MyProfileFragment activity) {
                this.userFragment = Preconditions.checkNotNull(activity);
            }
        }

        /**
         * Injects a MyProfileFragment with the shared sequence; inject and injectUser change only
         * the passed fragment.
         */
        private final class UserSubcomponentImpl implements UserModuleBindingModule.UserModuleBindingSubcomponent {
            private UserSubcomponentImpl(UserSubcomponentBuilder builder) {
            }

            @Override
            public void inject(MyProfileFragment instance) {
                injectUser(instance);
            }

            private MyProfileFragment injectUser(MyProfileFragment instance) {
                dagger.android.support.d_2.a(instance, getFragmentInjector());
                // Uses a helper obtained from AppHelperFactory.provideHelperChecked() on this
                // call, not one cached by this subcomponent.
                in.solralio.dortavel.common.FragmentDependencies.setDialogManager(
                        instance,
                        AppHelperFactory.provideHelperChecked());
                in.solralio.dortavel.common.FragmentDependencies.setPreferences(
                        instance,
                        AppComponentImpl.this.preferenceManager());
                return instance;
            }
        }

        /**
         * Builds the injector for DeviceListFragment under WarrantyBindingModule, the builder type
         * behind warrantySubcomponentBuilderProvider. The fragment is kept in warrantyActivity.
         */
        private final class WarrantySubcomponentBuilder extends WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder {
            /**
             * Sets the bound instance that will be used as a component dependency.
             *
             * @param instance the fragment to bind
             */
            @Override
            public void seedInstance(DeviceListFragment instance) {
                bindActivity(instance);
            }

            /**
             * Builds the injector based on the current state of this builder.
             *
             * @throws IllegalStateException if {@link #seedInstance} hasn't been called
             */
            @Override
            public WarrantyBindingModule.WarrantyBindingSubcomponent build() {
                // An unseeded build gives "in.solralio.dortavel.warranty.DeviceListFragment must be
                // set".
                if (warrantyActivity == null) {
                    throw new IllegalStateException(DeviceListFragment.class.getCanonicalName() + " must be set");
                }

                return new WarrantySubcomponentImpl(this);
            }

            private DeviceListFragment warrantyActivity;

            public void bindActivity(DeviceListFragment activity) {
                this.warrantyActivity = Preconditions.checkNotNull(activity);
            }
        }

        /**
         * Injects a DeviceListFragment, the last of the fragment injectors nested in
         * FragmentComponentImpl.
         */
        private final class WarrantySubcomponentImpl implements WarrantyBindingModule.WarrantyBindingSubcomponent {
            private WarrantySubcomponentImpl(WarrantySubcomponentBuilder builder) {
            }

            @Override
            public void inject(DeviceListFragment instance) {
                injectWarranty(instance);
            }

            private DeviceListFragment injectWarranty(DeviceListFragment instance) {
                // Runs the same first step as every injector here, followed by the dialog-manager
                // and preference setters.
                dagger.android.support.d_2.a(instance, getFragmentInjector());
                in.solralio.dortavel.common.FragmentDependencies.setDialogManager(
                        instance,
                        AppHelperFactory.provideHelperChecked());
                in.solralio.dortavel.common.FragmentDependencies.setPreferences(
                        instance,
                        AppComponentImpl.this.preferenceManager());
                return instance;
            }
        }
    }

    /**
     * Seeds and builds the OTPActivity subcomponent. Its product is FragmentComponentImpl, the
     * component that owns all the fragment builders above.
     */
    private final class OTPActivitySubcomponentBuilder extends OTPActivityModule.OTPActivitySubcomponent.OTPActivitySubcomponentBuilder {
        /**
         * Sets the bound instance that will be used as a component dependency.
         *
         * @param instance the activity to bind
         */
        @Override
        public void seedInstance(OTPActivity instance) {
            bindActivity(instance);
        }

        /**
         * Builds the injector based on the current state of this builder.
         *
         * @throws IllegalStateException if {@link #seedInstance} hasn't been called
         */
        @Override
        public OTPActivityModule.OTPActivitySubcomponent build() {
            // Unseeded builds fail with "in.solralio.dortavel.common.otp.OTPActivity must be set".
            if (otpActivity == null) {
                throw new IllegalStateException(OTPActivity.class.getCanonicalName() + " must be set");
            }

            // Creating the FragmentComponentImpl here is what makes the fragment injectors
            // available under the OTP activity's subcomponent.
            return new FragmentComponentImpl(this);
        }

        private OTPActivity otpActivity;

        /**
         * The parameter has the same name as the field, so the assignment needs "this." to write
         * the field rather than the parameter.
         */
        public void bindActivity(OTPActivity otpActivity) {
            this.otpActivity = Preconditions.checkNotNull(otpActivity);
        }
    }
}
