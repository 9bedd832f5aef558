/*
 * Wires Android activities and their fragments to injectors. Each activity gets a builder that
 * must be seeded with the activity before build() succeeds. build() then yields a subcomponent
 * whose inject() fills the activity's fields. Three of those subcomponents also build a map from
 * fragment class to a provider of fragment builders. They wrap that map in a
 * DispatchingAndroidInjector, which is handed both to the activity and to every fragment it
 * injects. Injecting a fragment follows the same path: look up its class, get a fresh builder,
 * seed it, build, then inject its fields from the same helper and preference calls the activities
 * use.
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

import in.solralio.dortavel.antitheft.activity.ActivityBindings;
import in.solralio.dortavel.antitheft.activity.AntiTheftHomePage;
import in.solralio.dortavel.antitheft.activity.AntitheftTermNConditionActivity;
import in.solralio.dortavel.appmodule.activity.SelectCityActivity;
import in.solralio.dortavel.appmodule.activity.main.CommonSettingsActivityModule;
import in.solralio.dortavel.appmodule.common.ui.drawer.CitySelectFragment;
import in.solralio.dortavel.common.ActivityFieldInjector;
import in.solralio.dortavel.common.FragmentDependencies;
import in.solralio.dortavel.common.otp.BackUpDeleteOtpFragment;
import in.solralio.dortavel.databackup.cloud.activity.CloudBackupTabActivity;
import in.solralio.dortavel.databackup.cloud.activity.CloudRestoreActivity;
import in.solralio.dortavel.databackup.cloud.activity.builders.BackupDetailFragmentModule;
import in.solralio.dortavel.databackup.cloud.activity.builders.CloudDownloadFragmentModule;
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
import in.solralio.dortavel.databackup.cloud.activity.fragment.CloudDeleteFragment;
import in.solralio.dortavel.databackup.cloud.activity.fragment.CloudHelpFragment;
import in.solralio.dortavel.databackup.cloud.activity.fragment.CloudRestoreFragment;
import in.solralio.dortavel.databackup.cloud.activity.fragment.CloudRestoreSelectFragment;
import in.solralio.dortavel.databackup.cloud.activity.fragment.RestoreCompleteFragment;
import in.solralio.dortavel.databackup.cloud.activity.fragment.SelectDataFragment;
import in.solralio.dortavel.user_module.activity.AboutActivity;
import in.solralio.dortavel.user_module.activity.AccountSettingsActivity;
import in.solralio.dortavel.user_module.profile.AccountActivity;
import in.solralio.dortavel.user_module.ui.HelpFragment;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

// Dagger component that wires the activity and fragment injectors of the application.
public final class AppComponentImpl implements AppComponent {
  /**
   * Inner classes here are non-static, so they reach this instance's members through the enclosing
   * component rather than holding their own copies.
   */
  private Application application;
  private Provider<FirstInjectorModule.Subcomponent.Builder> firstInjectorBuilderProvider;
  private Provider<SecondInjectorModule.Subcomponent.Builder> secondInjectorBuilderProvider;
  private Provider<ThirdInjectorModule.Subcomponent.Builder> thirdInjectorBuilderProvider;
  private Provider<FourthInjectorModule.Subcomponent.Builder> fourthInjectorBuilderProvider;
  private Provider<FifthInjectorModule.Subcomponent.Builder> fifthInjectorBuilderProvider;

  /**
   * Two-step builder for the SelectCityActivity subcomponent: seedInstance records the activity,
   * and build() refuses to run until that has happened.
   */
  private final class SelectCitySubcomponentBuilder
      extends SelectCityActivityModule.SelectCityActivitySubcomponent.SelectCityActivitySubcomponentBuilder {
    private SelectCityActivity activity;

    @Override
    public SelectCityActivityModule.SelectCityActivitySubcomponent build() {
      // If build() is called on a fresh builder with no seedInstance call, activity is still null
      // and this throws IllegalStateException naming the activity's canonical class name followed
      // by " must be set".
      if (activity == null) {
        throw new IllegalStateException(SelectCityActivity.class.getCanonicalName() + " must be set");
      }
      return new SelectCitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SelectCityActivity activity) {
      // Preconditions.checkNotNull throws NullPointerException at once for a null argument, so the
      // null check in build() only ever catches a seedInstance call that never happened.
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for SelectCityActivity; its fragment dispatcher knows exactly one fragment type,
   * CitySelectFragment.
   */
  private final class SelectCitySubcomponentImpl implements SelectCityActivityModule.SelectCityActivitySubcomponent {
    /**
     * Set once by initialize() from the constructor; providerMap() reads it, so it must be
     * assigned before any injection runs.
     */
    private Provider<CommonSettingsActivityModule.Subcomponent.Builder> citySelectBuilderProvider;

    private SelectCitySubcomponentImpl(SelectCitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * The raw (Provider) cast is needed because a Provider of a concrete builder type is not a
     * Provider<AndroidInjector.Factory<? extends Fragment>> under Java's invariant generics; the
     * unchecked warning from that cast is suppressed.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        providerMap() {
      // singletonMap gives an immutable one-entry map, so a fragment class other than
      // CitySelectFragment finds no entry here.
      return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(CitySelectFragment.class, (Provider) citySelectBuilderProvider);
    }

    /**
     * Builds a new map and a new dispatcher on every call; nothing is cached, so the activity and
     * each fragment injected later each receive their own dispatcher over the same single
     * provider.
     */
    private DispatchingAndroidInjector<Fragment> androidInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(providerMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SelectCitySubcomponentBuilder builder) {
      // Each get() returns a brand-new builder, so every fragment injection starts from an
      // unseeded builder with its own fragment field and no state carried over from an earlier
      // fragment.
      this.citySelectBuilderProvider = new Provider<CommonSettingsActivityModule.Subcomponent.Builder>() {
        @Override
        public CommonSettingsActivityModule.Subcomponent.Builder get() {
          return new MainFragmentSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(SelectCityActivity activity) {
      // The returned instance from injectSelectCity is discarded; injection works purely by
      // mutating the passed activity.
      injectSelectCity(activity);
    }

    /**
     * Sets four members in turn: the support and framework fragment injectors, then app config and
     * preferences; the same sequence is used by every activity subcomponent in this class.
     */
    private SelectCityActivity injectSelectCity(SelectCityActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, androidInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
      // AppHelperFactory.provideHelperChecked() is called afresh for each injection; the same call
      // also feeds setDialogManager for fragments below.
      ActivityFieldInjector.setAppConfig(instance, AppHelperFactory.provideHelperChecked());
      ActivityFieldInjector.setPreferences(instance, preferenceManager());
      return instance;
    }

    /**
     * Fragment-level builder for CitySelectFragment, with the same seed-then-build rule as the
     * activity builder: build() without seedInstance throws IllegalStateException.
     */
    private final class MainFragmentSubcomponentBuilder
        extends CommonSettingsActivityModule.Subcomponent.Builder {
      private CitySelectFragment fragment;

      @Override
      public CommonSettingsActivityModule.Subcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(CitySelectFragment.class.getCanonicalName() + " must be set");
        }
        return new MainFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(CitySelectFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Keeps no state of its own; everything it injects comes from the enclosing
     * SelectCitySubcomponentImpl and from static helper calls.
     */
    private final class MainFragmentSubcomponentImpl implements CommonSettingsActivityModule.Subcomponent {
      private MainFragmentSubcomponentImpl(MainFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(CitySelectFragment fragment) {
        injectFragment(fragment);
      }

      private CitySelectFragment injectFragment(CitySelectFragment instance) {
        // The child injector is the enclosing activity's dispatcher, so fragments nested inside
        // CitySelectFragment are resolved against the same one-entry map. A nested
        // CitySelectFragment can be injected; any other nested fragment class has no entry.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, androidInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, preferenceManager());
        return instance;
      }
    }
  }

  /**
   * Builder for the AccountSettingsActivity subcomponent; unlike SelectCity, its result type
   * AccountSettingsSubcomponent receives the builder itself, so the seeded activity travels with
   * it.
   */
  private final class AccountSettingsActivitySubcomponentBuilder
      extends AccountSettingsActivityModule.AccountSettingsActivitySubcomponent.AccountSettingsActivitySubcomponentBuilder {
    private AccountSettingsActivity activity;

    @Override
    public AccountSettingsActivityModule.AccountSettingsActivitySubcomponent build() {
      // Guards against build() before seedInstance; a null passed to seedInstance never gets this
      // far because checkNotNull rejects it first.
      if (activity == null) {
        throw new IllegalStateException(AccountSettingsActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountSettingsSubcomponent(this);
    }

    @Override
    public void seedInstance(AccountSettingsActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Builder for AboutActivity; same contract: exactly one non-null seedInstance call, then
   * build(), which returns an AboutComponent created from this builder.
   */
  private final class AboutActivitySubcomponentBuilder
      extends AboutActivityModule.AboutActivitySubcomponent.AboutActivitySubcomponentBuilder {
    private AboutActivity activity;

    @Override
    public AboutActivityModule.AboutActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(AboutActivity.class.getCanonicalName() + " must be set");
      }
      return new AboutComponent(this);
    }

    @Override
    public void seedInstance(AboutActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Builder for AccountActivity; build() hands this builder to AccountActivitySubcomponentImpl
   * only after confirming the activity was seeded.
   */
  private final class AccountActivitySubcomponentBuilder
      extends AccountActivityModule.AccountActivitySubcomponent.AccountActivitySubcomponentBuilder {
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
   * Builder for AntiTheftHomePage; the seeded page is stored under antiTheftHomePage and checked
   * for null in build() the same way as the activity builders.
   */
  private final class AntiTheftHomePageSubcomponentBuilder
      extends AntiTheftHomePageModule.AntiTheftHomePageSubcomponent.AntiTheftHomePageSubcomponentBuilder {
    private AntiTheftHomePage antiTheftHomePage;

    @Override
    public AntiTheftHomePageModule.AntiTheftHomePageSubcomponent build() {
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
   * Builder for CloudRestoreActivity; a missing seed makes build() throw IllegalStateException
   * instead of creating CloudRestoreSubcomponentImpl.
   */
  private final class CloudRestoreActivityBuilder
      extends CloudRestoreActivityModule.CloudRestoreActivitySubcomponent.CloudRestoreActivitySubcomponentBuilder {
    private CloudRestoreActivity activity;

    @Override
    public CloudRestoreActivityModule.CloudRestoreActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(CloudRestoreActivity.class.getCanonicalName() + " must be set");
      }
      return new CloudRestoreSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CloudRestoreActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for AntitheftTermNConditionActivity; it follows the SelectCity layout but its
   * one-entry dispatcher map is keyed by HelpFragment.
   */
  private final class TermsSubcomponentImpl implements AntitheftTermNConditionActivityModule.AntitheftTermNConditionActivitySubcomponent {
    /**
     * Assigned in initialize() during construction and read on every providerMap() call;
     * providerMap() must not run before the constructor finishes.
     */
    private Provider<ActivityBindings.Subcomponent.Builder> termsFragmentBuilderProvider;

    private TermsSubcomponentImpl(AntitheftTermNConditionActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        providerMap() {
      // Only HelpFragment.class is a key, so HelpFragment is the only fragment type this
      // activity's dispatcher can inject.
      return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(HelpFragment.class, (Provider) termsFragmentBuilderProvider);
    }

    private DispatchingAndroidInjector<Fragment> androidInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(providerMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AntitheftTermNConditionActivitySubcomponentBuilder builder) {
      // A new TermsFragmentSubcomponentBuilder per get(), keeping each HelpFragment injection
      // independent of the previous one.
      this.termsFragmentBuilderProvider = new Provider<ActivityBindings.Subcomponent.Builder>() {
        @Override
        public ActivityBindings.Subcomponent.Builder get() {
          return new TermsFragmentSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(AntitheftTermNConditionActivity activity) {
      injectTerms(activity);
    }

    /**
     * Same four-step injection as SelectCity: fragment injectors first, then app config and
     * preferences, each obtained freshly per call.
     */
    private AntitheftTermNConditionActivity injectTerms(AntitheftTermNConditionActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, androidInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
      ActivityFieldInjector.setAppConfig(instance, AppHelperFactory.provideHelperChecked());
      ActivityFieldInjector.setPreferences(instance, preferenceManager());
      return instance;
    }

    /**
     * Builder for the HelpFragment subcomponent; seedInstance with a null fragment throws
     * NullPointerException, and build() with no seed throws IllegalStateException.
     */
    private final class TermsFragmentSubcomponentBuilder
        extends ActivityBindings.Subcomponent.Builder {
      private HelpFragment fragment;

      @Override
      public ActivityBindings.Subcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(HelpFragment.class.getCanonicalName() + " must be set");
        }
        return new TermsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(HelpFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Stateless fragment subcomponent; the builder argument is accepted but nothing from it is
     * kept.
     */
    private final class TermsFragmentSubcomponentImpl implements ActivityBindings.Subcomponent {
      private TermsFragmentSubcomponentImpl(TermsFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(HelpFragment fragment) {
        injectFragment(fragment);
      }

      private HelpFragment injectFragment(HelpFragment instance) {
        // HelpFragment's child fragments also dispatch through the activity's HelpFragment-only
        // map, so a HelpFragment nested inside another HelpFragment is injectable the same way.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, androidInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, preferenceManager());
        return instance;
      }
    }
  }

  /**
   * Builder whose build() produces TermsSubcomponentImpl; it must be seeded with a non-null
   * AntitheftTermNConditionActivity first.
   */
  private final class AntitheftTermNConditionActivitySubcomponentBuilder
      extends AntitheftTermNConditionActivityModule.AntitheftTermNConditionActivitySubcomponent.AntitheftTermNConditionActivitySubcomponentBuilder {
    private AntitheftTermNConditionActivity activity;

    @Override
    public AntitheftTermNConditionActivityModule.AntitheftTermNConditionActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(AntitheftTermNConditionActivity.class.getCanonicalName() + " must be set");
      }
      return new TermsSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AntitheftTermNConditionActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent for CloudBackupTabActivity whose dispatcher covers ten fragment classes, each
   * backed by its own builder provider.
   */
  private final class CloudBackupSubcomponentImpl implements CloudBackupTabActivityModule.CloudBackupTabActivitySubcomponent {
    /**
     * Which fragment a provider serves is set by providerMap(), not by its field name or type:
     * this one is keyed by CloudBackupFragment.class and yields CloudBackupActivitySubcomponent
     * builders.
     */
    private Provider<ProgressFragmentModule.Builder.Subcomponent> cloudBackupFragmentBuilderProvider;

    private Provider<EmptyBackupFragmentModule.Builder.Subcomponent> selectDataBuilderProvider;

    private Provider<CloudRestoreFragmentModule.Builder.Subcomponent> cloudBackupTabBuilderProvider;

    private Provider<BackupDetailFragmentModule.Builder.Subcomponent> cloudRestoreBuilderProvider;

    private Provider<CloudSelectFragmentModule.Builder.Subcomponent> backupCompleteBuilderProvider;

    private Provider<OtpFragmentModule.Builder.Subcomponent> backUpDeleteOtpBuilderProvider;

    private Provider<SettingsFragmentModule.Builder.Subcomponent> cloudRestoreSelectBuilderProvider;

    private Provider<RestoreStatusFragmentModule.Builder.Subcomponent> cloudDeleteBuilderProvider;

    private Provider<CloudDownloadFragmentModule.Builder.Subcomponent> cloudHelpBuilderProvider;

    /**
     * Keyed by RestoreCompleteFragment.class; its get() returns a
     * BackupHomeFragmentSubcomponentBuilder, which is the builder that seeds a
     * RestoreCompleteFragment.
     */
    private Provider<FileListFragmentModule.Builder.Subcomponent> restoreCompleteBuilderProvider;

    private CloudBackupSubcomponentImpl(CloudBackupTabActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
        providerMap() {
      // Capacity 10 matches the ten put calls below. Adding a fragment means adding a field, a
      // provider in initialize(), a put here and raising this count.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(10)
          .put(CloudBackupFragment.class, (Provider) cloudBackupFragmentBuilderProvider)
          .put(SelectDataFragment.class, (Provider) selectDataBuilderProvider)
          .put(CloudBackupTabFragment.class, (Provider) cloudBackupTabBuilderProvider)
          .put(CloudRestoreFragment.class, (Provider) cloudRestoreBuilderProvider)
          .put(BackupCompleteFragment.class, (Provider) backupCompleteBuilderProvider)
          .put(BackUpDeleteOtpFragment.class, (Provider) backUpDeleteOtpBuilderProvider)
          .put(CloudRestoreSelectFragment.class, (Provider) cloudRestoreSelectBuilderProvider)
          .put(CloudDeleteFragment.class, (Provider) cloudDeleteBuilderProvider)
          .put(CloudHelpFragment.class, (Provider) cloudHelpBuilderProvider)
          .put(RestoreCompleteFragment.class, (Provider) restoreCompleteBuilderProvider)
          .build();
    }

    /**
     * Rebuilt on each call, like the other subcomponents; the ten-entry map is recreated every
     * time an activity or fragment asks for it.
     */
    private DispatchingAndroidInjector<Fragment> androidInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(providerMap());
    }

    /**
     * All ten providers are assigned here from the constructor, before providerMap() can read any
     * of them; each get() returns a new builder instance.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CloudBackupTabActivitySubcomponentBuilder builder) {
      this.cloudBackupFragmentBuilderProvider = new Provider<ProgressFragmentModule.Builder.Subcomponent>() {
        @Override
        public ProgressFragmentModule.Builder.Subcomponent get() {
          return new CloudBackupActivitySubcomponent();
        }
      };
      this.selectDataBuilderProvider = new Provider<EmptyBackupFragmentModule.Builder.Subcomponent>() {
        @Override
        public EmptyBackupFragmentModule.Builder.Subcomponent get() {
          return new CloudBackupSubcomponentImpl.BackupFileInjectorBuilder();
        }
      };
      this.cloudBackupTabBuilderProvider = new Provider<CloudRestoreFragmentModule.Builder.Subcomponent>() {
        @Override
        public CloudRestoreFragmentModule.Builder.Subcomponent get() {
          return new AddressActivitySubcomponentBuilder();
        }
      };
      this.cloudRestoreBuilderProvider = new Provider<BackupDetailFragmentModule.Builder.Subcomponent>() {
        @Override
        public BackupDetailFragmentModule.Builder.Subcomponent get() {
          return new CloudRestoreFragmentSubcomponentBuilder();
        }
      };
      this.backupCompleteBuilderProvider = new Provider<CloudSelectFragmentModule.Builder.Subcomponent>() {
        @Override
        public CloudSelectFragmentModule.Builder.Subcomponent get() {
          return new BackupCompleteFragmentSubcomponentBuilder();
        }
      };
      this.backUpDeleteOtpBuilderProvider = new Provider<OtpFragmentModule.Builder.Subcomponent>() {
        @Override
        public OtpFragmentModule.Builder.Subcomponent get() {
          return new AppBuilder();
        }
      };
      this.cloudRestoreSelectBuilderProvider = new Provider<SettingsFragmentModule.Builder.Subcomponent>() {
        @Override
        public SettingsFragmentModule.Builder.Subcomponent get() {
          return new BackupDetailSubcomponentBuilder();
        }
      };
      // Trace: a CloudDeleteFragment is looked up in providerMap(), finds
      // cloudDeleteBuilderProvider, whose get() returns a BackupListSubcomponentBuilder seeded
      // with that fragment.
      this.cloudDeleteBuilderProvider = new Provider<RestoreStatusFragmentModule.Builder.Subcomponent>() {
        @Override
        public RestoreStatusFragmentModule.Builder.Subcomponent get() {
          return new BackupListSubcomponentBuilder();
        }
      };
      // CloudHelpFragment maps here; get() returns a BackupFragmentSubcomponentBuilder whose
      // seedInstance takes a CloudHelpFragment.
      this.cloudHelpBuilderProvider = new Provider<CloudDownloadFragmentModule.Builder.Subcomponent>() {
        @Override
        public CloudDownloadFragmentModule.Builder.Subcomponent get() {
          return new BackupFragmentSubcomponentBuilder();
        }
      };
      this.restoreCompleteBuilderProvider = new Provider<FileListFragmentModule.Builder.Subcomponent>() {
        @Override
        public FileListFragmentModule.Builder.Subcomponent get() {
          return new BackupHomeFragmentSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(CloudBackupTabActivity activity) {
      // The activity is mutated in place; the returned instance is not used.
      injectCloudBackup(activity);
    }

    /**
     * Same member order as the other activity subcomponents; the dispatcher passed first is the
     * ten-entry one built by androidInjector().
     */
    private CloudBackupTabActivity injectCloudBackup(CloudBackupTabActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, androidInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
      ActivityFieldInjector.setAppConfig(instance, AppHelperFactory.provideHelperChecked());
      ActivityFieldInjector.setPreferences(instance, preferenceManager());
      return instance;
    }

    /**
     * Seeds a RestoreCompleteFragment; build() returns a FileListFragmentModule.Builder, the type
     * this subcomponent implements, only after the fragment is set.
     */
    private final class BackupHomeFragmentSubcomponentBuilder
        extends FileListFragmentModule.Builder.Subcomponent {
      private RestoreCompleteFragment fragment;

      @Override
      public FileListFragmentModule.Builder build() {
        if (fragment == null) {
          throw new IllegalStateException(RestoreCompleteFragment.class.getCanonicalName() + " must be set");
        }
        return new BackupHomeFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(RestoreCompleteFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Keeps nothing from its builder; injection relies on the enclosing activity subcomponent and
     * static helpers.
     */
    private final class BackupHomeFragmentSubcomponentImpl implements FileListFragmentModule.Builder {
      private BackupHomeFragmentSubcomponentImpl(BackupHomeFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(RestoreCompleteFragment fragment) {
        injectFragment(fragment);
      }

      private RestoreCompleteFragment injectFragment(RestoreCompleteFragment instance) {
        // Child fragments of a RestoreCompleteFragment resolve against the activity's full
        // ten-entry map, so any of those ten classes nested inside it can be injected.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, androidInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, preferenceManager());
        return instance;
      }
    }

    /**
     * Builder for CloudHelpFragment; a null seed throws NullPointerException and a missing seed
     * makes build() throw IllegalStateException.
     */
    private final class BackupFragmentSubcomponentBuilder
        extends CloudDownloadFragmentModule.Builder.Subcomponent {
      private CloudHelpFragment fragment;

      @Override
      public CloudDownloadFragmentModule.Builder build() {
        if (fragment == null) {
          throw new IllegalStateException(CloudHelpFragment.class.getCanonicalName() + " must be set");
        }
        return new BackupFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(CloudHelpFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Stateless implementation of CloudDownloadFragmentModule.Builder that injects
     * CloudHelpFragment.
     */
    private final class BackupFragmentSubcomponentImpl implements CloudDownloadFragmentModule.Builder {
      private BackupFragmentSubcomponentImpl(BackupFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(CloudHelpFragment fragment) {
        injectFragment(fragment);
      }

      private CloudHelpFragment injectFragment(CloudHelpFragment instance) {
        // Shares the activity's dispatcher, the same pattern as the other fragments under
        // CloudBackupTabActivity.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, androidInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, preferenceManager());
        return instance;
      }
    }

    /**
     * Builder for CloudDeleteFragment; build() returns BackupListSubcomponentImpl only when the
     * fragment has been seeded.
     */
    private final class BackupListSubcomponentBuilder
        extends RestoreStatusFragmentModule.Builder.Subcomponent {
      private CloudDeleteFragment fragment;

      @Override
      public RestoreStatusFragmentModule.Builder build() {
        if (fragment == null) {
          throw new IllegalStateException(CloudDeleteFragment.class.getCanonicalName() + " must be set");
        }
        return new BackupListSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(CloudDeleteFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Injects CloudDeleteFragment from the enclosing activity's dispatcher and the shared helper
     * and preference calls.
     */
    private final class BackupListSubcomponentImpl implements RestoreStatusFragmentModule.Builder {
      private BackupListSubcomponentImpl(BackupListSubcomponentBuilder builder) {
      }

      @Override
      public void inject(CloudDeleteFragment fragment) {
        injectFragment(fragment);
      }

      private CloudDeleteFragment injectFragment(CloudDeleteFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, androidInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, preferenceManager());
        return instance;
      }
    }

    /**
     * Builder for CloudRestoreSelectFragment, reached through cloudRestoreSelectBuilderProvider;
     * same seed-then-build rule.
     */
    private final class BackupDetailSubcomponentBuilder
        extends SettingsFragmentModule.Builder.Subcomponent {
      private CloudRestoreSelectFragment fragment;

      @Override
      public SettingsFragmentModule.Builder build() {
        if (fragment == null) {
          throw new IllegalStateException(CloudRestoreSelectFragment.class.getCanonicalName() + " must be set");
        }
        return new BackupDetailSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(CloudRestoreSelectFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Stateless implementation of SettingsFragmentModule.Builder that injects
     * CloudRestoreSelectFragment.
     */
    private final class BackupDetailSubcomponentImpl implements SettingsFragmentModule.Builder {
      private BackupDetailSubcomponentImpl(BackupDetailSubcomponentBuilder builder) {
      }

      @Override
      public void inject(CloudRestoreSelectFragment fragment) {
        injectFragment(fragment);
      }

      /**
       * Fills three members in order: child fragment injector, dialog manager from
       * provideHelperChecked(), then preferences; the return value is ignored by inject().
       */
      private CloudRestoreSelectFragment injectFragment(CloudRestoreSelectFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, androidInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, preferenceManager());
        return instance;
      }
    }
  }
}
