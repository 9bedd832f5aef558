/*
 * Builds the subcomponents that inject the app's activities and the fragments that
 * `OrderHistoryActivity` hosts. Each nested builder receives one instance through `seedInstance`,
 * which rejects null. Its `build()` refuses to create the subcomponent until that call has
 * happened, so `seedInstance` must always run first. Builders for the fragment subcomponents live
 * inside `OrderHistoryActivitySubcomponentImpl`. Each fragment's `inject` pulls shared state from
 * two enclosing instances: the dispatching injector of the order-history subcomponent and the
 * preference manager of this outer component. The fragment setters run in a fixed order.
 */
package in.solralio.dortavel.util.di;

import android.app.Application;

import dagger.internal.Preconditions;
import in.solralio.dortavel.antitheft.activity.AntiTheftHomePage;
import in.solralio.dortavel.common.FragmentDependencies;
import in.solralio.dortavel.databackup.cloud.activity.CloudRestoreActivity;
import in.solralio.dortavel.payment.fragment.BankAccountFragment;
import in.solralio.dortavel.payment.paytm.PaytmActivity;
import in.solralio.dortavel.user_module.MyProfileFragment;
import in.solralio.dortavel.user_module.activity.AboutActivity;
import in.solralio.dortavel.user_module.activity.OrderHistoryActivity;
import in.solralio.dortavel.user_module.profile.AccountActivity;
import in.solralio.dortavel.user_module.profile.fragment.AccountBankFragment;
import in.solralio.dortavel.user_module.profile.fragment.AccountWalletFragment;
import in.solralio.dortavel.warranty.DeviceListFragment;
import javax.inject.Provider;

/**
 * Root component implementation; the nested builders and subcomponents are inner classes, so each
 * one can reach this instance's `preferenceManager()` through `AppComponentImpl.this`.
 */
public final class AppComponentImpl implements AppComponent {
    private Application application;

    /**
     * Each of these providers is typed to a specific subcomponent `Builder`. The declared type,
     * not the field name, fixes which builder a provider yields.
     */
    private Provider<MainActivityModule.MainActivitySubcomponent.Builder> cloudBackupBuilderProvider;

    private Provider<OrderDetailActivityModule.OrderDetailActivitySubcomponent.Builder> accountBuilderProvider;

    private Provider<PaymentActivityV2Module.PaymentActivityV2Subcomponent.Builder> dataBackupBuilderProvider;

    private Provider<BrandActivityModule.BrandActivitySubcomponent.Builder> antiTheftBuilderProvider;

    private Provider<QuestionnaireActivityModule.QuestionnaireActivitySubcomponent.Builder> aboutBuilderProvider2;

    /**
     * Collects the `CloudRestoreActivity` that the subcomponent is built around; one builder
     * instance carries one activity.
     */
    private final class CloudRestoreActivityBuilder
            extends CloudRestoreActivityModule.CloudRestoreActivitySubcomponent.Builder {
        /**
         * Stays null until `seedInstance` runs; `build()` checks it to enforce that order.
         */
        private CloudRestoreActivity activity;

        @Override
        public CloudRestoreActivityModule.CloudRestoreActivitySubcomponent build() {
            // Calling `build()` before `seedInstance` throws `IllegalStateException` with the
            // message "<canonical name of CloudRestoreActivity> must be set". No subcomponent is
            // created in that case.
            if (activity == null) {
                throw new IllegalStateException(CloudRestoreActivity.class.getCanonicalName() + " must be set");
            }
            // Hands the whole builder to the subcomponent constructor rather than the activity
            // alone.
            return new CloudRestoreSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CloudRestoreActivity activity) {
            // `checkNotNull` throws on a null argument, so this field is only ever unset or
            // non-null. A second call replaces the earlier activity.
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Same seed-then-build contract as the other builders, for `AntiTheftHomePage`.
     */
    private final class AntiTheftHomePageSubcomponentBuilder
            extends AntiTheftHomePageModule.AntiTheftHomePageSubcomponent.Builder {
        private AntiTheftHomePage antiTheftHomePage;

        @Override
        public AntiTheftHomePageModule.AntiTheftHomePageSubcomponent build() {
            // Guards against `build()` being called with no page seeded.
            if (antiTheftHomePage == null) {
                throw new IllegalStateException(AntiTheftHomePage.class.getCanonicalName() + " must be set");
            }
            return new AntiTheftHomePageSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AntiTheftHomePage page) {
            this.antiTheftHomePage = Preconditions.checkNotNull(page);
        }
    }

    /**
     * Builder for the `PaytmActivity` subcomponent. Unlike its siblings, it constructs a
     * `PaytmActivityComponent`.
     */
    private final class PaytmActivitySubcomponentBuilder
            extends PaytmActivityModule.PaytmActivitySubcomponent.Builder {
        private PaytmActivity activity;

        @Override
        public PaytmActivityModule.PaytmActivitySubcomponent build() {
            // Without a seeded activity, `build()` fails here instead of returning a half-built
            // component.
            if (activity == null) {
                throw new IllegalStateException(PaytmActivity.class.getCanonicalName() + " must be set");
            }
            return new PaytmActivityComponent(this);
        }

        @Override
        public void seedInstance(PaytmActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Builder for the `AccountActivity` subcomponent; it follows the same null checks as the other
     * builders.
     */
    private final class AccountActivitySubcomponentBuilder
            extends AccountActivityModule.AccountActivitySubcomponent.Builder {
        private AccountActivity activity;

        @Override
        public AccountActivityModule.AccountActivitySubcomponent build() {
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
     * Builder for the `AboutActivity` subcomponent. Its field is named `seedInstance` like the
     * method, so `this.seedInstance` in the setter refers to the field.
     */
    private final class AboutActivitySubcomponentBuilder
            extends AboutActivityModule.AboutActivitySubcomponent.Builder {
        private AboutActivity seedInstance;

        @Override
        public AboutActivityModule.AboutActivitySubcomponent build() {
            // Throws when `build()` precedes `seedInstance`.
            if (seedInstance == null) {
                throw new IllegalStateException(AboutActivity.class.getCanonicalName() + " must be set");
            }
            // Returns an `AboutComponent` constructed from this builder.
            return new AboutComponent(this);
        }

        @Override
        public void seedInstance(AboutActivity activity) {
            this.seedInstance = Preconditions.checkNotNull(activity);
        }
    }

    // Subcomponent for OrderHistoryActivity and the fragments it hosts.
    private final class OrderHistoryActivitySubcomponentImpl
            implements OrderHistoryActivityModule.OrderHistoryActivitySubcomponent {
        /**
         * Providers of fragment subcomponent builders, scoped to one order-history subcomponent
         * instance.
         */
        private Provider<DeviceListFragmentModule.DeviceListFragmentSubcomponent.Builder> deviceListBuilderProvider;
        private Provider<AccountBankFragmentModule.AccountBankFragmentSubcomponent.Builder> accountBankBuilderProvider;
        private Provider<SupportFragmentModule.SupportFragmentSubcomponent.Builder> supportBuilderProvider;
        private Provider<PaytmFragmentModule.PaytmFragmentSubcomponent.Builder> paytmBuilderProvider;
        private Provider<MapFragmentModule.MapFragmentSubcomponent.Builder> mapBuilderProvider;
        private Provider<AddressFragmentModule.AddressFragmentSubcomponent.Builder> addressBuilderProvider;

        /**
         * Builds the `BankAccountFragment` subcomponent once a non-null fragment is seeded.
         */
        private final class BankAccountFragmentSubcomponentBuilder
                extends BankAccountFragmentModule.BankAccountFragmentSubcomponent.Builder {
            private BankAccountFragment fragment;

            @Override
            public BankAccountFragmentModule.BankAccountFragmentSubcomponent build() {
                if (fragment == null) {
                    // The message names `BankAccountFragment` by canonical class name, which
                    // identifies the unseeded builder in a stack trace.
                    throw new IllegalStateException(BankAccountFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new BankAccountFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(BankAccountFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Injects an `AccountWalletFragment`. It is an inner class of the order-history
         * subcomponent, so it can only exist alongside one.
         */
        private final class AccountWalletFragmentSubcomponentImpl
                implements AccountWalletFragmentModule.AccountWalletFragmentSubcomponent {
            private AccountWalletFragmentSubcomponentImpl(AccountWalletFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(AccountWalletFragment fragment) {
                // Delegates to the private helper and drops the returned fragment; injection works
                // entirely by side effects on the argument.
                injectAccountWalletFragment(fragment);
            }

            private AccountWalletFragment injectAccountWalletFragment(AccountWalletFragment fragment) {
                // Runs first, passing the fragment together with the enclosing order-history
                // subcomponent's `dispatchingInjector()`. The qualified `this` selects that
                // enclosing instance, not the outer component.
                dagger.android.support.d_2.a(fragment, OrderHistoryActivitySubcomponentImpl.this.dispatchingInjector());
                // `provideHelperChecked()` is called anew on each injection, not cached in this
                // subcomponent.
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                // Preferences come from the outermost `AppComponentImpl`, so all fragment
                // subcomponents share the same source.
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                // Returning the fragment lets callers chain, though `inject` ignores it.
                return fragment;
            }
        }

        private final class AccountWalletFragmentSubcomponentBuilder
                extends AccountWalletFragmentModule.AccountWalletFragmentSubcomponent.Builder {
            private AccountWalletFragment fragment;

            @Override
            public AccountWalletFragmentModule.AccountWalletFragmentSubcomponent build() {
                // Same guard as the other builders: no fragment means no subcomponent.
                if (fragment == null) {
                    throw new IllegalStateException(AccountWalletFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new AccountWalletFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(AccountWalletFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        private final class AccountBankFragmentSubcomponentImpl
                implements AccountBankFragmentModule.AccountBankFragmentSubcomponent {
            private AccountBankFragmentSubcomponentImpl(AccountBankFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(AccountBankFragment fragment) {
                // Delegates to the helper so the setter sequence stays in one place per fragment
                // type.
                injectAccountBankFragment(fragment);
            }

            private AccountBankFragment injectAccountBankFragment(AccountBankFragment fragment) {
                // Same three steps and order as the wallet fragment: the call with the dispatching
                // injector, then the dialog manager, then preferences.
                dagger.android.support.d_2.a(fragment, OrderHistoryActivitySubcomponentImpl.this.dispatchingInjector());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                return fragment;
            }
        }

        private final class AccountBankFragmentSubcomponentBuilder
                extends AccountBankFragmentModule.AccountBankFragmentSubcomponent.Builder {
            private AccountBankFragment fragment;

            @Override
            public AccountBankFragmentModule.AccountBankFragmentSubcomponent build() {
                // Rejects `build()` when `seedInstance` has not yet stored an
                // `AccountBankFragment`.
                if (fragment == null) {
                    throw new IllegalStateException(AccountBankFragment.class
                            .getCanonicalName() + " must be set");
                }
                return new AccountBankFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(AccountBankFragment fragment) {
                // Null is refused here, so the check in `build()` only catches a missing call.
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        private final class MyProfileFragmentSubcomponentImpl
                implements MyProfileFragmentModule.MyProfileFragmentSubcomponent {
            private MyProfileFragmentSubcomponentImpl(MyProfileFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(MyProfileFragment fragment) {
                // Entry point for injecting a `MyProfileFragment`; the work happens in the helper
                // below.
                injectMyProfileFragment(fragment);
            }

            private MyProfileFragment injectMyProfileFragment(MyProfileFragment fragment) {
                // The dispatching injector again comes from the enclosing order-history
                // subcomponent.
                dagger.android.support.d_2.a(fragment, OrderHistoryActivitySubcomponentImpl.this.dispatchingInjector());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                // Preferences are set last, after the dialog manager.
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                return fragment;
            }
        }

        private final class MyProfileFragmentSubcomponentBuilder
                extends MyProfileFragmentModule.MyProfileFragmentSubcomponent.Builder {
            private MyProfileFragment fragment;

            @Override
            public MyProfileFragmentModule.MyProfileFragmentSubcomponent build() {
                // Throws `IllegalStateException` if `build()` runs before a fragment is seeded.
                if (fragment == null) {
                    throw new IllegalStateException(MyProfileFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new MyProfileFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(MyProfileFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        private final class DeviceListFragmentSubcomponentImpl
                implements DeviceListFragmentModule.DeviceListFragmentSubcomponent {
            private DeviceListFragmentSubcomponentImpl(DeviceListFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(DeviceListFragment fragment) {
                // Injects a `DeviceListFragment` through the helper, ignoring its return value.
                injectDeviceListFragment(fragment);
            }

            private DeviceListFragment injectDeviceListFragment(DeviceListFragment fragment) {
                // Same sequence as the other fragments hosted by `OrderHistoryActivity`.
                dagger.android.support.d_2.a(fragment, OrderHistoryActivitySubcomponentImpl.this.dispatchingInjector());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                // Uses the outer component's preference manager, reached through
                // `AppComponentImpl.this`.
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                return fragment;
            }
        }

        private final class DeviceListFragmentSubcomponentBuilder
                extends DeviceListFragmentModule.DeviceListFragmentSubcomponent.Builder {
            private DeviceListFragment fragment;

            @Override
            public DeviceListFragmentModule.DeviceListFragmentSubcomponent build() {
                // Guards `build()` until a `DeviceListFragment` has been seeded.
                if (fragment == null) {
                    throw new IllegalStateException(DeviceListFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new DeviceListFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(DeviceListFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }
    }

    /**
     * Top-level builder for the order-history subcomponent. Every fragment builder above is
     * reached only through the instance this creates.
     */
    private final class OrderHistoryActivitySubcomponentBuilder
            extends OrderHistoryActivityModule.OrderHistoryActivitySubcomponent.Builder {
        private OrderHistoryActivity activity;

        @Override
        public OrderHistoryActivityModule.OrderHistoryActivitySubcomponent build() {
            // Missing activity means `build()` throws before any fragment builders can exist.
            if (activity == null) {
                throw new IllegalStateException(OrderHistoryActivity.class.getCanonicalName() + " must be set");
            }
            // Each call creates a new order-history subcomponent with its own set of fragment
            // builder providers.
            return new OrderHistoryActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(OrderHistoryActivity activity) {
            // `checkNotNull` stops a null activity here; seeding again overwrites the earlier one.
            this.activity = Preconditions.checkNotNull(activity);
        }
    }
}
