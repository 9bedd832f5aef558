/*
 * Connects Android activities and the fragments inside MainActivity to their dependencies through
 * pairs of nested classes: a builder that is seeded with one activity or fragment, and a
 * subcomponent whose inject() fills in that fragment's fields. Calls must come in a fixed order:
 * seedInstance first, then build, then inject. build() throws IllegalStateException when nothing
 * was seeded, and seedInstance rejects null. Every fragment injector runs the same three steps in
 * the same order: the d_2.a call with the androidInjector() result, then the dialog manager from
 * AppHelperFactory.provideHelperChecked(), then the preferences from preferenceManager(). The
 * fragment injectors keep no state of their own, so all they hand to a fragment comes from those
 * three calls.
 */
package in.solralio.dortavel.util.di;

import android.app.Application;
import dagger.internal.Preconditions;
import in.solralio.dortavel.antitheft.fragment.AntiTheftFragment;
import in.solralio.dortavel.antitheft.fragment.AntiTheftHelpFragment;
import in.solralio.dortavel.appmodule.activity.fragment.home2.LandingFragment;
import in.solralio.dortavel.appmodule.activity.main.ActivityDetailModule;
import in.solralio.dortavel.appmodule.activity.main.AntiTheftActivityInjectorModule;
import in.solralio.dortavel.appmodule.activity.main.AntiTheftFragmentInjectorModule;
import in.solralio.dortavel.appmodule.activity.main.CloudBackupActivityInjectorModule;
import in.solralio.dortavel.appmodule.activity.main.CloudBackupFragmentInjectorModule;
import in.solralio.dortavel.appmodule.activity.main.CloudRestoreActivityInjectorModule;
import in.solralio.dortavel.appmodule.activity.main.CloudRestoreActivityModule;
import in.solralio.dortavel.appmodule.activity.main.CloudSettingsActivityInjectorModule;
import in.solralio.dortavel.appmodule.activity.main.CloudSyncActivityModule;
import in.solralio.dortavel.appmodule.activity.main.CommonDialogActivityModule;
import in.solralio.dortavel.appmodule.activity.main.CommonListActivityModule;
import in.solralio.dortavel.appmodule.activity.main.DataBackupActivityModule;
import in.solralio.dortavel.appmodule.activity.main.DataBackupMainModule;
import in.solralio.dortavel.appmodule.activity.main.MainActivity;
import in.solralio.dortavel.appmodule.activity.main.RestoreCompleteModule;
import in.solralio.dortavel.appmodule.common.ui.drawer.CitySelectFragment;
import in.solralio.dortavel.appmodule.common.ui.drawer.DrawerFragment;
import in.solralio.dortavel.common.FragmentDependencies;
import in.solralio.dortavel.databackup.activity.SyncNowFragment;
import in.solralio.dortavel.databackup.cloud.activity.CloudBackupActivity;
import in.solralio.dortavel.databackup.cloud.activity.CloudBackupTabActivity;
import in.solralio.dortavel.databackup.cloud.activity.fragment.CloudBackupTabFragment;
import in.solralio.dortavel.databackup.cloud.activity.fragment.CloudDeleteFragment;
import in.solralio.dortavel.databackup.cloud.activity.fragment.CloudHelpFragment;
import in.solralio.dortavel.databackup.cloud.activity.fragment.CloudRestoreSelectFragment;
import in.solralio.dortavel.databackup.cloud.activity.fragment.RestoreCompleteFragment;
import in.solralio.dortavel.databackup.cloud.activity.fragment.SelectDataFragment;
import in.solralio.dortavel.databackup.fragment.DataBackupFragment;
import in.solralio.dortavel.user_module.activity.AboutActivity;
import javax.inject.Provider;

// Dagger component: builders and injectors that attach activities, and the fragments hosted
// in MainActivity, to the application graph.
public final class AppComponentImpl implements AppComponent {
    private Application application;
    /**
     * Holds one builder provider per activity subcomponent type. A caller takes a builder from
     * get(), seeds it with its activity and then builds it, following the contract the builder
     * classes below enforce.
     */
    private Provider<MainActivityModule.MainActivitySubcomponent.Builder> mainActivitySubcomponentBuilderProvider;
    private Provider<SecondActivityModule.Subcomponent.Builder> secondActivitySubcomponentBuilderProvider;
    private Provider<ThirdActivityModule.Subcomponent.Builder> thirdActivitySubcomponentBuilderProvider;
    private Provider<FourthActivityModule.Subcomponent.Builder> fourthActivitySubcomponentBuilderProvider;
    private Provider<FifthActivityModule.Subcomponent.Builder> fifthActivitySubcomponentBuilderProvider;
    private Provider<SixthActivityModule.Subcomponent.Builder> sixthActivitySubcomponentBuilderProvider;
    private Provider<SeventhActivityModule.Subcomponent.Builder> seventhActivitySubcomponentBuilderProvider;
    private Provider<EighthActivityModule.Subcomponent.Builder> eighthActivitySubcomponentBuilderProvider;

    /**
     * Carries a CloudBackupTabActivity from seedInstance to build() and holds nothing else.
     */
    private final class CloudBackupTabActivitySubcomponentBuilder extends
            CloudBackupTabActivityModule.CloudBackupTabActivitySubcomponent.Builder {
        /**
         * Stays null until seedInstance runs, and build() checks it as its only precondition.
         */
        private CloudBackupTabActivity activity;

        @Override
        public CloudBackupTabActivityModule.CloudBackupTabActivitySubcomponent build() {
            // Building without a seeded activity fails with the message
            // "in.solralio.dortavel.databackup.cloud.activity.CloudBackupTabActivity must be set",
            // because getCanonicalName returns the fully qualified name of a top-level class.
            if (activity == null) {
                throw new IllegalStateException(CloudBackupTabActivity.class.getCanonicalName() + " must be set");
            }
            // Passes the builder itself rather than the bare activity, and each build() call
            // constructs a new subcomponent object.
            return new CloudBackupTabActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CloudBackupTabActivity activity) {
            // Preconditions.checkNotNull throws NullPointerException on null, so a null activity
            // fails here instead of being stored and later failing in build(). A second call
            // replaces the activity stored before it.
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Follows the same contract as the CloudBackupTabActivity builder, applied to
     * CloudBackupActivity: seed first, then build, or build() throws.
     */
    private final class CloudBackupActivitySubcomponentBuilder extends
            CloudBackupActivityModule.CloudBackupActivitySubcomponent.Builder {
        private CloudBackupActivity activity;

        @Override
        public CloudBackupActivityModule.CloudBackupActivitySubcomponent build() {
            // For this builder the failure message reads
            // "in.solralio.dortavel.databackup.cloud.activity.CloudBackupActivity must be set".
            if (activity == null) {
                throw new IllegalStateException(CloudBackupActivity.class.getCanonicalName() + " must be set");
            }
            // Every call creates a new CloudBackupActivitySubcomponentImpl, so two builds from one
            // builder yield two distinct subcomponents.
            return new CloudBackupActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CloudBackupActivity activity) {
            // Rejects null with NullPointerException at seeding time, which keeps the null check
            // in build() meaningful only for the case where seeding was skipped.
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Builder for the AboutActivity subcomponent, with the same seed-then-build rule as the other
     * activity builders.
     */
    private final class AboutActivitySubcomponentBuilder extends
            AboutActivityModule.AboutActivitySubcomponent.Builder {
        private AboutActivity activity;

        @Override
        public AboutActivityModule.AboutActivitySubcomponent build() {
            // Without seeding, the failure message reads
            // "in.solralio.dortavel.user_module.activity.AboutActivity must be set".
            if (activity == null) {
                throw new IllegalStateException(AboutActivity.class.getCanonicalName() + " must be set");
            }
            return new AboutActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AboutActivity activity) {
            // Refuses a null activity here so that build() sees either a real AboutActivity or the
            // untouched initial null.
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for MainActivity that nests one builder/injector pair per fragment type, each
     * pair tied to one module interface. Because the nested classes are inner (non-static), they
     * can only be created through an instance of this class.
     */
    private final class MainActivitySubcomponentImpl implements MainActivityModule.MainActivitySubcomponent {
        /**
         * Holds the MainActivity this subcomponent was made for. The fragment injectors below
         * never read it.
         */
        private MainActivity activity;
        /**
         * Yields builders for the ActivityDetailModule subcomponent, the interface that
         * LandingFragmentSubcomponentImpl implements, so go by the type rather than the field name
         * when tracing LandingFragment injection.
         */
        private Provider<ActivityDetailModule.Subcomponent.Builder> landingFragmentBuilderProvider;
        /**
         * Yields builders of the CloudRestoreActivityModule type, which
         * CloudDeleteFragmentSubcomponentBuilder extends.
         */
        private Provider<CloudRestoreActivityModule.Subcomponent.Builder> cloudDeleteFragmentBuilderProvider;
        /**
         * Yields builders of the AntiTheftActivityInjector type, which
         * AntiTheftHelpFragmentSubcomponentBuilder extends.
         */
        private Provider<AntiTheftActivityInjectorModule.AntiTheftActivityInjector.AntiTheftActivityInjectorBuilder> antiTheftHelpFragmentBuilderProvider;
        /**
         * Yields builders of the DataBackupActivityModule type, which
         * DataBackupFragmentSubcomponentBuilder extends.
         */
        private Provider<DataBackupActivityModule.Subcomponent.Builder> dataBackupFragmentBuilderProvider;
        /**
         * Yields builders of the DataBackupMainModule type, which
         * SyncNowFragmentSubcomponentBuilder extends.
         */
        private Provider<DataBackupMainModule.Subcomponent.Builder> syncNowFragmentBuilderProvider;
        /**
         * Yields builders of the CloudBackupFragmentInjector type, which
         * CloudBackupTabFragmentSubcomponentBuilder extends.
         */
        private Provider<CloudBackupFragmentInjectorModule.CloudBackupFragmentInjector.CloudBackupFragmentInjectorBuilder> cloudBackupTabFragmentBuilderProvider;
        private Provider<CloudRestoreActivityInjectorModule.CloudRestoreActivityInjector.CloudRestoreActivityInjectorBuilder> cloudFileBuilderProvider;

        /**
         * Injects CloudRestoreSelectFragment under the CloudSyncActivityModule interface. The
         * constructor takes the builder but copies nothing from it, so inject() acts only on the
         * fragment passed in, not on the one seeded earlier.
         */
        private final class CloudRestoreSelectFragmentSubcomponentImpl implements CloudSyncActivityModule.Subcomponent {
            private CloudRestoreSelectFragmentSubcomponentImpl(CloudRestoreSelectFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(CloudRestoreSelectFragment fragment) {
                // Drops the instance that injectMembers returns, because the fragment is changed
                // in place.
                injectMembers(fragment);
            }

            private CloudRestoreSelectFragment injectMembers(CloudRestoreSelectFragment instance) {
                // Runs the first of the three steps shared by every fragment injector below: the
                // fragment and the androidInjector() result go to d_2.a before either setter runs.
                dagger.android.support.d_2.a(instance, androidInjector());
                // Calls AppHelperFactory.provideHelperChecked() once per inject() and sets its
                // result through FragmentDependencies rather than directly on the fragment.
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                // Sets the preferenceManager() result last, again through FragmentDependencies,
                // keeping the same order as every other injector here.
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }
        }

        /**
         * Builder for the CloudSyncActivityModule subcomponent, seeded with a
         * CloudRestoreSelectFragment.
         */
        private final class CloudRestoreSelectFragmentSubcomponentBuilder extends CloudSyncActivityModule.Subcomponent.Builder {
            private CloudRestoreSelectFragment fragment;

            @Override
            public CloudSyncActivityModule.Subcomponent build() {
                // Building unseeded throws IllegalStateException with
                // "in.solralio.dortavel.databackup.cloud.activity.fragment.CloudRestoreSelectFragment
                // must be set".
                if (fragment == null) {
                    throw new IllegalStateException(
                            CloudRestoreSelectFragment.class.getCanonicalName() + " must be set");
                }
                return new CloudRestoreSelectFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(CloudRestoreSelectFragment fragment) {
                // Null fails immediately with NullPointerException, and a repeated call keeps only
                // the latest fragment.
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Injects RestoreCompleteFragment under the RestoreCompleteModule interface, using the
         * same three steps as the other injectors. The builder argument is not read.
         */
        private final class RestoreCompleteFragmentSubcomponentImpl implements RestoreCompleteModule.Subcomponent {
            private RestoreCompleteFragmentSubcomponentImpl(RestoreCompleteFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(RestoreCompleteFragment fragment) {
                injectMembers(fragment);
            }

            private RestoreCompleteFragment injectMembers(RestoreCompleteFragment instance) {
                // Keeps the same step order as the other injectors: d_2.a first, then the dialog
                // manager, then the preferences.
                dagger.android.support.d_2.a(instance, androidInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }
        }

        /**
         * Seeds a RestoreCompleteFragment. build() only checks that the fragment was seeded and
         * then wraps itself in a new injector.
         */
        private final class RestoreCompleteFragmentSubcomponentBuilder extends RestoreCompleteModule.Subcomponent.Builder {
            private RestoreCompleteFragment fragment;

            @Override
            public RestoreCompleteModule.Subcomponent build() {
                if (fragment == null) {
                    // The message here would be
                    // "in.solralio.dortavel.databackup.cloud.activity.fragment.RestoreCompleteFragment
                    // must be set".
                    throw new IllegalStateException(RestoreCompleteFragment.class.getCanonicalName() + " must be set");
                }
                return new RestoreCompleteFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(RestoreCompleteFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Injects SelectDataFragment under the CloudBackupActivityInjectorModule interface, whose
         * builder type SelectDataFragmentSubcomponentBuilder extends.
         */
        private final class SelectDataFragmentSubcomponentImpl
                implements CloudBackupActivityInjectorModule.CloudBackupActivityInjector {
            private SelectDataFragmentSubcomponentImpl(SelectDataFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(SelectDataFragment fragment) {
                injectMembers(fragment);
            }

            private SelectDataFragment injectMembers(SelectDataFragment instance) {
                // Applies the same three steps here, so a change to the injection sequence has to
                // be repeated in every injectMembers of this class to keep the fragments
                // consistent.
                dagger.android.support.d_2.a(instance, androidInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }
        }

        /**
         * Builder for SelectDataFragment. build() fails if seedInstance was skipped and otherwise
         * returns a fresh injector.
         */
        private final class SelectDataFragmentSubcomponentBuilder
                extends CloudBackupActivityInjectorModule.CloudBackupActivityInjector.CloudBackupActivityInjectorBuilder {
            private SelectDataFragment fragment;

            @Override
            public CloudBackupActivityInjectorModule.CloudBackupActivityInjector build() {
                if (fragment == null) {
                    // An unseeded build reports
                    // "in.solralio.dortavel.databackup.cloud.activity.fragment.SelectDataFragment
                    // must be set".
                    throw new IllegalStateException(SelectDataFragment.class.getCanonicalName() + " must be set");
                }
                return new SelectDataFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(SelectDataFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Injects CloudBackupTabFragment under the CloudBackupFragmentInjector interface, with no
         * state of its own.
         */
        private final class CloudBackupTabFragmentSubcomponentImpl
                implements CloudBackupFragmentInjectorModule.CloudBackupFragmentInjector {
            private CloudBackupTabFragmentSubcomponentImpl(CloudBackupTabFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(CloudBackupTabFragment fragment) {
                injectMembers(fragment);
            }

            private CloudBackupTabFragment injectMembers(CloudBackupTabFragment instance) {
                // Runs d_2.a before the setters here as in every other injector, so the two
                // setters always act on a fragment that has already been through that call.
                dagger.android.support.d_2.a(instance, androidInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }
        }

        /**
         * Builder for CloudBackupTabFragment, the type held by
         * cloudBackupTabFragmentBuilderProvider.
         */
        private final class CloudBackupTabFragmentSubcomponentBuilder
                extends CloudBackupFragmentInjectorModule.CloudBackupFragmentInjector.CloudBackupFragmentInjectorBuilder {
            private CloudBackupTabFragment fragment;

            @Override
            public CloudBackupFragmentInjectorModule.CloudBackupFragmentInjector build() {
                if (fragment == null) {
                    // Reports
                    // "in.solralio.dortavel.databackup.cloud.activity.fragment.CloudBackupTabFragment
                    // must be set" when nothing was seeded.
                    throw new IllegalStateException(CloudBackupTabFragment.class.getCanonicalName() + " must be set");
                }
                return new CloudBackupTabFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(CloudBackupTabFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Injects DrawerFragment under the CommonListActivityModule interface.
         */
        private final class DrawerFragmentSubcomponentImpl implements CommonListActivityModule.Subcomponent {
            private DrawerFragmentSubcomponentImpl(DrawerFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(DrawerFragment fragment) {
                injectMembers(fragment);
            }

            private DrawerFragment injectMembers(DrawerFragment instance) {
                dagger.android.support.d_2.a(instance, androidInjector());
                // Calls provideHelperChecked() again for this fragment rather than reusing a value
                // from another injector, since none is stored here.
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }
        }

        /**
         * Builder for DrawerFragment. Seeding with null throws before build() is reached.
         */
        private final class DrawerFragmentSubcomponentBuilder extends CommonListActivityModule.Subcomponent.Builder {
            private DrawerFragment fragment;

            @Override
            public CommonListActivityModule.Subcomponent build() {
                if (fragment == null) {
                    // Without seeding, the message reads
                    // "in.solralio.dortavel.appmodule.common.ui.drawer.DrawerFragment must be set".
                    throw new IllegalStateException(DrawerFragment.class.getCanonicalName() + " must be set");
                }
                return new DrawerFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(DrawerFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Injects SyncNowFragment under the DataBackupMainModule interface, with the same three
         * steps.
         */
        private final class SyncNowFragmentSubcomponentImpl implements DataBackupMainModule.Subcomponent {
            private SyncNowFragmentSubcomponentImpl(SyncNowFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(SyncNowFragment fragment) {
                injectMembers(fragment);
            }

            private SyncNowFragment injectMembers(SyncNowFragment instance) {
                dagger.android.support.d_2.a(instance, androidInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }
        }

        /**
         * Builder for SyncNowFragment, the builder type handed out by
         * syncNowFragmentBuilderProvider.
         */
        private final class SyncNowFragmentSubcomponentBuilder extends DataBackupMainModule.Subcomponent.Builder {
            private SyncNowFragment fragment;

            @Override
            public DataBackupMainModule.Subcomponent build() {
                if (fragment == null) {
                    // An unseeded build reports
                    // "in.solralio.dortavel.databackup.activity.SyncNowFragment must be set".
                    throw new IllegalStateException(SyncNowFragment.class.getCanonicalName() + " must be set");
                }
                return new SyncNowFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(SyncNowFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Injects DataBackupFragment under the DataBackupActivityModule interface.
         */
        private final class DataBackupFragmentSubcomponentImpl implements DataBackupActivityModule.Subcomponent {
            private DataBackupFragmentSubcomponentImpl(DataBackupFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(DataBackupFragment fragment) {
                injectMembers(fragment);
            }

            private DataBackupFragment injectMembers(DataBackupFragment instance) {
                dagger.android.support.d_2.a(instance, androidInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }
        }

        /**
         * Builder for DataBackupFragment. A new injector is made on every build().
         */
        private final class DataBackupFragmentSubcomponentBuilder extends DataBackupActivityModule.Subcomponent.Builder {
            private DataBackupFragment fragment;

            @Override
            public DataBackupActivityModule.Subcomponent build() {
                if (fragment == null) {
                    // Reports "in.solralio.dortavel.databackup.fragment.DataBackupFragment must be
                    // set" when seedInstance never ran.
                    throw new IllegalStateException(DataBackupFragment.class.getCanonicalName() + " must be set");
                }
                return new DataBackupFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(DataBackupFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Injects AntiTheftHelpFragment under the AntiTheftActivityInjector interface.
         */
        private final class AntiTheftHelpFragmentSubcomponentImpl
                implements AntiTheftActivityInjectorModule.AntiTheftActivityInjector {
            private AntiTheftHelpFragmentSubcomponentImpl(AntiTheftHelpFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(AntiTheftHelpFragment fragment) {
                injectMembers(fragment);
            }

            private AntiTheftHelpFragment injectMembers(AntiTheftHelpFragment instance) {
                dagger.android.support.d_2.a(instance, androidInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }
        }

        /**
         * Builder for AntiTheftHelpFragment, the builder type held by
         * antiTheftHelpFragmentBuilderProvider.
         */
        private final class AntiTheftHelpFragmentSubcomponentBuilder
                extends AntiTheftActivityInjectorModule.AntiTheftActivityInjector
                .AntiTheftActivityInjectorBuilder {
            private AntiTheftHelpFragment fragment;

            @Override
            public AntiTheftActivityInjectorModule.AntiTheftActivityInjector build() {
                if (fragment == null) {
                    // Without seeding, the message is
                    // "in.solralio.dortavel.antitheft.fragment.AntiTheftHelpFragment must be set".
                    throw new IllegalStateException(
                            AntiTheftHelpFragment.class.getCanonicalName() + " must be set");
                }
                return new AntiTheftHelpFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(AntiTheftHelpFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Injects AntiTheftFragment under the AntiTheftFragmentInjector interface.
         */
        private final class AntiTheftFragmentSubcomponentImpl
                implements AntiTheftFragmentInjectorModule.AntiTheftFragmentInjector {
            private AntiTheftFragmentSubcomponentImpl(AntiTheftFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(AntiTheftFragment fragment) {
                injectMembers(fragment);
            }

            private AntiTheftFragment injectMembers(AntiTheftFragment instance) {
                dagger.android.support.d_2.a(instance, androidInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }
        }

        /**
         * Builder for AntiTheftFragment. Unlike most pairs here, no provider field in this class
         * is typed with this builder.
         */
        private final class AntiTheftFragmentSubcomponentBuilder
                extends AntiTheftFragmentInjectorModule.AntiTheftFragmentInjector
                .AntiTheftFragmentInjectorBuilder {
            private AntiTheftFragment fragment;

            @Override
            public AntiTheftFragmentInjectorModule.AntiTheftFragmentInjector build() {
                if (fragment == null) {
                    // Reports "in.solralio.dortavel.antitheft.fragment.AntiTheftFragment must be
                    // set" when build() runs unseeded.
                    throw new IllegalStateException(
                            AntiTheftFragment.class.getCanonicalName() + " must be set");
                }
                return new AntiTheftFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(AntiTheftFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Injects CloudDeleteFragment under the CloudRestoreActivityModule interface.
         */
        private final class CloudDeleteFragmentSubcomponentImpl implements CloudRestoreActivityModule.Subcomponent {
            private CloudDeleteFragmentSubcomponentImpl(CloudDeleteFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(CloudDeleteFragment fragment) {
                injectMembers(fragment);
            }

            private CloudDeleteFragment injectMembers(CloudDeleteFragment instance) {
                dagger.android.support.d_2.a(instance, androidInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }
        }

        /**
         * Builder for CloudDeleteFragment, matching the type of
         * cloudDeleteFragmentBuilderProvider.
         */
        private final class CloudDeleteFragmentSubcomponentBuilder extends CloudRestoreActivityModule.Subcomponent.Builder {
            private CloudDeleteFragment fragment;

            @Override
            public CloudRestoreActivityModule.Subcomponent build() {
                if (fragment == null) {
                    // An unseeded build reports
                    // "in.solralio.dortavel.databackup.cloud.activity.fragment.CloudDeleteFragment
                    // must be set".
                    throw new IllegalStateException(CloudDeleteFragment.class.getCanonicalName() + " must be set");
                }
                return new CloudDeleteFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(CloudDeleteFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Injects CloudHelpFragment under the CloudSettingsActivityInjector interface.
         */
        private final class CloudHelpFragmentSubcomponentImpl
                implements CloudSettingsActivityInjectorModule.CloudSettingsActivityInjector {
            private CloudHelpFragmentSubcomponentImpl(CloudHelpFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(CloudHelpFragment fragment) {
                injectMembers(fragment);
            }

            private CloudHelpFragment injectMembers(CloudHelpFragment instance) {
                dagger.android.support.d_2.a(instance, androidInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }
        }

        /**
         * Builder for CloudHelpFragment. A null fragment is refused at seeding, and a missing one
         * is refused at build().
         */
        private final class CloudHelpFragmentSubcomponentBuilder
                extends CloudSettingsActivityInjectorModule.CloudSettingsActivityInjector.CloudSettingsActivityInjectorBuilder {
            private CloudHelpFragment fragment;

            @Override
            public CloudSettingsActivityInjectorModule.CloudSettingsActivityInjector build() {
                if (fragment == null) {
                    // The message here is
                    // "in.solralio.dortavel.databackup.cloud.activity.fragment.CloudHelpFragment
                    // must be set".
                    throw new IllegalStateException(CloudHelpFragment.class.getCanonicalName() + " must be set");
                }
                return new CloudHelpFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(CloudHelpFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Injects CitySelectFragment under the CommonDialogActivityModule interface.
         */
        private final class CitySelectFragmentSubcomponentImpl
                implements CommonDialogActivityModule.Subcomponent {
            private CitySelectFragmentSubcomponentImpl(CitySelectFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(CitySelectFragment fragment) {
                injectMembers(fragment);
            }

            private CitySelectFragment injectMembers(CitySelectFragment instance) {
                dagger.android.support.d_2.a(instance, androidInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }
        }

        /**
         * Builder for CitySelectFragment, following the same seed-then-build rule.
         */
        private final class CitySelectFragmentSubcomponentBuilder
                extends CommonDialogActivityModule.Subcomponent.Builder {
            private CitySelectFragment fragment;

            @Override
            public CommonDialogActivityModule.Subcomponent build() {
                if (fragment == null) {
                    // Without seeding, the message reads
                    // "in.solralio.dortavel.appmodule.common.ui.drawer.CitySelectFragment must be
                    // set".
                    throw new IllegalStateException(CitySelectFragment.class.getCanonicalName() + " must be set");
                }
                return new CitySelectFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(CitySelectFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Injects LandingFragment under the ActivityDetailModule interface, the subcomponent type
         * that landingFragmentBuilderProvider's builders produce.
         */
        private final class LandingFragmentSubcomponentImpl
                implements ActivityDetailModule.Subcomponent {
            /**
             * Accepts a LandingFragmentSubcomponentBuilder but keeps nothing from it, like every
             * injector constructor in this class.
             */
            private LandingFragmentSubcomponentImpl(LandingFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(LandingFragment fragment) {
                injectMembers(fragment);
            }

            private LandingFragment injectMembers(LandingFragment instance) {
                // Follows the same three steps in the same order as the other injectors, so
                // LandingFragment receives exactly what every other fragment here receives.
                dagger.android.support.d_2.a(instance, androidInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }
        }
    }
}
