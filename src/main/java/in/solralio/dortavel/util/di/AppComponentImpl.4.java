/*
 * Wires activities and fragments to their dependencies through a tree of subcomponents. Each
 * screen type has a builder that must be seeded with the screen instance before build; build
 * returns a subcomponent whose inject method writes fields into that screen. An activity
 * subcomponent turns its map of fragment classes to builder providers into a dispatching injector.
 * Fragments hosted by that activity get the same activity-level injector for their own children,
 * so nested fragments resolve through the activity's map. Every level reads preferences from the
 * enclosing AppComponentImpl, which inner classes reach through their implicit outer reference.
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
import in.solralio.dortavel.appmodule.action.WebViewFragment;
import in.solralio.dortavel.common.ActivityFieldInjector;
import in.solralio.dortavel.common.FragmentDependencies;
import in.solralio.dortavel.databackup.activity.DataBackupActivity;
import in.solralio.dortavel.databackup.cloud.activity.CloudRestoreActivity;
import in.solralio.dortavel.databackup.cloud.activity.builders.BindCloudRestoreFragment;
import in.solralio.dortavel.databackup.cloud.activity.builders.BindRestoreCompleteFragment;
import in.solralio.dortavel.databackup.cloud.activity.fragment.CloudRestoreFragment;
import in.solralio.dortavel.databackup.cloud.activity.fragment.RestoreCompleteFragment;
import in.solralio.dortavel.payment.fragment.AddWalletFragment;
import in.solralio.dortavel.payment.fragment.BankAccountFragment;
import in.solralio.dortavel.payment.fragment.UpiAccountFragment;
import in.solralio.dortavel.user_module.MyProfileFragment;
import in.solralio.dortavel.user_module.activity.AboutActivity;
import in.solralio.dortavel.user_module.profile.fragment.AccountBankFragment;
import in.solralio.dortavel.user_module.profile.fragment.AccountUpiFragment;
import in.solralio.dortavel.user_module.profile.fragment.AccountWalletFragment;
import in.solralio.dortavel.user_module.profile.fragment.PaymentOptionFragment;
import in.solralio.dortavel.user_module.resource.order_detail.activity.OrderImagePreviewActivity;
import in.solralio.dortavel.warranty.DeviceListFragment;
import java.util.Map;
import javax.inject.Provider;

/**
 * Root of the tree: it holds the application and the builder providers for the feature
 * subcomponents, and supplies preferences() and frameworkFragmentInjector() to every nested
 * subcomponent, since all nested classes are inner (non-static) classes of it.
 */
public final class AppComponentImpl implements AppComponent {
    private Application application;
    /**
     * One provider per feature subcomponent builder, typed by the nested Builder of each injector
     * module; a builder keeps the instance it was seeded with, so each get is meant to yield a
     * builder for one screen.
     */
    private Provider<HomeInjectorModule.HomeSubcomponent.Builder> homeSubcomponentBuilderProvider;
    private Provider<ProfileInjectorModule.ProfileSubcomponent.Builder> profileSubcomponentBuilderProvider;
    private Provider<OrderInjectorModule.OrderSubcomponent.Builder> orderSubcomponentBuilderProvider;
    private Provider<PaymentInjectorModule.PaymentSubcomponent.Builder> paymentSubcomponentBuilderProvider;
    private Provider<SettingsInjectorModule.SettingsSubcomponent.Builder> settingsSubcomponentBuilderProvider;
    private Provider<SupportInjectorModule.SupportSubcomponent.Builder> supportSubcomponentBuilderProvider;
    private Provider<WarrantyInjectorModule.WarrantySubcomponent.Builder> warrantySubcomponentBuilderProvider;

    /**
     * Two-step contract shared by every builder in this class: seedInstance stores the screen,
     * then build checks it and creates the subcomponent; calling build first fails.
     */
    private final class DataBackupActivitySubcomponentBuilder
            extends BindDataBackupActivity.DataBackupActivitySubcomponent.Builder {
        private DataBackupActivity instance;

        @Override
        public BindDataBackupActivity.DataBackupActivitySubcomponent build() {
            // Guard for a build without a seed; for example the message reads
            // "in.solralio.dortavel.databackup.activity.DataBackupActivity must be set", the
            // canonical name joined to the fixed suffix.
            if (instance == null) {
                throw new IllegalStateException(DataBackupActivity.class.getCanonicalName() + " must be set");
            }
            // The builder passes itself so the subcomponent constructor can read whatever was
            // seeded.
            return new DataBackupActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(DataBackupActivity activity) {
            // checkNotNull throws NullPointerException on null, so instance is either unset or
            // non-null, never explicitly null; a second seed simply replaces the first.
            instance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Same seed-then-build contract as the data backup builder, for AboutActivity.
     */
    private final class AboutActivitySubcomponentBuilder
            extends BindAboutActivity.AboutActivitySubcomponent.Builder {
        private AboutActivity instance;

        @Override
        public BindAboutActivity.AboutActivitySubcomponent build() {
            // Without a seeded activity the build stops here with an IllegalStateException naming
            // AboutActivity's canonical class name.
            if (instance == null) {
                throw new IllegalStateException(AboutActivity.class.getCanonicalName() + " must be set");
            }
            return new AboutActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AboutActivity activity) {
            // Null is rejected at seeding time, so the check in build only fires when seedInstance
            // was never called.
            instance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for OrderImagePreviewActivity; it also declares the fragment subcomponents and
     * builders for the fragments it can host, each reaching this object's
     * supportFragmentInjector() for its children.
     */
    private final class OrderImagePreviewActivitySubcomponentImpl
            implements BindOrderImagePreviewActivity.OrderImagePreviewActivitySubcomponent {
        /**
         * Providers of fragment builders held by this subcomponent; each yields a builder that is
         * seeded with one fragment and then built.
         */
        private Provider<BindDeviceListFragment.DeviceListFragmentSubcomponent.Builder> deviceListFragmentBuilderProvider;
        private Provider<BindMyProfileFragment.MyProfileFragmentSubcomponent.Builder> myProfileFragmentBuilderProvider;
        private Provider<BindAccountBankFragment.AccountBankFragmentSubcomponent.Builder> accountBankFragmentBuilderProvider;
        private Provider<BindAccountWalletFragment.AccountWalletFragmentSubcomponent.Builder> accountWalletFragmentBuilderProvider;
        private Provider<BindAccountUpiFragment.AccountUpiFragmentSubcomponent.Builder> accountUpiFragmentBuilderProvider;
        private Provider<BindUpiAccountFragment.UpiAccountFragmentSubcomponent.Builder> upiAccountFragmentBuilderProvider;
        private Provider<BindBankAccountFragment.BankAccountFragmentSubcomponent.Builder> bankAccountFragmentBuilderProvider;

        private final class WebViewFragmentSubcomponentImpl implements BindWebViewFragment.WebViewFragmentSubcomponent {
            /**
             * The builder argument is not read; its only job was to refuse a build with no
             * fragment seeded.
             */
            private WebViewFragmentSubcomponentImpl(WebViewFragmentSubcomponentBuilder builder) {}

            // WebViewFragment has no members to inject
            @Override
            public void inject(WebViewFragment fragment) {}
        }

        /**
         * Seed-then-build builder for WebViewFragment; the subcomponent it builds injects nothing,
         * but the null check still applies.
         */
        private final class WebViewFragmentSubcomponentBuilder
                extends BindWebViewFragment.WebViewFragmentSubcomponent.Builder {
            private WebViewFragment instance;

            @Override
            public BindWebViewFragment.WebViewFragmentSubcomponent build() {
                // Build fails with IllegalStateException naming WebViewFragment when no fragment
                // was seeded.
                if (instance == null) {
                    throw new IllegalStateException(WebViewFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new WebViewFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(WebViewFragment fragment) {
                // A null fragment fails here with NullPointerException before any state changes.
                instance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Subcomponent for AddWalletFragment; it keeps no state, and all it needs comes from the
         * two enclosing component instances.
         */
        private final class AddWalletFragmentSubcomponentImpl implements BindAddWalletFragment.AddWalletFragmentSubcomponent {
            private AddWalletFragmentSubcomponentImpl(AddWalletFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(AddWalletFragment fragment) {
                // The returned fragment is ignored; the work is the field writes in the helper.
                injectAddWalletFragment(fragment);
            }

            /**
             * Writes three fields in a fixed order: the child fragment injector first, then the
             * shared dependency, then preferences; the same order is used for every fragment
             * below.
             */
            private AddWalletFragment injectAddWalletFragment(AddWalletFragment fragment) {
                // The child injector is the host activity's dispatching injector, so fragments
                // nested in this one are resolved through the activity's map rather than a map of
                // their own.
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment,
                        OrderImagePreviewActivitySubcomponentImpl.this.supportFragmentInjector());
                // The module method is called on every injection, so each fragment gets whatever
                // it returns at that moment rather than a value kept here.
                FragmentDependencies.injectSharedDependency(fragment, SharedDependencyModule.provideSharedDependency());
                // Preferences come from the root component, one level above the activity
                // subcomponent.
                FragmentDependencies.injectPreferences(fragment, AppComponentImpl.this.preferences());
                return fragment;
            }
        }

        /**
         * Seed-then-build builder for AddWalletFragment.
         */
        private final class AddWalletFragmentSubcomponentBuilder
                extends BindAddWalletFragment.AddWalletFragmentSubcomponent.Builder {
            private AddWalletFragment instance;

            @Override
            public BindAddWalletFragment.AddWalletFragmentSubcomponent build() {
                // A build with no seeded fragment throws IllegalStateException naming
                // AddWalletFragment's canonical class name.
                if (instance == null) {
                    throw new IllegalStateException(AddWalletFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new AddWalletFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(AddWalletFragment fragment) {
                instance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Subcomponent for BankAccountFragment; its inject follows the same three-step sequence as
         * the wallet fragment.
         */
        private final class BankAccountFragmentSubcomponentImpl
                implements BindBankAccountFragment.BankAccountFragmentSubcomponent {
            private BankAccountFragmentSubcomponentImpl(BankAccountFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(BankAccountFragment fragment) {
                injectBankAccountFragment(fragment);
            }

            private BankAccountFragment injectBankAccountFragment(BankAccountFragment fragment) {
                // Nested fragments of this fragment are dispatched through the host activity's
                // injector.
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment,
                        OrderImagePreviewActivitySubcomponentImpl.this.supportFragmentInjector());
                // Shared dependency is fetched anew from the module on each injection.
                FragmentDependencies.injectSharedDependency(fragment, SharedDependencyModule.provideSharedDependency());
                // Preferences are read through the root component reference.
                FragmentDependencies.injectPreferences(fragment, AppComponentImpl.this.preferences());
                return fragment;
            }
        }

        /**
         * Seed-then-build builder for BankAccountFragment; build refuses to run before a fragment
         * is seeded.
         */
        private final class BankAccountFragmentSubcomponentBuilder
                extends BindBankAccountFragment.BankAccountFragmentSubcomponent.Builder {
            private BankAccountFragment instance;

            @Override
            public BindBankAccountFragment.BankAccountFragmentSubcomponent build() {
                if (instance == null) {
                    throw new IllegalStateException(BankAccountFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new BankAccountFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(BankAccountFragment fragment) {
                // Null is rejected here, so build only fails when no seed happened.
                instance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Subcomponent for UpiAccountFragment; it keeps no state of its own.
         */
        private final class UpiAccountFragmentSubcomponentImpl
                implements BindUpiAccountFragment.UpiAccountFragmentSubcomponent {
            private UpiAccountFragmentSubcomponentImpl(UpiAccountFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(UpiAccountFragment fragment) {
                injectUpiAccountFragment(fragment);
            }

            private UpiAccountFragment injectUpiAccountFragment(UpiAccountFragment fragment) {
                // Child injector comes from the enclosing activity subcomponent, not the root.
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment,
                        OrderImagePreviewActivitySubcomponentImpl.this.supportFragmentInjector());
                // The shared dependency and then preferences follow the child injector, as in the
                // other fragments.
                FragmentDependencies.injectSharedDependency(fragment, SharedDependencyModule.provideSharedDependency());
                FragmentDependencies.injectPreferences(fragment, AppComponentImpl.this.preferences());
                return fragment;
            }
        }

        /**
         * Seed-then-build builder for UpiAccountFragment.
         */
        private final class UpiAccountFragmentSubcomponentBuilder
                extends BindUpiAccountFragment.UpiAccountFragmentSubcomponent.Builder {
            private UpiAccountFragment instance;

            @Override
            public BindUpiAccountFragment.UpiAccountFragmentSubcomponent build() {
                // IllegalStateException with UpiAccountFragment's canonical name when build is
                // called unseeded.
                if (instance == null) {
                    throw new IllegalStateException(UpiAccountFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new UpiAccountFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(UpiAccountFragment fragment) {
                instance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Subcomponent for AccountUpiFragment, injecting the same three fields as its siblings.
         */
        private final class AccountUpiFragmentSubcomponentImpl
                implements BindAccountUpiFragment.AccountUpiFragmentSubcomponent {
            private AccountUpiFragmentSubcomponentImpl(AccountUpiFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(AccountUpiFragment fragment) {
                injectAccountUpiFragment(fragment);
            }

            private AccountUpiFragment injectAccountUpiFragment(AccountUpiFragment fragment) {
                // Fragments hosted inside AccountUpiFragment dispatch through the activity's
                // injector.
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment,
                        OrderImagePreviewActivitySubcomponentImpl.this.supportFragmentInjector());
                FragmentDependencies.injectSharedDependency(fragment, SharedDependencyModule.provideSharedDependency());
                FragmentDependencies.injectPreferences(fragment, AppComponentImpl.this.preferences());
                return fragment;
            }
        }

        /**
         * Seed-then-build builder for AccountUpiFragment.
         */
        private final class AccountUpiFragmentSubcomponentBuilder
                extends BindAccountUpiFragment.AccountUpiFragmentSubcomponent.Builder {
            private AccountUpiFragment instance;

            @Override
            public BindAccountUpiFragment.AccountUpiFragmentSubcomponent build() {
                // Unseeded build fails with IllegalStateException naming AccountUpiFragment.
                if (instance == null) {
                    throw new IllegalStateException(AccountUpiFragment.class
                            .getCanonicalName() + " must be set");
                }
                return new AccountUpiFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(AccountUpiFragment fragment) {
                instance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Subcomponent for AccountWalletFragment, with no state beyond its outer references.
         */
        private final class AccountWalletFragmentSubcomponentImpl
                implements BindAccountWalletFragment.AccountWalletFragmentSubcomponent {
            private AccountWalletFragmentSubcomponentImpl(AccountWalletFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(AccountWalletFragment fragment) {
                injectAccountWalletFragment(fragment);
            }

            private AccountWalletFragment injectAccountWalletFragment(AccountWalletFragment fragment) {
                // Nested fragments resolve through the activity-level dispatching injector.
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment,
                        OrderImagePreviewActivitySubcomponentImpl.this.supportFragmentInjector());
                FragmentDependencies.injectSharedDependency(fragment, SharedDependencyModule.provideSharedDependency());
                FragmentDependencies.injectPreferences(fragment, AppComponentImpl.this.preferences());
                return fragment;
            }
        }

        /**
         * Seed-then-build builder for AccountWalletFragment.
         */
        private final class AccountWalletFragmentSubcomponentBuilder
                extends BindAccountWalletFragment.AccountWalletFragmentSubcomponent.Builder {
            private AccountWalletFragment instance;

            @Override
            public BindAccountWalletFragment.AccountWalletFragmentSubcomponent build() {
                // Unseeded build fails with IllegalStateException naming AccountWalletFragment.
                if (instance == null) {
                    throw new IllegalStateException(AccountWalletFragment.class
                            .getCanonicalName() + " must be set");
                }
                return new AccountWalletFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(AccountWalletFragment fragment) {
                instance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Subcomponent for PaymentOptionFragment, injecting the child injector, shared dependency
         * and preferences in that order.
         */
        private final class PaymentOptionFragmentSubcomponentImpl
                implements BindPaymentOptionFragment.PaymentOptionFragmentSubcomponent {
            private PaymentOptionFragmentSubcomponentImpl(PaymentOptionFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(PaymentOptionFragment fragment) {
                injectPaymentOptionFragment(fragment);
            }

            private PaymentOptionFragment injectPaymentOptionFragment(PaymentOptionFragment fragment) {
                // Children of PaymentOptionFragment dispatch through the activity's injector.
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment,
                        OrderImagePreviewActivitySubcomponentImpl.this.supportFragmentInjector());
                FragmentDependencies.injectSharedDependency(fragment, SharedDependencyModule.provideSharedDependency());
                FragmentDependencies.injectPreferences(fragment, AppComponentImpl.this.preferences());
                return fragment;
            }
        }

        /**
         * Seed-then-build builder for PaymentOptionFragment.
         */
        private final class PaymentOptionFragmentSubcomponentBuilder
                extends BindPaymentOptionFragment.PaymentOptionFragmentSubcomponent.Builder {
            private PaymentOptionFragment instance;

            @Override
            public BindPaymentOptionFragment.PaymentOptionFragmentSubcomponent build() {
                // Unseeded build fails with IllegalStateException naming PaymentOptionFragment.
                if (instance == null) {
                    throw new IllegalStateException(PaymentOptionFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new PaymentOptionFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(PaymentOptionFragment fragment) {
                instance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Subcomponent for AccountBankFragment; the three field writes mirror the other fragments.
         */
        private final class AccountBankFragmentSubcomponentImpl
                implements BindAccountBankFragment.AccountBankFragmentSubcomponent {
            private AccountBankFragmentSubcomponentImpl(AccountBankFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(AccountBankFragment fragment) {
                injectAccountBankFragment(fragment);
            }

            private AccountBankFragment injectAccountBankFragment(AccountBankFragment fragment) {
                // Nested fragments resolve through the activity-level injector.
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment,
                        OrderImagePreviewActivitySubcomponentImpl.this.supportFragmentInjector());
                FragmentDependencies.injectSharedDependency(fragment, SharedDependencyModule.provideSharedDependency());
                FragmentDependencies.injectPreferences(fragment, AppComponentImpl.this.preferences());
                return fragment;
            }
        }

        /**
         * Seed-then-build builder for AccountBankFragment.
         */
        private final class AccountBankFragmentSubcomponentBuilder
                extends BindAccountBankFragment.AccountBankFragmentSubcomponent.Builder {
            private AccountBankFragment instance;

            @Override
            public BindAccountBankFragment.AccountBankFragmentSubcomponent build() {
                // Unseeded build fails with IllegalStateException naming AccountBankFragment.
                if (instance == null) {
                    throw new IllegalStateException(AccountBankFragment.class
                            .getCanonicalName() + " must be set");
                }
                return new AccountBankFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(AccountBankFragment fragment) {
                instance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Subcomponent for MyProfileFragment, same three-step injection.
         */
        private final class MyProfileFragmentSubcomponentImpl
                implements BindMyProfileFragment.MyProfileFragmentSubcomponent {
            private MyProfileFragmentSubcomponentImpl(MyProfileFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(MyProfileFragment fragment) {
                injectMyProfileFragment(fragment);
            }

            private MyProfileFragment injectMyProfileFragment(MyProfileFragment fragment) {
                // Child fragments dispatch through the activity subcomponent's injector.
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment,
                        OrderImagePreviewActivitySubcomponentImpl.this.supportFragmentInjector());
                FragmentDependencies.injectSharedDependency(fragment, SharedDependencyModule.provideSharedDependency());
                FragmentDependencies.injectPreferences(fragment, AppComponentImpl.this.preferences());
                return fragment;
            }
        }

        /**
         * Seed-then-build builder for MyProfileFragment.
         */
        private final class MyProfileFragmentSubcomponentBuilder
                extends BindMyProfileFragment.MyProfileFragmentSubcomponent.Builder {
            private MyProfileFragment instance;

            @Override
            public BindMyProfileFragment.MyProfileFragmentSubcomponent build() {
                // Unseeded build fails with IllegalStateException naming MyProfileFragment.
                if (instance == null) {
                    throw new IllegalStateException(MyProfileFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new MyProfileFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(MyProfileFragment fragment) {
                instance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Subcomponent for DeviceListFragment, same three-step injection as its siblings.
         */
        private final class DeviceListFragmentSubcomponentImpl
                implements BindDeviceListFragment.DeviceListFragmentSubcomponent {
            private DeviceListFragmentSubcomponentImpl(DeviceListFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(DeviceListFragment fragment) {
                injectDeviceListFragment(fragment);
            }

            private DeviceListFragment injectDeviceListFragment(DeviceListFragment fragment) {
                // Nested fragments resolve through the host activity's injector.
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment,
                        OrderImagePreviewActivitySubcomponentImpl.this.supportFragmentInjector());
                FragmentDependencies.injectSharedDependency(fragment, SharedDependencyModule.provideSharedDependency());
                FragmentDependencies.injectPreferences(fragment, AppComponentImpl.this.preferences());
                return fragment;
            }
        }

        /**
         * Seed-then-build builder for DeviceListFragment.
         */
        private final class DeviceListFragmentSubcomponentBuilder
                extends BindDeviceListFragment.DeviceListFragmentSubcomponent.Builder {
            private DeviceListFragment instance;

            @Override
            public BindDeviceListFragment.DeviceListFragmentSubcomponent build() {
                // Unseeded build fails with IllegalStateException naming DeviceListFragment.
                if (instance == null) {
                    throw new IllegalStateException(DeviceListFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new DeviceListFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(DeviceListFragment fragment) {
                instance = Preconditions.checkNotNull(fragment);
            }
        }
    }

    /**
     * Seed-then-build builder for the OrderImagePreviewActivity subcomponent.
     */
    private final class OrderImagePreviewActivitySubcomponentBuilder
            extends BindOrderImagePreviewActivity.OrderImagePreviewActivitySubcomponent.Builder {
        private OrderImagePreviewActivity instance;

        @Override
        public BindOrderImagePreviewActivity.OrderImagePreviewActivitySubcomponent build() {
            // Unseeded build fails with IllegalStateException naming OrderImagePreviewActivity.
            if (instance == null) {
                throw new IllegalStateException(OrderImagePreviewActivity.class.getCanonicalName() + " must be set");
            }
            return new OrderImagePreviewActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(OrderImagePreviewActivity activity) {
            // A null activity fails here with NullPointerException.
            instance = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for CloudRestoreActivity; it owns the builder providers for its two fragment
     * types and exposes them as a dispatching injector to the activity and to both fragments.
     */
    private final class CloudRestoreActivitySubcomponentImpl
            implements BindCloudRestoreActivity.CloudRestoreActivitySubcomponent {
        /**
         * Set once in initialize, during construction, and read by fragmentInjectorFactories every
         * time an injector is built.
         */
        private Provider<BindCloudRestoreFragment.CloudRestoreFragmentSubcomponent.Builder> cloudRestoreFragmentBuilderProvider;
        private Provider<BindRestoreCompleteFragment.RestoreCompleteFragmentSubcomponent.Builder> restoreCompleteFragmentBuilderProvider;

        /**
         * The providers must be assigned before anything calls supportFragmentInjector, which is
         * why initialize runs in the constructor.
         */
        private CloudRestoreActivitySubcomponentImpl(CloudRestoreActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Maps each fragment class to the provider of its builder; the dispatcher looks a
         * fragment's class up here, and a class with no entry gets no factory from this map.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorFactories() {
            // Capacity 2 matches the two entries; the raw Provider casts let the specific builder
            // providers fit the wildcard factory type.
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(2)
                    .put(CloudRestoreFragment.class, (Provider) cloudRestoreFragmentBuilderProvider)
                    .put(RestoreCompleteFragment.class, (Provider) restoreCompleteFragmentBuilderProvider).build();
        }

        /**
         * A new map and a new dispatching injector are made on every call, so the activity and
         * each fragment hold separate injectors over the same two providers.
         */
        private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorFactories());
        }

        /**
         * Both providers create a new builder on every get, so each fragment is seeded into its
         * own builder and one fragment's seed never carries over to another.
         */
        private void initialize(CloudRestoreActivitySubcomponentBuilder builder) {
            // Used when a CloudRestoreFragment is dispatched: the builder gets the fragment as its
            // seed, is built into a CloudRestoreFragmentSubcomponentImpl, and that subcomponent's
            // inject fills the fragment.
            cloudRestoreFragmentBuilderProvider = new Provider<BindCloudRestoreFragment.CloudRestoreFragmentSubcomponent.Builder>() {
                @Override
                public BindCloudRestoreFragment.CloudRestoreFragmentSubcomponent.Builder get() {
                    return new CloudRestoreFragmentSubcomponentBuilder();
                }
            };
            // Same pattern for RestoreCompleteFragment; the anonymous class still runs inside this
            // subcomponent instance, so the inner builder class can be created from it.
            restoreCompleteFragmentBuilderProvider = new Provider<BindRestoreCompleteFragment.RestoreCompleteFragmentSubcomponent.Builder>() {
                @Override
                public BindRestoreCompleteFragment.RestoreCompleteFragmentSubcomponent.Builder get() {
                    return new CloudRestoreActivitySubcomponentImpl.RestoreCompleteFragmentSubcomponentBuilder();
                }
            };
        }

        @Override
        public void inject(CloudRestoreActivity activity) {
            // The returned activity is ignored; only the field writes matter.
            injectCloudRestoreActivity(activity);
        }

        /**
         * Writes four fields: the support fragment injector from this subcomponent, the framework
         * fragment injector from the root, then the shared dependency and preferences.
         */
        private CloudRestoreActivity injectCloudRestoreActivity(CloudRestoreActivity activity) {
            // This is the injector that makes CloudRestoreFragment and RestoreCompleteFragment
            // resolvable inside the activity, through the two-entry map.
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(activity, supportFragmentInjector());
            // Framework fragments are resolved by the root component, not by this activity-level
            // map.
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(activity,
                    AppComponentImpl.this.frameworkFragmentInjector());
            // The shared dependency is fetched from the module on each activity injection.
            ActivityFieldInjector.injectSharedDependency(activity, SharedDependencyModule.provideSharedDependency());
            // Preferences come from the root component, as for every screen in this tree.
            ActivityFieldInjector.injectPreferences(activity, AppComponentImpl.this.preferences());
            return activity;
        }

        /**
         * Subcomponent for RestoreCompleteFragment; it keeps no state beyond its outer references.
         */
        private final class RestoreCompleteFragmentSubcomponentImpl
                implements BindRestoreCompleteFragment.RestoreCompleteFragmentSubcomponent {
            private RestoreCompleteFragmentSubcomponentImpl(CloudRestoreActivitySubcomponentImpl.RestoreCompleteFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(RestoreCompleteFragment fragment) {
                injectRestoreCompleteFragment(fragment);
            }

            private RestoreCompleteFragment injectRestoreCompleteFragment(RestoreCompleteFragment fragment) {
                // Children of this fragment dispatch through CloudRestoreActivity's two-entry map,
                // so only the two restore fragment types are found there.
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment,
                        CloudRestoreActivitySubcomponentImpl.this.supportFragmentInjector());
                // Shared dependency and then preferences, in the same order as the activity.
                FragmentDependencies.injectSharedDependency(fragment, SharedDependencyModule.provideSharedDependency());
                FragmentDependencies.injectPreferences(fragment, AppComponentImpl.this.preferences());
                return fragment;
            }
        }

        /**
         * Seed-then-build builder for RestoreCompleteFragment, handed out fresh by
         * restoreCompleteFragmentBuilderProvider.
         */
        private final class RestoreCompleteFragmentSubcomponentBuilder
                extends BindRestoreCompleteFragment.RestoreCompleteFragmentSubcomponent.Builder {
            private RestoreCompleteFragment instance;

            @Override
            public BindRestoreCompleteFragment.RestoreCompleteFragmentSubcomponent build() {
                // Unseeded build fails with IllegalStateException naming RestoreCompleteFragment.
                if (instance == null) {
                    throw new IllegalStateException(RestoreCompleteFragment.class
                            .getCanonicalName() + " must be set");
                }
                return new RestoreCompleteFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(RestoreCompleteFragment fragment) {
                instance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Subcomponent for CloudRestoreFragment, injecting the same three fields as
         * RestoreCompleteFragment.
         */
        private final class CloudRestoreFragmentSubcomponentImpl
                implements BindCloudRestoreFragment.CloudRestoreFragmentSubcomponent {
            private CloudRestoreFragmentSubcomponentImpl(CloudRestoreFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(CloudRestoreFragment fragment) {
                injectCloudRestoreFragment(fragment);
            }

            private CloudRestoreFragment injectCloudRestoreFragment(CloudRestoreFragment fragment) {
                // Nested fragments are looked up in the activity subcomponent's map of two
                // fragment classes.
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment,
                        CloudRestoreActivitySubcomponentImpl.this.supportFragmentInjector());
                FragmentDependencies.injectSharedDependency(fragment, SharedDependencyModule.provideSharedDependency());
                FragmentDependencies.injectPreferences(fragment, AppComponentImpl.this.preferences());
                return fragment;
            }
        }

        /**
         * Seed-then-build builder for CloudRestoreFragment, handed out fresh by
         * cloudRestoreFragmentBuilderProvider.
         */
        private final class CloudRestoreFragmentSubcomponentBuilder
                extends BindCloudRestoreFragment.CloudRestoreFragmentSubcomponent.Builder {
            private CloudRestoreFragment instance;

            @Override
            public BindCloudRestoreFragment.CloudRestoreFragmentSubcomponent build() {
                // Unseeded build fails with IllegalStateException naming CloudRestoreFragment.
                if (instance == null) {
                    throw new IllegalStateException(CloudRestoreFragment.class
                            .getCanonicalName() + " must be set");
                }
                return new CloudRestoreFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(CloudRestoreFragment fragment) {
                instance = Preconditions.checkNotNull(fragment);
            }
        }
    }

    /**
     * Seed-then-build builder for the CloudRestoreActivity subcomponent; build also assigns the
     * fragment providers through the subcomponent constructor.
     */
    private final class CloudRestoreActivitySubcomponentBuilder
            extends BindCloudRestoreActivity.CloudRestoreActivitySubcomponent.Builder {
        private CloudRestoreActivity instance;

        @Override
        public BindCloudRestoreActivity.CloudRestoreActivitySubcomponent build() {
            // Unseeded build fails with IllegalStateException naming CloudRestoreActivity.
            if (instance == null) {
                throw new IllegalStateException(CloudRestoreActivity.class.getCanonicalName() + " must be set");
            }
            return new CloudRestoreActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CloudRestoreActivity activity) {
            // A null activity fails here with NullPointerException, leaving any earlier seed in
            // place.
            instance = Preconditions.checkNotNull(activity);
        }
    }
}
