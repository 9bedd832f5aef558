/*
 * Injects dependencies into the app's activities and the fragments of its data-backup screen. The
 * root component holds providers of subcomponent builders, and defines one builder class for each
 * of several activity subcomponents. Every builder must receive its target through seedInstance
 * before build, and build then yields a subcomponent whose inject method sets fields on that
 * target. The data-backup activity subcomponent fills ten fragment builder providers in initialize
 * and maps each fragment class to one of them. It hands a DispatchingAndroidInjector over that map
 * to the activity, so the activity's fragments are later injected through the same subcomponent
 * and the same helper calls.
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
import in.solralio.dortavel.common.ActivityFieldInjector;
import in.solralio.dortavel.common.FragmentDependencies;
import in.solralio.dortavel.databackup.activity.DataBackupActivity;
import in.solralio.dortavel.databackup.activity.SyncNowFragment;
import in.solralio.dortavel.databackup.activity.di.BackupTransferFragmentInjectorModule.BackupTransferFragmentSubcomponent;
import in.solralio.dortavel.databackup.activity.di.DataReceiveFragmentInjectorModule.DataReceiveFragmentSubcomponent;
import in.solralio.dortavel.databackup.activity.di.DeviceSearchFragmentInjectorModule.DeviceSearchFragmentSubcomponent;
import in.solralio.dortavel.databackup.activity.di.SelectDataFragmentInjectorModule.SelectDataFragmentSubcomponent;
import in.solralio.dortavel.databackup.activity.di.SendProgressFragmentInjectorModule.SendProgressFragmentSubcomponent;
import in.solralio.dortavel.databackup.activity.di.SyncNowFragmentInjectorModule.SyncNowFragmentSubcomponent;
import in.solralio.dortavel.databackup.activity.di.TransferCompleteFragmentInjectorModule.TransferCompleteFragmentSubcomponent;
import in.solralio.dortavel.databackup.activity.di.WifiBackupFragmentInjectorModule.WifiBackupFragmentSubcomponent;
import in.solralio.dortavel.databackup.activity.di.WifiConnectedFragmentInjectorModule.WifiConnectedFragmentSubcomponent;
import in.solralio.dortavel.databackup.activity.di.WipeDataFragmentInjectorModule.WipeDataFragmentSubcomponent;
import in.solralio.dortavel.databackup.cloud.activity.CloudBackupActivity;
import in.solralio.dortavel.databackup.cloud.activity.CloudBackupTabActivity;
import in.solralio.dortavel.databackup.fragment.DeviceSearchFragment;
import in.solralio.dortavel.databackup.fragment.TransferCompleteFragment;
import in.solralio.dortavel.databackup.wifi.ui.fragment.BackupTransferFragment;
import in.solralio.dortavel.databackup.wifi.ui.fragment.DataReceiveFragment;
import in.solralio.dortavel.databackup.wifi.ui.fragment.SelectDataFragment;
import in.solralio.dortavel.databackup.wifi.ui.fragment.SendProgressFragment;
import in.solralio.dortavel.databackup.wifi.ui.fragment.WifiBackupFragment;
import in.solralio.dortavel.databackup.wifi.ui.fragment.WifiConnectedFragment;
import in.solralio.dortavel.databackup.wifi.ui.fragment.WipeDataFragment;
import in.solralio.dortavel.user_module.activity.AddressActivity;
import in.solralio.dortavel.user_module.profile.AccountActivity;
import in.solralio.dortavel.util.di.AboutActivityInjectorModule.AboutActivitySubcomponent;
import in.solralio.dortavel.util.di.AccountActivityInjectorModule.AccountActivitySubcomponent;
import in.solralio.dortavel.util.di.AddressActivityInjectorModule.AddressActivitySubcomponent;
import in.solralio.dortavel.util.di.AlternateContactActivityInjectorModule.AlternateContactActivitySubcomponent;
import in.solralio.dortavel.util.di.AntiTheftHomePageInjectorModule.AntiTheftHomePageSubcomponent;
import in.solralio.dortavel.util.di.AntitheftTermNConditionActivityInjectorModule.AntitheftTermNConditionActivitySubcomponent;
import in.solralio.dortavel.util.di.CarouselActivityInjectorModule.CarouselActivitySubcomponent;
import in.solralio.dortavel.util.di.CloudBackupActivityInjectorModule.CloudBackupActivitySubcomponent;
import in.solralio.dortavel.util.di.CloudBackupTabActivityInjectorModule.CloudBackupTabActivitySubcomponent;
import in.solralio.dortavel.util.di.ContentProviderInjectorModule.ContentProviderSubcomponent;
import in.solralio.dortavel.util.di.DataBackupActivityInjectorModule.DataBackupActivitySubcomponent;
import in.solralio.dortavel.util.di.LauncherDetailActivityInjectorModule.LauncherDetailActivitySubcomponent;
import in.solralio.dortavel.util.di.MainActivityInjectorModule.MainActivitySubcomponent;
import in.solralio.dortavel.util.di.OrderItemDetailActivityInjectorModule.OrderItemDetailActivitySubcomponent;
import in.solralio.dortavel.util.di.ReceiverInjectorModule.ReceiverSubcomponent;
import in.solralio.dortavel.util.di.ServiceInjectorModule.ServiceSubcomponent;
import in.solralio.dortavel.util.di.SplashActivityInjectorModule.SplashActivitySubcomponent;
import in.solralio.dortavel.util.di.TermsActivityInjectorModule.TermsActivitySubcomponent;
import in.solralio.dortavel.util.di.UserHomeActivityInjectorModule.UserHomeActivitySubcomponent;
import java.util.Map;
import javax.inject.Provider;

/**
 * Root component. Its builders and subcomponents are inner (non-static) classes, so each one is
 * tied to this instance and can call its helper methods directly.
 */
public final class AppComponentImpl implements AppComponent{
    private Application application;
    /**
     * Providers of builders for activity, service, receiver and content-provider subcomponents.
     * Holding providers rather than builders means each injection request can get its own builder.
     */
    private Provider<LauncherDetailActivitySubcomponent.Builder> launcherDetailActivitySubcomponentBuilderProvider;
    private Provider<TermsActivitySubcomponent.Builder> termsActivitySubcomponentBuilderProvider;
    private Provider<UserHomeActivitySubcomponent.Builder> userHomeActivitySubcomponentBuilderProvider;
    private Provider<AlternateContactActivitySubcomponent.Builder> alternateContactActivitySubcomponentBuilderProvider;
    private Provider<SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;
    private Provider<AboutActivitySubcomponent.Builder> aboutActivitySubcomponentBuilderProvider;
    private Provider<OrderItemDetailActivitySubcomponent.Builder> orderItemDetailActivitySubcomponentBuilderProvider;
    private Provider<CarouselActivitySubcomponent.Builder> carouselActivitySubcomponentBuilderProvider;
    private Provider<MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;
    private Provider<ServiceSubcomponent.Builder> serviceSubcomponentBuilderProvider;
    private Provider<ReceiverSubcomponent.Builder> receiverSubcomponentBuilderProvider;
    private Provider<ContentProviderSubcomponent.Builder> contentProviderSubcomponentBuilderProvider;

    /**
     * Builder that collects the activity to inject and then hands itself to the subcomponent
     * constructor. build only succeeds after seedInstance has stored a non-null activity.
     */
    private final class AntitheftTermNConditionActivitySubcomponentBuilder extends AntitheftTermNConditionActivitySubcomponent.Builder {
        private AntitheftTermNConditionActivity seedInstance;

        @Override
        public AntitheftTermNConditionActivitySubcomponent build() {
            // Rejects build before seedInstance. The message is the canonical class name plus a
            // suffix, e.g. "in.solralio.dortavel.antitheft.activity.AntitheftTermNConditionActivity
            // must be set".
            if (seedInstance == null) {
                throw new IllegalStateException(AntitheftTermNConditionActivity.class.getCanonicalName() + " must be set");
            }
            return new AntitheftTermNConditionActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AntitheftTermNConditionActivity instance) {
            // Preconditions.checkNotNull throws a NullPointerException on null, so a missing
            // activity fails here rather than at build. A second call simply replaces the stored
            // instance.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Same two-step contract for the cloud backup activity: seed first, then build.
     */
    private final class CloudBackupActivitySubcomponentBuilder extends CloudBackupActivitySubcomponent.Builder {
        private CloudBackupActivity seedInstance;

        @Override
        public CloudBackupActivitySubcomponent build() {
            // A builder that was never seeded fails with IllegalStateException instead of
            // producing a subcomponent with no target.
            if (seedInstance == null) {
                throw new IllegalStateException(CloudBackupActivity.class.getCanonicalName() + " must be set");
            }
            return new CloudBackupActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CloudBackupActivity instance) {
            // Null is refused here, so the only way seedInstance stays null is if this method was
            // never called.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

    }

    /**
     * Builder for the address activity, following the same seed-then-build contract as the other
     * activity builders.
     */
    private final class AddressActivitySubcomponentBuilder extends AddressActivitySubcomponent.Builder {
        private AddressActivity seedInstance;

        @Override
        public AddressActivitySubcomponent build() {
            // The guard is the only check build performs; once an instance is stored, every call
            // to build creates a new subcomponent.
            if (seedInstance == null) {
                throw new IllegalStateException(AddressActivity.class.getCanonicalName() + " must be set");
            }
            return new AddressActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AddressActivity instance) {
            // The last non-null instance passed in wins; earlier ones are overwritten.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

    }

    /**
     * Builder for the antitheft home page; it holds at most one seeded instance at a time.
     */
    private final class AntiTheftHomePageSubcomponentBuilder extends AntiTheftHomePageSubcomponent.Builder{
        private AntiTheftHomePage seedInstance;

        @Override
        public AntiTheftHomePageSubcomponent build() {
            // Without this check the subcomponent would be built with no activity to inject.
            if (seedInstance == null) {
                throw new IllegalStateException(AntiTheftHomePage.class.getCanonicalName() + " must be set");
            }
            return new AntiTheftHomePageSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AntiTheftHomePage instance) {
            // Passing null throws at once, so the error points at the caller that supplied the bad
            // value.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

    }

    /**
     * Builder for the account activity, using the same seed-then-build contract.
     */
    private final class AccountActivitySubcomponentBuilder extends AccountActivitySubcomponent.Builder{
        private AccountActivity seedInstance;

        @Override
        public AccountActivitySubcomponent build() {
            // Calling build before seedInstance throws; nothing is constructed in that case.
            if (seedInstance == null) {
                throw new IllegalStateException(AccountActivity.class.getCanonicalName() + " must be set");
            }
            return new AccountActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AccountActivity instance) {
            // Stores the activity only after the non-null check, so the field never holds null
            // once this call returns.
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

    }

    /**
     * Builder for the cloud backup tab activity, following the same pattern as the builders above.
     */
    private final class CloudBackupTabActivitySubcomponentBuilder extends CloudBackupTabActivitySubcomponent.Builder{

        private CloudBackupTabActivity seedInstance;


        @Override
        public CloudBackupTabActivitySubcomponent build() {
            // Fails fast when build comes before seedInstance.
            if (seedInstance == null) {
                throw new IllegalStateException(CloudBackupTabActivity.class.getCanonicalName() + " must be set");
            }
            return new CloudBackupTabActivitySubcomponentImpl(this);

        }

        @Override
        public void seedInstance(CloudBackupTabActivity instance) {
            // A null argument throws NullPointerException and leaves any previously stored
            // instance in place.
            this.seedInstance = Preconditions.checkNotNull(instance);

        }

    }

    /**
     * Data-backup activity subcomponent. Unlike the other activity subcomponents, it owns the
     * builders for the ten fragments the activity hosts. Those fragment classes are inner classes
     * of this one, so they share its providers and its dispatcher factory.
     */
    private final class DataBackupActivitySubcomponentImpl implements DataBackupActivitySubcomponent {
        /**
         * One builder provider per fragment subcomponent. All of them are null until initialize
         * runs, and fragmentInjectorFactoryMap reads them, so they must be assigned before any
         * injection happens.
         */
        private Provider<DeviceSearchFragmentSubcomponent.Builder>
                deviceSearchFragmentSubcomponentBuilderProvider;
        private Provider<WifiConnectedFragmentSubcomponent.Builder>
                wifiConnectedFragmentSubcomponentBuilderProvider;
        private Provider<WifiBackupFragmentSubcomponent.Builder>
                wifiBackupFragmentSubcomponentBuilderProvider;
        private Provider<SyncNowFragmentSubcomponent.Builder>
                syncNowFragmentSubcomponentBuilderProvider;
        private Provider<SelectDataFragmentSubcomponent.Builder>
                selectDataFragmentSubcomponentBuilderProvider;
        private Provider<BackupTransferFragmentSubcomponent.Builder>
                backupTransferFragmentSubcomponentBuilderProvider;
        private Provider<SendProgressFragmentSubcomponent.Builder>
                sendProgressFragmentSubcomponentBuilderProvider;
        private Provider<TransferCompleteFragmentSubcomponent.Builder>
                transferCompleteFragmentSubcomponentBuilderProvider;
        private Provider<DataReceiveFragmentSubcomponent.Builder>
                dataReceiveFragmentSubcomponentBuilderProvider;
        private Provider<WipeDataFragmentSubcomponent.Builder>
                wipeDataFragmentSubcomponentBuilderProvider;

        /**
         * Calling initialize from the constructor guarantees that all ten providers exist before
         * inject can be reached. initialize receives the builder but does not read it.
         */
        private DataBackupActivitySubcomponentImpl(DataBackupActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        // Fragment injector factories of this activity, keyed by fragment class
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorFactoryMap() {
            // Builds a new map on every call, with an expected size of 10 to match the ten put
            // calls. The raw Provider casts are needed because Java generics are invariant, so a
            // Provider of a specific builder type is not statically a Provider of
            // AndroidInjector.Factory. The dispatcher looks fragments up by their exact runtime
            // class, so a subclass of, say, WipeDataFragment would have no entry.
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(10)
                    .put(DeviceSearchFragment.class, (Provider) deviceSearchFragmentSubcomponentBuilderProvider)
                    .put(WifiConnectedFragment.class, (Provider) wifiConnectedFragmentSubcomponentBuilderProvider)
                    .put(WifiBackupFragment.class, (Provider) wifiBackupFragmentSubcomponentBuilderProvider)
                    .put(SyncNowFragment.class, (Provider) syncNowFragmentSubcomponentBuilderProvider)
                    .put(SelectDataFragment.class, (Provider) selectDataFragmentSubcomponentBuilderProvider)
                    .put(BackupTransferFragment.class, (Provider) backupTransferFragmentSubcomponentBuilderProvider)
                    .put(SendProgressFragment.class, (Provider) sendProgressFragmentSubcomponentBuilderProvider)
                    .put(TransferCompleteFragment.class, (Provider) transferCompleteFragmentSubcomponentBuilderProvider)
                    .put(DataReceiveFragment.class, (Provider) dataReceiveFragmentSubcomponentBuilderProvider)
                    .put(WipeDataFragment.class, (Provider) wipeDataFragmentSubcomponentBuilderProvider).build();
        }

        /**
         * Wraps the map in a new DispatchingAndroidInjector each time. The activity and every
         * fragment injection therefore each get their own dispatcher, but all of them are built
         * over the same ten providers.
         */
        private DispatchingAndroidInjector<Fragment> fragmentInjectorFactory() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorFactoryMap());
        }

        /**
         * Assigns each provider as an anonymous Provider whose get returns a brand-new builder.
         * Because each get starts a fresh builder, its seedInstance always begins as null, and one
         * fragment's seeded instance never carries over into another fragment's injection.
         */
        private void initialize(DataBackupActivitySubcomponentBuilder builder) {
            // The builder classes are inner classes of this subcomponent, so each builder created
            // here is bound to this subcomponent instance.
            deviceSearchFragmentSubcomponentBuilderProvider = new Provider<DeviceSearchFragmentSubcomponent.Builder>() {
                @Override
                public DeviceSearchFragmentSubcomponent.Builder get() {
                    return new DeviceSearchFragmentSubcomponentBuilder();
                }
            };
            wifiConnectedFragmentSubcomponentBuilderProvider = new Provider<WifiConnectedFragmentSubcomponent.Builder>() {
                @Override
                public WifiConnectedFragmentSubcomponent.Builder get() {
                    return new WifiConnectedFragmentSubcomponentBuilder();
                }
            };
            wifiBackupFragmentSubcomponentBuilderProvider = new Provider<WifiBackupFragmentSubcomponent.Builder>() {
                @Override
                public WifiBackupFragmentSubcomponent.Builder get() {
                    return new WifiBackupFragmentSubcomponentBuilder();
                }
            };
            syncNowFragmentSubcomponentBuilderProvider = new Provider<SyncNowFragmentSubcomponent.Builder>() {
                @Override
                public SyncNowFragmentSubcomponent.Builder get() {
                    return new SyncNowFragmentSubcomponentBuilder();
                }
            };
            selectDataFragmentSubcomponentBuilderProvider = new Provider<SelectDataFragmentSubcomponent.Builder>() {
                @Override
                public SelectDataFragmentSubcomponent.Builder get() {
                    return new SelectDataFragmentSubcomponentBuilder();
                }
            };
            backupTransferFragmentSubcomponentBuilderProvider = new Provider<BackupTransferFragmentSubcomponent.Builder>() {
                @Override
                public BackupTransferFragmentSubcomponent.Builder get() {
                    return new BackupTransferFragmentSubcomponentBuilder();
                }
            };
            sendProgressFragmentSubcomponentBuilderProvider = new Provider<SendProgressFragmentSubcomponent.Builder>() {
                @Override
                public SendProgressFragmentSubcomponent.Builder get() {
                    return new SendProgressFragmentSubcomponentBuilder();
                }
            };
            transferCompleteFragmentSubcomponentBuilderProvider = new Provider<TransferCompleteFragmentSubcomponent.Builder>() {
                @Override
                public TransferCompleteFragmentSubcomponent.Builder get() {
                    return new TransferCompleteFragmentSubcomponentBuilder();
                }
            };
            dataReceiveFragmentSubcomponentBuilderProvider = new Provider<DataReceiveFragmentSubcomponent.Builder>() {
                @Override
                public DataReceiveFragmentSubcomponent.Builder get() {
                    return new DataReceiveFragmentSubcomponentBuilder();
                }
            };
            wipeDataFragmentSubcomponentBuilderProvider = new Provider<WipeDataFragmentSubcomponent.Builder>() {
                @Override
                public WipeDataFragmentSubcomponent.Builder get() {
                    return new WipeDataFragmentSubcomponentBuilder();
                }
            };
        }

        /**
         * Entry point for the activity. It delegates to injectDataBackupActivity and ignores the
         * returned instance.
         */
        @Override
        public void inject(DataBackupActivity arg0) {
            injectDataBackupActivity(arg0);
        }

        /**
         * Sets four fields on the activity and returns the same instance it was given; no new
         * object is created for the activity itself.
         */
        private DataBackupActivity injectDataBackupActivity(DataBackupActivity instance){
            // The support-library fragment injector is the dispatcher over this subcomponent's ten
            // fragment entries. Fragments this activity later asks it to inject are routed to the
            // builders set up in initialize.
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjectorFactory());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance,fragmentInjector());
            // provideHelperChecked is called again on every injection. Each fragment below passes
            // its result to setDialogManager, while the activity receives it through setAppConfig.
            ActivityFieldInjector.setAppConfig(instance, AppHelperFactory.provideHelperChecked());
            // The same preferenceManager() call also supplies the preferences of every fragment
            // injected below.
            ActivityFieldInjector.setPreferences(instance, preferenceManager());

            return instance;
        }

        /**
         * Fragment-level builder. It stores the fragment to inject and rejects build until one has
         * been set.
         */
        private final class DeviceSearchFragmentSubcomponentBuilder
                extends DeviceSearchFragmentSubcomponent.Builder{
            private DeviceSearchFragment seedInstance;

            @Override
            public DeviceSearchFragmentSubcomponent build() {
                // The message follows the same form as the activity builders, e.g. the canonical
                // name of DeviceSearchFragment followed by " must be set".
                if (seedInstance == null) {
                    throw new IllegalStateException(DeviceSearchFragment.class.getCanonicalName() + " must be set");
                }
                return new DeviceSearchFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(DeviceSearchFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Fragment subcomponent with no state of its own. It reaches the activity subcomponent's
         * helpers through the inner-class link.
         */
        private final class DeviceSearchFragmentSubcomponentImpl
                implements DeviceSearchFragmentSubcomponent {
            /**
             * The builder, and with it the seeded fragment, is not kept. The fragment to inject
             * arrives again as the argument to inject.
             */
            private DeviceSearchFragmentSubcomponentImpl(DeviceSearchFragmentSubcomponentBuilder builder) {

            }
            @Override
            public void inject(DeviceSearchFragment arg0) {
                injectDeviceSearchFragment(arg0);
            }

            /**
             * Performs three steps, each obtaining its value fresh: a new dispatcher from the
             * activity subcomponent, the helper from AppHelperFactory, and the preferences.
             */
            private DeviceSearchFragment injectDeviceSearchFragment(DeviceSearchFragment instance) {
                // Passes the fragment together with a newly built dispatcher over the same ten
                // fragment entries the activity received.
                dagger.android.support.d_2.a(instance, fragmentInjectorFactory());
                // The helper set here is the same value the activity stores through setAppConfig.
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }
        }
        /**
         * Builder for the Wi-Fi connected fragment. A new one is made on every provider get, so
         * its seed always starts empty.
         */
        private final class WifiConnectedFragmentSubcomponentBuilder
                extends WifiConnectedFragmentSubcomponent.Builder{
            private WifiConnectedFragment seedInstance;

            @Override
            public WifiConnectedFragmentSubcomponent build() {
                // Fails when the dispatcher's builder was never seeded with the fragment.
                if (seedInstance == null) {
                    throw new IllegalStateException(WifiConnectedFragment.class.getCanonicalName() + " must be set");
                }
                return new WifiConnectedFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(WifiConnectedFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Stateless subcomponent; all of its inputs come from the enclosing activity subcomponent
         * at inject time.
         */
        private final class WifiConnectedFragmentSubcomponentImpl
                implements WifiConnectedFragmentSubcomponent {
            /**
             * The builder argument is not stored, so nothing from it outlives construction.
             */
            private WifiConnectedFragmentSubcomponentImpl(WifiConnectedFragmentSubcomponentBuilder builder) {

            }

            @Override
            public void inject(WifiConnectedFragment arg0) {
                injectWifiConnectedFragment(arg0);
            }

            /**
             * Same three assignments as the other fragments; only the target type differs.
             */
            private WifiConnectedFragment injectWifiConnectedFragment(WifiConnectedFragment instance) {
                // A fresh dispatcher is built here on each call instead of reusing the activity's
                // instance.
                dagger.android.support.d_2.a(instance, fragmentInjectorFactory());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }
        }

        /**
         * Builder for the Wi-Fi backup fragment, following the same seed-then-build contract.
         */
        private final class WifiBackupFragmentSubcomponentBuilder
                extends WifiBackupFragmentSubcomponent.Builder{
            private WifiBackupFragment seedInstance;

            @Override
            public WifiBackupFragmentSubcomponent build() {
                // Guards build against an unseeded builder.
                if (seedInstance == null) {
                    throw new IllegalStateException(WifiBackupFragment.class.getCanonicalName() + " must be set");
                }
                return new WifiBackupFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(WifiBackupFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Subcomponent that only forwards to the shared helper calls of the enclosing
         * subcomponent.
         */
        private final class WifiBackupFragmentSubcomponentImpl
                implements WifiBackupFragmentSubcomponent {
            private WifiBackupFragmentSubcomponentImpl(WifiBackupFragmentSubcomponentBuilder builder) {

            }

            @Override
            public void inject(WifiBackupFragment arg0) {
                injectWifiBackupFragment(arg0);
            }

            /**
             * Gives the fragment its own dispatcher, helper and preferences, in that order, and
             * returns it unchanged.
             */
            private WifiBackupFragment injectWifiBackupFragment(WifiBackupFragment instance) {
                dagger.android.support.d_2.a(instance, fragmentInjectorFactory());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }
        }

        /**
         * Builder for SyncNowFragment. It is also created anew on every provider get.
         */
        private final class SyncNowFragmentSubcomponentBuilder
                extends SyncNowFragmentSubcomponent.Builder{
            private SyncNowFragment seedInstance;

            @Override
            public SyncNowFragmentSubcomponent build() {
                // The canonical name of SyncNowFragment comes from its own package, so it differs
                // from the other fragments' packages in the message.
                if (seedInstance == null) {
                    throw new IllegalStateException(SyncNowFragment.class.getCanonicalName() + " must be set");
                }
                return new SyncNowFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(SyncNowFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Keeps no reference to its builder or to the seeded fragment.
         */
        private final class SyncNowFragmentSubcomponentImpl
                implements SyncNowFragmentSubcomponent {
            private SyncNowFragmentSubcomponentImpl(SyncNowFragmentSubcomponentBuilder builder) {

            }

            @Override
            public void inject(SyncNowFragment arg0) {
                injectSyncNowFragment(arg0);
            }

            /**
             * Injection mirrors the other fragments, so a change to one fragment's wiring usually
             * has to be repeated in all ten.
             */
            private SyncNowFragment injectSyncNowFragment(SyncNowFragment instance) {
                dagger.android.support.d_2.a(instance, fragmentInjectorFactory());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }
        }

        /**
         * Builder for the select-data fragment.
         */
        private final class SelectDataFragmentSubcomponentBuilder
                extends SelectDataFragmentSubcomponent.Builder{
            private SelectDataFragment seedInstance;

            @Override
            public SelectDataFragmentSubcomponent build() {
                // Rejects build when no fragment has been seeded.
                if (seedInstance == null) {
                    throw new IllegalStateException(SelectDataFragment.class.getCanonicalName() + " must be set");
                }
                return new SelectDataFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(SelectDataFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Subcomponent whose inject takes the fragment directly, independent of the builder's
         * seed.
         */
        private final class SelectDataFragmentSubcomponentImpl
                implements SelectDataFragmentSubcomponent {
            private SelectDataFragmentSubcomponentImpl(SelectDataFragmentSubcomponentBuilder builder) {

            }

            @Override
            public void inject(SelectDataFragment arg0) {
                injectSelectDataFragment(arg0);
            }

            /**
             * Each call rebuilds the map and dispatcher through fragmentInjectorFactory before the
             * two other fields are set.
             */
            private SelectDataFragment injectSelectDataFragment(SelectDataFragment instance) {
                dagger.android.support.d_2.a(instance, fragmentInjectorFactory());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }
        }

        /**
         * Builder for the backup transfer fragment, using the same seed-then-build contract.
         */
        private final class BackupTransferFragmentSubcomponentBuilder
                extends BackupTransferFragmentSubcomponent.Builder{
            private BackupTransferFragment seedInstance;

            @Override
            public BackupTransferFragmentSubcomponent build() {
                // A missing seed throws IllegalStateException that names BackupTransferFragment.
                if (seedInstance == null) {
                    throw new IllegalStateException(BackupTransferFragment.class.getCanonicalName() + " must be set");
                }
                return new BackupTransferFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(BackupTransferFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Stateless subcomponent; the constructor body is empty.
         */
        private final class BackupTransferFragmentSubcomponentImpl
                implements BackupTransferFragmentSubcomponent {
            private BackupTransferFragmentSubcomponentImpl(BackupTransferFragmentSubcomponentBuilder builder) {

            }

            @Override
            public void inject(BackupTransferFragment arg0) {
                injectBackupTransferFragment(arg0);
            }

            /**
             * Sets the dispatcher, dialog manager and preferences on the fragment, then returns
             * the same object.
             */
            private BackupTransferFragment injectBackupTransferFragment(BackupTransferFragment instance) {
                dagger.android.support.d_2.a(instance, fragmentInjectorFactory());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }
        }

        /**
         * Builder for the send-progress fragment.
         */
        private final class SendProgressFragmentSubcomponentBuilder
                extends SendProgressFragmentSubcomponent.Builder{
            private SendProgressFragment seedInstance;

            @Override
            public SendProgressFragmentSubcomponent build() {
                // The build guard stops a subcomponent from being created without a target
                // fragment.
                if (seedInstance == null) {
                    throw new IllegalStateException(SendProgressFragment.class.getCanonicalName() + " must be set");
                }
                return new SendProgressFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(SendProgressFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Holds nothing; each inject call resolves its values through the enclosing subcomponent.
         */
        private final class SendProgressFragmentSubcomponentImpl
                implements SendProgressFragmentSubcomponent {
            private SendProgressFragmentSubcomponentImpl(SendProgressFragmentSubcomponentBuilder builder) {

            }

            @Override
            public void inject(SendProgressFragment arg0) {
                injectSendProgressFragment(arg0);
            }

            /**
             * Uses the same helper and preference calls as the activity, so all of them share
             * whatever those calls return.
             */
            private SendProgressFragment injectSendProgressFragment(SendProgressFragment instance) {
                dagger.android.support.d_2.a(instance, fragmentInjectorFactory());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }
        }

        /**
         * Builder for TransferCompleteFragment, whose class lives in a different package from the
         * Wi-Fi fragments.
         */
        private final class TransferCompleteFragmentSubcomponentBuilder
                extends TransferCompleteFragmentSubcomponent.Builder{
            private TransferCompleteFragment seedInstance;

            @Override
            public TransferCompleteFragmentSubcomponent build() {
                // A null seed makes build throw, never return null.
                if (seedInstance == null) {
                    throw new IllegalStateException(TransferCompleteFragment.class.getCanonicalName() + " must be set");
                }
                return new TransferCompleteFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(TransferCompleteFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Subcomponent that ignores the builder it was constructed from.
         */
        private final class TransferCompleteFragmentSubcomponentImpl
                implements TransferCompleteFragmentSubcomponent {
            private TransferCompleteFragmentSubcomponentImpl(TransferCompleteFragmentSubcomponentBuilder builder) {

            }

            @Override
            public void inject(TransferCompleteFragment arg0) {
                injectTransferCompleteFragment(arg0);
            }

            /**
             * Returns the fragment after the three assignments; inject discards that return value.
             */
            private TransferCompleteFragment injectTransferCompleteFragment(TransferCompleteFragment instance) {
                dagger.android.support.d_2.a(instance, fragmentInjectorFactory());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }
        }

        /**
         * Builder for the data-receive fragment.
         */
        private final class DataReceiveFragmentSubcomponentBuilder
                extends DataReceiveFragmentSubcomponent.Builder{
            private DataReceiveFragment seedInstance;

            @Override
            public DataReceiveFragmentSubcomponent build() {
                // Rejects an unseeded build, like every other builder in this component.
                if (seedInstance == null) {
                    throw new IllegalStateException(DataReceiveFragment.class.getCanonicalName() + " must be set");
                }
                return new DataReceiveFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(DataReceiveFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * No fields; everything is obtained from the enclosing subcomponent when inject runs.
         */
        private final class DataReceiveFragmentSubcomponentImpl
                implements DataReceiveFragmentSubcomponent {
            private DataReceiveFragmentSubcomponentImpl(DataReceiveFragmentSubcomponentBuilder builder) {

            }

            @Override
            public void inject(DataReceiveFragment arg0) {
                injectDataReceiveFragment(arg0);
            }

            /**
             * Fragment injection identical in shape to its siblings.
             */
            private DataReceiveFragment injectDataReceiveFragment(DataReceiveFragment instance) {
                dagger.android.support.d_2.a(instance, fragmentInjectorFactory());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }
        }

        /**
         * Builder for the wipe-data fragment, the last of the ten entries in the dispatcher map.
         */
        private final class WipeDataFragmentSubcomponentBuilder
                extends WipeDataFragmentSubcomponent.Builder{
            private WipeDataFragment seedInstance;

            @Override
            public WipeDataFragmentSubcomponent build() {
                // Without a seeded WipeDataFragment, build throws before any subcomponent is
                // created.
                if (seedInstance == null) {
                    throw new IllegalStateException(WipeDataFragment.class.getCanonicalName() + " must be set");
                }
                return new WipeDataFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(WipeDataFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Stateless subcomponent for the final map entry.
         */
        private final class WipeDataFragmentSubcomponentImpl
                implements WipeDataFragmentSubcomponent {
            private WipeDataFragmentSubcomponentImpl(WipeDataFragmentSubcomponentBuilder builder) {

            }

            @Override
            public void inject(WipeDataFragment arg0) {
                injectWipeDataFragment(arg0);
            }

            /**
             * Sets the three fields the same way as the other nine fragments and returns the
             * instance.
             */
            private WipeDataFragment injectWipeDataFragment(WipeDataFragment instance) {
                // Builds yet another dispatcher over the same ten providers, so this fragment's
                // dispatcher has the same entries as the activity's.
                dagger.android.support.d_2.a(instance, fragmentInjectorFactory());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }
        }

    }
}
