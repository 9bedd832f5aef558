/*
 * Builds Dagger subcomponents that inject activities and their support-library fragments. Each
 * subcomponent is made by a builder that must be seeded with the target instance before build(),
 * or build() throws IllegalStateException. The resulting subcomponent's inject method fills the
 * target in place. Activities get a fragment dispatcher, the outer component's
 * frameworkFragmentInjector(), an app helper from AppHelperFactory and the outer
 * preferenceManager(). Fragments get an injector for their own children, plus the same helper and
 * preferences. Inner classes reach this shared state through qualified this references to
 * AppComponentImpl and, for fragments, to the activity subcomponent that encloses them.
 */
package in.solralio.dortavel.util.di;

import android.app.Application;
import android.support.v4.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import in.solralio.dortavel.antitheft.activity.AntiTheftHomePage;
import in.solralio.dortavel.antitheft.activity.SecurityQuestionActivity;
import in.solralio.dortavel.antitheft.di.AntiTheftActivityModule;
import in.solralio.dortavel.appmodule.activity.fragment.CategoryListFragment;
import in.solralio.dortavel.common.BaseActivity_MembersInjector;
import in.solralio.dortavel.common.BaseFragment_MembersInjector;
import in.solralio.dortavel.databackup.cloud.activity.CloudRestoreActivity;
import in.solralio.dortavel.payment.fragment.BankAccountFragment;
import in.solralio.dortavel.user_module.MyProfileFragment;
import in.solralio.dortavel.user_module.activity.AboutActivity;
import in.solralio.dortavel.user_module.activity.AddressActivity;
import in.solralio.dortavel.user_module.activity.injector.OrderInjectorBinding;
import in.solralio.dortavel.user_module.activity.injector.WalletInjectorBinding;
import in.solralio.dortavel.user_module.activity.fragment.BaseAddressFormFragment;
import in.solralio.dortavel.user_module.activity.fragment.NewAddressFragment;
import in.solralio.dortavel.user_module.profile.fragment.AccountBankFragment;
import in.solralio.dortavel.user_module.profile.fragment.AccountUpiFragment;
import in.solralio.dortavel.user_module.profile.fragment.AccountWalletFragment;
import in.solralio.dortavel.warranty.WarrantyFragment;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/*
 * Dagger component: builders and injectors for activities and their fragments.
 */
@SuppressWarnings("unchecked")
public final class AppComponentImpl implements AppComponent {
    private Application application;
    private Provider<OnBoardingActivityModule.OnBoardingActivitySubcomponent.Builder>
            onBoardingActivitySubcomponentBuilderProvider;
    private Provider<ForgotPasswordActivityModule.ForgotPasswordActivitySubcomponent.Builder>
            forgotPasswordActivitySubcomponentBuilderProvider;
    private Provider<OTPActivityModule.OTPActivitySubcomponent.Builder>
            oTPActivitySubcomponentBuilderProvider;
    private Provider<ProspectsListActivityModule.ProspectsListActivitySubcomponent.Builder>
            prospectListActivitySubcomponentBuilderProvider;
    private Provider<CloudBackupActivityModule.CloudBackupActivitySubcomponent.Builder>
            cloudBackUpActivitySubcomponentBuilderProvider;

    /**
     * Keeps the activity passed to seedInstance until build(). In dagger.android,
     * AndroidInjector.Builder.create(instance) calls seedInstance and then build, so both steps
     * normally happen together.
     */
    private final class CloudRestoreActivitySubcomponentBuilder
            extends CloudRestoreActivityModule.CloudRestoreActivitySubcomponent.Builder {
        private CloudRestoreActivity seedInstance;

        @Override
        public CloudRestoreActivityModule.CloudRestoreActivitySubcomponent build() {
            // A builder that was never seeded fails here with a message naming the missing type,
            // instead of yielding a subcomponent with no target.
            if (seedInstance == null) {
                throw new IllegalStateException(CloudRestoreActivity.class.getCanonicalName() + " must be set");
            }
            return new CloudRestoreActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CloudRestoreActivity instance) {
            // Preconditions.checkNotNull throws NullPointerException on null, so a null activity
            // fails at seeding time and the field never holds null once seedInstance has run.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Same seed-then-build contract as the other builders here, but build() returns an
     * AboutComponent for AboutActivity.
     */
    private final class AboutActivitySubcomponentBuilder
            extends AboutActivityModule.AboutActivitySubcomponent.Builder {
        private AboutActivity seedInstance;

        @Override
        public AboutActivityModule.AboutActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(AboutActivity.class.getCanonicalName() + " must be set");
            }
            // Passes the seeded builder itself into the component's constructor.
            return new AboutComponent(this);
        }

        @Override
        public void seedInstance(AboutActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Holds the builders and member injectors for fragments tied to the address activity. Every
     * fragment injector inside hands its fragment this subcomponent's childFragmentInjector(), so
     * all of them draw child-fragment injection from the same address scope.
     */
    private final class AddressActivitySubcomponentImpl implements AddressActivityModule.AddressActivitySubcomponent {
        private Provider<WarrantyBindingModule.WarrantyBindingSubcomponent.Builder> warrantyInjectorProvider;
        private Provider<ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.Builder>
                profileFirstInjectorProvider;
        private Provider<PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.Builder>
                paymentSecondInjectorProvider;

        /**
         * Builder for the NewAddressFragment subcomponent declared by OrderInjectorBinding. A seed
         * is required before build() returns NewAddressFragmentSubcomponentImpl.
         */
        private final class NewAddressFragmentSubcomponentBuilder
                extends OrderInjectorBinding.NewAddressFragmentSubcomponent.Builder {
            private NewAddressFragment seedInstance;

            @Override
            public OrderInjectorBinding.NewAddressFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(NewAddressFragment.class.getCanonicalName() + " must be set");
                }
                return new NewAddressFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(NewAddressFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Builder for the BaseAddressFormFragment subcomponent declared by WalletInjectorBinding.
         * It follows the same rule that an unseeded build() throws IllegalStateException.
         */
        private final class BaseAddressFormFragmentSubcomponentBuilder
                extends WalletInjectorBinding.BaseAddressFormFragmentSubcomponent.Builder {
            private BaseAddressFormFragment seedInstance;

            @Override
            public WalletInjectorBinding.BaseAddressFormFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(BaseAddressFormFragment.class.getCanonicalName() + " must be set");
                }
                return new BaseAddressFormFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(BaseAddressFormFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Injects BankAccountFragment for PaymentBindingSubcomponent. It holds no state: the
         * fragment to fill arrives through inject, not from the builder.
         */
        private final class PaymentInjectorImpl implements PaymentBindingModule.PaymentBindingSubcomponent {

            private PaymentInjectorImpl(PaymentBuilder builder) {
            }

            @Override
            public void inject(BankAccountFragment fragment) {
                injectBankAccountFragment(fragment);
            }

            /**
             * Returns the same instance it received once three steps have run. First, the fragment
             * and the address subcomponent's childFragmentInjector() go to d_2.a. Then the dialog
             * manager is set from AppHelperFactory.provideAppHelper(), and the preferences from
             * the outer preferenceManager(). Every fragment injector in the address group repeats
             * this sequence and differs only in the fragment type.
             */
            private BankAccountFragment injectBankAccountFragment(BankAccountFragment instance) {
                dagger.android.support.d_2.a(instance, AddressActivitySubcomponentImpl.this.childFragmentInjector());
                BaseFragment_MembersInjector.injectDialogManager(instance, AppHelperFactory.provideAppHelper());
                BaseFragment_MembersInjector.injectPreferences(instance, AppComponentImpl.this.preferenceManager());
                return instance;
            }
        }

        /**
         * Injects AccountUpiFragment for ProfileThirdBindingSubcomponent, using the same steps as
         * the other address-scope fragment injectors.
         */
        private final class ProfileMembersInjector implements ProfileThirdBindingModule.ProfileThirdBindingSubcomponent {

            private ProfileMembersInjector(ProfileBuilder builder) {
            }

            @Override
            public void inject(AccountUpiFragment fragment) {
                injectAccountUpiFragment(fragment);
            }

            /**
             * Uses the address subcomponent's childFragmentInjector(), not a dispatcher of its
             * own, so nested fragments of an AccountUpiFragment resolve within the address scope.
             */
            private AccountUpiFragment injectAccountUpiFragment(AccountUpiFragment instance) {
                dagger.android.support.d_2.a(instance, AddressActivitySubcomponentImpl.this.childFragmentInjector());
                BaseFragment_MembersInjector.injectDialogManager(instance, AppHelperFactory.provideAppHelper());
                BaseFragment_MembersInjector.injectPreferences(instance, AppComponentImpl.this.preferenceManager());
                return instance;
            }
        }

        /**
         * Builder paired with ProfileMembersInjector. Seeding with an AccountUpiFragment is
         * required, and build() creates a new injector each time.
         */
        private final class ProfileBuilder extends ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.Builder {
            private AccountUpiFragment seedInstance;

            @Override
            public ProfileThirdBindingModule.ProfileThirdBindingSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(AccountUpiFragment.class.getCanonicalName() + " must be set");
                }
                return new ProfileMembersInjector(this);
            }

            @Override
            public void seedInstance(AccountUpiFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Injects AccountWalletFragment for ProfileFourthBindingSubcomponent, whatever the class
         * name suggests.
         */
        private final class ProfileEditorMembersInjector
                implements ProfileFourthBindingModule.ProfileFourthBindingSubcomponent {

            private ProfileEditorMembersInjector(ProfileEditorBuilder builder) {
            }

            @Override
            public void inject(AccountWalletFragment fragment) {
                injectAccountWalletFragment(fragment);
            }

            /**
             * Same fill order as the other address-scope fragments: the injector call first, then
             * dialog manager, then preferences.
             */
            private AccountWalletFragment injectAccountWalletFragment(AccountWalletFragment instance) {
                dagger.android.support.d_2.a(instance, AddressActivitySubcomponentImpl.this.childFragmentInjector());
                BaseFragment_MembersInjector.injectDialogManager(instance, AppHelperFactory.provideAppHelper());
                BaseFragment_MembersInjector.injectPreferences(instance, AppComponentImpl.this.preferenceManager());
                return instance;
            }
        }

        /**
         * Builder for the ProfileFourthBinding subcomponent. A null or missing
         * AccountWalletFragment seed fails before any injector exists.
         */
        private final class ProfileEditorBuilder
                extends ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.Builder {
            private AccountWalletFragment seedInstance;

            @Override
            public ProfileFourthBindingModule.ProfileFourthBindingSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(AccountWalletFragment.class.getCanonicalName() + " must be set");
                }
                return new ProfileEditorMembersInjector(this);
            }

            @Override
            public void seedInstance(AccountWalletFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Injects AccountBankFragment for ProfileFirstBindingSubcomponent. The class name does not
         * match the fragment type it handles.
         */
        private final class ProfileSecurityMembersInjector
                implements ProfileFirstBindingModule.ProfileFirstBindingSubcomponent {

            private ProfileSecurityMembersInjector(ProfileSecurityBuilder builder) {
            }

            @Override
            public void inject(AccountBankFragment fragment) {
                injectAccountBankFragment(fragment);
            }

            /**
             * Shares the address subcomponent's child injector and the outer component's
             * preferences with every sibling injector.
             */
            private AccountBankFragment injectAccountBankFragment(AccountBankFragment instance) {
                dagger.android.support.d_2.a(instance, AddressActivitySubcomponentImpl.this.childFragmentInjector());
                BaseFragment_MembersInjector.injectDialogManager(instance, AppHelperFactory.provideAppHelper());
                BaseFragment_MembersInjector.injectPreferences(instance, AppComponentImpl.this.preferenceManager());
                return instance;
            }
        }

        /**
         * Builder for the ProfileFirstBinding subcomponent. The seed must be an
         * AccountBankFragment, and build() returns a new ProfileSecurityMembersInjector.
         */
        private final class ProfileSecurityBuilder
                extends ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.Builder {
            private AccountBankFragment seedInstance;

            @Override
            public ProfileFirstBindingModule.ProfileFirstBindingSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(AccountBankFragment.class.getCanonicalName() + " must be set");
                }
                return new ProfileSecurityMembersInjector(this);
            }

            @Override
            public void seedInstance(AccountBankFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Injects MyProfileFragment for UserModuleBindingSubcomponent and holds no state of its
         * own.
         */
        private final class UserMembersInjector implements UserModuleBindingModule.UserModuleBindingSubcomponent {

            private UserMembersInjector(UserBuilder builder) {
            }

            @Override
            public void inject(MyProfileFragment fragment) {
                injectMyProfileFragment(fragment);
            }

            private MyProfileFragment injectMyProfileFragment(MyProfileFragment instance) {
                dagger.android.support.d_2.a(instance, AddressActivitySubcomponentImpl.this.childFragmentInjector());
                BaseFragment_MembersInjector.injectDialogManager(instance, AppHelperFactory.provideAppHelper());
                BaseFragment_MembersInjector.injectPreferences(instance, AppComponentImpl.this.preferenceManager());
                return instance;
            }
        }

        /**
         * Builder for the UserModuleBinding subcomponent. Unseeded builds throw
         * IllegalStateException naming MyProfileFragment.
         */
        private final class UserBuilder extends UserModuleBindingModule.UserModuleBindingSubcomponent.Builder {
            private MyProfileFragment seedInstance;

            @Override
            public UserModuleBindingModule.UserModuleBindingSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(MyProfileFragment.class.getCanonicalName() + " must be set");
                }
                return new UserMembersInjector(this);
            }

            @Override
            public void seedInstance(MyProfileFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Injects WarrantyFragment for WarrantyBindingSubcomponent through the same three
         * address-scope steps.
         */
        private final class WarrantyMembersInjector implements WarrantyBindingModule.WarrantyBindingSubcomponent {

            private WarrantyMembersInjector(WarrantyBuilder builder) {
            }

            @Override
            public void inject(WarrantyFragment fragment) {
                injectWarrantyFragment(fragment);
            }

            private WarrantyFragment injectWarrantyFragment(WarrantyFragment instance) {
                dagger.android.support.d_2.a(instance, AddressActivitySubcomponentImpl.this.childFragmentInjector());
                BaseFragment_MembersInjector.injectDialogManager(instance, AppHelperFactory.provideAppHelper());
                BaseFragment_MembersInjector.injectPreferences(instance, AppComponentImpl.this.preferenceManager());
                return instance;
            }
        }

        /**
         * Builder for the WarrantyBinding subcomponent. It is required to be seeded with a
         * non-null WarrantyFragment before build().
         */
        private final class WarrantyBuilder extends WarrantyBindingModule.WarrantyBindingSubcomponent.Builder {
            private WarrantyFragment seedInstance;

            @Override
            public WarrantyBindingModule.WarrantyBindingSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(WarrantyFragment.class.getCanonicalName() + " must be set");
                }
                return new WarrantyMembersInjector(this);
            }

            @Override
            public void seedInstance(WarrantyFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }
    }

    /**
     * Top-level builder for the address activity subcomponent. A successful build() creates a new
     * AddressActivitySubcomponentImpl holding its own set of fragment builders.
     */
    private final class AddressActivitySubcomponentBuilder
            extends AddressActivityModule.AddressActivitySubcomponent.Builder {
        private AddressActivity seedInstance;

        @Override
        public AddressActivityModule.AddressActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(AddressActivity.class.getCanonicalName() + " must be set");
            }
            return new AddressActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AddressActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for SecurityQuestionActivity. Its dispatcher for support fragments is
     * deliberately empty, while framework fragments still go through the outer component's
     * injector.
     */
    private final class SecurityQuestionActivitySubcomponentImpl
            implements SecurityQuestionActivityModule.SecurityQuestionActivitySubcomponent {

        private SecurityQuestionActivitySubcomponentImpl(SecurityQuestionActivitySubcomponentBuilder builder) {
        }

        /**
         * Builds a new dispatcher over an empty factory map on every call, so no support fragment
         * class has a factory under this activity. DispatchingAndroidInjector.inject throws
         * IllegalArgumentException for a class with no factory.
         */
        private DispatchingAndroidInjector<Fragment> emptyFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        @Override
        public void inject(SecurityQuestionActivity activity) {
            injectSecurityQuestionActivity(activity);
        }

        /**
         * Fills the activity in a fixed sequence: the empty support-fragment dispatcher and the
         * outer frameworkFragmentInjector() go to b_2, then the app helper and preferences are
         * set. It returns the same instance.
         */
        private SecurityQuestionActivity injectSecurityQuestionActivity(SecurityQuestionActivity instance) {
            dagger.android.support.b_2.a(instance, emptyFragmentInjector());
            dagger.android.support.b_2.b(instance, AppComponentImpl.this.frameworkFragmentInjector());
            BaseActivity_MembersInjector.injectAppHelper(instance, AppHelperFactory.provideAppHelper());
            BaseActivity_MembersInjector.injectPreferenceClass(instance, AppComponentImpl.this.preferenceManager());
            return instance;
        }
    }

    /**
     * Builder for the security question subcomponent. The seeded activity must be non-null, or
     * build() refuses to proceed.
     */
    private final class SecurityQuestionActivitySubcomponentBuilder
            extends SecurityQuestionActivityModule.SecurityQuestionActivitySubcomponent.Builder {
        private SecurityQuestionActivity seedInstance;

        @Override
        public SecurityQuestionActivityModule.SecurityQuestionActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(SecurityQuestionActivity.class.getCanonicalName() + " must be set");
            }
            return new SecurityQuestionActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SecurityQuestionActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for AntiTheftHomePage whose fragment dispatcher knows exactly one support
     * fragment type, CategoryListFragment. The constructor must call initialize before anything
     * else, because fragmentInjectorMap reads the provider field, which is null until then.
     */
    private final class AntiTheftHomePageSubcomponentImpl
            implements AntiTheftHomePageModule.AntiTheftHomePageSubcomponent {
        /**
         * Assigned once in initialize and read by every fragmentInjectorMap call. Its declared
         * type is AntiTheftActivitySubcomponent.Builder, yet its key in the map is
         * CategoryListFragment.
         */
        private Provider<AntiTheftActivityModule.AntiTheftActivitySubcomponent.Builder>
                mainActivityF4SubcomponentBuilderProvider;

        private AntiTheftHomePageSubcomponentImpl(AntiTheftHomePageSubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Single-entry map from CategoryListFragment.class to the builder provider; any other
         * fragment class has no factory here. The raw (Provider) cast is needed because Java
         * generics are invariant. A Provider of the builder type is not a
         * Provider<AndroidInjector.Factory<? extends Fragment>> even though
         * AndroidInjector.Builder implements that factory. The class-level unchecked suppression
         * covers the cast.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                fragmentInjectorMap() {
            return Collections.
                    <Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(
                    CategoryListFragment.class, (Provider) mainActivityF4SubcomponentBuilderProvider);
        }

        /**
         * Creates a new dispatcher over a newly built map on each call. Both the home page and
         * each CategoryListFragment receive one, so a CategoryListFragment nested inside another
         * resolves through the same single entry.
         */
        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        private void initialize(AntiTheftHomePageSubcomponentBuilder builder) {
            // Each request creates a fresh builder for the category list fragment's subcomponent.
            this.mainActivityF4SubcomponentBuilderProvider =
                    new Provider<AntiTheftActivityModule.AntiTheftActivitySubcomponent.Builder>() {
                        @Override
                        public AntiTheftActivityModule.AntiTheftActivitySubcomponent.Builder get() {
                            return new AppModuleActivityBuilder();
                        }
                    };
        }

        @Override
        public void inject(AntiTheftHomePage page) {
            injectAntiTheftHomePage(page);
        }

        /**
         * Example for a home page showing a CategoryListFragment. The page receives
         * fragmentInjector(). When the fragment is injected, the dispatcher finds
         * CategoryListFragment.class and calls the provider's get() for a new
         * AppModuleActivityBuilder. It then seeds the builder with the fragment, builds
         * AppModuleActivityMembersInjector, and calls inject, which ends in
         * injectCategoryListFragment.
         */
        private AntiTheftHomePage injectAntiTheftHomePage(AntiTheftHomePage instance) {
            dagger.android.support.b_2.a(instance, fragmentInjector());
            dagger.android.support.b_2.b(instance, AppComponentImpl.this.frameworkFragmentInjector());
            BaseActivity_MembersInjector.injectAppHelper(instance, AppHelperFactory.provideAppHelper());
            BaseActivity_MembersInjector.injectPreferenceClass(instance, AppComponentImpl.this.preferenceManager());
            return instance;
        }

        /**
         * Injects CategoryListFragment for AntiTheftActivitySubcomponent. It keeps nothing from
         * its builder, so each injector serves only the inject call that follows its creation.
         */
        private final class AppModuleActivityMembersInjector
                implements AntiTheftActivityModule.AntiTheftActivitySubcomponent {

            private AppModuleActivityMembersInjector(AppModuleActivityBuilder builder) {
            }

            @Override
            public void inject(CategoryListFragment fragment) {
                injectCategoryListFragment(fragment);
            }

            /**
             * Passes the home page subcomponent's fragmentInjector() rather than a separate child
             * injector, so the fragment's own children see the same one-entry map.
             */
            private CategoryListFragment injectCategoryListFragment(CategoryListFragment instance) {
                dagger.android.support.d_2.a(instance, AntiTheftHomePageSubcomponentImpl.this.fragmentInjector());
                BaseFragment_MembersInjector.injectDialogManager(instance, AppHelperFactory.provideAppHelper());
                BaseFragment_MembersInjector.injectPreferences(instance, AppComponentImpl.this.preferenceManager());
                return instance;
            }
        }

        /**
         * A new instance comes from every provider get(). The seed from one fragment therefore
         * never carries over into another fragment's build.
         */
        private final class AppModuleActivityBuilder
                extends AntiTheftActivityModule.AntiTheftActivitySubcomponent.Builder {
            private CategoryListFragment seedInstance;

            @Override
            public AntiTheftActivityModule.AntiTheftActivitySubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            CategoryListFragment.class.getCanonicalName() + " must be set");
                }
                return new AppModuleActivityMembersInjector(this);
            }

            @Override
            public void seedInstance(CategoryListFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }
    }

    /**
     * Top-level builder for the anti-theft home page subcomponent. The seeded page must be
     * non-null and set before build().
     */
    private final class AntiTheftHomePageSubcomponentBuilder
            extends AntiTheftHomePageModule.AntiTheftHomePageSubcomponent.Builder {
        private AntiTheftHomePage seedInstance;

        @Override
        public AntiTheftHomePageModule.AntiTheftHomePageSubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(AntiTheftHomePage.class.getCanonicalName() + " must be set");
            }
            // The constructor runs initialize, so the CategoryListFragment provider exists before
            // inject or fragmentInjectorMap can read it.
            return new AntiTheftHomePageSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AntiTheftHomePage instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }
}
