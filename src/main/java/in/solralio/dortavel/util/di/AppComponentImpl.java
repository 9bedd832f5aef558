/*
 * Wires Android member injection for the whole application. `AppBuilder` collects the
 * `Application`, and the private constructor fills one `Provider` per activity type. `inject` then
 * gives a `DaggerApplication` its dispatching injectors for activities, broadcast receivers,
 * fragments, services and content providers, and marks it injected. Only the activity dispatcher
 * has entries: 37 activity classes, each mapped to a provider that makes a fresh subcomponent
 * builder on every `get()`. The other four dispatchers are built from empty maps. Calls must run
 * in order: `applicationInjector()`, `setApplication`, `build`, then `inject`; `build` throws if
 * no application was supplied.
 */
package in.solralio.dortavel.util.di;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.SharedPreferences;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import in.solralio.dortavel.antitheft.activity.AntiTheftHomePage;
import in.solralio.dortavel.antitheft.activity.AntitheftTermNConditionActivity;
import in.solralio.dortavel.antitheft.activity.SecurityQuestionActivity;
import in.solralio.dortavel.appmodule.activity.BrandActivity;
import in.solralio.dortavel.appmodule.activity.CategoryListActivity;
import in.solralio.dortavel.appmodule.activity.DeviceReportActivity;
import in.solralio.dortavel.appmodule.activity.PriceDetailActivity;
import in.solralio.dortavel.appmodule.activity.SelectCityActivity;
import in.solralio.dortavel.appmodule.activity.SubProductLineActivity;
import in.solralio.dortavel.appmodule.activity.WebviewActivity;
import in.solralio.dortavel.appmodule.activity.main.MainActivity;
import in.solralio.dortavel.appmodule.legal.LegalActivity;
import in.solralio.dortavel.calculator.activity.DeadPixelDetectActivity;
import in.solralio.dortavel.calculator.activity.QuestionnaireActivity;
import in.solralio.dortavel.common.otp.OTPActivity;
import in.solralio.dortavel.databackup.activity.DataBackupActivity;
import in.solralio.dortavel.databackup.cloud.activity.CloudBackupActivity;
import in.solralio.dortavel.databackup.cloud.activity.CloudBackupTabActivity;
import in.solralio.dortavel.databackup.cloud.activity.CloudDeleteConfirmActivity;
import in.solralio.dortavel.databackup.cloud.activity.CloudRestoreActivity;
import in.solralio.dortavel.payment.PaymentActivityV2;
import in.solralio.dortavel.payment.paytm.PaytmActivity;
import in.solralio.dortavel.user_module.HelpQuestionActivity;
import in.solralio.dortavel.user_module.activity.AboutActivity;
import in.solralio.dortavel.user_module.activity.AccountSettingsActivity;
import in.solralio.dortavel.user_module.activity.AddressActivity;
import in.solralio.dortavel.user_module.activity.HelpActivity;
import in.solralio.dortavel.user_module.activity.MyProfileActivity;
import in.solralio.dortavel.user_module.activity.OrderDetailActivity;
import in.solralio.dortavel.user_module.activity.OrderHistoryActivity;
import in.solralio.dortavel.user_module.activity.SchedulePickUpActivity;
import in.solralio.dortavel.user_module.activity.UploadInvoiceGadgetImageActivity;
import in.solralio.dortavel.user_module.activity.login.UserLoginActivity;
import in.solralio.dortavel.user_module.profile.AccountActivity;
import in.solralio.dortavel.user_module.refer_and_earn.ReferAndEarnActivity;
import in.solralio.dortavel.user_module.resource.order_detail.activity.OrderImagePreviewActivity;
import in.solralio.dortavel.util.Preferences;
import in.solralio.dortavel.warranty.WarrantyActivity;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

// Dagger component that maps every activity to its injector builder and injects the application.
public final class AppComponentImpl implements in.solralio.dortavel.util.di.AppComponent {

  /**
   * Copied from the builder as the last step of `initialize`, and read only by
   * `sharedPreferences()`. After construction it is never null, because `AppBuilder.build` refuses
   * to construct without it.
   */
  private Application application;

  /**
   * Supplies builders for `MainActivity`; `activityInjectors` registers it under
   * `MainActivity.class`, and each `get()` returns a new builder.
   */
  private Provider<MainActivityModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder>
      cloudBackupBuilderProvider;

  /**
   * Supplies `UserLoginActivity` builders and is registered under `UserLoginActivity.class`.
   */
  private Provider<UserLoginActivityModule.UserLoginActivitySubcomponent
      .UserLoginActivitySubcomponentBuilder> aboutActivityBuilderProvider;

  /**
   * Supplies `OrderDetailActivity` builders and is keyed by `OrderDetailActivity.class` in the
   * activity map.
   */
  private Provider<OrderDetailActivityModule.OrderDetailActivitySubcomponent
      .OrderDetailActivitySubcomponentBuilder> accountBuilderProvider;

  /**
   * Supplies `HelpQuestionActivity` builders; the next two fields with this stem hold the
   * `Questionnaire` and `DeadPixelDetect` providers.
   */
  private Provider<HelpQuestionActivityModule.HelpQuestionActivitySubcomponent
      .HelpQuestionActivitySubcomponentBuilder> aboutBuilderProvider;

  private Provider<ReferAndEarnActivityModule.ReferAndEarnActivitySubcomponent
      .ReferAndEarnActivitySubcomponentBuilder> referAndEarnProvider;

  /**
   * Supplies `PaymentActivityV2` builders and is keyed by `PaymentActivityV2.class`, not by any
   * backup activity.
   */
  private Provider<PaymentActivityV2Module.PaymentActivityV2Subcomponent
      .PaymentActivityV2SubcomponentBuilder> dataBackupBuilderProvider;

  /**
   * Supplies `CategoryListActivity` builders.
   */
  private Provider<CategoryListActivityModule.CategoryListActivitySubcomponent
      .CategoryListActivitySubcomponentBuilder> sixthBuilderProvider;

  /**
   * Supplies `BrandActivity` builders and is keyed by `BrandActivity.class`.
   */
  private Provider<BrandActivityModule.BrandActivitySubcomponent
      .BrandActivitySubcomponentBuilder> antiTheftBuilderProvider;

  private Provider<SubProductLineActivityModule.SubProductLineActivitySubcomponent
      .SubProductLineActivitySubcomponentBuilder> subProductLineProvider;

  private Provider<QuestionnaireActivityModule.QuestionnaireActivitySubcomponent
      .QuestionnaireActivitySubcomponentBuilder> aboutBuilderProvider2;

  private Provider<DeviceReportActivityModule.DeviceReportActivitySubcomponent
      .DeviceReportActivitySubcomponentBuilder> deviceReportProvider;

  private Provider<DeadPixelDetectActivityModule.DeadPixelDetectActivitySubcomponent
      .DeadPixelDetectActivitySubcomponentBuilder> aboutBuilderProvider3;

  private Provider<WebviewActivityModule.WebviewActivitySubcomponent
      .WebviewActivitySubcomponentBuilder> webviewProvider;

  private Provider<CloudDeleteConfirmActivityModule.CloudDeleteConfirmActivitySubcomponent
      .CloudDeleteConfirmActivitySubcomponentBuilder> cloudDeleteConfirmProvider;

  /**
   * Supplies `PriceDetailActivity` builders.
   */
  private Provider<PriceDetailActivityModule.PriceDetailActivitySubcomponent
      .PriceDetailActivitySubcomponentBuilder> injectorProviderP;

  private Provider<SchedulePickUpActivityModule.SchedulePickUpActivitySubcomponent
      .SchedulePickUpActivitySubcomponentBuilder> schedulePickUpProvider;

  /**
   * Supplies `AccountSettingsActivity` builders.
   */
  private Provider<AccountSettingsActivityModule.AccountSettingsActivitySubcomponent
      .AccountSettingsActivitySubcomponentBuilder> aboutModuleBuilderProvider;

  private Provider<MyProfileActivityModule.MyProfileActivitySubcomponent
      .MyProfileActivitySubcomponentBuilder> myProfileProvider;

  /**
   * Supplies `OrderHistoryActivity` builders and is keyed by `OrderHistoryActivity.class`;
   * `cloudBackupTabProvider` below is the one for `CloudBackupTabActivity`.
   */
  private Provider<OrderHistoryActivityModule.OrderHistoryActivitySubcomponent
      .OrderHistoryActivitySubcomponentBuilder> cloudBackupTabBuilderProvider;

  private Provider<HelpActivityModule.HelpActivitySubcomponent
      .HelpActivitySubcomponentBuilder> helpProvider;

  private Provider<AboutActivityModule.AboutActivitySubcomponent
      .AboutActivitySubcomponentBuilder> aboutProvider;

  private Provider<LegalActivityModule.LegalActivitySubcomponent
      .LegalActivitySubcomponentBuilder> legalProvider;

  private Provider<UploadInvoiceGadgetImageActivityModule.UploadInvoiceGadgetImageActivitySubcomponent
      .UploadInvoiceGadgetImageActivitySubcomponentBuilder> uploadInvoiceProvider;

  private Provider<DataBackupActivityModule.DataBackupActivitySubcomponent
      .DataBackupActivitySubcomponentBuilder> dataBackupProvider;

  /**
   * Supplies `OTPActivity` builders and is keyed by `OTPActivity.class`; `antiTheftHomeProvider`
   * is the one for `AntiTheftHomePage`.
   */
  private Provider<OTPActivityModule.OTPActivitySubcomponent
      .OTPActivitySubcomponentBuilder> antiTheftHomePageProvider;

  private Provider<AccountActivityModule.AccountActivitySubcomponent
      .AccountActivitySubcomponentBuilder> accountProvider;

  private Provider<WarrantyActivityModule.WarrantyActivitySubcomponent
      .WarrantyActivitySubcomponentBuilder> warrantyProvider;

  private Provider<PaytmActivityModule.PaytmActivitySubcomponent
      .PaytmActivitySubcomponentBuilder> paytmProvider;

  private Provider<AntiTheftHomePageModule.AntiTheftHomePageSubcomponent
      .AntiTheftHomePageSubcomponentBuilder> antiTheftHomeProvider;

  private Provider<SecurityQuestionActivityModule.SecurityQuestionActivitySubcomponent
      .SecurityQuestionActivitySubcomponentBuilder> securityQuestionProvider;

  private Provider<AddressActivityModule.AddressActivitySubcomponent
      .AddressActivitySubcomponentBuilder> addressProvider;

  private Provider<CloudBackupActivityModule.CloudBackupActivitySubcomponent
      .CloudBackupActivitySubcomponentBuilder> cloudBackupProvider;

  private Provider<CloudRestoreActivityModule.CloudRestoreActivitySubcomponent
      .CloudRestoreActivitySubcomponentBuilder> cloudRestoreProvider;

  private Provider<OrderImagePreviewActivityModule.OrderImagePreviewActivitySubcomponent
      .OrderImagePreviewActivitySubcomponentBuilder> orderImagePreviewProvider;

  private Provider<CloudBackupTabActivityModule.CloudBackupTabActivitySubcomponent
      .CloudBackupTabActivitySubcomponentBuilder> cloudBackupTabProvider;

  private Provider<AntitheftTermNConditionActivityModule.AntitheftTermNConditionActivitySubcomponent
      .AntitheftTermNConditionActivitySubcomponentBuilder> antitheftTermsProvider;

  private Provider<SelectCityActivityModule.SelectCityActivitySubcomponent
      .SelectCityActivitySubcomponentBuilder> selectCityProvider;

  /**
   * Only `AppBuilder.build` calls this, after checking the application, so `initialize` always
   * receives a builder whose application is set.
   */
  private AppComponentImpl(AppBuilder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a new, empty builder, so every component built from it is independent and
   * has its own providers.
   */
  public static AppComponent.AppComponentBuilder applicationInjector() {
    return new AppBuilder();
  }

  /**
   * The raw `Provider` casts are needed because each field is typed to one specific builder. Java
   * generics will not treat `Provider<XBuilder>` as `Provider<AndroidInjector.Factory<? extends
   * Activity>>`, even though every builder here works as such a factory through `seedInstance` and
   * `build`.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends
      Activity>>> activityInjectors() {
    // The size argument 37 equals the number of `put` calls below. Adding an activity means adding
    // a field, its provider in `initialize`, a `put` here, and raising this count to match. A
    // fresh map is built on every call, so the result reflects the current provider fields.
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            newMapBuilder(37)
        .put(MainActivity.class, (Provider) cloudBackupBuilderProvider)
        .put(UserLoginActivity.class, (Provider) aboutActivityBuilderProvider)
        .put(OrderDetailActivity.class, (Provider) accountBuilderProvider)
        .put(HelpQuestionActivity.class, (Provider) aboutBuilderProvider)
        .put(ReferAndEarnActivity.class, (Provider) referAndEarnProvider)
        .put(PaymentActivityV2.class, (Provider) dataBackupBuilderProvider)
        .put(CategoryListActivity.class, (Provider) sixthBuilderProvider)
        .put(BrandActivity.class, (Provider) antiTheftBuilderProvider)
        .put(SubProductLineActivity.class, (Provider) subProductLineProvider)
        .put(QuestionnaireActivity.class, (Provider) aboutBuilderProvider2)
        .put(DeviceReportActivity.class, (Provider) deviceReportProvider)
        .put(DeadPixelDetectActivity.class, (Provider) aboutBuilderProvider3)
        .put(WebviewActivity.class, (Provider) webviewProvider)
        .put(CloudDeleteConfirmActivity.class, (Provider) cloudDeleteConfirmProvider)
        .put(PriceDetailActivity.class, (Provider) injectorProviderP)
        .put(SchedulePickUpActivity.class, (Provider) schedulePickUpProvider)
        .put(AccountSettingsActivity.class, (Provider) aboutModuleBuilderProvider)
        .put(MyProfileActivity.class, (Provider) myProfileProvider)
        .put(OrderHistoryActivity.class, (Provider) cloudBackupTabBuilderProvider)
        .put(HelpActivity.class, (Provider) helpProvider)
        .put(AboutActivity.class, (Provider) aboutProvider)
        .put(LegalActivity.class, (Provider) legalProvider)
        .put(UploadInvoiceGadgetImageActivity.class, (Provider) uploadInvoiceProvider)
        .put(DataBackupActivity.class, (Provider) dataBackupProvider)
        .put(OTPActivity.class, (Provider) antiTheftHomePageProvider)
        .put(AccountActivity.class, (Provider) accountProvider)
        .put(WarrantyActivity.class, (Provider) warrantyProvider)
        .put(PaytmActivity.class, (Provider) paytmProvider)
        .put(AntiTheftHomePage.class, (Provider) antiTheftHomeProvider)
        .put(SecurityQuestionActivity.class, (Provider) securityQuestionProvider)
        .put(AddressActivity.class, (Provider) addressProvider)
        .put(CloudBackupActivity.class, (Provider) cloudBackupProvider)
        .put(CloudRestoreActivity.class, (Provider) cloudRestoreProvider)
        .put(OrderImagePreviewActivity.class, (Provider) orderImagePreviewProvider)
        .put(CloudBackupTabActivity.class, (Provider) cloudBackupTabProvider)
        .put(AntitheftTermNConditionActivity.class, (Provider) antitheftTermsProvider)
        .put(SelectCityActivity.class, (Provider) selectCityProvider)
        .build();
  }

  /**
   * Builds a new dispatcher over a freshly built activity map each time. An activity whose exact
   * class appears in the map is injected through the matching builder. For example, a
   * `UserLoginActivity` resolves to `aboutActivityBuilderProvider`, which yields a
   * `UserLoginActivityInjectorBuilder`.
   */
  private DispatchingAndroidInjector<Activity> activityInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectors());
  }

  /**
   * Built from an empty map, so no broadcast receiver class has a factory in this component.
   */
  private DispatchingAndroidInjector<BroadcastReceiver> broadcastReceiverInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections
        .<Class<? extends BroadcastReceiver>,
            Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>emptyMap());
  }

  /**
   * Uses the platform `android.app.Fragment` type, and its map is empty, so no fragment class has
   * a factory here.
   */
  private DispatchingAndroidInjector<Fragment> fragmentInjector() {
    return DispatchingAndroidInjector_Factory
        .newDispatchingAndroidInjector(Collections.<Class<? extends Fragment>,
            Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap());
  }

  /**
   * Built from an empty map, so no service class is registered.
   */
  private DispatchingAndroidInjector<Service> serviceInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections
        .<Class<? extends Service>,
            Provider<AndroidInjector.Factory<? extends Service>>>emptyMap());
  }

  /**
   * Built from an empty map, so no content provider class is registered.
   */
  private DispatchingAndroidInjector<ContentProvider> contentProviderInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections
        .<Class<? extends ContentProvider>,
            Provider<AndroidInjector.Factory<? extends ContentProvider>>>emptyMap());
  }

  /**
   * Derives the preferences from the stored `application`, so it gives a usable argument only
   * after `initialize` has assigned that field. Nothing here caches the result; each call asks the
   * factory again.
   */
  private SharedPreferences sharedPreferences() {
    return SharedPreferencesFactory_Factory.createSharedPreferences(application);
  }

  /**
   * Wraps the result of `sharedPreferences()` into a `Preferences` through `createSession`. Each
   * call creates a new chain, and no instance is kept on the component.
   */
  private Preferences preferenceManager() {
    return SessionFactory_Factory.createSession(sharedPreferences());
  }

  /**
   * Assigns all 37 providers first and then the application. Each provider is an anonymous class
   * whose `get()` constructs a new inner builder. Building a provider does no work itself, so the
   * order among them does not matter. None of them reads `application` when created.
   */
  private void initialize(final AppBuilder builder) {
    this.cloudBackupBuilderProvider =
        new Provider<MainActivityModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder>() {
          @Override
          public MainActivityModule.MainActivitySubcomponent
              .MainActivitySubcomponentBuilder get() {
            // A new builder per `get()`, so the activity seeded into one builder never carries
            // over to another launch of the activity.
            return new MainActivityInjectorBuilder();
          }
        };
    this.aboutActivityBuilderProvider =
        new Provider<UserLoginActivityModule.UserLoginActivitySubcomponent
            .UserLoginActivitySubcomponentBuilder>() {
          @Override
          public UserLoginActivityModule.UserLoginActivitySubcomponent
              .UserLoginActivitySubcomponentBuilder get() {
            // The `UserLoginActivity` builder, stored in `aboutActivityBuilderProvider`.
            return new UserLoginActivityInjectorBuilder();
          }
        };
    this.accountBuilderProvider =
        new Provider<OrderDetailActivityModule.OrderDetailActivitySubcomponent
            .OrderDetailActivitySubcomponentBuilder>() {
          @Override
          public OrderDetailActivityModule.OrderDetailActivitySubcomponent
              .OrderDetailActivitySubcomponentBuilder get() {
            // The `OrderDetailActivity` builder, stored in `accountBuilderProvider`.
            return new OrderDetailInjectorBuilder();
          }
        };
    this.aboutBuilderProvider =
        new Provider<HelpQuestionActivityModule.HelpQuestionActivitySubcomponent
            .HelpQuestionActivitySubcomponentBuilder>() {
          @Override
          public HelpQuestionActivityModule.HelpQuestionActivitySubcomponent
              .HelpQuestionActivitySubcomponentBuilder get() {
            return new HelpQuestionActivityInjectorBuilder();
          }
        };
    this.referAndEarnProvider =
        new Provider<ReferAndEarnActivityModule.ReferAndEarnActivitySubcomponent
            .ReferAndEarnActivitySubcomponentBuilder>() {
          @Override
          public ReferAndEarnActivityModule.ReferAndEarnActivitySubcomponent
              .ReferAndEarnActivitySubcomponentBuilder get() {
            return new ReferAndEarnActivityInjectorBuilder();
          }
        };
    this.dataBackupBuilderProvider =
        new Provider<PaymentActivityV2Module.PaymentActivityV2Subcomponent
            .PaymentActivityV2SubcomponentBuilder>() {
          @Override
          public PaymentActivityV2Module.PaymentActivityV2Subcomponent
              .PaymentActivityV2SubcomponentBuilder get() {
            // The `PaymentActivityV2` builder, stored in `dataBackupBuilderProvider`.
            return new PaymentActivitySubcomponentBuilder();
          }
        };
    this.sixthBuilderProvider =
        new Provider<CategoryListActivityModule.CategoryListActivitySubcomponent
            .CategoryListActivitySubcomponentBuilder>() {
          @Override
          public CategoryListActivityModule.CategoryListActivitySubcomponent
              .CategoryListActivitySubcomponentBuilder get() {
            // Returns the inner `CategoryListActivityInjectorBuilder` shown below; `build` on it
            // requires `seedInstance` to have run first.
            return new CategoryListActivityInjectorBuilder();
          }
        };
    this.antiTheftBuilderProvider =
        new Provider<BrandActivityModule.BrandActivitySubcomponent
            .BrandActivitySubcomponentBuilder>() {
          @Override
          public BrandActivityModule.BrandActivitySubcomponent
              .BrandActivitySubcomponentBuilder get() {
            // Returns the `BrandActivityInjectorBuilder` shown below, stored in
            // `antiTheftBuilderProvider`.
            return new BrandActivityInjectorBuilder();
          }
        };
    this.subProductLineProvider =
        new Provider<SubProductLineActivityModule.SubProductLineActivitySubcomponent
            .SubProductLineActivitySubcomponentBuilder>() {
          @Override
          public SubProductLineActivityModule.SubProductLineActivitySubcomponent
              .SubProductLineActivitySubcomponentBuilder get() {
            return new SubProductLineSubcomponentBuilder();
          }
        };
    this.aboutBuilderProvider2 =
        new Provider<QuestionnaireActivityModule.QuestionnaireActivitySubcomponent
            .QuestionnaireActivitySubcomponentBuilder>() {
          @Override
          public QuestionnaireActivityModule.QuestionnaireActivitySubcomponent
              .QuestionnaireActivitySubcomponentBuilder get() {
            // The `QuestionnaireActivity` builder, stored in `aboutBuilderProvider2`.
            return new QuestionnaireActivityInjectorBuilder();
          }
        };
    this.deviceReportProvider =
        new Provider<DeviceReportActivityModule.DeviceReportActivitySubcomponent
            .DeviceReportActivitySubcomponentBuilder>() {
          @Override
          public DeviceReportActivityModule.DeviceReportActivitySubcomponent
              .DeviceReportActivitySubcomponentBuilder get() {
            return new DeviceReportActivityInjectorBuilder();
          }
        };
    this.aboutBuilderProvider3 =
        new Provider<DeadPixelDetectActivityModule.DeadPixelDetectActivitySubcomponent
            .DeadPixelDetectActivitySubcomponentBuilder>() {
          @Override
          public DeadPixelDetectActivityModule.DeadPixelDetectActivitySubcomponent
              .DeadPixelDetectActivitySubcomponentBuilder get() {
            // The `DeadPixelDetectActivity` builder, stored in `aboutBuilderProvider3`.
            return new DeadPixelDetectActivityInjectorBuilder();
          }
        };
    this.webviewProvider =
        new Provider<WebviewActivityModule.WebviewActivitySubcomponent
            .WebviewActivitySubcomponentBuilder>() {
          @Override
          public WebviewActivityModule.WebviewActivitySubcomponent
              .WebviewActivitySubcomponentBuilder get() {
            return new WebviewActivityInjectorBuilder();
          }
        };
    this.cloudDeleteConfirmProvider =
        new Provider<CloudDeleteConfirmActivityModule.CloudDeleteConfirmActivitySubcomponent
            .CloudDeleteConfirmActivitySubcomponentBuilder>() {
          @Override
          public CloudDeleteConfirmActivityModule.CloudDeleteConfirmActivitySubcomponent
              .CloudDeleteConfirmActivitySubcomponentBuilder get() {
            return new CloudDeleteConfirmActivityInjectorBuilder();
          }
        };
    this.injectorProviderP =
        new Provider<PriceDetailActivityModule.PriceDetailActivitySubcomponent
            .PriceDetailActivitySubcomponentBuilder>() {
          @Override
          public PriceDetailActivityModule.PriceDetailActivitySubcomponent
              .PriceDetailActivitySubcomponentBuilder get() {
            return new PriceDetailBuilder();
          }
        };
    this.schedulePickUpProvider =
        new Provider<SchedulePickUpActivityModule.SchedulePickUpActivitySubcomponent
            .SchedulePickUpActivitySubcomponentBuilder>() {
          @Override
          public SchedulePickUpActivityModule.SchedulePickUpActivitySubcomponent
              .SchedulePickUpActivitySubcomponentBuilder get() {
            return new SchedulePickUpBuilder();
          }
        };
    this.aboutModuleBuilderProvider =
        new Provider<AccountSettingsActivityModule.AccountSettingsActivitySubcomponent
            .AccountSettingsActivitySubcomponentBuilder>() {
          @Override
          public AccountSettingsActivityModule.AccountSettingsActivitySubcomponent
              .AccountSettingsActivitySubcomponentBuilder get() {
            return new AccountSettingsActivityInjectorBuilder();
          }
        };
    this.myProfileProvider =
        new Provider<MyProfileActivityModule.MyProfileActivitySubcomponent
            .MyProfileActivitySubcomponentBuilder>() {
          @Override
          public MyProfileActivityModule.MyProfileActivitySubcomponent
              .MyProfileActivitySubcomponentBuilder get() {
            return new MyProfileBuilder();
          }
        };
    this.cloudBackupTabBuilderProvider =
        new Provider<OrderHistoryActivityModule.OrderHistoryActivitySubcomponent
            .OrderHistoryActivitySubcomponentBuilder>() {
          @Override
          public OrderHistoryActivityModule.OrderHistoryActivitySubcomponent
              .OrderHistoryActivitySubcomponentBuilder get() {
            // The `OrderHistoryActivity` builder, stored in `cloudBackupTabBuilderProvider`.
            return new OrderHistoryActivityBuilder();
          }
        };
    this.helpProvider =
        new Provider<HelpActivityModule.HelpActivitySubcomponent
            .HelpActivitySubcomponentBuilder>() {
          @Override
          public HelpActivityModule.HelpActivitySubcomponent
              .HelpActivitySubcomponentBuilder get() {
            return new HelpBuilder();
          }
        };
    this.aboutProvider =
        new Provider<AboutActivityModule.AboutActivitySubcomponent
            .AboutActivitySubcomponentBuilder>() {
          @Override
          public AboutActivityModule.AboutActivitySubcomponent
              .AboutActivitySubcomponentBuilder get() {
            // Returns the `AboutActivityInjectorBuilder` shown below.
            return new AboutActivityInjectorBuilder();
          }
        };
    this.legalProvider =
        new Provider<LegalActivityModule.LegalActivitySubcomponent
            .LegalActivitySubcomponentBuilder>() {
          @Override
          public LegalActivityModule.LegalActivitySubcomponent
              .LegalActivitySubcomponentBuilder get() {
            return new LegalBuilder();
          }
        };
    this.uploadInvoiceProvider =
        new Provider<UploadInvoiceGadgetImageActivityModule.UploadInvoiceGadgetImageActivitySubcomponent
            .UploadInvoiceGadgetImageActivitySubcomponentBuilder>() {
          @Override
          public UploadInvoiceGadgetImageActivityModule.UploadInvoiceGadgetImageActivitySubcomponent
              .UploadInvoiceGadgetImageActivitySubcomponentBuilder get() {
            return new UploadInvoiceBuilder();
          }
        };
    this.dataBackupProvider =
        new Provider<DataBackupActivityModule.DataBackupActivitySubcomponent
            .DataBackupActivitySubcomponentBuilder>() {
          @Override
          public DataBackupActivityModule.DataBackupActivitySubcomponent
              .DataBackupActivitySubcomponentBuilder get() {
            return new DataBackupActivityBuilder();
          }
        };
    this.antiTheftHomePageProvider =
        new Provider<OTPActivityModule.OTPActivitySubcomponent
            .OTPActivitySubcomponentBuilder>() {
          @Override
          public OTPActivityModule.OTPActivitySubcomponent
              .OTPActivitySubcomponentBuilder get() {
            // The `OTPActivity` builder, stored in `antiTheftHomePageProvider`.
            return new OTPActivityInjectorBuilder();
          }
        };
    this.accountProvider =
        new Provider<AccountActivityModule.AccountActivitySubcomponent
            .AccountActivitySubcomponentBuilder>() {
          @Override
          public AccountActivityModule.AccountActivitySubcomponent
              .AccountActivitySubcomponentBuilder get() {
            return new AccountActivityInjectorBuilder();
          }
        };
    this.warrantyProvider =
        new Provider<WarrantyActivityModule.WarrantyActivitySubcomponent
            .WarrantyActivitySubcomponentBuilder>() {
          @Override
          public WarrantyActivityModule.WarrantyActivitySubcomponent
              .WarrantyActivitySubcomponentBuilder get() {
            return new WarrantyActivityInjectorBuilder();
          }
        };
    this.paytmProvider =
        new Provider<PaytmActivityModule.PaytmActivitySubcomponent
            .PaytmActivitySubcomponentBuilder>() {
          @Override
          public PaytmActivityModule.PaytmActivitySubcomponent
              .PaytmActivitySubcomponentBuilder get() {
            return new PaytmActivityInjectorBuilder();
          }
        };
    this.antiTheftHomeProvider =
        new Provider<AntiTheftHomePageModule.AntiTheftHomePageSubcomponent
            .AntiTheftHomePageSubcomponentBuilder>() {
          @Override
          public AntiTheftHomePageModule.AntiTheftHomePageSubcomponent
              .AntiTheftHomePageSubcomponentBuilder get() {
            // Returns the `AntiTheftHomePageInjectorBuilder` shown below, whose seeded field is
            // named `page`.
            return new AntiTheftHomePageInjectorBuilder();
          }
        };
    this.securityQuestionProvider =
        new Provider<SecurityQuestionActivityModule.SecurityQuestionActivitySubcomponent
            .SecurityQuestionActivitySubcomponentBuilder>() {
          @Override
          public SecurityQuestionActivityModule.SecurityQuestionActivitySubcomponent
              .SecurityQuestionActivitySubcomponentBuilder get() {
            return new SecurityQuestionActivityInjectorBuilder();
          }
        };
    this.addressProvider =
        new Provider<AddressActivityModule.AddressActivitySubcomponent
            .AddressActivitySubcomponentBuilder>() {
          @Override
          public AddressActivityModule.AddressActivitySubcomponent
              .AddressActivitySubcomponentBuilder get() {
            // Returns the `AddressActivityInjectorBuilder` shown below.
            return new AddressActivityInjectorBuilder();
          }
        };
    this.cloudBackupProvider =
        new Provider<CloudBackupActivityModule.CloudBackupActivitySubcomponent
            .CloudBackupActivitySubcomponentBuilder>() {
          @Override
          public CloudBackupActivityModule.CloudBackupActivitySubcomponent
              .CloudBackupActivitySubcomponentBuilder get() {
            // Returns the `CloudBackupActivityInjectorBuilder` shown below.
            return new CloudBackupActivityInjectorBuilder();
          }
        };
    this.cloudRestoreProvider =
        new Provider<CloudRestoreActivityModule.CloudRestoreActivitySubcomponent
            .CloudRestoreActivitySubcomponentBuilder>() {
          @Override
          public CloudRestoreActivityModule.CloudRestoreActivitySubcomponent
              .CloudRestoreActivitySubcomponentBuilder get() {
            return new CloudRestoreActivityBuilder();
          }
        };
    this.orderImagePreviewProvider =
        new Provider<OrderImagePreviewActivityModule.OrderImagePreviewActivitySubcomponent
            .OrderImagePreviewActivitySubcomponentBuilder>() {
          @Override
          public OrderImagePreviewActivityModule.OrderImagePreviewActivitySubcomponent
              .OrderImagePreviewActivitySubcomponentBuilder get() {
            return new OrderImagePreviewActivityBuilder();
          }
        };
    this.cloudBackupTabProvider =
        new Provider<CloudBackupTabActivityModule.CloudBackupTabActivitySubcomponent
            .CloudBackupTabActivitySubcomponentBuilder>() {
          @Override
          public CloudBackupTabActivityModule.CloudBackupTabActivitySubcomponent
              .CloudBackupTabActivitySubcomponentBuilder get() {
            return new CloudBackupTabActivityInjectorBuilder();
          }
        };
    this.antitheftTermsProvider =
        new Provider<AntitheftTermNConditionActivityModule.AntitheftTermNConditionActivitySubcomponent
            .AntitheftTermNConditionActivitySubcomponentBuilder>() {
          @Override
          public AntitheftTermNConditionActivityModule.AntitheftTermNConditionActivitySubcomponent
              .AntitheftTermNConditionActivitySubcomponentBuilder get() {
            // Returns the `AntitheftTermNConditionActivityInjectorBuilder` shown below.
            return new AntitheftTermNConditionActivityInjectorBuilder();
          }
        };
    this.selectCityProvider =
        new Provider<SelectCityActivityModule.SelectCityActivitySubcomponent
            .SelectCityActivitySubcomponentBuilder>() {
          @Override
          public SelectCityActivityModule.SelectCityActivitySubcomponent
              .SelectCityActivitySubcomponentBuilder get() {
            return new SelectCitySubcomponentBuilder();
          }
        };
    // Copied last because none of the providers above needs it at creation time.
    // `sharedPreferences()` reads it later, once construction is done.
    this.application = builder.application;
  }

  /**
   * Satisfies `AppComponent` by delegating and dropping the returned instance. Callers must pass
   * the same application they gave to `setApplication` if they want the two to match; nothing here
   * checks that.
   */
  @Override
  public void inject(DaggerApplication application) {
    injectApplicationInternal(application);
  }

  /**
   * Sets all five dispatchers before calling `injectSetInjected`, so the application is marked
   * injected only once every injector field holds a value. Each call builds new dispatchers, so
   * calling `inject` twice replaces the injectors with equivalent new instances.
   */
  private DaggerApplication injectApplicationInternal(DaggerApplication instance) {
    // The only dispatcher with real entries; activities launched after this call find their
    // builders through it.
    DaggerApplication_MembersInjector.injectActivityInjector(instance, activityInjector());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, broadcastReceiverInjector());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, fragmentInjector());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, serviceInjector());
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, contentProviderInjector());
    // Runs last, after the five injector fields are in place.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    return instance;
  }

  /**
   * Holds the single required input. `setApplication` rejects null at once, and `build` rejects a
   * builder on which `setApplication` was never called.
   */
  private static final class AppBuilder implements AppComponent.AppComponentBuilder {
    private Application application;

    @Override
    public AppBuilder setApplication(Application application) {
      // `checkNotNull` throws at this call when given null, so `build`'s own null check fires only
      // when this setter was skipped.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // The message uses the canonical class name, so it reads "android.app.Application must be
      // set".
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(this);
    }
  }

  /**
   * Each per-activity builder follows the same pattern: `seedInstance` stores the non-null
   * activity, and `build` fails unless that happened, then passes itself to the matching
   * subcomponent. The class is an inner class rather than a static one, so each builder keeps a
   * reference to this component.
   */
  private final class CategoryListActivityInjectorBuilder
      extends CategoryListActivityModule.CategoryListActivitySubcomponent
          .CategoryListActivitySubcomponentBuilder {
    private CategoryListActivity activity;

    @Override
    public CategoryListActivityModule.CategoryListActivitySubcomponent build() {
      // Guards the case where the dispatcher or a caller calls `build` without first calling
      // `seedInstance`.
      if (activity == null) {
        throw new IllegalStateException(CategoryListActivity.class.getCanonicalName() + " must be set");
      }
      // Hands over the builder itself, so the subcomponent can read the seeded `activity` from it.
      return new CategoryListSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CategoryListActivity activity) {
      // Rejects null here, so a stored activity is never null. Seeding twice keeps only the last
      // activity.
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Same seed-then-build rule as above, for `BrandActivity`, reached through
   * `antiTheftBuilderProvider`.
   */
  private final class BrandActivityInjectorBuilder
      extends BrandActivityModule.BrandActivitySubcomponent.BrandActivitySubcomponentBuilder {
    private BrandActivity activity;

    @Override
    public BrandActivityModule.BrandActivitySubcomponent build() {
      // `build` fails with an `IllegalStateException` naming `BrandActivity` when no activity was
      // seeded.
      if (activity == null) {
        throw new IllegalStateException(BrandActivity.class.getCanonicalName() + " must be set");
      }
      // Passes this builder on, carrying the seeded `BrandActivity`.
      return new BrandActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(BrandActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Builder for `AboutActivity`, reached through `aboutProvider`; `build` returns an
   * `AboutComponentImpl`.
   */
  private final class AboutActivityInjectorBuilder
      extends AboutActivityModule.AboutActivitySubcomponent.AboutActivitySubcomponentBuilder {
    private AboutActivity activity;

    @Override
    public AboutActivityModule.AboutActivitySubcomponent build() {
      // Fails fast when `seedInstance` was never called.
      if (activity == null) {
        throw new IllegalStateException(AboutActivity.class.getCanonicalName() + " must be set");
      }
      return new AboutComponentImpl(this);
    }

    @Override
    public void seedInstance(AboutActivity activity) {
      // Null is rejected here, so the check in `build` only covers a missing call.
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Builder for `AntiTheftHomePage`, reached through `antiTheftHomeProvider`. It stores the seeded
   * instance in `page` but follows the same rules.
   */
  private final class AntiTheftHomePageInjectorBuilder
      extends AntiTheftHomePageModule.AntiTheftHomePageSubcomponent
          .AntiTheftHomePageSubcomponentBuilder {
    private AntiTheftHomePage page;

    @Override
    public AntiTheftHomePageModule.AntiTheftHomePageSubcomponent build() {
      // Fails unless a page was seeded.
      if (page == null) {
        throw new IllegalStateException(AntiTheftHomePage.class.getCanonicalName() + " must be set");
      }
      return new AntiTheftHomePageSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AntiTheftHomePage page) {
      // A null page throws at this call, before `build` is ever reached.
      this.page = Preconditions.checkNotNull(page);
    }
  }

  /**
   * Builder for `AddressActivity`, reached through `addressProvider`.
   */
  private final class AddressActivityInjectorBuilder
      extends AddressActivityModule.AddressActivitySubcomponent.AddressActivitySubcomponentBuilder {
    private AddressActivity activity;

    @Override
    public AddressActivityModule.AddressActivitySubcomponent build() {
      // Fails unless an `AddressActivity` was seeded.
      if (activity == null) {
        throw new IllegalStateException(AddressActivity.class.getCanonicalName() + " must be set");
      }
      // The subcomponent receives this builder and with it the seeded activity.
      return new AddressActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AddressActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Builder for `CloudBackupActivity`, reached through `cloudBackupProvider`.
   */
  private final class CloudBackupActivityInjectorBuilder
      extends CloudBackupActivityModule.CloudBackupActivitySubcomponent
          .CloudBackupActivitySubcomponentBuilder {
    private CloudBackupActivity activity;

    @Override
    public CloudBackupActivityModule.CloudBackupActivitySubcomponent build() {
      // Fails unless a `CloudBackupActivity` was seeded.
      if (activity == null) {
        throw new IllegalStateException(CloudBackupActivity.class.getCanonicalName() + " must be set");
      }
      return new CloudBackupActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(CloudBackupActivity activity) {
      // Null is rejected here; a later call replaces the stored activity.
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Builder for `AntitheftTermNConditionActivity`, reached through `antitheftTermsProvider`;
   * `build` returns a `TermsSubcomponentImpl`.
   */
  private final class AntitheftTermNConditionActivityInjectorBuilder
      extends AntitheftTermNConditionActivityModule.AntitheftTermNConditionActivitySubcomponent
          .AntitheftTermNConditionActivitySubcomponentBuilder {
    private AntitheftTermNConditionActivity activity;

    @Override
    public AntitheftTermNConditionActivityModule.AntitheftTermNConditionActivitySubcomponent build() {
      // Fails unless the activity was seeded; the message names `AntitheftTermNConditionActivity`
      // by its canonical name.
      if (activity == null) {
        throw new IllegalStateException(AntitheftTermNConditionActivity.class.getCanonicalName()
            + " must be set");
      }
      // Passes this builder on, so the subcomponent can read the seeded activity.
      return new TermsSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AntitheftTermNConditionActivity activity) {
      // Rejects null at seeding time, keeping the `build` precondition limited to a skipped call.
      this.activity = Preconditions.checkNotNull(activity);
    }
  }
}
