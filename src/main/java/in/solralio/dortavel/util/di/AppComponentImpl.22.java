/*
 * Wires the app's activities and fragments into Dagger's Android injection. Each activity type has
 * a builder that takes the activity through seedInstance and yields a subcomponent. Activities
 * that host fragments get a subcomponent holding one builder provider per fragment type. A
 * subcomponent's inject call gives the activity a DispatchingAndroidInjector over a class-keyed
 * map of those providers, plus a dialog manager and preferences. When a fragment later asks that
 * dispatcher to inject it, the matching provider makes a fresh fragment builder, which is seeded
 * and built into a small injector that fills the fragment's fields the same way. Nothing is
 * cached, so every injection rebuilds the map and the dispatcher.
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
import in.solralio.dortavel.antitheft.activity.AntiTheftHomePage;
import in.solralio.dortavel.appmodule.activity.BrandActivity;
import in.solralio.dortavel.appmodule.activity.CategoryFragmentModule;
import in.solralio.dortavel.appmodule.activity.CategoryListActivity;
import in.solralio.dortavel.appmodule.activity.ProductFragmentModule;
import in.solralio.dortavel.appmodule.activity.SubProductLineActivity;
import in.solralio.dortavel.appmodule.activity.SubProductLineFragmentModule;
import in.solralio.dortavel.appmodule.activity.fragment.CartFragment;
import in.solralio.dortavel.appmodule.activity.fragment.CategoryFragment;
import in.solralio.dortavel.appmodule.activity.fragment.HomeFragment;
import in.solralio.dortavel.appmodule.activity.fragment.MainFragment;
import in.solralio.dortavel.appmodule.activity.fragment.ProductFragment;
import in.solralio.dortavel.appmodule.activity.fragment.SubProductLineFragment;
import in.solralio.dortavel.appmodule.activity.main.CartFragmentModule;
import in.solralio.dortavel.appmodule.activity.main.HomeFragmentModule;
import in.solralio.dortavel.appmodule.activity.main.MainFragmentModule;
import in.solralio.dortavel.calculator.activity.QuestionnaireActivity;
import in.solralio.dortavel.common.ActivityFieldInjector;
import in.solralio.dortavel.common.FragmentDependencies;
import in.solralio.dortavel.payment.EleventhPaymentFragmentModule;
import in.solralio.dortavel.payment.TwelfthPaymentFragmentModule;
import in.solralio.dortavel.user_module.activity.AboutActivity;
import in.solralio.dortavel.user_module.activity.AccountSettingsActivity;
import in.solralio.dortavel.user_module.activity.AddressActivity;
import in.solralio.dortavel.user_module.profile.AccountActivity;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

// Dagger component that builds the injectors for the app's activities and their fragments.
public final class AppComponentImpl implements AppComponent {

  /**
   * Component-level state; each Provider field below yields builders for one subcomponent type,
   * and its get() is the point where a new builder is asked for, as the anonymous providers in the
   * nested subcomponents show.
   */
  private Application application;
  private Provider<CloudBackupModule.CloudBackupSubcomponent.Builder> cloudBackupBuilderProvider;
  private Provider<AboutModule.AboutSubcomponent.Builder> aboutBuilderProvider;
  private Provider<AccountModule.AccountSubcomponent.Builder> accountBuilderProvider;
  private Provider<PaymentActivityV2Module.PaymentActivityV2Subcomponent.Builder> paymentActivityV2BuilderProvider;
  private Provider<BrandActivityModule.BrandActivitySubcomponent.BrandActivitySubcomponentBuilder> brandActivityBuilderProvider;
  private Provider<ThirdAboutModule.ThirdAboutSubcomponent.Builder> aboutBuilderProvider3;

    /**
     * Every builder in this class follows the same contract. Dagger's
     * AndroidInjector.Builder.create calls seedInstance with the instance and then build, so the
     * field is set before build checks it. Calling build without seeding fails fast.
     */
    private final class AddressActivitySubcomponentBuilder extends AddressActivityModule.AddressActivitySubcomponent.AddressActivitySubcomponentBuilder {
        private AddressActivity activity;

        @Override
        public AddressActivityModule.AddressActivitySubcomponent build() {
            // A missing seed gives an IllegalStateException whose message is the canonical class
            // name followed by " must be set", so the log names the exact type that was never
            // seeded.
            if (activity == null) {
                throw new IllegalStateException(AddressActivity.class.getCanonicalName() + " must be set");
            }
            return new AddressActivitySubcomponentImpl(this);
        }


        @Override
        public void seedInstance(AddressActivity activity) {
            // A null activity is rejected here by checkNotNull with a NullPointerException, before
            // build is reached, so build's own check only catches a builder that was never seeded
            // at all.
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Same seed-then-build contract for AntiTheftHomePage; only the field name differs, and it is
     * still the instance that build requires.
     */
    private final class AntiTheftHomePageSubcomponentBuilder extends AntiTheftHomePageModule.AntiTheftHomePageSubcomponent.AntiTheftHomePageSubcomponentBuilder {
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
     * Seed-then-build builder for AccountActivity; build passes this builder to the
     * AccountActivitySubcomponentImpl constructor.
     */
    private final class AccountActivitySubcomponentBuilder extends AccountActivityModule.AccountActivitySubcomponent.AccountActivitySubcomponentBuilder {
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
     * For AboutActivity the build result is an AboutComponent, which must implement
     * AboutActivityModule.AboutActivitySubcomponent for this override to compile.
     */
    private final class AboutActivitySubcomponentBuilder extends AboutActivityModule.AboutActivitySubcomponent.AboutActivitySubcomponentBuilder {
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
     * Seed-then-build builder for AccountSettingsActivity; build returns an
     * AccountSettingsSubcomponent, which must implement the module's subcomponent interface to
     * match the return type.
     */
    private final class AccountSettingsActivitySubcomponentBuilder extends AccountSettingsActivityModule.AccountSettingsActivitySubcomponent.AccountSettingsActivitySubcomponentBuilder {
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
     * Seed-then-build builder for QuestionnaireActivity; build constructs
     * QuestionnaireActivitySubcomponentImpl from this builder.
     */
    private final class QuestionnaireActivitySubcomponentBuilder extends QuestionnaireActivityModule.QuestionnaireActivitySubcomponent.QuestionnaireActivitySubcomponentBuilder {
        private QuestionnaireActivity activity;

        @Override
        public QuestionnaireActivityModule.QuestionnaireActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(QuestionnaireActivity.class.getCanonicalName() + " must be set");
            }
            return new QuestionnaireActivitySubcomponentImpl(this);
        }


        @Override
        public void seedInstance(QuestionnaireActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a SubProductLineActivity and owns its fragment mapping. Only SubProductLineFragment
     * can be dispatched through the injector this class hands the activity, because the map below
     * has that single key.
     */
    private final class SubProductLineSubcomponent implements SubProductLineActivityModule.SubProductLineActivitySubcomponent {
        /**
         * Assigned once in initialize during construction. Each get() returns a new builder, so
         * two fragments never share a seeded builder.
         */
        private Provider<SubProductLineFragmentModule.SubProductLineFragmentSubcomponent.SubProductLineFragmentSubcomponentBuilder> subProductLineBuilderProvider;

        private SubProductLineSubcomponent(SubProductLineSubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Collections.singletonMap gives an immutable one-entry map. The raw Provider cast is
         * needed because a Provider of the fragment builder type is not assignable to
         * Provider<AndroidInjector.Factory<? extends Fragment>> under Java's invariant generics,
         * so the compiler accepts it only as an unchecked conversion.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> activityInjectorMap() {
            return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(SubProductLineFragment.class, (Provider) subProductLineBuilderProvider);
        }

        /**
         * Builds a new dispatcher over a new map on every call. The activity, and each fragment
         * injected later, therefore gets its own DispatchingAndroidInjector instance with the same
         * contents.
         */
        private DispatchingAndroidInjector<Fragment> androidInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectorMap());
        }

        /**
         * Runs from the constructor, so the provider field is set before activityInjectorMap can
         * read it. If the field were still null, the map would hold a null provider for
         * SubProductLineFragment.
         */
        private void initialize(final SubProductLineSubcomponentBuilder builder) {
            this.subProductLineBuilderProvider = new Provider<SubProductLineFragmentModule.SubProductLineFragmentSubcomponent.SubProductLineFragmentSubcomponentBuilder>() {

                @Override
                public SubProductLineFragmentModule.SubProductLineFragmentSubcomponent.SubProductLineFragmentSubcomponentBuilder get() {
                    // Returns the fragment builder declared further down in this class, which
                    // takes a SubProductLineFragment and builds ProductLineActivityInjector.
                    return new ProductLineActivitySubcomponentBuilder();
                }
            };
        }

        /**
         * Entry point Dagger reaches after build; the activity returned by injectActivity is
         * discarded.
         */
        @Override
        public void inject(SubProductLineActivity activity) {
            injectActivity(activity);
        }

        /**
         * The order is the support-fragment dispatcher first, then the framework fragment
         * injector, then the dialog manager and preferences. The support dispatcher is the one
         * that later serves android.support.v4 fragments through the one-entry map.
         */
        private SubProductLineActivity injectActivity(SubProductLineActivity activity) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(activity, androidInjector());
            // The framework-fragment slot is filled from fragmentInjector(), not from the map
            // built here, so framework fragments are not routed to SubProductLineFragment's
            // builder.
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(activity, fragmentInjector());
            // The dialog manager and preferences are fetched anew on every inject call through
            // AppHelperFactory.provideHelperChecked() and preferenceManager(), and are written
            // through ActivityFieldInjector rather than set directly.
            ActivityFieldInjector.setDialogManager(activity, AppHelperFactory.provideHelperChecked());
            ActivityFieldInjector.setPreferences(activity, preferenceManager());
            return activity;
        }

        /**
         * Per-fragment injector for SubProductLineFragment. As an inner class of
         * SubProductLineSubcomponent, it calls the activity-level androidInjector, so the
         * fragment's child dispatcher has the same one-entry map as the activity.
         */
        private final class ProductLineActivityInjector implements SubProductLineFragmentModule.SubProductLineFragmentSubcomponent {
            private ProductLineActivityInjector(ProductLineActivitySubcomponentBuilder builder) {
            }

            @Override
            public void inject(SubProductLineFragment fragment) {
                injectActivity(fragment);
            }

            /**
             * Trace: the fragment asks the activity's dispatcher, which looks up
             * SubProductLineFragment.class, gets a new builder from the provider, seeds it, and
             * builds this class. This method then sets the child injector, the dialog manager and
             * the preferences, in that order.
             */
            private SubProductLineFragment injectActivity(SubProductLineFragment fragment) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, androidInjector());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, preferenceManager());
                return fragment;
            }
        }

        /**
         * This is the builder the activity's map hands out. A lookup for
         * SubProductLineFragment.class always ends in this class's build.
         */
        private final class ProductLineActivitySubcomponentBuilder extends SubProductLineFragmentModule.SubProductLineFragmentSubcomponent.SubProductLineFragmentSubcomponentBuilder {
            private SubProductLineFragment activity;

            @Override
            public SubProductLineFragmentModule.SubProductLineFragmentSubcomponent build() {
                // Guards against build being called directly without a seeded fragment; the
                // message names SubProductLineFragment.
                if (activity == null) {
                    throw new IllegalStateException(SubProductLineFragment.class.getCanonicalName() + " must be set");
                }
                return new ProductLineActivityInjector(this);
            }


            @Override
            public void seedInstance(SubProductLineFragment fragment) {
                this.activity = Preconditions.checkNotNull(fragment);
            }
        }
    }

    /**
     * Top-level builder for SubProductLineActivity. build constructs SubProductLineSubcomponent,
     * whose constructor wires the fragment provider before inject can run.
     */
    private final class SubProductLineSubcomponentBuilder extends SubProductLineActivityModule.SubProductLineActivitySubcomponent.SubProductLineActivitySubcomponentBuilder {
        private SubProductLineActivity activity;

        @Override
        public SubProductLineActivityModule.SubProductLineActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(SubProductLineActivity.class.getCanonicalName() + " must be set");
            }
            // The simple name here resolves to the nested SubProductLineSubcomponent class of this
            // component, which implements the module's interface.
            return new SubProductLineSubcomponent(this);
        }


        @Override
        public void seedInstance(SubProductLineActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * BrandActivity builder. In build, the simple name BrandActivitySubcomponent refers to the
     * nested class of that name below, not the module interface, which is always written fully
     * qualified.
     */
    private final class BrandActivitySubcomponentBuilder extends BrandActivityModule.BrandActivitySubcomponent.BrandActivitySubcomponentBuilder {
        private BrandActivity activity;

        @Override
        public BrandActivityModule.BrandActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(BrandActivity.class.getCanonicalName() + " must be set");
            }
            return new BrandActivitySubcomponent(this);
        }


        @Override
        public void seedInstance(BrandActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a BrandActivity that hosts three fragment types: MainFragment, CartFragment and
     * HomeFragment. Each has a provider of builders, and each has an inner injector that reuses
     * this class's dispatcher.
     */
    private final class BrandActivitySubcomponent implements BrandActivityModule.BrandActivitySubcomponent {
        /**
         * The three provider fields are set once in initialize. Each get() builds a new fragment
         * builder, so the injections of different fragments stay independent.
         */
        private Provider<MainFragmentModule.ActivityInjector.ActivityInjectorBuilder> mainFragmentBuilderProvider;
        private Provider<CartFragmentModule.SecondActivityInjector.SecondActivityInjectorBuilder> cartFragmentBuilderProvider;
        private Provider<HomeFragmentModule.ThirdActivityInjector.ThirdActivityInjectorBuilder> homeFragmentBuilderProvider;

        private BrandActivitySubcomponent(BrandActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * The map is sized for its three entries and keyed by exact fragment class. Example:
         * injecting a CartFragment looks up CartFragment.class, calls
         * cartFragmentBuilderProvider.get(), seeds the fragment, and builds CartActivityInjector.
         * A fragment class with no key cannot be injected through this dispatcher.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> activityInjectorMap() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3).put(MainFragment.class, (Provider) mainFragmentBuilderProvider).put(CartFragment.class, (Provider) cartFragmentBuilderProvider).put(HomeFragment.class, (Provider) homeFragmentBuilderProvider).build();
        }

        /**
         * A fresh dispatcher over a fresh three-entry map on each call, used both for the activity
         * and for every fragment's child injector.
         */
        private DispatchingAndroidInjector<Fragment> androidInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectorMap());
        }

        /**
         * Called from the constructor, so all three providers exist before activityInjectorMap
         * reads them. A provider still null at that point would end up in the map as a null
         * provider.
         */
        private void initialize(final BrandActivitySubcomponentBuilder builder) {
            this.mainFragmentBuilderProvider = new Provider<MainFragmentModule.ActivityInjector.ActivityInjectorBuilder>() {

                @Override
                public MainFragmentModule.ActivityInjector.ActivityInjectorBuilder get() {
                    return new MainActivitySubcomponentBuilder();
                }
            };
            this.cartFragmentBuilderProvider = new Provider<CartFragmentModule.SecondActivityInjector.SecondActivityInjectorBuilder>() {

                @Override
                public CartFragmentModule.SecondActivityInjector.SecondActivityInjectorBuilder get() {
                    return new CartActivitySubcomponentBuilder();
                }
            };
            this.homeFragmentBuilderProvider = new Provider<HomeFragmentModule.ThirdActivityInjector.ThirdActivityInjectorBuilder>() {

                @Override
                public HomeFragmentModule.ThirdActivityInjector.ThirdActivityInjectorBuilder get() {
                    return new HomeActivitySubcomponentBuilder();
                }
            };
        }

        @Override
        public void inject(BrandActivity activity) {
            injectActivity(activity);
        }

        /**
         * Same four-step injection as the other activities. The support-fragment dispatcher here
         * covers MainFragment, CartFragment and HomeFragment.
         */
        private BrandActivity injectActivity(BrandActivity activity) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(activity, androidInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(activity, fragmentInjector());
            ActivityFieldInjector.setDialogManager(activity, AppHelperFactory.provideHelperChecked());
            ActivityFieldInjector.setPreferences(activity, preferenceManager());
            return activity;
        }

        /**
         * HomeFragment injector. Its child dispatcher gets the full three-entry map, so a
         * MainFragment, CartFragment or HomeFragment nested inside a HomeFragment is also
         * injectable.
         */
        private final class ThirdActivityInjectorImpl implements HomeFragmentModule.ThirdActivityInjector {
            private ThirdActivityInjectorImpl(HomeActivitySubcomponentBuilder builder) {
            }

            @Override
            public void inject(HomeFragment fragment) {
                injectActivity(fragment);
            }

            /**
             * Sets the child fragment injector first, then the dialog manager and preferences
             * through FragmentDependencies, mirroring the activity's order for the fields a
             * fragment has.
             */
            private HomeFragment injectActivity(HomeFragment fragment) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, androidInjector());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, preferenceManager());
                return fragment;
            }
        }

        /**
         * Builder returned by homeFragmentBuilderProvider. The seeded fragment is required before
         * build constructs ThirdActivityInjectorImpl.
         */
        private final class HomeActivitySubcomponentBuilder extends HomeFragmentModule.ThirdActivityInjector.ThirdActivityInjectorBuilder {
            private HomeFragment activity;

            @Override
            public HomeFragmentModule.ThirdActivityInjector build() {
                if (activity == null) {
                    throw new IllegalStateException(HomeFragment.class.getCanonicalName() + " must be set");
                }
                return new ThirdActivityInjectorImpl(this);
            }


            @Override
            public void seedInstance(HomeFragment fragment) {
                this.activity = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * CartFragment injector, reached when the dispatcher looks up CartFragment.class; it gives
         * the cart fragment the same three-entry child map.
         */
        private final class CartActivityInjector implements CartFragmentModule.SecondActivityInjector {
            private CartActivityInjector(CartActivitySubcomponentBuilder builder) {
            }

            @Override
            public void inject(CartFragment fragment) {
                injectActivity(fragment);
            }

            /**
             * Same three assignments as the other fragment injectors, each taking fresh values
             * from androidInjector(), provideHelperChecked() and preferenceManager().
             */
            private CartFragment injectActivity(CartFragment fragment) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, androidInjector());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, preferenceManager());
                return fragment;
            }
        }

        /**
         * Builder returned by cartFragmentBuilderProvider; build throws if no CartFragment was
         * seeded.
         */
        private final class CartActivitySubcomponentBuilder extends CartFragmentModule.SecondActivityInjector.SecondActivityInjectorBuilder {
            private CartFragment activity;

            @Override
            public CartFragmentModule.SecondActivityInjector build() {
                if (activity == null) {
                    throw new IllegalStateException(CartFragment.class.getCanonicalName() + " must be set");
                }
                return new CartActivityInjector(this);
            }


            @Override
            public void seedInstance(CartFragment fragment) {
                this.activity = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * MainFragment injector, the target for MainFragment.class in the brand map; its child
         * dispatcher again spans all three brand fragment types.
         */
        private final class MainActivityInjector implements MainFragmentModule.ActivityInjector {
            private MainActivityInjector(MainActivitySubcomponentBuilder builder) {
            }

            @Override
            public void inject(MainFragment fragment) {
                injectActivity(fragment);
            }

            private MainFragment injectActivity(MainFragment fragment) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, androidInjector());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, preferenceManager());
                return fragment;
            }
        }

        /**
         * Builder returned by mainFragmentBuilderProvider; seeding a null MainFragment fails in
         * checkNotNull before build is reached.
         */
        private final class MainActivitySubcomponentBuilder extends MainFragmentModule.ActivityInjector.ActivityInjectorBuilder {
            private MainFragment activity;

            @Override
            public MainFragmentModule.ActivityInjector build() {
                if (activity == null) {
                    throw new IllegalStateException(MainFragment.class.getCanonicalName() + " must be set");
                }
                return new MainActivityInjector(this);
            }


            @Override
            public void seedInstance(MainFragment fragment) {
                this.activity = Preconditions.checkNotNull(fragment);
            }
        }
    }

    /**
     * Seed-then-build builder for CategoryListActivity; build constructs the nested
     * CategoryListSubcomponent, which wires its two fragment providers in its constructor.
     */
    private final class CategoryListActivitySubcomponentBuilder extends CategoryListActivityModule.CategoryListActivitySubcomponent.CategoryListActivitySubcomponentBuilder {
        private CategoryListActivity activity;

        @Override
        public CategoryListActivityModule.CategoryListActivitySubcomponent build() {
            if (activity == null) {
                throw new IllegalStateException(CategoryListActivity.class.getCanonicalName() + " must be set");
            }
            return new CategoryListSubcomponent(this);
        }

        @Override
        public void seedInstance(CategoryListActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Injects a CategoryListActivity that hosts CategoryFragment and ProductFragment. Both
     * fragment injectors reuse this class's dispatcher for their child fragments.
     */
    private final class CategoryListSubcomponent implements CategoryListActivityModule.CategoryListActivitySubcomponent {
        private Provider<CategoryFragmentModule.CategoryFragmentSubcomponent.Builder> categoryFragmentBuilderProvider;
        private Provider<ProductFragmentModule.ActivityBuilder.Builder> productFragmentBuilderProvider;

        private CategoryListSubcomponent(CategoryListActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Two-entry map keyed by exact class. Example: a ProductFragment resolves to
         * productFragmentBuilderProvider, whose builder yields ProductInjector. The raw casts have
         * the same generics reason as the single-entry map above.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> activityInjectorMap() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(2).put(CategoryFragment.class, (Provider) categoryFragmentBuilderProvider).put(ProductFragment.class, (Provider) productFragmentBuilderProvider).build();
        }

        private DispatchingAndroidInjector<Fragment> androidInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectorMap());
        }

        /**
         * Sets both providers during construction. activityInjectorMap depends on both being
         * non-null when the activity is injected.
         */
        private void initialize(final CategoryListActivitySubcomponentBuilder builder) {
            this.categoryFragmentBuilderProvider = new Provider<CategoryFragmentModule.CategoryFragmentSubcomponent.Builder>() {

                @Override
                public CategoryFragmentModule.CategoryFragmentSubcomponent.Builder get() {
                    // The qualified name CategoryListSubcomponent.CategoryBuilder names the same
                    // nested builder as the plain name CategoryBuilder would inside this class.
                    return new CategoryListSubcomponent.CategoryBuilder();
                }
            };
            this.productFragmentBuilderProvider = new Provider<ProductFragmentModule.ActivityBuilder.Builder>() {

                @Override
                public ProductFragmentModule.ActivityBuilder.Builder get() {
                    return new ProductBuilder();
                }
            };
        }

        @Override
        public void inject(CategoryListActivity activity) {
            injectActivity(activity);
        }

        /**
         * Activity injection in the usual order; the support dispatcher covers the two
         * category-screen fragments.
         */
        private CategoryListActivity injectActivity(CategoryListActivity activity) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(activity, androidInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(activity, fragmentInjector());
            ActivityFieldInjector.setDialogManager(activity, AppHelperFactory.provideHelperChecked());
            ActivityFieldInjector.setPreferences(activity, preferenceManager());
            return activity;
        }

        /**
         * ProductFragment injector. Child fragments of a ProductFragment are dispatched through
         * the same two-entry category map.
         */
        private final class ProductInjector implements ProductFragmentModule.ActivityBuilder {
            private ProductInjector(ProductBuilder builder) {
            }

            @Override
            public void inject(ProductFragment fragment) {
                injectActivity(fragment);
            }

            private ProductFragment injectActivity(ProductFragment fragment) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, androidInjector());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, preferenceManager());
                return fragment;
            }
        }

        /**
         * Builder for ProductFragment; build requires the seeded fragment and returns
         * ProductInjector.
         */
        private final class ProductBuilder extends ProductFragmentModule.ActivityBuilder.Builder {
            private ProductFragment activity;

            @Override
            public ProductFragmentModule.ActivityBuilder build() {
                if (activity == null) {
                    throw new IllegalStateException(ProductFragment.class.getCanonicalName() + " must be set");
                }
                return new ProductInjector(this);
            }


            @Override
            public void seedInstance(ProductFragment fragment) {
                this.activity = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * CategoryFragment injector; it sets the child injector, dialog manager and preferences in
         * the same order as ProductInjector.
         */
        private final class CategoryInjector implements CategoryFragmentModule.CategoryFragmentSubcomponent {
            private CategoryInjector(CategoryBuilder builder) {
            }

            @Override
            public void inject(CategoryFragment fragment) {
                injectActivity(fragment);
            }

            private CategoryFragment injectActivity(CategoryFragment fragment) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, androidInjector());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, preferenceManager());
                return fragment;
            }
        }

        /**
         * Builder returned by categoryFragmentBuilderProvider; an unseeded build fails with the
         * CategoryFragment class name in the message.
         */
        private final class CategoryBuilder extends CategoryFragmentModule.CategoryFragmentSubcomponent.Builder {
            private CategoryFragment activity;

            @Override
            public CategoryFragmentModule.CategoryFragmentSubcomponent build() {
                if (activity == null) {
                    throw new IllegalStateException(CategoryFragment.class.getCanonicalName() + " must be set");
                }
                return new CategoryInjector(this);
            }


            @Override
            public void seedInstance(CategoryFragment fragment) {
                this.activity = Preconditions.checkNotNull(fragment);
            }
        }
    }

    /**
     * Payment activity subcomponent with twelve provider fields, one per numbered payment fragment
     * module. Each field's type fixes which fragment subcomponent builder it yields.
     */
    private final class PaymentActivitySubcomponentImpl implements PaymentActivityV2Module.PaymentActivityV2Subcomponent {
        private Provider<FirstPaymentFragmentModule.FragmentSubcomponent.Builder> firstFragmentBuilderProvider;
        private Provider<SecondPaymentFragmentModule.FragmentSubcomponent.Builder> secondFragmentBuilderProvider;
        private Provider<ThirdPaymentFragmentModule.FragmentSubcomponent.Builder> thirdFragmentBuilderProvider;
        private Provider<FourthPaymentFragmentModule.FragmentSubcomponent.Builder> fourthFragmentBuilderProvider;
        private Provider<FifthPaymentFragmentModule.FragmentSubcomponent.Builder> fifthFragmentBuilderProvider;
        private Provider<SixthPaymentFragmentModule.FragmentSubcomponent.Builder> sixthFragmentBuilderProvider;
        private Provider<SeventhPaymentFragmentModule.FragmentSubcomponent.Builder> seventhFragmentBuilderProvider;
        private Provider<EighthPaymentFragmentModule.FragmentSubcomponent.Builder> eighthFragmentBuilderProvider;
        private Provider<NinthPaymentFragmentModule.FragmentSubcomponent.Builder> ninthFragmentBuilderProvider;
        private Provider<TenthPaymentFragmentModule.FragmentSubcomponent.Builder> tenthFragmentBuilderProvider;
        private Provider<EleventhPaymentFragmentModule.FragmentSubcomponent.Builder> eleventhFragmentBuilderProvider;
        private Provider<TwelfthPaymentFragmentModule.FragmentSubcomponent.Builder> twelfthFragmentBuilderProvider;

        /**
         * Setup is delegated to initialize at construction, the same point at which the other
         * subcomponents fill their provider fields before any inject call.
         */
        private PaymentActivitySubcomponentImpl(PaymentActivitySubcomponentBuilder builder) {
            initialize(builder);
        }
    }
}
