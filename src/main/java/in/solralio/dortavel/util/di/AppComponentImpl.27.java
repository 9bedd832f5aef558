/*
 * Wires Android dependency injection for the app's activities and fragments through nested Dagger
 * subcomponents. Each activity or fragment gets its own builder, which must first receive the
 * instance being injected through seedInstance and only then be built; build refuses to run if
 * that step was skipped. The MainActivity subcomponent owns the fragment subcomponents, and each
 * fragment injection draws on three sources: the activity's fragment injector, a factory-supplied
 * common dependency and the outer component's message helper. The top-level Builder requires an
 * Application before it will create the component.
 */
package in.solralio.dortavel.util.di;

import android.app.Application;
import dagger.internal.Preconditions;
import in.solralio.dortavel.antitheft.fragment.AntiTheftFragment;
import in.solralio.dortavel.antitheft.fragment.AntiTheftHelpFragment;
import in.solralio.dortavel.appmodule.activity.detail.fragment.ActivityDetailFragment;
import in.solralio.dortavel.appmodule.activity.main.AccountFragmentModule;
import in.solralio.dortavel.appmodule.activity.main.ActivityDetailFragmentModule;
import in.solralio.dortavel.appmodule.activity.main.AntiTheftFragmentModule;
import in.solralio.dortavel.appmodule.activity.main.AntiTheftHelpFragmentModule;
import in.solralio.dortavel.appmodule.activity.main.CloudRestoreFragmentModule;
import in.solralio.dortavel.appmodule.activity.main.CommonDetailFragmentModule;
import in.solralio.dortavel.appmodule.activity.main.MainActivity;
import in.solralio.dortavel.appmodule.activity.main.RestoreCompleteFragmentModule;
import in.solralio.dortavel.appmodule.common.detail.fragment.CommonDetailFragment;
import in.solralio.dortavel.common.BaseFragment_MembersInjector;
import in.solralio.dortavel.databackup.cloud.activity.CloudBackupActivity;
import in.solralio.dortavel.databackup.cloud.activity.fragment.RestoreCompleteFragment;
import in.solralio.dortavel.user_module.activity.AboutActivity;
import in.solralio.dortavel.user_module.activity.AddressActivity;
import javax.inject.Provider;

// Dagger component that wires the activity and fragment injectors of the app.
public final class AppComponentImpl implements AppComponent {
  /**
   * The Application this component is built for; Builder.build throws unless one was supplied, so
   * a component is never created without it.
   */
  private Application application;

  /**
   * Source of MainActivity subcomponent builders; any builder taken from here must be seeded with
   * the activity before build is called.
   */
  private Provider<MainActivityModule.MainActivitySubcomponent.Builder> mainActivityBuilderProvider;

  private Provider<AntiTheftModule.AntiTheftSubcomponent.Builder> antiTheftBuilderProvider;

  private Provider<AboutModule.AboutSubcomponent.Builder> aboutModuleBuilderProvider;

  private Provider<DataBackupModule.DataBackupSubcomponent.Builder> dataBackupBuilderProvider;

  private Provider<CloudBackupModule.CloudBackupSubcomponent.Builder> cloudBackupBuilderProvider;

  /**
   * Collects the CloudBackupActivity to be injected, then creates its subcomponent; seedInstance
   * has to come before build.
   */
  private final class CloudBackupActivitySubcomponentBuilder
      extends CloudBackupActivityModule.CloudBackupActivitySubcomponent.Builder {
    private CloudBackupActivity seedInstance;

    @Override
    public CloudBackupActivityModule.CloudBackupActivitySubcomponent build() {
      // The field stays null until seedInstance runs, so calling build first fails here with the
      // activity's canonical class name plus " must be set".
      if (seedInstance == null) {
        throw new IllegalStateException(
            CloudBackupActivity.class.getCanonicalName() + " must be set");
      }
      return new CloudBackupActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CloudBackupActivity activity) {
      // checkNotNull rejects a null activity at once, so the field is only ever null when nothing
      // has been seeded yet; a second call replaces the earlier activity.
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same seed-then-build steps as the cloud-backup builder, for AddressActivity.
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
    public void seedInstance(AddressActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same seed-then-build steps, for AboutActivity.
   */
  private final class AboutActivitySubcomponentBuilder
      extends AboutActivityModule.AboutActivitySubcomponent.Builder {
    private AboutActivity seedInstance;

    @Override
    public AboutActivityModule.AboutActivitySubcomponent build() {
      if (seedInstance == null) {
        throw new IllegalStateException(AboutActivity.class.getCanonicalName() + " must be set");
      }
      return new AboutActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AboutActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent scoped to one MainActivity; every fragment subcomponent nested inside it reaches
   * back to its fragmentInjector, so the fragments' injectors come from the activity that hosts
   * them.
   */
  private final class MainActivitySubcomponentImpl
      implements MainActivityModule.MainActivitySubcomponent {
    private MainActivity seedInstance;

    /**
     * Providers of builders for the fragment subcomponents that belong to this activity.
     */
    private Provider<ActivityDetailFragmentModule.ActivityDetailFragmentSubcomponent.Builder>
        activityDetailBuilderProvider;

    private Provider<CloudRestoreFragmentModule.CloudRestoreFragmentSubcomponent.Builder>
        cloudRestoreBuilderProvider;

    private Provider<AntiTheftHelpFragmentModule.AntiTheftHelpFragmentSubcomponent.Builder>
        antiTheftHelpBuilderProvider;

    private Provider<AntiTheftFragmentModule.AntiTheftFragmentSubcomponent.Builder>
        antiTheftBuilderProvider;

    private Provider<AccountFragmentModule.AccountFragmentSubcomponent.Builder>
        accountBuilderProvider;

    /**
     * Injects a RestoreCompleteFragment within the MainActivity scope.
     */
    private final class RestoreCompleteFragmentSubcomponentImpl
        implements RestoreCompleteFragmentModule.RestoreCompleteFragmentSubcomponent {
      private RestoreCompleteFragmentSubcomponentImpl(
          RestoreCompleteFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(RestoreCompleteFragment instance) {
        // The fragment is filled in place, so the instance returned by the helper is not needed
        // here.
        injectRestoreCompleteFragment(instance);
      }

      private RestoreCompleteFragment injectRestoreCompleteFragment(
          RestoreCompleteFragment instance) {
        // Runs first, handing the fragment and this activity's fragment injector to d_2.a before
        // the base-fragment fields are set.
        dagger.android.support.d_2.a(
            instance, MainActivitySubcomponentImpl.this.fragmentInjector());
        // The common dependency comes from a static factory call rather than from a stored
        // provider, so the factory is called again for every fragment injected.
        BaseFragment_MembersInjector.injectCommonDependency(
            instance, CommonDependencyFactory.provideCommonDependency());
        // The message helper is taken from the outer AppComponentImpl through its qualified this,
        // so all fragments draw it from the same application-level source.
        BaseFragment_MembersInjector.injectMessageHelper(
            instance, AppComponentImpl.this.messageHelper());
        return instance;
      }
    }

    /**
     * Injects an AntiTheftFragment using the same three steps, in the same order, as the
     * restore-complete injection.
     */
    private final class AntiTheftFragmentSubcomponentImpl
        implements AntiTheftFragmentModule.AntiTheftFragmentSubcomponent {
      private AntiTheftFragmentSubcomponentImpl(AntiTheftFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(AntiTheftFragment instance) {
        injectAntiTheftFragment(instance);
      }

      private AntiTheftFragment injectAntiTheftFragment(AntiTheftFragment instance) {
        dagger.android.support.d_2.a(
            instance, MainActivitySubcomponentImpl.this.fragmentInjector());
        BaseFragment_MembersInjector.injectCommonDependency(
            instance, CommonDependencyFactory.provideCommonDependency());
        BaseFragment_MembersInjector.injectMessageHelper(
            instance, AppComponentImpl.this.messageHelper());
        return instance;
      }
    }

    /**
     * Injects an AntiTheftHelpFragment using the same three steps in the same order.
     */
    private final class AntiTheftHelpFragmentSubcomponentImpl
        implements AntiTheftHelpFragmentModule.AntiTheftHelpFragmentSubcomponent {
      private AntiTheftHelpFragmentSubcomponentImpl(
          AntiTheftHelpFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(AntiTheftHelpFragment instance) {
        injectAntiTheftHelpFragment(instance);
      }

      private AntiTheftHelpFragment injectAntiTheftHelpFragment(AntiTheftHelpFragment instance) {
        dagger.android.support.d_2.a(
            instance, MainActivitySubcomponentImpl.this.fragmentInjector());
        BaseFragment_MembersInjector.injectCommonDependency(
            instance, CommonDependencyFactory.provideCommonDependency());
        BaseFragment_MembersInjector.injectMessageHelper(
            instance, AppComponentImpl.this.messageHelper());
        return instance;
      }
    }

    /**
     * Takes the ActivityDetailFragment to be injected; build throws IllegalStateException when
     * seedInstance was never called.
     */
    private final class ActivityDetailFragmentSubcomponentBuilder
        extends ActivityDetailFragmentModule.ActivityDetailFragmentSubcomponent.Builder {
      private ActivityDetailFragment seedInstance;

      @Override
      public ActivityDetailFragmentModule.ActivityDetailFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              ActivityDetailFragment.class.getCanonicalName() + " must be set");
        }
        return new ActivityDetailFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ActivityDetailFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Injects a CommonDetailFragment through the activity's fragment injector, then sets the
     * common dependency and the message helper.
     */
    private final class CommonDetailFragmentSubcomponentImpl
        implements CommonDetailFragmentModule.CommonDetailFragmentSubcomponent {
      private CommonDetailFragmentSubcomponentImpl(
          CommonDetailFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(CommonDetailFragment instance) {
        injectCommonDetailFragment(instance);
      }

      private CommonDetailFragment injectCommonDetailFragment(CommonDetailFragment instance) {
        dagger.android.support.d_2.a(
            instance, MainActivitySubcomponentImpl.this.fragmentInjector());
        BaseFragment_MembersInjector.injectCommonDependency(
            instance, CommonDependencyFactory.provideCommonDependency());
        BaseFragment_MembersInjector.injectMessageHelper(
            instance, AppComponentImpl.this.messageHelper());
        return instance;
      }
    }

    /**
     * Builder for the CommonDetailFragment subcomponent; checkNotNull blocks a null fragment, and
     * build checks that one was seeded.
     */
    private final class CommonDetailFragmentSubcomponentBuilder
        extends CommonDetailFragmentModule.CommonDetailFragmentSubcomponent.Builder {
      private CommonDetailFragment seedInstance;

      @Override
      public CommonDetailFragmentModule.CommonDetailFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              CommonDetailFragment.class.getCanonicalName() + " must be set");
        }
        return new CommonDetailFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(CommonDetailFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }
  }

  /**
   * Builds the MainActivity subcomponent that hosts all of the fragment builders above.
   */
  private final class MainActivitySubcomponentBuilder
      extends MainActivityModule.MainActivitySubcomponent.Builder {
    private MainActivity seedInstance;

    @Override
    public MainActivityModule.MainActivitySubcomponent build() {
      // Guards against a build without a seeded activity, because the subcomponent is tied to one
      // MainActivity.
      if (seedInstance == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MainActivity activity) {
      this.seedInstance = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Entry point for creating the whole component; static, so it can exist before any
   * AppComponentImpl does.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public AppComponent build() {
      // Building without first calling application throws IllegalStateException naming
      // android.app.Application.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(this);
    }

    @Override
    public Builder application(Application application) {
      // Rejects null at once, so a missing Application is reported here rather than later at
      // build.
      this.application = Preconditions.checkNotNull(application);
      // Returns the builder so setup can be chained, for example builder.application(app).build().
      return this;
    }
  }
}
