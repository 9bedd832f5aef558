/*
 * Wires member injection for a set of Android activities, and for the fragments hosted by the
 * questionnaire activity, using Dagger's subcomponent-and-builder pattern. Each builder accepts
 * exactly one target through seedInstance and rejects null there. Its build refuses to run if
 * nothing was seeded, and otherwise returns the matching subcomponent. The questionnaire
 * subcomponent creates nine fragment builder providers in its constructor and collects them into a
 * map keyed by fragment class. That map becomes the dispatching injector handed both to the
 * activity and to every fragment it injects. Fragment builders and subcomponents are inner
 * classes, so they reach that map and the preferenceManager() helper through their enclosing
 * questionnaire subcomponent.
 */
package in.solralio.dortavel.util.di;

import android.app.Application;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import in.solralio.dortavel.antitheft.activity.AntiTheftHomePage;
import in.solralio.dortavel.antitheft.activity.AntitheftTermNConditionActivity;
import in.solralio.dortavel.calculator.activity.DeadPixelDetectActivity;
import in.solralio.dortavel.calculator.activity.QuestionnaireActivity;
import in.solralio.dortavel.calculator.di.CalculatorFragmentModule;
import in.solralio.dortavel.calculator.di.DeviceReportFragmentModule;
import in.solralio.dortavel.calculator.di.HeadphoneJackFragmentModule;
import in.solralio.dortavel.calculator.di.HealthScreenFragmentModule;
import in.solralio.dortavel.calculator.di.QuestionFragmentModule;
import in.solralio.dortavel.calculator.di.SpeakerDiagnoseFragmentModule;
import in.solralio.dortavel.calculator.di.TouchScreenFragmentModule;
import in.solralio.dortavel.calculator.di.VolumeFragmentModule;
import in.solralio.dortavel.calculator.di.VolumeFragmentModuleTwo;
import in.solralio.dortavel.calculator.fragment.AutomateFragment;
import in.solralio.dortavel.calculator.fragment.CalculatorFragment;
import in.solralio.dortavel.calculator.fragment.DeviceReportFragment;
import in.solralio.dortavel.calculator.fragment.HeadphoneJackFragment;
import in.solralio.dortavel.calculator.fragment.HealthScreenFragment;
import in.solralio.dortavel.calculator.fragment.QuestionFragment;
import in.solralio.dortavel.calculator.fragment.SpeakerDiagnoseFragment;
import in.solralio.dortavel.calculator.fragment.TouchScreenFragment;
import in.solralio.dortavel.calculator.fragment.VolumeFragment;
import in.solralio.dortavel.common.ActivityFieldInjector;
import in.solralio.dortavel.common.FragmentDependencies;
import in.solralio.dortavel.databackup.cloud.activity.CloudBackupActivity;
import in.solralio.dortavel.user_module.activity.AboutActivity;
import in.solralio.dortavel.user_module.activity.AddressActivity;
import in.solralio.dortavel.user_module.profile.AccountActivity;
import java.util.Map;
import javax.inject.Provider;

/**
 * Implements AppComponent. It holds provider fields typed to per-activity builders, plus the
 * nested builders and subcomponents that do the injecting. Every nested class is a non-static
 * inner class, so each instance is bound to the AppComponentImpl that created it and can call its
 * methods.
 */
public final class AppComponentImpl implements AppComponent {
    private Application application;

    /**
     * Each provider field is typed by the builder it would hand out, and the name need not match
     * the type; for example, aboutBuilderProvider is typed to a HelpQuestionActivity builder, so
     * trace bindings by type rather than by field name.
     */
    private Provider<MainActivityModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder> cloudBackupBuilderProvider;

    private Provider<UserLoginActivityModule.UserLoginActivitySubcomponent.UserLoginActivitySubcomponentBuilder> aboutActivityBuilderProvider;

    private Provider<OrderDetailActivityModule.OrderDetailActivitySubcomponent.OrderDetailActivitySubcomponentBuilder> accountBuilderProvider;

    private Provider<HelpQuestionActivityModule.HelpQuestionActivitySubcomponent.HelpQuestionActivitySubcomponentBuilder> aboutBuilderProvider;

    private Provider<PaymentActivityV2Module.PaymentActivityV2Subcomponent.PaymentActivityV2SubcomponentBuilder> dataBackupBuilderProvider;

    private Provider<BrandActivityModule.BrandActivitySubcomponent.BrandActivitySubcomponentBuilder> antiTheftBuilderProvider;

    private Provider<QuestionnaireActivityModule.QuestionnaireActivitySubcomponent.QuestionnaireActivitySubcomponentBuilder>  aboutBuilderProvider2;

    private Provider<DeadPixelDetectActivityModule.DeadPixelDetectActivitySubcomponent.DeadPixelDetectActivitySubcomponentBuilder> aboutBuilderProvider3;

    private Provider<PriceDetailActivityModule.PriceDetailActivitySubcomponent.PriceDetailActivitySubcomponentBuilder> injectorProviderP;

    private Provider<AccountSettingsActivityModule.AccountSettingsActivitySubcomponent.AccountSettingsActivitySubcomponentBuilder> aboutModuleBuilderProvider;



    /**
     * Builder for the terms-and-conditions activity subcomponent. Like every builder here,
     * seedInstance must be called before build, or build fails.
     */
    private final class AntitheftTermNConditionActivitySubcomponentBuilder
            extends AntitheftTermNConditionActivityModule.AntitheftTermNConditionActivitySubcomponent.Builder {
        /**
         * Target set by seedInstance. It stays null until then, and build reads it only as a
         * presence check.
         */
        private AntitheftTermNConditionActivity activity;

        @Override
        public AntitheftTermNConditionActivityModule.AntitheftTermNConditionActivitySubcomponent build() {
            // Calling build before seeding throws IllegalStateException, whose message is the
            // activity's canonical class name followed by " must be set".
            if (activity == null) {
                throw new IllegalStateException(AntitheftTermNConditionActivity.class.getCanonicalName()
                        + " must be set");
            }
            // Hands this builder to TermsSubcomponentImpl, which receives the seeded builder
            // rather than the activity itself.
            return new TermsSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AntitheftTermNConditionActivity activity) {
            // checkNotNull makes a null argument fail here, at seeding time, so build can only
            // reach its own guard if seedInstance was never called.
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Builder for the cloud backup activity subcomponent; same seed-then-build order as the
     * others.
     */
    private final class CloudBackupActivitySubcomponentBuilder
            extends CloudBackupActivityModule.CloudBackupActivitySubcomponent.Builder {
        private CloudBackupActivity activity;

        @Override
        public CloudBackupActivityModule.CloudBackupActivitySubcomponent build() {
            // Guards against build without a prior seedInstance call; the message names
            // CloudBackupActivity.
            if (activity == null) {
                throw new IllegalStateException(CloudBackupActivity.class.getCanonicalName() + " must be set");
            }
            return new CloudBackupActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(CloudBackupActivity activity) {
            // A null activity is rejected immediately, so the field is either unset or non-null.
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Builder for the address activity subcomponent; one activity per builder.
     */
    private final class AddressActivitySubcomponentBuilder
            extends AddressActivityModule.AddressActivitySubcomponent.Builder {
        private AddressActivity activity;

        @Override
        public AddressActivityModule.AddressActivitySubcomponent build() {
            // Unseeded build fails with IllegalStateException rather than producing a subcomponent
            // with nothing to inject.
            if (activity == null) {
                throw new IllegalStateException(AddressActivity.class.getCanonicalName() + " must be set");
            }
            return new AddressActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AddressActivity activity) {
            // A second seedInstance call simply replaces the earlier activity; only the last seed
            // is checked by build.
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Builder for the anti-theft home page subcomponent; the seeded value is held in a field named
     * page.
     */
    private final class AntiTheftHomePageSubcomponentBuilder
            extends AntiTheftHomePageModule.AntiTheftHomePageSubcomponent.Builder {
        private AntiTheftHomePage page;

        @Override
        public AntiTheftHomePageModule.AntiTheftHomePageSubcomponent build() {
            // The build guard checks page, the field set by seedInstance below.
            if (page == null) {
                throw new IllegalStateException(AntiTheftHomePage.class.getCanonicalName() + " must be set");
            }
            return new AntiTheftHomePageSubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AntiTheftHomePage page) {
            // Null pages are refused here, so build's null check only catches a missing seed.
            this.page = Preconditions.checkNotNull(page);
        }
    }

    /**
     * Builder for the account activity subcomponent; seed, then build.
     */
    private final class AccountActivitySubcomponentBuilder
            extends AccountActivityModule.AccountActivitySubcomponent.Builder {
        private AccountActivity activity;

        @Override
        public AccountActivityModule.AccountActivitySubcomponent build() {
            // Without a seeded AccountActivity, build throws before any subcomponent is created.
            if (activity == null) {
                throw new IllegalStateException(AccountActivity.class.getCanonicalName() + " must be set");
            }
            return new AccountActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(AccountActivity activity) {
            // Non-null check at seeding keeps the build guard limited to the missing-seed case.
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Builder for the about activity subcomponent; build returns an AboutComponent.
     */
    private final class AboutActivitySubcomponentBuilder
            extends AboutActivityModule.AboutActivitySubcomponent.Builder {
        private AboutActivity activity;

        @Override
        public AboutActivityModule.AboutActivitySubcomponent build() {
            // Same guard as the other builders: build needs a prior successful seedInstance.
            if (activity == null) {
                throw new IllegalStateException(AboutActivity.class.getCanonicalName() + " must be set");
            }
            // AboutComponent is created from this builder; it is the only
            // AboutActivitySubcomponent this builder produces.
            return new AboutComponent(this);
        }

        @Override
        public void seedInstance(AboutActivity activity) {
            // A null AboutActivity fails here instead of later in build.
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    /**
     * Subcomponent for DeadPixelDetectActivity. Its inject method leaves the activity unchanged.
     */
    private final class DeadPixelActivitySubcomponentImpl
            implements DeadPixelDetectActivityModule.DeadPixelDetectActivitySubcomponent {
        /**
         * The builder argument is accepted but nothing is copied from it, so no seeded state
         * reaches this subcomponent.
         */
        private DeadPixelActivitySubcomponentImpl(DeadPixelDetectActivityInjectorBuilder builder) {}

        // DeadPixelDetectActivity has no members to inject.
        @Override
        public void inject(DeadPixelDetectActivity instance) {}
    }

    /**
     * Subcomponent for QuestionnaireActivity. It owns the nine fragment builder providers and
     * builds the fragment dispatcher from them. All nine fragment builders and subcomponents are
     * nested inside it, so they share its providers and its helper methods.
     */
    private final class QuestionnaireActivitySubcomponentImpl
            implements QuestionnaireActivityModule.QuestionnaireActivitySubcomponent {
        /**
         * Every provider field in this class is assigned in initialize() and stays null before
         * that. fragmentInjectorMap() reads all nine, so the map must only be built after
         * construction finishes.
         */
        private Provider<QuestionFragmentModule.QuestionFragmentSubcomponent.QuestionFragmentSubcomponentBuilder> fragment5BuilderProvider;

        private Provider<CalculatorFragmentModule.CalculatorFragmentSubcomponent.CalculatorFragmentSubcomponentBuilder>
        fragment2BuilderProvider;

        private Provider<DeviceReportFragmentModule.DeviceReportFragmentSubcomponent.DeviceReportFragmentSubcomponentBuilder>
        fragment3BuilderProvider;

        private Provider<TouchScreenFragmentModule.TouchScreenFragmentSubcomponent.TouchScreenFragmentSubcomponentBuilder>
        fragment7BuilderProvider;

        private Provider<SpeakerDiagnoseFragmentModule.SpeakerDiagnoseFragmentSubcomponent.SpeakerDiagnoseFragmentSubcomponentBuilder>
        fragment8BuilderProvider;

        private Provider<VolumeFragmentModuleTwo.VolumeFragmentSubcomponent.VolumeFragmentSubcomponentBuilder>
        fragment9BuilderProvider;

        private Provider<HealthScreenFragmentModule.HealthScreenFragmentSubcomponent.HealthScreenFragmentSubcomponentBuilder>
        fragment6BuilderProvider;

        private Provider<HeadphoneJackFragmentModule.HeadphoneJackFragmentSubcomponent.HeadphoneJackFragmentSubcomponentBuilder>
        fragment4BuilderProvider;

        /**
         * Provider for AutomateFragment. Its builder type is nested in
         * VolumeFragmentModule.Builder, and the subcomponent it produces implements
         * VolumeFragmentModule.Builder itself.
         */
        private Provider<VolumeFragmentModule.Builder.AutomateFragmentSubcomponentBuilder> fragment1BuilderProvider;

        /**
         * The builder is passed only to initialize, which does not read it.
         */
        private QuestionnaireActivitySubcomponentImpl(
                QuestionnaireActivitySubcomponentBuilderImpl builder) {

            // initialize runs in the constructor, so all nine providers exist before any inject
            // call builds the fragment map; reordering this would put null values into the map.
            initialize(builder);
        }

        /**
         * The raw (Provider) casts need this suppression because each field is typed to one
         * specific builder. The map's value type is Provider of AndroidInjector.Factory for any
         * support Fragment subtype.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private Map<Class<? extends android.support.v4.app.Fragment>,
                Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>
        fragmentInjectorMap() {
            // Builds a new nine-entry map on every call, sized by newMapBuilder(9) for the nine
            // puts that follow. Keys are fragment classes and values are their builder providers.
            // For example, a lookup of QuestionFragment.class yields fragment5BuilderProvider,
            // whose get() returns a new FragmentIBuilder.
            return MapBuilder.
                    <Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<?
                            extends android.support.v4.app.Fragment>>>
                            newMapBuilder(9).
                            put(QuestionFragment.class,
                                    (Provider) fragment5BuilderProvider).
                            put(CalculatorFragment.class, (Provider) fragment2BuilderProvider).
                            put(DeviceReportFragment.class, (Provider) fragment3BuilderProvider).
                            put(TouchScreenFragment.class, (Provider) fragment7BuilderProvider).
                            put(SpeakerDiagnoseFragment.class, (Provider) fragment8BuilderProvider).
                            put(VolumeFragment.class, (Provider) fragment9BuilderProvider).
                            put(HealthScreenFragment.class, (Provider) fragment6BuilderProvider).
                            put(HeadphoneJackFragment.class, (Provider) fragment4BuilderProvider).
                            put(AutomateFragment.class, (Provider) fragment1BuilderProvider).
                            build();
        }

        /**
         * Passes the freshly built map to dagger.android.e.a. Because fragmentInjectorMap() runs
         * on each call, every caller starts from a newly built map, while the nine provider
         * objects inside it are shared.
         */
        private DispatchingAndroidInjector<android.support.v4.app.Fragment> androidFragmentInjector() {
            // The map argument is evaluated here, so calling this method before initialize has run
            // would put nine null providers into the map.
            return dagger.android.e.
                    a(fragmentInjectorMap());
        }

        /**
         * Each provider is an anonymous class whose get() creates a new builder on every request.
         * A builder keeps its seeded fragment in a field, so sharing one builder would let a
         * second fragment overwrite the first's pending seed.
         */
        private void initialize(final QuestionnaireActivitySubcomponentBuilderImpl builder) {
            this.fragment5BuilderProvider =
                    new Provider<QuestionFragmentModule.QuestionFragmentSubcomponent.QuestionFragmentSubcomponentBuilder>() {
                        @Override
                        public QuestionFragmentModule.QuestionFragmentSubcomponent.QuestionFragmentSubcomponentBuilder get() {
                            // QuestionFragment requests get a new FragmentIBuilder each time.
                            return new FragmentIBuilder();
                        }
                    };
            this. fragment2BuilderProvider =
                    new Provider<CalculatorFragmentModule.CalculatorFragmentSubcomponent.CalculatorFragmentSubcomponentBuilder>() {
                        @Override
                        public CalculatorFragmentModule.CalculatorFragmentSubcomponent.CalculatorFragmentSubcomponentBuilder get() {
                            // CalculatorFragment requests are served by FragmentBBuilder.
                            return new FragmentBBuilder();
                        }
                    };
            this.fragment3BuilderProvider =
                    new Provider<DeviceReportFragmentModule.DeviceReportFragmentSubcomponent.DeviceReportFragmentSubcomponentBuilder>() {
                        @Override
                        public DeviceReportFragmentModule.DeviceReportFragmentSubcomponent.DeviceReportFragmentSubcomponentBuilder get() {
                            // DeviceReportFragment requests are served by FragmentFBuilder.
                            return new FragmentFBuilder();
                        }
                    };
            this.fragment7BuilderProvider =
                    new Provider<TouchScreenFragmentModule.TouchScreenFragmentSubcomponent.TouchScreenFragmentSubcomponentBuilder>() {
                        @Override
                        public TouchScreenFragmentModule.TouchScreenFragmentSubcomponent.TouchScreenFragmentSubcomponentBuilder get() {
                            // TouchScreenFragment requests are served by FragmentNBuilder.
                            return new FragmentNBuilder();
                        }
                    };
            this.fragment8BuilderProvider =
                    new Provider<SpeakerDiagnoseFragmentModule.SpeakerDiagnoseFragmentSubcomponent.SpeakerDiagnoseFragmentSubcomponentBuilder>() {
                        @Override
                        public SpeakerDiagnoseFragmentModule.SpeakerDiagnoseFragmentSubcomponent.SpeakerDiagnoseFragmentSubcomponentBuilder get() {
                            // SpeakerDiagnoseFragment requests are served by FragmentOBuilder.
                            return new FragmentOBuilder();
                        }
                    };
            this.fragment9BuilderProvider =
                    new Provider<VolumeFragmentModuleTwo.VolumeFragmentSubcomponent.VolumeFragmentSubcomponentBuilder>() {
                        @Override
                        public VolumeFragmentModuleTwo.VolumeFragmentSubcomponent.VolumeFragmentSubcomponentBuilder get() {
                            // VolumeFragment requests are served by FragmentPBuilder, whose type
                            // comes from VolumeFragmentModuleTwo.
                            return new FragmentPBuilder();
                        }
                    };
            this.fragment6BuilderProvider =
                    new Provider<HealthScreenFragmentModule.HealthScreenFragmentSubcomponent.HealthScreenFragmentSubcomponentBuilder>() {
                        @Override
                        public HealthScreenFragmentModule.HealthScreenFragmentSubcomponent.HealthScreenFragmentSubcomponentBuilder get() {
                            // HealthScreenFragment requests are served by FragmentMBuilder.
                            return new FragmentMBuilder();
                        }
                    };
            this. fragment4BuilderProvider =
                    new Provider<HeadphoneJackFragmentModule.HeadphoneJackFragmentSubcomponent.HeadphoneJackFragmentSubcomponentBuilder>() {
                        @Override
                        public HeadphoneJackFragmentModule.HeadphoneJackFragmentSubcomponent.HeadphoneJackFragmentSubcomponentBuilder get() {
                            // HeadphoneJackFragment requests are served by FragmentGBuilder.
                            return new FragmentGBuilder();
                        }
                    };
            this.fragment1BuilderProvider =
                    new Provider<VolumeFragmentModule.Builder.AutomateFragmentSubcomponentBuilder>() {
                        @Override
                        public VolumeFragmentModule.Builder.AutomateFragmentSubcomponentBuilder
                        get() {
                            // AutomateFragment requests get an AboutFragmentBuilder, which in turn
                            // builds AboutFragmentSubcomponentImpl.
                            return new AboutFragmentBuilder();
                        }
                    };
        }

        @Override
        public void inject(QuestionnaireActivity instance) {
            // Delegates to the member-injection helper and discards the instance it returns.
            injectQuestionnaireMembers(instance);
        }

        /**
         * Injects the activity in a fixed order and returns the same instance it was given. First
         * come the two dagger.android.support.b_2 calls, which receive the map-based dispatcher
         * and the fragmentInjector() result. Then the app-config and preference fields are set
         * through ActivityFieldInjector.
         */
        private QuestionnaireActivity injectQuestionnaireMembers(QuestionnaireActivity instance) {
            // androidFragmentInjector() builds a new map and dispatcher here, so each activity
            // injection receives its own dispatcher over the shared providers.
            dagger.android.support.b_2.a(instance, androidFragmentInjector());
            dagger.android.support.b_2.b(instance, fragmentInjector());
            // setAppConfig receives the value of AppHelperFactory.provideHelperChecked(). The
            // fragment injectors below pass the result of that same call to setDialogManager.
            ActivityFieldInjector.setAppConfig(instance, AppHelperFactory.provideHelperChecked());
            // preferenceManager() is resolved through the enclosing AppComponentImpl; the fragment
            // injectors use the same call.
            ActivityFieldInjector.setPreferences(instance, preferenceManager());
            return instance;
        }

        /**
         * Builder for QuestionFragment subcomponents. Each one is created fresh by
         * fragment5BuilderProvider, then seeded and built once.
         */
        private final class FragmentIBuilder
                extends QuestionFragmentModule.QuestionFragmentSubcomponent.QuestionFragmentSubcomponentBuilder {
            private QuestionFragment fragment;

            @Override
            public QuestionFragmentModule.QuestionFragmentSubcomponent build() {
                // An unseeded build throws IllegalStateException naming QuestionFragment.
                if (fragment == null) {
                    throw new IllegalStateException(
                            QuestionFragment.class.getCanonicalName() + " must be set");
                }
                // Creates the fragment subcomponent; the seeded fragment is not passed on, because
                // inject receives its target directly.
                return new FragmentISubcomponentImpl(this);
            }

            @Override
            public void seedInstance(QuestionFragment instance) {
                // A null fragment fails at seeding, so build's check only detects a missing
                // seedInstance call.
                this.fragment = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * QuestionFragment subcomponent; it keeps no state, and everything it injects is computed
         * at inject time.
         */
        private final class FragmentISubcomponentImpl
                implements QuestionFragmentModule.QuestionFragmentSubcomponent {
            private FragmentISubcomponentImpl(FragmentIBuilder builder) {}

            @Override
            public void inject(QuestionFragment fragment) {
                injectFragment5Members(fragment);
            }

            /**
             * Every fragment injector in this class follows the same three steps. It hands d_2.a
             * the dispatcher from the enclosing activity subcomponent, then sets the dialog
             * manager and preferences through FragmentDependencies.
             */
            private QuestionFragment injectFragment5Members(QuestionFragment instance) {
                // androidFragmentInjector() belongs to the enclosing
                // QuestionnaireActivitySubcomponentImpl, so each fragment gets a dispatcher built
                // from the same nine provider fields as the activity.
                dagger.android.support.d_2.a(instance, androidFragmentInjector());
                // The value from AppHelperFactory.provideHelperChecked() is stored as the
                // fragment's dialog manager.
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }
        }

        /**
         * Builder for CalculatorFragment subcomponents; it must be seeded before build.
         */
        private final class FragmentBBuilder
                extends CalculatorFragmentModule.CalculatorFragmentSubcomponent.CalculatorFragmentSubcomponentBuilder {
            private CalculatorFragment fragment;

            @Override
            public CalculatorFragmentModule.CalculatorFragmentSubcomponent build() {
                // Build without a seeded CalculatorFragment throws IllegalStateException.
                if (fragment == null) {
                    throw new IllegalStateException(
                            CalculatorFragment.class.getCanonicalName() + " must be set");
                }
                return new FragmentBSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(CalculatorFragment instance) {
                this.fragment = Preconditions.checkNotNull(instance);
            }
        }

        private final class FragmentBSubcomponentImpl
                implements CalculatorFragmentModule.CalculatorFragmentSubcomponent {
            /**
             * The builder parameter is not read; this subcomponent holds no fields.
             */
            private FragmentBSubcomponentImpl(FragmentBBuilder builder) {}

            @Override
            public void inject(CalculatorFragment fragment) {
                injectFragment2Members(fragment);
            }

            /**
             * Same three-step fragment injection as QuestionFragment, applied to a
             * CalculatorFragment.
             */
            private CalculatorFragment injectFragment2Members(CalculatorFragment instance) {
                dagger.android.support.d_2.a(instance, androidFragmentInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }
        }

        /**
         * Builder for DeviceReportFragment subcomponents, obtained through
         * fragment3BuilderProvider.
         */
        private final class FragmentFBuilder
                extends DeviceReportFragmentModule.DeviceReportFragmentSubcomponent.DeviceReportFragmentSubcomponentBuilder {
            private DeviceReportFragment fragment;

            @Override
            public DeviceReportFragmentModule.DeviceReportFragmentSubcomponent build() {
                // Guards against build without a seeded DeviceReportFragment.
                if (fragment == null) {
                    throw new IllegalStateException(
                            DeviceReportFragment.class.getCanonicalName() + " must be set");
                }
                return new FragmentFSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(DeviceReportFragment instance) {
                this.fragment = Preconditions.checkNotNull(instance);
            }
        }

        private final class FragmentFSubcomponentImpl
                implements DeviceReportFragmentModule.DeviceReportFragmentSubcomponent {
            private FragmentFSubcomponentImpl(FragmentFBuilder builder) {}

            @Override
            public void inject(DeviceReportFragment fragment) {
                injectFragment3Members(fragment);
            }

            /**
             * Injects a DeviceReportFragment with the shared dispatcher, dialog manager and
             * preferences, and returns the same object.
             */
            private DeviceReportFragment injectFragment3Members(
                    DeviceReportFragment instance) {
                dagger.android.support.d_2.a(instance, androidFragmentInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }
        }

        /**
         * Builder for HeadphoneJackFragment subcomponents, obtained through
         * fragment4BuilderProvider.
         */
        private final class FragmentGBuilder
                extends HeadphoneJackFragmentModule.HeadphoneJackFragmentSubcomponent.HeadphoneJackFragmentSubcomponentBuilder {
            private HeadphoneJackFragment fragment;

            @Override
            public HeadphoneJackFragmentModule.HeadphoneJackFragmentSubcomponent build() {
                // Build fails with IllegalStateException if seedInstance was never called.
                if (fragment == null) {
                    throw new IllegalStateException(
                            HeadphoneJackFragment.class.getCanonicalName() + " must be set");
                }
                return new FragmentGSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(HeadphoneJackFragment instance) {
                this.fragment = Preconditions.checkNotNull(instance);
            }
        }

        private final class FragmentGSubcomponentImpl
                implements HeadphoneJackFragmentModule.HeadphoneJackFragmentSubcomponent {
            private FragmentGSubcomponentImpl(FragmentGBuilder builder) {}

            @Override
            public void inject(HeadphoneJackFragment fragment) {
                injectFragment4Members(fragment);
            }

            /**
             * Same injection steps as the other fragments, applied to a HeadphoneJackFragment.
             */
            private HeadphoneJackFragment injectFragment4Members(HeadphoneJackFragment instance) {
                dagger.android.support.d_2.a(instance, androidFragmentInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }
        }

        /**
         * Builder for HealthScreenFragment subcomponents, obtained through
         * fragment6BuilderProvider.
         */
        private final class FragmentMBuilder
                extends HealthScreenFragmentModule.HealthScreenFragmentSubcomponent.HealthScreenFragmentSubcomponentBuilder {
            private HealthScreenFragment fragment;

            @Override
            public HealthScreenFragmentModule.HealthScreenFragmentSubcomponent build() {
                // Unseeded build throws, naming HealthScreenFragment in the message.
                if (fragment == null) {
                    throw new IllegalStateException(
                            HealthScreenFragment.class.getCanonicalName() + " must be set");
                }
                return new FragmentMSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(HealthScreenFragment instance) {
                this.fragment = Preconditions.checkNotNull(instance);
            }
        }

        private final class FragmentMSubcomponentImpl
                implements HealthScreenFragmentModule.HealthScreenFragmentSubcomponent {
            private FragmentMSubcomponentImpl(FragmentMBuilder builder) {}

            @Override
            public void inject(HealthScreenFragment fragment) {
                injectFragment6Members(fragment);
            }

            /**
             * Gives a HealthScreenFragment the activity-level dispatcher plus the dialog manager
             * and preferences.
             */
            private HealthScreenFragment injectFragment6Members(HealthScreenFragment instance) {
                dagger.android.support.d_2.a(instance, androidFragmentInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }
        }

        /**
         * Builder for TouchScreenFragment subcomponents, obtained through
         * fragment7BuilderProvider.
         */
        private final class FragmentNBuilder
                extends TouchScreenFragmentModule.TouchScreenFragmentSubcomponent.TouchScreenFragmentSubcomponentBuilder {
            private TouchScreenFragment fragment;

            @Override
            public TouchScreenFragmentModule.TouchScreenFragmentSubcomponent build() {
                // build requires a prior non-null seedInstance call.
                if (fragment == null) {
                    throw new IllegalStateException(
                            TouchScreenFragment.class.getCanonicalName() + " must be set");
                }
                return new FragmentNSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(TouchScreenFragment instance) {
                this.fragment = Preconditions.checkNotNull(instance);
            }
        }

        private final class FragmentNSubcomponentImpl
                implements TouchScreenFragmentModule.TouchScreenFragmentSubcomponent {
            private FragmentNSubcomponentImpl(FragmentNBuilder builder) {}

            @Override
            public void inject(TouchScreenFragment fragment) {
                injectFragment7Members(fragment);
            }

            /**
             * Same three injection steps, applied to a TouchScreenFragment.
             */
            private TouchScreenFragment injectFragment7Members(TouchScreenFragment instance) {
                dagger.android.support.d_2.a(instance, androidFragmentInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }
        }

        /**
         * Builder for SpeakerDiagnoseFragment subcomponents, obtained through
         * fragment8BuilderProvider.
         */
        private final class FragmentOBuilder
                extends SpeakerDiagnoseFragmentModule.SpeakerDiagnoseFragmentSubcomponent.SpeakerDiagnoseFragmentSubcomponentBuilder {
            private SpeakerDiagnoseFragment fragment;

            @Override
            public SpeakerDiagnoseFragmentModule.SpeakerDiagnoseFragmentSubcomponent build() {
                // Throws IllegalStateException when no SpeakerDiagnoseFragment has been seeded.
                if (fragment == null) {
                    throw new IllegalStateException(
                            SpeakerDiagnoseFragment.class.getCanonicalName() + " must be set");
                }
                return new FragmentOSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(SpeakerDiagnoseFragment instance) {
                this.fragment = Preconditions.checkNotNull(instance);
            }
        }

        private final class FragmentOSubcomponentImpl
                implements SpeakerDiagnoseFragmentModule.SpeakerDiagnoseFragmentSubcomponent {
            private FragmentOSubcomponentImpl(FragmentOBuilder builder) {}

            @Override
            public void inject(SpeakerDiagnoseFragment fragment) {
                injectFragment8Members(fragment);
            }

            /**
             * Injects a SpeakerDiagnoseFragment with the shared dispatcher, dialog manager and
             * preferences.
             */
            private SpeakerDiagnoseFragment injectFragment8Members(SpeakerDiagnoseFragment instance) {
                dagger.android.support.d_2.a(instance, androidFragmentInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }
        }

        /**
         * Builder for VolumeFragment subcomponents, typed from VolumeFragmentModuleTwo and
         * obtained through fragment9BuilderProvider.
         */
        private final class FragmentPBuilder
                extends VolumeFragmentModuleTwo.VolumeFragmentSubcomponent.VolumeFragmentSubcomponentBuilder {
            private VolumeFragment fragment;

            @Override
            public VolumeFragmentModuleTwo.VolumeFragmentSubcomponent build() {
                // Build before seeding a VolumeFragment throws IllegalStateException.
                if (fragment == null) {
                    throw new IllegalStateException(
                            VolumeFragment.class.getCanonicalName() + " must be set");
                }
                return new FragmentPSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(VolumeFragment instance) {
                this.fragment = Preconditions.checkNotNull(instance);
            }
        }

        private final class FragmentPSubcomponentImpl
                implements VolumeFragmentModuleTwo.VolumeFragmentSubcomponent {
            private FragmentPSubcomponentImpl(FragmentPBuilder builder) {}

            @Override
            public void inject(VolumeFragment fragment) {
                injectFragment9Members(fragment);
            }

            /**
             * Same injection steps, applied to a VolumeFragment.
             */
            private VolumeFragment injectFragment9Members(VolumeFragment instance) {
                dagger.android.support.d_2.a(instance, androidFragmentInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }
        }


        /**
         * Builder for AutomateFragment subcomponents, obtained through fragment1BuilderProvider;
         * it seeds an AutomateFragment.
         */
        private final class AboutFragmentBuilder
                extends VolumeFragmentModule.Builder.AutomateFragmentSubcomponentBuilder {
            private AutomateFragment fragment;

            /**
             * The declared return type is VolumeFragmentModule.Builder, which
             * AboutFragmentSubcomponentImpl implements.
             */
            @Override
            public VolumeFragmentModule.Builder build() {
                if (fragment == null) {
                    // An unseeded build throws IllegalStateException whose message names
                    // AutomateFragment.
                    throw new IllegalStateException(
                            AutomateFragment.class.getCanonicalName() + " must be set");
                }
                return new AboutFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(AutomateFragment instance) {
                // A null AutomateFragment is rejected at seeding, as in every other builder.
                this.fragment = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Subcomponent for AutomateFragment; it implements VolumeFragmentModule.Builder and holds
         * no fields.
         */
        private final class AboutFragmentSubcomponentImpl
                implements VolumeFragmentModule.Builder {
            private AboutFragmentSubcomponentImpl(AboutFragmentBuilder builder) {}

            @Override
            public void inject(AutomateFragment fragment) {
                injectFragment1Members(fragment);
            }

            /**
             * Gives an AutomateFragment the activity-level dispatcher, dialog manager and
             * preferences, and returns the same instance.
             */
            private AutomateFragment injectFragment1Members(AutomateFragment instance) {
                dagger.android.support.d_2.a(instance, androidFragmentInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }
        }
    }

}
