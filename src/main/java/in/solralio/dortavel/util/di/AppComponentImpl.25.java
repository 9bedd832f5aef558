/*
 * Creates per-screen injectors for an Android dependency-injection graph. Each builder is seeded
 * with exactly one activity or fragment instance, and its build() refuses to run without it. The
 * subcomponent that build() returns then writes dependencies into the instance passed to inject().
 * For OrderDetailActivity, the subcomponent creates six providers at construction, keys them by
 * fragment class, and wraps that map in a DispatchingAndroidInjector, which it hands to the
 * activity and later to each of those fragments. Fragment injection also reads preferenceManager()
 * and fragmentInjector() from the enclosing AppComponentImpl, so the inner classes depend on the
 * outer instance.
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
import in.solralio.dortavel.user_module.activity.AboutActivity;
import in.solralio.dortavel.user_module.activity.AccountSettingsActivity;
import in.solralio.dortavel.user_module.activity.AddressActivity;
import in.solralio.dortavel.user_module.activity.OrderDetailActivity;
import in.solralio.dortavel.user_module.activity.injector.CouponInjectorBinding;
import in.solralio.dortavel.user_module.activity.injector.KycInjectorBinding;
import in.solralio.dortavel.user_module.activity.injector.NotificationInjectorBinding;
import in.solralio.dortavel.user_module.activity.injector.OrderDetailInjectorBinding;
import in.solralio.dortavel.user_module.activity.injector.OrderTrackInjectorBinding;
import in.solralio.dortavel.user_module.activity.injector.RefundInjectorBinding;
import in.solralio.dortavel.user_module.activity.fragment.OrderCancelFragment;
import in.solralio.dortavel.user_module.activity.fragment.OrderDetailFragment;
import in.solralio.dortavel.user_module.activity.fragment.RescheduleOrderFragment;
import in.solralio.dortavel.user_module.profile.AccountActivity;
import in.solralio.dortavel.user_module.resource.order_detail.fragment.OrderImageFragment;
import in.solralio.dortavel.user_module.resource.order_detail.fragment.OrderImagesFragment;
import in.solralio.dortavel.user_module.resource.order_detail.fragment.OrderIssuesFragment;
import java.util.Map;
import javax.inject.Provider;

/**
 * Inner classes reach back through AppComponentImpl.this for preferenceManager() and
 * fragmentInjector(), so each subcomponent lives only as long as one outer instance.
 */
public final class AppComponentImpl implements AppComponent {
  private Application application;

  /**
   * Each provider yields the builder named in its generic type. The field name does not decide
   * this, so check the declared type before wiring a provider to an activity.
   */
  private Provider<MainActivityModule.MainActivitySubcomponent.Builder> cloudBackupBuilderProvider;

  private Provider<UserLoginActivityModule.UserLoginActivitySubcomponent.Builder> aboutActivityBuilderProvider;

  private Provider<OrderDetailActivityModule.OrderDetailActivitySubcomponent.Builder> accountBuilderProvider;

  private Provider<HelpQuestionActivityModule.HelpQuestionActivitySubcomponent.Builder> aboutBuilderProvider;

  private Provider<PaymentActivityV2Module.PaymentActivityV2Subcomponent.Builder> dataBackupBuilderProvider;

  private Provider<BrandActivityModule.BrandActivitySubcomponent.Builder> antiTheftBuilderProvider;

  private Provider<QuestionnaireActivityModule.QuestionnaireActivitySubcomponent.Builder> aboutBuilderProvider2;

  private Provider<DeadPixelDetectActivityModule.DeadPixelDetectActivitySubcomponent.Builder> aboutBuilderProvider3;

  /**
   * A builder must get seedInstance() before build(). A null seed fails at once inside
   * Preconditions.checkNotNull, while a missing seed fails only at build() with an
   * IllegalStateException that names the activity class.
   */
  private final class AccountActivitySubcomponentBuilder extends AccountActivityModule.AccountActivitySubcomponent.Builder {
    private AccountActivity activity;

    @Override
    public AccountActivityModule.AccountActivitySubcomponent build() {
      // This check is what enforces the seed-then-build order: calling build() on a fresh builder
      // always throws here.
      if (activity == null) {
        throw new IllegalStateException(AccountActivity.class.getCanonicalName() + " must be set");
      }
      // The builder passes itself, so the subcomponent constructor can read any state the builder
      // collected.
      return new AccountActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AccountActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Follows the same seed-then-build contract, for AccountSettingsActivity. Its product is
   * AccountSettingsSubcomponent, not a class with the usual Impl suffix.
   */
  private final class AccountSettingsActivitySubcomponentBuilder extends AccountSettingsActivityModule.AccountSettingsActivitySubcomponent.Builder {
    private AccountSettingsActivity activity;

    @Override
    public AccountSettingsActivityModule.AccountSettingsActivitySubcomponent build() {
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
   * Follows the same contract for AboutActivity; build() returns an AboutComponent.
   */
  private final class AboutActivitySubcomponentBuilder extends AboutActivityModule.AboutActivitySubcomponent.Builder {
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
   * Follows the same contract for AddressActivity. The seeded field is overwritten if
   * seedInstance() is called twice, so the last seed wins.
   */
  private final class AddressActivitySubcomponentBuilder extends AddressActivityModule.AddressActivitySubcomponent.Builder {
    private AddressActivity activity;

    @Override
    public AddressActivityModule.AddressActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(AddressActivity.class.getCanonicalName() + " must be set");
      }
      return new AddressActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AddressActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Follows the same contract, but the seeded field is named antiTheftHomePage rather than
   * activity.
   */
  private final class AntiTheftHomePageSubcomponentBuilder extends AntiTheftHomePageModule.AntiTheftHomePageSubcomponent.Builder {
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
      antiTheftHomePage = Preconditions.checkNotNull(page);
    }
  }

  /**
   * Follows the same contract for AntitheftTermNConditionActivity; build() returns a
   * TermsSubcomponentImpl.
   */
  private final class AntitheftTermNConditionActivitySubcomponentBuilder extends AntitheftTermNConditionActivityModule.AntitheftTermNConditionActivitySubcomponent.Builder {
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
   * Of all the activity builders, only this one's product has its injection shown:
   * OrderDetailComponentImpl, which also owns the fragment injectors for that screen.
   */
  private final class OrderDetailInjectorBuilder extends OrderDetailActivityModule.OrderDetailActivitySubcomponent.Builder {
    private OrderDetailActivity activity;

    @Override
    public OrderDetailActivityModule.OrderDetailActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(OrderDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new OrderDetailComponentImpl(this);
    }

    @Override
    public void seedInstance(OrderDetailActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Injects one OrderDetailActivity and serves as the parent of the six fragment subcomponents
   * below. Those inner classes use OrderDetailComponentImpl.this to reuse its
   * supportFragmentInjector().
   */
  private final class OrderDetailComponentImpl implements OrderDetailActivityModule.OrderDetailActivitySubcomponent {
    /**
     * The map in fragmentInjectors() pairs these fields with fragment classes.
     * fragmentInjectorFactory serves OrderDetailFragment, addressInjectorFactory serves
     * RescheduleOrderFragment, and accountInjectorFactory serves OrderCancelFragment.
     * accountSettingsInjectorFactory serves OrderImagesFragment, orderDetailInjectorFactory serves
     * OrderImageFragment, and aboutInjectorFactory serves OrderIssuesFragment.
     */
    private Provider<KycInjectorBinding.KycSubcomponent.KycSubcomponentBuilder> fragmentInjectorFactory;

    private Provider<NotificationInjectorBinding.NotificationSubcomponent.NotificationSubcomponentBuilder> addressInjectorFactory;

    private Provider<CouponInjectorBinding.CouponSubcomponent.CouponSubcomponentBuilder> accountInjectorFactory;

    private Provider<RefundInjectorBinding.RefundSubcomponent.RefundSubcomponentBuilder> accountSettingsInjectorFactory;

    private Provider<OrderDetailInjectorBinding.OrderDetailSubcomponent.OrderDetailSubcomponentBuilder> orderDetailInjectorFactory;

    private Provider<OrderTrackInjectorBinding.OrderTrackSubcomponent.OrderTrackSubcomponentBuilder> aboutInjectorFactory;

    /**
     * The providers must be set here, before any inject() call. fragmentInjectors() reads these
     * fields, so an earlier call would put null providers into the map.
     */
    private OrderDetailComponentImpl(OrderDetailInjectorBuilder builder) {
      initializeProviders(builder);
    }

    // Injector factories for the fragments hosted by OrderDetailActivity, keyed by fragment class.
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectors(
        ) {
      // The size hint of 6 matches the six put calls. The raw (Provider) casts are needed because
      // Java generics are invariant, so a Provider of a specific builder type is not a
      // Provider<AndroidInjector.Factory<? extends Fragment>>. For example, looking up
      // OrderCancelFragment.class gives accountInjectorFactory. Its get() returns a new
      // FragmentInjectorBuilder, which after seeding builds a FragmentInjectorImpl.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(6).put(OrderDetailFragment.class, (Provider) fragmentInjectorFactory).put(RescheduleOrderFragment.class, (Provider) addressInjectorFactory).put(OrderCancelFragment.class, (Provider) accountInjectorFactory)
          .put(OrderImagesFragment.class, (Provider) accountSettingsInjectorFactory).put(OrderImageFragment.class, (Provider) orderDetailInjectorFactory).put(OrderIssuesFragment.class, (Provider) aboutInjectorFactory)
          .build();
    }

    /**
     * Each call builds a new dispatcher over a fresh map, but every map holds the same six
     * provider objects, so all dispatchers resolve a class to the same provider.
     */
    private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(this.fragmentInjectors());
    }

    /**
     * Every get() returns a new builder. That matters because a builder keeps one seeded fragment,
     * and sharing it would let a second fragment overwrite the first before build().
     */
    private void initializeProviders(OrderDetailInjectorBuilder builder) {
      this.fragmentInjectorFactory = new Provider<KycInjectorBinding.KycSubcomponent.KycSubcomponentBuilder>() {
          @Override
          public KycInjectorBinding.KycSubcomponent.KycSubcomponentBuilder get() {
            // FragmentInjectorBuilder3 is the builder seeded with an OrderDetailFragment.
            return new FragmentInjectorBuilder3();
          }
        };

      this.addressInjectorFactory = new Provider<NotificationInjectorBinding.NotificationSubcomponent.NotificationSubcomponentBuilder>() {
          @Override
          public NotificationInjectorBinding.NotificationSubcomponent.NotificationSubcomponentBuilder get() {
            // FragmentInjectorBuilder2 is the builder seeded with a RescheduleOrderFragment.
            return new FragmentInjectorBuilder2();
          }
        };

      this.accountInjectorFactory = new Provider<CouponInjectorBinding.CouponSubcomponent.CouponSubcomponentBuilder>() {
          @Override
          public CouponInjectorBinding.CouponSubcomponent.CouponSubcomponentBuilder get() {
            // FragmentInjectorBuilder is the builder seeded with an OrderCancelFragment.
            return new FragmentInjectorBuilder();
          }
        };

      this.accountSettingsInjectorFactory = new Provider<RefundInjectorBinding.RefundSubcomponent.RefundSubcomponentBuilder>() {
          @Override
          public RefundInjectorBinding.RefundSubcomponent.RefundSubcomponentBuilder get() {
            // ChildInjectorBuilder2 is the builder seeded with an OrderImagesFragment.
            return new ChildInjectorBuilder2();
          }
        };

      this.orderDetailInjectorFactory = new Provider<OrderDetailInjectorBinding.OrderDetailSubcomponent.OrderDetailSubcomponentBuilder>() {
          @Override
          public OrderDetailInjectorBinding.OrderDetailSubcomponent.OrderDetailSubcomponentBuilder get() {
            // OrderDetailFragmentInjectorBuilder is the builder seeded with an OrderImageFragment.
            return new OrderDetailFragmentInjectorBuilder();
          }
        };

      this.aboutInjectorFactory = new Provider<OrderTrackInjectorBinding.OrderTrackSubcomponent.OrderTrackSubcomponentBuilder>() {
          @Override
          public OrderTrackInjectorBinding.OrderTrackSubcomponent.OrderTrackSubcomponentBuilder get() {
            // ChildInjectorBuilder is the builder seeded with an OrderIssuesFragment.
            return new ChildInjectorBuilder();
          }
        };
    }

    /**
     * The injected instance returned by injectOrderDetail is ignored; callers see the effect only
     * through the activity's fields.
     */
    @Override
    public void inject(OrderDetailActivity activity) {
      injectOrderDetail(activity);
    }

    /**
     * The activity gets two fragment injectors. The support one comes from this subcomponent's map
     * of six fragment classes, and the framework one comes from the app component. Then its app
     * config and preferences are set.
     */
    private OrderDetailActivity injectOrderDetail(OrderDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, AppComponentImpl.this.fragmentInjector());
      // The value is fetched from AppHelperFactory at injection time, so each activity instance
      // gets whatever provideHelperChecked() returns at that moment. Fragments below pass the same
      // call to setDialogManager.
      ActivityFieldInjector.setAppConfig(instance, AppHelperFactory.provideHelperChecked());
      ActivityFieldInjector.setPreferences(instance, AppComponentImpl.this.preferenceManager());
      return instance;
    }

    /**
     * Registered through addressInjectorFactory; a RescheduleOrderFragment seed must come before
     * build().
     */
    private final class FragmentInjectorBuilder2 extends NotificationInjectorBinding.NotificationSubcomponent.NotificationSubcomponentBuilder {
      private RescheduleOrderFragment fragment;

      @Override
      public NotificationInjectorBinding.NotificationSubcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(RescheduleOrderFragment.class.getCanonicalName() + " must be set");
        }
        return new FragmentInjectorImpl2(this);
      }

      @Override
      public void seedInstance(RescheduleOrderFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Injects OrderImagesFragment. The constructor keeps nothing from the builder, so inject()
     * acts only on the fragment passed to it, not on the seeded one.
     */
    private final class ChildInjectorImpl2 implements RefundInjectorBinding.RefundSubcomponent {
      private ChildInjectorImpl2(ChildInjectorBuilder2 builder) {
      }

      @Override
      public void inject(OrderImagesFragment fragment) {
        injectResource(fragment);
      }

      /**
       * Every fragment injector in this subcomponent runs the same three steps in this order.
       */
      private OrderImagesFragment injectResource(OrderImagesFragment instance) {
        // The fragment is passed together with the parent activity subcomponent's dispatcher, so
        // it reaches the same six fragment providers as the activity.
        dagger.android.support.d_2.a(instance, OrderDetailComponentImpl.this.supportFragmentInjector());
        // setDialogManager is given the result of AppHelperFactory.provideHelperChecked(), the
        // same source the activity's setAppConfig uses.
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Registered through aboutInjectorFactory. Its build() rejects a missing OrderIssuesFragment
     * and otherwise returns a ChildInjectorImpl.
     */
    private final class ChildInjectorBuilder extends OrderTrackInjectorBinding.OrderTrackSubcomponent.OrderTrackSubcomponentBuilder {
      private OrderIssuesFragment resource;

      @Override
      public OrderTrackInjectorBinding.OrderTrackSubcomponent build() {
        if (resource == null) {
          throw new IllegalStateException(OrderIssuesFragment.class.getCanonicalName() + " must be set");
        }
        return new ChildInjectorImpl(this);
      }

      @Override
      public void seedInstance(OrderIssuesFragment resource) {
        this.resource = Preconditions.checkNotNull(resource);
      }
    }

    /**
     * Injects OrderIssuesFragment with the parent dispatcher, the dialog manager and the
     * preferences. The builder argument is only used to construct it.
     */
    private final class ChildInjectorImpl implements OrderTrackInjectorBinding.OrderTrackSubcomponent {
      private ChildInjectorImpl(ChildInjectorBuilder builder) {
      }

      @Override
      public void inject(OrderIssuesFragment fragment) {
        injectResource(fragment);
      }

      /**
       * The return value exists for chaining; inject() discards it.
       */
      private OrderIssuesFragment injectResource(OrderIssuesFragment instance) {
        dagger.android.support.d_2.a(instance, OrderDetailComponentImpl.this.supportFragmentInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Injects RescheduleOrderFragment in the same three steps as the other fragment injectors.
     */
    private final class FragmentInjectorImpl2 implements NotificationInjectorBinding.NotificationSubcomponent {
      private FragmentInjectorImpl2(FragmentInjectorBuilder2 builder) {
      }

      @Override
      public void inject(RescheduleOrderFragment fragment) {
        injectFragment(fragment);
      }

      private RescheduleOrderFragment injectFragment(RescheduleOrderFragment instance) {
        dagger.android.support.d_2.a(instance, OrderDetailComponentImpl.this.supportFragmentInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Registered through accountSettingsInjectorFactory for OrderImagesFragment; calling build()
     * without a seed throws IllegalStateException.
     */
    private final class ChildInjectorBuilder2 extends RefundInjectorBinding.RefundSubcomponent.RefundSubcomponentBuilder {
      private OrderImagesFragment resource;

      @Override
      public RefundInjectorBinding.RefundSubcomponent build() {
        if (resource == null) {
          throw new IllegalStateException(OrderImagesFragment.class.getCanonicalName() + " must be set");
        }
        return new ChildInjectorImpl2(this);
      }

      @Override
      public void seedInstance(OrderImagesFragment resource) {
        this.resource = Preconditions.checkNotNull(resource);
      }
    }

    /**
     * Registered through accountInjectorFactory for OrderCancelFragment; the seed is null-checked
     * both at seeding and at build().
     */
    private final class FragmentInjectorBuilder extends CouponInjectorBinding.CouponSubcomponent.CouponSubcomponentBuilder {
      private OrderCancelFragment fragment;

      @Override
      public CouponInjectorBinding.CouponSubcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(OrderCancelFragment.class.getCanonicalName() + " must be set");
        }
        return new FragmentInjectorImpl(this);
      }

      @Override
      public void seedInstance(OrderCancelFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Injects OrderCancelFragment. Because of supportFragmentInjector(), each injection creates a
     * new parent dispatcher.
     */
    private final class FragmentInjectorImpl implements CouponInjectorBinding.CouponSubcomponent {
      private FragmentInjectorImpl(FragmentInjectorBuilder builder) {
      }

      @Override
      public void inject(OrderCancelFragment fragment) {
        injectFragment(fragment);
      }

      private OrderCancelFragment injectFragment(OrderCancelFragment instance) {
        dagger.android.support.d_2.a(instance, OrderDetailComponentImpl.this.supportFragmentInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Registered through fragmentInjectorFactory for OrderDetailFragment; build() hands itself to
     * FragmentInjectorImpl3.
     */
    private final class FragmentInjectorBuilder3 extends KycInjectorBinding.KycSubcomponent.KycSubcomponentBuilder {
      private OrderDetailFragment fragment;

      @Override
      public KycInjectorBinding.KycSubcomponent build() {
        if (fragment == null) {
          throw new IllegalStateException(OrderDetailFragment.class.getCanonicalName() + " must be set");
        }
        return new FragmentInjectorImpl3(this);
      }

      @Override
      public void seedInstance(OrderDetailFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Injects OrderDetailFragment. Its preferences come from the outer AppComponentImpl, not from
     * the activity subcomponent.
     */
    private final class FragmentInjectorImpl3 implements KycInjectorBinding.KycSubcomponent {
      private FragmentInjectorImpl3(FragmentInjectorBuilder3 builder) {
      }

      @Override
      public void inject(OrderDetailFragment fragment) {
        injectFragment(fragment);
      }

      private OrderDetailFragment injectFragment(OrderDetailFragment instance) {
        dagger.android.support.d_2.a(instance, OrderDetailComponentImpl.this.supportFragmentInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Registered through orderDetailInjectorFactory for OrderImageFragment. Do not confuse it with
     * OrderDetailFragment, which uses FragmentInjectorBuilder3.
     */
    private final class OrderDetailFragmentInjectorBuilder extends OrderDetailInjectorBinding.OrderDetailSubcomponent.OrderDetailSubcomponentBuilder {
      private OrderImageFragment resource;

      @Override
      public OrderDetailInjectorBinding.OrderDetailSubcomponent build() {
        if (resource == null) {
          throw new IllegalStateException(OrderImageFragment.class.getCanonicalName() + " must be set");
        }
        return new OrderDetailFragmentInjectorImpl(this);
      }

      @Override
      public void seedInstance(OrderImageFragment resource) {
        this.resource = Preconditions.checkNotNull(resource);
      }
    }

    /**
     * Injects OrderImageFragment through the same dispatcher, dialog-manager and preferences steps
     * as its sibling injectors.
     */
    private final class OrderDetailFragmentInjectorImpl implements OrderDetailInjectorBinding.OrderDetailSubcomponent {
      private OrderDetailFragmentInjectorImpl(OrderDetailFragmentInjectorBuilder builder) {
      }

      @Override
      public void inject(OrderImageFragment fragment) {
        injectResource(fragment);
      }

      private OrderImageFragment injectResource(OrderImageFragment instance) {
        dagger.android.support.d_2.a(instance, OrderDetailComponentImpl.this.supportFragmentInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }
  }
}
