/*
 * Wires dependency injection for activities and their fragments using dagger.android builder and
 * subcomponent types. Each activity or fragment type gets a builder that takes the instance
 * through seedInstance, refuses to build until it is set, and returns a subcomponent whose inject
 * method sets that instance's fields. AddressActivitySubcomponentImpl owns fourteen providers, one
 * per fragment type. It keys them by fragment class in a map and wraps that map in a
 * DispatchingAndroidInjector, which both the activity and every fragment it injects receive. The
 * fragment subcomponents are inner classes, so they reach the activity subcomponent's dispatcher
 * and the root component's preferenceManager() through the enclosing instances.
 */
package in.solralio.dortavel.util.di;

import android.app.Application;
import in.solralio.dortavel.common.ActivityFieldInjector;
import in.solralio.dortavel.common.FragmentDependencies;
import in.solralio.dortavel.databackup.cloud.activity.CloudBackupActivity;
import in.solralio.dortavel.user_module.activity.AboutActivity;
import in.solralio.dortavel.user_module.activity.AddressActivity;
import java.util.Map;

// Dagger component implementation: builders and injectors for the activity and fragment subcomponents.
public final class AppComponentImpl implements AppComponent {
    private Application application;
    private javax.inject.Provider<in.solralio.dortavel.util.di.MainActivityModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder> cloudBackupBuilderProvider;
    private javax.inject.Provider<in.solralio.dortavel.util.di.UserLoginActivityModule.UserLoginActivitySubcomponent.UserLoginActivitySubcomponentBuilder> aboutBuilderProvider;
    private javax.inject.Provider<in.solralio.dortavel.util.di.OrderDetailActivityModule.OrderDetailActivitySubcomponent.OrderDetailActivitySubcomponentBuilder> accountBuilderProvider;
    private javax.inject.Provider<in.solralio.dortavel.util.di.HelpQuestionActivityModule.HelpQuestionActivitySubcomponent.HelpQuestionActivitySubcomponentBuilder> helpQuestionBuilderProvider;
    private javax.inject.Provider<in.solralio.dortavel.util.di.PaymentActivityV2Module.PaymentActivityV2Subcomponent.PaymentActivityV2SubcomponentBuilder> dataBackupBuilderProvider;
    private javax.inject.Provider<in.solralio.dortavel.util.di.CategoryListActivityModule.CategoryListActivitySubcomponent.CategoryListActivitySubcomponentBuilder> sixthBuilderProvider;
    private javax.inject.Provider<in.solralio.dortavel.util.di.BrandActivityModule.BrandActivitySubcomponent.BrandActivitySubcomponentBuilder> antiTheftBuilderProvider;
    private javax.inject.Provider<in.solralio.dortavel.util.di.QuestionnaireActivityModule.QuestionnaireActivitySubcomponent.QuestionnaireActivitySubcomponentBuilder> aboutBuilderProvider2;
    private javax.inject.Provider<in.solralio.dortavel.util.di.AccountSettingsActivityModule.AccountSettingsActivitySubcomponent.AccountSettingsActivitySubcomponentBuilder> aboutModuleBuilderProvider;

    private final class AddressActivitySubcomponentImpl implements in.solralio.dortavel.util.di.AddressActivityModule.AddressActivitySubcomponent {
        /**
         * Fourteen builder providers, all assigned in initialize() from the constructor, so none
         * is read before it is set. Each get() returns a brand-new builder, so every fragment
         * injection starts from an empty builder and never shares seeded state with another one.
         */
        private javax.inject.Provider<in.solralio.dortavel.util.di.WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder> firstInjectorProvider;
        private javax.inject.Provider<in.solralio.dortavel.util.di.UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder> secondInjectorProvider;
        private javax.inject.Provider<in.solralio.dortavel.util.di.ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder> thirdInjectorProvider;
        private javax.inject.Provider<in.solralio.dortavel.util.di.ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder> fourthInjectorProvider;
        private javax.inject.Provider<in.solralio.dortavel.util.di.ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder> fifthInjectorProvider;
        private javax.inject.Provider<in.solralio.dortavel.util.di.ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder> sixthInjectorProvider;
        private javax.inject.Provider<in.solralio.dortavel.util.di.PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder> seventhInjectorProvider;
        private javax.inject.Provider<in.solralio.dortavel.util.di.PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder> eighthInjectorProvider;
        private javax.inject.Provider<in.solralio.dortavel.util.di.PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder> ninthInjectorProvider;
        private javax.inject.Provider<in.solralio.dortavel.util.di.AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder> tenthInjectorProvider;
        private javax.inject.Provider<in.solralio.dortavel.user_module.activity.injector.WalletInjectorBinding.Subcomponent.Builder> eleventhInjectorProvider;
        private javax.inject.Provider<in.solralio.dortavel.user_module.activity.injector.SettingsInjectorBinding.Subcomponent.Builder> twelfthInjectorProvider;
        private javax.inject.Provider<in.solralio.dortavel.user_module.activity.injector.OrderInjectorBinding.Subcomponent.Builder> thirteenthInjectorProvider;
        private javax.inject.Provider<in.solralio.dortavel.user_module.activity.injector.ProfileInjectorBinding.Subcomponent.Builder> fourteenthInjectorProvider;

        /**
         * Builder for AddressEditFragment injection, reached through fourteenthInjectorProvider.
         * In dagger.android's usual flow, the library's Builder.create(instance) calls
         * seedInstance and then build() on a fresh builder from the provider, so each builder is
         * used for exactly one fragment.
         */
        private final class ProfileInjectorBindingSubcomponentBuilder extends in.solralio.dortavel.user_module.activity.injector.ProfileInjectorBinding.Subcomponent.Builder {
            /**
             * Stays null until seedInstance or setFragment runs; buildSubcomponent checks it so
             * that a subcomponent is never created for an unseeded builder.
             */
            private in.solralio.dortavel.user_module.activity.fragment.AddressEditFragment fragment;

            @Override
            public dagger.android.AndroidInjector build() {
                // Returns the concrete subcomponent as the library's raw AndroidInjector type,
                // which the dispatching injector then calls inject on.
                return buildSubcomponent();
            }

            @Override
            public void seedInstance(Object instance) {
                // The cast throws ClassCastException for any other type; injectorMap() sends only
                // AddressEditFragment.class to this builder's provider, so instances dispatched by
                // that key pass the cast.
                setFragment((in.solralio.dortavel.user_module.activity.fragment.AddressEditFragment) instance);
            }

            public in.solralio.dortavel.user_module.activity.injector.ProfileInjectorBinding.Subcomponent buildSubcomponent() {
                // Calling build() before seeding ends here with an IllegalStateException naming
                // the fragment class, for example the canonical class name followed by " must be
                // set".
                if (fragment == null) {
                    throw new IllegalStateException(in.solralio.dortavel.user_module.activity.fragment.AddressEditFragment.class
                            .getCanonicalName() + " must be set");
                }
                // The builder is handed over but the subcomponent's constructor keeps nothing from
                // it, so the seeded fragment is only used for the null check above.
                return new ProfileInjectorBindingSubcomponentImpl(this);
            }

            public void setFragment(in.solralio.dortavel.user_module.activity.fragment.AddressEditFragment fragment) {
                // Preconditions.checkNotNull throws NullPointerException on null, so this setter
                // can never store null and the later state check only fires when no setter was
                // called.
                this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            }
        }

        private final class ProfileInjectorBindingSubcomponentImpl implements in.solralio.dortavel.user_module.activity.injector.ProfileInjectorBinding.Subcomponent {
            /**
             * No fields are kept; the same subcomponent could inject any AddressEditFragment
             * passed to inject, not only the seeded one.
             */
            private ProfileInjectorBindingSubcomponentImpl(ProfileInjectorBindingSubcomponentBuilder builder) {}

            @Override
            public void inject(in.solralio.dortavel.user_module.activity.fragment.AddressEditFragment fragment) {
                injectFragment(fragment);
            }

            private in.solralio.dortavel.user_module.activity.fragment.AddressEditFragment injectFragment(in.solralio.dortavel.user_module.activity.fragment.AddressEditFragment fragment) {
                // Passes the fragment together with a dispatching injector built fresh from this
                // activity's fourteen-entry map. Nested fragments therefore resolve through the
                // same class-to-provider routing as the activity's own fragments.
                dagger.android.support.d_2.a(fragment, AddressActivitySubcomponentImpl.this.dispatchingInjector());
                // The helper is requested from AppHelperFactory on every injection rather than
                // cached in this subcomponent.
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                // Reaches the root component through AppComponentImpl.this; this works because
                // every class here is a non-static inner class of that component.
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                // The returned instance is the argument itself; inject ignores it.
                return fragment;
            }
        }

        /**
         * Builder for NewAddressFragment, created by thirteenthInjectorProvider; it follows the
         * same seed, check and build sequence as the AddressEditFragment builder.
         */
        private final class OrderInjectorBindingSubcomponentBuilder extends in.solralio.dortavel.user_module.activity.injector.OrderInjectorBinding.Subcomponent.Builder {
            private in.solralio.dortavel.user_module.activity.fragment.NewAddressFragment fragment;

            @Override
            public dagger.android.AndroidInjector build() {
                return buildSubcomponent();
            }

            @Override
            public void seedInstance(Object instance) {
                // A non-NewAddressFragment argument fails here with ClassCastException before any
                // null check runs.
                setFragment((in.solralio.dortavel.user_module.activity.fragment.NewAddressFragment) instance);
            }

            public in.solralio.dortavel.user_module.activity.injector.OrderInjectorBinding.Subcomponent buildSubcomponent() {
                // Guards build() called without a seed; the exception text is the canonical name
                // of NewAddressFragment plus " must be set".
                if (fragment == null) {
                    throw new IllegalStateException(in.solralio.dortavel.user_module.activity.fragment.NewAddressFragment.class
                            .getCanonicalName() + " must be set");
                }
                return new OrderInjectorBindingSubcomponentImpl(this);
            }

            public void setFragment(in.solralio.dortavel.user_module.activity.fragment.NewAddressFragment fragment) {
                this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Injects NewAddressFragment with the same three steps as the other address fragments:
         * dispatcher, dialog manager, then preferences.
         */
        private final class OrderInjectorBindingSubcomponentImpl implements in.solralio.dortavel.user_module.activity.injector.OrderInjectorBinding.Subcomponent {
            private OrderInjectorBindingSubcomponentImpl(OrderInjectorBindingSubcomponentBuilder builder) {}

            @Override
            public void inject(in.solralio.dortavel.user_module.activity.fragment.NewAddressFragment fragment) {
                injectFragment(fragment);
            }

            private in.solralio.dortavel.user_module.activity.fragment.NewAddressFragment injectFragment(in.solralio.dortavel.user_module.activity.fragment.NewAddressFragment fragment) {
                // Each call to dispatchingInjector() rebuilds the map and the
                // DispatchingAndroidInjector, so no injector instance is shared between two
                // fragments.
                dagger.android.support.d_2.a(fragment, AddressActivitySubcomponentImpl.this.dispatchingInjector());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                return fragment;
            }
        }

        /**
         * Builder for MapPickerFragment, supplied by twelfthInjectorProvider in injectorMap().
         */
        private final class SettingsInjectorBindingSubcomponentBuilder extends in.solralio.dortavel.user_module.activity.injector.SettingsInjectorBinding.Subcomponent.Builder {
            private in.solralio.dortavel.user_module.activity.fragment.MapPickerFragment fragment;

            @Override
            public dagger.android.AndroidInjector build() {
                return buildSubcomponent();
            }

            @Override
            public void seedInstance(Object instance) {
                // Relies on the map key MapPickerFragment.class to guarantee the runtime type of
                // instance; any other type throws ClassCastException.
                setFragment((in.solralio.dortavel.user_module.activity.fragment.MapPickerFragment) instance);
            }

            public in.solralio.dortavel.user_module.activity.injector.SettingsInjectorBinding.Subcomponent buildSubcomponent() {
                // Throws IllegalStateException if neither seedInstance nor setFragment was called
                // first.
                if (fragment == null) {
                    throw new IllegalStateException(in.solralio.dortavel.user_module.activity.fragment.MapPickerFragment.class
                            .getCanonicalName() + " must be set");
                }
                return new SettingsInjectorBindingSubcomponentImpl(this);
            }

            public void setFragment(in.solralio.dortavel.user_module.activity.fragment.MapPickerFragment fragment) {
                this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Subcomponent for MapPickerFragment; it holds no state, and the builder argument is
         * accepted only to match the construction call.
         */
        private final class SettingsInjectorBindingSubcomponentImpl implements in.solralio.dortavel.user_module.activity.injector.SettingsInjectorBinding.Subcomponent {
            private SettingsInjectorBindingSubcomponentImpl(SettingsInjectorBindingSubcomponentBuilder builder) {}

            @Override
            public void inject(in.solralio.dortavel.user_module.activity.fragment.MapPickerFragment fragment) {
                injectFragment(fragment);
            }

            private in.solralio.dortavel.user_module.activity.fragment.MapPickerFragment injectFragment(in.solralio.dortavel.user_module.activity.fragment.MapPickerFragment fragment) {
                // Order matters only as written: the dispatcher is set first, then the helper and
                // preferences, each from a separate call on every injection.
                dagger.android.support.d_2.a(fragment, AddressActivitySubcomponentImpl.this.dispatchingInjector());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                return fragment;
            }
        }

        /**
         * Builder for BaseAddressFormFragment, produced by eleventhInjectorProvider. The
         * dispatching injector looks up the fragment's runtime class, so subclasses of
         * BaseAddressFormFragment reach this builder only if that lookup matches their own class.
         */
        private final class WalletInjectorBindingSubcomponentBuilder extends in.solralio.dortavel.user_module.activity.injector.WalletInjectorBinding.Subcomponent.Builder {
            private in.solralio.dortavel.user_module.activity.fragment.BaseAddressFormFragment fragment;

            @Override
            public dagger.android.AndroidInjector build() {
                return buildSubcomponent();
            }

            @Override
            public void seedInstance(Object instance) {
                // Casts to BaseAddressFormFragment, so a subclass instance also passes this cast
                // when it reaches this builder.
                setFragment((in.solralio.dortavel.user_module.activity.fragment.BaseAddressFormFragment) instance);
            }

            public in.solralio.dortavel.user_module.activity.injector.WalletInjectorBinding.Subcomponent buildSubcomponent() {
                // Same guard as the other builders: build() before seeding throws
                // IllegalStateException with the class's canonical name.
                if (fragment == null) {
                    throw new IllegalStateException(in.solralio.dortavel.user_module.activity.fragment.BaseAddressFormFragment.class
                            .getCanonicalName() + " must be set");
                }
                return new WalletInjectorBindingSubcomponentImpl(this);
            }

            public void setFragment(in.solralio.dortavel.user_module.activity.fragment.BaseAddressFormFragment fragment) {
                this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Injects BaseAddressFormFragment through the shared three-step sequence; the seeded
         * fragment from the builder is not kept.
         */
        private final class WalletInjectorBindingSubcomponentImpl implements in.solralio.dortavel.user_module.activity.injector.WalletInjectorBinding.Subcomponent {
            private WalletInjectorBindingSubcomponentImpl(WalletInjectorBindingSubcomponentBuilder builder) {}

            @Override
            public void inject(in.solralio.dortavel.user_module.activity.fragment.BaseAddressFormFragment fragment) {
                injectFragment(fragment);
            }

            private in.solralio.dortavel.user_module.activity.fragment.BaseAddressFormFragment injectFragment(in.solralio.dortavel.user_module.activity.fragment.BaseAddressFormFragment fragment) {
                // Gives the form fragment the activity-level dispatcher so fragments it hosts are
                // resolved by the same fourteen-entry map.
                dagger.android.support.d_2.a(fragment, AddressActivitySubcomponentImpl.this.dispatchingInjector());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                return fragment;
            }
        }

        /**
         * initialize must complete before injectorMap() runs, because the map reads all fourteen
         * provider fields; a null entry would make lookups for that fragment class fail.
         */
        private AddressActivitySubcomponentImpl(AddressActivitySubcomponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Maps each fragment class to the provider of its builder. For example, an
         * AddressEditFragment key yields fourteenthInjectorProvider, whose get() returns a
         * ProfileInjectorBindingSubcomponentBuilder that ends in
         * ProfileInjectorBindingSubcomponentImpl.inject. The 14 passed to newMapBuilder matches
         * the fourteen put calls, and adding a fragment type means adding a put, a provider field
         * and an initialize entry.
         */
        private Map<Class<? extends android.support.v4.app.Fragment>, javax.inject.Provider<dagger.android.AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> injectorMap() {
            // raw cast: the providers are typed by their concrete builders
            return (Map) dagger.internal.MapBuilder.newMapBuilder(14).put(in.solralio.dortavel.warranty.DeviceListFragment.class, firstInjectorProvider)
                    .put(in.solralio.dortavel.user_module.MyProfileFragment.class, secondInjectorProvider)
                    .put(in.solralio.dortavel.user_module.profile.fragment.AccountBankFragment.class, thirdInjectorProvider)
                    .put(in.solralio.dortavel.user_module.profile.fragment.AccountWalletFragment.class, fourthInjectorProvider)
                    .put(in.solralio.dortavel.user_module.profile.fragment.AccountUpiFragment.class, fifthInjectorProvider)
                    .put(in.solralio.dortavel.user_module.profile.fragment.PaymentOptionFragment.class, sixthInjectorProvider)
                    .put(in.solralio.dortavel.payment.fragment.AddWalletFragment.class, seventhInjectorProvider).put(in.solralio.dortavel.payment.fragment.UpiAccountFragment.class, eighthInjectorProvider)
                    .put(in.solralio.dortavel.payment.fragment.BankAccountFragment.class, ninthInjectorProvider).put(in.solralio.dortavel.appmodule.action.WebViewFragment.class, tenthInjectorProvider)
                    .put(in.solralio.dortavel.user_module.activity.fragment.BaseAddressFormFragment.class, eleventhInjectorProvider)
                    .put(in.solralio.dortavel.user_module.activity.fragment.MapPickerFragment.class, twelfthInjectorProvider)
                    .put(in.solralio.dortavel.user_module.activity.fragment.NewAddressFragment.class, thirteenthInjectorProvider)
                    .put(in.solralio.dortavel.user_module.activity.fragment.AddressEditFragment.class, fourteenthInjectorProvider).build();
        }

        /**
         * Builds a new DispatchingAndroidInjector over a newly built map on every call, so
         * injectAddressActivity and each fragment injection each get their own dispatcher backed
         * by the same providers.
         */
        private dagger.android.DispatchingAndroidInjector<android.support.v4.app.Fragment> dispatchingInjector() {
            return dagger.android.DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectorMap());
        }

        /**
         * The builder parameter is not read; the assignments depend only on which builder class
         * each provider creates, and their order does not matter because nothing reads the fields
         * until initialize returns.
         */
        private void initialize(AddressActivitySubcomponentBuilder builder) {
            // Keyed to DeviceListFragment in injectorMap(); get() returns a new
            // WarrantyBindingSubcomponentBuilder every time it is called.
            firstInjectorProvider = new javax.inject.Provider() {
                @Override
                public Object get() {
                    return create();
                }

                // create() gives the typed builder, while get() exposes it as Object because the
                // anonymous Provider is raw.
                public in.solralio.dortavel.util.di.WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder create() {
                    return new WarrantyBindingSubcomponentBuilder();
                }
            };
            // Keyed to MyProfileFragment; supplies a new UserModuleBindingSubcomponentBuilder per
            // call.
            secondInjectorProvider = new javax.inject.Provider() {
                @Override
                public Object get() {
                    return create();
                }

                public in.solralio.dortavel.util.di.UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder create() {
                    return new UserModuleBindingSubcomponentBuilder();
                }
            };
            // Keyed to AccountBankFragment; supplies a new ProfileFirstBindingSubcomponentBuilder
            // per call.
            thirdInjectorProvider = new javax.inject.Provider() {
                @Override
                public Object get() {
                    return create();
                }

                public in.solralio.dortavel.util.di.ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder create() {
                    return new ProfileFirstBindingSubcomponentBuilder();
                }
            };
            // Keyed to AccountWalletFragment; supplies a new
            // ProfileFourthBindingSubcomponentBuilder per call.
            fourthInjectorProvider = new javax.inject.Provider() {
                @Override
                public Object get() {
                    return create();
                }

                public in.solralio.dortavel.util.di.ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder create() {
                    return new ProfileFourthBindingSubcomponentBuilder();
                }
            };
            // Keyed to AccountUpiFragment; its builders lead to
            // ProfileThirdBindingSubcomponentImpl.
            fifthInjectorProvider = new javax.inject.Provider() {
                @Override
                public Object get() {
                    return create();
                }

                public in.solralio.dortavel.util.di.ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder create() {
                    return new ProfileThirdBindingSubcomponentBuilder();
                }
            };
            // Keyed to PaymentOptionFragment; its builders lead to
            // ProfileSecondBindingSubcomponentImpl.
            sixthInjectorProvider = new javax.inject.Provider() {
                @Override
                public Object get() {
                    return create();
                }

                public in.solralio.dortavel.util.di.ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder create() {
                    return new ProfileSecondBindingSubcomponentBuilder();
                }
            };
            // Keyed to AddWalletFragment; supplies PaymentThirdBindingSubcomponentBuilder
            // instances.
            seventhInjectorProvider = new javax.inject.Provider() {
                @Override
                public Object get() {
                    return create();
                }

                public in.solralio.dortavel.util.di.PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder create() {
                    return new PaymentThirdBindingSubcomponentBuilder();
                }
            };
            // Keyed to UpiAccountFragment; supplies PaymentSecondBindingSubcomponentBuilder
            // instances.
            eighthInjectorProvider = new javax.inject.Provider() {
                @Override
                public Object get() {
                    return create();
                }

                public in.solralio.dortavel.util.di.PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder create() {
                    return new PaymentSecondBindingSubcomponentBuilder();
                }
            };
            // Keyed to BankAccountFragment; supplies PaymentBindingSubcomponentBuilder instances.
            ninthInjectorProvider = new javax.inject.Provider() {
                @Override
                public Object get() {
                    return create();
                }

                public in.solralio.dortavel.util.di.PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder create() {
                    return new PaymentBindingSubcomponentBuilder();
                }
            };
            // Keyed to WebViewFragment; its subcomponent's inject sets nothing.
            tenthInjectorProvider = new javax.inject.Provider() {
                @Override
                public Object get() {
                    return create();
                }

                public in.solralio.dortavel.util.di.AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder create() {
                    return new AppModuleBindingSubcomponentBuilder();
                }
            };
            // Keyed to BaseAddressFormFragment; supplies WalletInjectorBindingSubcomponentBuilder
            // instances.
            eleventhInjectorProvider = new javax.inject.Provider() {
                @Override
                public Object get() {
                    return create();
                }

                public in.solralio.dortavel.user_module.activity.injector.WalletInjectorBinding.Subcomponent.Builder create() {
                    return new WalletInjectorBindingSubcomponentBuilder();
                }
            };
            // Keyed to MapPickerFragment; supplies SettingsInjectorBindingSubcomponentBuilder
            // instances.
            twelfthInjectorProvider = new javax.inject.Provider() {
                @Override
                public Object get() {
                    return create();
                }

                public in.solralio.dortavel.user_module.activity.injector.SettingsInjectorBinding.Subcomponent.Builder create() {
                    return new SettingsInjectorBindingSubcomponentBuilder();
                }
            };
            // Keyed to NewAddressFragment; supplies OrderInjectorBindingSubcomponentBuilder
            // instances.
            thirteenthInjectorProvider = new javax.inject.Provider() {
                @Override
                public Object get() {
                    return create();
                }

                public in.solralio.dortavel.user_module.activity.injector.OrderInjectorBinding.Subcomponent.Builder create() {
                    return new OrderInjectorBindingSubcomponentBuilder();
                }
            };
            // Keyed to AddressEditFragment; supplies ProfileInjectorBindingSubcomponentBuilder
            // instances.
            fourteenthInjectorProvider = new javax.inject.Provider() {
                @Override
                public Object get() {
                    return create();
                }

                public in.solralio.dortavel.user_module.activity.injector.ProfileInjectorBinding.Subcomponent.Builder create() {
                    return new ProfileInjectorBindingSubcomponentBuilder();
                }
            };
        }

        /**
         * Sets the activity's two fragment injectors first and its own helper and preferences
         * second, returning the same activity.
         */
        private AddressActivity injectAddressActivity(AddressActivity activity) {
            // Support-library fragments of this activity are injected through this subcomponent's
            // own map, which is what gives them access to the fourteen fragment bindings above.
            dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(activity, dispatchingInjector());
            // Framework fragments use the root component's fragmentInjector() instead, so they
            // never see this activity's fragment map.
            dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(activity, AppComponentImpl.this.fragmentInjector());
            // The same AppHelperFactory helper that fragments receive as dialog manager is stored
            // here as the activity's app config.
            ActivityFieldInjector.setAppConfig(activity, AppHelperFactory.provideHelperChecked());
            ActivityFieldInjector.setPreferences(activity, AppComponentImpl.this.preferenceManager());
            return activity;
        }

        @Override
        public void inject(AddressActivity activity) {
            // Entry point called on the subcomponent returned by
            // AddressActivitySubcomponentBuilder.build2().
            injectAddressActivity(activity);
        }

        /**
         * Builder for PaymentOptionFragment, created by sixthInjectorProvider; build() fails with
         * IllegalStateException until the fragment is seeded.
         */
        private final class ProfileSecondBindingSubcomponentBuilder extends in.solralio.dortavel.util.di.ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder {
            private in.solralio.dortavel.user_module.profile.fragment.PaymentOptionFragment fragment;

            @Override
            public dagger.android.AndroidInjector build() {
                return buildSubcomponent();
            }

            @Override
            public void seedInstance(Object instance) {
                // A wrongly typed instance throws ClassCastException here; checkNotNull in
                // setFragment rejects null with NullPointerException.
                setFragment((in.solralio.dortavel.user_module.profile.fragment.PaymentOptionFragment) instance);
            }

            public in.solralio.dortavel.util.di.ProfileSecondBindingModule.ProfileSecondBindingSubcomponent buildSubcomponent() {
                if (fragment == null) {
                    throw new IllegalStateException(in.solralio.dortavel.user_module.profile.fragment.PaymentOptionFragment.class
                            .getCanonicalName() + " must be set");
                }
                return new ProfileSecondBindingSubcomponentImpl(this);
            }

            public void setFragment(in.solralio.dortavel.user_module.profile.fragment.PaymentOptionFragment fragment) {
                this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Subcomponent for PaymentOptionFragment; it keeps nothing from its builder.
         */
        private final class ProfileSecondBindingSubcomponentImpl implements in.solralio.dortavel.util.di.ProfileSecondBindingModule.ProfileSecondBindingSubcomponent {
            private ProfileSecondBindingSubcomponentImpl(ProfileSecondBindingSubcomponentBuilder builder) {}

            @Override
            public void inject(in.solralio.dortavel.user_module.profile.fragment.PaymentOptionFragment fragment) {
                injectFragment(fragment);
            }

            private in.solralio.dortavel.user_module.profile.fragment.PaymentOptionFragment injectFragment(in.solralio.dortavel.user_module.profile.fragment.PaymentOptionFragment fragment) {
                // Hands the fragment the activity's dispatcher so any fragments it hosts resolve
                // through the same fourteen entries.
                dagger.android.support.d_2.a(fragment, AddressActivitySubcomponentImpl.this.dispatchingInjector());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                return fragment;
            }
        }

        /**
         * Injects AccountUpiFragment, reached through fifthInjectorProvider, using the same
         * dispatcher, helper and preferences steps as the other fragments.
         */
        private final class ProfileThirdBindingSubcomponentImpl implements in.solralio.dortavel.util.di.ProfileThirdBindingModule.ProfileThirdBindingSubcomponent {
            private ProfileThirdBindingSubcomponentImpl(ProfileThirdBindingSubcomponentBuilder builder) {}

            @Override
            public void inject(in.solralio.dortavel.user_module.profile.fragment.AccountUpiFragment fragment) {
                injectFragment(fragment);
            }

            private in.solralio.dortavel.user_module.profile.fragment.AccountUpiFragment injectFragment(in.solralio.dortavel.user_module.profile.fragment.AccountUpiFragment fragment) {
                // A fresh map and dispatcher are built here on every injection of this fragment
                // type.
                dagger.android.support.d_2.a(fragment, AddressActivitySubcomponentImpl.this.dispatchingInjector());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                return fragment;
            }
        }

        /**
         * Builder for UpiAccountFragment, supplied by eighthInjectorProvider.
         */
        private final class PaymentSecondBindingSubcomponentBuilder extends in.solralio.dortavel.util.di.PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder {
            private in.solralio.dortavel.payment.fragment.UpiAccountFragment fragment;

            @Override
            public dagger.android.AndroidInjector build() {
                return buildSubcomponent();
            }

            @Override
            public void seedInstance(Object instance) {
                // Casting to UpiAccountFragment holds for instances dispatched under that class
                // key; other types throw ClassCastException.
                setFragment((in.solralio.dortavel.payment.fragment.UpiAccountFragment) instance);
            }

            public in.solralio.dortavel.util.di.PaymentSecondBindingModule.PaymentSecondBindingSubcomponent buildSubcomponent() {
                // Build without a seed throws IllegalStateException whose message is the
                // UpiAccountFragment canonical name plus " must be set".
                if (fragment == null) {
                    throw new IllegalStateException(in.solralio.dortavel.payment.fragment.UpiAccountFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new PaymentSecondBindingSubcomponentImpl(this);
            }

            /**
             * Null is rejected by checkNotNull, so the null branch in buildSubcomponent is reached
             * only when no setter ran.
             */
            public void setFragment(in.solralio.dortavel.payment.fragment.UpiAccountFragment fragment) {
                this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Subcomponent for UpiAccountFragment; stateless, with the builder ignored.
         */
        private final class PaymentSecondBindingSubcomponentImpl implements in.solralio.dortavel.util.di.PaymentSecondBindingModule.PaymentSecondBindingSubcomponent {
            private PaymentSecondBindingSubcomponentImpl(PaymentSecondBindingSubcomponentBuilder builder) {}

            @Override
            public void inject(in.solralio.dortavel.payment.fragment.UpiAccountFragment fragment) {
                injectFragment(fragment);
            }

            private in.solralio.dortavel.payment.fragment.UpiAccountFragment injectFragment(in.solralio.dortavel.payment.fragment.UpiAccountFragment fragment) {
                // The same three-step injection applies: dispatcher, then helper as dialog
                // manager, then the root component's preferences.
                dagger.android.support.d_2.a(fragment, AddressActivitySubcomponentImpl.this.dispatchingInjector());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                return fragment;
            }
        }

        /**
         * Builder for AddWalletFragment, produced by seventhInjectorProvider.
         */
        private final class PaymentThirdBindingSubcomponentBuilder extends in.solralio.dortavel.util.di.PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder {
            private in.solralio.dortavel.payment.fragment.AddWalletFragment fragment;

            @Override
            public dagger.android.AndroidInjector build() {
                return buildSubcomponent();
            }

            @Override
            public void seedInstance(Object instance) {
                // Stores the seeded AddWalletFragment after the cast and null check; a second seed
                // overwrites the first.
                setFragment((in.solralio.dortavel.payment.fragment.AddWalletFragment) instance);
            }

            public in.solralio.dortavel.util.di.PaymentThirdBindingModule.PaymentThirdBindingSubcomponent buildSubcomponent() {
                // Prevents building a subcomponent whose builder was never seeded.
                if (fragment == null) {
                    throw new IllegalStateException(in.solralio.dortavel.payment.fragment.AddWalletFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new PaymentThirdBindingSubcomponentImpl(this);
            }

            public void setFragment(in.solralio.dortavel.payment.fragment.AddWalletFragment fragment) {
                this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Subcomponent for AddWalletFragment, with the same injection sequence as its sibling
         * fragments.
         */
        private final class PaymentThirdBindingSubcomponentImpl implements in.solralio.dortavel.util.di.PaymentThirdBindingModule.PaymentThirdBindingSubcomponent {
            private PaymentThirdBindingSubcomponentImpl(PaymentThirdBindingSubcomponentBuilder builder) {}

            @Override
            public void inject(in.solralio.dortavel.payment.fragment.AddWalletFragment fragment) {
                injectFragment(fragment);
            }

            private in.solralio.dortavel.payment.fragment.AddWalletFragment injectFragment(in.solralio.dortavel.payment.fragment.AddWalletFragment fragment) {
                // The dispatcher comes from the enclosing activity subcomponent, so
                // AddWalletFragment injected through this activity shares its fragment routing.
                dagger.android.support.d_2.a(fragment, AddressActivitySubcomponentImpl.this.dispatchingInjector());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                return fragment;
            }
        }

        /**
         * Builder for BankAccountFragment, produced by ninthInjectorProvider.
         */
        private final class PaymentBindingSubcomponentBuilder extends in.solralio.dortavel.util.di.PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder {
            private in.solralio.dortavel.payment.fragment.BankAccountFragment fragment;

            @Override
            public dagger.android.AndroidInjector build() {
                return buildSubcomponent();
            }

            @Override
            public void seedInstance(Object instance) {
                // ClassCastException for a non-BankAccountFragment argument, NullPointerException
                // from setFragment for null.
                setFragment((in.solralio.dortavel.payment.fragment.BankAccountFragment) instance);
            }

            public in.solralio.dortavel.util.di.PaymentBindingModule.PaymentBindingSubcomponent buildSubcomponent() {
                // Throws IllegalStateException naming BankAccountFragment when build() is called
                // first.
                if (fragment == null) {
                    throw new IllegalStateException(in.solralio.dortavel.payment.fragment.BankAccountFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new PaymentBindingSubcomponentImpl(this);
            }

            public void setFragment(in.solralio.dortavel.payment.fragment.BankAccountFragment fragment) {
                this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Subcomponent for BankAccountFragment; its constructor keeps nothing from the builder.
         */
        private final class PaymentBindingSubcomponentImpl implements in.solralio.dortavel.util.di.PaymentBindingModule.PaymentBindingSubcomponent {
            private PaymentBindingSubcomponentImpl(PaymentBindingSubcomponentBuilder builder) {}

            @Override
            public void inject(in.solralio.dortavel.payment.fragment.BankAccountFragment fragment) {
                injectFragment(fragment);
            }

            private in.solralio.dortavel.payment.fragment.BankAccountFragment injectFragment(in.solralio.dortavel.payment.fragment.BankAccountFragment fragment) {
                // Dispatcher, helper and preferences are fetched per call, so two bank fragments
                // injected in turn receive separately created dispatchers.
                dagger.android.support.d_2.a(fragment, AddressActivitySubcomponentImpl.this.dispatchingInjector());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                return fragment;
            }
        }

        /**
         * Builder for WebViewFragment, produced by tenthInjectorProvider. It enforces the same
         * seed-before-build rule even though the resulting inject sets nothing.
         */
        private final class AppModuleBindingSubcomponentBuilder extends in.solralio.dortavel.util.di.AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder {
            private in.solralio.dortavel.appmodule.action.WebViewFragment fragment;

            @Override
            public dagger.android.AndroidInjector build() {
                return buildSubcomponent();
            }

            @Override
            public void seedInstance(Object instance) {
                // A non-WebViewFragment instance throws ClassCastException here.
                setFragment((in.solralio.dortavel.appmodule.action.WebViewFragment) instance);
            }

            public in.solralio.dortavel.util.di.AppModuleBindingModule.AppModuleBindingSubcomponent buildSubcomponent() {
                // Build without a seed still throws IllegalStateException, although the
                // subcomponent would not use the instance.
                if (fragment == null) {
                    throw new IllegalStateException(in.solralio.dortavel.appmodule.action.WebViewFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new AppModuleBindingSubcomponentImpl(this);
            }

            public void setFragment(in.solralio.dortavel.appmodule.action.WebViewFragment fragment) {
                this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Unlike every other fragment subcomponent here, this one never calls d_2.a, the helper
         * factory or preferenceManager(), so a WebViewFragment gets no dispatcher, dialog manager
         * or preferences through this path.
         */
        private final class AppModuleBindingSubcomponentImpl implements in.solralio.dortavel.util.di.AppModuleBindingModule.AppModuleBindingSubcomponent {
            private AppModuleBindingSubcomponentImpl(AppModuleBindingSubcomponentBuilder builder) {}

            // This fragment has no injected members.
            @Override
            public void inject(in.solralio.dortavel.appmodule.action.WebViewFragment fragment) {}
        }
    }

    /**
     * Builder for AboutActivity's subcomponent; it follows the same contract as the fragment
     * builders: seed the activity, then build.
     */
    private final class AboutActivitySubcomponentBuilder extends in.solralio.dortavel.util.di.AboutActivityModule.AboutActivitySubcomponent.AboutActivitySubcomponentBuilder {
        private AboutActivity activity;

        @Override
        public dagger.android.AndroidInjector build() {
            // build() delegates to build2(), which returns the typed AboutActivitySubcomponent.
            return build2();
        }

        public in.solralio.dortavel.util.di.AboutActivityModule.AboutActivitySubcomponent build2() {
            // Throws IllegalStateException with AboutActivity's canonical name if no activity was
            // seeded.
            if (activity == null) {
                throw new IllegalStateException(AboutActivity.class.getCanonicalName() + " must be set");
            }
            // The builder is passed to AboutActivitySubcomponentImpl, whose construction is
            // defined elsewhere in this component.
            return new AboutActivitySubcomponentImpl(this);
        }

        public void setActivity(AboutActivity activity) {
            // Null is rejected with NullPointerException by checkNotNull, so a stored activity is
            // never null.
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }

        @Override
        public void seedInstance(Object instance) {
            // Casts the seed to AboutActivity; any other type throws ClassCastException before the
            // null check.
            setActivity((AboutActivity) instance);
        }
    }

    /**
     * Builder for CloudBackupActivity's subcomponent, with the same seed-then-build contract.
     */
    private final class CloudBackupActivitySubcomponentBuilder extends in.solralio.dortavel.util.di.CloudBackupActivityModule.CloudBackupActivitySubcomponent.CloudBackupActivitySubcomponentBuilder {
        private CloudBackupActivity activity;

        @Override
        public dagger.android.AndroidInjector build() {
            return build2();
        }

        public in.solralio.dortavel.util.di.CloudBackupActivityModule.CloudBackupActivitySubcomponent build2() {
            if (activity == null) {
                // Building before a CloudBackupActivity is seeded throws IllegalStateException
                // naming that class.
                throw new IllegalStateException(CloudBackupActivity.class.getCanonicalName() + " must be set");
            }
            // Hands itself to CloudBackupActivitySubcomponentImpl once the seed check passes.
            return new CloudBackupActivitySubcomponentImpl(this);
        }

        public void setActivity(CloudBackupActivity activity) {
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }

        @Override
        public void seedInstance(Object instance) {
            // ClassCastException for a seed of the wrong type; null is rejected in setActivity.
            setActivity((CloudBackupActivity) instance);
        }
    }

    /**
     * Builder for AddressActivity's subcomponent. Every build creates a new
     * AddressActivitySubcomponentImpl, which runs initialize and so creates fourteen new
     * fragment-builder providers for that activity.
     */
    private final class AddressActivitySubcomponentBuilder extends in.solralio.dortavel.util.di.AddressActivityModule.AddressActivitySubcomponent.AddressActivitySubcomponentBuilder {
        private AddressActivity activity;

        @Override
        public dagger.android.AndroidInjector build() {
            // Exposes build2()'s typed subcomponent through the raw AndroidInjector return type.
            return build2();
        }

        public in.solralio.dortavel.util.di.AddressActivityModule.AddressActivitySubcomponent build2() {
            if (activity == null) {
                // Guards against building without an activity; the message is AddressActivity's
                // canonical name plus " must be set".
                throw new IllegalStateException(AddressActivity.class.getCanonicalName() + " must be set");
            }
            // The subcomponent's constructor passes this builder to initialize, which does not
            // read it, so the seeded activity is used only for this check.
            return new AddressActivitySubcomponentImpl(this);
        }

        public void setActivity(AddressActivity activity) {
            // checkNotNull throws NullPointerException on null, keeping the field either unset or
            // non-null.
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        }

        @Override
        public void seedInstance(Object instance) {
            // The cast holds when this builder is reached through a key for AddressActivity; other
            // types throw ClassCastException.
            setActivity((AddressActivity) instance);
        }
    }
}
