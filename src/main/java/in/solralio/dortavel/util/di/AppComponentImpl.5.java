/*
 * Injects dependencies into CloudBackupActivity and into ten fragment types keyed in its injector
 * map, and supplies builders for the Address and About activity subcomponents. Every fragment type
 * follows one pattern: a Provider hands out a fresh builder, the builder must receive the fragment
 * through seedInstance before build, and the built subcomponent's inject fills the fragment. The
 * activity subcomponent gathers those providers into a Class-keyed map and wraps it in a
 * DispatchingAndroidInjector that the activity and each of these fragments receive. Shared values
 * come from the outer component's preferenceManager() and dispatchingFragmentInjector(), and from
 * AppHelperFactory.provideHelperChecked().
 */
package in.solralio.dortavel.util.di;

import android.app.Application;
import android.support.v4.app.Fragment;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import in.solralio.dortavel.common.otp.OtpFragment;
import in.solralio.dortavel.databackup.cloud.activity.CloudBackupActivity;
import in.solralio.dortavel.databackup.cloud.activity.fragment.BackupFailedFragment;
import in.solralio.dortavel.databackup.cloud.activity.fragment.BackupSettingsFragment;
import in.solralio.dortavel.databackup.cloud.activity.fragment.BackupSuccessFragment;
import in.solralio.dortavel.databackup.cloud.activity.fragment.CloudDownloadFragment;
import in.solralio.dortavel.databackup.cloud.activity.fragment.CloudRestoreFragment;
import in.solralio.dortavel.databackup.cloud.activity.fragment.CloudUploadFragment;
import in.solralio.dortavel.databackup.cloud.activity.fragment.EmptyBackupFragment;
import in.solralio.dortavel.databackup.cloud.activity.fragment.FileListFragment;
import in.solralio.dortavel.databackup.cloud.activity.fragment.ProgressFragment;
import in.solralio.dortavel.databackup.cloud.activity.module.BackupFailedFragmentModule;
import in.solralio.dortavel.databackup.cloud.activity.module.BackupSettingsFragmentModule;
import in.solralio.dortavel.databackup.cloud.activity.module.BackupSuccessFragmentModule;
import in.solralio.dortavel.databackup.cloud.activity.builders.CloudDownloadFragmentModule;
import in.solralio.dortavel.databackup.cloud.activity.builders.CloudRestoreFragmentModule;
import in.solralio.dortavel.databackup.cloud.activity.module.CloudUploadFragmentModule;
import in.solralio.dortavel.databackup.cloud.activity.builders.EmptyBackupFragmentModule;
import in.solralio.dortavel.databackup.cloud.activity.builders.FileListFragmentModule;
import in.solralio.dortavel.databackup.cloud.activity.builders.OtpFragmentModule;
import in.solralio.dortavel.databackup.cloud.activity.builders.ProgressFragmentModule;
import in.solralio.dortavel.user_module.activity.AboutActivity;
import in.solralio.dortavel.user_module.activity.AddressActivity;
import java.util.Map;
import javax.inject.Provider;

public final class AppComponentImpl implements AppComponent {

  private Application application;

  private Provider<MainActivityModule.MainActivitySubcomponent.Builder> mainActivityBuilderProvider;

  private Provider<UserLoginActivityModule.UserLoginActivitySubcomponent.Builder> userLoginActivityBuilderProvider;

  private Provider<OrderDetailActivityModule.OrderDetailActivitySubcomponent.Builder> orderDetailActivityBuilderProvider;

  private Provider<HelpQuestionActivityModule.HelpQuestionActivitySubcomponent.Builder> helpQuestionActivityBuilderProvider;

  private Provider<PaymentActivityV2Module.PaymentActivityV2Subcomponent.Builder> paymentActivityBuilderProvider;

  /**
   * Two-step builder: seedInstance stores the AddressActivity, then build checks that it was
   * stored and passes this builder to the subcomponent constructor. A builder holds one seed, so a
   * later seedInstance call replaces the earlier activity.
   */
  private final class AddressActivitySubcomponentBuilder extends AddressActivityModule.AddressActivitySubcomponent.Builder {

    private AddressActivity seedInstance;

    @Override
    public AddressActivityModule.AddressActivitySubcomponent build() {
      // seedInstance already rejects null, so this branch only fires when build is called before
      // any seedInstance call; the message names the missing type by its canonical class name.
      if(seedInstance == null) {
        throw new IllegalStateException(AddressActivity.class.getCanonicalName() + " must be set");
      }
      return new AddressActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AddressActivity seedInstance) {
      // Rejecting null here makes a bad argument fail at the call that passed it, rather than
      // later inside build.
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  /**
   * Same seed-then-build contract as the AddressActivity builder, applied to AboutActivity.
   */
  private final class AboutActivitySubcomponentBuilder extends AboutActivityModule.AboutActivitySubcomponent.Builder {

    private AboutActivity seedInstance;

    @Override
    public AboutActivityModule.AboutActivitySubcomponent build() {
      // Reached only if seedInstance was never called on this builder, since a null argument is
      // refused there.
      if(seedInstance == null) {
        throw new IllegalStateException(AboutActivity.class.getCanonicalName() + " must be set");
      }
      return new AboutActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AboutActivity seedInstance) {
      this.seedInstance = Preconditions.checkNotNull(seedInstance);
    }
  }

  // Injects CloudBackupActivity and the fragments it hosts.
  private final class CloudBackupActivitySubcomponentImpl implements CloudBackupActivityModule.CloudBackupActivitySubcomponent {

    /**
     * The ten provider fields below stay null until initialize runs in the constructor;
     * supportFragmentInjectorMap reads them, so the map would hold null values if it were built
     * before that.
     */
    private Provider<ProgressFragmentModule.ProgressFragmentSubcomponent.Builder> progressFragmentSubcomponentBuilderProvider;

    private Provider<CloudRestoreFragmentModule.CloudRestoreFragmentSubcomponent.Builder> cloudRestoreFragmentSubcomponentBuilderProvider;

    private Provider<CloudDownloadFragmentModule.CloudDownloadFragmentSubcomponent.Builder> cloudDownloadFragmentSubcomponentBuilderProvider;

    private Provider<FileListFragmentModule.FileListFragmentSubcomponent.Builder> fileListFragmentSubcomponentBuilderProvider;

    private Provider<EmptyBackupFragmentModule.EmptyBackupFragmentSubcomponent.Builder> emptyBackupFragmentSubcomponentBuilderProvider;

    private Provider<OtpFragmentModule.OtpFragmentSubcomponent.Builder> otpFragmentSubcomponentBuilderProvider;

    private Provider<CloudUploadFragmentModule.CloudUploadFragmentSubcomponent.Builder> cloudUploadFragmentSubcomponentBuilderProvider;

    private Provider<BackupSuccessFragmentModule.BackupSuccessFragmentSubcomponent.Builder> backupSuccessFragmentSubcomponentBuilderProvider;

    private Provider<BackupFailedFragmentModule.BackupFailedFragmentSubcomponent.Builder> backupFailedFragmentSubcomponentBuilderProvider;

    private Provider<BackupSettingsFragmentModule.BackupSettingsFragmentSubcomponent.Builder> backupSettingsFragmentSubcomponentBuilderProvider;

    /**
     * initialize must complete before any inject call, because both the activity and fragment
     * injection paths build the map from the provider fields it assigns.
     */
    private CloudBackupActivitySubcomponentImpl(CloudBackupActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    // Fragment injectors available inside CloudBackupActivity.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> supportFragmentInjectorMap() {
      // Builds a new map on every call, sized for its ten entries. Each key is a fragment class
      // and each value the provider for that class's builder, for example ProgressFragment.class
      // paired with progressFragmentSubcomponentBuilderProvider, whose get() returns a new
      // ProgressFragmentSubcomponentBuilder. The raw Provider casts are needed because Java
      // generics are invariant: a Provider of a specific builder type is not a Provider of
      // AndroidInjector.Factory, which is why the unchecked and rawtypes warnings are suppressed.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(10)
          .put(ProgressFragment.class, (Provider) progressFragmentSubcomponentBuilderProvider)
          .put(CloudRestoreFragment.class, (Provider) cloudRestoreFragmentSubcomponentBuilderProvider)
          .put(CloudDownloadFragment.class, (Provider) cloudDownloadFragmentSubcomponentBuilderProvider)
          .put(FileListFragment.class, (Provider) fileListFragmentSubcomponentBuilderProvider)
          .put(EmptyBackupFragment.class, (Provider) emptyBackupFragmentSubcomponentBuilderProvider)
          .put(OtpFragment.class, (Provider) otpFragmentSubcomponentBuilderProvider)
          .put(CloudUploadFragment.class, (Provider) cloudUploadFragmentSubcomponentBuilderProvider)
          .put(BackupSuccessFragment.class, (Provider) backupSuccessFragmentSubcomponentBuilderProvider)
          .put(BackupFailedFragment.class, (Provider) backupFailedFragmentSubcomponentBuilderProvider)
          .put(BackupSettingsFragment.class, (Provider) backupSettingsFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Rebuilds the map and passes it to dagger.android.e.a on each call, so every activity or
     * fragment injection that calls this works from a freshly built map.
     */
    private DispatchingAndroidInjector<Fragment> dispatchingSupportFragmentInjector() {
      return dagger.android.e.a(supportFragmentInjectorMap());
    }

    /**
     * Each provider is an anonymous class whose get() creates a new builder on every call, so two
     * fragments of the same type never share a builder or its stored seed. No builder exists until
     * get() is first called.
     */
    private void initialize(CloudBackupActivitySubcomponentBuilder builder) {
      progressFragmentSubcomponentBuilderProvider = new Provider<ProgressFragmentModule.ProgressFragmentSubcomponent.Builder>() {
        @Override
        public ProgressFragmentModule.ProgressFragmentSubcomponent.Builder get() {
          return new ProgressFragmentSubcomponentBuilder();
        }
      };
      cloudRestoreFragmentSubcomponentBuilderProvider = new Provider<CloudRestoreFragmentModule.CloudRestoreFragmentSubcomponent.Builder>() {
        @Override
        public CloudRestoreFragmentModule.CloudRestoreFragmentSubcomponent.Builder get() {
          return new CloudRestoreFragmentSubcomponentBuilder();
        }
      };
      cloudDownloadFragmentSubcomponentBuilderProvider = new Provider<CloudDownloadFragmentModule.CloudDownloadFragmentSubcomponent.Builder>() {
        @Override
        public CloudDownloadFragmentModule.CloudDownloadFragmentSubcomponent.Builder get() {
          return new CloudDownloadFragmentSubcomponentBuilder();
        }
      };
      fileListFragmentSubcomponentBuilderProvider = new Provider<FileListFragmentModule.FileListFragmentSubcomponent.Builder>() {
        @Override
        public FileListFragmentModule.FileListFragmentSubcomponent.Builder get() {
          return new FileListFragmentSubcomponentBuilder();
        }
      };
      emptyBackupFragmentSubcomponentBuilderProvider = new Provider<EmptyBackupFragmentModule.EmptyBackupFragmentSubcomponent.Builder>() {
        @Override
        public EmptyBackupFragmentModule.EmptyBackupFragmentSubcomponent.Builder get() {
          return new EmptyBackupFragmentSubcomponentBuilder();
        }
      };
      otpFragmentSubcomponentBuilderProvider = new Provider<OtpFragmentModule.OtpFragmentSubcomponent.Builder>() {
        @Override
        public OtpFragmentModule.OtpFragmentSubcomponent.Builder get() {
          return new OtpFragmentSubcomponentBuilder();
        }
      };
      cloudUploadFragmentSubcomponentBuilderProvider = new Provider<CloudUploadFragmentModule.CloudUploadFragmentSubcomponent.Builder>() {
        @Override
        public CloudUploadFragmentModule.CloudUploadFragmentSubcomponent.Builder get() {
          return new CloudUploadFragmentSubcomponentBuilder();
        }
      };
      backupSuccessFragmentSubcomponentBuilderProvider = new Provider<BackupSuccessFragmentModule.BackupSuccessFragmentSubcomponent.Builder>() {
        @Override
        public BackupSuccessFragmentModule.BackupSuccessFragmentSubcomponent.Builder get() {
          return new BackupSuccessFragmentSubcomponentBuilder();
        }
      };
      backupFailedFragmentSubcomponentBuilderProvider = new Provider<BackupFailedFragmentModule.BackupFailedFragmentSubcomponent.Builder>() {
        @Override
        public BackupFailedFragmentModule.BackupFailedFragmentSubcomponent.Builder get() {
          return new BackupFailedFragmentSubcomponentBuilder();
        }
      };
      backupSettingsFragmentSubcomponentBuilderProvider = new Provider<BackupSettingsFragmentModule.BackupSettingsFragmentSubcomponent.Builder>() {
        @Override
        public BackupSettingsFragmentModule.BackupSettingsFragmentSubcomponent.Builder get() {
          return new BackupSettingsFragmentSubcomponentBuilder();
        }
      };
    }

    /**
     * Delegates to the private helper and drops its return value; the activity is filled in place.
     */
    @Override
    public void inject(CloudBackupActivity activity) {
      injectCloudBackupActivity(activity);
    }

    /**
     * Four steps in order: the activity and this subcomponent's fragment injector go to
     * dagger.android.support.b_2.a; the activity and the outer component's fragment injector go to
     * b_2.b; then the app config and the preferences are set through ActivityFieldInjector. The
     * activity is returned so the helper can be chained, though inject ignores it.
     */
    private CloudBackupActivity injectCloudBackupActivity(CloudBackupActivity activity) {
      dagger.android.support.b_2.a(activity, dispatchingSupportFragmentInjector());
      dagger.android.support.b_2.b(activity, AppComponentImpl.this.dispatchingFragmentInjector());
      // The app config value is fetched from AppHelperFactory on every injection rather than held
      // in a field of this subcomponent.
      in.solralio.dortavel.common.ActivityFieldInjector.setAppConfig(activity, AppHelperFactory.provideHelperChecked());
      in.solralio.dortavel.common.ActivityFieldInjector.setPreferences(activity, AppComponentImpl.this.preferenceManager());
      return activity;
    }

    /**
     * Per-fragment subcomponent: its constructor takes the builder but reads nothing from it, so
     * everything an injection needs comes from the enclosing activity and app components when
     * inject runs.
     */
    private final class BackupSettingsFragmentSubcomponentImpl implements BackupSettingsFragmentModule.BackupSettingsFragmentSubcomponent {
      private BackupSettingsFragmentSubcomponentImpl(BackupSettingsFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(BackupSettingsFragment fragment) {
        injectFragment(fragment);
      }

      /**
       * Three steps: the fragment and the activity-level fragment injector go to
       * dagger.android.support.d_2.a, then the dialog manager slot receives
       * AppHelperFactory.provideHelperChecked(), then the preferences come from the outer
       * preferenceManager(). The other nine fragment subcomponents below repeat these steps with
       * only the fragment type changed.
       */
      private BackupSettingsFragment injectFragment(BackupSettingsFragment instance) {
        // The injector passed here is CloudBackupActivitySubcomponentImpl.this's, built from the
        // same ten-entry map the activity receives, not a map private to this fragment.
        dagger.android.support.d_2.a(instance, CloudBackupActivitySubcomponentImpl.this.dispatchingSupportFragmentInjector());
        in.solralio.dortavel.common.FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        in.solralio.dortavel.common.FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Must receive a BackupSettingsFragment through seedInstance before build; the null check in
     * build enforces that order.
     */
    private final class BackupSettingsFragmentSubcomponentBuilder extends BackupSettingsFragmentModule.BackupSettingsFragmentSubcomponent.Builder {
      private BackupSettingsFragment seedInstance;

      @Override
      public BackupSettingsFragmentModule.BackupSettingsFragmentSubcomponent build() {
        // Only reachable when seedInstance was skipped, because null arguments are refused there.
        if(seedInstance == null) {
          throw new IllegalStateException(BackupSettingsFragment.class.getCanonicalName() + " must be set");
        }
        return new BackupSettingsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(BackupSettingsFragment fragment) {
        seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Same shape as the BackupSettingsFragment subcomponent; the builder argument carries nothing
     * that injection reads.
     */
    private final class BackupFailedFragmentSubcomponentImpl implements BackupFailedFragmentModule.BackupFailedFragmentSubcomponent {
      private BackupFailedFragmentSubcomponentImpl(BackupFailedFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(BackupFailedFragment fragment) {
        injectFragment(fragment);
      }

      /**
       * Same three steps as the BackupSettingsFragment helper, applied to BackupFailedFragment;
       * the fragment is filled in place and also returned.
       */
      private BackupFailedFragment injectFragment(BackupFailedFragment instance) {
        dagger.android.support.d_2.a(instance, CloudBackupActivitySubcomponentImpl.this.dispatchingSupportFragmentInjector());
        in.solralio.dortavel.common.FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        in.solralio.dortavel.common.FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * One builder per provider get() call; build throws IllegalStateException unless a
     * BackupFailedFragment was stored first.
     */
    private final class BackupFailedFragmentSubcomponentBuilder extends BackupFailedFragmentModule.BackupFailedFragmentSubcomponent.Builder {
      private BackupFailedFragment seedInstance;

      @Override
      public BackupFailedFragmentModule.BackupFailedFragmentSubcomponent build() {
        if(seedInstance == null) {
          throw new IllegalStateException(BackupFailedFragment.class.getCanonicalName() + " must be set");
        }
        return new BackupFailedFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(BackupFailedFragment fragment) {
        seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for BackupSuccessFragment; all dependencies come from the enclosing components
     * at inject time.
     */
    private final class BackupSuccessFragmentSubcomponentImpl implements BackupSuccessFragmentModule.BackupSuccessFragmentSubcomponent {
      private BackupSuccessFragmentSubcomponentImpl(BackupSuccessFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(BackupSuccessFragment fragment) {
        injectFragment(fragment);
      }

      /**
       * The activity-level injector is rebuilt for this call by
       * dispatchingSupportFragmentInjector(), then the dialog manager and preferences are set, in
       * the same order as for the other fragments.
       */
      private BackupSuccessFragment injectFragment(BackupSuccessFragment instance) {
        dagger.android.support.d_2.a(instance, CloudBackupActivitySubcomponentImpl.this.dispatchingSupportFragmentInjector());
        in.solralio.dortavel.common.FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        in.solralio.dortavel.common.FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Build fails fast with the fragment's canonical class name in the message if no
     * BackupSuccessFragment was seeded.
     */
    private final class BackupSuccessFragmentSubcomponentBuilder extends BackupSuccessFragmentModule.BackupSuccessFragmentSubcomponent.Builder {
      private BackupSuccessFragment seedInstance;

      @Override
      public BackupSuccessFragmentModule.BackupSuccessFragmentSubcomponent build() {
        if(seedInstance == null) {
          throw new IllegalStateException(BackupSuccessFragment.class.getCanonicalName() + " must be set");
        }
        return new BackupSuccessFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(BackupSuccessFragment fragment) {
        seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for CloudUploadFragment, following the same pattern as the others in this
     * activity.
     */
    private final class CloudUploadFragmentSubcomponentImpl implements CloudUploadFragmentModule.CloudUploadFragmentSubcomponent {
      private CloudUploadFragmentSubcomponentImpl(CloudUploadFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(CloudUploadFragment fragment) {
        injectFragment(fragment);
      }

      /**
       * Hands the fragment the same activity-level injector, helper value and preferences as its
       * sibling fragments; the injection does not depend on which fragment type it is.
       */
      private CloudUploadFragment injectFragment(CloudUploadFragment instance) {
        dagger.android.support.d_2.a(instance, CloudBackupActivitySubcomponentImpl.this.dispatchingSupportFragmentInjector());
        in.solralio.dortavel.common.FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        in.solralio.dortavel.common.FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * seedInstance must come before build; a second seedInstance call on the same builder
     * overwrites the first fragment.
     */
    private final class CloudUploadFragmentSubcomponentBuilder extends CloudUploadFragmentModule.CloudUploadFragmentSubcomponent.Builder {
      private CloudUploadFragment seedInstance;

      @Override
      public CloudUploadFragmentModule.CloudUploadFragmentSubcomponent build() {
        if(seedInstance == null) {
          throw new IllegalStateException(CloudUploadFragment.class.getCanonicalName() + " must be set");
        }
        return new CloudUploadFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(CloudUploadFragment fragment) {
        seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for OtpFragment when it is hosted by CloudBackupActivity; it is reached through
     * the OtpFragment.class key in the activity's map.
     */
    private final class OtpFragmentSubcomponentImpl implements OtpFragmentModule.OtpFragmentSubcomponent {
      private OtpFragmentSubcomponentImpl(OtpFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(OtpFragment fragment) {
        injectFragment(fragment);
      }

      /**
       * Same three injection steps as the other fragments: activity-level injector, helper value,
       * then preferences.
       */
      private OtpFragment injectFragment(OtpFragment instance) {
        dagger.android.support.d_2.a(instance, CloudBackupActivitySubcomponentImpl.this.dispatchingSupportFragmentInjector());
        in.solralio.dortavel.common.FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        in.solralio.dortavel.common.FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * The provider creates a new builder of this type on every get() call, so the seed stored here
     * belongs to one OtpFragment only.
     */
    private final class OtpFragmentSubcomponentBuilder extends OtpFragmentModule.OtpFragmentSubcomponent.Builder {
      private OtpFragment seedInstance;

      @Override
      public OtpFragmentModule.OtpFragmentSubcomponent build() {
        if(seedInstance == null) {
          throw new IllegalStateException(OtpFragment.class.getCanonicalName() + " must be set");
        }
        return new OtpFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(OtpFragment fragment) {
        seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for EmptyBackupFragment; like the others, it reads nothing back from its
     * builder.
     */
    private final class EmptyBackupFragmentSubcomponentImpl implements EmptyBackupFragmentModule.EmptyBackupFragmentSubcomponent {
      private EmptyBackupFragmentSubcomponentImpl(EmptyBackupFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(EmptyBackupFragment fragment) {
        injectFragment(fragment);
      }

      /**
       * Fills EmptyBackupFragment from the activity-level injector, AppHelperFactory and the outer
       * preferenceManager(), in that order.
       */
      private EmptyBackupFragment injectFragment(EmptyBackupFragment instance) {
        dagger.android.support.d_2.a(instance, CloudBackupActivitySubcomponentImpl.this.dispatchingSupportFragmentInjector());
        in.solralio.dortavel.common.FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        in.solralio.dortavel.common.FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * build refuses to run until an EmptyBackupFragment is stored; null is refused at
     * seedInstance, so the only failing case is a missing call.
     */
    private final class EmptyBackupFragmentSubcomponentBuilder extends EmptyBackupFragmentModule.EmptyBackupFragmentSubcomponent.Builder {
      private EmptyBackupFragment seedInstance;

      @Override
      public EmptyBackupFragmentModule.EmptyBackupFragmentSubcomponent build() {
        if(seedInstance == null) {
          throw new IllegalStateException(EmptyBackupFragment.class.getCanonicalName() + " must be set");
        }
        return new EmptyBackupFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(EmptyBackupFragment fragment) {
        seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for FileListFragment, reached through the FileListFragment.class entry of the
     * activity's map.
     */
    private final class FileListFragmentSubcomponentImpl implements FileListFragmentModule.FileListFragmentSubcomponent {
      private FileListFragmentSubcomponentImpl(FileListFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(FileListFragment fragment) {
        injectFragment(fragment);
      }

      /**
       * Each call asks the activity subcomponent for its injector again, so a new ten-entry map is
       * built per FileListFragment injection.
       */
      private FileListFragment injectFragment(FileListFragment instance) {
        dagger.android.support.d_2.a(instance, CloudBackupActivitySubcomponentImpl.this.dispatchingSupportFragmentInjector());
        in.solralio.dortavel.common.FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        in.solralio.dortavel.common.FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Requires seedInstance with a FileListFragment before build; otherwise IllegalStateException
     * names the missing type.
     */
    private final class FileListFragmentSubcomponentBuilder extends FileListFragmentModule.FileListFragmentSubcomponent.Builder {
      private FileListFragment seedInstance;

      @Override
      public FileListFragmentModule.FileListFragmentSubcomponent build() {
        if(seedInstance == null) {
          throw new IllegalStateException(FileListFragment.class.getCanonicalName() + " must be set");
        }
        return new FileListFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(FileListFragment fragment) {
        seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for CloudDownloadFragment, following the same pattern as every other fragment
     * entry in this activity.
     */
    private final class CloudDownloadFragmentSubcomponentImpl implements CloudDownloadFragmentModule.CloudDownloadFragmentSubcomponent {
      private CloudDownloadFragmentSubcomponentImpl(CloudDownloadFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(CloudDownloadFragment fragment) {
        injectFragment(fragment);
      }

      /**
       * Same order as the sibling helpers: activity-level injector, dialog manager from
       * AppHelperFactory, then preferences from the outer component.
       */
      private CloudDownloadFragment injectFragment(CloudDownloadFragment instance) {
        dagger.android.support.d_2.a(instance, CloudBackupActivitySubcomponentImpl.this.dispatchingSupportFragmentInjector());
        in.solralio.dortavel.common.FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        in.solralio.dortavel.common.FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Stores one CloudDownloadFragment; build throws IllegalStateException if none was stored
     * first.
     */
    private final class CloudDownloadFragmentSubcomponentBuilder extends CloudDownloadFragmentModule.CloudDownloadFragmentSubcomponent.Builder {
      private CloudDownloadFragment seedInstance;

      @Override
      public CloudDownloadFragmentModule.CloudDownloadFragmentSubcomponent build() {
        if(seedInstance == null) {
          throw new IllegalStateException(CloudDownloadFragment.class.getCanonicalName() + " must be set");
        }
        return new CloudDownloadFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(CloudDownloadFragment fragment) {
        seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for CloudRestoreFragment; the builder passed in is only needed to construct it.
     */
    private final class CloudRestoreFragmentSubcomponentImpl implements CloudRestoreFragmentModule.CloudRestoreFragmentSubcomponent {
      private CloudRestoreFragmentSubcomponentImpl(CloudRestoreFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(CloudRestoreFragment fragment) {
        injectFragment(fragment);
      }

      /**
       * Gives CloudRestoreFragment the same three dependencies as the other fragments hosted by
       * this activity.
       */
      private CloudRestoreFragment injectFragment(CloudRestoreFragment instance) {
        dagger.android.support.d_2.a(instance, CloudBackupActivitySubcomponentImpl.this.dispatchingSupportFragmentInjector());
        in.solralio.dortavel.common.FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        in.solralio.dortavel.common.FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Must be seeded with a non-null CloudRestoreFragment before build is called.
     */
    private final class CloudRestoreFragmentSubcomponentBuilder extends CloudRestoreFragmentModule.CloudRestoreFragmentSubcomponent.Builder {
      private CloudRestoreFragment seedInstance;

      @Override
      public CloudRestoreFragmentModule.CloudRestoreFragmentSubcomponent build() {
        if(seedInstance == null) {
          throw new IllegalStateException(CloudRestoreFragment.class.getCanonicalName() + " must be set");
        }
        return new CloudRestoreFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(CloudRestoreFragment fragment) {
        seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for ProgressFragment, the first entry put into the activity's injector map.
     */
    private final class ProgressFragmentSubcomponentImpl implements ProgressFragmentModule.ProgressFragmentSubcomponent {
      private ProgressFragmentSubcomponentImpl(ProgressFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(ProgressFragment fragment) {
        injectFragment(fragment);
      }

      /**
       * The ProgressFragment receives the activity-level injector first, then the helper value and
       * the preferences, matching every other fragment here.
       */
      private ProgressFragment injectFragment(ProgressFragment instance) {
        dagger.android.support.d_2.a(instance, CloudBackupActivitySubcomponentImpl.this.dispatchingSupportFragmentInjector());
        in.solralio.dortavel.common.FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        in.solralio.dortavel.common.FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Created fresh by progressFragmentSubcomponentBuilderProvider on each get() call; build
     * checks that a ProgressFragment was seeded before constructing the subcomponent.
     */
    private final class ProgressFragmentSubcomponentBuilder extends ProgressFragmentModule.ProgressFragmentSubcomponent.Builder {
      private ProgressFragment seedInstance;

      @Override
      public ProgressFragmentModule.ProgressFragmentSubcomponent build() {
        if(seedInstance == null) {
          throw new IllegalStateException(ProgressFragment.class.getCanonicalName() + " must be set");
        }
        return new ProgressFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ProgressFragment fragment) {
        seedInstance = Preconditions.checkNotNull(fragment);
      }
    }
  }
}
