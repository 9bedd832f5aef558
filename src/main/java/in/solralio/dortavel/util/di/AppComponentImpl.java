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
import in.solralio.dortavel.appmodule.legal.LegalFragment;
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
import in.solralio.dortavel.user_module.activity.di.BankModule;
import in.solralio.dortavel.databackup.activity.di.DataReceiveFragmentInjectorModule;
import in.solralio.dortavel.databackup.activity.di.WipeDataFragmentInjectorModule;
import in.solralio.dortavel.databackup.activity.di.SelectDataFragmentInjectorModule;
import in.solralio.dortavel.databackup.activity.di.BackupTransferFragmentInjectorModule;
import in.solralio.dortavel.databackup.activity.di.WifiBackupFragmentInjectorModule;
import in.solralio.dortavel.databackup.activity.di.DeviceSearchFragmentInjectorModule;
import in.solralio.dortavel.databackup.activity.di.SendProgressFragmentInjectorModule;
import in.solralio.dortavel.databackup.activity.di.TransferCompleteFragmentInjectorModule;
import in.solralio.dortavel.databackup.activity.module.WifiActivityModule;

// Imports of the merged pieces
import android.support.v4.app.Fragment;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.android.support.DaggerAppCompatActivity;
import dagger.android.support.DaggerFragment;
import in.solralio.dortavel.antitheft.activity.ActivityBindings;
import in.solralio.dortavel.antitheft.di.AntiTheftActivityModule;
import in.solralio.dortavel.antitheft.fragment.AntiTheftFragment;
import in.solralio.dortavel.antitheft.fragment.AntiTheftHelpFragment;
import in.solralio.dortavel.appmodule.action.WebViewFragment;
import in.solralio.dortavel.appmodule.activity.CategoryFragmentModule;
import in.solralio.dortavel.appmodule.activity.CitySelectFragmentModule;
import in.solralio.dortavel.appmodule.activity.DeviceReportFragmentModule;
import in.solralio.dortavel.appmodule.activity.PriceDetailFragmentModule;
import in.solralio.dortavel.appmodule.activity.ProductFragmentModule;
import in.solralio.dortavel.appmodule.activity.SubProductLineFragmentModule;
import in.solralio.dortavel.appmodule.activity.detail.fragment.ActivityDetailFragment;
import in.solralio.dortavel.appmodule.activity.fragment.BrandProductFragment;
import in.solralio.dortavel.appmodule.activity.fragment.CategoryFragment;
import in.solralio.dortavel.appmodule.activity.fragment.CategoryListFragment;
import in.solralio.dortavel.appmodule.activity.fragment.ProductListFragment;
import in.solralio.dortavel.appmodule.activity.fragment.BrandFragment;
import in.solralio.dortavel.appmodule.activity.fragment.ProductFragment;
import in.solralio.dortavel.appmodule.activity.fragment.SubProductLineFragment;
import in.solralio.dortavel.appmodule.activity.fragment.home2.LandingFragment;
import in.solralio.dortavel.appmodule.activity.main.ActivityDetailFragmentModule;
import in.solralio.dortavel.appmodule.activity.main.ActivityDetailModule;
import in.solralio.dortavel.appmodule.activity.main.AntiTheftActivityInjectorModule;
import in.solralio.dortavel.appmodule.activity.main.AntiTheftFragmentInjectorModule;
import in.solralio.dortavel.appmodule.activity.main.SecondActivityInjectorModule;
import in.solralio.dortavel.appmodule.activity.main.CloudBackupActivityInjectorModule;
import in.solralio.dortavel.appmodule.activity.main.CloudBackupFragmentInjectorModule;
import in.solralio.dortavel.appmodule.activity.main.CloudRestoreActivityInjectorModule;
import in.solralio.dortavel.appmodule.activity.main.CloudSettingsActivityInjectorModule;
import in.solralio.dortavel.appmodule.activity.main.CloudSyncActivityModule;
import in.solralio.dortavel.appmodule.activity.main.CommonDetailFragmentModule;
import in.solralio.dortavel.appmodule.activity.main.CommonDialogActivityModule;
import in.solralio.dortavel.appmodule.activity.main.CommonListActivityModule;
import in.solralio.dortavel.appmodule.activity.main.CommonSettingsActivityModule;
import in.solralio.dortavel.appmodule.activity.main.DataBackupMainModule;
import in.solralio.dortavel.appmodule.activity.main.ThirdActivityInjectorModule;
import in.solralio.dortavel.appmodule.activity.main.ActivityInjectorModule;
import in.solralio.dortavel.appmodule.common.detail.fragment.CommonDetailFragment;
import in.solralio.dortavel.appmodule.common.widget.drawer.CitySelectFragment;
import in.solralio.dortavel.appmodule.common.ui.drawer.DrawerFragment;
import in.solralio.dortavel.calculator.di.CalculatorFragmentModule;
import in.solralio.dortavel.calculator.di.HeadphoneJackFragmentModule;
import in.solralio.dortavel.calculator.di.HealthScreenFragmentModule;
import in.solralio.dortavel.calculator.di.QuestionFragmentModule;
import in.solralio.dortavel.calculator.di.SpeakerDiagnoseFragmentModule;
import in.solralio.dortavel.calculator.di.TouchScreenFragmentModule;
import in.solralio.dortavel.calculator.di.VolumeFragmentModule;
import in.solralio.dortavel.calculator.fragment.AutomateFragment;
import in.solralio.dortavel.calculator.fragment.CalculatorFragment;
import in.solralio.dortavel.calculator.fragment.DeviceReportFragment;
import in.solralio.dortavel.calculator.fragment.HeadphoneJackFragment;
import in.solralio.dortavel.calculator.fragment.HealthScreenFragment;
import in.solralio.dortavel.calculator.fragment.PriceDetailFragment;
import in.solralio.dortavel.calculator.fragment.QuestionFragment;
import in.solralio.dortavel.calculator.fragment.SpeakerDiagnoseFragment;
import in.solralio.dortavel.calculator.fragment.TouchScreenFragment;
import in.solralio.dortavel.calculator.fragment.TouchCalibrationFragment;
import in.solralio.dortavel.calculator.fragment.VolumeDiagnoseFragment;
import in.solralio.dortavel.calculator.fragment.DeadPixelFragment;
import in.solralio.dortavel.calculator.fragment.DeviceAgeFragment;
import in.solralio.dortavel.calculator.fragment.VolumeFragment;
import in.solralio.dortavel.common.ActivityFieldInjector;
import in.solralio.dortavel.common.FragmentDependencies;
import in.solralio.dortavel.common.otp.BackUpDeleteOtpFragment;
import in.solralio.dortavel.common.otp.OtpFragment;
import in.solralio.dortavel.common.otp.OtpFragmentModuleFour;
import in.solralio.dortavel.common.otp.OtpFragmentModuleOne;
import in.solralio.dortavel.common.otp.OtpFragmentModuleThree;
import in.solralio.dortavel.common.otp.OtpFragmentModuleTwo;
import in.solralio.dortavel.common.otp.OtpVerifyFragment;
import in.solralio.dortavel.databackup.activity.SyncNowFragment;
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
import in.solralio.dortavel.databackup.cloud.activity.fragment.BackupDeleteFragment;
import in.solralio.dortavel.databackup.cloud.activity.fragment.BackupFailedFragment;
import in.solralio.dortavel.databackup.cloud.activity.fragment.BackupSettingsFragment;
import in.solralio.dortavel.databackup.cloud.activity.fragment.CloudBackupFragment;
import in.solralio.dortavel.databackup.cloud.activity.fragment.CloudBackupTabFragment;
import in.solralio.dortavel.databackup.cloud.activity.fragment.CloudDeleteFragment;
import in.solralio.dortavel.databackup.cloud.activity.fragment.CloudHelpFragment;
import in.solralio.dortavel.databackup.cloud.activity.fragment.CloudRestoreFragment;
import in.solralio.dortavel.databackup.cloud.activity.fragment.CloudRestoreFragment3;
import in.solralio.dortavel.databackup.cloud.activity.fragment.CloudRestoreResultFragment;
import in.solralio.dortavel.databackup.cloud.activity.fragment.CloudRestoreSelectFragment;
import in.solralio.dortavel.databackup.cloud.activity.fragment.CloudUploadFragment;
import in.solralio.dortavel.databackup.cloud.activity.fragment.RestoreCompleteFragment;
import in.solralio.dortavel.databackup.cloud.activity.fragment.SelectDataFragment;
import in.solralio.dortavel.databackup.cloud.activity.module.BackupFailedFragmentModule;
import in.solralio.dortavel.databackup.cloud.activity.module.BackupSettingsFragmentModule;
import in.solralio.dortavel.databackup.cloud.activity.module.BackupSuccessFragmentModule;
import in.solralio.dortavel.databackup.cloud.activity.module.CloudUploadFragmentModule;
import in.solralio.dortavel.databackup.fragment.DataBackupFragment;
import in.solralio.dortavel.databackup.fragment.DeviceSearchFragment;
import in.solralio.dortavel.databackup.fragment.TransferCompleteFragment;
import in.solralio.dortavel.databackup.wifi.ui.fragment.BackupTransferFragment;
import in.solralio.dortavel.databackup.wifi.ui.fragment.DataReceiveFragment;
import in.solralio.dortavel.databackup.wifi.ui.fragment.SendProgressFragment;
import in.solralio.dortavel.databackup.wifi.ui.fragment.WifiBackupFragment;
import in.solralio.dortavel.databackup.wifi.ui.fragment.WifiConnectedFragment;
import in.solralio.dortavel.databackup.wifi.ui.fragment.WipeDataFragment;
import in.solralio.dortavel.payment.fragment.AddWalletFragment;
import in.solralio.dortavel.payment.fragment.BankAccountFragment;
import in.solralio.dortavel.payment.fragment.UpiAccountFragment;
import in.solralio.dortavel.payment.paytm.PaytmFragment;
import in.solralio.dortavel.payment.paytm.PaytmModule;
import in.solralio.dortavel.user_module.MyProfileFragment2;
import in.solralio.dortavel.user_module.MyProfileFragment;
import in.solralio.dortavel.user_module.activity.fragment.AbstractSignInFragment;
import in.solralio.dortavel.user_module.activity.fragment.BaseAddressFormFragment;
import in.solralio.dortavel.user_module.activity.fragment.EarningsFragment;
import in.solralio.dortavel.user_module.activity.fragment.GadgetImageUploadFragment;
import in.solralio.dortavel.user_module.activity.fragment.HelpQuestionListFragment;
import in.solralio.dortavel.user_module.activity.fragment.InvoiceUploadFragment;
import in.solralio.dortavel.user_module.activity.fragment.NewAddressFragment;
import in.solralio.dortavel.user_module.activity.fragment.OrderCancelFragment;
import in.solralio.dortavel.user_module.activity.fragment.OrderDetailFragment;
import in.solralio.dortavel.user_module.activity.fragment.OtpVerificationFragment;
import in.solralio.dortavel.payment.fragment.PaymentFragment;
import in.solralio.dortavel.user_module.activity.fragment.ReferAndEarnFragment;
import in.solralio.dortavel.user_module.activity.fragment.RescheduleOrderFragment;
import in.solralio.dortavel.user_module.activity.fragment.SchedulePickupFragment;
import in.solralio.dortavel.user_module.activity.fragment.SignUpFragment;
import in.solralio.dortavel.user_module.activity.injector.ActivityInjectorBinding;
import in.solralio.dortavel.user_module.activity.injector.AddressInjectorBinding;
import in.solralio.dortavel.user_module.activity.injector.BankInjectorBinding;
import in.solralio.dortavel.user_module.activity.injector.CartInjectorBinding;
import in.solralio.dortavel.user_module.activity.injector.CouponInjectorBinding;
import in.solralio.dortavel.user_module.activity.injector.HelpInjectorBinding;
import in.solralio.dortavel.user_module.activity.injector.KycInjectorBinding;
import in.solralio.dortavel.user_module.activity.injector.NotificationInjectorBinding;
import in.solralio.dortavel.user_module.activity.injector.OrderDetailInjectorBinding;
import in.solralio.dortavel.user_module.activity.injector.OrderInjectorBinding;
import in.solralio.dortavel.user_module.activity.injector.OrderTrackInjectorBinding;
import in.solralio.dortavel.user_module.activity.injector.PaymentInjectorBinding;
import in.solralio.dortavel.user_module.activity.injector.RefundInjectorBinding;
import in.solralio.dortavel.user_module.activity.injector.ReturnInjectorBinding;
import in.solralio.dortavel.user_module.activity.injector.SupportInjectorBinding;
import in.solralio.dortavel.user_module.activity.injector.WalletInjectorBinding;
import in.solralio.dortavel.user_module.profile.ProfileModule;
import in.solralio.dortavel.user_module.profile.fragment.AccountBankFragment;
import in.solralio.dortavel.user_module.profile.fragment.AccountUpiFragment;
import in.solralio.dortavel.user_module.profile.fragment.AccountWalletFragment;
import in.solralio.dortavel.user_module.profile.fragment.PaymentOptionFragment;
import in.solralio.dortavel.user_module.ProfileFragment;
import in.solralio.dortavel.user_module.profile.fragment.ProfileSettingsFragment;
import in.solralio.dortavel.user_module.profile.fragment.SettingFragment;
import in.solralio.dortavel.user_module.refer_and_earn.ReferAndEarnDetailModule;
import in.solralio.dortavel.user_module.refer_and_earn.ReferAndEarnFragmentModule;
import in.solralio.dortavel.user_module.refer_and_earn.ReferAndEarnGuestModule;
import in.solralio.dortavel.user_module.resource.order_detail.fragment.OrderImageFragment;
import in.solralio.dortavel.user_module.resource.order_detail.fragment.OrderImagesFragment;
import in.solralio.dortavel.user_module.resource.order_detail.fragment.OrderIssuesFragment;
import in.solralio.dortavel.user_module.order_history.AccountSettingsFragment;
import in.solralio.dortavel.user_module.ui.HelpFragment;
import in.solralio.dortavel.user_module.order_history.OrderHistoryFragment;
import in.solralio.dortavel.user_module.ui.OrderHistoryTabFragment;
import in.solralio.dortavel.util.di.HelpActivityModule;
import in.solralio.dortavel.warranty.DeviceListFragment;
import in.solralio.dortavel.warranty.WarrantyFragment;
import in.solralio.dortavel.warranty.WarrantyListFragment;
import in.solralio.dortavel.warranty.api.WarrantyApiFragmentModule;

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
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
        new FallbackInjectorMap<Activity>(activityInjectors(), () -> instance -> this::injectUnmapped));
  }

  /**
   * An activity the map does not name (hub A, the screens no subcomponent is keyed by) gets the
   * members every activity subcomponent here sets; its fragments get those of the fragment
   * subcomponents.
   */
  private void injectUnmapped(Activity activity) {
    if (activity instanceof DaggerAppCompatActivity) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector((DaggerAppCompatActivity) activity, unmappedFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector((DaggerAppCompatActivity) activity, fragmentInjector());
    }
    if (activity instanceof d.a.a.c.BaseActivity2) {
      ((d.a.a.c.BaseActivity2<?, ?>) activity).setFragmentInjector(unmappedFragmentInjector());
    }
    if (activity instanceof in.solralio.dortavel.common.BaseActivity) {
      ActivityFieldInjector.setAppConfig((in.solralio.dortavel.common.BaseActivity) activity, AppHelperFactory.provideHelperChecked());
      ActivityFieldInjector.setPreferences((in.solralio.dortavel.common.BaseActivity) activity, preferenceManager());
    }
  }

  private DispatchingAndroidInjector<Fragment> unmappedFragmentInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(new FallbackInjectorMap<Fragment>(
        Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>emptyMap(),
        () -> instance -> this::injectUnmapped));
  }

  /**
   * Injector factory for a fragment a screen opens that its module binds under no name of its own:
   * it gets the members every fragment injector here sets.
   */
  private Provider<AndroidInjector.Factory<? extends Fragment>> commonFragmentInjector() {
    return () -> instance -> this::injectUnmapped;
  }

  private void injectUnmapped(Fragment fragment) {
    if (fragment instanceof DaggerFragment) {
      DaggerFragment_MembersInjector.injectChildFragmentInjector((DaggerFragment) fragment, unmappedFragmentInjector());
    }
    if (fragment instanceof in.solralio.dortavel.common.BaseFragment) {
      FragmentDependencies.setDialogManager((in.solralio.dortavel.common.BaseFragment) fragment, AppHelperFactory.provideHelperChecked());
      FragmentDependencies.setPreferences((in.solralio.dortavel.common.BaseFragment) fragment, preferenceManager());
    }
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
  private DispatchingAndroidInjector<android.app.Fragment> fragmentInjector() {
    return DispatchingAndroidInjector_Factory
        .newDispatchingAndroidInjector(Collections.<Class<? extends android.app.Fragment>,
            Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>emptyMap());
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
    return SharedPreferencesFactory.createSharedPreferences(application);
  }

  /**
   * Wraps the result of `sharedPreferences()` into a `Preferences` through `createSession`. Each
   * call creates a new chain, and no instance is kept on the component.
   */
  private Preferences preferenceManager() {
    return SessionFactory.createSession(sharedPreferences());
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

  /**
   * Builder for `UserLoginActivity`, reached through `aboutActivityBuilderProvider`.
   */
  private final class UserLoginActivityInjectorBuilder
      extends UserLoginActivityModule.UserLoginActivitySubcomponent
          .UserLoginActivitySubcomponentBuilder {
    private UserLoginActivity activity;

    @Override
    public UserLoginActivityModule.UserLoginActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(UserLoginActivity.class.getCanonicalName() + " must be set");
      }
      return new UserLoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(UserLoginActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Injects a `UserLoginActivity`: the activity registers no fragment builders, so its support
   * fragments get the members of the unmapped ones.
   */
  private final class UserLoginActivitySubcomponentImpl
      implements UserLoginActivityModule.UserLoginActivitySubcomponent {
    private UserLoginActivitySubcomponentImpl(UserLoginActivityInjectorBuilder builder) {}

    private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
      return unmappedFragmentInjector();
    }

    @Override
    public void inject(UserLoginActivity activity) {
      injectUserLoginActivity(activity);
    }

    private UserLoginActivity injectUserLoginActivity(UserLoginActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
      ActivityFieldInjector.setAppConfig(instance, AppHelperFactory.provideHelperChecked());
      ActivityFieldInjector.setPreferences(instance, preferenceManager());
      return instance;
    }
  }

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
   * Builder that creates AccountSettingsSubcomponent, once it has been seeded with an
   * AccountSettingsActivity.
   */
  private final class AccountSettingsActivityInjectorBuilder
      extends AccountSettingsActivityModule.AccountSettingsActivitySubcomponent.AccountSettingsActivitySubcomponentBuilder {
    private AccountSettingsActivity accountSettingsActivity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(AccountSettingsActivity instance) {
      setActivity(instance);
    }

    /**
     * Refuses to build unseeded; on success the new AccountSettingsSubcomponent immediately
     * creates its fragment Provider in initialize().
     */
    public AccountSettingsActivityModule.AccountSettingsActivitySubcomponent buildSubcomponent() {
      if (accountSettingsActivity == null) {
        throw new IllegalStateException(AccountSettingsActivity.class.getCanonicalName() + " must be set");
      }
      return new AccountSettingsSubcomponent(this);
    }

    public void setActivity(AccountSettingsActivity accountSettingsActivity) {
      this.accountSettingsActivity = Preconditions.checkNotNull(accountSettingsActivity);
    }
  }

  /**
   * Builder for AccountActivity; build() hands this builder to AccountActivitySubcomponentImpl
   * only after confirming the activity was seeded.
   */
  private final class AccountActivityInjectorBuilder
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
    private Provider<ActivityBindings.HelpFragmentSubcomponent.Builder> termsFragmentBuilderProvider;

    private TermsSubcomponentImpl(AntitheftTermNConditionActivityInjectorBuilder builder) {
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
    private void initialize(final AntitheftTermNConditionActivityInjectorBuilder builder) {
      // A new TermsFragmentSubcomponentBuilder per get(), keeping each HelpFragment injection
      // independent of the previous one.
      this.termsFragmentBuilderProvider = new Provider<ActivityBindings.HelpFragmentSubcomponent.Builder>() {
        @Override
        public ActivityBindings.HelpFragmentSubcomponent.Builder get() {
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
        extends ActivityBindings.HelpFragmentSubcomponent.Builder {
      private HelpFragment fragment;

      @Override
      public ActivityBindings.HelpFragmentSubcomponent build() {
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
    private final class TermsFragmentSubcomponentImpl implements ActivityBindings.HelpFragmentSubcomponent {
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
   * Subcomponent for CloudBackupTabActivity whose dispatcher covers ten fragment classes, each
   * backed by its own builder provider.
   */
  private final class CloudBackupSubcomponentImpl implements CloudBackupTabActivityModule.CloudBackupTabActivitySubcomponent {
    /**
     * Which fragment a provider serves is set by providerMap(), not by its field name or type:
     * this one is keyed by CloudBackupFragment.class and yields CloudBackupActivityModule.CloudBackupActivitySubcomponent
     * builders.
     */
    private Provider<ProgressFragmentModule.Builder.BuilderBase> cloudBackupFragmentBuilderProvider;

    private Provider<EmptyBackupFragmentModule.Builder.BuilderBase> selectDataBuilderProvider;

    private Provider<CloudRestoreFragmentModule.Builder.BuilderBase> cloudBackupTabBuilderProvider;

    private Provider<BackupDetailFragmentModule.Builder.BuilderBase> cloudRestoreBuilderProvider;

    private Provider<CloudSelectFragmentModule.Builder.BuilderBase> backupCompleteBuilderProvider;

    private Provider<OtpFragmentModule.Builder.BuilderBase> backUpDeleteOtpBuilderProvider;

    private Provider<SettingsFragmentModule.Builder.BuilderBase> cloudRestoreSelectBuilderProvider;

    private Provider<RestoreStatusFragmentModule.Builder.BuilderBase> cloudDeleteBuilderProvider;

    private Provider<CloudDownloadFragmentModule.Builder.BuilderBase> cloudHelpBuilderProvider;

    /**
     * Keyed by RestoreCompleteFragment.class; its get() returns a
     * BackupHomeFragmentSubcomponentBuilder, which is the builder that seeds a
     * RestoreCompleteFragment.
     */
    private Provider<FileListFragmentModule.Builder.BuilderBase> restoreCompleteBuilderProvider;

    private CloudBackupSubcomponentImpl(CloudBackupTabActivityInjectorBuilder builder) {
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
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          new FallbackInjectorMap<Fragment>(providerMap(), () -> instance -> AppComponentImpl.this::injectUnmapped));
    }

    /**
     * All ten providers are assigned here from the constructor, before providerMap() can read any
     * of them; each get() returns a new builder instance.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final CloudBackupTabActivityInjectorBuilder builder) {
      this.cloudBackupFragmentBuilderProvider = new Provider<ProgressFragmentModule.Builder.BuilderBase>() {
        @Override
        public ProgressFragmentModule.Builder.BuilderBase get() {
          return new CloudBackupInjectorBuilder();
        }
      };
      this.selectDataBuilderProvider = new Provider<EmptyBackupFragmentModule.Builder.BuilderBase>() {
        @Override
        public EmptyBackupFragmentModule.Builder.BuilderBase get() {
          return new SelectDataInjectorBuilder();
        }
      };
      this.cloudBackupTabBuilderProvider = new Provider<CloudRestoreFragmentModule.Builder.BuilderBase>() {
        @Override
        public CloudRestoreFragmentModule.Builder.BuilderBase get() {
          return new TabFragmentInjectorBuilder();
        }
      };
      this.cloudRestoreBuilderProvider = new Provider<BackupDetailFragmentModule.Builder.BuilderBase>() {
        @Override
        public BackupDetailFragmentModule.Builder.BuilderBase get() {
          return new CloudRestoreInjectorBuilder();
        }
      };
      this.backupCompleteBuilderProvider = new Provider<CloudSelectFragmentModule.Builder.BuilderBase>() {
        @Override
        public CloudSelectFragmentModule.Builder.BuilderBase get() {
          return new BackupCompleteInjectorBuilder();
        }
      };
      this.backUpDeleteOtpBuilderProvider = new Provider<OtpFragmentModule.Builder.BuilderBase>() {
        @Override
        public OtpFragmentModule.Builder.BuilderBase get() {
          return new OtpInjectorBuilder();
        }
      };
      this.cloudRestoreSelectBuilderProvider = new Provider<SettingsFragmentModule.Builder.BuilderBase>() {
        @Override
        public SettingsFragmentModule.Builder.BuilderBase get() {
          return new BackupDetailSubcomponentBuilder();
        }
      };
      // Trace: a CloudDeleteFragment is looked up in providerMap(), finds
      // cloudDeleteBuilderProvider, whose get() returns a BackupListSubcomponentBuilder seeded
      // with that fragment.
      this.cloudDeleteBuilderProvider = new Provider<RestoreStatusFragmentModule.Builder.BuilderBase>() {
        @Override
        public RestoreStatusFragmentModule.Builder.BuilderBase get() {
          return new BackupListSubcomponentBuilder();
        }
      };
      // CloudHelpFragment maps here; get() returns a BackupFragmentSubcomponentBuilder whose
      // seedInstance takes a CloudHelpFragment.
      this.cloudHelpBuilderProvider = new Provider<CloudDownloadFragmentModule.Builder.BuilderBase>() {
        @Override
        public CloudDownloadFragmentModule.Builder.BuilderBase get() {
          return new BackupFragmentSubcomponentBuilder();
        }
      };
      this.restoreCompleteBuilderProvider = new Provider<FileListFragmentModule.Builder.BuilderBase>() {
        @Override
        public FileListFragmentModule.Builder.BuilderBase get() {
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
        extends FileListFragmentModule.Builder.BuilderBase {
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
        extends CloudDownloadFragmentModule.Builder.BuilderBase {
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
        extends RestoreStatusFragmentModule.Builder.BuilderBase {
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
        extends SettingsFragmentModule.Builder.BuilderBase {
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
    private Provider<ProgressFragmentModule.Builder.BuilderBase> progressBuilderProvider;

    private Provider<SettingsFragmentModule.Builder.BuilderBase> settingsBuilderProvider;

    private Provider<RestoreStatusFragmentModule.Builder.BuilderBase> restoreStatusBuilderProvider;

    /**
     * Pairs CloudBackupTabFragment with the EmptyBackupFragmentModule subcomponent builder; the
     * seeded type and the module name differ, and the type of seedInstance enforces the fragment
     * type.
     */
    private final class TabFragmentInjectorBuilder extends CloudRestoreFragmentModule.Builder.BuilderBase {
      private CloudBackupTabFragment fragment;

      @Override public AndroidInjector build() {
        return buildSubcomponent();
      }

      @Override public void seedInstance(CloudBackupTabFragment instance) {
        setSeed(instance);
      }

      /**
       * Same seed-then-build rule as the activity builder: build() with no prior seedInstance throws,
       * naming CloudBackupTabFragment.
       */
      public CloudRestoreFragmentModule.Builder buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(CloudBackupTabFragment.class.getCanonicalName() + " must be set");
        }
        return new TabFragmentInjectorImpl(this);
      }

      public void setSeed(CloudBackupTabFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Injects a CloudBackupTabFragment seeded through TabFragmentInjectorBuilder.
     */
    private final class TabFragmentInjectorImpl implements CloudRestoreFragmentModule.Builder {
      private TabFragmentInjectorImpl(TabFragmentInjectorBuilder builder) {
      }

      @Override
      public void inject(CloudBackupTabFragment instance) {
        injectMembers(instance);
      }

      private CloudBackupTabFragment injectMembers(CloudBackupTabFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, CloudBackupSubcomponentImpl.this.androidInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Injector for BackUpDeleteOtpFragment. The builder passed to the constructor is not read; the
     * fragment that gets filled is the one handed to inject(...), not the one seeded into the builder.
     */
    private final class OtpInjectorImpl implements OtpFragmentModule.Builder {
      private OtpInjectorImpl(OtpInjectorBuilder builder) {
      }

      /**
       * Discards the fragment that injectMembers returns; injection works only through side
       * effects on the argument.
       */
      @Override public void inject(BackUpDeleteOtpFragment arg0) {
        injectMembers(arg0);
      }

      /**
       * Sets three members in a fixed sequence: the child injector first, then the dialog manager,
       * then the preferences.
       */
      private BackUpDeleteOtpFragment injectMembers(BackUpDeleteOtpFragment delegateFragment) {
        // Hands over the enclosing cloud backup subcomponent's androidInjector(), so fragments
        // nested in this one are injected from the same subcomponent.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(delegateFragment, CloudBackupSubcomponentImpl.this.androidInjector());
        // Calls AppHelperFactory.provideHelperChecked() again on each injection instead of holding
        // a value in a field.
        FragmentDependencies.setDialogManager(delegateFragment, AppHelperFactory.provideHelperChecked());
        // Preferences come from the outermost component through AppComponentImpl.this, so every
        // fragment in both screen groups gets them from the same source.
        FragmentDependencies.setPreferences(delegateFragment, AppComponentImpl.this.preferenceManager());
        return delegateFragment;
      }
    }

    /**
     * Builder for the OTP fragment injector; seedInstance must run before build(), or buildSubcomponent()
     * throws naming BackUpDeleteOtpFragment.
     */
    private final class OtpInjectorBuilder extends OtpFragmentModule.Builder.BuilderBase {
      private BackUpDeleteOtpFragment fragment;

      @Override public AndroidInjector build() {
        return buildSubcomponent();
      }

      @Override public void seedInstance(BackUpDeleteOtpFragment instance) {
        setSeed(instance);
      }

      public OtpFragmentModule.Builder buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(BackUpDeleteOtpFragment.class.getCanonicalName() + " must be set");
        }
        return new OtpInjectorImpl(this);
      }

      public void setSeed(BackUpDeleteOtpFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Injector for SelectDataFragment under CloudSelectFragmentModule; it fills the fragment in
     * the same three steps as the OTP injector.
     */
    private final class SelectDataInjectorImpl implements EmptyBackupFragmentModule.Builder {
      private SelectDataInjectorImpl(SelectDataInjectorBuilder builder) {
      }

      @Override public void inject(SelectDataFragment arg0) {
        injectMembers(arg0);
      }

      /**
       * Same member sequence as the other cloud backup injectors: a child injector from this
       * subcomponent, then the dialog manager, then the preferences.
       */
      private SelectDataFragment injectMembers(SelectDataFragment delegateFragment) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(delegateFragment, CloudBackupSubcomponentImpl.this.androidInjector());
        FragmentDependencies.setDialogManager(delegateFragment, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(delegateFragment, AppComponentImpl.this.preferenceManager());
        return delegateFragment;
      }
    }

    /**
     * Seeds a SelectDataFragment. A second seedInstance call replaces the first seed, and build() may be
     * called again to get another injector.
     */
    private final class SelectDataInjectorBuilder extends EmptyBackupFragmentModule.Builder.BuilderBase {
      private SelectDataFragment fragment;

      @Override public AndroidInjector build() {
        return buildSubcomponent();
      }

      @Override public void seedInstance(SelectDataFragment instance) {
        setSeed(instance);
      }

      public EmptyBackupFragmentModule.Builder buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(SelectDataFragment.class.getCanonicalName() + " must be set");
        }
        return new SelectDataInjectorImpl(this);
      }

      public void setSeed(SelectDataFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Injector for BackupCompleteFragment, registered under FileListFragmentModule; the module
     * name and the fragment type differ, so go by the fragment type when tracing which screen this
     * serves.
     */
    private final class BackupCompleteInjectorImpl implements CloudSelectFragmentModule.Builder {
      private BackupCompleteInjectorImpl(BackupCompleteInjectorBuilder builder) {
      }

      @Override public void inject(BackupCompleteFragment arg0) {
        injectMembers(arg0);
      }

      /**
       * Sets the child injector before the dialog manager and the preferences, as every injector
       * in this subcomponent does.
       */
      private BackupCompleteFragment injectMembers(BackupCompleteFragment delegateFragment) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(delegateFragment, CloudBackupSubcomponentImpl.this.androidInjector());
        FragmentDependencies.setDialogManager(delegateFragment, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(delegateFragment, AppComponentImpl.this.preferenceManager());
        return delegateFragment;
      }
    }

    /**
     * Builder seeded with a BackupCompleteFragment; an unseeded build() throws IllegalStateException
     * with that class's canonical name.
     */
    private final class BackupCompleteInjectorBuilder extends CloudSelectFragmentModule.Builder.BuilderBase {
      private BackupCompleteFragment fragment;

      @Override public AndroidInjector build() {
        return buildSubcomponent();
      }

      @Override public void seedInstance(BackupCompleteFragment instance) {
        setSeed(instance);
      }

      public CloudSelectFragmentModule.Builder buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(BackupCompleteFragment.class.getCanonicalName() + " must be set");
        }
        return new BackupCompleteInjectorImpl(this);
      }

      public void setSeed(BackupCompleteFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Injector for CloudRestoreFragment under CloudRestoreFragmentModule; it ignores its builder
     * and fills whatever fragment inject(...) receives.
     */
    private final class CloudRestoreInjectorImpl implements BackupDetailFragmentModule.Builder {
      private CloudRestoreInjectorImpl(CloudRestoreInjectorBuilder builder) {
      }

      @Override public void inject(CloudRestoreFragment arg0) {
        injectMembers(arg0);
      }

      /**
       * Fills the restore fragment with this subcomponent's androidInjector(), the checked helper
       * as dialog manager, and the app-level preferences.
       */
      private CloudRestoreFragment injectMembers(CloudRestoreFragment delegateFragment) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(delegateFragment, CloudBackupSubcomponentImpl.this.androidInjector());
        FragmentDependencies.setDialogManager(delegateFragment, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(delegateFragment, AppComponentImpl.this.preferenceManager());
        return delegateFragment;
      }
    }

    /**
     * Builder for the restore injector. The cast in seedInstance rejects any other fragment type with
     * ClassCastException before it stores anything.
     */
    private final class CloudRestoreInjectorBuilder extends BackupDetailFragmentModule.Builder.BuilderBase {
      private CloudRestoreFragment fragment;

      @Override public AndroidInjector build() {
        return buildSubcomponent();
      }

      @Override public void seedInstance(CloudRestoreFragment instance) {
        setSeed(instance);
      }

      public BackupDetailFragmentModule.Builder buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(CloudRestoreFragment.class.getCanonicalName() + " must be set");
        }
        return new CloudRestoreInjectorImpl(this);
      }

      public void setSeed(CloudRestoreFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Injector for RestoreCompleteFragment, paired with BackupDetailFragmentModule; the module
     * name does not match the fragment it serves.
     */
    private final class RestoreCompleteInjectorImpl implements in.solralio.dortavel.databackup.cloud.activity.builders.OtpVerifyFragmentModule.Builder {
      private RestoreCompleteInjectorImpl(RestoreCompleteInjectorBuilder builder) {
      }

      @Override public void inject(RestoreCompleteFragment arg0) {
        injectMembers(arg0);
      }

      /**
       * Same three assignments as the sibling injectors, so a fragment moved between these screens
       * gets the same members.
       */
      private RestoreCompleteFragment injectMembers(RestoreCompleteFragment delegateFragment) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(delegateFragment, CloudBackupSubcomponentImpl.this.androidInjector());
        FragmentDependencies.setDialogManager(delegateFragment, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(delegateFragment, AppComponentImpl.this.preferenceManager());
        return delegateFragment;
      }
    }

    /**
     * Seeds a RestoreCompleteFragment; buildSubcomponent() refuses to build while the seed is
     * null.
     */
    private final class RestoreCompleteInjectorBuilder extends in.solralio.dortavel.databackup.cloud.activity.builders.OtpVerifyFragmentModule.Builder.BuilderBase {
      private RestoreCompleteFragment fragment;

      @Override public AndroidInjector build() {
        return buildSubcomponent();
      }

      @Override public void seedInstance(RestoreCompleteFragment instance) {
        setSeed(instance);
      }

      public in.solralio.dortavel.databackup.cloud.activity.builders.OtpVerifyFragmentModule.Builder buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(RestoreCompleteFragment.class.getCanonicalName() + " must be set");
        }
        return new RestoreCompleteInjectorImpl(this);
      }

      public void setSeed(RestoreCompleteFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Injector for CloudBackupFragment, paired with ProgressFragmentModule; the fragment type
     * decides which builder its cast accepts.
     */
    private final class CloudBackupInjectorImpl implements ProgressFragmentModule.Builder {
      private CloudBackupInjectorImpl(CloudBackupInjectorBuilder builder) {
      }

      @Override public void inject(CloudBackupFragment arg0) {
        injectMembers(arg0);
      }

      /**
       * Child injector first, then the dialog manager from the checked helper, then the
       * preferences from the outer component.
       */
      private CloudBackupFragment injectMembers(CloudBackupFragment delegateFragment) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(delegateFragment, CloudBackupSubcomponentImpl.this.androidInjector());
        FragmentDependencies.setDialogManager(delegateFragment, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(delegateFragment, AppComponentImpl.this.preferenceManager());
        return delegateFragment;
      }
    }

    /**
     * Last fragment builder of the cloud backup group. Like the others, it gates build on a
     * non-null seed and typed seedInstance.
     */
    private final class CloudBackupInjectorBuilder extends ProgressFragmentModule.Builder.BuilderBase {
      private CloudBackupFragment fragment;

      @Override public AndroidInjector build() {
        return buildSubcomponent();
      }

      @Override public void seedInstance(CloudBackupFragment instance) {
        setSeed(instance);
      }

      public ProgressFragmentModule.Builder buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(CloudBackupFragment.class.getCanonicalName() + " must be set");
        }
        return new CloudBackupInjectorImpl(this);
      }

      public void setSeed(CloudBackupFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }
  }

    /**
     * This builder is for CloudBackupTabActivity. Its setter is named seedActivity rather than
     * setActivity, but it plays the same role: seedInstance forwards to it.
     */
    private final class CloudBackupTabActivityInjectorBuilder extends CloudBackupTabActivityModule.CloudBackupTabActivitySubcomponent.CloudBackupTabActivitySubcomponentBuilder {
        @Override
        public void seedInstance(CloudBackupTabActivity instance) {
            seedActivity(instance);
        }

        @Override
        public CloudBackupTabActivityModule.CloudBackupTabActivitySubcomponent build() {
            // If nothing was seeded the message is
            // "in.solralio.dortavel.databackup.cloud.activity.CloudBackupTabActivity must be set".
            if (cloudBackupTabActivity == null) {
                throw new IllegalStateException(CloudBackupTabActivity.class.getCanonicalName() + " must be set");
            }

            return new CloudBackupSubcomponentImpl(this);
        }

        private CloudBackupTabActivity cloudBackupTabActivity;

        /**
         * Rejects null through Preconditions.checkNotNull, so cloudBackupTabActivity can only go
         * from null to a real activity, never back to null.
         */
        public void seedActivity(CloudBackupTabActivity activity) {
            this.cloudBackupTabActivity = Preconditions.checkNotNull(activity);
        }
    }

  /**
   * Subcomponent for OrderImagePreviewActivity. It keys thirteen fragment classes to builder
   * providers, and it hands that same map to the activity and to the fragments it injects, so a
   * fragment shown inside this activity finds its injector by its class.
   */
  private final class ActivityComponentImpl implements OrderImagePreviewActivityModule.OrderImagePreviewActivitySubcomponent {
    /**
     * Provider fields are assigned once in initialize(), which the constructor runs, and then read
     * by activityInjectorMapBuilder(); the field names do not match the fragments they are keyed
     * to in the map.
     */
    private Provider<WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder> aboutBuilderProvider;

    private Provider<UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder> aiBuilderProvider;

    private Provider<ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder> profileSettingsInjectorFactory;

    private Provider<ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder> profileEditInjectorFactory;

    private Provider<ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder> profileAddressInjectorFactory;

    private Provider<ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder> profileSecondBuilderProvider;

    private Provider<PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder> paymentCardInjectorFactory;

    private Provider<PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder> paymentBankInjectorFactory;

    private Provider<PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder> paymentWalletInjectorFactory;

    private Provider<AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder> webViewInjectorFactory;

    private Provider<CartInjectorBinding.Subcomponent.Builder> userPasswordInjectorFactory;

    private Provider<BankInjectorBinding.Subcomponent.Builder> userBankInjectorFactory;

    private Provider<OrderDetailInjectorBinding.Subcomponent.Builder> orderDetailBindingInjectorFactory;

    /**
     * initialize() runs inside the constructor, so every provider field is set before any inject(...)
     * call can build the map; building it earlier would put null providers into it.
     */
    private ActivityComponentImpl(OrderImagePreviewActivityBuilder builder) {
      initialize(builder);
    }

    /**
     * Pairs each fragment class with its provider. For example, AccountBankFragment maps to
     * profileSettingsInjectorFactory, whose get() returns a new AccountBankFragmentSubcomponentBuilder, and
     * OrderImageFragment maps to orderDetailBindingInjectorFactory, which yields an
     * OrderDetailInjectorBuilder.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> activityInjectorMapBuilder() {
      // The 13 passed first equals the number of class-to-provider pairs chained after it
      // (DeviceListFragment through OrderImageFragment); keep the figure and the chain in step
      // when adding or removing a fragment.
      return (Map) MapBuilder.newMapBuilder(13).put(DeviceListFragment.class, aboutBuilderProvider)
          .put(MyProfileFragment.class, aiBuilderProvider)
          .put(AccountBankFragment.class, profileSettingsInjectorFactory)
          .put(AccountWalletFragment.class, profileEditInjectorFactory)
          .put(AccountUpiFragment.class, profileAddressInjectorFactory)
          .put(PaymentOptionFragment.class, profileSecondBuilderProvider)
          .put(AddWalletFragment.class, paymentCardInjectorFactory).put(UpiAccountFragment.class, paymentBankInjectorFactory)
          .put(BankAccountFragment.class, paymentWalletInjectorFactory).put(WebViewFragment.class, webViewInjectorFactory)
          .put(OrderHistoryTabFragment.class, userPasswordInjectorFactory).put(OrderHistoryFragment.class, userBankInjectorFactory)
          .put(OrderImageFragment.class, orderDetailBindingInjectorFactory).build();
    }

    /**
     * Builds a new injector from a freshly built map on every call; nothing is cached, so each
     * injection gets its own map.
     */
    private DispatchingAndroidInjector<Fragment> buildActivityInjectorMap() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(new FallbackInjectorMap<Fragment>(activityInjectorMapBuilder(), () -> instance -> AppComponentImpl.this::injectUnmapped));
    }

    /**
     * The builder argument is not read; all state set here is the thirteen anonymous providers.
     */
    private void initialize(OrderImagePreviewActivityBuilder builder) {
      // Each provider's get() calls newBuilder(), which constructs a new builder every time. Two
      // fragments of the same class therefore never share one builder's seed.
      this.aboutBuilderProvider = new Provider() {
            @Override
            public Object get() {
              return newBuilder();
            }

            public WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder newBuilder() {
              return new DeviceListFragmentSubcomponentBuilder();
            }
          };

      this.aiBuilderProvider = new Provider() {
            @Override
            public Object get() {
              return newBuilder();
            }

            public UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder newBuilder() {
              return new MyProfileFragmentSubcomponentBuilder();
            }
          };

      // Provider keyed to AccountBankFragment in the map, although its name and builder type refer
      // to ProfileFirstBinding.
      this.profileSettingsInjectorFactory = new Provider() {
            @Override
            public Object get() {
              return newBuilder();
            }

            public ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder newBuilder() {
              return new AccountBankFragmentSubcomponentBuilder();
            }
          };

      this.profileEditInjectorFactory = new Provider() {
            @Override
            public Object get() {
              return newBuilder();
            }

            public ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder newBuilder() {
              return new AccountWalletFragmentSubcomponentBuilder();
            }
          };

      this.profileAddressInjectorFactory = new Provider() {
            @Override
            public Object get() {
              return newBuilder();
            }

            public ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder newBuilder() {
              return new AccountUpiFragmentSubcomponentBuilder();
            }
          };

      this.profileSecondBuilderProvider = new Provider() {
            @Override
            public Object get() {
              return newBuilder();
            }

            public ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder newBuilder() {
              return new PaymentOptionFragmentSubcomponentBuilder();
            }
          };

      // Keyed to AddWalletFragment; it yields a PaymentThirdBindingBuilderImpl despite the field
      // being named for cards.
      this.paymentCardInjectorFactory = new Provider() {
            @Override
            public Object get() {
              return newBuilder();
            }

            public PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder newBuilder() {
              return new AddWalletFragmentSubcomponentBuilder();
            }
          };

      this.paymentBankInjectorFactory = new Provider() {
            @Override
            public Object get() {
              return newBuilder();
            }

            public PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder newBuilder() {
              return new UpiAccountFragmentSubcomponentBuilder();
            }
          };

      // Keyed to BankAccountFragment and builds a BankAccountFragmentSubcomponentBuilder.
      this.paymentWalletInjectorFactory = new Provider() {
            @Override
            public Object get() {
              return newBuilder();
            }

            public PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder newBuilder() {
              return new BankAccountFragmentSubcomponentBuilder();
            }
          };

      // Keyed to WebViewFragment; its builder type leads to AppModuleBindingSubcomponentImpl
      // below.
      this.webViewInjectorFactory = new Provider() {
            @Override
            public Object get() {
              return newBuilder();
            }

            public AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder newBuilder() {
              return new WebViewFragmentSubcomponentBuilder();
            }
          };

      // Keyed to OrderHistoryTabFragment; it returns a ProfileInfoInjectorBuilder even though the
      // field is named for passwords.
      this.userPasswordInjectorFactory = new Provider() {
            @Override
            public Object get() {
              return newBuilder();
            }

            public CartInjectorBinding.Subcomponent.Builder newBuilder() {
              return new ProfileInfoInjectorBuilder();
            }
          };

      // Keyed to OrderHistoryFragment and returns a ProfileBindingInjectorBuilder.
      this.userBankInjectorFactory = new Provider() {
            @Override
            public Object get() {
              return newBuilder();
            }

            public BankModule.BankSubcomponent.BankSubcomponentBuilder newBuilder() {
              return new ProfileBindingInjectorBuilder();
            }
          };

      // Keyed to OrderImageFragment and returns an OrderDetailInjectorBuilder, whose cast accepts
      // only that fragment.
      this.orderDetailBindingInjectorFactory = new Provider() {
            @Override
            public Object get() {
              return newBuilder();
            }

            public OrderDetailInjectorBinding.Subcomponent.Builder newBuilder() {
              return new OrderDetailInjectorBuilder();
            }
          };
    }

    /**
     * Entry point for the activity itself; the filled instance returned by
     * injectOrderImagePreviewMembers is dropped.
     */
    @Override
    public void inject(OrderImagePreviewActivity instance) {
      injectOrderImagePreviewMembers(instance);
    }

    /**
     * Builder for OrderHistoryTabFragment. The provider creates it fresh, then it is seeded
     * through seedInstance and built with build(); an unseeded build throws naming that fragment.
     */
    private final class ProfileInfoInjectorBuilder extends CartInjectorBinding.Subcomponent.Builder {
      private OrderHistoryTabFragment fragment;

      @Override public AndroidInjector build() {
        return buildSubcomponent();
      }

      @Override public void seedInstance(OrderHistoryTabFragment instance) {
        setSeed(instance);
      }

      public CartInjectorBinding.Subcomponent buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(OrderHistoryTabFragment.class.getCanonicalName() + " must be set");
        }
        return new ProfileInfoInjectorImpl(this);
      }

      public void setSeed(OrderHistoryTabFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Fills an OrderHistoryTabFragment; the builder passed in is not read.
     */
    private final class ProfileInfoInjectorImpl implements CartInjectorBinding.Subcomponent {
      private ProfileInfoInjectorImpl(ProfileInfoInjectorBuilder builder) {
      }

      @Override public void inject(OrderHistoryTabFragment arg0) {
        injectMembers(arg0);
      }

      private OrderHistoryTabFragment injectMembers(OrderHistoryTabFragment delegateFragment) {
        // Uses this activity component's map rather than the cloud backup one, so fragments nested
        // in the order history tab resolve through the same thirteen entries.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(delegateFragment, ActivityComponentImpl.this.buildActivityInjectorMap());
        FragmentDependencies.setDialogManager(delegateFragment, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(delegateFragment, AppComponentImpl.this.preferenceManager());
        return delegateFragment;
      }
    }

    /**
     * Builder for OrderHistoryFragment, created fresh by userBankInjectorFactory on each request.
     */
    private final class ProfileBindingInjectorBuilder extends BankModule.BankSubcomponent.BankSubcomponentBuilder {
      private OrderHistoryFragment fragment;

      @Override public AndroidInjector build() {
        return buildSubcomponent();
      }

      @Override public void seedInstance(OrderHistoryFragment instance) {
        setSeed(instance);
      }

      public BankModule.BankSubcomponent buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(OrderHistoryFragment.class.getCanonicalName() + " must be set");
        }
        return new ProfileBindingInjectorImpl(this);
      }

      public void setSeed(OrderHistoryFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Fills an OrderHistoryFragment with the activity map's injector, the checked helper as dialog
     * manager, and the preferences.
     */
    private final class ProfileBindingInjectorImpl implements BankModule.BankSubcomponent {
      private ProfileBindingInjectorImpl(ProfileBindingInjectorBuilder builder) {
      }

      @Override public void inject(OrderHistoryFragment arg0) {
        injectMembers(arg0);
      }

      private OrderHistoryFragment injectMembers(OrderHistoryFragment delegateFragment) {
        // Rebuilds the whole map for this one fragment, because buildActivityInjectorMap() keeps
        // no copy.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(delegateFragment, ActivityComponentImpl.this.buildActivityInjectorMap());
        FragmentDependencies.setDialogManager(delegateFragment, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(delegateFragment, AppComponentImpl.this.preferenceManager());
        return delegateFragment;
      }
    }

    /**
     * Builder for OrderImageFragment; the type of seedInstance throws for any other fragment before
     * anything is seeded.
     */
    private final class OrderDetailInjectorBuilder extends OrderDetailInjectorBinding.Subcomponent.Builder {
      private OrderImageFragment fragment;

      @Override public AndroidInjector build() {
        return buildSubcomponent();
      }

      @Override public void seedInstance(OrderImageFragment instance) {
        setSeed(instance);
      }

      public OrderDetailInjectorBinding.Subcomponent buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(OrderImageFragment.class.getCanonicalName() + " must be set");
        }
        return new OrderDetailInjectorImpl(this);
      }

      public void setSeed(OrderImageFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Fills an OrderImageFragment in the same three steps as the two order history injectors.
     */
    private final class OrderDetailInjectorImpl implements OrderDetailInjectorBinding.Subcomponent {
      private OrderDetailInjectorImpl(OrderDetailInjectorBuilder builder) {
      }

      @Override public void inject(OrderImageFragment arg0) {
        injectMembers(arg0);
      }

      private OrderImageFragment injectMembers(OrderImageFragment delegateFragment) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(delegateFragment, ActivityComponentImpl.this.buildActivityInjectorMap());
        FragmentDependencies.setDialogManager(delegateFragment, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(delegateFragment, AppComponentImpl.this.preferenceManager());
        return delegateFragment;
      }
    }

    /**
     * Built from an AppModuleBindingBuilderImpl, the builder type that webViewInjectorFactory
     * creates for the WebViewFragment key.
     */
    private final class AppModuleBindingSubcomponentImpl implements AppModuleBindingModule.AppModuleBindingSubcomponent {
      private AppModuleBindingSubcomponentImpl(Object builder) {
      }

      @Override public void inject(WebViewFragment arg0) {
      }
    }

    /**
     * Fills the activity with two injectors and two fields, then returns the same instance.
     */
    private OrderImagePreviewActivity injectOrderImagePreviewMembers(OrderImagePreviewActivity instance) {
      // Gives the activity the thirteen-entry fragment map, so fragments it hosts are injected by
      // the builders above.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, buildActivityInjectorMap());
      // Also gives it the outer component's fragmentInjector(), taken through
      // AppComponentImpl.this, alongside the activity-level map.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, AppComponentImpl.this.fragmentInjector());
      // The app config comes from AppHelperFactory.provideHelperChecked(), the same call that
      // supplies every fragment's dialog manager in this file.
      ActivityFieldInjector.setAppConfig(instance, AppHelperFactory.provideHelperChecked());
      ActivityFieldInjector.setPreferences(instance, AppComponentImpl.this.preferenceManager());
      return instance;
    }
        /**
         * Providers of fragment builders held by this subcomponent; each yields a builder that is
         * seeded with one fragment and then built.
         */
        private Provider<WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder> deviceListFragmentBuilderProvider;
        private Provider<UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder> myProfileFragmentBuilderProvider;
        private Provider<ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder> accountBankFragmentBuilderProvider;
        private Provider<ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder> accountWalletFragmentBuilderProvider;
        private Provider<ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder> accountUpiFragmentBuilderProvider;
        private Provider<PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder> upiAccountFragmentBuilderProvider;
        private Provider<PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder> bankAccountFragmentBuilderProvider;

        private final class WebViewFragmentSubcomponentImpl implements AppModuleBindingModule.AppModuleBindingSubcomponent {
            /**
             * The builder argument is not read; its only job was to refuse a build with no
             * fragment seeded.
             */
            private WebViewFragmentSubcomponentImpl(WebViewFragmentSubcomponentBuilder builder) {}

            // WebViewFragment has no members to inject
            @Override
            public void inject(WebViewFragment fragment) {}
        }

        /**
         * Seed-then-build builder for WebViewFragment; the subcomponent it builds injects nothing,
         * but the null check still applies.
         */
        private final class WebViewFragmentSubcomponentBuilder
                extends AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder {
            private WebViewFragment instance;

            @Override
            public AppModuleBindingModule.AppModuleBindingSubcomponent build() {
                // Build fails with IllegalStateException naming WebViewFragment when no fragment
                // was seeded.
                if (instance == null) {
                    throw new IllegalStateException(WebViewFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new WebViewFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(WebViewFragment fragment) {
                // A null fragment fails here with NullPointerException before any state changes.
                instance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Subcomponent for AddWalletFragment; it keeps no state, and all it needs comes from the
         * two enclosing component instances.
         */
        private final class AddWalletFragmentSubcomponentImpl implements PaymentThirdBindingModule.PaymentThirdBindingSubcomponent {
            private AddWalletFragmentSubcomponentImpl(AddWalletFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(AddWalletFragment fragment) {
                // The returned fragment is ignored; the work is the field writes in the helper.
                injectAddWalletFragment(fragment);
            }

            /**
             * Writes three fields in a fixed order: the child fragment injector first, then the
             * shared dependency, then preferences; the same order is used for every fragment
             * below.
             */
            private AddWalletFragment injectAddWalletFragment(AddWalletFragment fragment) {
                // The child injector is the host activity's dispatching injector, so fragments
                // nested in this one are resolved through the activity's map rather than a map of
                // their own.
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment,
                        ActivityComponentImpl.this.buildActivityInjectorMap());
                // The module method is called on every injection, so each fragment gets whatever
                // it returns at that moment rather than a value kept here.
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                // Preferences come from the root component, one level above the activity
                // subcomponent.
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                return fragment;
            }
        }

        /**
         * Seed-then-build builder for AddWalletFragment.
         */
        private final class AddWalletFragmentSubcomponentBuilder
                extends PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder {
            private AddWalletFragment instance;

            @Override
            public PaymentThirdBindingModule.PaymentThirdBindingSubcomponent build() {
                // A build with no seeded fragment throws IllegalStateException naming
                // AddWalletFragment's canonical class name.
                if (instance == null) {
                    throw new IllegalStateException(AddWalletFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new AddWalletFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(AddWalletFragment fragment) {
                instance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Subcomponent for BankAccountFragment; its inject follows the same three-step sequence as
         * the wallet fragment.
         */
        private final class BankAccountFragmentSubcomponentImpl
                implements PaymentBindingModule.PaymentBindingSubcomponent {
            private BankAccountFragmentSubcomponentImpl(BankAccountFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(BankAccountFragment fragment) {
                injectBankAccountFragment(fragment);
            }

            private BankAccountFragment injectBankAccountFragment(BankAccountFragment fragment) {
                // Nested fragments of this fragment are dispatched through the host activity's
                // injector.
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment,
                        ActivityComponentImpl.this.buildActivityInjectorMap());
                // Shared dependency is fetched anew from the module on each injection.
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                // Preferences are read through the root component reference.
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                return fragment;
            }
        }

        /**
         * Seed-then-build builder for BankAccountFragment; build refuses to run before a fragment
         * is seeded.
         */
        private final class BankAccountFragmentSubcomponentBuilder
                extends PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder {
            private BankAccountFragment instance;

            @Override
            public PaymentBindingModule.PaymentBindingSubcomponent build() {
                if (instance == null) {
                    throw new IllegalStateException(BankAccountFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new BankAccountFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(BankAccountFragment fragment) {
                // Null is rejected here, so build only fails when no seed happened.
                instance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Subcomponent for UpiAccountFragment; it keeps no state of its own.
         */
        private final class UpiAccountFragmentSubcomponentImpl
                implements PaymentSecondBindingModule.PaymentSecondBindingSubcomponent {
            private UpiAccountFragmentSubcomponentImpl(UpiAccountFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(UpiAccountFragment fragment) {
                injectUpiAccountFragment(fragment);
            }

            private UpiAccountFragment injectUpiAccountFragment(UpiAccountFragment fragment) {
                // Child injector comes from the enclosing activity subcomponent, not the root.
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment,
                        ActivityComponentImpl.this.buildActivityInjectorMap());
                // The shared dependency and then preferences follow the child injector, as in the
                // other fragments.
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                return fragment;
            }
        }

        /**
         * Seed-then-build builder for UpiAccountFragment.
         */
        private final class UpiAccountFragmentSubcomponentBuilder
                extends PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder {
            private UpiAccountFragment instance;

            @Override
            public PaymentSecondBindingModule.PaymentSecondBindingSubcomponent build() {
                // IllegalStateException with UpiAccountFragment's canonical name when build is
                // called unseeded.
                if (instance == null) {
                    throw new IllegalStateException(UpiAccountFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new UpiAccountFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(UpiAccountFragment fragment) {
                instance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Subcomponent for AccountUpiFragment, injecting the same three fields as its siblings.
         */
        private final class AccountUpiFragmentSubcomponentImpl
                implements ProfileThirdBindingModule.ProfileThirdBindingSubcomponent {
            private AccountUpiFragmentSubcomponentImpl(AccountUpiFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(AccountUpiFragment fragment) {
                injectAccountUpiFragment(fragment);
            }

            private AccountUpiFragment injectAccountUpiFragment(AccountUpiFragment fragment) {
                // Fragments hosted inside AccountUpiFragment dispatch through the activity's
                // injector.
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment,
                        ActivityComponentImpl.this.buildActivityInjectorMap());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                return fragment;
            }
        }

        /**
         * Seed-then-build builder for AccountUpiFragment.
         */
        private final class AccountUpiFragmentSubcomponentBuilder
                extends ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder {
            private AccountUpiFragment instance;

            @Override
            public ProfileThirdBindingModule.ProfileThirdBindingSubcomponent build() {
                // Unseeded build fails with IllegalStateException naming AccountUpiFragment.
                if (instance == null) {
                    throw new IllegalStateException(AccountUpiFragment.class
                            .getCanonicalName() + " must be set");
                }
                return new AccountUpiFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(AccountUpiFragment fragment) {
                instance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Subcomponent for AccountWalletFragment, with no state beyond its outer references.
         */
        private final class AccountWalletFragmentSubcomponentImpl
                implements ProfileFourthBindingModule.ProfileFourthBindingSubcomponent {
            private AccountWalletFragmentSubcomponentImpl(AccountWalletFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(AccountWalletFragment fragment) {
                injectAccountWalletFragment(fragment);
            }

            private AccountWalletFragment injectAccountWalletFragment(AccountWalletFragment fragment) {
                // Nested fragments resolve through the activity-level dispatching injector.
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment,
                        ActivityComponentImpl.this.buildActivityInjectorMap());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                return fragment;
            }
        }

        /**
         * Seed-then-build builder for AccountWalletFragment.
         */
        private final class AccountWalletFragmentSubcomponentBuilder
                extends ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder {
            private AccountWalletFragment instance;

            @Override
            public ProfileFourthBindingModule.ProfileFourthBindingSubcomponent build() {
                // Unseeded build fails with IllegalStateException naming AccountWalletFragment.
                if (instance == null) {
                    throw new IllegalStateException(AccountWalletFragment.class
                            .getCanonicalName() + " must be set");
                }
                return new AccountWalletFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(AccountWalletFragment fragment) {
                instance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Subcomponent for PaymentOptionFragment, injecting the child injector, shared dependency
         * and preferences in that order.
         */
        private final class PaymentOptionFragmentSubcomponentImpl
                implements ProfileSecondBindingModule.ProfileSecondBindingSubcomponent {
            private PaymentOptionFragmentSubcomponentImpl(PaymentOptionFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(PaymentOptionFragment fragment) {
                injectPaymentOptionFragment(fragment);
            }

            private PaymentOptionFragment injectPaymentOptionFragment(PaymentOptionFragment fragment) {
                // Children of PaymentOptionFragment dispatch through the activity's injector.
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment,
                        ActivityComponentImpl.this.buildActivityInjectorMap());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                return fragment;
            }
        }

        /**
         * Seed-then-build builder for PaymentOptionFragment.
         */
        private final class PaymentOptionFragmentSubcomponentBuilder
                extends ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder {
            private PaymentOptionFragment instance;

            @Override
            public ProfileSecondBindingModule.ProfileSecondBindingSubcomponent build() {
                // Unseeded build fails with IllegalStateException naming PaymentOptionFragment.
                if (instance == null) {
                    throw new IllegalStateException(PaymentOptionFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new PaymentOptionFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(PaymentOptionFragment fragment) {
                instance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Subcomponent for AccountBankFragment; the three field writes mirror the other fragments.
         */
        private final class AccountBankFragmentSubcomponentImpl
                implements ProfileFirstBindingModule.ProfileFirstBindingSubcomponent {
            private AccountBankFragmentSubcomponentImpl(AccountBankFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(AccountBankFragment fragment) {
                injectAccountBankFragment(fragment);
            }

            private AccountBankFragment injectAccountBankFragment(AccountBankFragment fragment) {
                // Nested fragments resolve through the activity-level injector.
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment,
                        ActivityComponentImpl.this.buildActivityInjectorMap());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                return fragment;
            }
        }

        /**
         * Seed-then-build builder for AccountBankFragment.
         */
        private final class AccountBankFragmentSubcomponentBuilder
                extends ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder {
            private AccountBankFragment instance;

            @Override
            public ProfileFirstBindingModule.ProfileFirstBindingSubcomponent build() {
                // Unseeded build fails with IllegalStateException naming AccountBankFragment.
                if (instance == null) {
                    throw new IllegalStateException(AccountBankFragment.class
                            .getCanonicalName() + " must be set");
                }
                return new AccountBankFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(AccountBankFragment fragment) {
                instance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Subcomponent for MyProfileFragment, same three-step injection.
         */
        private final class MyProfileFragmentSubcomponentImpl
                implements UserModuleBindingModule.UserModuleBindingSubcomponent {
            private MyProfileFragmentSubcomponentImpl(MyProfileFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(MyProfileFragment fragment) {
                injectMyProfileFragment(fragment);
            }

            private MyProfileFragment injectMyProfileFragment(MyProfileFragment fragment) {
                // Child fragments dispatch through the activity subcomponent's injector.
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment,
                        ActivityComponentImpl.this.buildActivityInjectorMap());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                return fragment;
            }
        }

        /**
         * Seed-then-build builder for MyProfileFragment.
         */
        private final class MyProfileFragmentSubcomponentBuilder
                extends UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder {
            private MyProfileFragment instance;

            @Override
            public UserModuleBindingModule.UserModuleBindingSubcomponent build() {
                // Unseeded build fails with IllegalStateException naming MyProfileFragment.
                if (instance == null) {
                    throw new IllegalStateException(MyProfileFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new MyProfileFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(MyProfileFragment fragment) {
                instance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Subcomponent for DeviceListFragment, same three-step injection as its siblings.
         */
        private final class DeviceListFragmentSubcomponentImpl
                implements WarrantyBindingModule.WarrantyBindingSubcomponent {
            private DeviceListFragmentSubcomponentImpl(DeviceListFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(DeviceListFragment fragment) {
                injectDeviceListFragment(fragment);
            }

            private DeviceListFragment injectDeviceListFragment(DeviceListFragment fragment) {
                // Nested fragments resolve through the host activity's injector.
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment,
                        ActivityComponentImpl.this.buildActivityInjectorMap());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                return fragment;
            }
        }

        /**
         * Seed-then-build builder for DeviceListFragment.
         */
        private final class DeviceListFragmentSubcomponentBuilder
                extends WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder {
            private DeviceListFragment instance;

            @Override
            public WarrantyBindingModule.WarrantyBindingSubcomponent build() {
                // Unseeded build fails with IllegalStateException naming DeviceListFragment.
                if (instance == null) {
                    throw new IllegalStateException(DeviceListFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new DeviceListFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(DeviceListFragment fragment) {
                instance = Preconditions.checkNotNull(fragment);
            }
        }
  }

  /**
   * Builder for DataBackupActivity; build2 produces DataBackupSubcomponent after the usual
   * non-null check.
   */
  private final class DataBackupActivityBuilder
      extends DataBackupActivityModule.DataBackupActivitySubcomponent.DataBackupActivitySubcomponentBuilder {
    private DataBackupActivity activity;

    @Override
    public AndroidInjector build() {
      return build2();
    }

    @Override
    public void seedInstance(DataBackupActivity instance) {
      // Despite the name of the method called, seeding only records the activity; no fields of the
      // activity are written by this builder.
      inject(instance);
    }

    public DataBackupActivityModule.DataBackupActivitySubcomponent build2() {
      if (activity == null) {
        throw new IllegalStateException(DataBackupActivity.class.getCanonicalName()
            + " must be set");
      }
      return new DataBackupSubcomponent(this);
    }

    public void inject(DataBackupActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Builder for the OrderImagePreviewActivity subcomponent; on build it returns an
   * ActivityComponentImpl.
   */
  private final class OrderImagePreviewActivityBuilder
      extends OrderImagePreviewActivityModule.OrderImagePreviewActivitySubcomponent
          .OrderImagePreviewActivitySubcomponentBuilder {
    private OrderImagePreviewActivity activity;

    @Override
    public void seedInstance(OrderImagePreviewActivity activity) {
      // A null activity throws here, before build can be called.
      this.activity = Preconditions.checkNotNull(activity);
    }

    @Override
    public OrderImagePreviewActivityModule.OrderImagePreviewActivitySubcomponent build() {
      if (activity == null) {
        throw new IllegalStateException(OrderImagePreviewActivity.class.getCanonicalName() + " must be set");
      }
      // The subcomponent takes the whole builder as its constructor argument.
      return new ActivityComponentImpl(this);
    }

  }

    /**
     * Subcomponent for CloudRestoreActivity; it owns the builder providers for its two fragment
     * types and exposes them as a dispatching injector to the activity and to both fragments.
     */
    private final class CloudRestoreSubcomponentImpl
            implements CloudRestoreActivityModule.CloudRestoreActivitySubcomponent {
        /**
         * Set once in initialize, during construction, and read by fragmentInjectorFactories every
         * time an injector is built.
         */
        private Provider<in.solralio.dortavel.databackup.cloud.activity.builders.BackupDetailFragmentModule.Builder.BuilderBase> cloudRestoreFragmentBuilderProvider;
        private Provider<in.solralio.dortavel.databackup.cloud.activity.builders.FileListFragmentModule.Builder.BuilderBase> restoreCompleteFragmentBuilderProvider;

        /**
         * The providers must be assigned before anything calls supportFragmentInjector, which is
         * why initialize runs in the constructor.
         */
        private CloudRestoreSubcomponentImpl(CloudRestoreActivityBuilder builder) {
            initialize(builder);
        }

        /**
         * Maps each fragment class to the provider of its builder; the dispatcher looks a
         * fragment's class up here, and a class with no entry gets no factory from this map.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorFactories() {
            // Capacity 4 matches the four entries; the raw Provider casts let the specific builder
            // providers fit the wildcard factory type.
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(4)
                    .put(CloudRestoreFragment.class, (Provider) cloudRestoreFragmentBuilderProvider)
                    .put(RestoreCompleteFragment.class, (Provider) restoreCompleteFragmentBuilderProvider)
                    // The restore page CloudRestoreActivity opens, and the result page it opens.
                    .put(CloudRestoreFragment3.class, commonFragmentInjector())
                    .put(CloudRestoreResultFragment.class, commonFragmentInjector()).build();
        }

        /**
         * A new map and a new dispatching injector are made on every call, so the activity and
         * each fragment hold separate injectors over the same two providers.
         */
        private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorFactories());
        }

        /**
         * Both providers create a new builder on every get, so each fragment is seeded into its
         * own builder and one fragment's seed never carries over to another.
         */
        private void initialize(CloudRestoreActivityBuilder builder) {
            // Used when a CloudRestoreFragment is dispatched: the builder gets the fragment as its
            // seed, is built into a CloudRestoreFragmentSubcomponentImpl, and that subcomponent's
            // inject fills the fragment.
            cloudRestoreFragmentBuilderProvider = new Provider<in.solralio.dortavel.databackup.cloud.activity.builders.BackupDetailFragmentModule.Builder.BuilderBase>() {
                @Override
                public in.solralio.dortavel.databackup.cloud.activity.builders.BackupDetailFragmentModule.Builder.BuilderBase get() {
                    return new CloudRestoreFragmentSubcomponentBuilder();
                }
            };
            // Same pattern for RestoreCompleteFragment; the anonymous class still runs inside this
            // subcomponent instance, so the inner builder class can be created from it.
            restoreCompleteFragmentBuilderProvider = new Provider<in.solralio.dortavel.databackup.cloud.activity.builders.FileListFragmentModule.Builder.BuilderBase>() {
                @Override
                public in.solralio.dortavel.databackup.cloud.activity.builders.FileListFragmentModule.Builder.BuilderBase get() {
                    return new CloudRestoreSubcomponentImpl.RestoreCompleteFragmentSubcomponentBuilder();
                }
            };
        }

        @Override
        public void inject(CloudRestoreActivity activity) {
            // The returned activity is ignored; only the field writes matter.
            injectCloudRestoreActivity(activity);
        }

        /**
         * Writes four fields: the support fragment injector from this subcomponent, the framework
         * fragment injector from the root, then the shared dependency and preferences.
         */
        private CloudRestoreActivity injectCloudRestoreActivity(CloudRestoreActivity activity) {
            // This is the injector that makes CloudRestoreFragment and RestoreCompleteFragment
            // resolvable inside the activity, through the two-entry map.
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(activity, supportFragmentInjector());
            // Framework fragments are resolved by the root component, not by this activity-level
            // map.
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(activity,
                    AppComponentImpl.this.fragmentInjector());
            // The shared dependency is fetched from the module on each activity injection.
            ActivityFieldInjector.setAppConfig(activity, AppHelperFactory.provideHelperChecked());
            // Preferences come from the root component, as for every screen in this tree.
            ActivityFieldInjector.setPreferences(activity, AppComponentImpl.this.preferenceManager());
            return activity;
        }

        /**
         * Subcomponent for RestoreCompleteFragment; it keeps no state beyond its outer references.
         */
        private final class RestoreCompleteFragmentSubcomponentImpl
                implements in.solralio.dortavel.databackup.cloud.activity.builders.FileListFragmentModule.Builder {
            private RestoreCompleteFragmentSubcomponentImpl(CloudRestoreSubcomponentImpl.RestoreCompleteFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(RestoreCompleteFragment fragment) {
                injectRestoreCompleteFragment(fragment);
            }

            private RestoreCompleteFragment injectRestoreCompleteFragment(RestoreCompleteFragment fragment) {
                // Children of this fragment dispatch through CloudRestoreActivity's two-entry map,
                // so only the two restore fragment types are found there.
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment,
                        CloudRestoreSubcomponentImpl.this.supportFragmentInjector());
                // Shared dependency and then preferences, in the same order as the activity.
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                return fragment;
            }
        }

        /**
         * Seed-then-build builder for RestoreCompleteFragment, handed out fresh by
         * restoreCompleteFragmentBuilderProvider.
         */
        private final class RestoreCompleteFragmentSubcomponentBuilder
                extends in.solralio.dortavel.databackup.cloud.activity.builders.FileListFragmentModule.Builder.BuilderBase {
            private RestoreCompleteFragment instance;

            @Override
            public in.solralio.dortavel.databackup.cloud.activity.builders.FileListFragmentModule.Builder build() {
                // Unseeded build fails with IllegalStateException naming RestoreCompleteFragment.
                if (instance == null) {
                    throw new IllegalStateException(RestoreCompleteFragment.class
                            .getCanonicalName() + " must be set");
                }
                return new RestoreCompleteFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(RestoreCompleteFragment fragment) {
                instance = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Subcomponent for CloudRestoreFragment, injecting the same three fields as
         * RestoreCompleteFragment.
         */
        private final class CloudRestoreFragmentSubcomponentImpl
                implements in.solralio.dortavel.databackup.cloud.activity.builders.BackupDetailFragmentModule.Builder {
            private CloudRestoreFragmentSubcomponentImpl(CloudRestoreFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(CloudRestoreFragment fragment) {
                injectCloudRestoreFragment(fragment);
            }

            private CloudRestoreFragment injectCloudRestoreFragment(CloudRestoreFragment fragment) {
                // Nested fragments are looked up in the activity subcomponent's map of two
                // fragment classes.
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment,
                        CloudRestoreSubcomponentImpl.this.supportFragmentInjector());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                return fragment;
            }
        }

        /**
         * Seed-then-build builder for CloudRestoreFragment, handed out fresh by
         * cloudRestoreFragmentBuilderProvider.
         */
        private final class CloudRestoreFragmentSubcomponentBuilder
                extends in.solralio.dortavel.databackup.cloud.activity.builders.BackupDetailFragmentModule.Builder.BuilderBase {
            private CloudRestoreFragment instance;

            @Override
            public in.solralio.dortavel.databackup.cloud.activity.builders.BackupDetailFragmentModule.Builder build() {
                // Unseeded build fails with IllegalStateException naming CloudRestoreFragment.
                if (instance == null) {
                    throw new IllegalStateException(CloudRestoreFragment.class
                            .getCanonicalName() + " must be set");
                }
                return new CloudRestoreFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(CloudRestoreFragment fragment) {
                instance = Preconditions.checkNotNull(fragment);
            }
        }
    }

  // Injects CloudBackupActivity and the fragments it hosts.
  private final class CloudBackupActivitySubcomponentImpl implements CloudBackupActivityModule.CloudBackupActivitySubcomponent {

    /**
     * The ten provider fields below stay null until initialize runs in the constructor;
     * supportFragmentInjectorMap reads them, so the map would hold null values if it were built
     * before that.
     */
    private Provider<ProgressFragmentModule.Builder.BuilderBase> progressFragmentSubcomponentBuilderProvider;

    private Provider<BackupDetailFragmentModule.Builder.BuilderBase> cloudRestoreFragmentSubcomponentBuilderProvider;

    private Provider<CloudDownloadFragmentModule.Builder.BuilderBase> cloudDownloadFragmentSubcomponentBuilderProvider;

    private Provider<FileListFragmentModule.Builder.BuilderBase> fileListFragmentSubcomponentBuilderProvider;

    private Provider<EmptyBackupFragmentModule.Builder.BuilderBase> emptyBackupFragmentSubcomponentBuilderProvider;

    private Provider<AndroidInjector.Builder<OtpFragment>> otpFragmentSubcomponentBuilderProvider;

    private Provider<CloudUploadFragmentModule.CloudUploadFragmentSubcomponent.Builder> cloudUploadFragmentSubcomponentBuilderProvider;

    private Provider<BackupSuccessFragmentModule.BackupSuccessFragmentSubcomponent.Builder> backupSuccessFragmentSubcomponentBuilderProvider;

    private Provider<BackupFailedFragmentModule.BackupFailedFragmentSubcomponent.Builder> backupFailedFragmentSubcomponentBuilderProvider;

    private Provider<BackupSettingsFragmentModule.BackupSettingsFragmentSubcomponent.Builder> backupSettingsFragmentSubcomponentBuilderProvider;

    /**
     * initialize must complete before any inject call, because both the activity and fragment
     * injection paths build the map from the provider fields it assigns.
     */
    private CloudBackupActivitySubcomponentImpl(CloudBackupActivityInjectorBuilder builder) {
      initialize(builder);
    }

    // Fragment injectors available inside CloudBackupActivity.
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> supportFragmentInjectorMap() {
      // Builds a new map on every call, sized for its ten entries. Each key is a fragment class
      // and each value the provider for that class's builder, for example CloudBackupFragment.class
      // paired with progressFragmentSubcomponentBuilderProvider, whose get() returns a new
      // ProgressFragmentSubcomponentBuilder. The raw Provider casts are needed because Java
      // generics are invariant: a Provider of a specific builder type is not a Provider of
      // AndroidInjector.Factory, which is why the unchecked and rawtypes warnings are suppressed.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(10)
          .put(CloudBackupFragment.class, (Provider) progressFragmentSubcomponentBuilderProvider)
          .put(CloudRestoreFragment.class, (Provider) cloudRestoreFragmentSubcomponentBuilderProvider)
          .put(CloudHelpFragment.class, (Provider) cloudDownloadFragmentSubcomponentBuilderProvider)
          .put(RestoreCompleteFragment.class, (Provider) fileListFragmentSubcomponentBuilderProvider)
          .put(SelectDataFragment.class, (Provider) emptyBackupFragmentSubcomponentBuilderProvider)
          .put(OtpFragment.class, (Provider) otpFragmentSubcomponentBuilderProvider)
          .put(CloudUploadFragment.class, (Provider) cloudUploadFragmentSubcomponentBuilderProvider)
          .put(BackupCompleteFragment.class, (Provider) backupSuccessFragmentSubcomponentBuilderProvider)
          .put(BackupFailedFragment.class, (Provider) backupFailedFragmentSubcomponentBuilderProvider)
          .put(BackupSettingsFragment.class, (Provider) backupSettingsFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Rebuilds the map and passes it to DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector on each call, so every activity or
     * fragment injection that calls this works from a freshly built map.
     */
    private DispatchingAndroidInjector<Fragment> dispatchingSupportFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(supportFragmentInjectorMap());
    }

    /**
     * Each provider is an anonymous class whose get() creates a new builder on every call, so two
     * fragments of the same type never share a builder or its stored seed. No builder exists until
     * get() is first called.
     */
    private void initialize(CloudBackupActivityInjectorBuilder builder) {
      progressFragmentSubcomponentBuilderProvider = new Provider<ProgressFragmentModule.Builder.BuilderBase>() {
        @Override
        public ProgressFragmentModule.Builder.BuilderBase get() {
          return new ProgressFragmentSubcomponentBuilder();
        }
      };
      cloudRestoreFragmentSubcomponentBuilderProvider = new Provider<BackupDetailFragmentModule.Builder.BuilderBase>() {
        @Override
        public BackupDetailFragmentModule.Builder.BuilderBase get() {
          return new CloudRestoreFragmentSubcomponentBuilder();
        }
      };
      cloudDownloadFragmentSubcomponentBuilderProvider = new Provider<CloudDownloadFragmentModule.Builder.BuilderBase>() {
        @Override
        public CloudDownloadFragmentModule.Builder.BuilderBase get() {
          return new CloudDownloadFragmentSubcomponentBuilder();
        }
      };
      fileListFragmentSubcomponentBuilderProvider = new Provider<FileListFragmentModule.Builder.BuilderBase>() {
        @Override
        public FileListFragmentModule.Builder.BuilderBase get() {
          return new FileListFragmentSubcomponentBuilder();
        }
      };
      emptyBackupFragmentSubcomponentBuilderProvider = new Provider<EmptyBackupFragmentModule.Builder.BuilderBase>() {
        @Override
        public EmptyBackupFragmentModule.Builder.BuilderBase get() {
          return new EmptyBackupFragmentSubcomponentBuilder();
        }
      };
      otpFragmentSubcomponentBuilderProvider = new Provider<AndroidInjector.Builder<OtpFragment>>() {
        @Override
        public AndroidInjector.Builder<OtpFragment> get() {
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
     * DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector; the activity and the outer component's fragment injector go to
     * injectFrameworkFragmentInjector; then the app config and the preferences are set through ActivityFieldInjector. The
     * activity is returned so the helper can be chained, though inject ignores it.
     */
    private CloudBackupActivity injectCloudBackupActivity(CloudBackupActivity activity) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(activity, dispatchingSupportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(activity, AppComponentImpl.this.fragmentInjector());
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
       * DaggerFragment_MembersInjector.injectChildFragmentInjector, then the dialog manager slot receives
       * AppHelperFactory.provideHelperChecked(), then the preferences come from the outer
       * preferenceManager(). The other nine fragment subcomponents below repeat these steps with
       * only the fragment type changed.
       */
      private BackupSettingsFragment injectFragment(BackupSettingsFragment instance) {
        // The injector passed here is CloudBackupActivitySubcomponentImpl.this's, built from the
        // same ten-entry map the activity receives, not a map private to this fragment.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, CloudBackupActivitySubcomponentImpl.this.dispatchingSupportFragmentInjector());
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
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, CloudBackupActivitySubcomponentImpl.this.dispatchingSupportFragmentInjector());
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
     * Subcomponent for BackupCompleteFragment; all dependencies come from the enclosing components
     * at inject time.
     */
    private final class BackupSuccessFragmentSubcomponentImpl implements BackupSuccessFragmentModule.BackupSuccessFragmentSubcomponent {
      private BackupSuccessFragmentSubcomponentImpl(BackupSuccessFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(BackupCompleteFragment fragment) {
        injectFragment(fragment);
      }

      /**
       * The activity-level injector is rebuilt for this call by
       * dispatchingSupportFragmentInjector(), then the dialog manager and preferences are set, in
       * the same order as for the other fragments.
       */
      private BackupCompleteFragment injectFragment(BackupCompleteFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, CloudBackupActivitySubcomponentImpl.this.dispatchingSupportFragmentInjector());
        in.solralio.dortavel.common.FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        in.solralio.dortavel.common.FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Build fails fast with the fragment's canonical class name in the message if no
     * BackupCompleteFragment was seeded.
     */
    private final class BackupSuccessFragmentSubcomponentBuilder extends BackupSuccessFragmentModule.BackupSuccessFragmentSubcomponent.Builder {
      private BackupCompleteFragment seedInstance;

      @Override
      public BackupSuccessFragmentModule.BackupSuccessFragmentSubcomponent build() {
        if(seedInstance == null) {
          throw new IllegalStateException(BackupCompleteFragment.class.getCanonicalName() + " must be set");
        }
        return new BackupSuccessFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(BackupCompleteFragment fragment) {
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
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, CloudBackupActivitySubcomponentImpl.this.dispatchingSupportFragmentInjector());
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
    private final class OtpFragmentSubcomponentImpl implements AndroidInjector<OtpFragment> {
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
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, CloudBackupActivitySubcomponentImpl.this.dispatchingSupportFragmentInjector());
        in.solralio.dortavel.common.FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        in.solralio.dortavel.common.FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * The provider creates a new builder of this type on every get() call, so the seed stored here
     * belongs to one OtpFragment only.
     */
    private final class OtpFragmentSubcomponentBuilder extends AndroidInjector.Builder<OtpFragment> {
      private OtpFragment seedInstance;

      @Override
      public AndroidInjector<OtpFragment> build() {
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
     * Subcomponent for SelectDataFragment; like the others, it reads nothing back from its
     * builder.
     */
    private final class EmptyBackupFragmentSubcomponentImpl implements EmptyBackupFragmentModule.Builder {
      private EmptyBackupFragmentSubcomponentImpl(EmptyBackupFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(SelectDataFragment fragment) {
        injectFragment(fragment);
      }

      /**
       * Fills SelectDataFragment from the activity-level injector, AppHelperFactory and the outer
       * preferenceManager(), in that order.
       */
      private SelectDataFragment injectFragment(SelectDataFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, CloudBackupActivitySubcomponentImpl.this.dispatchingSupportFragmentInjector());
        in.solralio.dortavel.common.FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        in.solralio.dortavel.common.FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * build refuses to run until an SelectDataFragment is stored; null is refused at
     * seedInstance, so the only failing case is a missing call.
     */
    private final class EmptyBackupFragmentSubcomponentBuilder extends EmptyBackupFragmentModule.Builder.BuilderBase {
      private SelectDataFragment seedInstance;

      @Override
      public EmptyBackupFragmentModule.Builder build() {
        if(seedInstance == null) {
          throw new IllegalStateException(SelectDataFragment.class.getCanonicalName() + " must be set");
        }
        return new EmptyBackupFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(SelectDataFragment fragment) {
        seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for RestoreCompleteFragment, reached through the RestoreCompleteFragment.class entry of the
     * activity's map.
     */
    private final class FileListFragmentSubcomponentImpl implements FileListFragmentModule.Builder {
      private FileListFragmentSubcomponentImpl(FileListFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(RestoreCompleteFragment fragment) {
        injectFragment(fragment);
      }

      /**
       * Each call asks the activity subcomponent for its injector again, so a new ten-entry map is
       * built per RestoreCompleteFragment injection.
       */
      private RestoreCompleteFragment injectFragment(RestoreCompleteFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, CloudBackupActivitySubcomponentImpl.this.dispatchingSupportFragmentInjector());
        in.solralio.dortavel.common.FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        in.solralio.dortavel.common.FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Requires seedInstance with a RestoreCompleteFragment before build; otherwise IllegalStateException
     * names the missing type.
     */
    private final class FileListFragmentSubcomponentBuilder extends FileListFragmentModule.Builder.BuilderBase {
      private RestoreCompleteFragment seedInstance;

      @Override
      public FileListFragmentModule.Builder build() {
        if(seedInstance == null) {
          throw new IllegalStateException(RestoreCompleteFragment.class.getCanonicalName() + " must be set");
        }
        return new FileListFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(RestoreCompleteFragment fragment) {
        seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for CloudHelpFragment, following the same pattern as every other fragment
     * entry in this activity.
     */
    private final class CloudDownloadFragmentSubcomponentImpl implements CloudDownloadFragmentModule.Builder {
      private CloudDownloadFragmentSubcomponentImpl(CloudDownloadFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(CloudHelpFragment fragment) {
        injectFragment(fragment);
      }

      /**
       * Same order as the sibling helpers: activity-level injector, dialog manager from
       * AppHelperFactory, then preferences from the outer component.
       */
      private CloudHelpFragment injectFragment(CloudHelpFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, CloudBackupActivitySubcomponentImpl.this.dispatchingSupportFragmentInjector());
        in.solralio.dortavel.common.FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        in.solralio.dortavel.common.FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Stores one CloudHelpFragment; build throws IllegalStateException if none was stored
     * first.
     */
    private final class CloudDownloadFragmentSubcomponentBuilder extends CloudDownloadFragmentModule.Builder.BuilderBase {
      private CloudHelpFragment seedInstance;

      @Override
      public CloudDownloadFragmentModule.Builder build() {
        if(seedInstance == null) {
          throw new IllegalStateException(CloudHelpFragment.class.getCanonicalName() + " must be set");
        }
        return new CloudDownloadFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(CloudHelpFragment fragment) {
        seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for CloudRestoreFragment; the builder passed in is only needed to construct it.
     */
    private final class CloudRestoreFragmentSubcomponentImpl implements BackupDetailFragmentModule.Builder {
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
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, CloudBackupActivitySubcomponentImpl.this.dispatchingSupportFragmentInjector());
        in.solralio.dortavel.common.FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        in.solralio.dortavel.common.FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Must be seeded with a non-null CloudRestoreFragment before build is called.
     */
    private final class CloudRestoreFragmentSubcomponentBuilder extends BackupDetailFragmentModule.Builder.BuilderBase {
      private CloudRestoreFragment seedInstance;

      @Override
      public BackupDetailFragmentModule.Builder build() {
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
     * Subcomponent for CloudBackupFragment, the first entry put into the activity's injector map.
     */
    private final class ProgressFragmentSubcomponentImpl implements ProgressFragmentModule.Builder {
      private ProgressFragmentSubcomponentImpl(ProgressFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(CloudBackupFragment fragment) {
        injectFragment(fragment);
      }

      /**
       * The CloudBackupFragment receives the activity-level injector first, then the helper value and
       * the preferences, matching every other fragment here.
       */
      private CloudBackupFragment injectFragment(CloudBackupFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, CloudBackupActivitySubcomponentImpl.this.dispatchingSupportFragmentInjector());
        in.solralio.dortavel.common.FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        in.solralio.dortavel.common.FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Created fresh by progressFragmentSubcomponentBuilderProvider on each get() call; build
     * checks that a CloudBackupFragment was seeded before constructing the subcomponent.
     */
    private final class ProgressFragmentSubcomponentBuilder extends ProgressFragmentModule.Builder.BuilderBase {
      private CloudBackupFragment seedInstance;

      @Override
      public ProgressFragmentModule.Builder build() {
        if(seedInstance == null) {
          throw new IllegalStateException(CloudBackupFragment.class.getCanonicalName() + " must be set");
        }
        return new ProgressFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(CloudBackupFragment fragment) {
        seedInstance = Preconditions.checkNotNull(fragment);
      }
    }
  }

    private final class AddressActivitySubcomponentImpl implements AddressActivityModule.AddressActivitySubcomponent {
        /**
         * Fourteen builder providers, all assigned in initialize() from the constructor, so none
         * is read before it is set. Each get() returns a brand-new builder, so every fragment
         * injection starts from an empty builder and never shares seeded state with another one.
         */
        private Provider<in.solralio.dortavel.util.di.WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder> firstInjectorProvider;
        private Provider<in.solralio.dortavel.util.di.UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder> secondInjectorProvider;
        private Provider<in.solralio.dortavel.util.di.ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder> thirdInjectorProvider;
        private Provider<in.solralio.dortavel.util.di.ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder> fourthInjectorProvider;
        private Provider<in.solralio.dortavel.util.di.ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder> fifthInjectorProvider;
        private Provider<in.solralio.dortavel.util.di.ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder> sixthInjectorProvider;
        private Provider<in.solralio.dortavel.util.di.PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder> seventhInjectorProvider;
        private Provider<in.solralio.dortavel.util.di.PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder> eighthInjectorProvider;
        private Provider<in.solralio.dortavel.util.di.PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder> ninthInjectorProvider;
        private Provider<in.solralio.dortavel.util.di.AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder> tenthInjectorProvider;
        private Provider<in.solralio.dortavel.user_module.activity.injector.WalletInjectorBinding.Subcomponent.Builder> eleventhInjectorProvider;
        private Provider<in.solralio.dortavel.user_module.activity.injector.SettingsInjectorBinding.Subcomponent.Builder> twelfthInjectorProvider;
        private Provider<in.solralio.dortavel.user_module.activity.injector.OrderInjectorBinding.Subcomponent.Builder> thirteenthInjectorProvider;
        private Provider<in.solralio.dortavel.user_module.activity.injector.ProfileInjectorBinding.Subcomponent.Builder> fourteenthInjectorProvider;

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
            public AndroidInjector build() {
                // Returns the concrete subcomponent as the library's raw AndroidInjector type,
                // which the dispatching injector then calls inject on.
                return buildSubcomponent();
            }

            @Override
            public void seedInstance(in.solralio.dortavel.user_module.activity.fragment.AddressEditFragment instance) {
                // The cast throws ClassCastException for any other type; injectorMap() sends only
                // AddressEditFragment.class to this builder's provider, so instances dispatched by
                // that key pass the cast.
                setFragment(instance);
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
                this.fragment = Preconditions.checkNotNull(fragment);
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
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, AddressActivitySubcomponentImpl.this.dispatchingInjector());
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
            public AndroidInjector build() {
                return buildSubcomponent();
            }

            @Override
            public void seedInstance(in.solralio.dortavel.user_module.activity.fragment.NewAddressFragment instance) {
                // A non-NewAddressFragment argument fails here with ClassCastException before any
                // null check runs.
                setFragment(instance);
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
                this.fragment = Preconditions.checkNotNull(fragment);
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
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, AddressActivitySubcomponentImpl.this.dispatchingInjector());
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
            public AndroidInjector build() {
                return buildSubcomponent();
            }

            @Override
            public void seedInstance(in.solralio.dortavel.user_module.activity.fragment.MapPickerFragment instance) {
                // Relies on the map key MapPickerFragment.class to guarantee the runtime type of
                // instance; any other type throws ClassCastException.
                setFragment(instance);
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
                this.fragment = Preconditions.checkNotNull(fragment);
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
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, AddressActivitySubcomponentImpl.this.dispatchingInjector());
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
            public AndroidInjector build() {
                return buildSubcomponent();
            }

            @Override
            public void seedInstance(in.solralio.dortavel.user_module.activity.fragment.BaseAddressFormFragment instance) {
                // Casts to BaseAddressFormFragment, so a subclass instance also passes this cast
                // when it reaches this builder.
                setFragment(instance);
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
                this.fragment = Preconditions.checkNotNull(fragment);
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
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, AddressActivitySubcomponentImpl.this.dispatchingInjector());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                return fragment;
            }
        }

        /**
         * initialize must complete before injectorMap() runs, because the map reads all fourteen
         * provider fields; a null entry would make lookups for that fragment class fail.
         */
        private AddressActivitySubcomponentImpl(AddressActivityInjectorBuilder builder) {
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
        private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> injectorMap() {
            // raw cast: the providers are typed by their concrete builders
            return (Map) MapBuilder.newMapBuilder(14).put(in.solralio.dortavel.warranty.DeviceListFragment.class, firstInjectorProvider)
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
        private DispatchingAndroidInjector<Fragment> dispatchingInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectorMap());
        }

        /**
         * The builder parameter is not read; the assignments depend only on which builder class
         * each provider creates, and their order does not matter because nothing reads the fields
         * until initialize returns.
         */
        private void initialize(AddressActivityInjectorBuilder builder) {
            // Keyed to DeviceListFragment in injectorMap(); get() returns a new
            // WarrantyBindingSubcomponentBuilder every time it is called.
            firstInjectorProvider = new Provider() {
                @Override
                public Object get() {
                    return create();
                }

                // create() gives the typed builder, while get() exposes it as Object because the
                // anonymous Provider is raw.
                public AndroidInjector.Factory<Fragment> create() {
                    // No builder class for this fragment stands in this scope: it gets the members every
                    // fragment injector here sets.
                    return instance -> AppComponentImpl.this::injectUnmapped;
                }
            };
            // Keyed to MyProfileFragment; supplies a new UserModuleBindingSubcomponentBuilder per
            // call.
            secondInjectorProvider = new Provider() {
                @Override
                public Object get() {
                    return create();
                }

                public AndroidInjector.Factory<Fragment> create() {
                    // No builder class for this fragment stands in this scope: it gets the members every
                    // fragment injector here sets.
                    return instance -> AppComponentImpl.this::injectUnmapped;
                }
            };
            // Keyed to AccountBankFragment; supplies a new ProfileFirstBindingSubcomponentBuilder
            // per call.
            thirdInjectorProvider = new Provider() {
                @Override
                public Object get() {
                    return create();
                }

                public AndroidInjector.Factory<Fragment> create() {
                    // No builder class for this fragment stands in this scope: it gets the members every
                    // fragment injector here sets.
                    return instance -> AppComponentImpl.this::injectUnmapped;
                }
            };
            // Keyed to AccountWalletFragment; supplies a new
            // ProfileFourthBindingSubcomponentBuilder per call.
            fourthInjectorProvider = new Provider() {
                @Override
                public Object get() {
                    return create();
                }

                public AndroidInjector.Factory<Fragment> create() {
                    // No builder class for this fragment stands in this scope: it gets the members every
                    // fragment injector here sets.
                    return instance -> AppComponentImpl.this::injectUnmapped;
                }
            };
            // Keyed to AccountUpiFragment; its builders lead to
            // ProfileThirdBindingSubcomponentImpl.
            fifthInjectorProvider = new Provider() {
                @Override
                public Object get() {
                    return create();
                }

                public AndroidInjector.Factory<Fragment> create() {
                    // No builder class for this fragment stands in this scope: it gets the members every
                    // fragment injector here sets.
                    return instance -> AppComponentImpl.this::injectUnmapped;
                }
            };
            // Keyed to PaymentOptionFragment; its builders lead to
            // ProfileSecondBindingSubcomponentImpl.
            sixthInjectorProvider = new Provider() {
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
            seventhInjectorProvider = new Provider() {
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
            eighthInjectorProvider = new Provider() {
                @Override
                public Object get() {
                    return create();
                }

                public in.solralio.dortavel.util.di.PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder create() {
                    return new PaymentSecondBindingSubcomponentBuilder();
                }
            };
            // Keyed to BankAccountFragment; supplies PaymentBindingSubcomponentBuilder instances.
            ninthInjectorProvider = new Provider() {
                @Override
                public Object get() {
                    return create();
                }

                public in.solralio.dortavel.util.di.PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder create() {
                    return new PaymentBindingSubcomponentBuilder();
                }
            };
            // Keyed to WebViewFragment; its subcomponent's inject sets nothing.
            tenthInjectorProvider = new Provider() {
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
            eleventhInjectorProvider = new Provider() {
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
            twelfthInjectorProvider = new Provider() {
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
            thirteenthInjectorProvider = new Provider() {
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
            fourteenthInjectorProvider = new Provider() {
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
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(activity, dispatchingInjector());
            // Framework fragments use the root component's fragmentInjector() instead, so they
            // never see this activity's fragment map.
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(activity, AppComponentImpl.this.fragmentInjector());
            // The same AppHelperFactory helper that fragments receive as dialog manager is stored
            // here as the activity's app config.
            ActivityFieldInjector.setAppConfig(activity, AppHelperFactory.provideHelperChecked());
            ActivityFieldInjector.setPreferences(activity, AppComponentImpl.this.preferenceManager());
            return activity;
        }

        @Override
        public void inject(AddressActivity activity) {
            // Entry point called on the subcomponent returned by
            // AddressActivityInjectorBuilder.build2().
            injectAddressActivity(activity);
        }

        /**
         * Builder for PaymentOptionFragment, created by sixthInjectorProvider; build() fails with
         * IllegalStateException until the fragment is seeded.
         */
        private final class ProfileSecondBindingSubcomponentBuilder extends in.solralio.dortavel.util.di.ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder {
            private in.solralio.dortavel.user_module.profile.fragment.PaymentOptionFragment fragment;

            @Override
            public AndroidInjector build() {
                return buildSubcomponent();
            }

            @Override
            public void seedInstance(in.solralio.dortavel.user_module.profile.fragment.PaymentOptionFragment instance) {
                // A wrongly typed instance throws ClassCastException here; checkNotNull in
                // setFragment rejects null with NullPointerException.
                setFragment(instance);
            }

            public in.solralio.dortavel.util.di.ProfileSecondBindingModule.ProfileSecondBindingSubcomponent buildSubcomponent() {
                if (fragment == null) {
                    throw new IllegalStateException(in.solralio.dortavel.user_module.profile.fragment.PaymentOptionFragment.class
                            .getCanonicalName() + " must be set");
                }
                return new ProfileSecondBindingSubcomponentImpl(this);
            }

            public void setFragment(in.solralio.dortavel.user_module.profile.fragment.PaymentOptionFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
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
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, AddressActivitySubcomponentImpl.this.dispatchingInjector());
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
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, AddressActivitySubcomponentImpl.this.dispatchingInjector());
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
            public AndroidInjector build() {
                return buildSubcomponent();
            }

            @Override
            public void seedInstance(in.solralio.dortavel.payment.fragment.UpiAccountFragment instance) {
                // Casting to UpiAccountFragment holds for instances dispatched under that class
                // key; other types throw ClassCastException.
                setFragment(instance);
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
                this.fragment = Preconditions.checkNotNull(fragment);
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
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, AddressActivitySubcomponentImpl.this.dispatchingInjector());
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
            public AndroidInjector build() {
                return buildSubcomponent();
            }

            @Override
            public void seedInstance(in.solralio.dortavel.payment.fragment.AddWalletFragment instance) {
                // Stores the seeded AddWalletFragment after the cast and null check; a second seed
                // overwrites the first.
                setFragment(instance);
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
                this.fragment = Preconditions.checkNotNull(fragment);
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
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, AddressActivitySubcomponentImpl.this.dispatchingInjector());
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
            public AndroidInjector build() {
                return buildSubcomponent();
            }

            @Override
            public void seedInstance(in.solralio.dortavel.payment.fragment.BankAccountFragment instance) {
                // ClassCastException for a non-BankAccountFragment argument, NullPointerException
                // from setFragment for null.
                setFragment(instance);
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
                this.fragment = Preconditions.checkNotNull(fragment);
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
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, AddressActivitySubcomponentImpl.this.dispatchingInjector());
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
            public AndroidInjector build() {
                return buildSubcomponent();
            }

            @Override
            public void seedInstance(in.solralio.dortavel.appmodule.action.WebViewFragment instance) {
                // A non-WebViewFragment instance throws ClassCastException here.
                setFragment(instance);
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
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Unlike every other fragment subcomponent here, this one never calls injectChildFragmentInjector, the helper
         * factory or preferenceManager(), so a WebViewFragment gets no dispatcher, dialog manager
         * or preferences through this path.
         */
        private final class AppModuleBindingSubcomponentImpl implements in.solralio.dortavel.util.di.AppModuleBindingModule.AppModuleBindingSubcomponent {
            private AppModuleBindingSubcomponentImpl(AppModuleBindingSubcomponentBuilder builder) {}

            // This fragment has no injected members.
            @Override
            public void inject(in.solralio.dortavel.appmodule.action.WebViewFragment fragment) {}
        }
        private Provider<WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder> warrantyInjectorProvider;
        private Provider<ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder>
                profileFirstInjectorProvider;
        private Provider<PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder>
                paymentSecondInjectorProvider;

        /**
         * Builder for the NewAddressFragment subcomponent declared by OrderInjectorBinding. A seed
         * is required before build() returns NewAddressFragmentSubcomponentImpl.
         */
        private final class NewAddressFragmentSubcomponentBuilder
                extends OrderInjectorBinding.Subcomponent.Builder {
            private NewAddressFragment seedInstance;

            @Override
            public OrderInjectorBinding.Subcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(NewAddressFragment.class.getCanonicalName() + " must be set");
                }
                return new NewAddressFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(NewAddressFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Injects a NewAddressFragment seeded through NewAddressFragmentSubcomponentBuilder.
         */
        private final class NewAddressFragmentSubcomponentImpl implements OrderInjectorBinding.Subcomponent {
            private NewAddressFragmentSubcomponentImpl(NewAddressFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(NewAddressFragment instance) {
              injectMembers(instance);
            }

            private NewAddressFragment injectMembers(NewAddressFragment instance) {
              DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AddressActivitySubcomponentImpl.this.dispatchingInjector());
              FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
              FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
              return instance;
            }
        }

        /**
         * Builder for the BaseAddressFormFragment subcomponent declared by WalletInjectorBinding.
         * It follows the same rule that an unseeded build() throws IllegalStateException.
         */
        private final class BaseAddressFormFragmentSubcomponentBuilder
                extends WalletInjectorBinding.Subcomponent.Builder {
            private BaseAddressFormFragment seedInstance;

            @Override
            public WalletInjectorBinding.Subcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(BaseAddressFormFragment.class.getCanonicalName() + " must be set");
                }
                return new BaseAddressFormFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(BaseAddressFormFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Injects a BaseAddressFormFragment seeded through BaseAddressFormFragmentSubcomponentBuilder.
         */
        private final class BaseAddressFormFragmentSubcomponentImpl implements WalletInjectorBinding.Subcomponent {
            private BaseAddressFormFragmentSubcomponentImpl(BaseAddressFormFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(BaseAddressFormFragment instance) {
              injectMembers(instance);
            }

            private BaseAddressFormFragment injectMembers(BaseAddressFormFragment instance) {
              DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AddressActivitySubcomponentImpl.this.dispatchingInjector());
              FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
              FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
              return instance;
            }
        }

        /**
         * Injects BankAccountFragment for PaymentBindingSubcomponent. It holds no state: the
         * fragment to fill arrives through inject, not from the builder.
         */
        private final class PaymentInjectorImpl implements PaymentBindingModule.PaymentBindingSubcomponent {

            private PaymentInjectorImpl(Object builder) {
            }

            @Override
            public void inject(BankAccountFragment fragment) {
                injectBankAccountFragment(fragment);
            }

            /**
             * Returns the same instance it received once three steps have run. First, the fragment
             * and the address subcomponent's childFragmentInjector() go to injectChildFragmentInjector. Then the dialog
             * manager is set from AppHelperFactory.provideHelperChecked(), and the preferences from
             * the outer preferenceManager(). Every fragment injector in the address group repeats
             * this sequence and differs only in the fragment type.
             */
            private BankAccountFragment injectBankAccountFragment(BankAccountFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AddressActivitySubcomponentImpl.this.dispatchingInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
                return instance;
            }
        }

        /**
         * Injects AccountUpiFragment for ProfileThirdBindingModule.ProfileThirdBindingSubcomponent, using the same steps as
         * the other address-scope fragment injectors.
         */
        private final class ProfileMembersInjector implements ProfileThirdBindingModule.ProfileThirdBindingSubcomponent {

            private ProfileMembersInjector(ProfileBuilder builder) {
            }

            @Override
            public void inject(AccountUpiFragment fragment) {
                injectAccountUpiFragment(fragment);
            }

            /**
             * Uses the address subcomponent's childFragmentInjector(), not a dispatcher of its
             * own, so nested fragments of an AccountUpiFragment resolve within the address scope.
             */
            private AccountUpiFragment injectAccountUpiFragment(AccountUpiFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AddressActivitySubcomponentImpl.this.dispatchingInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
                return instance;
            }
        }

        /**
         * Builder paired with ProfileMembersInjector. Seeding with an AccountUpiFragment is
         * required, and build() creates a new injector each time.
         */
        private final class ProfileBuilder extends ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder {
            private AccountUpiFragment seedInstance;

            @Override
            public ProfileThirdBindingModule.ProfileThirdBindingSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(AccountUpiFragment.class.getCanonicalName() + " must be set");
                }
                return new ProfileMembersInjector(this);
            }

            @Override
            public void seedInstance(AccountUpiFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Injects AccountWalletFragment for ProfileFourthBindingModule.ProfileFourthBindingSubcomponent, whatever the class
         * name suggests.
         */
        private final class ProfileEditorMembersInjector
                implements ProfileFourthBindingModule.ProfileFourthBindingSubcomponent {

            private ProfileEditorMembersInjector(ProfileEditorBuilder builder) {
            }

            @Override
            public void inject(AccountWalletFragment fragment) {
                injectAccountWalletFragment(fragment);
            }

            /**
             * Same fill order as the other address-scope fragments: the injector call first, then
             * dialog manager, then preferences.
             */
            private AccountWalletFragment injectAccountWalletFragment(AccountWalletFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AddressActivitySubcomponentImpl.this.dispatchingInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
                return instance;
            }
        }

        /**
         * Builder for the ProfileFourthBinding subcomponent. A null or missing
         * AccountWalletFragment seed fails before any injector exists.
         */
        private final class ProfileEditorBuilder
                extends ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder {
            private AccountWalletFragment seedInstance;

            @Override
            public ProfileFourthBindingModule.ProfileFourthBindingSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(AccountWalletFragment.class.getCanonicalName() + " must be set");
                }
                return new ProfileEditorMembersInjector(this);
            }

            @Override
            public void seedInstance(AccountWalletFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Injects AccountBankFragment for ProfileFirstBindingSubcomponent. The class name does not
         * match the fragment type it handles.
         */
        private final class ProfileSecurityMembersInjector
                implements ProfileFirstBindingModule.ProfileFirstBindingSubcomponent {

            private ProfileSecurityMembersInjector(ProfileSecurityBuilder builder) {
            }

            @Override
            public void inject(AccountBankFragment fragment) {
                injectAccountBankFragment(fragment);
            }

            /**
             * Shares the address subcomponent's child injector and the outer component's
             * preferences with every sibling injector.
             */
            private AccountBankFragment injectAccountBankFragment(AccountBankFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AddressActivitySubcomponentImpl.this.dispatchingInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
                return instance;
            }
        }

        /**
         * Builder for the ProfileFirstBinding subcomponent. The seed must be an
         * AccountBankFragment, and build() returns a new ProfileSecurityMembersInjector.
         */
        private final class ProfileSecurityBuilder
                extends ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder {
            private AccountBankFragment seedInstance;

            @Override
            public ProfileFirstBindingModule.ProfileFirstBindingSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(AccountBankFragment.class.getCanonicalName() + " must be set");
                }
                return new ProfileSecurityMembersInjector(this);
            }

            @Override
            public void seedInstance(AccountBankFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Injects MyProfileFragment for UserModuleBindingModule.UserModuleBindingSubcomponent and holds no state of its
         * own.
         */
        private final class UserMembersInjector implements UserModuleBindingModule.UserModuleBindingSubcomponent {

            private UserMembersInjector(UserBuilder builder) {
            }

            @Override
            public void inject(MyProfileFragment fragment) {
                injectMyProfileFragment(fragment);
            }

            private MyProfileFragment injectMyProfileFragment(MyProfileFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AddressActivitySubcomponentImpl.this.dispatchingInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
                return instance;
            }
        }

        /**
         * Builder for the UserModuleBinding subcomponent. Unseeded builds throw
         * IllegalStateException naming MyProfileFragment.
         */
        private final class UserBuilder extends UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder {
            private MyProfileFragment seedInstance;

            @Override
            public UserModuleBindingModule.UserModuleBindingSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(MyProfileFragment.class.getCanonicalName() + " must be set");
                }
                return new UserMembersInjector(this);
            }

            @Override
            public void seedInstance(MyProfileFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Injects WarrantyFragment for WarrantyBindingModule.WarrantyBindingSubcomponent through the same three
         * address-scope steps.
         */
        private final class WarrantyMembersInjector implements WarrantyFragmentModule.WarrantyFragmentSubcomponent {

            private WarrantyMembersInjector(WarrantyBuilder builder) {
            }

            @Override
            public void inject(WarrantyFragment fragment) {
                injectWarrantyFragment(fragment);
            }

            private WarrantyFragment injectWarrantyFragment(WarrantyFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AddressActivitySubcomponentImpl.this.dispatchingInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
                return instance;
            }
        }

        /**
         * Builder for the WarrantyBinding subcomponent. It is required to be seeded with a
         * non-null WarrantyFragment before build().
         */
        private final class WarrantyBuilder extends WarrantyFragmentModule.WarrantyFragmentSubcomponent.Builder {
            private WarrantyFragment seedInstance;

            @Override
            public WarrantyFragmentModule.WarrantyFragmentSubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(WarrantyFragment.class.getCanonicalName() + " must be set");
                }
                return new WarrantyMembersInjector(this);
            }

            @Override
            public void seedInstance(WarrantyFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }
    }

    /**
     * Subcomponent for SecurityQuestionActivity. Its dispatcher for support fragments is
     * deliberately empty, while framework fragments still go through the outer component's
     * injector.
     */
    private final class SecurityQuestionActivitySubcomponentImpl
            implements SecurityQuestionActivityModule.SecurityQuestionActivitySubcomponent {

        private SecurityQuestionActivitySubcomponentImpl(SecurityQuestionActivityInjectorBuilder builder) {
        }

        /**
         * Builds a new dispatcher over an empty factory map on every call, so no support fragment
         * class has a factory under this activity. DispatchingAndroidInjector.inject throws
         * IllegalArgumentException for a class with no factory.
         */
        private DispatchingAndroidInjector<Fragment> emptyFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap());
        }

        @Override
        public void inject(SecurityQuestionActivity activity) {
            injectSecurityQuestionActivity(activity);
        }

        /**
         * Fills the activity in a fixed sequence: the empty support-fragment dispatcher and the
         * outer frameworkFragmentInjector() go to injectFrameworkFragmentInjector, then the app helper and preferences are
         * set. It returns the same instance.
         */
        private SecurityQuestionActivity injectSecurityQuestionActivity(SecurityQuestionActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, emptyFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, AppComponentImpl.this.fragmentInjector());
            ActivityFieldInjector.setAppConfig(instance, AppHelperFactory.provideHelperChecked());
            ActivityFieldInjector.setPreferences(instance, AppComponentImpl.this.preferenceManager());
            return instance;
        }
    }

    /**
     * Builder for the security question subcomponent. The seeded activity must be non-null, or
     * build() refuses to proceed.
     */
    private final class SecurityQuestionActivityInjectorBuilder
            extends SecurityQuestionActivityModule.SecurityQuestionActivitySubcomponent.SecurityQuestionActivitySubcomponentBuilder {
        private SecurityQuestionActivity seedInstance;

        @Override
        public SecurityQuestionActivityModule.SecurityQuestionActivitySubcomponent build() {
            if (seedInstance == null) {
                throw new IllegalStateException(SecurityQuestionActivity.class.getCanonicalName() + " must be set");
            }
            return new SecurityQuestionActivitySubcomponentImpl(this);
        }

        @Override
        public void seedInstance(SecurityQuestionActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }
    }

    /**
     * Subcomponent for AntiTheftHomePage whose fragment dispatcher knows exactly one support
     * fragment type, CategoryListFragment. The constructor must call initialize before anything
     * else, because fragmentInjectorMap reads the provider field, which is null until then.
     */
    private final class AntiTheftHomePageSubcomponentImpl
            implements AntiTheftHomePageModule.AntiTheftHomePageSubcomponent {
        /**
         * Assigned once in initialize and read by every fragmentInjectorMap call. Its declared
         * type is AntiTheftActivitySubcomponent.Builder, yet its key in the map is
         * CategoryListFragment.
         */
        private Provider<AntiTheftActivityModule.AntiTheftActivitySubcomponent.Builder>
                mainActivityF4SubcomponentBuilderProvider;

        private AntiTheftHomePageSubcomponentImpl(AntiTheftHomePageInjectorBuilder builder) {
            initialize(builder);
        }

        /**
         * Single-entry map from CategoryListFragment.class to the builder provider; any other
         * fragment class has no factory here. The raw (Provider) cast is needed because Java
         * generics are invariant. A Provider of the builder type is not a
         * Provider<AndroidInjector.Factory<? extends Fragment>> even though
         * AndroidInjector.Builder implements that factory. The class-level unchecked suppression
         * covers the cast.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
                fragmentInjectorMap() {
            return Collections.
                    <Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(
                    CategoryListFragment.class, (Provider) mainActivityF4SubcomponentBuilderProvider);
        }

        /**
         * Creates a new dispatcher over a newly built map on each call. Both the home page and
         * each CategoryListFragment receive one, so a CategoryListFragment nested inside another
         * resolves through the same single entry.
         */
        private DispatchingAndroidInjector<Fragment> fragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        private void initialize(AntiTheftHomePageInjectorBuilder builder) {
            // Each request creates a fresh builder for the category list fragment's subcomponent.
            this.mainActivityF4SubcomponentBuilderProvider =
                    new Provider<AntiTheftActivityModule.AntiTheftActivitySubcomponent.Builder>() {
                        @Override
                        public AntiTheftActivityModule.AntiTheftActivitySubcomponent.Builder get() {
                            return new AppModuleActivityBuilder();
                        }
                    };
        }

        @Override
        public void inject(AntiTheftHomePage page) {
            injectAntiTheftHomePage(page);
        }

        /**
         * Example for a home page showing a CategoryListFragment. The page receives
         * fragmentInjector(). When the fragment is injected, the dispatcher finds
         * CategoryListFragment.class and calls the provider's get() for a new
         * AppModuleActivityBuilder. It then seeds the builder with the fragment, builds
         * AppModuleActivityMembersInjector, and calls inject, which ends in
         * injectCategoryListFragment.
         */
        private AntiTheftHomePage injectAntiTheftHomePage(AntiTheftHomePage instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, AppComponentImpl.this.fragmentInjector());
            ActivityFieldInjector.setAppConfig(instance, AppHelperFactory.provideHelperChecked());
            ActivityFieldInjector.setPreferences(instance, AppComponentImpl.this.preferenceManager());
            return instance;
        }

        /**
         * Injects CategoryListFragment for AntiTheftActivitySubcomponent. It keeps nothing from
         * its builder, so each injector serves only the inject call that follows its creation.
         */
        private final class AppModuleActivityMembersInjector
                implements AntiTheftActivityModule.AntiTheftActivitySubcomponent {

            private AppModuleActivityMembersInjector(AppModuleActivityBuilder builder) {
            }

            @Override
            public void inject(CategoryListFragment fragment) {
                injectCategoryListFragment(fragment);
            }

            /**
             * Passes the home page subcomponent's fragmentInjector() rather than a separate child
             * injector, so the fragment's own children see the same one-entry map.
             */
            private CategoryListFragment injectCategoryListFragment(CategoryListFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AntiTheftHomePageSubcomponentImpl.this.fragmentInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
                return instance;
            }
        }

        /**
         * A new instance comes from every provider get(). The seed from one fragment therefore
         * never carries over into another fragment's build.
         */
        private final class AppModuleActivityBuilder
                extends AntiTheftActivityModule.AntiTheftActivitySubcomponent.Builder {
            private CategoryListFragment seedInstance;

            @Override
            public AntiTheftActivityModule.AntiTheftActivitySubcomponent build() {
                if (seedInstance == null) {
                    throw new IllegalStateException(
                            CategoryListFragment.class.getCanonicalName() + " must be set");
                }
                return new AppModuleActivityMembersInjector(this);
            }

            @Override
            public void seedInstance(CategoryListFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }
    }

  /**
   * Subcomponent for PaytmActivity. Unlike the other activity subcomponents here, it also owns the
   * injection of eleven fragment types, so fragments hosted by this activity get their injectors
   * from this instance's providers.
   */
  private final class PaytmActivityComponent implements PaytmActivityModule.PaytmActivitySubcomponent {
    private PaytmActivityComponent(PaytmActivityInjectorBuilder builder) {
      // initialize has to run here, before any inject call, because injectorMap reads the eleven
      // provider fields it assigns; until then those fields are null.
      initialize(builder);
    }

    /**
     * Providers of fragment-subcomponent builders, one per fragment type. Each one is stored under
     * its fragment class in injectorMap.
     */
    private Provider<
            WarrantyBindingModule.WarrantyBindingSubcomponent
                .WarrantyBindingSubcomponentBuilder>
        injectorProviderB;

    private Provider<
            UserModuleBindingModule.UserModuleBindingSubcomponent
                .UserModuleBindingSubcomponentBuilder>
        injectorProviderC;

    private Provider<
            ProfileFirstBindingModule.ProfileFirstBindingSubcomponent
                .ProfileFirstBindingSubcomponentBuilder>
        injectorProviderD;

    private Provider<
            ProfileFourthBindingModule.ProfileFourthBindingSubcomponent
                .ProfileFourthBindingSubcomponentBuilder>
        injectorProviderE3;

    private Provider<
            ProfileThirdBindingModule.ProfileThirdBindingSubcomponent
                .ProfileThirdBindingSubcomponentBuilder>
        injectorProviderF;

    private Provider<
            ProfileSecondBindingModule.ProfileSecondBindingSubcomponent
                .ProfileSecondBindingSubcomponentBuilder>
        injectorProviderG;

    private Provider<
            PaymentThirdBindingModule.PaymentThirdBindingSubcomponent
                .PaymentThirdBindingSubcomponentBuilder>
        injectorProviderH;

    private Provider<
            PaymentSecondBindingModule.PaymentSecondBindingSubcomponent
                .PaymentSecondBindingSubcomponentBuilder>
        injectorProviderI;

    private Provider<
            PaymentBindingModule.PaymentBindingSubcomponent
                .PaymentBindingSubcomponentBuilder>
        injectorProviderJ;

    private Provider<
            AppModuleBindingModule.AppModuleBindingSubcomponent
                .AppModuleBindingSubcomponentBuilder>
        injectorProviderK;

    /**
     * Provider of builders for PaytmFragment, the eleventh entry in the map.
     */
    private Provider<PaytmModule.PaytmSubcomponent.PaytmSubcomponentBuilder>
        injectorProviderL;

    /**
     * Builds a new map on every call, from fragment class to the provider of that fragment's
     * builder. The raw (Provider) casts let each specifically typed provider fit the map's
     * wildcard value type. Example trace for an AccountWalletFragment: the dispatcher finds
     * AccountWalletFragment.class and calls injectorProviderE3.get(), which returns a new
     * ProfileEBuilder. That builder is seeded and built into a ProfileEInjector, whose inject sets
     * three fields on the fragment.
     */
    private Map<
            Class<? extends Fragment>,
            Provider<AndroidInjector.Factory<? extends Fragment>>>
        injectorMap() {
      // The size argument 11 matches the eleven put calls. Adding a fragment type means adding a
      // provider field, assigning it in initialize, adding a put here and raising this number.
      return MapBuilder
          .<Class<? extends Fragment>,
                  Provider<AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(11)
          .put(DeviceListFragment.class, (Provider) injectorProviderB)
          .put(MyProfileFragment.class, (Provider) injectorProviderC)
          .put(AccountBankFragment.class, (Provider) injectorProviderD)
          .put(AccountWalletFragment.class, (Provider) injectorProviderE3)
          .put(AccountUpiFragment.class, (Provider) injectorProviderF)
          .put(PaymentOptionFragment.class, (Provider) injectorProviderG)
          .put(AddWalletFragment.class, (Provider) injectorProviderH)
          .put(UpiAccountFragment.class, (Provider) injectorProviderI)
          .put(BankAccountFragment.class, (Provider) injectorProviderJ)
          .put(WebViewFragment.class, (Provider) injectorProviderK)
          .put(PaytmFragment.class, (Provider) injectorProviderL)
          .build();
    }

    /**
     * Creates a new dispatcher over a new map on each call. The activity and every injected
     * fragment therefore receive separate dispatcher objects that share the same eleven providers.
     */
    private DispatchingAndroidInjector<Fragment> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectorMap());
    }

    /**
     * Assigns one anonymous Provider per fragment type. Every get() returns a new builder, because
     * a builder keeps its seeded fragment in a field and must not be shared between two fragments.
     */
    private void initialize(final PaytmActivityInjectorBuilder builder) {
      // Builders from this provider take DeviceListFragment.
      this.injectorProviderB =
          new Provider<WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder>() {
            @Override
            public WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder get() {
              return new WarrantyBuilder();
            }
          };
      // Builders from this provider take MyProfileFragment.
      this.injectorProviderC =
          new Provider<UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder>() {
            @Override
            public UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder get() {
              return new UserModuleBuilder();
            }
          };
      // Builders from this provider take AccountBankFragment, which is its key in injectorMap.
      this.injectorProviderD =
          new Provider<ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder>() {
            @Override
            public ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder get() {
              return new ProfileABuilder();
            }
          };
      // The fourth-binding provider returns ProfileEBuilder, which takes AccountWalletFragment.
      this.injectorProviderE3 =
          new Provider<ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder>() {
            @Override
            public ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder get() {
              return new ProfileEBuilder();
            }
          };
      // The third-binding provider returns ProfileDBuilder, which takes AccountUpiFragment.
      this.injectorProviderF =
          new Provider<ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder>() {
            @Override
            public ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder get() {
              return new ProfileDBuilder();
            }
          };
      // The second-binding provider returns ProfileBBuilder, which takes PaymentOptionFragment.
      this.injectorProviderG =
          new Provider<ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder>() {
            @Override
            public ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder get() {
              return new ProfileBBuilder();
            }
          };
      // PaymentThirdBinding returns PaymentDBuilder, which takes AddWalletFragment.
      this.injectorProviderH =
          new Provider<PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder>() {
            @Override
            public PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder get() {
              return new PaymentDBuilder();
            }
          };
      // PaymentSecondBinding returns PaymentCBuilder, which takes UpiAccountFragment.
      this.injectorProviderI =
          new Provider<PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder>() {
            @Override
            public PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder get() {
              return new PaymentCBuilder();
            }
          };
      // PaymentBinding returns PaymentBBuilder, which takes BankAccountFragment.
      this.injectorProviderJ =
          new Provider<PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder>() {
            @Override
            public PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder get() {
              return new PaymentBBuilder();
            }
          };
      // Returns AppModuleBuilder for WebViewFragment. Its injector sets no fields, but the entry
      // still has to exist so that the dispatcher has a factory for that class.
      this.injectorProviderK =
          new Provider<AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder>() {
            @Override
            public AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder get() {
              return new AppModuleBuilder();
            }
          };
      // Returns PaytmActionBuilder, which takes PaytmFragment.
      this.injectorProviderL =
          new Provider<PaytmModule.PaytmSubcomponent.PaytmSubcomponentBuilder>() {
            @Override
            public PaytmModule.PaytmSubcomponent.PaytmSubcomponentBuilder get() {
              return new PaytmActionBuilder();
            }
          };
    }

    @Override
    public void inject(PaytmActivity arg0) {
      // The instance that injectPaytmActivity returns is discarded; injection works only through
      // the field setters.
      injectPaytmActivity(arg0);
    }

    private PaytmActivity injectPaytmActivity(PaytmActivity instance) {
      // Gives the activity the dispatcher built from this component's fragment map, so support
      // fragments inside it are matched by class against the eleven keys.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, fragmentInjector());
      // The framework-fragment injector comes from the outer component, not from this
      // subcomponent's map.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, AppComponentImpl.this.fragmentInjector());
      // App config comes from AppHelperFactory.provideHelperChecked(), the same call the fragment
      // injectors below use for their dialog manager.
      ActivityFieldInjector.setAppConfig(instance, AppHelperFactory.provideHelperChecked());
      // Preferences come from the outer component's preferenceManager(), which the fragment
      // injectors also call.
      ActivityFieldInjector.setPreferences(instance, AppComponentImpl.this.preferenceManager());
      return instance;
    }

    /**
     * Inner rather than static class, so the injector it builds can reach the enclosing
     * component's fragmentInjector() and AppComponentImpl.this.
     */
    private final class WarrantyBuilder
        extends WarrantyBindingModule.WarrantyBindingSubcomponent
            .WarrantyBindingSubcomponentBuilder {
      /**
       * Null until seeded; build reads it only for the null check.
       */
      private DeviceListFragment warranty;

      @Override
      public void seedInstance(DeviceListFragment fragment) {
        warranty = Preconditions.checkNotNull(fragment);
      }

      @Override
      public WarrantyBindingModule.WarrantyBindingSubcomponent build() {
        if (warranty == null) {
          throw new IllegalStateException(DeviceListFragment.class.getCanonicalName() + " must be set");
        }
        // The WarrantyInjector constructor ignores the builder. The seeded fragment only serves
        // the check above, and the fragment to fill arrives again through inject.
        return new WarrantyInjector(this);
      }

    }

    /**
     * Injector for DeviceListFragment; it keeps no state of its own.
     */
    private final class WarrantyInjector
        implements WarrantyBindingModule.WarrantyBindingSubcomponent {

      private WarrantyInjector(
          WarrantyBuilder warrantyBuilder) {}

      @Override
      public void inject(DeviceListFragment arg0) {
        injectWarranty(arg0);
      }

      private DeviceListFragment injectWarranty(DeviceListFragment instance) {
        // Fragments nested inside this fragment are dispatched through a new injector over the
        // same eleven-entry map as the activity.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjector());
        // Both values are fetched at injection time; nothing is cached in this injector.
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Builder for MyProfileFragment, with the same seed-then-build contract as WarrantyBuilder.
     */
    private final class UserModuleBuilder
        extends UserModuleBindingModule.UserModuleBindingSubcomponent
            .UserModuleBindingSubcomponentBuilder {
      private MyProfileFragment userModule;

      @Override
      public void seedInstance(MyProfileFragment fragment) {
        userModule = Preconditions.checkNotNull(fragment);
      }

      @Override
      public UserModuleBindingModule.UserModuleBindingSubcomponent build() {
        if (userModule == null) {
          throw new IllegalStateException(MyProfileFragment.class.getCanonicalName() + " must be set");
        }
        // A fresh injector is built each time; it holds no reference to the builder or to the
        // fragment.
        return new UserModuleInjector(this);
      }

    }

    private final class UserModuleInjector
        implements UserModuleBindingModule.UserModuleBindingSubcomponent {

      private UserModuleInjector(
          UserModuleBuilder userModuleBuilder) {}

      @Override
      public void inject(MyProfileFragment arg0) {
        injectUserModule(arg0);
      }

      /**
       * Performs the same three steps as the DeviceListFragment injector, applied to
       * MyProfileFragment.
       */
      private MyProfileFragment injectUserModule(MyProfileFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Builder for AccountBankFragment. It is reached through injectorProviderD and the
     * ProfileFirstBinding module.
     */
    private final class ProfileABuilder
        extends ProfileFirstBindingModule.ProfileFirstBindingSubcomponent
            .ProfileFirstBindingSubcomponentBuilder {
      private AccountBankFragment profileA;

      @Override
      public void seedInstance(AccountBankFragment fragment) {
        profileA = Preconditions.checkNotNull(fragment);
      }

      @Override
      public ProfileFirstBindingModule.ProfileFirstBindingSubcomponent build() {
        if (profileA == null) {
          throw new IllegalStateException(AccountBankFragment.class.getCanonicalName() + " must be set");
        }
        // Built only after the check above has confirmed a seed.
        return new ProfileAInjector(this);
      }

    }

    private final class ProfileAInjector
        implements ProfileFirstBindingModule.ProfileFirstBindingSubcomponent {

      private ProfileAInjector(
          ProfileABuilder profileABuilder) {}

      @Override
      public void inject(AccountBankFragment arg0) {
        injectProfileA(arg0);
      }

      /**
       * Sets the child injector first, then the dialog manager and preferences, each from a call
       * made during this injection.
       */
      private AccountBankFragment injectProfileA(AccountBankFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Builder for PaymentOptionFragment, reached through injectorProviderG and
     * ProfileSecondBinding.
     */
    private final class ProfileBBuilder
        extends ProfileSecondBindingModule.ProfileSecondBindingSubcomponent
            .ProfileSecondBindingSubcomponentBuilder {
      private PaymentOptionFragment profileB;

      @Override
      public void seedInstance(PaymentOptionFragment fragment) {
        profileB = Preconditions.checkNotNull(fragment);
      }

      @Override
      public ProfileSecondBindingModule.ProfileSecondBindingSubcomponent build() {
        if (profileB == null) {
          throw new IllegalStateException(PaymentOptionFragment.class.getCanonicalName() + " must be set");
        }
        // The constructor discards the builder, so nothing seeded here carries into injection.
        return new ProfileBInjector(this);
      }

    }

    private final class ProfileBInjector
        implements ProfileSecondBindingModule.ProfileSecondBindingSubcomponent {

      private ProfileBInjector(
          ProfileBBuilder profileBBuilder) {}

      @Override
      public void inject(PaymentOptionFragment arg0) {
        injectProfileB(arg0);
      }

      /**
       * Injection for PaymentOptionFragment: child injector, dialog manager, then preferences.
       */
      private PaymentOptionFragment injectProfileB(PaymentOptionFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Builder for AccountUpiFragment, reached through injectorProviderF and ProfileThirdBinding.
     */
    private final class ProfileDBuilder
        extends ProfileThirdBindingModule.ProfileThirdBindingSubcomponent
            .ProfileThirdBindingSubcomponentBuilder {
      private AccountUpiFragment profileD;

      @Override
      public void seedInstance(AccountUpiFragment fragment) {
        profileD = Preconditions.checkNotNull(fragment);
      }

      @Override
      public ProfileThirdBindingModule.ProfileThirdBindingSubcomponent build() {
        if (profileD == null) {
          // Throws when build is called before seedInstance.
          throw new IllegalStateException(AccountUpiFragment.class.getCanonicalName() + " must be set");
        }
        return new ProfileDInjector(this);
      }

    }

    private final class ProfileDInjector
        implements ProfileThirdBindingModule.ProfileThirdBindingSubcomponent {

      private ProfileDInjector(
          ProfileDBuilder profileDBuilder) {}

      @Override
      public void inject(AccountUpiFragment arg0) {
        injectProfileD(arg0);
      }

      /**
       * Injection for AccountUpiFragment; its nested fragments use the activity's fragment map.
       */
      private AccountUpiFragment injectProfileD(AccountUpiFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Builder for AccountWalletFragment, reached through injectorProviderE3 and
     * ProfileFourthBinding.
     */
    private final class ProfileEBuilder
        extends ProfileFourthBindingModule.ProfileFourthBindingSubcomponent
            .ProfileFourthBindingSubcomponentBuilder {
      private AccountWalletFragment profileE;

      @Override
      public void seedInstance(AccountWalletFragment fragment) {
        profileE = Preconditions.checkNotNull(fragment);
      }

      @Override
      public ProfileFourthBindingModule.ProfileFourthBindingSubcomponent build() {
        if (profileE == null) {
          throw new IllegalStateException(AccountWalletFragment.class.getCanonicalName() + " must be set");
        }
        // Returns a new ProfileEInjector, which keeps no fields.
        return new ProfileEInjector(this);
      }

    }

    private final class ProfileEInjector
        implements ProfileFourthBindingModule.ProfileFourthBindingSubcomponent {

      private ProfileEInjector(
          ProfileEBuilder profileEBuilder) {}

      @Override
      public void inject(AccountWalletFragment arg0) {
        injectProfileE(arg0);
      }

      /**
       * Injection for AccountWalletFragment, following the same three steps as the other fragment
       * injectors.
       */
      private AccountWalletFragment injectProfileE(AccountWalletFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Builder for AddWalletFragment, reached through injectorProviderH and PaymentThirdBinding.
     */
    private final class PaymentDBuilder
        extends PaymentThirdBindingModule.PaymentThirdBindingSubcomponent
            .PaymentThirdBindingSubcomponentBuilder {
      private AddWalletFragment paymentD;

      @Override
      public void seedInstance(AddWalletFragment fragment) {
        paymentD = Preconditions.checkNotNull(fragment);
      }

      @Override
      public PaymentThirdBindingModule.PaymentThirdBindingSubcomponent build() {
        if (paymentD == null) {
          throw new IllegalStateException(AddWalletFragment.class.getCanonicalName() + " must be set");
        }
        // The builder is passed in but never stored by PaymentDInjector.
        return new PaymentDInjector(this);
      }

    }

    private final class PaymentDInjector
        implements PaymentThirdBindingModule.PaymentThirdBindingSubcomponent {

      private PaymentDInjector(
          PaymentDBuilder paymentDBuilder) {}

      @Override
      public void inject(AddWalletFragment arg0) {
        injectPaymentD(arg0);
      }

      /**
       * Injection for AddWalletFragment: child injector, dialog manager, preferences.
       */
      private AddWalletFragment injectPaymentD(AddWalletFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Builder for BankAccountFragment, reached through injectorProviderJ and PaymentBinding.
     */
    private final class PaymentBBuilder
        extends PaymentBindingModule.PaymentBindingSubcomponent
            .PaymentBindingSubcomponentBuilder {
      private BankAccountFragment paymentB;

      @Override
      public void seedInstance(BankAccountFragment fragment) {
        paymentB = Preconditions.checkNotNull(fragment);
      }

      @Override
      public PaymentBindingModule.PaymentBindingSubcomponent build() {
        if (paymentB == null) {
          throw new IllegalStateException(BankAccountFragment.class.getCanonicalName() + " must be set");
        }
        // The build step succeeds only after a non-null fragment has been seeded.
        return new PaymentBInjector(this);
      }

    }

    private final class PaymentBInjector
        implements PaymentBindingModule.PaymentBindingSubcomponent {

      private PaymentBInjector(
          PaymentBBuilder paymentBBuilder) {}

      @Override
      public void inject(BankAccountFragment arg0) {
        injectPaymentB(arg0);
      }

      /**
       * Injection for BankAccountFragment; the child injector it sets dispatches through the
       * enclosing PaytmActivityComponent's providers.
       */
      private BankAccountFragment injectPaymentB(BankAccountFragment
                                                         instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Builder for UpiAccountFragment, reached through injectorProviderI and PaymentSecondBinding.
     */
    private final class PaymentCBuilder
        extends PaymentSecondBindingModule.PaymentSecondBindingSubcomponent
            .PaymentSecondBindingSubcomponentBuilder {
      private UpiAccountFragment paymentC;

      @Override
      public void seedInstance(UpiAccountFragment fragment) {
        paymentC = Preconditions.checkNotNull(fragment);
      }

      @Override
      public PaymentSecondBindingModule.PaymentSecondBindingSubcomponent build() {
        if (paymentC == null) {
          throw new IllegalStateException(UpiAccountFragment.class.getCanonicalName() + " must be set");
        }
        // The returned injector ignores this builder once constructed.
        return new PaymentCInjector(this);
      }

    }

    private final class PaymentCInjector
        implements PaymentSecondBindingModule.PaymentSecondBindingSubcomponent {

      private PaymentCInjector(
          PaymentCBuilder paymentCBuilder) {}

      @Override
      public void inject(UpiAccountFragment arg0) {
        injectPaymentSecond(arg0);
      }

      /**
       * Injection for UpiAccountFragment, with the same setter sequence as the other fragment
       * injectors.
       */
      private UpiAccountFragment injectPaymentSecond(
              UpiAccountFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Builder for WebViewFragment. Its build still rejects an unseeded builder, even though the
     * resulting injector sets nothing.
     */
    private final class AppModuleBuilder
        extends AppModuleBindingModule.AppModuleBindingSubcomponent
            .AppModuleBindingSubcomponentBuilder {
      private WebViewFragment appModule;

      @Override
      public void seedInstance(WebViewFragment fragment) {
        appModule = Preconditions.checkNotNull(fragment);
      }

      @Override
      public AppModuleBindingModule.AppModuleBindingSubcomponent build() {
        if (appModule == null) {
          throw new IllegalStateException(WebViewFragment.class.getCanonicalName() + " must be set");
        }
        // Kept consistent with the other builders, so the dispatcher's seed-then-build sequence
        // works for this type too.
        return new AppModuleInjector(this);
      }

    }

    /**
     * Injector whose inject method leaves the fragment unchanged.
     */
    private final class AppModuleInjector
        implements AppModuleBindingModule.AppModuleBindingSubcomponent {

      private AppModuleInjector(
          AppModuleBuilder appModuleBuilder) {}

      // WebViewFragment has no members to inject.
      @Override
      public void inject(WebViewFragment arg0) {}
    }

    /**
     * Builder for PaytmFragment, reached through injectorProviderL and PaytmModule.
     */
    private final class PaytmActionBuilder
        extends PaytmModule.PaytmSubcomponent.PaytmSubcomponentBuilder {
      private PaytmFragment paytmAction;

      @Override
      public void seedInstance(PaytmFragment fragment) {
        paytmAction = Preconditions.checkNotNull(fragment);
      }

      @Override
      public PaytmModule.PaytmSubcomponent build() {
        if (paytmAction == null) {
          throw new IllegalStateException(PaytmFragment.class.getCanonicalName() + " must be set");
        }
        // Returns a new PaytmActionMembersInjector, which keeps no fields.
        return new PaytmActionMembersInjector(this);
      }

    }

    private final class PaytmActionMembersInjector
        implements PaytmModule.PaytmSubcomponent {

      private PaytmActionMembersInjector(
          PaytmActionBuilder paytmActionBuilder) {}

      @Override
      public void inject(PaytmFragment arg0) {
        injectPaytmAction(arg0);
      }

      /**
       * Injection for PaytmFragment; its child fragments resolve through the same eleven-entry map
       * as the PaytmActivity that hosts it.
       */
      private PaytmFragment injectPaytmAction(PaytmFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }
  }

    /**
     * Builder for the `PaytmActivity` subcomponent. Unlike its siblings, it constructs a
     * `PaytmActivityComponent`.
     */
    private final class PaytmActivityInjectorBuilder
            extends PaytmActivityModule.PaytmActivitySubcomponent.PaytmActivitySubcomponentBuilder {
        private PaytmActivity activity;

        @Override
        public PaytmActivityModule.PaytmActivitySubcomponent build() {
            // Without a seeded activity, `build()` fails here instead of returning a half-built
            // component.
            if (activity == null) {
                throw new IllegalStateException(PaytmActivity.class.getCanonicalName() + " must be set");
            }
            return new PaytmActivityComponent(this);
        }

        @Override
        public void seedInstance(PaytmActivity activity) {
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

  /**
   * Subcomponent that injects WarrantyActivity and owns the fragment-level graph for that
   * activity. It is a non-static inner class, so it can call AppComponentImpl.this, and its own
   * nested fragment classes can reach both levels. It serves eleven fragment types, from warranty
   * and user through profile, payment, app module and warranty API screens.
   */
  private final class WarrantyActivitySubcomponentImpl
      implements WarrantyActivityModule.WarrantyActivitySubcomponent {
    /**
     * Null until initialize runs. It is read only through fragmentInjectorFactories, whose map key
     * for it is WarrantyFragment.class.
     */
    private Provider<WarrantyFragmentModule.WarrantyFragmentSubcomponent.Builder>
        warrantyFragmentSubcomponentBuilderProvider;

    private Provider<UserFragmentModule.UserFragmentSubcomponent.Builder>
        userFragmentSubcomponentBuilderProvider;

    private Provider<ProfileFragmentModule.ProfileFragmentSubcomponent.Builder>
        profileFragmentSubcomponentBuilderProvider;

    private Provider<ProfileSettingsFragmentModule.ProfileSettingsFragmentSubcomponent.Builder>
        profileSettingsFragmentSubcomponentBuilderProvider;

    private Provider<ProfileEditFragmentModule.ProfileEditFragmentSubcomponent.Builder>
        profileEditFragmentSubcomponentBuilderProvider;

    private Provider<ProfileDetailsFragmentModule.ProfileDetailsFragmentSubcomponent.Builder>
        profileDetailsFragmentSubcomponentBuilderProvider;

    private Provider<PaymentSummaryFragmentModule.PaymentSummaryFragmentSubcomponent.Builder>
        paymentSummaryFragmentSubcomponentBuilderProvider;

    private Provider<PaymentDetailsFragmentModule.PaymentDetailsFragmentSubcomponent.Builder>
        paymentDetailsFragmentSubcomponentBuilderProvider;

    private Provider<PaymentOptionsFragmentModule.PaymentOptionsFragmentSubcomponent.Builder>
        paymentOptionsFragmentSubcomponentBuilderProvider;

    private Provider<AppModuleFragmentModule.AppModuleFragmentSubcomponent.Builder>
        appModuleFragmentSubcomponentBuilderProvider;

    private Provider<WarrantyApiFragmentModule.WarrantyApiFragmentSubcomponent.Builder>
        warrantyApiFragmentSubcomponentBuilderProvider;

    /**
     * The constructor runs initialize before anything else can use this object. Without that,
     * fragmentInjectorFactories would put null providers into the map. The builder argument is
     * only passed through to initialize.
     */
    private WarrantyActivitySubcomponentImpl(WarrantyActivityInjectorBuilder builder) {
      initialize(builder);
    }

    /**
     * The unchecked warning comes from the raw Provider casts below. Each builder extends
     * dagger.android's AndroidInjector.Builder, which implements AndroidInjector.Factory, so the
     * values fit the map's value type at runtime. Java generics cannot express that link without
     * the cast.
     */
    @SuppressWarnings("unchecked")
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
    fragmentInjectorFactories() {
      // The map is sized for exactly twelve entries, matching the twelve puts. Lookup is by the
      // fragment's runtime class. For example, a UpiAccountFragment instance maps to
      // paymentSummaryFragmentSubcomponentBuilderProvider. The dispatcher gets a fresh builder
      // from it, calls seedInstance and then build through AndroidInjector.Builder.create, and
      // invokes inject on the result. Adding a fragment type needs a new field, a provider in
      // initialize, a put here, and a larger capacity.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
          newMapBuilder(12)
          .put(WarrantyFragment.class, (Provider) warrantyFragmentSubcomponentBuilderProvider)
          .put(MyProfileFragment.class, (Provider) userFragmentSubcomponentBuilderProvider)
          .put(ProfileFragment.class, (Provider) profileFragmentSubcomponentBuilderProvider)
          .put(ProfileSettingsFragment.class, (Provider) profileSettingsFragmentSubcomponentBuilderProvider)
          .put(AccountBankFragment.class, (Provider) profileEditFragmentSubcomponentBuilderProvider)
          .put(AccountWalletFragment.class, (Provider) profileDetailsFragmentSubcomponentBuilderProvider)
          .put(UpiAccountFragment.class, (Provider) paymentSummaryFragmentSubcomponentBuilderProvider)
          .put(BankAccountFragment.class, (Provider) paymentDetailsFragmentSubcomponentBuilderProvider)
          .put(PaymentOptionFragment.class, (Provider) paymentOptionsFragmentSubcomponentBuilderProvider)
          .put(WebViewFragment.class, (Provider) appModuleFragmentSubcomponentBuilderProvider)
          .put(DeviceListFragment.class, (Provider) warrantyApiFragmentSubcomponentBuilderProvider)
          // The device list WarrantyFragment opens after an activation.
          .put(WarrantyListFragment.class, commonFragmentInjector())
          .build();
    }

    /**
     * Builds a new map and a new DispatchingAndroidInjector on every call, with nothing cached.
     * The activity and each fragment therefore get separate injector objects that all hold the
     * same eleven class-to-provider entries.
     */
    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorFactories());
    }

    /**
     * Assigns each fragment provider as an anonymous class whose get returns a brand-new builder
     * on every call. A builder's seedInstance therefore never leaks from one fragment injection
     * into the next, even when two fragments of the same type are injected one after another.
     */
    private void initialize(WarrantyActivityInjectorBuilder builder) {
      // The builder is created per get call. Its seedInstance starts null, so build fails until
      // the dispatcher seeds it with the WarrantyFragment being injected.
      this.warrantyFragmentSubcomponentBuilderProvider =
          new Provider<WarrantyFragmentModule.WarrantyFragmentSubcomponent.Builder>() {
            @Override
            public WarrantyFragmentModule.WarrantyFragmentSubcomponent.Builder get() {
              return new WarrantyFragmentSubcomponentBuilder();
            }
          };

      // Same per-call pattern as above. MyProfileFragment comes from a different package but is
      // dispatched through this activity's map.
      this.userFragmentSubcomponentBuilderProvider =
          new Provider<UserFragmentModule.UserFragmentSubcomponent.Builder>() {
            @Override
            public UserFragmentModule.UserFragmentSubcomponent.Builder get() {
              return new UserFragmentSubcomponentBuilder();
            }
          };

      // Fresh ProfileFragment builder per lookup. ProfileFragment and its settings, edit and
      // details siblings each have their own entry, because lookup matches the exact class, not a
      // supertype.
      this.profileFragmentSubcomponentBuilderProvider =
          new Provider<ProfileFragmentModule.ProfileFragmentSubcomponent.Builder>() {
            @Override
            public ProfileFragmentModule.ProfileFragmentSubcomponent.Builder get() {
              return new ProfileFragmentSubcomponentBuilder();
            }
          };

      // Provider for ProfileSettingsFragment builders. Each get yields an unseeded builder.
      this.profileSettingsFragmentSubcomponentBuilderProvider =
          new Provider<ProfileSettingsFragmentModule.ProfileSettingsFragmentSubcomponent.Builder>() {
            @Override
            public ProfileSettingsFragmentModule.ProfileSettingsFragmentSubcomponent.Builder get() {
              return new ProfileSettingsFragmentSubcomponentBuilder();
            }
          };

      // Provider for AccountBankFragment builders, with the same fresh-builder-per-get rule.
      this.profileEditFragmentSubcomponentBuilderProvider =
          new Provider<ProfileEditFragmentModule.ProfileEditFragmentSubcomponent.Builder>() {
            @Override
            public ProfileEditFragmentModule.ProfileEditFragmentSubcomponent.Builder get() {
              return new ProfileEditFragmentSubcomponentBuilder();
            }
          };

      // Provider for AccountWalletFragment builders.
      this.profileDetailsFragmentSubcomponentBuilderProvider =
          new Provider<ProfileDetailsFragmentModule.ProfileDetailsFragmentSubcomponent.Builder>() {
            @Override
            public ProfileDetailsFragmentModule.ProfileDetailsFragmentSubcomponent.Builder get() {
              return new ProfileDetailsFragmentSubcomponentBuilder();
            }
          };

      // The first of three payment fragment providers. Each payment screen class is a separate map
      // key with its own builder type.
      this.paymentSummaryFragmentSubcomponentBuilderProvider =
          new Provider<PaymentSummaryFragmentModule.PaymentSummaryFragmentSubcomponent.Builder>() {
            @Override
            public PaymentSummaryFragmentModule.PaymentSummaryFragmentSubcomponent.Builder get() {
              return new PaymentSummaryFragmentSubcomponentBuilder();
            }
          };

      // Provider for BankAccountFragment builders, again new on every get.
      this.paymentDetailsFragmentSubcomponentBuilderProvider =
          new Provider<PaymentDetailsFragmentModule.PaymentDetailsFragmentSubcomponent.Builder>() {
            @Override
            public PaymentDetailsFragmentModule.PaymentDetailsFragmentSubcomponent.Builder get() {
              return new PaymentDetailsFragmentSubcomponentBuilder();
            }
          };

      this.paymentOptionsFragmentSubcomponentBuilderProvider =
          new Provider<PaymentOptionsFragmentModule.PaymentOptionsFragmentSubcomponent.Builder>() {
            @Override
            public PaymentOptionsFragmentModule.PaymentOptionsFragmentSubcomponent.Builder get() {
              // The qualified name resolves to the same nested builder class as the other entries;
              // it is not a different type.
              return new WarrantyActivitySubcomponentImpl.PaymentOptionsFragmentSubcomponentBuilder();
            }
          };

      // Provider for WebViewFragment builders. The subcomponent they build is
      // AppModuleFragmentSubcomponentImpl below.
      this.appModuleFragmentSubcomponentBuilderProvider =
          new Provider<AppModuleFragmentModule.AppModuleFragmentSubcomponent.Builder>() {
            @Override
            public AppModuleFragmentModule.AppModuleFragmentSubcomponent.Builder get() {
              return new AppModuleFragmentSubcomponentBuilder();
            }
          };

      // Provider for DeviceListFragment builders, whose module type is imported from the warranty
      // api package rather than declared in this package.
      this.warrantyApiFragmentSubcomponentBuilderProvider =
          new Provider<WarrantyApiFragmentModule.WarrantyApiFragmentSubcomponent.Builder>() {
            @Override
            public WarrantyApiFragmentModule.WarrantyApiFragmentSubcomponent.Builder get() {
              return new WarrantyApiFragmentSubcomponentBuilder();
            }
          };
    }

    /**
     * Entry point called with the seeded activity. It discards the value the helper returns.
     */
    @Override
    public void inject(WarrantyActivity activity) {
      injectWarrantyActivity(activity);
    }

    /**
     * Fills four members on the activity and returns the same instance. The support fragment
     * injector is scoped to this subcomponent, while the framework fragment injector and the
     * component dependency come from the enclosing component.
     */
    private WarrantyActivity injectWarrantyActivity(WarrantyActivity activity) {
      // Support-library fragments attached to this activity are dispatched through this
      // subcomponent's eleven-entry map. A ProfileFragment shown inside WarrantyActivity is
      // therefore built by ProfileFragmentSubcomponentBuilder here.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          activity, dispatchingFragmentInjector());
      // Framework fragments use the injector from the enclosing AppComponentImpl instead, so they
      // are not resolved against this activity's fragment map.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          activity, AppComponentImpl.this.fragmentInjector());
      // AppHelperFactory.provideHelperChecked is a static call made anew on each injection, and nothing
      // in this class stores its result.
      ActivityFieldInjector.setAppConfig(activity, AppHelperFactory.provideHelperChecked());
      // Taken from the enclosing component via AppComponentImpl.this, so every activity and
      // fragment injected here gets whatever that method returns.
      ActivityFieldInjector.setPreferences(activity, AppComponentImpl.this.preferenceManager());
      return activity;
    }

    /**
     * Fragment-level subcomponent with no fields of its own. Everything it injects is obtained
     * from its enclosing activity subcomponent or from the top-level component.
     */
    private final class WarrantyApiFragmentSubcomponentImpl
        implements WarrantyApiFragmentModule.WarrantyApiFragmentSubcomponent {
      private WarrantyApiFragmentSubcomponentImpl(WarrantyApiFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(DeviceListFragment fragment) {
        // Delegates to the helper, which returns the same fragment it was given.
        injectWarrantyApiFragment(fragment);
      }

      private DeviceListFragment injectWarrantyApiFragment(DeviceListFragment fragment) {
        // The child fragment injector is the activity-level dispatcher, so fragments nested inside
        // a DeviceListFragment resolve through the same eleven classes as the activity's direct
        // fragments.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            fragment, WarrantyActivitySubcomponentImpl.this.dispatchingFragmentInjector());
        // Same two dependencies as the activity receives, set through the fragment-side members
        // injector.
        FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
        return fragment;
      }
    }

    /**
     * Created fresh by warrantyApiFragmentSubcomponentBuilderProvider for each lookup. The
     * dispatcher seeds it and builds it in that order.
     */
    private final class WarrantyApiFragmentSubcomponentBuilder
        extends WarrantyApiFragmentModule.WarrantyApiFragmentSubcomponent.Builder {
      private DeviceListFragment seedInstance;

      @Override
      public WarrantyApiFragmentModule.WarrantyApiFragmentSubcomponent build() {
        // Only an unseeded builder reaches this throw, because seedInstance never stores null.
        if (seedInstance == null) {
          throw new IllegalStateException(
              DeviceListFragment.class.getCanonicalName() + " must be set");
        }
        return new WarrantyApiFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(DeviceListFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent built for WebViewFragment entries of the activity's fragment map.
     */
    private final class AppModuleFragmentSubcomponentImpl
        implements AppModuleFragmentModule.AppModuleFragmentSubcomponent {
      private AppModuleFragmentSubcomponentImpl(AppModuleFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(WebViewFragment fragment) {}
    }

    /**
     * Builder for WebViewFragment. It enforces the same seed-then-build order as every other
     * builder here.
     */
    private final class AppModuleFragmentSubcomponentBuilder
        extends AppModuleFragmentModule.AppModuleFragmentSubcomponent.Builder {
      private WebViewFragment seedInstance;

      @Override
      public AppModuleFragmentModule.AppModuleFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              WebViewFragment.class.getCanonicalName() + " must be set");
        }
        return new AppModuleFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(WebViewFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * PaymentOptionFragment subcomponent. Like its siblings, it holds no state and reads
     * everything through its enclosing instances.
     */
    private final class PaymentOptionsFragmentSubcomponentImpl
        implements PaymentOptionsFragmentModule.PaymentOptionsFragmentSubcomponent {
      private PaymentOptionsFragmentSubcomponentImpl(
          WarrantyActivitySubcomponentImpl.PaymentOptionsFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(PaymentOptionFragment fragment) {
        injectPaymentOptionsFragment(fragment);
      }

      private PaymentOptionFragment injectPaymentOptionsFragment(PaymentOptionFragment fragment) {
        // Each call to dispatchingFragmentInjector creates a new injector, so this fragment's
        // child injector is a separate object from the activity's, though it holds the same
        // entries.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            fragment, WarrantyActivitySubcomponentImpl.this.dispatchingFragmentInjector());
        FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
        return fragment;
      }
    }

    /**
     * Builder returned by the provider whose get uses the qualified class name; it is this nested
     * class.
     */
    private final class PaymentOptionsFragmentSubcomponentBuilder
        extends PaymentOptionsFragmentModule.PaymentOptionsFragmentSubcomponent.Builder {
      private PaymentOptionFragment seedInstance;

      @Override
      public PaymentOptionsFragmentModule.PaymentOptionsFragmentSubcomponent build() {
        // Seeding is required before build, exactly as for the other fragment builders.
        if (seedInstance == null) {
          throw new IllegalStateException(
              PaymentOptionFragment.class.getCanonicalName() + " must be set");
        }
        return new PaymentOptionsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(PaymentOptionFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for BankAccountFragment, the second of the three payment screens.
     */
    private final class PaymentDetailsFragmentSubcomponentImpl
        implements PaymentDetailsFragmentModule.PaymentDetailsFragmentSubcomponent {
      private PaymentDetailsFragmentSubcomponentImpl(PaymentDetailsFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(BankAccountFragment fragment) {
        injectPaymentDetailsFragment(fragment);
      }

      private BankAccountFragment injectPaymentDetailsFragment(BankAccountFragment fragment) {
        // Child fragments of a BankAccountFragment resolve through the activity-level map
        // rather than one scoped to this fragment.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            fragment, WarrantyActivitySubcomponentImpl.this.dispatchingFragmentInjector());
        FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
        return fragment;
      }
    }

    /**
     * Builder for BankAccountFragment. A null seed is rejected at seedInstance, and a missing
     * seed is rejected at build.
     */
    private final class PaymentDetailsFragmentSubcomponentBuilder
        extends PaymentDetailsFragmentModule.PaymentDetailsFragmentSubcomponent.Builder {
      private BankAccountFragment seedInstance;

      @Override
      public PaymentDetailsFragmentModule.PaymentDetailsFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              BankAccountFragment.class.getCanonicalName() + " must be set");
        }
        return new PaymentDetailsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(BankAccountFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for UpiAccountFragment. This is the worked lookup example at the map
     * builder above: inject here is the last step of that chain.
     */
    private final class PaymentSummaryFragmentSubcomponentImpl
        implements PaymentSummaryFragmentModule.PaymentSummaryFragmentSubcomponent {
      private PaymentSummaryFragmentSubcomponentImpl(PaymentSummaryFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(UpiAccountFragment fragment) {
        injectPaymentSummaryFragment(fragment);
      }

      private UpiAccountFragment injectPaymentSummaryFragment(UpiAccountFragment fragment) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            fragment, WarrantyActivitySubcomponentImpl.this.dispatchingFragmentInjector());
        // The module dependency comes from the static AppModule call on every injection, not from
        // a value captured when this subcomponent was created.
        FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
        return fragment;
      }
    }

    /**
     * Builder for UpiAccountFragment, created new by its provider on every dispatch.
     */
    private final class PaymentSummaryFragmentSubcomponentBuilder
        extends PaymentSummaryFragmentModule.PaymentSummaryFragmentSubcomponent.Builder {
      private UpiAccountFragment seedInstance;

      @Override
      public PaymentSummaryFragmentModule.PaymentSummaryFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              UpiAccountFragment.class.getCanonicalName() + " must be set");
        }
        return new PaymentSummaryFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(UpiAccountFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for AccountWalletFragment. It has an injection body matching its payment and
     * profile siblings.
     */
    private final class ProfileDetailsFragmentSubcomponentImpl
        implements ProfileDetailsFragmentModule.ProfileDetailsFragmentSubcomponent {
      private ProfileDetailsFragmentSubcomponentImpl(ProfileDetailsFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(AccountWalletFragment fragment) {
        injectProfileDetailsFragment(fragment);
      }

      private AccountWalletFragment injectProfileDetailsFragment(AccountWalletFragment fragment) {
        // Uses the enclosing activity subcomponent's dispatcher, so it can only exist inside a
        // WarrantyActivitySubcomponentImpl.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            fragment, WarrantyActivitySubcomponentImpl.this.dispatchingFragmentInjector());
        FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
        return fragment;
      }
    }

    /**
     * Builder for AccountWalletFragment. Calling build before seedInstance throws
     * IllegalStateException naming that class.
     */
    private final class ProfileDetailsFragmentSubcomponentBuilder
        extends ProfileDetailsFragmentModule.ProfileDetailsFragmentSubcomponent.Builder {
      private AccountWalletFragment seedInstance;

      @Override
      public ProfileDetailsFragmentModule.ProfileDetailsFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              AccountWalletFragment.class.getCanonicalName() + " must be set");
        }
        return new ProfileDetailsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AccountWalletFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for AccountBankFragment, sharing the activity-level child injector and the
     * top-level component dependency.
     */
    private final class ProfileEditFragmentSubcomponentImpl
        implements ProfileEditFragmentModule.ProfileEditFragmentSubcomponent {
      private ProfileEditFragmentSubcomponentImpl(ProfileEditFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(AccountBankFragment fragment) {
        injectProfileEditFragment(fragment);
      }

      private AccountBankFragment injectProfileEditFragment(AccountBankFragment fragment) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            fragment, WarrantyActivitySubcomponentImpl.this.dispatchingFragmentInjector());
        FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
        // Reached through AppComponentImpl.this, two enclosing levels up, because this inner class
        // is nested in an inner class.
        FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
        return fragment;
      }
    }

    /**
     * Builder for AccountBankFragment, with the standard seed-then-build contract.
     */
    private final class ProfileEditFragmentSubcomponentBuilder
        extends ProfileEditFragmentModule.ProfileEditFragmentSubcomponent.Builder {
      private AccountBankFragment seedInstance;

      @Override
      public ProfileEditFragmentModule.ProfileEditFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              AccountBankFragment.class.getCanonicalName() + " must be set");
        }
        return new ProfileEditFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AccountBankFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for ProfileSettingsFragment. Its inject fills the same three members as the
     * other fragment subcomponents.
     */
    private final class ProfileSettingsFragmentSubcomponentImpl
        implements ProfileSettingsFragmentModule.ProfileSettingsFragmentSubcomponent {
      private ProfileSettingsFragmentSubcomponentImpl(ProfileSettingsFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(ProfileSettingsFragment fragment) {
        injectProfileSettingsFragment(fragment);
      }

      private ProfileSettingsFragment injectProfileSettingsFragment(ProfileSettingsFragment fragment) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            fragment, WarrantyActivitySubcomponentImpl.this.dispatchingFragmentInjector());
        FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
        return fragment;
      }
    }

    /**
     * Builder for ProfileSettingsFragment. Its seed field starts null for every new builder the
     * provider hands out.
     */
    private final class ProfileSettingsFragmentSubcomponentBuilder
        extends ProfileSettingsFragmentModule.ProfileSettingsFragmentSubcomponent.Builder {
      private ProfileSettingsFragment seedInstance;

      @Override
      public ProfileSettingsFragmentModule.ProfileSettingsFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              ProfileSettingsFragment.class.getCanonicalName() + " must be set");
        }
        return new ProfileSettingsFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ProfileSettingsFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for ProfileFragment. Exact-class lookup means subclasses of ProfileFragment
     * would not reach it through the map.
     */
    private final class ProfileFragmentSubcomponentImpl
        implements ProfileFragmentModule.ProfileFragmentSubcomponent {
      private ProfileFragmentSubcomponentImpl(ProfileFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(ProfileFragment fragment) {
        injectProfileFragment(fragment);
      }

      private ProfileFragment injectProfileFragment(ProfileFragment fragment) {
        // Nested fragments under a ProfileFragment, such as the other profile screens if shown as
        // children, would resolve through the same activity-level map.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            fragment, WarrantyActivitySubcomponentImpl.this.dispatchingFragmentInjector());
        FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
        return fragment;
      }
    }

    /**
     * Builder for ProfileFragment, created once per dispatched fragment.
     */
    private final class ProfileFragmentSubcomponentBuilder
        extends ProfileFragmentModule.ProfileFragmentSubcomponent.Builder {
      private ProfileFragment seedInstance;

      @Override
      public ProfileFragmentModule.ProfileFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              ProfileFragment.class.getCanonicalName() + " must be set");
        }
        return new ProfileFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ProfileFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for UserFragment. The class lives in the user module package but is injected
     * only as part of this activity's fragment graph.
     */
    private final class UserFragmentSubcomponentImpl
        implements UserFragmentModule.UserFragmentSubcomponent {
      private UserFragmentSubcomponentImpl(UserFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(MyProfileFragment fragment) {
        injectUserFragment(fragment);
      }

      /**
       * Sets the child injector, module dependency and component dependency in that order, then
       * returns the fragment for the caller's convenience.
       */
      private MyProfileFragment injectUserFragment(MyProfileFragment fragment) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            fragment, WarrantyActivitySubcomponentImpl.this.dispatchingFragmentInjector());
        FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
        return fragment;
      }
    }

    /**
     * Builder for UserFragment, following the same two-step seed-then-build order.
     */
    private final class UserFragmentSubcomponentBuilder
        extends UserFragmentModule.UserFragmentSubcomponent.Builder {
      private MyProfileFragment seedInstance;

      @Override
      public UserFragmentModule.UserFragmentSubcomponent build() {
        if (seedInstance == null) {
          throw new IllegalStateException(
              MyProfileFragment.class.getCanonicalName() + " must be set");
        }
        return new UserFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MyProfileFragment fragment) {
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for WarrantyFragment, the first key in the activity's fragment map.
     */
    private final class WarrantyFragmentSubcomponentImpl
        implements WarrantyFragmentModule.WarrantyFragmentSubcomponent {
      private WarrantyFragmentSubcomponentImpl(WarrantyFragmentSubcomponentBuilder builder) {}

      @Override
      public void inject(WarrantyFragment fragment) {
        injectWarrantyFragment(fragment);
      }

      private WarrantyFragment injectWarrantyFragment(WarrantyFragment fragment) {
        // Each WarrantyFragment gets its own dispatcher instance, built from a freshly assembled
        // eleven-entry map.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            fragment, WarrantyActivitySubcomponentImpl.this.dispatchingFragmentInjector());
        FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
        return fragment;
      }
    }

    /**
     * Builder for WarrantyFragment. The provider assigned first in initialize returns a new one on
     * every get.
     */
    private final class WarrantyFragmentSubcomponentBuilder
        extends WarrantyFragmentModule.WarrantyFragmentSubcomponent.Builder {
      private WarrantyFragment seedInstance;

      @Override
      public WarrantyFragmentModule.WarrantyFragmentSubcomponent build() {
        // As with every builder in this component, reaching this throw means seedInstance was
        // never called on this builder instance.
        if (seedInstance == null) {
          throw new IllegalStateException(
              WarrantyFragment.class.getCanonicalName() + " must be set");
        }
        return new WarrantyFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(WarrantyFragment fragment) {
        // Stores the checked fragment; any later seedInstance call on this builder overwrites it
        // before build.
        this.seedInstance = Preconditions.checkNotNull(fragment);
      }
    }
  }

  /**
   * Builder for the warranty activity's subcomponent. seedInstance must run with a non-null
   * WarrantyActivity before build, which is the order Dagger's AndroidInjector builder uses in
   * create.
   */
  private final class WarrantyActivityInjectorBuilder extends WarrantyActivityModule.WarrantyActivitySubcomponent.WarrantyActivitySubcomponentBuilder {
    private WarrantyActivity activity;

    @Override
    public AndroidInjector build() {
      return build2();
    }

    @Override
    public void seedInstance(WarrantyActivity instance) {
      setActivity(instance);
    }

    /**
     * Guards against an unseeded builder. For example, build() on a new instance throws with
     * "in.solralio.dortavel.warranty.WarrantyActivity must be set".
     */
    public WarrantyActivityModule.WarrantyActivitySubcomponent build2() {
      if (activity == null) {
        throw new IllegalStateException(WarrantyActivity.class.getCanonicalName() + " must be set");
      }
      return new WarrantyActivitySubcomponentImpl(this);
    }

    /**
     * Same null rule as the other builders: a null argument throws before the field changes.
     */
    public void setActivity(WarrantyActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Subcomponent that injects AccountActivity and owns the fragment injectors for the twelve
   * fragments it can host. Its fragment subcomponents are inner classes, so they call back into
   * this instance's androidInjector() and into the outer component.
   */
  private final class AccountActivitySubcomponentImpl implements AccountActivityModule.AccountActivitySubcomponent {
    /**
     * One builder provider per fragment subcomponent. All twelve are assigned in initialize and
     * then read by activityInjectorMap, which pairs each with its fragment class.
     */
    private Provider<WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder>
        warrantyBindingSubcomponentBuilderProvider;

    private Provider<UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder>
        userModuleBindingSubcomponentBuilderProvider;

    private Provider<ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder>
        profileFirstBindingSubcomponentBuilderProvider;

    private Provider<ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder>
        profileFourthBindingSubcomponentBuilderProvider;

    private Provider<ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder>
        profileThirdBindingSubcomponentBuilderProvider;

    private Provider<ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder>
        profileSecondBindingSubcomponentBuilderProvider;

    private Provider<PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder>
        paymentThirdBindingSubcomponentBuilderProvider;

    private Provider<PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder>
        paymentSecondBindingSubcomponentBuilderProvider;

    private Provider<PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder>
        paymentBindingSubcomponentBuilderProvider;

    private Provider<AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder>
        appModuleBindingSubcomponentBuilderProvider;

    private Provider<in.solralio.dortavel.user_module.profile.AccountActivityModule.AccountActivitySubcomponent.AccountActivitySubcomponentBuilder>
        settingFragmentSubcomponentBuilderProvider;

    private Provider<BankModule.BankSubcomponent.BankSubcomponentBuilder>
        profileSubcomponentBuilderProvider;

    /**
     * initialize runs inside the constructor so every provider field is set before inject can
     * reach activityInjectorMap. If the map were built any earlier, it would hold null providers.
     */
    private AccountActivitySubcomponentImpl(AppComponentImpl.AccountActivityInjectorBuilder builder) {
      initialize(builder);
    }

    /**
     * Maps each fragment class to the provider of its subcomponent builder. Each fragment class
     * appears once. For example, injecting a DeviceListFragment looks up DeviceListFragment.class
     * and gets warrantyBindingSubcomponentBuilderProvider, whose builder then injects that
     * fragment.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends
        Fragment>>> activityInjectorMap() {
      // The size hint 12 equals the number of put calls below. The raw Provider casts are needed
      // because, under Java generics, a Provider of a specific builder type is not a Provider of
      // AndroidInjector.Factory. Each builder still has to act as a Factory for its fragment at
      // runtime for dispatch to work.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12)
                                .put(DeviceListFragment.class, (Provider) warrantyBindingSubcomponentBuilderProvider)
                                .put(MyProfileFragment.class, (Provider) userModuleBindingSubcomponentBuilderProvider)
                                .put(AccountBankFragment.class, (Provider) profileFirstBindingSubcomponentBuilderProvider)
                                .put(AccountWalletFragment.class, (Provider) profileFourthBindingSubcomponentBuilderProvider)
                                .put(AccountUpiFragment.class, (Provider) profileThirdBindingSubcomponentBuilderProvider)
                                .put(PaymentOptionFragment.class, (Provider) profileSecondBindingSubcomponentBuilderProvider)
                                .put(AddWalletFragment.class, (Provider) paymentThirdBindingSubcomponentBuilderProvider)
                                .put(UpiAccountFragment.class, (Provider) paymentSecondBindingSubcomponentBuilderProvider)
                                .put(BankAccountFragment.class, (Provider) paymentBindingSubcomponentBuilderProvider)
                                .put(WebViewFragment.class, (Provider) appModuleBindingSubcomponentBuilderProvider)
                                .put(SettingFragment.class, (Provider) settingFragmentSubcomponentBuilderProvider)
                                .put(OrderHistoryFragment.class, (Provider) profileSubcomponentBuilderProvider).build();
    }

    /**
     * Wraps a newly built map in a DispatchingAndroidInjector on every call. Each activity or
     * fragment injection gets its own injector over the same twelve providers, and nothing is
     * cached between calls.
     */
    private DispatchingAndroidInjector<Fragment> androidInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(new FallbackInjectorMap<Fragment>(
          activityInjectorMap(), () -> instance -> AppComponentImpl.this::injectUnmapped));
    }

    /**
     * Assigns the twelve providers as anonymous classes. Each get() goes through newBuilder and
     * returns a new builder, never a shared one. This matters because a builder stores the
     * fragment it was seeded with: reusing one across two fragments would let the second seed
     * overwrite the first.
     */
    private void initialize(AppComponentImpl.AccountActivityInjectorBuilder builder) {
      warrantyBindingSubcomponentBuilderProvider =
          new Provider<WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder>() {
            @Override
            public WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder get() {
              return newBuilder();
            }

            // Creates the builder as an inner class of this subcomponent, which is what lets the
            // resulting fragment subcomponent reach AccountActivitySubcomponentImpl.this.
            public WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder newBuilder() {
              return new WarrantySubcomponentBuilder();
            }
          };
      // Provider behind the MyProfileFragment entry of the map.
      userModuleBindingSubcomponentBuilderProvider =
          new Provider<UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder>() {
            @Override
            public UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder get() {
              return newBuilder();
            }

            public UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder newBuilder() {
              return new UserModuleSubcomponentBuilder();
            }
          };
      // Provider behind the AccountBankFragment entry. Its builder yields
      // ProfileFirstBindingSubcomponentImpl.
      profileFirstBindingSubcomponentBuilderProvider =
          new Provider<ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder>() {
            @Override
            public ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder get() {
              return newBuilder();
            }

            public ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder newBuilder() {
              return new ProfileFirstBindingSubcomponentBuilder();
            }
          };
      // Provider behind the AccountWalletFragment entry. Its builder yields
      // ProfileFourthBindingSubcomponentImpl.
      profileFourthBindingSubcomponentBuilderProvider =
          new Provider<ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder>() {
            @Override
            public ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder get() {
              return newBuilder();
            }

            public ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder newBuilder() {
              return new ProfileFourthBindingSubcomponentBuilder();
            }
          };
      // Provider behind the AccountUpiFragment entry. Its builder yields
      // ProfileThirdBindingSubcomponentImpl.
      profileThirdBindingSubcomponentBuilderProvider =
          new Provider<ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder>() {
            @Override
            public ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder get() {
              return newBuilder();
            }

            public ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder newBuilder() {
              return new ProfileThirdBindingSubcomponentBuilder();
            }
          };
      // Provider behind the PaymentOptionFragment entry. Its builder yields
      // ProfileSecondBindingSubcomponentImpl.
      profileSecondBindingSubcomponentBuilderProvider =
          new Provider<ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder>() {
            @Override
            public ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder get() {
              return newBuilder();
            }

            public ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder newBuilder() {
              return new ProfileSecondBindingSubcomponentBuilder();
            }
          };
      // Provider behind the AddWalletFragment entry. Its builder yields
      // PaymentThirdBindingSubcomponentImpl.
      paymentThirdBindingSubcomponentBuilderProvider =
          new Provider<PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder>() {
            @Override
            public PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder get() {
              return newBuilder();
            }

            public PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder newBuilder() {
              return new PaymentThirdBindingSubcomponentBuilder();
            }
          };
      // Provider behind the UpiAccountFragment entry. Its builder yields
      // PaymentSecondBindingSubcomponentImpl.
      paymentSecondBindingSubcomponentBuilderProvider =
          new Provider<PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder>() {
            @Override
            public PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder get() {
              return newBuilder();
            }

            public PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder newBuilder() {
              return new PaymentSecondBindingSubcomponentBuilder();
            }
          };
      // Provider behind the BankAccountFragment entry. Its builder yields
      // PaymentBindingSubcomponentImpl.
      paymentBindingSubcomponentBuilderProvider =
          new Provider<PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder>() {
            @Override
            public PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder get() {
              return newBuilder();
            }

            public PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder newBuilder() {
              return new PaymentBindingSubcomponentBuilder();
            }
          };
      // Provider behind the WebViewFragment entry. Its subcomponent's inject sets nothing.
      appModuleBindingSubcomponentBuilderProvider =
          new Provider<AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder>() {
            @Override
            public AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder get() {
              return newBuilder();
            }

            public AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder newBuilder() {
              return new AppModuleBindingSubcomponentBuilder();
            }
          };
      // Provider behind the SettingFragment entry.
      settingFragmentSubcomponentBuilderProvider =
          new Provider<in.solralio.dortavel.user_module.profile.AccountActivityModule.AccountActivitySubcomponent.AccountActivitySubcomponentBuilder>() {
            @Override
            public in.solralio.dortavel.user_module.profile.AccountActivityModule.AccountActivitySubcomponent.AccountActivitySubcomponentBuilder get() {
              return newBuilder();
            }

            public in.solralio.dortavel.user_module.profile.AccountActivityModule.AccountActivitySubcomponent.AccountActivitySubcomponentBuilder newBuilder() {
              return new SettingFragmentSubcomponentBuilder();
            }
          };
      // Provider behind the OrderHistoryFragment entry. Its builder yields
      // ProfileSubcomponentImpl.
      profileSubcomponentBuilderProvider =
          new Provider<BankModule.BankSubcomponent.BankSubcomponentBuilder>() {
            @Override
            public BankModule.BankSubcomponent.BankSubcomponentBuilder get() {
              return newBuilder();
            }

            public BankModule.BankSubcomponent.BankSubcomponentBuilder newBuilder() {
              return new ProfileSubcomponentBuilder();
            }
          };
    }

    /**
     * Entry point for the activity. It delegates to injectAccountActivity and drops that method's
     * return value.
     */
    @Override
    public void inject(AccountActivity activity) {
      injectAccountActivity(activity);
    }

    /**
     * Sets four members and returns the same instance it was given. None of the four calls reads a
     * value set by another, so they form a plain sequence of assignments.
     */
    private AccountActivity injectAccountActivity(AccountActivity instance) {
      // Support fragments hosted by this activity will resolve through a new
      // DispatchingAndroidInjector over this subcomponent's twelve-entry map.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, androidInjector());
      // Framework (non-support) fragments use the outer component's injector instead, so only
      // support fragments reach the twelve entries above.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, AppComponentImpl.this.fragmentInjector());
      // The app config comes from a static factory call, not from this component's fields, so it
      // does not depend on initialize.
      ActivityFieldInjector.setAppConfig(instance, AppHelperFactory.provideHelperChecked());
      // Preferences come from the enclosing AppComponentImpl instance, not from this subcomponent.
      ActivityFieldInjector.setPreferences(instance, AppComponentImpl.this.preferenceManager());
      return instance;
    }

    /**
     * Subcomponent for AccountBankFragment. It keeps no state, so the constructor ignores its
     * builder and all work happens in inject.
     */
    private final class ProfileFirstBindingSubcomponentImpl implements ProfileFirstBindingModule.ProfileFirstBindingSubcomponent {
      private ProfileFirstBindingSubcomponentImpl(ProfileFirstBindingSubcomponentBuilder builder) {
      }

      @Override
      public void inject(AccountBankFragment fragment) {
        injectAccountBankFragment(fragment);
      }

      /**
       * Sets three members on the fragment (an activity-level fragment injector, a dialog manager
       * and preferences), then returns the same fragment.
       */
      private AccountBankFragment injectAccountBankFragment(AccountBankFragment instance) {
        // Builds a new injector through the enclosing AccountActivitySubcomponentImpl, so
        // fragments nested inside this one resolve against the same twelve-entry map.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AccountActivitySubcomponentImpl.this.androidInjector());
        // The same static factory call that supplies the activity's app config also supplies the
        // dialog manager here.
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Builder reached through profileFirstBindingSubcomponentBuilderProvider, which
     * activityInjectorMap keys by AccountBankFragment.class. Dispatch seeds it with the fragment
     * and then calls build.
     */
    private final class ProfileFirstBindingSubcomponentBuilder extends ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder {
      private AccountBankFragment fragment;

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      @Override
      public void seedInstance(AccountBankFragment instance) {
        setFragment(instance);
      }

      /**
       * If build runs before seedInstance, the exception reads
       * "in.solralio.dortavel.user_module.profile.fragment.AccountBankFragment must be set".
       */
      public ProfileFirstBindingModule.ProfileFirstBindingSubcomponent buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(AccountBankFragment.class.getCanonicalName() + " must be set");
        }
        return new ProfileFirstBindingSubcomponentImpl(this);
      }

      /**
       * Null is rejected here, before the build check can run, so the check in buildSubcomponent
       * only catches a builder that was never seeded.
       */
      public void setFragment(AccountBankFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Stateless subcomponent for AccountWalletFragment. Its inject step sets the same three
     * members as the bank variant above.
     */
    private final class ProfileFourthBindingSubcomponentImpl implements ProfileFourthBindingModule.ProfileFourthBindingSubcomponent {
      private ProfileFourthBindingSubcomponentImpl(ProfileFourthBindingSubcomponentBuilder builder) {
      }

      @Override
      public void inject(AccountWalletFragment fragment) {
        injectAccountWalletFragment(fragment);
      }

      /**
       * Returns the same fragment after setting its injector, dialog manager and preferences. The
       * injector comes from a new androidInjector() call, not one shared with the activity.
       */
      private AccountWalletFragment injectAccountWalletFragment(AccountWalletFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AccountActivitySubcomponentImpl.this.androidInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Builder reached through profileFourthBindingSubcomponentBuilderProvider, which is keyed by
     * AccountWalletFragment.class.
     */
    private final class ProfileFourthBindingSubcomponentBuilder extends ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder {
      private AccountWalletFragment fragment;

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      @Override
      public void seedInstance(AccountWalletFragment instance) {
        setFragment(instance);
      }

      /**
       * For example, an unseeded builder throws IllegalStateException with
       * "in.solralio.dortavel.user_module.profile.fragment.AccountWalletFragment must be set".
       */
      public ProfileFourthBindingModule.ProfileFourthBindingSubcomponent buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(AccountWalletFragment.class.getCanonicalName() + " must be set");
        }
        return new ProfileFourthBindingSubcomponentImpl(this);
      }

      public void setFragment(AccountWalletFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Stateless subcomponent for AccountUpiFragment. The builder passed in only served to prove a
     * fragment was seeded.
     */
    private final class ProfileThirdBindingSubcomponentImpl implements ProfileThirdBindingModule.ProfileThirdBindingSubcomponent {
      private ProfileThirdBindingSubcomponentImpl(ProfileThirdBindingSubcomponentBuilder builder) {
      }

      @Override
      public void inject(AccountUpiFragment fragment) {
        injectAccountUpiFragment(fragment);
      }

      /**
       * Sets injector, dialog manager and preferences in that order and hands back the fragment it
       * received.
       */
      private AccountUpiFragment injectAccountUpiFragment(AccountUpiFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AccountActivitySubcomponentImpl.this.androidInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Builder reached through profileThirdBindingSubcomponentBuilderProvider, which is keyed by
     * AccountUpiFragment.class.
     */
    private final class ProfileThirdBindingSubcomponentBuilder extends ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder {
      private AccountUpiFragment fragment;

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      @Override
      public void seedInstance(AccountUpiFragment instance) {
        setFragment(instance);
      }

      /**
       * For example, build on a new builder throws with
       * "in.solralio.dortavel.user_module.profile.fragment.AccountUpiFragment must be set".
       */
      public ProfileThirdBindingModule.ProfileThirdBindingSubcomponent buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(AccountUpiFragment.class.getCanonicalName() + " must be set");
        }
        return new ProfileThirdBindingSubcomponentImpl(this);
      }

      public void setFragment(AccountUpiFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Stateless subcomponent for PaymentOptionFragment, created only after its builder was seeded
     * with a non-null fragment.
     */
    private final class ProfileSecondBindingSubcomponentImpl implements ProfileSecondBindingModule.ProfileSecondBindingSubcomponent {
      private ProfileSecondBindingSubcomponentImpl(ProfileSecondBindingSubcomponentBuilder builder) {
      }

      @Override
      public void inject(PaymentOptionFragment fragment) {
        injectPaymentOptionFragment(fragment);
      }

      /**
       * Nested fragments of a PaymentOptionFragment resolve through a new activity-level injector.
       * The dialog manager and preferences come from the same sources as for the activity.
       */
      private PaymentOptionFragment injectPaymentOptionFragment(PaymentOptionFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AccountActivitySubcomponentImpl.this.androidInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Builder reached through profileSecondBindingSubcomponentBuilderProvider, which is keyed by
     * PaymentOptionFragment.class.
     */
    private final class ProfileSecondBindingSubcomponentBuilder extends ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder {
      private PaymentOptionFragment fragment;

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      @Override
      public void seedInstance(PaymentOptionFragment instance) {
        setFragment(instance);
      }

      /**
       * For example, an unseeded builder throws with
       * "in.solralio.dortavel.user_module.profile.fragment.PaymentOptionFragment must be set".
       */
      public ProfileSecondBindingModule.ProfileSecondBindingSubcomponent buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(PaymentOptionFragment.class.getCanonicalName() + " must be set");
        }
        return new ProfileSecondBindingSubcomponentImpl(this);
      }

      public void setFragment(PaymentOptionFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Stateless subcomponent for AddWalletFragment from the payment package. It is injected the
     * same way as the profile fragments.
     */
    private final class PaymentThirdBindingSubcomponentImpl implements PaymentThirdBindingModule.PaymentThirdBindingSubcomponent {
      private PaymentThirdBindingSubcomponentImpl(PaymentThirdBindingSubcomponentBuilder builder) {
      }

      @Override
      public void inject(AddWalletFragment fragment) {
        injectAddWalletFragment(fragment);
      }

      /**
       * Sets injector, dialog manager and preferences, then returns the fragment; inject discards
       * the return value.
       */
      private AddWalletFragment injectAddWalletFragment(AddWalletFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AccountActivitySubcomponentImpl.this.androidInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Builder reached through paymentThirdBindingSubcomponentBuilderProvider, which is keyed by
     * AddWalletFragment.class.
     */
    private final class PaymentThirdBindingSubcomponentBuilder extends PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder {
      private AddWalletFragment fragment;

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      @Override
      public void seedInstance(AddWalletFragment instance) {
        setFragment(instance);
      }

      /**
       * For example, build before seedInstance throws with
       * "in.solralio.dortavel.payment.fragment.AddWalletFragment must be set".
       */
      public PaymentThirdBindingModule.PaymentThirdBindingSubcomponent buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(AddWalletFragment.class.getCanonicalName() + " must be set");
        }
        return new PaymentThirdBindingSubcomponentImpl(this);
      }

      public void setFragment(AddWalletFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Stateless subcomponent for UpiAccountFragment from the payment package, not to be confused
     * with AccountUpiFragment above.
     */
    private final class PaymentSecondBindingSubcomponentImpl implements PaymentSecondBindingModule.PaymentSecondBindingSubcomponent {
      private PaymentSecondBindingSubcomponentImpl(PaymentSecondBindingSubcomponentBuilder builder) {
      }

      @Override
      public void inject(UpiAccountFragment fragment) {
        injectUpiAccountFragment(fragment);
      }

      /**
       * Sets the same three members as the other payment fragments, with a new activity-level
       * injector each time.
       */
      private UpiAccountFragment injectUpiAccountFragment(UpiAccountFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AccountActivitySubcomponentImpl.this.androidInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Builder reached through paymentSecondBindingSubcomponentBuilderProvider, which is keyed by
     * UpiAccountFragment.class.
     */
    private final class PaymentSecondBindingSubcomponentBuilder extends PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder {
      private UpiAccountFragment fragment;

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      @Override
      public void seedInstance(UpiAccountFragment instance) {
        setFragment(instance);
      }

      /**
       * For example, an unseeded builder throws with
       * "in.solralio.dortavel.payment.fragment.UpiAccountFragment must be set".
       */
      public PaymentSecondBindingModule.PaymentSecondBindingSubcomponent buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(UpiAccountFragment.class.getCanonicalName() + " must be set");
        }
        return new PaymentSecondBindingSubcomponentImpl(this);
      }

      public void setFragment(UpiAccountFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Stateless subcomponent for BankAccountFragment from the payment package, separate from
     * AccountBankFragment above.
     */
    private final class PaymentBindingSubcomponentImpl implements PaymentBindingModule.PaymentBindingSubcomponent {
      private PaymentBindingSubcomponentImpl(PaymentBindingSubcomponentBuilder builder) {
      }

      @Override
      public void inject(BankAccountFragment fragment) {
        injectBankAccountFragment(fragment);
      }

      /**
       * Sets injector, dialog manager and preferences on the fragment and returns it unchanged
       * otherwise.
       */
      private BankAccountFragment injectBankAccountFragment(BankAccountFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AccountActivitySubcomponentImpl.this.androidInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Builder reached through paymentBindingSubcomponentBuilderProvider, which is keyed by
     * BankAccountFragment.class.
     */
    private final class PaymentBindingSubcomponentBuilder extends PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder {
      private BankAccountFragment fragment;

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      @Override
      public void seedInstance(BankAccountFragment instance) {
        setFragment(instance);
      }

      /**
       * For example, build on a new builder throws with
       * "in.solralio.dortavel.payment.fragment.BankAccountFragment must be set".
       */
      public PaymentBindingModule.PaymentBindingSubcomponent buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(BankAccountFragment.class.getCanonicalName() + " must be set");
        }
        return new PaymentBindingSubcomponentImpl(this);
      }

      public void setFragment(BankAccountFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Subcomponent for WebViewFragment whose inject leaves the fragment untouched. Unlike its
     * siblings, it sets no fragment injector, dialog manager or preferences.
     */
    private final class AppModuleBindingSubcomponentImpl implements AppModuleBindingModule.AppModuleBindingSubcomponent {
      private AppModuleBindingSubcomponentImpl(AppModuleBindingSubcomponentBuilder builder) {
      }

      @Override
      public void inject(WebViewFragment fragment) {
        // WebViewFragment has no members to inject.
      }
    }

    /**
     * Even though injection does nothing, this builder still requires a non-null WebViewFragment
     * before build, so the seed-then-build order is the same as for the other fragments.
     */
    private final class AppModuleBindingSubcomponentBuilder extends AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder {
      private WebViewFragment fragment;

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      @Override
      public void seedInstance(WebViewFragment instance) {
        setFragment(instance);
      }

      /**
       * For example, an unseeded builder throws with
       * "in.solralio.dortavel.appmodule.action.WebViewFragment must be set".
       */
      public AppModuleBindingModule.AppModuleBindingSubcomponent buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(WebViewFragment.class.getCanonicalName() + " must be set");
        }
        return new AppModuleBindingSubcomponentImpl(this);
      }

      public void setFragment(WebViewFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Stateless subcomponent for SettingFragment. Its builder's provider is keyed by
     * SettingFragment.class in activityInjectorMap.
     */
    private final class SettingFragmentSubcomponentImpl implements in.solralio.dortavel.user_module.profile.AccountActivityModule.AccountActivitySubcomponent {
      private SettingFragmentSubcomponentImpl(SettingFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(SettingFragment fragment) {
        injectSettingFragment(fragment);
      }

      /**
       * Sets a new activity-level injector, the dialog manager and preferences, then returns the
       * same SettingFragment.
       */
      private SettingFragment injectSettingFragment(SettingFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AccountActivitySubcomponentImpl.this.androidInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Builder reached through settingFragmentSubcomponentBuilderProvider. The dispatching injector
     * seeds it and then calls build.
     */
    private final class SettingFragmentSubcomponentBuilder extends in.solralio.dortavel.user_module.profile.AccountActivityModule.AccountActivitySubcomponent.AccountActivitySubcomponentBuilder {
      private SettingFragment fragment;

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      @Override
      public void seedInstance(SettingFragment instance) {
        setFragment(instance);
      }

      /**
       * For example, build before seedInstance throws with
       * "in.solralio.dortavel.user_module.profile.fragment.SettingFragment must be set".
       */
      public in.solralio.dortavel.user_module.profile.AccountActivityModule.AccountActivitySubcomponent buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(SettingFragment.class.getCanonicalName() + " must be set");
        }
        return new SettingFragmentSubcomponentImpl(this);
      }

      public void setFragment(SettingFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Stateless subcomponent that injects OrderHistoryFragment. It is reached through
     * profileSubcomponentBuilderProvider.
     */
    private final class ProfileSubcomponentImpl implements BankModule.BankSubcomponent {
      private ProfileSubcomponentImpl(ProfileSubcomponentBuilder builder) {
      }

      @Override
      public void inject(OrderHistoryFragment fragment) {
        injectOrderHistoryFragment(fragment);
      }

      /**
       * Sets injector, dialog manager and preferences on the order history fragment and returns
       * it.
       */
      private OrderHistoryFragment injectOrderHistoryFragment(OrderHistoryFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AccountActivitySubcomponentImpl.this.androidInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Builder keyed by OrderHistoryFragment.class in activityInjectorMap. It holds one fragment,
     * so the provider hands out a new one per injection.
     */
    private final class ProfileSubcomponentBuilder extends BankModule.BankSubcomponent.BankSubcomponentBuilder {
      private OrderHistoryFragment fragment;

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      @Override
      public void seedInstance(OrderHistoryFragment instance) {
        setFragment(instance);
      }

      /**
       * For example, an unseeded builder throws with
       * "in.solralio.dortavel.user_module.ui.OrderHistoryFragment must be set".
       */
      public BankModule.BankSubcomponent buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(OrderHistoryFragment.class.getCanonicalName() + " must be set");
        }
        return new ProfileSubcomponentImpl(this);
      }

      /**
       * A null fragment throws here through Preconditions.checkNotNull; a second call replaces the
       * stored fragment.
       */
      public void setFragment(OrderHistoryFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }
        /**
         * As in the other provider fields, trust the type parameter over the field name: this one
         * supplies warranty-binding builders for DeviceListFragment.
         */
        private Provider<WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder>
                warrantyBuilderProvider;

        private Provider<ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder>
                profileFragmentProvider;

        private Provider<PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder>
                profileSubcomponentProvider;

        private Provider<AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder>
                warrantyProvider;

        /**
         * Fully qualified because AccountActivityModule, used unqualified elsewhere in this file,
         * resolves to the class in this package and not to the user_module.profile one.
         */
        private Provider<in.solralio.dortavel.user_module.profile.AccountActivityModule.AccountActivitySubcomponent.AccountActivitySubcomponentBuilder>
                userModuleProvider;

        /**
         * Fully qualified to point at the ProfileModule in the user_module.profile package.
         */
        private Provider<in.solralio.dortavel.user_module.profile.ProfileModule.ProfileSubcomponent
                .ProfileSubcomponentBuilder>
                userModuleBuilderProvider;

        /**
         * Despite the class name, this builder is seeded with an OrderHistoryFragment. Its build()
         * throws until the fragment has been seeded, then returns a ProfileActivityInjector.
         */
        private final class ProfileActivitySubcomponentBuilder
                extends BankModule.BankSubcomponent.BankSubcomponentBuilder {
            private OrderHistoryFragment profileActivity;

            @Override
            public BankModule.BankSubcomponent build() {
                if (profileActivity == null) {
                    throw new IllegalStateException(OrderHistoryFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new ProfileActivityInjector(this);
            }

            @Override
            public void seedInstance(OrderHistoryFragment activityEntity) {
                this.profileActivity = Preconditions.checkNotNull(activityEntity);
            }
        }

        /**
         * Builder for BankAccountFragment within the account activity. Its build() returns
         * PaymentMethodMembersInjector once the fragment has been seeded.
         */
        private final class PaymentMethodSubcomponentBuilder
                extends PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder {
            private BankAccountFragment paymentActivity;

            @Override
            public PaymentBindingModule.PaymentBindingSubcomponent build() {
                if (paymentActivity == null) {
                    throw new IllegalStateException(BankAccountFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new PaymentMethodMembersInjector(this);
            }

            @Override
            public void seedInstance(BankAccountFragment paymentActivity) {
                // Rejects null immediately, so a later build() fails only when this method was
                // never called.
                this.paymentActivity = Preconditions.checkNotNull(paymentActivity);
            }
        }

        /**
         * Injects a BankAccountFragment seeded through PaymentMethodSubcomponentBuilder.
         */
        private final class PaymentMethodMembersInjector implements PaymentBindingModule.PaymentBindingSubcomponent {
            private PaymentMethodMembersInjector(PaymentMethodSubcomponentBuilder builder) {
            }

            @Override
            public void inject(BankAccountFragment instance) {
              injectMembers(instance);
            }

            private BankAccountFragment injectMembers(BankAccountFragment instance) {
              DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AccountActivitySubcomponentImpl.this.androidInjector());
              FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
              FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
              return instance;
            }
        }

        /**
         * Stateless injector for OrderHistoryFragment; the builder argument is not kept.
         */
        private final class ProfileActivityInjector
                implements BankModule.BankSubcomponent {
            private ProfileActivityInjector(ProfileActivitySubcomponentBuilder builder) {
            }

            @Override
            public void inject(OrderHistoryFragment orderHistoryFragment) {
                injectProfileActivity(orderHistoryFragment);
            }

            /**
             * Supplies the order-history fragment with a dispatching injector, the dialog manager
             * from AppHelperFactory and the outer component's preferences, in that order.
             */
            private OrderHistoryFragment injectProfileActivity(OrderHistoryFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, androidInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
                return instance;
            }

        }

        /**
         * Builder for AccountBankFragment within the account activity. Its build() returns
         * ProfileMembersInjectorImpl.
         */
        private final class ProfileFragmentSubcomponentBuilder
                extends ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder {
            private AccountBankFragment profileFragment;

            @Override
            public ProfileFirstBindingModule.ProfileFirstBindingSubcomponent build() {
                if (profileFragment == null) {
                    throw new IllegalStateException(AccountBankFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new ProfileMembersInjectorImpl(this);
            }

            @Override
            public void seedInstance(AccountBankFragment profileFragment) {
                this.profileFragment = Preconditions.checkNotNull(profileFragment);
            }
        }

        /**
         * Injects a AccountBankFragment seeded through ProfileFragmentSubcomponentBuilder.
         */
        private final class ProfileMembersInjectorImpl implements ProfileFirstBindingModule.ProfileFirstBindingSubcomponent {
            private ProfileMembersInjectorImpl(ProfileFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(AccountBankFragment instance) {
              injectMembers(instance);
            }

            private AccountBankFragment injectMembers(AccountBankFragment instance) {
              DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AccountActivitySubcomponentImpl.this.androidInjector());
              FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
              FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
              return instance;
            }
        }

        /**
         * Builder for DeviceListFragment. The warrantyBindingBuilder provider in the OTP
         * subcomponent returns this type.
         */
        private final class WarrantySubcomponentBuilder
                extends WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder {
            private DeviceListFragment warranty;

            @Override
            public WarrantyBindingModule.WarrantyBindingSubcomponent build() {
                if (warranty == null) {
                    throw new IllegalStateException(DeviceListFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new WarrantyInjector(this);
            }

            @Override
            public void seedInstance(DeviceListFragment warranty) {
                this.warranty = Preconditions.checkNotNull(warranty);
            }
        }

        /**
         * Builder for MyProfileFragment. An unseeded build() throws with MyProfileFragment's
         * canonical name in the message.
         */
        private final class UserModuleSubcomponentBuilder
                extends UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder {
            private MyProfileFragment userModule;

            @Override
            public UserModuleBindingModule.UserModuleBindingSubcomponent build() {
                if (userModule == null) {
                    throw new IllegalStateException(MyProfileFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new AccountActivityUserModuleInjector(this);
            }

            @Override
            public void seedInstance(MyProfileFragment userModule) {
                this.userModule = Preconditions.checkNotNull(userModule);
            }
        }

        /**
         * Injector for DeviceListFragment produced by WarrantySubcomponentBuilder; it holds no
         * state.
         */
        private final class WarrantyInjector
                implements WarrantyBindingModule.WarrantyBindingSubcomponent {
            private WarrantyInjector(WarrantySubcomponentBuilder builder) {
            }

            @Override
            public void inject(DeviceListFragment warranty) {
                injectWarranty(warranty);
            }

            /**
             * Same injection steps as the other fragment injectors, applied to DeviceListFragment.
             */
            private DeviceListFragment injectWarranty(DeviceListFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, androidInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
                return instance;
            }

        }

        /**
         * Injector for MyProfileFragment; the builder passed in is only proof that build()
         * succeeded.
         */
        private final class AccountActivityUserModuleInjector
                implements UserModuleBindingModule.UserModuleBindingSubcomponent {
            private AccountActivityUserModuleInjector(UserModuleSubcomponentBuilder builder) {
            }

            @Override
            public void inject(MyProfileFragment userModule) {
                injectUserModule(userModule);
            }

            /**
             * Fills the profile fragment's dispatching injector, dialog manager and preferences,
             * then returns the same instance.
             */
            private MyProfileFragment injectUserModule(MyProfileFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, androidInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
                return instance;
            }
        }
  }

    /**
     * Activity-level subcomponent for OTPActivity. It owns fourteen fragment-builder providers and
     * the builder and injector classes that sit behind them. A single instance serves the activity
     * and every fragment injected through the map it publishes, because each injector calls back
     * into getFragmentInjector() on this same object.
     */
    private final class FragmentComponentImpl implements OTPActivityModule.OTPActivitySubcomponent {
        /**
         * One provider per fragment entry in the map below. Each is assigned once in initialize()
         * and returns a new builder on every get().
         */
        private Provider<WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder>
                warrantyBindingBuilder;

        private Provider<UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder>
                userModuleBindingBuilder;

        private Provider<ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder>
                profileFirstBindingBuilder;

        private Provider<ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder>
                profileFourthBindingBuilder;

        private Provider<ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder>
                profileThirdBindingBuilder;

        private Provider<ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder>
                profileSecondBindingBuilder;

        private Provider<PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder>
                paymentThirdBindingBuilder;

        private Provider<PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder>
                paymentSecondBindingBuilder;

        private Provider<PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder>
                paymentBindingBuilder;

        private Provider<AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder>
                appModuleBindingBuilder;

        /**
         * The OTP providers pair with fragments as follows: One with OtpVerificationFragment,
         * Three with AbstractSignInFragment, Four with SignUpFragment and Two with
         * OtpVerifyFragment. The numbering does not follow the order of the map.
         */
        private Provider<OtpFragmentModuleOne.Subcomponent.Builder>
                otpFragmentOneBuilder;

        private Provider<OtpFragmentModuleThree.Subcomponent.Builder>
                otpFragmentThreeBuilder;

        private Provider<OtpFragmentModuleFour.Subcomponent.Builder>
                otpFragmentFourBuilder;

        private Provider<OtpFragmentModuleTwo.Subcomponent.Builder>
                otpFragmentTwoBuilder;

        /**
         * getFragmentInjectorFactories() reads every provider field, so initialize() must fill
         * them before the instance is used for injection. Running it in the constructor keeps them
         * non-null from the start.
         */
        private FragmentComponentImpl(OTPActivityInjectorBuilder builder) {
            initialize(builder);
        }

        // Maps each fragment class to the provider of its subcomponent builder.
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> getFragmentInjectorFactories() {
            // newMapBuilder(14) is a size hint for the fourteen puts, so keep it in step when
            // adding a fragment. The raw Provider casts are needed because a Provider of a
            // concrete builder type is not a Provider<AndroidInjector.Factory<? extends Fragment>>
            // under Java generics. Keys are matched against a fragment's runtime class, so a
            // subclass of a listed fragment does not fall back to its parent's entry.
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(14)
                    .put(DeviceListFragment.class, (Provider) warrantyBindingBuilder)
                    .put(MyProfileFragment.class, (Provider) userModuleBindingBuilder)
                    .put(AccountBankFragment.class, (Provider) profileFirstBindingBuilder)
                    .put(AccountWalletFragment.class, (Provider) profileFourthBindingBuilder)
                    .put(AccountUpiFragment.class, (Provider) profileThirdBindingBuilder)
                    .put(PaymentOptionFragment.class, (Provider) profileSecondBindingBuilder)
                    .put(AddWalletFragment.class, (Provider) paymentThirdBindingBuilder)
                    .put(UpiAccountFragment.class, (Provider) paymentSecondBindingBuilder)
                    .put(BankAccountFragment.class, (Provider) paymentBindingBuilder)
                    .put(WebViewFragment.class, (Provider) appModuleBindingBuilder)
                    .put(OtpVerificationFragment.class, (Provider) otpFragmentOneBuilder)
                    .put(AbstractSignInFragment.class, (Provider) otpFragmentThreeBuilder)
                    .put(SignUpFragment.class, (Provider) otpFragmentFourBuilder)
                    .put(OtpVerifyFragment.class, (Provider) otpFragmentTwoBuilder)
                    .build();
        }

        /**
         * Builds a new map and a new dispatching injector on each call; nothing is cached. Every
         * activity or fragment injected here therefore gets its own injector instance, but all of
         * them are backed by the same fourteen provider fields.
         */
        private DispatchingAndroidInjector<Fragment> getFragmentInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(new FallbackInjectorMap<Fragment>(
                    getFragmentInjectorFactories(), () -> instance -> AppComponentImpl.this::injectUnmapped));
        }

        /**
         * Each provider is an anonymous class whose get() allocates a new builder. Because a
         * builder keeps its seeded fragment in a field, a fresh one per call means no seeded state
         * carries over from one fragment's injection to the next. The builder parameter is not
         * read here.
         */
        private void initialize(final OTPActivityInjectorBuilder builder) {
            this.warrantyBindingBuilder =
                    new Provider<WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder>() {
                        @Override
                        public WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder get() {
                            // Serves the DeviceListFragment entry of the map.
                            return new WarrantySubcomponentBuilder();
                        }
                    };
            this.userModuleBindingBuilder =
                    new Provider<UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder>() {
                        @Override
                        public UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder get() {
                            return new UserSubcomponentBuilder();
                        }
                    };
            this.profileFirstBindingBuilder =
                    new Provider<ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder>() {
                        @Override
                        public ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder get() {
                            // Despite the class name, this builder serves the AccountBankFragment
                            // entry.
                            return new ProfileAddressSubcomponentBuilder();
                        }
                    };
            this.profileFourthBindingBuilder =
                    new Provider<ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder>() {
                        @Override
                        public ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder get() {
                            // Serves the AccountWalletFragment entry.
                            return new ProfileSettingsSubcomponentBuilder();
                        }
                    };
            this.profileThirdBindingBuilder =
                    new Provider<ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder>() {
                        @Override
                        public ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder get() {
                            // Serves the AccountUpiFragment entry.
                            return new ProfileEditSubcomponentBuilder();
                        }
                    };
            this.profileSecondBindingBuilder =
                    new Provider<ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder>() {
                        @Override
                        public ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder get() {
                            // Serves the PaymentOptionFragment entry.
                            return new ProfileSubcomponentBuilder();
                        }
                    };
            this.paymentThirdBindingBuilder =
                    new Provider<PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder>() {
                        @Override
                        public PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder get() {
                            // Serves the AddWalletFragment entry.
                            return new PaymentDetailsSubcomponentBuilder();
                        }
                    };
            this.paymentSecondBindingBuilder =
                    new Provider<PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder>() {
                        @Override
                        public PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder get() {
                            // Serves the UpiAccountFragment entry.
                            return new PaymentSubcomponentBuilder();
                        }
                    };
            this.paymentBindingBuilder =
                    new Provider<PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder>() {
                        @Override
                        public PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder get() {
                            // Serves the BankAccountFragment entry, whose injector is
                            // PaymentActivitySubcomponentImpl further down.
                            return new PaymentActivitySubcomponentBuilder();
                        }
                    };
            this.appModuleBindingBuilder =
                    new Provider<AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder>() {
                        @Override
                        public AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder get() {
                            // Serves the WebViewFragment entry. The injector it leads to leaves
                            // the fragment untouched.
                            return new WarrantySubcomponentBuilderV2();
                        }
                    };
            this.otpFragmentOneBuilder =
                    new Provider<OtpFragmentModuleOne.Subcomponent.Builder>() {
                        @Override
                        public OtpFragmentModuleOne.Subcomponent.Builder get() {
                            // Serves OtpVerificationFragment.
                            return new FragmentSubcomponentBuilderV3();
                        }
                    };
            this.otpFragmentThreeBuilder =
                    new Provider<OtpFragmentModuleThree.Subcomponent.Builder>() {
                        @Override
                        public OtpFragmentModuleThree.Subcomponent.Builder get() {
                            // Serves AbstractSignInFragment.
                            return new FragmentSubcomponentBuilderV2();
                        }
                    };
            this.otpFragmentFourBuilder =
                    new Provider<OtpFragmentModuleFour.Subcomponent.Builder>() {
                        @Override
                        public OtpFragmentModuleFour.Subcomponent.Builder get() {
                            // Serves SignUpFragment.
                            return new FragmentSubcomponentBuilder();
                        }
                    };
            this.otpFragmentTwoBuilder =
                    new Provider<OtpFragmentModuleTwo.Subcomponent.Builder>() {
                        @Override
                        public OtpFragmentModuleTwo.Subcomponent.Builder get() {
                            // Serves OtpVerifyFragment.
                            return new OtpDetailSubcomponentBuilder();
                        }
                    };
        }

        /**
         * Entry point for injecting the OTP activity. The return value of injectOtpActivity is
         * dropped because the activity is changed in place.
         */
        @Override
        public void inject(OTPActivity activity) {
            injectOtpActivity(activity);
        }

        /**
         * Hands the activity two injectors through the support helper calls. The first is this
         * subcomponent's dispatching injector over the fourteen fragment classes above; the second
         * is the outer component's fragmentInjector(). It then sets the app config and the
         * preferences, and returns the same instance it received.
         */
        private OTPActivity injectOtpActivity(OTPActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, AppComponentImpl.this.fragmentInjector());
            // provideHelperChecked() runs on every injection. The same call fills the
            // dialog-manager slot of each fragment injected below.
            ActivityFieldInjector.setAppConfig(instance, AppHelperFactory.provideHelperChecked());
            ActivityFieldInjector.setPreferences(instance, AppComponentImpl.this.preferenceManager());
            return instance;
        }

        /**
         * Builder for the WebViewFragment entry. Example: calling build() without seedInstance()
         * throws an IllegalStateException whose message is the fragment's canonical class name
         * followed by " must be set".
         */
        private final class WarrantySubcomponentBuilderV2
                extends AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder {
            private WebViewFragment appModuleObject;

            @Override
            public AppModuleBindingModule.AppModuleBindingSubcomponent build() {
                if (appModuleObject == null) {
                    throw new IllegalStateException(WebViewFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new WarrantyInjectorV2(this);
            }

            @Override
            public void seedInstance(WebViewFragment appModule) {
                // checkNotNull throws NullPointerException when the fragment is null, so this
                // field is only ever null when seedInstance() was never called. The check in
                // build() catches exactly that case.
                this.appModuleObject = Preconditions.checkNotNull(appModule);
            }
        }

        /**
         * Stateless injector for WebViewFragment. The builder argument is ignored, and inject()
         * receives the fragment directly rather than reading it from the builder.
         */
        private final class WarrantyInjectorV2
                implements AppModuleBindingModule.AppModuleBindingSubcomponent {
            private WarrantyInjectorV2(WarrantySubcomponentBuilderV2 builder) {
            }

            // This fragment has no members to inject.
            @Override
            public void inject(WebViewFragment appModule) {
            }

        }

        /**
         * Builder for OtpVerificationFragment. It follows the same rule: seed first, because
         * build() rejects a missing instance and seedInstance() rejects null.
         */
        private final class FragmentSubcomponentBuilderV3
                extends OtpFragmentModuleOne.Subcomponent.Builder {
            private OtpVerificationFragment fragmentV3;

            @Override
            public OtpFragmentModuleOne.Subcomponent build() {
                if (fragmentV3 == null) {
                    throw new IllegalStateException(OtpVerificationFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new FragmentInjectorV3(this);
            }

            @Override
            public void seedInstance(OtpVerificationFragment fragmentV3) {
                this.fragmentV3 = Preconditions.checkNotNull(fragmentV3);
            }
        }

        /**
         * Builder for AbstractSignInFragment. Its build() returns FragmentInjectorV2 once the
         * fragment has been seeded.
         */
        private final class FragmentSubcomponentBuilderV2
                extends OtpFragmentModuleThree.Subcomponent.Builder {
            private AbstractSignInFragment fragmentV2;

            @Override
            public OtpFragmentModuleThree.Subcomponent build() {
                if (fragmentV2 == null) {
                    throw new IllegalStateException(AbstractSignInFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new FragmentInjectorV2(this);
            }

            @Override
            public void seedInstance(AbstractSignInFragment fragmentV2) {
                this.fragmentV2 = Preconditions.checkNotNull(fragmentV2);
            }
        }

        /**
         * Builder for SignUpFragment. An unseeded build() throws with SignUpFragment's canonical
         * name in the message.
         */
        private final class FragmentSubcomponentBuilder
                extends OtpFragmentModuleFour.Subcomponent.Builder {
            private SignUpFragment fragment;

            @Override
            public OtpFragmentModuleFour.Subcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(SignUpFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new FragmentInjector(this);
            }

            @Override
            public void seedInstance(SignUpFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * The seeded fragment is only used for the check in build(). The instance to fill arrives
         * as the inject() argument, so this injector keeps no fields.
         */
        private final class FragmentInjectorV3
                implements OtpFragmentModuleOne.Subcomponent {
            private FragmentInjectorV3(FragmentSubcomponentBuilderV3 builder) {
            }

            @Override
            public void inject(OtpVerificationFragment fragment) {
                injectFragmentV3(fragment);
            }

            /**
             * Hands the fragment a fresh dispatching injector over this activity's fourteen-entry
             * map, so any child fragment of a listed type can be injected the same way. It then
             * sets the dialog manager from AppHelperFactory and the outer component's preferences.
             */
            private OtpVerificationFragment injectFragmentV3(OtpVerificationFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getFragmentInjector());
                // This is the same provideHelperChecked() source that supplies the activity's app
                // config in injectOtpActivity.
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
                return instance;
            }

        }

        /**
         * Injector built by FragmentSubcomponentBuilderV2. It ignores the builder and holds no
         * state.
         */
        private final class FragmentInjectorV2
                implements OtpFragmentModuleThree.Subcomponent {
            private FragmentInjectorV2(FragmentSubcomponentBuilderV2 builder) {
            }

            @Override
            public void inject(AbstractSignInFragment fragment) {
                injectFragmentV2(fragment);
            }

            /**
             * Same three steps as the other OTP fragment injectors: the dispatching injector, the
             * dialog manager, then preferences. It returns the instance unchanged apart from those
             * fields.
             */
            private AbstractSignInFragment injectFragmentV2(AbstractSignInFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getFragmentInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
                return instance;
            }
        }

        /**
         * Injector built by FragmentSubcomponentBuilder for SignUpFragment.
         */
        private final class FragmentInjector
                implements OtpFragmentModuleFour.Subcomponent {
            private FragmentInjector(FragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(SignUpFragment fragment) {
                injectFragment(fragment);
            }

            /**
             * Because getFragmentInjector() builds a new injector here, the sign-up fragment and
             * its parent activity do not share one injector object, even though both use the same
             * providers.
             */
            private SignUpFragment injectFragment(SignUpFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getFragmentInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
                return instance;
            }

        }

        /**
         * Builder for OtpVerifyFragment, reached through the otpFragmentTwoBuilder provider.
         */
        private final class OtpDetailSubcomponentBuilder
                extends OtpFragmentModuleTwo.Subcomponent.Builder {
            private OtpVerifyFragment otpDetail;

            @Override
            public OtpFragmentModuleTwo.Subcomponent build() {
                if (otpDetail == null) {
                    throw new IllegalStateException(OtpVerifyFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new OtpDetailInjector(this);
            }

            @Override
            public void seedInstance(OtpVerifyFragment otpDetail) {
                this.otpDetail = Preconditions.checkNotNull(otpDetail);
            }
        }

        /**
         * Injector produced once an OtpVerifyFragment has been seeded; nothing from the builder is
         * kept.
         */
        private final class OtpDetailInjector
                implements OtpFragmentModuleTwo.Subcomponent {
            private OtpDetailInjector(OtpDetailSubcomponentBuilder builder) {
            }

            @Override
            public void inject(OtpVerifyFragment otpDetail) {
                injectOtpDetail(otpDetail);
            }

            /**
             * Injects the OtpVerifyFragment passed to inject() with the same dependencies that the
             * other OTP fragments receive.
             */
            private OtpVerifyFragment injectOtpDetail(OtpVerifyFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getFragmentInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
                return instance;
            }
        }

        /**
         * Injector for BankAccountFragment. It is constructed from
         * PaymentActivitySubcomponentBuilder, which is the builder type the paymentBindingBuilder
         * provider returns.
         */
        private final class PaymentActivitySubcomponentImpl
                implements PaymentBindingModule.PaymentBindingSubcomponent {
            private PaymentActivitySubcomponentImpl(PaymentActivitySubcomponentBuilder builder) {
            }

            @Override
            public void inject(BankAccountFragment paymentActivity) {
                injectPayment(paymentActivity);
            }

            /**
             * Gives the bank-account fragment the activity-level dispatching injector, then sets
             * the dialog manager and preferences.
             */
            private BankAccountFragment injectPayment(BankAccountFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getFragmentInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
                return instance;
            }

        }
        /**
         * These fields are Providers for fragment-binding builder types. Each one yields a builder
         * through get() when a fragment of that kind is to be injected.
         */
        private Provider<WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder> warrantySubcomponentBuilderProvider;

        private Provider<UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder> userSubcomponentBuilderProvider;

        private Provider<ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder> profileEditSubcomponentBuilderProvider;

        private Provider<ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder> profileAddressSubcomponentBuilderProvider;

        private Provider<PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder> paymentSubcomponentBuilderProvider;

        /**
         * Builds the injector for UpiAccountFragment under PaymentSecondBindingModule. The
         * fragment is stored in a field named dataBackupActivity, and build checks that field.
         */
        private final class PaymentSubcomponentBuilder extends PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder {
            /**
             * Sets the bound instance that will be used as a component dependency.
             *
             * @param instance the fragment to bind
             */
            @Override
            public void seedInstance(UpiAccountFragment instance) {
                // Delegates to bindActivity, so a null fragment raises NullPointerException there
                // and the stored value is left unchanged.
                bindActivity(instance);
            }

            /**
             * Builds the injector based on the current state of this builder.
             *
             * @throws IllegalStateException if {@link #seedInstance} hasn't been called
             */
            @Override
            public PaymentSecondBindingModule.PaymentSecondBindingSubcomponent build() {
                // Unseeded builds fail with
                // "in.solralio.dortavel.payment.fragment.UpiAccountFragment must be set".
                if (dataBackupActivity == null) {
                    throw new IllegalStateException(UpiAccountFragment.class.getCanonicalName() + " must be set");
                }

                // Creates a new injector for each build call, and only after the null check has
                // passed.
                return new PaymentSubcomponentImpl(this);
            }

            private UpiAccountFragment dataBackupActivity;

            public void bindActivity(UpiAccountFragment activity) {
                this.dataBackupActivity = Preconditions.checkNotNull(activity);
            }
        }

        /**
         * Injects a UpiAccountFragment. Its constructor takes the builder, so an instance can only
         * come from a successful build.
         */
        private final class PaymentSubcomponentImpl implements PaymentSecondBindingModule.PaymentSecondBindingSubcomponent {
            private PaymentSubcomponentImpl(PaymentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(UpiAccountFragment instance) {
                // Ignores the helper's return value. The fields are set on the passed object
                // itself, so the caller's own reference already sees them.
                injectPaymentSubcomponent(instance);
            }

            private UpiAccountFragment injectPaymentSubcomponent(UpiAccountFragment instance) {
                // Runs first: it passes the fragment and getFragmentInjector() to injectChildFragmentInjector. The two
                // FragmentDependencies setters follow, in this order, on the same object.
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getFragmentInjector());
                // Sets the dialog-manager dependency from AppHelperFactory.provideHelperChecked().
                // That factory is called again on every injection, so whether fragments share one
                // helper depends on the factory.
                in.solralio.dortavel.common.FragmentDependencies.setDialogManager(
                        instance,
                        AppHelperFactory.provideHelperChecked());
                // Preferences come from the enclosing AppComponentImpl through
                // AppComponentImpl.this. Every fragment injected under this component therefore
                // gets whatever that one outer component's preferenceManager() returns.
                in.solralio.dortavel.common.FragmentDependencies.setPreferences(
                        instance,
                        AppComponentImpl.this.preferenceManager());
                return instance;
            }
        }

        /**
         * Builds the injector for AddWalletFragment under PaymentThirdBindingModule, storing the
         * fragment in paymentDetailsFragment.
         */
        private final class PaymentDetailsSubcomponentBuilder extends PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder {
            /**
             * Sets the bound instance that will be used as a component dependency.
             *
             * @param instance the fragment to bind
             */
            @Override
            public void seedInstance(AddWalletFragment instance) {
                bindActivity(instance);
            }

            /**
             * Builds the injector based on the current state of this builder.
             *
             * @throws IllegalStateException if {@link #seedInstance} hasn't been called
             */
            @Override
            public PaymentThirdBindingModule.PaymentThirdBindingSubcomponent build() {
                // If seedInstance was never called the message reads
                // "in.solralio.dortavel.payment.fragment.AddWalletFragment must be set".
                if (paymentDetailsFragment == null) {
                    throw new IllegalStateException(AddWalletFragment.class.getCanonicalName() + " must be set");
                }

                return new PaymentDetailsSubcomponentImpl(this);
            }

            private AddWalletFragment paymentDetailsFragment;

            /**
             * The parameter is named activity but has the type AddWalletFragment. A null argument
             * throws before paymentDetailsFragment is touched.
             */
            public void bindActivity(AddWalletFragment activity) {
                this.paymentDetailsFragment = Preconditions.checkNotNull(activity);
            }
        }

        /**
         * Injects an AddWalletFragment using the same three-step sequence as the
         * UpiAccountFragment injector.
         */
        private final class PaymentDetailsSubcomponentImpl implements PaymentThirdBindingModule.PaymentThirdBindingSubcomponent {
            private PaymentDetailsSubcomponentImpl(PaymentDetailsSubcomponentBuilder builder) {
            }

            @Override
            public void inject(AddWalletFragment instance) {
                injectPaymentDetails(instance);
            }

            private AddWalletFragment injectPaymentDetails(AddWalletFragment instance) {
                // Must come before the two setters so that the steps run in the same order as in
                // every other fragment injector here.
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getFragmentInjector());
                in.solralio.dortavel.common.FragmentDependencies.setDialogManager(
                        instance,
                        AppHelperFactory.provideHelperChecked());
                // Uses the outer component's preferenceManager(), the same source as all other
                // fragment injections in this component.
                in.solralio.dortavel.common.FragmentDependencies.setPreferences(
                        instance,
                        AppComponentImpl.this.preferenceManager());
                return instance;
            }
        }

        /**
         * Builds the injector for BankAccountFragment under PaymentBindingModule. The field
         * paymentActivity holds a fragment despite its name.
         */
        private final class PaymentActivitySubcomponentBuilder extends PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder {
            /**
             * Sets the bound instance that will be used as a component dependency.
             *
             * @param instance the fragment to bind
             */
            @Override
            public void seedInstance(BankAccountFragment instance) {
                bindActivity(instance);
            }

            /**
             * Builds the injector based on the current state of this builder.
             *
             * @throws IllegalStateException if {@link #seedInstance} hasn't been called
             */
            @Override
            public PaymentBindingModule.PaymentBindingSubcomponent build() {
                // Unseeded builds fail with
                // "in.solralio.dortavel.payment.fragment.BankAccountFragment must be set".
                if (paymentActivity == null) {
                    throw new IllegalStateException(BankAccountFragment.class.getCanonicalName() + " must be set");
                }

                // Each call yields a new PaymentActivitySubcomponentImpl, so repeated builds do
                // not share an injector object.
                return new PaymentActivitySubcomponentImpl(this);
            }

            private BankAccountFragment paymentActivity;

            public void bindActivity(BankAccountFragment activity) {
                this.paymentActivity = Preconditions.checkNotNull(activity);
            }
        }

        /**
         * Builds the injector for PaymentOptionFragment under ProfileSecondBindingModule, keeping
         * it in profilePaymentFragment.
         */
        private final class ProfileSubcomponentBuilder extends ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder {
            /**
             * Sets the bound instance that will be used as a component dependency.
             *
             * @param instance the fragment to bind
             */
            @Override
            public void seedInstance(PaymentOptionFragment instance) {
                bindActivity(instance);
            }

            /**
             * Builds the injector based on the current state of this builder.
             *
             * @throws IllegalStateException if {@link #seedInstance} hasn't been called
             */
            @Override
            public ProfileSecondBindingModule.ProfileSecondBindingSubcomponent build() {
                // Unseeded builds fail with
                // "in.solralio.dortavel.user_module.profile.fragment.PaymentOptionFragment must be
                // set".
                if (profilePaymentFragment == null) {
                    throw new IllegalStateException(PaymentOptionFragment.class.getCanonicalName() + " must be set");
                }

                return new ProfileSubcomponentImpl(this);
            }

            private PaymentOptionFragment profilePaymentFragment;

            /**
             * Preconditions.checkNotNull returns its argument unchanged when non-null, which is
             * why its result can be assigned directly.
             */
            public void bindActivity(PaymentOptionFragment activity) {
                this.profilePaymentFragment = Preconditions.checkNotNull(activity);
            }
        }

        /**
         * Injects a PaymentOptionFragment. The builder argument is only a construction token;
         * nothing from it is needed by injectProfile.
         */
        private final class ProfileSubcomponentImpl implements ProfileSecondBindingModule.ProfileSecondBindingSubcomponent {
            private ProfileSubcomponentImpl(ProfileSubcomponentBuilder builder) {
            }

            @Override
            public void inject(PaymentOptionFragment instance) {
                injectProfile(instance);
            }

            private PaymentOptionFragment injectProfile(PaymentOptionFragment instance) {
                // The same first step as the other injectors, applied to the PaymentOptionFragment
                // instance.
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getFragmentInjector());
                in.solralio.dortavel.common.FragmentDependencies.setDialogManager(
                        instance,
                        AppHelperFactory.provideHelperChecked());
                // Preferences are applied last, after the dialog manager, through the outer
                // component.
                in.solralio.dortavel.common.FragmentDependencies.setPreferences(
                        instance,
                        AppComponentImpl.this.preferenceManager());
                return instance;
            }
        }

        /**
         * Builds the injector for AccountUpiFragment under ProfileThirdBindingModule. Its builder
         * type matches profileEditSubcomponentBuilderProvider's type.
         */
        private final class ProfileEditSubcomponentBuilder extends ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder {
            /**
             * Sets the bound instance that will be used as a component dependency.
             *
             * @param instance the fragment to bind
             */
            @Override
            public void seedInstance(AccountUpiFragment instance) {
                bindActivity(instance);
            }

            /**
             * Builds the injector based on the current state of this builder.
             *
             * @throws IllegalStateException if {@link #seedInstance} hasn't been called
             */
            @Override
            public ProfileThirdBindingModule.ProfileThirdBindingSubcomponent build() {
                // An unseeded build gives
                // "in.solralio.dortavel.user_module.profile.fragment.AccountUpiFragment must be
                // set".
                if (profileUpiFragment == null) {
                    throw new IllegalStateException(AccountUpiFragment.class.getCanonicalName() + " must be set");
                }

                return new ProfileEditSubcomponentImpl(this);
            }

            /**
             * Starts as null and is replaced by each later non-null seed; build reads only this
             * field.
             */
            private AccountUpiFragment profileUpiFragment;

            public void bindActivity(AccountUpiFragment activity) {
                this.profileUpiFragment = Preconditions.checkNotNull(activity);
            }
        }

        /**
         * Injects an AccountUpiFragment; injectProfileEdit returns the same object it receives.
         */
        private final class ProfileEditSubcomponentImpl implements ProfileThirdBindingModule.ProfileThirdBindingSubcomponent {
            private ProfileEditSubcomponentImpl(ProfileEditSubcomponentBuilder builder) {
            }

            @Override
            public void inject(AccountUpiFragment instance) {
                injectProfileEdit(instance);
            }

            private AccountUpiFragment injectProfileEdit(AccountUpiFragment instance) {
                // Starts the fixed three-call sequence; the order matches every other fragment
                // injector.
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getFragmentInjector());
                in.solralio.dortavel.common.FragmentDependencies.setDialogManager(
                        instance,
                        AppHelperFactory.provideHelperChecked());
                in.solralio.dortavel.common.FragmentDependencies.setPreferences(
                        instance,
                        AppComponentImpl.this.preferenceManager());
                return instance;
            }
        }

        /**
         * Builds the injector for AccountWalletFragment under ProfileFourthBindingModule, storing
         * it in profileWalletFragment.
         */
        private final class ProfileSettingsSubcomponentBuilder extends ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder {
            /**
             * Sets the bound instance that will be used as a component dependency.
             *
             * @param instance the fragment to bind
             */
            @Override
            public void seedInstance(AccountWalletFragment instance) {
                bindActivity(instance);
            }

            /**
             * Builds the injector based on the current state of this builder.
             *
             * @throws IllegalStateException if {@link #seedInstance} hasn't been called
             */
            @Override
            public ProfileFourthBindingModule.ProfileFourthBindingSubcomponent build() {
                // Unseeded builds fail with
                // "in.solralio.dortavel.user_module.profile.fragment.AccountWalletFragment must be
                // set".
                if (profileWalletFragment == null) {
                    throw new IllegalStateException(AccountWalletFragment.class.getCanonicalName() + " must be set");
                }

                return new ProfileSettingsSubcomponentImpl(this);
            }

            private AccountWalletFragment profileWalletFragment;

            public void bindActivity(AccountWalletFragment activity) {
                this.profileWalletFragment = Preconditions.checkNotNull(activity);
            }
        }

        /**
         * Injects an AccountWalletFragment with the shared three-step sequence.
         */
        private final class ProfileSettingsSubcomponentImpl implements ProfileFourthBindingModule.ProfileFourthBindingSubcomponent {
            private ProfileSettingsSubcomponentImpl(ProfileSettingsSubcomponentBuilder builder) {
            }

            @Override
            public void inject(AccountWalletFragment instance) {
                injectProfileSettings(instance);
            }

            private AccountWalletFragment injectProfileSettings(AccountWalletFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getFragmentInjector());
                in.solralio.dortavel.common.FragmentDependencies.setDialogManager(
                        instance,
                        AppHelperFactory.provideHelperChecked());
                // Preferences come from AppComponentImpl.this.preferenceManager(), the same source
                // used for the activity-scoped fragments above.
                in.solralio.dortavel.common.FragmentDependencies.setPreferences(
                        instance,
                        AppComponentImpl.this.preferenceManager());
                return instance;
            }
        }

        /**
         * Builds the injector for AccountBankFragment under ProfileFirstBindingModule, the builder
         * type behind profileAddressSubcomponentBuilderProvider.
         */
        private final class ProfileAddressSubcomponentBuilder extends ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder {
            /**
             * Sets the bound instance that will be used as a component dependency.
             *
             * @param instance the fragment to bind
             */
            @Override
            public void seedInstance(AccountBankFragment instance) {
                bindActivity(instance);
            }

            /**
             * Builds the injector based on the current state of this builder.
             *
             * @throws IllegalStateException if {@link #seedInstance} hasn't been called
             */
            @Override
            public ProfileFirstBindingModule.ProfileFirstBindingSubcomponent build() {
                // If nothing was seeded the message is
                // "in.solralio.dortavel.user_module.profile.fragment.AccountBankFragment must be
                // set".
                if (profileAddressFragment == null) {
                    throw new IllegalStateException(AccountBankFragment.class.getCanonicalName() + " must be set");
                }

                return new ProfileAddressSubcomponentImpl(this);
            }

            private AccountBankFragment profileAddressFragment;

            public void bindActivity(AccountBankFragment activity) {
                this.profileAddressFragment = Preconditions.checkNotNull(activity);
            }
        }

        /**
         * Injects an AccountBankFragment; its constructor accepts only this builder type, tying
         * creation to a passed null check.
         */
        private final class ProfileAddressSubcomponentImpl implements ProfileFirstBindingModule.ProfileFirstBindingSubcomponent {
            private ProfileAddressSubcomponentImpl(ProfileAddressSubcomponentBuilder builder) {
            }

            @Override
            public void inject(AccountBankFragment instance) {
                injectProfileAddress(instance);
            }

            private AccountBankFragment injectProfileAddress(AccountBankFragment instance) {
                // The same ordered steps as the other injectors, applied to the
                // AccountBankFragment instance.
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getFragmentInjector());
                in.solralio.dortavel.common.FragmentDependencies.setDialogManager(
                        instance,
                        AppHelperFactory.provideHelperChecked());
                in.solralio.dortavel.common.FragmentDependencies.setPreferences(
                        instance,
                        AppComponentImpl.this.preferenceManager());
                return instance;
            }
        }

        /**
         * Builds the injector for MyProfileFragment under UserModuleBindingModule, the builder
         * type behind userSubcomponentBuilderProvider.
         */
        private final class UserSubcomponentBuilder extends UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder {
            /**
             * Sets the bound instance that will be used as a component dependency.
             *
             * @param instance the fragment to bind
             */
            @Override
            public void seedInstance(MyProfileFragment instance) {
                bindActivity(instance);
            }

            /**
             * Builds the injector based on the current state of this builder.
             *
             * @throws IllegalStateException if {@link #seedInstance} hasn't been called
             */
            @Override
            public UserModuleBindingModule.UserModuleBindingSubcomponent build() {
                // Unseeded builds fail with "in.solralio.dortavel.user_module.MyProfileFragment must
                // be set".
                if (userFragment == null) {
                    throw new IllegalStateException(MyProfileFragment.class.getCanonicalName() + " must be set");
                }

                return new UserSubcomponentImpl(this);
            }

            private MyProfileFragment userFragment;

            public void bindActivity(MyProfileFragment activity) {
                this.userFragment = Preconditions.checkNotNull(activity);
            }
        }

        /**
         * Injects a MyProfileFragment with the shared sequence; inject and injectUser change only
         * the passed fragment.
         */
        private final class UserSubcomponentImpl implements UserModuleBindingModule.UserModuleBindingSubcomponent {
            private UserSubcomponentImpl(UserSubcomponentBuilder builder) {
            }

            @Override
            public void inject(MyProfileFragment instance) {
                injectUser(instance);
            }

            private MyProfileFragment injectUser(MyProfileFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getFragmentInjector());
                // Uses a helper obtained from AppHelperFactory.provideHelperChecked() on this
                // call, not one cached by this subcomponent.
                in.solralio.dortavel.common.FragmentDependencies.setDialogManager(
                        instance,
                        AppHelperFactory.provideHelperChecked());
                in.solralio.dortavel.common.FragmentDependencies.setPreferences(
                        instance,
                        AppComponentImpl.this.preferenceManager());
                return instance;
            }
        }

        /**
         * Builds the injector for DeviceListFragment under WarrantyBindingModule, the builder type
         * behind warrantySubcomponentBuilderProvider. The fragment is kept in warrantyActivity.
         */
        private final class WarrantySubcomponentBuilder extends WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder {
            /**
             * Sets the bound instance that will be used as a component dependency.
             *
             * @param instance the fragment to bind
             */
            @Override
            public void seedInstance(DeviceListFragment instance) {
                bindActivity(instance);
            }

            /**
             * Builds the injector based on the current state of this builder.
             *
             * @throws IllegalStateException if {@link #seedInstance} hasn't been called
             */
            @Override
            public WarrantyBindingModule.WarrantyBindingSubcomponent build() {
                // An unseeded build gives "in.solralio.dortavel.warranty.DeviceListFragment must be
                // set".
                if (warrantyActivity == null) {
                    throw new IllegalStateException(DeviceListFragment.class.getCanonicalName() + " must be set");
                }

                return new WarrantySubcomponentImpl(this);
            }

            private DeviceListFragment warrantyActivity;

            public void bindActivity(DeviceListFragment activity) {
                this.warrantyActivity = Preconditions.checkNotNull(activity);
            }
        }

        /**
         * Injects a DeviceListFragment, the last of the fragment injectors nested in
         * FragmentComponentImpl.
         */
        private final class WarrantySubcomponentImpl implements WarrantyBindingModule.WarrantyBindingSubcomponent {
            private WarrantySubcomponentImpl(WarrantySubcomponentBuilder builder) {
            }

            @Override
            public void inject(DeviceListFragment instance) {
                injectWarranty(instance);
            }

            private DeviceListFragment injectWarranty(DeviceListFragment instance) {
                // Runs the same first step as every injector here, followed by the dialog-manager
                // and preference setters.
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getFragmentInjector());
                in.solralio.dortavel.common.FragmentDependencies.setDialogManager(
                        instance,
                        AppHelperFactory.provideHelperChecked());
                in.solralio.dortavel.common.FragmentDependencies.setPreferences(
                        instance,
                        AppComponentImpl.this.preferenceManager());
                return instance;
            }
        }
    }

    /**
     * Seeds and builds the OTPActivity subcomponent. Its product is FragmentComponentImpl, the
     * component that owns all the fragment builders above.
     */
    private final class OTPActivityInjectorBuilder extends OTPActivityModule.OTPActivitySubcomponent.OTPActivitySubcomponentBuilder {
        /**
         * Sets the bound instance that will be used as a component dependency.
         *
         * @param instance the activity to bind
         */
        @Override
        public void seedInstance(OTPActivity instance) {
            bindActivity(instance);
        }

        /**
         * Builds the injector based on the current state of this builder.
         *
         * @throws IllegalStateException if {@link #seedInstance} hasn't been called
         */
        @Override
        public OTPActivityModule.OTPActivitySubcomponent build() {
            // Unseeded builds fail with "in.solralio.dortavel.common.otp.OTPActivity must be set".
            if (otpActivity == null) {
                throw new IllegalStateException(OTPActivity.class.getCanonicalName() + " must be set");
            }

            // Creating the FragmentComponentImpl here is what makes the fragment injectors
            // available under the OTP activity's subcomponent.
            return new FragmentComponentImpl(this);
        }

        private OTPActivity otpActivity;

        /**
         * The parameter has the same name as the field, so the assignment needs "this." to write
         * the field rather than the parameter.
         */
        public void bindActivity(OTPActivity otpActivity) {
            this.otpActivity = Preconditions.checkNotNull(otpActivity);
        }
    }

    /**
     * Data-backup activity subcomponent. Unlike the other activity subcomponents, it owns the
     * builders for the ten fragments the activity hosts. Those fragment classes are inner classes
     * of this one, so they share its providers and its dispatcher factory.
     */
    private final class DataBackupSubcomponent implements DataBackupActivityModule.DataBackupActivitySubcomponent {
        /**
         * One builder provider per fragment subcomponent. All of them are null until initialize
         * runs, and fragmentInjectorFactoryMap reads them, so they must be assigned before any
         * injection happens.
         */
        private Provider<DeviceSearchFragmentInjectorModule.DeviceSearchFragmentSubcomponent.Builder>
                deviceSearchFragmentSubcomponentBuilderProvider;
        private Provider<WifiActivityModule.WifiConnectedFragmentSubcomponent.Builder>
                wifiConnectedFragmentSubcomponentBuilderProvider;
        private Provider<WifiBackupFragmentInjectorModule.WifiBackupFragmentSubcomponent.Builder>
                wifiBackupFragmentSubcomponentBuilderProvider;
        private Provider<in.solralio.dortavel.appmodule.activity.main.DataBackupMainModule.Subcomponent.Builder>
                syncNowFragmentSubcomponentBuilderProvider;
        private Provider<SelectDataFragmentInjectorModule.SelectDataFragmentSubcomponent.Builder>
                selectDataFragmentSubcomponentBuilderProvider;
        private Provider<BackupTransferFragmentInjectorModule.BackupTransferFragmentSubcomponent.Builder>
                backupTransferFragmentSubcomponentBuilderProvider;
        private Provider<SendProgressFragmentInjectorModule.SendProgressFragmentSubcomponent.Builder>
                sendProgressFragmentSubcomponentBuilderProvider;
        private Provider<TransferCompleteFragmentInjectorModule.TransferCompleteFragmentSubcomponent.Builder>
                transferCompleteFragmentSubcomponentBuilderProvider;
        private Provider<DataReceiveFragmentInjectorModule.DataReceiveFragmentSubcomponent.Builder>
                dataReceiveFragmentSubcomponentBuilderProvider;
        private Provider<WipeDataFragmentInjectorModule.WipeDataFragmentSubcomponent.Builder>
                wipeDataFragmentSubcomponentBuilderProvider;

        /**
         * Calling initialize from the constructor guarantees that all ten providers exist before
         * inject can be reached. initialize receives the builder but does not read it.
         */
        private DataBackupSubcomponent(DataBackupActivityBuilder builder) {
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
                    .put(in.solralio.dortavel.databackup.wifi.ui.fragment.SelectDataFragment.class, (Provider) selectDataFragmentSubcomponentBuilderProvider)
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
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    new FallbackInjectorMap<Fragment>(fragmentInjectorFactoryMap(), () -> instance -> AppComponentImpl.this::injectUnmapped));
        }

        /**
         * Assigns each provider as an anonymous Provider whose get returns a brand-new builder.
         * Because each get starts a fresh builder, its seedInstance always begins as null, and one
         * fragment's seeded instance never carries over into another fragment's injection.
         */
        private void initialize(DataBackupActivityBuilder builder) {
            // The builder classes are inner classes of this subcomponent, so each builder created
            // here is bound to this subcomponent instance.
            deviceSearchFragmentSubcomponentBuilderProvider = new Provider<DeviceSearchFragmentInjectorModule.DeviceSearchFragmentSubcomponent.Builder>() {
                @Override
                public DeviceSearchFragmentInjectorModule.DeviceSearchFragmentSubcomponent.Builder get() {
                    return new DeviceSearchFragmentSubcomponentBuilder();
                }
            };
            wifiConnectedFragmentSubcomponentBuilderProvider = new Provider<WifiActivityModule.WifiConnectedFragmentSubcomponent.Builder>() {
                @Override
                public WifiActivityModule.WifiConnectedFragmentSubcomponent.Builder get() {
                    return new WifiConnectedFragmentSubcomponentBuilder();
                }
            };
            wifiBackupFragmentSubcomponentBuilderProvider = new Provider<WifiBackupFragmentInjectorModule.WifiBackupFragmentSubcomponent.Builder>() {
                @Override
                public WifiBackupFragmentInjectorModule.WifiBackupFragmentSubcomponent.Builder get() {
                    return new WifiBackupFragmentSubcomponentBuilder();
                }
            };
            syncNowFragmentSubcomponentBuilderProvider = new Provider<in.solralio.dortavel.appmodule.activity.main.DataBackupMainModule.Subcomponent.Builder>() {
                @Override
                public in.solralio.dortavel.appmodule.activity.main.DataBackupMainModule.Subcomponent.Builder get() {
                    return new SyncNowFragmentSubcomponentBuilder();
                }
            };
            selectDataFragmentSubcomponentBuilderProvider = new Provider<SelectDataFragmentInjectorModule.SelectDataFragmentSubcomponent.Builder>() {
                @Override
                public SelectDataFragmentInjectorModule.SelectDataFragmentSubcomponent.Builder get() {
                    return new SelectDataFragmentSubcomponentBuilder();
                }
            };
            backupTransferFragmentSubcomponentBuilderProvider = new Provider<BackupTransferFragmentInjectorModule.BackupTransferFragmentSubcomponent.Builder>() {
                @Override
                public BackupTransferFragmentInjectorModule.BackupTransferFragmentSubcomponent.Builder get() {
                    return new BackupTransferFragmentSubcomponentBuilder();
                }
            };
            sendProgressFragmentSubcomponentBuilderProvider = new Provider<SendProgressFragmentInjectorModule.SendProgressFragmentSubcomponent.Builder>() {
                @Override
                public SendProgressFragmentInjectorModule.SendProgressFragmentSubcomponent.Builder get() {
                    return new SendProgressFragmentSubcomponentBuilder();
                }
            };
            transferCompleteFragmentSubcomponentBuilderProvider = new Provider<TransferCompleteFragmentInjectorModule.TransferCompleteFragmentSubcomponent.Builder>() {
                @Override
                public TransferCompleteFragmentInjectorModule.TransferCompleteFragmentSubcomponent.Builder get() {
                    return new TransferCompleteFragmentSubcomponentBuilder();
                }
            };
            dataReceiveFragmentSubcomponentBuilderProvider = new Provider<DataReceiveFragmentInjectorModule.DataReceiveFragmentSubcomponent.Builder>() {
                @Override
                public DataReceiveFragmentInjectorModule.DataReceiveFragmentSubcomponent.Builder get() {
                    return new DataReceiveFragmentSubcomponentBuilder();
                }
            };
            wipeDataFragmentSubcomponentBuilderProvider = new Provider<WipeDataFragmentInjectorModule.WipeDataFragmentSubcomponent.Builder>() {
                @Override
                public WipeDataFragmentInjectorModule.WipeDataFragmentSubcomponent.Builder get() {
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
                extends DeviceSearchFragmentInjectorModule.DeviceSearchFragmentSubcomponent.Builder{
            private DeviceSearchFragment seedInstance;

            @Override
            public DeviceSearchFragmentInjectorModule.DeviceSearchFragmentSubcomponent build() {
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
                implements DeviceSearchFragmentInjectorModule.DeviceSearchFragmentSubcomponent {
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
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjectorFactory());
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
                extends WifiActivityModule.WifiConnectedFragmentSubcomponent.Builder{
            private WifiConnectedFragment seedInstance;

            @Override
            public WifiActivityModule.WifiConnectedFragmentSubcomponent build() {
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
                implements WifiActivityModule.WifiConnectedFragmentSubcomponent {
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
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjectorFactory());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }
        }

        /**
         * Builder for the Wi-Fi backup fragment, following the same seed-then-build contract.
         */
        private final class WifiBackupFragmentSubcomponentBuilder
                extends WifiBackupFragmentInjectorModule.WifiBackupFragmentSubcomponent.Builder{
            private WifiBackupFragment seedInstance;

            @Override
            public WifiBackupFragmentInjectorModule.WifiBackupFragmentSubcomponent build() {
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
                implements WifiBackupFragmentInjectorModule.WifiBackupFragmentSubcomponent {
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
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjectorFactory());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }
        }

        /**
         * Builder for SyncNowFragment. It is also created anew on every provider get.
         */
        private final class SyncNowFragmentSubcomponentBuilder
                extends in.solralio.dortavel.appmodule.activity.main.DataBackupMainModule.Subcomponent.Builder{
            private SyncNowFragment seedInstance;

            @Override
            public in.solralio.dortavel.appmodule.activity.main.DataBackupMainModule.Subcomponent build() {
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
                implements in.solralio.dortavel.appmodule.activity.main.DataBackupMainModule.Subcomponent {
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
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjectorFactory());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }
        }

        /**
         * Builder for the select-data fragment.
         */
        private final class SelectDataFragmentSubcomponentBuilder
                extends SelectDataFragmentInjectorModule.SelectDataFragmentSubcomponent.Builder{
            private in.solralio.dortavel.databackup.wifi.ui.fragment.SelectDataFragment seedInstance;

            @Override
            public SelectDataFragmentInjectorModule.SelectDataFragmentSubcomponent build() {
                // Rejects build when no fragment has been seeded.
                if (seedInstance == null) {
                    throw new IllegalStateException(in.solralio.dortavel.databackup.wifi.ui.fragment.SelectDataFragment.class.getCanonicalName() + " must be set");
                }
                return new SelectDataFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(in.solralio.dortavel.databackup.wifi.ui.fragment.SelectDataFragment instance) {
                this.seedInstance = Preconditions.checkNotNull(instance);
            }
        }

        /**
         * Subcomponent whose inject takes the fragment directly, independent of the builder's
         * seed.
         */
        private final class SelectDataFragmentSubcomponentImpl
                implements SelectDataFragmentInjectorModule.SelectDataFragmentSubcomponent {
            private SelectDataFragmentSubcomponentImpl(SelectDataFragmentSubcomponentBuilder builder) {

            }

            @Override
            public void inject(in.solralio.dortavel.databackup.wifi.ui.fragment.SelectDataFragment arg0) {
                injectSelectDataFragment(arg0);
            }

            /**
             * Each call rebuilds the map and dispatcher through fragmentInjectorFactory before the
             * two other fields are set.
             */
            private in.solralio.dortavel.databackup.wifi.ui.fragment.SelectDataFragment injectSelectDataFragment(in.solralio.dortavel.databackup.wifi.ui.fragment.SelectDataFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjectorFactory());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }
        }

        /**
         * Builder for the backup transfer fragment, using the same seed-then-build contract.
         */
        private final class BackupTransferFragmentSubcomponentBuilder
                extends BackupTransferFragmentInjectorModule.BackupTransferFragmentSubcomponent.Builder{
            private BackupTransferFragment seedInstance;

            @Override
            public BackupTransferFragmentInjectorModule.BackupTransferFragmentSubcomponent build() {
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
                implements BackupTransferFragmentInjectorModule.BackupTransferFragmentSubcomponent {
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
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjectorFactory());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }
        }

        /**
         * Builder for the send-progress fragment.
         */
        private final class SendProgressFragmentSubcomponentBuilder
                extends SendProgressFragmentInjectorModule.SendProgressFragmentSubcomponent.Builder{
            private SendProgressFragment seedInstance;

            @Override
            public SendProgressFragmentInjectorModule.SendProgressFragmentSubcomponent build() {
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
                implements SendProgressFragmentInjectorModule.SendProgressFragmentSubcomponent {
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
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjectorFactory());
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
                extends TransferCompleteFragmentInjectorModule.TransferCompleteFragmentSubcomponent.Builder{
            private TransferCompleteFragment seedInstance;

            @Override
            public TransferCompleteFragmentInjectorModule.TransferCompleteFragmentSubcomponent build() {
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
                implements TransferCompleteFragmentInjectorModule.TransferCompleteFragmentSubcomponent {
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
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjectorFactory());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }
        }

        /**
         * Builder for the data-receive fragment.
         */
        private final class DataReceiveFragmentSubcomponentBuilder
                extends DataReceiveFragmentInjectorModule.DataReceiveFragmentSubcomponent.Builder{
            private DataReceiveFragment seedInstance;

            @Override
            public DataReceiveFragmentInjectorModule.DataReceiveFragmentSubcomponent build() {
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
                implements DataReceiveFragmentInjectorModule.DataReceiveFragmentSubcomponent {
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
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjectorFactory());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }
        }

        /**
         * Builder for the wipe-data fragment, the last of the ten entries in the dispatcher map.
         */
        private final class WipeDataFragmentSubcomponentBuilder
                extends WipeDataFragmentInjectorModule.WipeDataFragmentSubcomponent.Builder{
            private WipeDataFragment seedInstance;

            @Override
            public WipeDataFragmentInjectorModule.WipeDataFragmentSubcomponent build() {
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
                implements WipeDataFragmentInjectorModule.WipeDataFragmentSubcomponent {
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
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, fragmentInjectorFactory());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }
        }

    }

  /**
   * Subcomponent for UploadInvoiceGadgetImageActivity. It owns the builder providers for the two
   * fragments the activity can host and uses them to inject the activity and, through its
   * dispatcher, those fragments.
   */
  private final class UploadInvoiceComponent
      implements UploadInvoiceGadgetImageActivityModule.UploadInvoiceGadgetImageActivitySubcomponent {
    /**
     * Yields ActivityFragmentBuilder, the builder for InvoiceUploadFragment, under
     * HistoryInjectorBinding's builder type.
     */
    private Provider<in.solralio.dortavel.user_module.activity.injector.HistoryInjectorBinding.Subcomponent.Builder>
        accountFragmentBuilderProvider;

    /**
     * Yields GadgetFragmentBuilder, the builder for GadgetImageUploadFragment, under
     * ReviewInjectorBinding's builder type.
     */
    private Provider<in.solralio.dortavel.user_module.activity.injector.ReviewInjectorBinding.Subcomponent.Builder>
        gadgetFragmentBuilderProvider;

    /**
     * The providers must exist before fragmentInjectorMap reads them, so they are set up in the
     * constructor.
     */
    private UploadInvoiceComponent(UploadInvoiceBuilder builder) {
      initialize(builder);
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      // The raw (Provider) casts are needed because, under Java's invariant generics, a Provider
      // of a concrete builder type is not a Provider<AndroidInjector.Factory<? extends Fragment>>.
      // newMapBuilder(2) is sized for exactly these two entries. For example, a request to inject
      // an InvoiceUploadFragment finds accountFragmentBuilderProvider. That yields a fresh
      // ActivityFragmentBuilder, which is seeded and built into ActivityFragmentComponent, whose
      // inject is then called.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(2)
          .put(InvoiceUploadFragment.class, (Provider) accountFragmentBuilderProvider)
          .put(GadgetImageUploadFragment.class, (Provider) gadgetFragmentBuilderProvider)
          .build();
    }

    /**
     * Creates a new map and DispatchingAndroidInjector on every call rather than caching one, so
     * each activity or fragment injected receives its own dispatcher over the same two providers.
     */
    private DispatchingAndroidInjector<Fragment> androidInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    private void initialize(final UploadInvoiceBuilder builder) {
      // Each get() returns a new builder, so the fragment seeded into one builder never carries
      // over to the next fragment dispatched.
      this.accountFragmentBuilderProvider = new Provider<in.solralio.dortavel.user_module.activity.injector.HistoryInjectorBinding.Subcomponent.Builder>() {
        @Override
        public in.solralio.dortavel.user_module.activity.injector.HistoryInjectorBinding.Subcomponent.Builder get() {
          return new ActivityFragmentBuilder();
        }
      };
      this.gadgetFragmentBuilderProvider = new Provider<in.solralio.dortavel.user_module.activity.injector.ReviewInjectorBinding.Subcomponent.Builder>() {
        @Override
        public in.solralio.dortavel.user_module.activity.injector.ReviewInjectorBinding.Subcomponent.Builder get() {
          return new GadgetFragmentBuilder();
        }
      };
    }

    @Override
    public void inject(UploadInvoiceGadgetImageActivity activity) {
      // The value returned by injectActivity is dropped; injection works purely by side effect on
      // the passed activity.
      injectActivity(activity);
    }

    private UploadInvoiceGadgetImageActivity injectActivity(
        UploadInvoiceGadgetImageActivity instance) {
      // The support-fragment injector comes from this component's map, so only the two upload
      // fragments resolve through it, while the framework-fragment injector comes from
      // AppComponentImpl.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, androidInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, AppComponentImpl.this.fragmentInjector());
      // provideAppHelperChecked is called on every injection rather than cached here, and its
      // result becomes the activity's app config.
      ActivityFieldInjector.setAppConfig(instance, AppHelperFactory.provideHelperChecked());
      // The preference manager is requested from the outer component, as in every activity and
      // fragment subcomponent in this class.
      ActivityFieldInjector.setPreferences(instance, AppComponentImpl.this.preferenceManager());
      return instance;
    }

    /**
     * Fragment-level subcomponent for GadgetImageUploadFragment. It keeps no fields, so everything
     * it writes is fetched from its enclosing components at inject time.
     */
    private final class GadgetFragmentComponent
        implements in.solralio.dortavel.user_module.activity.injector.ReviewInjectorBinding.Subcomponent {
      private GadgetFragmentComponent(GadgetFragmentBuilder builder) {}

      @Override
      public void inject(GadgetImageUploadFragment fragment) {
        injectFragment(fragment);
      }

      private GadgetImageUploadFragment injectFragment(GadgetImageUploadFragment instance) {
        // injectChildFragmentInjector receives the fragment together with a dispatcher built over
        // UploadInvoiceComponent's two-entry map, not over a fragment-specific one.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, UploadInvoiceComponent.this.androidInjector());
        // The same app helper call that fills an activity's app config supplies this fragment's
        // dialog manager.
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Created by gadgetFragmentBuilderProvider on each dispatch. build2 throws
     * IllegalStateException naming GadgetImageUploadFragment if it runs before a fragment is
     * seeded.
     */
    private final class GadgetFragmentBuilder
        extends in.solralio.dortavel.user_module.activity.injector.ReviewInjectorBinding.Subcomponent.Builder {
      private GadgetImageUploadFragment fragment;

      @Override
      public AndroidInjector build() {
        return build2();
      }

      @Override
      public void seedInstance(GadgetImageUploadFragment instance) {
        setFragment(instance);
      }

      public in.solralio.dortavel.user_module.activity.injector.ReviewInjectorBinding.Subcomponent build2() {
        if (fragment == null) {
          throw new IllegalStateException(GadgetImageUploadFragment.class.getCanonicalName()
              + " must be set");
        }
        return new GadgetFragmentComponent(this);
      }

      public void setFragment(GadgetImageUploadFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Counterpart of GadgetFragmentComponent for InvoiceUploadFragment, reached through
     * HistoryInjectorBinding; it writes the same three dependencies in the same order.
     */
    private final class ActivityFragmentComponent
        implements in.solralio.dortavel.user_module.activity.injector.HistoryInjectorBinding.Subcomponent {
      private ActivityFragmentComponent(ActivityFragmentBuilder builder) {}

      @Override
      public void inject(InvoiceUploadFragment fragment) {
        injectFragment(fragment);
      }

      private InvoiceUploadFragment injectFragment(InvoiceUploadFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, UploadInvoiceComponent.this.androidInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Builder for InvoiceUploadFragment injections. The cast in seedInstance and the check in
     * build2 together require that it was seeded with exactly that type before building.
     */
    private final class ActivityFragmentBuilder
        extends in.solralio.dortavel.user_module.activity.injector.HistoryInjectorBinding.Subcomponent.Builder {
      private InvoiceUploadFragment fragment;

      @Override
      public AndroidInjector build() {
        return build2();
      }

      @Override
      public void seedInstance(InvoiceUploadFragment instance) {
        setFragment(instance);
      }

      public in.solralio.dortavel.user_module.activity.injector.HistoryInjectorBinding.Subcomponent build2() {
        if (fragment == null) {
          throw new IllegalStateException(InvoiceUploadFragment.class.getCanonicalName()
              + " must be set");
        }
        return new ActivityFragmentComponent(this);
      }

      public void setFragment(InvoiceUploadFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }
  }

  /**
   * Activity-level builder for UploadInvoiceGadgetImageActivity; build2 returns
   * UploadInvoiceComponent, whose constructor sets up the two fragment builder providers.
   */
  private final class UploadInvoiceBuilder
      extends UploadInvoiceGadgetImageActivityModule.UploadInvoiceGadgetImageActivitySubcomponent.UploadInvoiceGadgetImageActivitySubcomponentBuilder {
    private UploadInvoiceGadgetImageActivity uploadInvoiceGadgetImageActivity;

    @Override
    public AndroidInjector build() {
      return build2();
    }

    @Override
    public void seedInstance(UploadInvoiceGadgetImageActivity instance) {
      inject(instance);
    }

    public UploadInvoiceGadgetImageActivityModule.UploadInvoiceGadgetImageActivitySubcomponent build2() {
      if (uploadInvoiceGadgetImageActivity == null) {
        throw new IllegalStateException(UploadInvoiceGadgetImageActivity.class.getCanonicalName()
            + " must be set");
      }
      return new UploadInvoiceComponent(this);
    }

    /**
     * Named inject, but it only stores the activity after a null check; the field writes are done
     * by UploadInvoiceComponent.inject.
     */
    public void inject(UploadInvoiceGadgetImageActivity protocol) {
      this.uploadInvoiceGadgetImageActivity = Preconditions.checkNotNull(protocol);
    }
  }

  /**
   * Subcomponent for LegalActivity, whose dispatcher knows a single fragment type, LegalFragment.
   */
  private final class LegalComponent
      implements LegalActivityModule.LegalActivitySubcomponent {
    private Provider<in.solralio.dortavel.appmodule.legal.LegalModule.LegalSubcomponent.LegalSubcomponentBuilder>
        legalFragmentBuilderProvider;

    private LegalComponent(LegalBuilder builder) {
      initialize(builder);
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      // singletonMap gives an immutable one-entry map. Lookup is by the fragment's exact class, so
      // any other fragment class, including a LegalFragment subclass, finds no entry here.
      return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(
          LegalFragment.class, (Provider) legalFragmentBuilderProvider);
    }

    private DispatchingAndroidInjector<Fragment> androidInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * Every get() yields a new LegalFragmentBuilder, keeping seeded fragments per dispatch.
     */
    private void initialize(final LegalBuilder builder) {
      this.legalFragmentBuilderProvider = new Provider<in.solralio.dortavel.appmodule.legal.LegalModule.LegalSubcomponent.LegalSubcomponentBuilder>() {
        @Override
        public in.solralio.dortavel.appmodule.legal.LegalModule.LegalSubcomponent.LegalSubcomponentBuilder get() {
          return new LegalFragmentBuilder();
        }
      };
    }

    @Override
    public void inject(LegalActivity activity) {
      injectActivity(activity);
    }

    private LegalActivity injectActivity(LegalActivity instance) {
      // As with the upload activity, the support dispatcher is local to this component, while the
      // framework one comes from AppComponentImpl.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, androidInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, AppComponentImpl.this.fragmentInjector());
      ActivityFieldInjector.setAppConfig(instance, AppHelperFactory.provideHelperChecked());
      ActivityFieldInjector.setPreferences(instance, AppComponentImpl.this.preferenceManager());
      return instance;
    }

    /**
     * The fragment subcomponent LegalActivity's dispatcher builds for LegalFragment.
     */
    private final class LegalFragmentComponent
        implements in.solralio.dortavel.appmodule.legal.LegalModule.LegalSubcomponent {
      private LegalFragmentComponent(LegalFragmentBuilder builder) {}

      @Override
      public void inject(LegalFragment fragment) {
        injectFragment(fragment);
      }

      private LegalFragment injectFragment(LegalFragment instance) {
        // Passes LegalComponent's dispatcher, so a LegalFragment injected here is paired with the
        // legal component's map rather than the about or help ones.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, LegalComponent.this.androidInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Seed-then-build builder for LegalFragment under LegalModule's builder type; an unseeded build
     * throws IllegalStateException.
     */
    private final class LegalFragmentBuilder
        extends in.solralio.dortavel.appmodule.legal.LegalModule.LegalSubcomponent.LegalSubcomponentBuilder {
      private LegalFragment fragment;

      @Override
      public AndroidInjector build() {
        return build2();
      }

      @Override
      public void seedInstance(LegalFragment instance) {
        setFragment(instance);
      }

      public in.solralio.dortavel.appmodule.legal.LegalModule.LegalSubcomponent build2() {
        if (fragment == null) {
          throw new IllegalStateException(LegalFragment.class.getCanonicalName() + " must be set");
        }
        return new LegalFragmentComponent(this);
      }

      public void setFragment(LegalFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }
  }

  /**
   * Builder for LegalActivity; its inject method only records the activity for the check in
   * build2.
   */
  private final class LegalBuilder
      extends LegalActivityModule.LegalActivitySubcomponent.LegalActivitySubcomponentBuilder {
    private LegalActivity legalActivity;

    @Override
    public AndroidInjector build() {
      return build2();
    }

    @Override
    public void seedInstance(LegalActivity instance) {
      inject(instance);
    }

    public LegalActivityModule.LegalActivitySubcomponent build2() {
      if (legalActivity == null) {
        throw new IllegalStateException(LegalActivity.class.getCanonicalName() + " must be set");
      }
      return new LegalComponent(this);
    }

    public void inject(LegalActivity protocol) {
      this.legalActivity = Preconditions.checkNotNull(protocol);
    }
  }

  /**
   * Subcomponent for AboutActivity. Like LegalComponent and HelpComponent, it maps HelpFragment,
   * but to its own builder type. The subcomponent a HelpFragment receives therefore depends on
   * which activity component's dispatcher handles it.
   */
  private final class AboutComponentImpl
      implements AboutActivityModule.AboutActivitySubcomponent {
    private Provider<in.solralio.dortavel.user_module.activity.injector.FragmentInjectorBinding.Subcomponent.Builder>
        aboutFragmentBuilderProvider;

    private AboutComponentImpl(AboutActivityInjectorBuilder builder) {
      initialize(builder);
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      // One immutable entry, HelpFragment to this component's provider; lookups for other fragment
      // classes find nothing here.
      return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(
          HelpFragment.class, (Provider) aboutFragmentBuilderProvider);
    }

    private DispatchingAndroidInjector<Fragment> androidInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * Each get() creates a new AboutFragmentBuilder.
     */
    private void initialize(final AboutActivityInjectorBuilder builder) {
      this.aboutFragmentBuilderProvider = new Provider<in.solralio.dortavel.user_module.activity.injector.FragmentInjectorBinding.Subcomponent.Builder>() {
        @Override
        public in.solralio.dortavel.user_module.activity.injector.FragmentInjectorBinding.Subcomponent.Builder get() {
          return new AboutFragmentBuilder();
        }
      };
    }

    @Override
    public void inject(AboutActivity activity) {
      injectActivity(activity);
    }

    private AboutActivity injectActivity(AboutActivity instance) {
      // Same four writes, in the same order, as the other activity subcomponents, using this
      // component's own dispatcher for support fragments.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, androidInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, AppComponentImpl.this.fragmentInjector());
      ActivityFieldInjector.setAppConfig(instance, AppHelperFactory.provideHelperChecked());
      ActivityFieldInjector.setPreferences(instance, AppComponentImpl.this.preferenceManager());
      return instance;
    }

    /**
     * Fragment subcomponent built for a HelpFragment dispatched through AboutComponentImpl.
     */
    private final class AboutFragmentComponent
        implements in.solralio.dortavel.user_module.activity.injector.FragmentInjectorBinding.Subcomponent {
      private AboutFragmentComponent(AboutFragmentBuilder builder) {}

      @Override
      public void inject(HelpFragment fragment) {
        injectFragment(fragment);
      }

      private HelpFragment injectFragment(HelpFragment instance) {
        // Hands injectChildFragmentInjector the dispatcher over AboutComponentImpl's map, keeping this fragment tied to the
        // about activity's bindings.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AboutComponentImpl.this.androidInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Builder for HelpFragment under FragmentInjectorBinding. A seeded fragment is required before
     * build2, which otherwise throws IllegalStateException.
     */
    private final class AboutFragmentBuilder
        extends in.solralio.dortavel.user_module.activity.injector.FragmentInjectorBinding.Subcomponent.Builder {
      private HelpFragment fragment;

      @Override
      public AndroidInjector build() {
        return build2();
      }

      @Override
      public void seedInstance(HelpFragment instance) {
        setFragment(instance);
      }

      public in.solralio.dortavel.user_module.activity.injector.FragmentInjectorBinding.Subcomponent build2() {
        if (fragment == null) {
          throw new IllegalStateException(HelpFragment.class.getCanonicalName() + " must be set");
        }
        return new AboutFragmentComponent(this);
      }

      public void setFragment(HelpFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }
  }

  /**
   * Subcomponent for HelpActivity; HelpFragment is routed through ReferralInjectorBinding's
   * builder type here.
   */
  private final class HelpComponent
      implements HelpActivityModule.HelpActivitySubcomponent {
    private Provider<in.solralio.dortavel.user_module.activity.injector.ReferralInjectorBinding.Subcomponent.Builder>
        helpFragmentBuilderProvider;

    private HelpComponent(HelpBuilder builder) {
      initialize(builder);
    }

    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
      // Immutable single entry mapping HelpFragment to helpFragmentBuilderProvider.
      return Collections.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>singletonMap(
          HelpFragment.class, (Provider) helpFragmentBuilderProvider);
    }

    private DispatchingAndroidInjector<Fragment> androidInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * Each get() returns a new HelpFragmentBuilder, so no seeded state is shared between
     * dispatches.
     */
    private void initialize(final HelpBuilder builder) {
      this.helpFragmentBuilderProvider = new Provider<in.solralio.dortavel.user_module.activity.injector.ReferralInjectorBinding.Subcomponent.Builder>() {
        @Override
        public in.solralio.dortavel.user_module.activity.injector.ReferralInjectorBinding.Subcomponent.Builder get() {
          return new HelpFragmentBuilder();
        }
      };
    }

    @Override
    public void inject(HelpActivity activity) {
      injectActivity(activity);
    }

    private HelpActivity injectActivity(HelpActivity instance) {
      // Support dispatcher from this component, framework injector from the outer component, then
      // app config and preferences.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, androidInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, AppComponentImpl.this.fragmentInjector());
      ActivityFieldInjector.setAppConfig(instance, AppHelperFactory.provideHelperChecked());
      ActivityFieldInjector.setPreferences(instance, AppComponentImpl.this.preferenceManager());
      return instance;
    }

    /**
     * Fragment subcomponent for a HelpFragment hosted by HelpActivity; it keeps no state of its
     * own.
     */
    private final class HelpFragmentComponent
        implements in.solralio.dortavel.user_module.activity.injector.ReferralInjectorBinding.Subcomponent {
      private HelpFragmentComponent(HelpFragmentBuilder builder) {}

      @Override
      public void inject(HelpFragment fragment) {
        injectFragment(fragment);
      }

      private HelpFragment injectFragment(HelpFragment instance) {
        // Uses HelpComponent's dispatcher, so the fragment is paired with the help activity's map.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, HelpComponent.this.androidInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Builder for HelpFragment under ReferralInjectorBinding; the cast and the null check require
     * a seeded HelpFragment before building.
     */
    private final class HelpFragmentBuilder
        extends in.solralio.dortavel.user_module.activity.injector.ReferralInjectorBinding.Subcomponent.Builder {
      private HelpFragment fragment;

      @Override
      public AndroidInjector build() {
        return build2();
      }

      @Override
      public void seedInstance(HelpFragment instance) {
        setFragment(instance);
      }

      public in.solralio.dortavel.user_module.activity.injector.ReferralInjectorBinding.Subcomponent build2() {
        if (fragment == null) {
          throw new IllegalStateException(HelpFragment.class.getCanonicalName() + " must be set");
        }
        return new HelpFragmentComponent(this);
      }

      public void setFragment(HelpFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }
  }

  /**
   * Builder for HelpActivity; its inject only stores the activity after a null check so build2 can
   * proceed.
   */
  private final class HelpBuilder
      extends HelpActivityModule.HelpActivitySubcomponent.HelpActivitySubcomponentBuilder {
    private HelpActivity helpActivity;

    @Override
    public AndroidInjector build() {
      return build2();
    }

    @Override
    public void seedInstance(HelpActivity instance) {
      inject(instance);
    }

    public HelpActivityModule.HelpActivitySubcomponent build2() {
      if (helpActivity == null) {
        throw new IllegalStateException(HelpActivity.class.getCanonicalName() + " must be set");
      }
      return new HelpComponent(this);
    }

    public void inject(HelpActivity protocol) {
      this.helpActivity = Preconditions.checkNotNull(protocol);
    }
  }

  /**
   * Implements OrderHistoryActivityModule's subcomponent interface despite its class name. It
   * holds thirteen providers of fragment-level builders across warranty, profile, payment, app
   * module and user module bindings.
   */
  private final class MainActivityComponent
      implements OrderHistoryActivityModule.OrderHistoryActivitySubcomponent {
    /**
     * As with the outer component's providers, these field names do not follow the builder types
     * they hold; go by each declared type.
     */
    private Provider<WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder>
        mainActivityFragmentBuilderProvider;

    private Provider<UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder>
        antiTheftTermsBuilder;

    private Provider<ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder>
        addressBuilder;

    private Provider<ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder>
        profileEBuilder;

    private Provider<ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder>
        profileDBuilder;

    private Provider<ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder>
        profileBBuilder;

    private Provider<PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder>
        paymentBuilderProvider;

    private Provider<PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder>
        accountBuilderProvider;

    private Provider<PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder>
        paymentBBuilder;

    private Provider<AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder>
        appModuleBuilder;

    private Provider<in.solralio.dortavel.user_module.activity.injector.CartInjectorBinding.Subcomponent.Builder>
        profileDetailBuilder;

    private Provider<in.solralio.dortavel.user_module.activity.injector.BankInjectorBinding.Subcomponent.Builder>
        userBBuilder;

    private Provider<in.solralio.dortavel.user_module.activity.injector.ReturnInjectorBinding.Subcomponent.Builder>
        orderDetailBuilder;

    /**
     * Takes an OrderHistoryActivityBuilder and delegates to initialize, the same constructor
     * pattern the other activity subcomponents use.
     */
    private MainActivityComponent(OrderHistoryActivityBuilder builder) {
      initialize(builder);
    }

    private Provider<ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder> accountWalletBuilder;

    private Provider<ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder> accountUpiBuilder;

    private Provider<ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder> paymentOptionBuilder;

    private Provider<PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder> upiAccountBuilder;

    private Provider<PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder> bankAccountBuilder;

    /**
     * Paired with OrderHistoryFragment.class in injectorMap, although its type is the Bank
     * subcomponent builder.
     */
    private Provider<BankModule.BankSubcomponent.BankSubcomponentBuilder> orderHistoryBuilder;

    /**
     * Builds a new map on every call, presized to 13 to match its thirteen put calls. The raw
     * Provider casts let each typed builder provider stand in as a provider of an
     * AndroidInjector.Factory for a Fragment subclass. It reads the provider fields, so initialize
     * must have run first. Example: looking up OrderImagesFragment.class yields
     * orderDetailBuilder, whose get() returns a new OrderImagesFragmentSubcomponentBuilder. A
     * fragment class not among these thirteen keys has no entry to dispatch to.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> injectorMap() {
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(13).put(DeviceListFragment.class, ((Provider) mainActivityFragmentBuilderProvider)).put(MyProfileFragment.class, ((Provider) antiTheftTermsBuilder)).put(AccountBankFragment.class, ((Provider) addressBuilder)).put(AccountWalletFragment.class, ((Provider) accountWalletBuilder)).put(AccountUpiFragment.class, ((Provider) accountUpiBuilder)).put(PaymentOptionFragment.class, ((Provider) paymentOptionBuilder)).put(AddWalletFragment.class, ((Provider) paymentBuilderProvider)).put(UpiAccountFragment.class, ((Provider) upiAccountBuilder)).put(BankAccountFragment.class, ((Provider) bankAccountBuilder)).put(WebViewFragment.class, ((Provider) appModuleBuilder)).put(OrderHistoryTabFragment.class, ((Provider) profileDetailBuilder)).put(OrderHistoryFragment.class, ((Provider) orderHistoryBuilder)).put(OrderImagesFragment.class, ((Provider) orderDetailBuilder)).build();
    }

    /**
     * Wraps a freshly built map each time, so two injections receive separate
     * DispatchingAndroidInjector objects backed by the same provider fields.
     */
    private DispatchingAndroidInjector<Fragment> dispatchingInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectorMap());
    }

    // Creates the providers of the fragment injector builders used by this activity.
    private void initialize(OrderHistoryActivityBuilder builder) {
      // Every get() creates a new builder, so no seeded instance carries over from one fragment
      // injection to the next.
      this.mainActivityFragmentBuilderProvider =
          new Provider<WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder>() {
            @Override
            public WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder get() {
              return new DeviceListFragmentSubcomponentBuilder();
            }
          };

      this.antiTheftTermsBuilder =
          new Provider<UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder>() {
            @Override
            public UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder get() {
              return new MyProfileFragmentSubcomponentBuilder();
            }
          };

      this.addressBuilder =
          new Provider<ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder>() {
            @Override
            public ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder get() {
              return new AccountBankFragmentSubcomponentBuilder();
            }
          };

      this.accountWalletBuilder =
          new Provider<ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder>() {
            @Override
            public ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder get() {
              return new AccountWalletFragmentSubcomponentBuilder();
            }
          };

      this.accountUpiBuilder =
          new Provider<ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder>() {
            @Override
            public ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder get() {
              return new AccountUpiSubcomponentBuilder();
            }
          };

      this.paymentOptionBuilder =
          new Provider<ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder>() {
            @Override
            public ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder get() {
              return new PaymentOptionSubcomponentBuilder();
            }
          };

      this.paymentBuilderProvider =
          new Provider<PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder>() {
            @Override
            public PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder get() {
              return new AddWalletSubcomponentBuilder();
            }
          };

      this.upiAccountBuilder =
          new Provider<PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder>() {
            @Override
            public PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder get() {
              return new UpiAccountSubcomponentBuilder();
            }
          };

      this.bankAccountBuilder =
          new Provider<PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder>() {
            @Override
            public PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder get() {
              return new BankAccountSubcomponentBuilder();
            }
          };

      this.appModuleBuilder =
          new Provider<AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder>() {
            @Override
            public AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder get() {
              return new WebViewFragmentSubcomponentBuilder();
            }
          };

      // The builder class returned here and the key OrderHistoryTabFragment.class in injectorMap
      // must stay matched, since the builder's seedInstance accepts only that fragment type.
      this.profileDetailBuilder =
          new Provider<CartInjectorBinding.Subcomponent.Builder>() {
            @Override
            public CartInjectorBinding.Subcomponent.Builder get() {
              return new OrderHistoryTabFragmentSubcomponentBuilder();
            }
          };

      // Returns builders for OrderHistoryFragment under the Bank subcomponent builder type.
      this.orderHistoryBuilder =
          new Provider<BankModule.BankSubcomponent.BankSubcomponentBuilder>() {
            @Override
            public BankModule.BankSubcomponent.BankSubcomponentBuilder get() {
              return new OrderHistoryFragmentSubcomponentBuilder();
            }
          };

      // Returns builders for OrderImagesFragment under the Return subcomponent builder type.
      this.orderDetailBuilder =
          new Provider<in.solralio.dortavel.user_module.activity.injector.ReturnInjectorBinding.Subcomponent.Builder>() {
            @Override
            public in.solralio.dortavel.user_module.activity.injector.ReturnInjectorBinding.Subcomponent.Builder get() {
              return new OrderImagesFragmentSubcomponentBuilder();
            }
          };
    }

    /**
     * Entry point for injection; it delegates to injectOrderHistoryActivity and drops the returned
     * instance.
     */
    @Override
    public void inject(OrderHistoryActivity activity) {
      injectOrderHistoryActivity(activity);
    }

    private OrderHistoryActivity injectOrderHistoryActivity(OrderHistoryActivity instance) {
      // The two injector handoffs run first, passing a fresh dispatchingInjector() over the
      // thirteen fragment entries and then fragmentInjector(). After them, the config and
      // preferences fields are set.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, dispatchingInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
      // provideHelperChecked() is called anew on every injection. The same call supplies the
      // activity's app config here and each fragment's dialog manager in the fragment
      // subcomponents below.
      ActivityFieldInjector.setAppConfig(instance, AppHelperFactory.provideHelperChecked());
      ActivityFieldInjector.setPreferences(instance, preferenceManager());
      return instance;
    }

    /**
     * Fragment builder handed out by orderDetailBuilder. It has the same seed-then-build contract
     * as the activity builders: a missing seed makes build throw, and a null seed throws at once.
     */
    private final class OrderImagesFragmentSubcomponentBuilder extends in.solralio.dortavel.user_module.activity.injector.ReturnInjectorBinding.Subcomponent.Builder {
      private OrderImagesFragment activity;

      @Override
      public in.solralio.dortavel.user_module.activity.injector.ReturnInjectorBinding.Subcomponent build() {
        if (activity == null) {
          throw new IllegalStateException(OrderImagesFragment.class.getCanonicalName() + " must be set");
        }
        // The subcomponent keeps nothing from the builder, so the seeded fragment only serves the
        // null check above.
        return new OrderImagesFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(OrderImagesFragment activity) {
        this.activity = Preconditions.checkNotNull(activity);
      }
    }

    private final class OrderImagesFragmentSubcomponentImpl implements in.solralio.dortavel.user_module.activity.injector.ReturnInjectorBinding.Subcomponent {
      private OrderImagesFragmentSubcomponentImpl(OrderImagesFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(OrderImagesFragment fragment) {
        injectOrderImagesFragment(fragment);
      }

      private OrderImagesFragment injectOrderImagesFragment(OrderImagesFragment instance) {
        // Hands the fragment this activity subcomponent's dispatchingInjector(), so fragments
        // nested inside it are looked up in the same thirteen-entry map.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, dispatchingInjector());
        // Dialog manager comes from the same HelperModule call that gives the activity its app
        // config.
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, preferenceManager());
        return instance;
      }
    }

    /**
     * Builder handed out by orderHistoryBuilder, with the same seed-then-build contract.
     */
    private final class OrderHistoryFragmentSubcomponentBuilder extends BankModule.BankSubcomponent.BankSubcomponentBuilder {
      private OrderHistoryFragment activity;

      @Override
      public BankModule.BankSubcomponent build() {
        if (activity == null) {
          throw new IllegalStateException(OrderHistoryFragment.class.getCanonicalName() + " must be set");
        }
        return new OrderHistoryFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(OrderHistoryFragment activity) {
        this.activity = Preconditions.checkNotNull(activity);
      }
    }

    private final class OrderHistoryFragmentSubcomponentImpl implements BankModule.BankSubcomponent {
      private OrderHistoryFragmentSubcomponentImpl(OrderHistoryFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(OrderHistoryFragment fragment) {
        injectOrderHistoryFragment(fragment);
      }

      private OrderHistoryFragment injectOrderHistoryFragment(OrderHistoryFragment instance) {
        // Same three steps as the other fragment injections: a dispatching injector, then the
        // dialog manager, then preferences.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, dispatchingInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, preferenceManager());
        return instance;
      }
    }

    /**
     * Builder handed out by profileDetailBuilder for OrderHistoryTabFragment, with the same
     * seed-then-build contract.
     */
    private final class OrderHistoryTabFragmentSubcomponentBuilder extends CartInjectorBinding.Subcomponent.Builder {
      private OrderHistoryTabFragment activity;

      @Override
      public CartInjectorBinding.Subcomponent build() {
        if (activity == null) {
          throw new IllegalStateException(OrderHistoryTabFragment.class.getCanonicalName() + " must be set");
        }
        return new OrderHistoryTabFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(OrderHistoryTabFragment activity) {
        this.activity = Preconditions.checkNotNull(activity);
      }
    }

    private final class OrderHistoryTabFragmentSubcomponentImpl implements CartInjectorBinding.Subcomponent {
      private OrderHistoryTabFragmentSubcomponentImpl(OrderHistoryTabFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(OrderHistoryTabFragment fragment) {
        injectOrderHistoryTabFragment(fragment);
      }

      private OrderHistoryTabFragment injectOrderHistoryTabFragment(OrderHistoryTabFragment instance) {
        // The tab fragment gets the same dispatching injector as its activity, so fragments it
        // hosts resolve through the same thirteen keys.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, dispatchingInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, preferenceManager());
        return instance;
      }
    }

    /**
     * Builder handed out by appModuleBuilder for WebViewFragment, with the same seed-then-build
     * contract.
     */
    private final class WebViewFragmentSubcomponentBuilder extends AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder {
      private WebViewFragment activity;

      @Override
      public AppModuleBindingModule.AppModuleBindingSubcomponent build() {
        if (activity == null) {
          throw new IllegalStateException(WebViewFragment.class.getCanonicalName() + " must be set");
        }
        return new WebViewFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(WebViewFragment activity) {
        this.activity = Preconditions.checkNotNull(activity);
      }
    }

    private final class WebViewFragmentSubcomponentImpl implements AppModuleBindingModule.AppModuleBindingSubcomponent {
      private WebViewFragmentSubcomponentImpl(WebViewFragmentSubcomponentBuilder builder) {
      }

      /**
       * inject sets nothing, so a WebViewFragment dispatched from injectorMap leaves this call
       * with its fields as they were.
       */
      @Override
      public void inject(WebViewFragment fragment) {
      }
    }

    /**
     * Builder handed out by bankAccountBuilder, with the same seed-then-build contract.
     */
    private final class BankAccountSubcomponentBuilder extends PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder {
      private BankAccountFragment activity;

      @Override
      public PaymentBindingModule.PaymentBindingSubcomponent build() {
        if (activity == null) {
          throw new IllegalStateException(BankAccountFragment.class.getCanonicalName() + " must be set");
        }
        return new BankAccountSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(BankAccountFragment activity) {
        this.activity = Preconditions.checkNotNull(activity);
      }
    }

    private final class BankAccountSubcomponentImpl implements PaymentBindingModule.PaymentBindingSubcomponent {
      private BankAccountSubcomponentImpl(BankAccountSubcomponentBuilder builder) {
      }

      @Override
      public void inject(BankAccountFragment fragment) {
        injectBankAccountFragment(fragment);
      }

      private BankAccountFragment injectBankAccountFragment(BankAccountFragment instance) {
        // Same three-step fragment injection; the injector comes from the enclosing activity
        // subcomponent, not from this one.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, dispatchingInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, preferenceManager());
        return instance;
      }
    }

    /**
     * Builder handed out by upiAccountBuilder, with the same seed-then-build contract.
     */
    private final class UpiAccountSubcomponentBuilder extends PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder {
      private UpiAccountFragment activity;

      @Override
      public PaymentSecondBindingModule.PaymentSecondBindingSubcomponent build() {
        if (activity == null) {
          throw new IllegalStateException(UpiAccountFragment.class.getCanonicalName() + " must be set");
        }
        return new UpiAccountSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(UpiAccountFragment activity) {
        this.activity = Preconditions.checkNotNull(activity);
      }
    }

    private final class UpiAccountSubcomponentImpl implements PaymentSecondBindingModule.PaymentSecondBindingSubcomponent {
      private UpiAccountSubcomponentImpl(UpiAccountSubcomponentBuilder builder) {
      }

      @Override
      public void inject(UpiAccountFragment fragment) {
        injectUpiAccountFragment(fragment);
      }

      private UpiAccountFragment injectUpiAccountFragment(UpiAccountFragment instance) {
        // Same three-step fragment injection, using the activity's thirteen-entry dispatching
        // injector.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, dispatchingInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, preferenceManager());
        return instance;
      }
    }

    /**
     * Builder handed out by paymentBuilderProvider for AddWalletFragment, with the same
     * seed-then-build contract.
     */
    private final class AddWalletSubcomponentBuilder extends PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder {
      private AddWalletFragment activity;

      @Override
      public PaymentThirdBindingModule.PaymentThirdBindingSubcomponent build() {
        if (activity == null) {
          throw new IllegalStateException(AddWalletFragment.class.getCanonicalName() + " must be set");
        }
        return new AddWalletSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AddWalletFragment activity) {
        this.activity = Preconditions.checkNotNull(activity);
      }
    }

    private final class AddWalletSubcomponentImpl implements PaymentThirdBindingModule.PaymentThirdBindingSubcomponent {
      private AddWalletSubcomponentImpl(AddWalletSubcomponentBuilder builder) {
      }

      @Override
      public void inject(AddWalletFragment fragment) {
        injectAddWalletFragment(fragment);
      }

      private AddWalletFragment injectAddWalletFragment(AddWalletFragment instance) {
        // Same three-step fragment injection, using the activity's thirteen-entry dispatching
        // injector.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, dispatchingInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, preferenceManager());
        return instance;
      }
    }

    /**
     * Builder handed out by paymentOptionBuilder, with the same seed-then-build contract.
     */
    private final class PaymentOptionSubcomponentBuilder extends ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder {
      private PaymentOptionFragment activity;

      @Override
      public ProfileSecondBindingModule.ProfileSecondBindingSubcomponent build() {
        if (activity == null) {
          throw new IllegalStateException(PaymentOptionFragment.class.getCanonicalName() + " must be set");
        }
        return new PaymentOptionSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(PaymentOptionFragment activity) {
        this.activity = Preconditions.checkNotNull(activity);
      }
    }

    private final class PaymentOptionSubcomponentImpl implements ProfileSecondBindingModule.ProfileSecondBindingSubcomponent {
      private PaymentOptionSubcomponentImpl(PaymentOptionSubcomponentBuilder builder) {
      }

      @Override
      public void inject(PaymentOptionFragment fragment) {
        injectPaymentOptionFragment(fragment);
      }

      private PaymentOptionFragment injectPaymentOptionFragment(PaymentOptionFragment instance) {
        // Same three-step fragment injection, using the activity's thirteen-entry dispatching
        // injector.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, dispatchingInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, preferenceManager());
        return instance;
      }
    }

    /**
     * Builder handed out by accountUpiBuilder, with the same seed-then-build contract.
     */
    private final class AccountUpiSubcomponentBuilder extends ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder {
      private AccountUpiFragment activity;

      @Override
      public ProfileThirdBindingModule.ProfileThirdBindingSubcomponent build() {
        if (activity == null) {
          throw new IllegalStateException(AccountUpiFragment.class.getCanonicalName() + " must be set");
        }
        return new AccountUpiSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(AccountUpiFragment activity) {
        this.activity = Preconditions.checkNotNull(activity);
      }
    }

    private final class AccountUpiSubcomponentImpl implements ProfileThirdBindingModule.ProfileThirdBindingSubcomponent {
      private AccountUpiSubcomponentImpl(AccountUpiSubcomponentBuilder builder) {
      }

      @Override
      public void inject(AccountUpiFragment fragment) {
        injectAccountUpiFragment(fragment);
      }

      private AccountUpiFragment injectAccountUpiFragment(AccountUpiFragment instance) {
        // Same three-step fragment injection: a dispatching injector, then the dialog manager,
        // then preferences.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, dispatchingInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, preferenceManager());
        return instance;
      }
    }
        /**
         * Providers of fragment subcomponent builders, scoped to one order-history subcomponent
         * instance.
         */
        private Provider<WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder> deviceListBuilderProvider;
        private Provider<ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder> accountBankBuilderProvider;

        /**
         * Builds the `BankAccountFragment` subcomponent once a non-null fragment is seeded.
         */
        private final class BankAccountFragmentSubcomponentBuilder
                extends PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder {
            private BankAccountFragment fragment;

            @Override
            public PaymentBindingModule.PaymentBindingSubcomponent build() {
                if (fragment == null) {
                    // The message names `BankAccountFragment` by canonical class name, which
                    // identifies the unseeded builder in a stack trace.
                    throw new IllegalStateException(BankAccountFragment.class.getCanonicalName()
                            + " must be set");
                }
                // No injector class for this fragment stands in this scope: it gets the members
                // every fragment injector here sets.
                return AppComponentImpl.this::injectUnmapped;
            }

            @Override
            public void seedInstance(BankAccountFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Injects an `AccountWalletFragment`. It is an inner class of the order-history
         * subcomponent, so it can only exist alongside one.
         */
        private final class AccountWalletFragmentSubcomponentImpl
                implements ProfileFourthBindingModule.ProfileFourthBindingSubcomponent {
            private AccountWalletFragmentSubcomponentImpl(AccountWalletFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(AccountWalletFragment fragment) {
                // Delegates to the private helper and drops the returned fragment; injection works
                // entirely by side effects on the argument.
                injectAccountWalletFragment(fragment);
            }

            private AccountWalletFragment injectAccountWalletFragment(AccountWalletFragment fragment) {
                // Runs first, passing the fragment together with the enclosing order-history
                // subcomponent's `dispatchingInjector()`. The qualified `this` selects that
                // enclosing instance, not the outer component.
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, MainActivityComponent.this.dispatchingInjector());
                // `provideHelperChecked()` is called anew on each injection, not cached in this
                // subcomponent.
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                // Preferences come from the outermost `AppComponentImpl`, so all fragment
                // subcomponents share the same source.
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                // Returning the fragment lets callers chain, though `inject` ignores it.
                return fragment;
            }
        }

        private final class AccountWalletFragmentSubcomponentBuilder
                extends ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder {
            private AccountWalletFragment fragment;

            @Override
            public ProfileFourthBindingModule.ProfileFourthBindingSubcomponent build() {
                // Same guard as the other builders: no fragment means no subcomponent.
                if (fragment == null) {
                    throw new IllegalStateException(AccountWalletFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new AccountWalletFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(AccountWalletFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        private final class AccountBankFragmentSubcomponentImpl
                implements ProfileFirstBindingModule.ProfileFirstBindingSubcomponent {
            private AccountBankFragmentSubcomponentImpl(AccountBankFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(AccountBankFragment fragment) {
                // Delegates to the helper so the setter sequence stays in one place per fragment
                // type.
                injectAccountBankFragment(fragment);
            }

            private AccountBankFragment injectAccountBankFragment(AccountBankFragment fragment) {
                // Same three steps and order as the wallet fragment: the call with the dispatching
                // injector, then the dialog manager, then preferences.
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, MainActivityComponent.this.dispatchingInjector());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                return fragment;
            }
        }

        private final class AccountBankFragmentSubcomponentBuilder
                extends ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder {
            private AccountBankFragment fragment;

            @Override
            public ProfileFirstBindingModule.ProfileFirstBindingSubcomponent build() {
                // Rejects `build()` when `seedInstance` has not yet stored an
                // `AccountBankFragment`.
                if (fragment == null) {
                    throw new IllegalStateException(AccountBankFragment.class
                            .getCanonicalName() + " must be set");
                }
                return new AccountBankFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(AccountBankFragment fragment) {
                // Null is refused here, so the check in `build()` only catches a missing call.
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        private final class MyProfileFragmentSubcomponentImpl
                implements UserModuleBindingModule.UserModuleBindingSubcomponent {
            private MyProfileFragmentSubcomponentImpl(MyProfileFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(MyProfileFragment fragment) {
                // Entry point for injecting a `MyProfileFragment`; the work happens in the helper
                // below.
                injectMyProfileFragment(fragment);
            }

            private MyProfileFragment injectMyProfileFragment(MyProfileFragment fragment) {
                // The dispatching injector again comes from the enclosing order-history
                // subcomponent.
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, MainActivityComponent.this.dispatchingInjector());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                // Preferences are set last, after the dialog manager.
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                return fragment;
            }
        }

        private final class MyProfileFragmentSubcomponentBuilder
                extends UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder {
            private MyProfileFragment fragment;

            @Override
            public UserModuleBindingModule.UserModuleBindingSubcomponent build() {
                // Throws `IllegalStateException` if `build()` runs before a fragment is seeded.
                if (fragment == null) {
                    throw new IllegalStateException(MyProfileFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new MyProfileFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(MyProfileFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        private final class DeviceListFragmentSubcomponentImpl
                implements WarrantyBindingModule.WarrantyBindingSubcomponent {
            private DeviceListFragmentSubcomponentImpl(DeviceListFragmentSubcomponentBuilder builder) {}

            @Override
            public void inject(DeviceListFragment fragment) {
                // Injects a `DeviceListFragment` through the helper, ignoring its return value.
                injectDeviceListFragment(fragment);
            }

            private DeviceListFragment injectDeviceListFragment(DeviceListFragment fragment) {
                // Same sequence as the other fragments hosted by `OrderHistoryActivity`.
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, MainActivityComponent.this.dispatchingInjector());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                // Uses the outer component's preference manager, reached through
                // `AppComponentImpl.this`.
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                return fragment;
            }
        }

        private final class DeviceListFragmentSubcomponentBuilder
                extends WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder {
            private DeviceListFragment fragment;

            @Override
            public WarrantyBindingModule.WarrantyBindingSubcomponent build() {
                // Guards `build()` until a `DeviceListFragment` has been seeded.
                if (fragment == null) {
                    throw new IllegalStateException(DeviceListFragment.class.getCanonicalName()
                            + " must be set");
                }
                return new DeviceListFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(DeviceListFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }
  }

    /**
     * Top-level builder for the order-history subcomponent. Every fragment builder above is
     * reached only through the instance this creates.
     */
    private final class OrderHistoryActivityBuilder
            extends OrderHistoryActivityModule.OrderHistoryActivitySubcomponent.OrderHistoryActivitySubcomponentBuilder {
        private OrderHistoryActivity activity;

        @Override
        public OrderHistoryActivityModule.OrderHistoryActivitySubcomponent build() {
            // Missing activity means `build()` throws before any fragment builders can exist.
            if (activity == null) {
                throw new IllegalStateException(OrderHistoryActivity.class.getCanonicalName() + " must be set");
            }
            // Each call creates a new order-history subcomponent with its own set of fragment
            // builder providers.
            return new MainActivityComponent(this);
        }

        @Override
        public void seedInstance(OrderHistoryActivity activity) {
            // `checkNotNull` stops a null activity here; seeding again overwrites the earlier one.
            this.activity = Preconditions.checkNotNull(activity);
        }
    }

    // Subcomponent for MyProfileActivity and the fragments it hosts.
    private final class ProfileSubcomponent implements MyProfileActivityModule.MyProfileActivitySubcomponent {
        /**
         * One provider per hosted fragment type; each get() returns a new builder, so seeded state
         * never leaks from one fragment injection to the next.
         */
        private Provider<WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder> warrantyBuilder;

        private Provider<UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder> userModuleBuilder;

        private Provider<ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder> profileEditBuilder;

        private Provider<ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder> profileDetailBuilder;

        private Provider<ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder> profileBuilder;

        private Provider<ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder> profileAddressBuilder;

        private Provider<PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder> profileSettingsBuilder;

        private Provider<PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder> profilePaymentBuilder;

        private Provider<PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder> profileCardBuilder;

        private Provider<AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder> appModuleBuilder;

        private Provider<AddressInjectorBinding.Subcomponent.Builder> userBuilder;

        /**
         * Fills all eleven fragment builder providers before the subcomponent is used; the passed
         * builder is read only by initialize, which does not touch it.
         */
        private ProfileSubcomponent(MyProfileBuilder builder) {
            initialize(builder);
        }

        /**
         * Builds the class-to-factory map consulted by the dispatching injector. The 11 matches
         * the number of put calls and only presizes the map. The raw Provider casts are needed
         * because Provider<SomeBuilder> is not a subtype of Provider<AndroidInjector.Factory<?
         * extends Fragment>> under Java generics, even when the builder implements that factory.
         * Lookup is by exact class, so a fragment type not listed here is not matched by its
         * superclass entry.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> injectorMap() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(11).put(DeviceListFragment.class,(Provider) warrantyBuilder).put(MyProfileFragment.class,(Provider) userModuleBuilder).put(AccountBankFragment.class,(Provider) profileEditBuilder).put(AccountWalletFragment.class,(Provider) profileDetailBuilder).put(AccountUpiFragment.class,(Provider) profileBuilder).put(PaymentOptionFragment.class,(Provider) profileAddressBuilder).put(AddWalletFragment.class,(Provider) profileSettingsBuilder).put(UpiAccountFragment.class,(Provider) profilePaymentBuilder).put(BankAccountFragment.class,(Provider) profileCardBuilder).put(WebViewFragment.class,(Provider) appModuleBuilder).put(MyProfileFragment2.class,(Provider) userBuilder).build();
        }

        /**
         * A new map and a new DispatchingAndroidInjector are created on every call; the providers
         * inside are the same field instances each time, so all returned injectors resolve
         * fragments the same way.
         */
        private DispatchingAndroidInjector<Fragment> androidInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectorMap());
        }

        /**
         * Assigns the providers as anonymous classes; they must be set before injectorMap() runs,
         * or the map would carry null providers.
         */
        private void initialize(MyProfileBuilder builder) {
            // Example path: a DeviceListFragment given to the dispatching injector is looked up by
            // DeviceListFragment.class, this provider returns a new WarrantySubcomponentBuilder,
            // the library's Builder.create seeds and builds it, and the resulting WarrantyInjector
            // injects the fragment.
            warrantyBuilder=new Provider<WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder>() {
                @Override
                public WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder get() {
                    return new WarrantySubcomponentBuilder();
                }

            };
            // Serves MyProfileFragment; the result ends in UserInjector.
            userModuleBuilder=new Provider<UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder>() {
                @Override
                public UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder get() {
                    return new UserSubcomponentBuilder();
                }

            };
            // Serves AccountBankFragment through ProfileASubcomponentBuilder and ProfileAInjector.
            profileEditBuilder=new Provider<ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder>() {
                @Override
                public ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder get() {
                    return new ProfileASubcomponentBuilder();
                }

            };
            // Serves AccountWalletFragment; the Fourth binding pairs with the E builder and
            // injector.
            profileDetailBuilder=new Provider<ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder>() {
                @Override
                public ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder get() {
                    return new ProfileESubcomponentBuilder();
                }

            };
            // Serves AccountUpiFragment; the Third binding pairs with the D builder and injector.
            profileBuilder=new Provider<ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder>() {
                @Override
                public ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder get() {
                    return new ProfileDSubcomponentBuilder();
                }

            };
            // Serves PaymentOptionFragment; the Second binding pairs with the B builder and
            // injector.
            profileAddressBuilder=new Provider<ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder>() {
                @Override
                public ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder get() {
                    return new ProfileBSubcomponentBuilder();
                }

            };
            // Serves AddWalletFragment through PaymentDSubcomponentBuilder.
            profileSettingsBuilder=new Provider<PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder>() {
                @Override
                public PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder get() {
                    return new PaymentDSubcomponentBuilder();
                }

            };
            // Serves UpiAccountFragment through PaymentCSubcomponentBuilder.
            profilePaymentBuilder=new Provider<PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder>() {
                @Override
                public PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder get() {
                    return new PaymentCSubcomponentBuilder();
                }

            };
            // Serves BankAccountFragment through PaymentBSubcomponentBuilder.
            profileCardBuilder=new Provider<PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder>() {
                @Override
                public PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder get() {
                    return new PaymentBSubcomponentBuilder();
                }

            };
            // Serves WebViewFragment through AppModuleSubcomponentBuilder.
            appModuleBuilder=new Provider<AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder>() {
                @Override
                public AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder get() {
                    return new AppModuleSubcomponentBuilder();
                }

            };
            // Serves MyProfileFragment2 through the AddressInjectorBinding builder and
            // UserModuleInjector.
            userBuilder=new Provider<AddressInjectorBinding.Subcomponent.Builder>() {
                @Override
                public AddressInjectorBinding.Subcomponent.Builder get() {
                    return new UserModuleSubcomponentBuilder();
                }

            };
        }

        /**
         * Entry point for the activity; the returned activity from injectMyProfile is discarded
         * because injection works on the passed object in place.
         */
        @Override
        public void inject(MyProfileActivity activity) {
            injectMyProfile(activity);
        }

        /**
         * Sets four fields on the activity in a fixed order and returns the same activity for
         * chaining.
         */
        private MyProfileActivity injectMyProfile(MyProfileActivity activity) {
            // Gives the activity this subcomponent's dispatching injector, so fragments it hosts
            // resolve against the eleven entries in injectorMap.
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(activity, androidInjector());
            // The framework fragment injector comes from the root component, not from this
            // subcomponent, so framework fragments do not see the profile fragment bindings.
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(activity, AppComponentImpl.this.fragmentInjector());
            // provideHelperChecked() is called anew for each injection; whether it returns a
            // shared instance depends on AppHelperFactory.
            ActivityFieldInjector.setAppConfig(activity, AppHelperFactory.provideHelperChecked());
            // Preferences come from the root component, the same source the fragment injectors
            // below use.
            ActivityFieldInjector.setPreferences(activity, AppComponentImpl.this.preferenceManager());
            return activity;
        }

        /**
         * Fragment builders follow the activity builder contract: seed with a non-null fragment,
         * then build, or build() throws IllegalStateException.
         */
        private final class WarrantySubcomponentBuilder extends WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder {
            private DeviceListFragment fragment;

            @Override
            public WarrantyBindingModule.WarrantyBindingSubcomponent build() {
                // Only the presence of the fragment is checked here; the injector built next does
                // not keep it.
                if (fragment == null) {
                    throw new IllegalStateException(DeviceListFragment.class.getCanonicalName() + " must be set");
                }
                return new WarrantyInjector(this);
            }

            @Override
            public void seedInstance(DeviceListFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Builder for MyProfileFragment; distinct from the MyProfileFragment2 builder further
         * down, since the map keys on exact classes.
         */
        private final class UserSubcomponentBuilder extends UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder {
            private MyProfileFragment fragment;

            @Override
            public UserModuleBindingModule.UserModuleBindingSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(MyProfileFragment.class.getCanonicalName() + " must be set");
                }
                return new UserInjector(this);
            }

            @Override
            public void seedInstance(MyProfileFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Builder for AccountBankFragment, producing ProfileAInjector.
         */
        private final class ProfileASubcomponentBuilder extends ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder {
            private AccountBankFragment fragment;

            @Override
            public ProfileFirstBindingModule.ProfileFirstBindingSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(AccountBankFragment.class.getCanonicalName() + " must be set");
                }
                return new ProfileAInjector(this);
            }

            @Override
            public void seedInstance(AccountBankFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Builder for AccountWalletFragment, producing ProfileEInjector.
         */
        private final class ProfileESubcomponentBuilder extends ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder {
            private AccountWalletFragment fragment;

            @Override
            public ProfileFourthBindingModule.ProfileFourthBindingSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(AccountWalletFragment.class.getCanonicalName() + " must be set");
                }
                return new ProfileEInjector(this);
            }

            @Override
            public void seedInstance(AccountWalletFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Builder for AccountUpiFragment, producing ProfileDInjector.
         */
        private final class ProfileDSubcomponentBuilder extends ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder {
            private AccountUpiFragment fragment;

            @Override
            public ProfileThirdBindingModule.ProfileThirdBindingSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(AccountUpiFragment.class.getCanonicalName() + " must be set");
                }
                return new ProfileDInjector(this);
            }

            @Override
            public void seedInstance(AccountUpiFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Builder for PaymentOptionFragment, producing ProfileBInjector.
         */
        private final class ProfileBSubcomponentBuilder extends ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder {
            private PaymentOptionFragment fragment;

            @Override
            public ProfileSecondBindingModule.ProfileSecondBindingSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(PaymentOptionFragment.class.getCanonicalName() + " must be set");
                }
                return new ProfileBInjector(this);
            }

            @Override
            public void seedInstance(PaymentOptionFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Builder for AddWalletFragment, producing PaymentDInjector.
         */
        private final class PaymentDSubcomponentBuilder extends PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder {
            private AddWalletFragment fragment;

            @Override
            public PaymentThirdBindingModule.PaymentThirdBindingSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(AddWalletFragment.class.getCanonicalName() + " must be set");
                }
                return new PaymentDInjector(this);
            }

            @Override
            public void seedInstance(AddWalletFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Builder for UpiAccountFragment, producing PaymentCInjector.
         */
        private final class PaymentCSubcomponentBuilder extends PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder {
            private UpiAccountFragment fragment;

            @Override
            public PaymentSecondBindingModule.PaymentSecondBindingSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(UpiAccountFragment.class.getCanonicalName() + " must be set");
                }
                return new PaymentCInjector(this);
            }

            @Override
            public void seedInstance(UpiAccountFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Builder for BankAccountFragment, producing PaymentBInjector.
         */
        private final class PaymentBSubcomponentBuilder extends PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder {
            private BankAccountFragment fragment;

            @Override
            public PaymentBindingModule.PaymentBindingSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(BankAccountFragment.class.getCanonicalName() + " must be set");
                }
                return new PaymentBInjector(this);
            }

            @Override
            public void seedInstance(BankAccountFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Builder for WebViewFragment, producing AppModuleInjector.
         */
        private final class AppModuleSubcomponentBuilder extends AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder {
            private WebViewFragment fragment;

            @Override
            public AppModuleBindingModule.AppModuleBindingSubcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(WebViewFragment.class.getCanonicalName() + " must be set");
                }
                return new AppModuleInjector(this);
            }

            @Override
            public void seedInstance(WebViewFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Builder for MyProfileFragment2, producing UserModuleInjector.
         */
        private final class UserModuleSubcomponentBuilder extends AddressInjectorBinding.Subcomponent.Builder {
            private MyProfileFragment2 fragment;

            @Override
            public AddressInjectorBinding.Subcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(MyProfileFragment2.class.getCanonicalName() + " must be set");
                }
                return new UserModuleInjector(this);
            }

            @Override
            public void seedInstance(MyProfileFragment2 fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * Injector for DeviceListFragment; the constructor ignores its builder, so the fragment to
         * inject arrives only as the inject argument.
         */
        private final class WarrantyInjector implements WarrantyBindingModule.WarrantyBindingSubcomponent {
            private WarrantyInjector(WarrantySubcomponentBuilder builder) {
            }

            @Override
            public void inject(DeviceListFragment fragment) {
                injectMembers(fragment);
            }

            /**
             * Runs three steps in order: hands the fragment and a freshly built profile
             * dispatching injector to injectChildFragmentInjector, then sets the dialog manager, then sets preferences.
             */
            private DeviceListFragment injectMembers(DeviceListFragment fragment) {
                // Passes the enclosing ProfileSubcomponent's injector, not the root one, so the
                // same eleven fragment classes are resolvable from here.
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, ProfileSubcomponent.this.androidInjector());
                // The same helper source used as the activity's app config is given to fragments
                // as their dialog manager.
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                return fragment;
            }
        }

        /**
         * Injector for MyProfileFragment, with the same three-step injection as the other profile
         * fragments.
         */
        private final class UserInjector implements UserModuleBindingModule.UserModuleBindingSubcomponent {
            private UserInjector(UserSubcomponentBuilder builder) {
            }

            @Override
            public void inject(MyProfileFragment fragment) {
                injectMembers(fragment);
            }

            private MyProfileFragment injectMembers(MyProfileFragment fragment) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, ProfileSubcomponent.this.androidInjector());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                return fragment;
            }
        }

        /**
         * Injector for AccountBankFragment; stateless, so each build() yields an interchangeable
         * instance.
         */
        private final class ProfileAInjector implements ProfileFirstBindingModule.ProfileFirstBindingSubcomponent {
            private ProfileAInjector(ProfileASubcomponentBuilder builder) {
            }

            @Override
            public void inject(AccountBankFragment fragment) {
                injectMembers(fragment);
            }

            private AccountBankFragment injectMembers(AccountBankFragment fragment) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, ProfileSubcomponent.this.androidInjector());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                return fragment;
            }
        }

        /**
         * Injector for AccountWalletFragment; same steps and sources as the other fragment
         * injectors.
         */
        private final class ProfileEInjector implements ProfileFourthBindingModule.ProfileFourthBindingSubcomponent {
            private ProfileEInjector(ProfileESubcomponentBuilder builder) {
            }

            @Override
            public void inject(AccountWalletFragment fragment) {
                injectMembers(fragment);
            }

            private AccountWalletFragment injectMembers(AccountWalletFragment fragment) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, ProfileSubcomponent.this.androidInjector());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                return fragment;
            }
        }

        /**
         * Injector for AccountUpiFragment; same steps and sources as the other fragment injectors.
         */
        private final class ProfileDInjector implements ProfileThirdBindingModule.ProfileThirdBindingSubcomponent {
            private ProfileDInjector(ProfileDSubcomponentBuilder builder) {
            }

            @Override
            public void inject(AccountUpiFragment fragment) {
                injectMembers(fragment);
            }

            private AccountUpiFragment injectMembers(AccountUpiFragment fragment) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, ProfileSubcomponent.this.androidInjector());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                return fragment;
            }
        }

        /**
         * Injector for PaymentOptionFragment; same steps and sources as the other fragment
         * injectors.
         */
        private final class ProfileBInjector implements ProfileSecondBindingModule.ProfileSecondBindingSubcomponent {
            private ProfileBInjector(ProfileBSubcomponentBuilder builder) {
            }

            @Override
            public void inject(PaymentOptionFragment fragment) {
                injectMembers(fragment);
            }

            private PaymentOptionFragment injectMembers(PaymentOptionFragment fragment) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, ProfileSubcomponent.this.androidInjector());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                return fragment;
            }
        }

        /**
         * Injector for AddWalletFragment; same steps and sources as the other fragment injectors.
         */
        private final class PaymentDInjector implements PaymentThirdBindingModule.PaymentThirdBindingSubcomponent {
            private PaymentDInjector(PaymentDSubcomponentBuilder builder) {
            }

            @Override
            public void inject(AddWalletFragment fragment) {
                injectMembers(fragment);
            }

            private AddWalletFragment injectMembers(AddWalletFragment fragment) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, ProfileSubcomponent.this.androidInjector());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                return fragment;
            }
        }

        /**
         * Injector for UpiAccountFragment; same steps and sources as the other fragment injectors.
         */
        private final class PaymentCInjector implements PaymentSecondBindingModule.PaymentSecondBindingSubcomponent {
            private PaymentCInjector(PaymentCSubcomponentBuilder builder) {
            }

            @Override
            public void inject(UpiAccountFragment fragment) {
                injectMembers(fragment);
            }

            private UpiAccountFragment injectMembers(UpiAccountFragment fragment) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, ProfileSubcomponent.this.androidInjector());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                return fragment;
            }
        }

        /**
         * Injector for BankAccountFragment; same steps and sources as the other fragment
         * injectors.
         */
        private final class PaymentBInjector implements PaymentBindingModule.PaymentBindingSubcomponent {
            private PaymentBInjector(PaymentBSubcomponentBuilder builder) {
            }

            @Override
            public void inject(BankAccountFragment fragment) {
                injectMembers(fragment);
            }

            private BankAccountFragment injectMembers(BankAccountFragment fragment) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, ProfileSubcomponent.this.androidInjector());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                return fragment;
            }
        }

        /**
         * Injector for WebViewFragment; unlike the others it defines no injectMembers helper.
         */
        private final class AppModuleInjector implements AppModuleBindingModule.AppModuleBindingSubcomponent {
            private AppModuleInjector(AppModuleSubcomponentBuilder builder) {
            }

            @Override
            public void inject(WebViewFragment fragment) {
            }
        }

        /**
         * Injector for MyProfileFragment2, reached through the AddressInjectorBinding subcomponent
         * type rather than a module named after the profile.
         */
        private final class UserModuleInjector implements AddressInjectorBinding.Subcomponent {
            private UserModuleInjector(UserModuleSubcomponentBuilder builder) {
            }

            @Override
            public void inject(MyProfileFragment2 fragment) {
                injectMembers(fragment);
            }

            /**
             * Same order as the other fragments: injector handoff first, then dialog manager, then
             * preferences, each taken from the enclosing component at call time.
             */
            private MyProfileFragment2 injectMembers(MyProfileFragment2 fragment) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, ProfileSubcomponent.this.androidInjector());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, AppComponentImpl.this.preferenceManager());
                return fragment;
            }
        }
    }

  /**
   * Builder for MyProfileActivity; once seeded, it builds a ProfileSubcomponent.
   */
  private final class MyProfileBuilder
      extends MyProfileActivityModule.MyProfileActivitySubcomponent.MyProfileActivitySubcomponentBuilder {
    private MyProfileActivity myProfileActivity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(MyProfileActivity instance) {
      setActivity(instance);
    }

    /**
     * Throws IllegalStateException if setActivity or seedInstance was never called; otherwise it
     * passes this builder to ProfileSubcomponent.
     */
    public MyProfileActivityModule.MyProfileActivitySubcomponent buildSubcomponent() {
      if (myProfileActivity == null) {
        throw new IllegalStateException(MyProfileActivity.class.getCanonicalName() + " must be set");
      }
      return new ProfileSubcomponent(this);
    }

    public void setActivity(MyProfileActivity myProfileActivity) {
      this.myProfileActivity = Preconditions.checkNotNull(myProfileActivity);
    }
  }

  /**
   * Per-activity subcomponent for AccountSettingsActivity. It owns the one fragment mapping the
   * activity can dispatch to (AccountSettingsFragment) and injects the activity's fields. It is an
   * inner class so it can reach the outer fragmentInjector() and preferenceManager().
   */
  private final class AccountSettingsSubcomponent
      implements AccountSettingsActivityModule.AccountSettingsActivitySubcomponent {
    /**
     * Set once in initialize() during construction; injectorMap() reads it each time a dispatching
     * injector is built.
     */
    private Provider<ActivityInjectorBinding.Subcomponent.Builder> accountSettingsInjectorProvider;

    /**
     * Receives the seeded builder but only uses it to run initialize(); the seeded activity itself
     * is not stored here.
     */
    private AccountSettingsSubcomponent(
        AccountSettingsActivityInjectorBuilder accountSettingsActivitySubcomponentBuilder) {
      initialize(accountSettingsActivitySubcomponentBuilder);
    }

    /**
     * Builds a one-entry map keyed by AccountSettingsFragment.class. Only that exact class key is
     * listed, so a fragment of any other class finds no factory here.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> injectorMap() {
      // The raw Provider cast is what lets the concrete builder Provider fit the wildcard
      // AndroidInjector.Factory value type of the map.
      return Collections.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>singletonMap(AccountSettingsFragment.class, (Provider) accountSettingsInjectorProvider);
    }

    /**
     * Creates a new map and a new DispatchingAndroidInjector on every call. The activity and each
     * injected fragment therefore each get their own dispatcher instance, but all of them draw on
     * the same Provider field.
     */
    private DispatchingAndroidInjector<Fragment> dispatchingInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectorMap());
    }

    /**
     * Installs a Provider whose get() builds a new AccountSettingsInjectorBuilder on every call,
     * so two fragments injected one after the other never share seeded state.
     */
    private void initialize(final AccountSettingsActivityInjectorBuilder builder) {
      this.accountSettingsInjectorProvider = new Provider<ActivityInjectorBinding.Subcomponent.Builder>() {
        @Override
        public ActivityInjectorBinding.Subcomponent.Builder get() {
          return new AccountSettingsInjectorBuilder();
        }
      };
    }

    /**
     * Public injection entry for the activity; the helper it calls returns the instance, but that
     * return value is dropped here.
     */
    @Override
    public void inject(AccountSettingsActivity accountSettingsActivity) {
      injectAccountSettingsActivity(accountSettingsActivity);
    }

    /**
     * Sets four members in order: the support-fragment dispatcher built from this subcomponent's
     * map, the framework-fragment injector from the outer component, the helper, and the shared
     * preference manager.
     */
    private AccountSettingsActivity injectAccountSettingsActivity(AccountSettingsActivity instance) {
      // Support-library fragments attached to this activity are later resolved through this
      // dispatcher, so only classes in injectorMap() can be injected that way.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, dispatchingInjector());
      // Framework (android.app) fragments go through the application-level injector instead, not
      // through this subcomponent's map.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, AppComponentImpl.this.fragmentInjector());
      // The helper is obtained anew from AppHelperFactory on each injection; whether it is a
      // shared object depends on that factory.
      ActivityFieldInjector.setAppConfig(instance, AppHelperFactory.provideHelperChecked());
      // The preference manager comes from the enclosing AppComponentImpl, so every activity and
      // fragment injected here receives it from the same source.
      ActivityFieldInjector.setPreferences(instance, AppComponentImpl.this.preferenceManager());
      return instance;
    }

    /**
     * Fragment-level builder created through accountSettingsInjectorProvider; it must be seeded
     * with an AccountSettingsFragment before build().
     */
    private final class AccountSettingsInjectorBuilder
        extends ActivityInjectorBinding.Subcomponent.Builder {
      private AccountSettingsFragment fragment;

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      /**
       * The cast rejects any fragment type other than AccountSettingsFragment with
       * ClassCastException; a null instance passes the cast and is then rejected by setFragment.
       */
      @Override
      public void seedInstance(AccountSettingsFragment instance) {
        setFragment(instance);
      }

      /**
       * Returns AccountSettingsInjector only after a fragment was seeded; otherwise it throws
       * IllegalStateException.
       */
      public ActivityInjectorBinding.Subcomponent buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(AccountSettingsFragment.class.getCanonicalName() + " must be set");
        }
        return new AccountSettingsInjector(this);
      }

      public void setFragment(AccountSettingsFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Injector for one AccountSettingsFragment. It keeps no state and works on whatever fragment is
     * passed to inject().
     */
    private final class AccountSettingsInjector
        implements ActivityInjectorBinding.Subcomponent {
      /**
       * The builder argument is accepted but not read, so the seeded fragment is only used for the
       * null check in buildSubcomponent().
       */
      private AccountSettingsInjector(AccountSettingsInjectorBuilder accountSettingsInjectorBuilder) {
      }

      @Override
      public void inject(AccountSettingsFragment fragment) {
        injectFragment(fragment);
      }

      /**
       * Gives the fragment a child-fragment dispatcher taken from the enclosing activity
       * subcomponent, so nested fragments resolve against the same one-entry map. It then sets the
       * helper and the preference manager.
       */
      private AccountSettingsFragment injectFragment(AccountSettingsFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, AccountSettingsSubcomponent.this.dispatchingInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }
  }

  /**
   * Subcomponent for SchedulePickUpActivity that can dispatch two fragment classes,
   * SchedulePickUpFragment and PaymentFragment, each through its own Provider.
   */
  private final class SchedulePickUpSubcomponent
      implements SchedulePickUpActivityModule.SchedulePickUpActivitySubcomponent {
    /**
     * Both Provider fields are assigned in initialize() and are read by injectorMap() on every
     * dispatcher build.
     */
    private Provider<PaymentInjectorBinding.Subcomponent.Builder> schedulePickUpFragmentProvider;

    private Provider<AndroidInjector.Builder<PaymentFragment>> paymentFragmentProvider;

    private SchedulePickUpSubcomponent(SchedulePickUpBuilder schedulePickUpActivitySubcomponentBuilder) {
      initialize(schedulePickUpActivitySubcomponentBuilder);
    }

    /**
     * Two-entry map sized with newMapBuilder(2). Injecting a PaymentFragment, for example, looks
     * up PaymentFragment.class, takes paymentFragmentProvider, gets a new PaymentFragmentBuilder,
     * seeds and builds it, and gets a PaymentFragmentInjector. An OtpFragment has no key here and
     * finds no entry.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> injectorMap() {
      return MapBuilder.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>newMapBuilder(2).put(SchedulePickupFragment.class, (Provider) schedulePickUpFragmentProvider)
          .put(PaymentFragment.class, (Provider) paymentFragmentProvider)
          .build();
    }

    /**
     * Rebuilt on each call, like the other subcomponents' dispatchers, from the two Providers.
     */
    private DispatchingAndroidInjector<Fragment> dispatchingInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectorMap());
    }

    /**
     * Each anonymous Provider returns a new builder per get() call, because builders hold the one
     * fragment they were seeded with.
     */
    private void initialize(final SchedulePickUpBuilder builder) {
      this.schedulePickUpFragmentProvider = new Provider<PaymentInjectorBinding.Subcomponent.Builder>() {
        @Override
        public PaymentInjectorBinding.Subcomponent.Builder get() {
          return new SchedulePickUpFragmentBuilder();
        }
      };
      this.paymentFragmentProvider = new Provider<AndroidInjector.Builder<PaymentFragment>>() {
        @Override
        public AndroidInjector.Builder<PaymentFragment> get() {
          return new PaymentFragmentBuilder();
        }
      };
    }

    @Override
    public void inject(SchedulePickUpActivity schedulePickUpActivity) {
      injectSchedulePickUpActivity(schedulePickUpActivity);
    }

    /**
     * Same injection order as the other activity subcomponents, except that the support-fragment
     * dispatcher covers both mapped fragment classes.
     */
    private SchedulePickUpActivity injectSchedulePickUpActivity(SchedulePickUpActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, dispatchingInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, AppComponentImpl.this.fragmentInjector());
      ActivityFieldInjector.setAppConfig(instance, AppHelperFactory.provideHelperChecked());
      ActivityFieldInjector.setPreferences(instance, AppComponentImpl.this.preferenceManager());
      return instance;
    }

    /**
     * Builder for SchedulePickUpFragment; it throws IllegalStateException on build() without a
     * seed and NullPointerException on a null seed.
     */
    private final class SchedulePickUpFragmentBuilder
        extends PaymentInjectorBinding.Subcomponent.Builder {
      private SchedulePickupFragment fragment;

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      @Override
      public void seedInstance(SchedulePickupFragment instance) {
        setFragment(instance);
      }

      public PaymentInjectorBinding.Subcomponent buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(SchedulePickupFragment.class.getCanonicalName() + " must be set");
        }
        return new SchedulePickUpFragmentInjector(this);
      }

      public void setFragment(SchedulePickupFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Builder for PaymentFragment with the same seed-then-build contract; it is reached through
     * paymentFragmentProvider.
     */
    private final class PaymentFragmentBuilder
        extends AndroidInjector.Builder<PaymentFragment> {
      private PaymentFragment fragment;

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      @Override
      public void seedInstance(PaymentFragment instance) {
        setFragment(instance);
      }

      /**
       * Returns a PaymentFragmentInjector only after setFragment or seedInstance stored a non-null
       * PaymentFragment.
       */
      public AndroidInjector<PaymentFragment> buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(PaymentFragment.class.getCanonicalName() + " must be set");
        }
        return new PaymentFragmentInjector(this);
      }

      public void setFragment(PaymentFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Stateless injector for PaymentFragment; its constructor ignores the builder, and inject()
     * works on its argument.
     */
    private final class PaymentFragmentInjector
        implements AndroidInjector<PaymentFragment> {
      private PaymentFragmentInjector(PaymentFragmentBuilder paymentFragmentBuilder) {
      }

      @Override
      public void inject(PaymentFragment fragment) {
        injectFragment(fragment);
      }

      /**
       * The child-fragment dispatcher comes from SchedulePickUpSubcomponent, so fragments nested
       * in a PaymentFragment can be either of the two mapped classes.
       */
      private PaymentFragment injectFragment(PaymentFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, SchedulePickUpSubcomponent.this.dispatchingInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Injector for SchedulePickUpFragment; its steps match PaymentFragmentInjector except for the
     * fragment type.
     */
    private final class SchedulePickUpFragmentInjector
        implements PaymentInjectorBinding.Subcomponent {
      private SchedulePickUpFragmentInjector(SchedulePickUpFragmentBuilder schedulePickUpFragmentBuilder) {
      }

      @Override
      public void inject(SchedulePickupFragment fragment) {
        injectFragment(fragment);
      }

      /**
       * Sets the child injector from the outer activity subcomponent first, then the helper, then
       * the preference manager from AppComponentImpl.
       */
      private SchedulePickupFragment injectFragment(SchedulePickupFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, SchedulePickUpSubcomponent.this.dispatchingInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }
  }

  /**
   * Builder for SchedulePickUpActivity; build() yields a SchedulePickUpSubcomponent, which sets up
   * both fragment Providers at construction.
   */
  private final class SchedulePickUpBuilder
      extends SchedulePickUpActivityModule.SchedulePickUpActivitySubcomponent.SchedulePickUpActivitySubcomponentBuilder {
    private SchedulePickUpActivity schedulePickUpActivity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(SchedulePickUpActivity instance) {
      setActivity(instance);
    }

    /**
     * Throws IllegalStateException when no activity was seeded, so a SchedulePickUpSubcomponent
     * never exists without a prior seed.
     */
    public SchedulePickUpActivityModule.SchedulePickUpActivitySubcomponent buildSubcomponent() {
      if (schedulePickUpActivity == null) {
        throw new IllegalStateException(SchedulePickUpActivity.class.getCanonicalName() + " must be set");
      }
      return new SchedulePickUpSubcomponent(this);
    }

    public void setActivity(SchedulePickUpActivity schedulePickUpActivity) {
      this.schedulePickUpActivity = Preconditions.checkNotNull(schedulePickUpActivity);
    }
  }

  /**
   * Subcomponent for PriceDetailActivity that maps only PriceDetailFragment.
   */
  private final class PriceDetailSubcomponent
      implements PriceDetailActivityModule.PriceDetailActivitySubcomponent {
    private Provider<PriceDetailFragmentModule.PriceDetailFragmentSubcomponent.Builder> priceDetailFragmentProvider;

    private PriceDetailSubcomponent(PriceDetailBuilder priceDetailActivitySubcomponentBuilder) {
      initialize(priceDetailActivitySubcomponentBuilder);
    }

    /**
     * One entry: PriceDetailFragment.class to priceDetailFragmentProvider, passed through a raw
     * cast to meet the wildcard value type.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> injectorMap() {
      return Collections.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>singletonMap(PriceDetailFragment.class, (Provider) priceDetailFragmentProvider);
    }

    private DispatchingAndroidInjector<Fragment> dispatchingInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(injectorMap());
    }

    /**
     * The Provider returns a new PriceDetailSubcomponentBuilder each time; despite its name, that
     * class builds fragment injectors, not activity subcomponents.
     */
    private void initialize(final PriceDetailBuilder builder) {
      this.priceDetailFragmentProvider = new Provider<PriceDetailFragmentModule.PriceDetailFragmentSubcomponent.Builder>() {
        @Override
        public PriceDetailFragmentModule.PriceDetailFragmentSubcomponent.Builder get() {
          return new PriceDetailSubcomponentBuilder();
        }
      };
    }

    @Override
    public void inject(PriceDetailActivity priceDetailActivity) {
      injectPriceDetailActivity(priceDetailActivity);
    }

    /**
     * Injects the activity with this subcomponent's one-entry dispatcher, the outer
     * framework-fragment injector, the helper and the preference manager.
     */
    private PriceDetailActivity injectPriceDetailActivity(PriceDetailActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, dispatchingInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, AppComponentImpl.this.fragmentInjector());
      ActivityFieldInjector.setAppConfig(instance, AppHelperFactory.provideHelperChecked());
      ActivityFieldInjector.setPreferences(instance, AppComponentImpl.this.preferenceManager());
      return instance;
    }

    /**
     * Fragment builder that must be seeded with a PriceDetailFragment; build() forwards to
     * buildSubcomponent().
     */
    private final class PriceDetailSubcomponentBuilder
        extends PriceDetailFragmentModule.PriceDetailFragmentSubcomponent.Builder {
      private PriceDetailFragment fragment;

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      @Override
      public void seedInstance(PriceDetailFragment instance) {
        setFragment(instance);
      }

      public PriceDetailFragmentModule.PriceDetailFragmentSubcomponent buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(PriceDetailFragment.class.getCanonicalName() + " must be set");
        }
        return new PriceDetailSubcomponentInjector(this);
      }

      public void setFragment(PriceDetailFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Stateless PriceDetailFragment injector; the builder passed to its constructor is not kept.
     */
    private final class PriceDetailSubcomponentInjector
        implements PriceDetailFragmentModule.PriceDetailFragmentSubcomponent {
      private PriceDetailSubcomponentInjector(PriceDetailSubcomponentBuilder priceDetailSubcomponentBuilder) {
      }

      @Override
      public void inject(PriceDetailFragment fragment) {
        injectFragment(fragment);
      }

      private PriceDetailFragment injectFragment(PriceDetailFragment instance) {
        // Uses PriceDetailSubcomponent's dispatcher as the child injector, so child fragments
        // resolve only against the PriceDetailFragment entry.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, PriceDetailSubcomponent.this.dispatchingInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }
  }

  /**
   * Builder for PriceDetailActivity; once seeded, it builds PriceDetailSubcomponent.
   */
  private final class PriceDetailBuilder
      extends PriceDetailActivityModule.PriceDetailActivitySubcomponent.PriceDetailActivitySubcomponentBuilder {
    private PriceDetailActivity priceDetailActivity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(PriceDetailActivity instance) {
      setActivity(instance);
    }

    /**
     * Guards against an unseeded build with IllegalStateException before constructing
     * PriceDetailSubcomponent.
     */
    public PriceDetailActivityModule.PriceDetailActivitySubcomponent buildSubcomponent() {
      if (priceDetailActivity == null) {
        throw new IllegalStateException(PriceDetailActivity.class.getCanonicalName() + " must be set");
      }
      return new PriceDetailSubcomponent(this);
    }

    public void setActivity(PriceDetailActivity priceDetailActivity) {
      this.priceDetailActivity = Preconditions.checkNotNull(priceDetailActivity);
    }
  }

  /**
   * Subcomponent for CloudDeleteConfirmActivity that dispatches two fragment classes:
   * BackupDeleteFragment and OtpFragment.
   */
  private final class CloudDeleteConfirmActivitySubcomponentImpl
      implements CloudDeleteConfirmActivityModule.CloudDeleteConfirmActivitySubcomponent {
    /**
     * Despite the name cloudBackupFragmentProvider, this Provider yields builders for
     * BackupDeleteFragment; cloudOtpFragmentProvider serves BackUpDeleteOtpFragment.
     */
    private Provider<in.solralio.dortavel.databackup.cloud.activity.builders.ErrorFragmentModule.Builder.BuilderBase> cloudBackupFragmentProvider;

    private Provider<OtpFragmentModule.Builder.BuilderBase> cloudOtpFragmentProvider;

    private CloudDeleteConfirmActivitySubcomponentImpl(CloudDeleteConfirmActivityInjectorBuilder cloudDeleteConfirmActivityInjectorBuilder) {
      initialize(cloudDeleteConfirmActivityInjectorBuilder);
    }

    /**
     * Two-entry map; for example, an injected BackUpDeleteOtpFragment maps to cloudOtpFragmentProvider, which
     * yields a CloudDeleteOtpBuilder and in turn a CloudDeleteOtpInjector.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> injectorMap() {
      return MapBuilder.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>newMapBuilder(2).put(BackupDeleteFragment.class, (Provider) cloudBackupFragmentProvider)
          .put(BackUpDeleteOtpFragment.class, (Provider) cloudOtpFragmentProvider)
          .build();
    }

    private DispatchingAndroidInjector<Fragment> dispatchingInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          new FallbackInjectorMap<Fragment>(injectorMap(), () -> instance -> AppComponentImpl.this::injectUnmapped));
    }

    /**
     * Both Providers return new builders on every get(), so each fragment injection seeds its own
     * builder.
     */
    private void initialize(final CloudDeleteConfirmActivityInjectorBuilder builder) {
      this.cloudBackupFragmentProvider = new Provider<in.solralio.dortavel.databackup.cloud.activity.builders.ErrorFragmentModule.Builder.BuilderBase>() {
        @Override
        public in.solralio.dortavel.databackup.cloud.activity.builders.ErrorFragmentModule.Builder.BuilderBase get() {
          return new CloudBackupFragmentBuilder();
        }
      };
      this.cloudOtpFragmentProvider = new Provider<OtpFragmentModule.Builder.BuilderBase>() {
        @Override
        public OtpFragmentModule.Builder.BuilderBase get() {
          return new CloudDeleteOtpBuilder();
        }
      };
    }

    @Override
    public void inject(CloudDeleteConfirmActivity cloudDeleteConfirmActivity) {
      injectCloudDeleteConfirmActivity(cloudDeleteConfirmActivity);
    }

    /**
     * Same four injections as the other activity subcomponents; the support dispatcher here knows
     * only the two cloud-delete fragment classes.
     */
    private CloudDeleteConfirmActivity injectCloudDeleteConfirmActivity(CloudDeleteConfirmActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, dispatchingInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, AppComponentImpl.this.fragmentInjector());
      ActivityFieldInjector.setAppConfig(instance, AppHelperFactory.provideHelperChecked());
      ActivityFieldInjector.setPreferences(instance, AppComponentImpl.this.preferenceManager());
      return instance;
    }

    /**
     * Builder for BackupDeleteFragment; casting in seedInstance rejects other types, and build()
     * rejects a missing seed.
     */
    private final class CloudBackupFragmentBuilder
        extends in.solralio.dortavel.databackup.cloud.activity.builders.ErrorFragmentModule.Builder.BuilderBase {
      private BackupDeleteFragment fragment;

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      @Override
      public void seedInstance(BackupDeleteFragment instance) {
        setFragment(instance);
      }

      public in.solralio.dortavel.databackup.cloud.activity.builders.ErrorFragmentModule.Builder buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(BackupDeleteFragment.class.getCanonicalName() + " must be set");
        }
        return new CloudBackupFragmentInjector(this);
      }

      public void setFragment(BackupDeleteFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Stateless BackupDeleteFragment injector; the builder reference passed in is discarded.
     */
    private final class CloudBackupFragmentInjector
        implements in.solralio.dortavel.databackup.cloud.activity.builders.ErrorFragmentModule.Builder {
      private CloudBackupFragmentInjector(CloudBackupFragmentBuilder cloudBackupFragmentBuilder) {
      }

      @Override
      public void inject(BackupDeleteFragment fragment) {
        injectCloudBackupFragment(fragment);
      }

      /**
       * The child injector comes from CloudDeleteConfirmActivitySubcomponentImpl, so nested fragments may be a
       * BackupDeleteFragment or an BackUpDeleteOtpFragment.
       */
      private BackupDeleteFragment injectCloudBackupFragment(BackupDeleteFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, CloudDeleteConfirmActivitySubcomponentImpl.this.dispatchingInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Builder for BackUpDeleteOtpFragment within the cloud-delete flow; it must be seeded before build().
     */
    private final class CloudDeleteOtpBuilder
        extends OtpFragmentModule.Builder.BuilderBase {
      private BackUpDeleteOtpFragment fragment;

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      @Override
      public void seedInstance(BackUpDeleteOtpFragment instance) {
        setFragment(instance);
      }

      public OtpFragmentModule.Builder buildSubcomponent() {
        if (fragment == null) {
          throw new IllegalStateException(BackUpDeleteOtpFragment.class.getCanonicalName() + " must be set");
        }
        return new CloudDeleteOtpInjector(this);
      }

      public void setFragment(BackUpDeleteOtpFragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
      }
    }

    /**
     * Stateless BackUpDeleteOtpFragment injector; inject() applies the same three steps as the other fragment
     * injectors.
     */
    private final class CloudDeleteOtpInjector
        implements OtpFragmentModule.Builder {
      private CloudDeleteOtpInjector(CloudDeleteOtpBuilder cloudDeleteOtpBuilder) {
      }

      @Override
      public void inject(BackUpDeleteOtpFragment otpFragment) {
        injectOtpFragment(otpFragment);
      }

      /**
       * Sets the child injector from the enclosing cloud-delete subcomponent, then the helper and
       * the preference manager, and returns the same fragment instance.
       */
      private BackUpDeleteOtpFragment injectOtpFragment(BackUpDeleteOtpFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, CloudDeleteConfirmActivitySubcomponentImpl.this.dispatchingInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }
  }

  /**
   * Same contract for CloudDeleteConfirmActivity.
   */
  private final class CloudDeleteConfirmActivityInjectorBuilder
      extends CloudDeleteConfirmActivityModule.CloudDeleteConfirmActivitySubcomponent.CloudDeleteConfirmActivitySubcomponentBuilder {
    private CloudDeleteConfirmActivity activity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(CloudDeleteConfirmActivity o) {
      setActivity(o);
    }

    public CloudDeleteConfirmActivityModule.CloudDeleteConfirmActivitySubcomponent buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(
            CloudDeleteConfirmActivity.class.getCanonicalName() + " must be set");
      }
      return new CloudDeleteConfirmActivitySubcomponentImpl(this);
    }

    public void setActivity(CloudDeleteConfirmActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Injects a WebviewActivity; the builder argument is ignored, so the target arrives only through
   * inject.
   */
  private final class WebviewActivitySubcomponentImpl
      implements WebviewActivityModule.WebviewActivitySubcomponent {
    private WebviewActivitySubcomponentImpl(WebviewActivityInjectorBuilder builder) {}

    /**
     * The map is empty, so the returned injector has no factory for any support fragment type; a
     * new injector and map are built on every call.
     */
    private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
          Collections.<Class<? extends Fragment>, Provider<
              AndroidInjector.Factory<? extends Fragment>>>
          emptyMap());
    }

    @Override
    public void inject(WebviewActivity activity) {
      injectWebviewActivity(activity);
    }

    /**
     * Writes the support fragment injector, then the component's framework fragment injector, then
     * app config and preferences, and returns the same instance it was given.
     */
    private WebviewActivity injectWebviewActivity(WebviewActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
      // provideHelperChecked is called once per injection rather than stored on the subcomponent.
      ActivityFieldInjector.setAppConfig(instance, AppHelperFactory.provideHelperChecked());
      ActivityFieldInjector.setPreferences(instance, preferenceManager());
      return instance;
    }
  }

  /**
   * Seed-check-build contract for WebviewActivity; a successful build creates a
   * WebviewActivitySubcomponentImpl.
   */
  private final class WebviewActivityInjectorBuilder
      extends WebviewActivityModule.WebviewActivitySubcomponent.WebviewActivitySubcomponentBuilder {
    private WebviewActivity activity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(WebviewActivity o) {
      setActivity(o);
    }

    public WebviewActivityModule.WebviewActivitySubcomponent buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(
            WebviewActivity.class.getCanonicalName() + " must be set");
      }
      return new WebviewActivitySubcomponentImpl(this);
    }

    public void setActivity(WebviewActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Constructed only by DeadPixelDetectActivityInjectorBuilder; the builder is ignored.
   */
  private final class DeadPixelActivitySubcomponentImpl
      implements DeadPixelDetectActivityModule.DeadPixelDetectActivitySubcomponent {
    private DeadPixelActivitySubcomponentImpl(DeadPixelDetectActivityInjectorBuilder builder) {}

    // This activity has no injected members.
    @Override
    public void inject(DeadPixelDetectActivity activity) {}
  }

  /**
   * Seed-check-build contract for DeadPixelDetectActivity, returning the no-op subcomponent.
   */
  private final class DeadPixelDetectActivityInjectorBuilder
      extends DeadPixelDetectActivityModule.DeadPixelDetectActivitySubcomponent.DeadPixelDetectActivitySubcomponentBuilder {
    private DeadPixelDetectActivity activity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(DeadPixelDetectActivity o) {
      setActivity(o);
    }

    public DeadPixelDetectActivityModule.DeadPixelDetectActivitySubcomponent buildSubcomponent() {
      if (activity == null) {
        throw new IllegalStateException(
            DeadPixelDetectActivity.class.getCanonicalName() + " must be set");
      }
      return new DeadPixelActivitySubcomponentImpl(this);
    }

    public void setActivity(DeadPixelDetectActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * The only activity subcomponent with its own fragment bindings; its support fragment injector
   * covers DeviceReportFragment and CitySelectFragment.
   */
  private final class DeviceReportActivitySubcomponentImpl
      implements DeviceReportActivityModule.DeviceReportActivitySubcomponent {
    /**
     * Set once in initialize; get() yields builders for DeviceReportFragment despite the field
     * name.
     */
    private Provider<DeviceReportFragmentModule.DeviceReportFragmentSubcomponent.Builder>
        calculatorFragmentSubcomponentBuilderProvider;

    /**
     * Set once in initialize; get() yields builders for CitySelectFragment.
     */
    private Provider<CitySelectFragmentModule.CitySelectFragmentSubcomponent.Builder>
        reportItemSubcomponentBuilderProvider;

    /**
     * initialize must run here, before any inject call, because fragmentInjectorMap reads both
     * provider fields and would otherwise store null providers.
     */
    private DeviceReportActivitySubcomponentImpl(DeviceReportActivityInjectorBuilder builder) {

      initialize(builder);
    }

    private Map<
            Class<? extends Fragment>,
            Provider<
                AndroidInjector.Factory<
                    ? extends
                        Fragment>>>
        fragmentInjectorMap() {
      // Example: a DeviceReportFragment lookup returns
      // calculatorFragmentSubcomponentBuilderProvider, whose get() gives a fresh
      // CalculatorFragmentInjectorBuilder. The raw Provider casts are needed because the fields
      // are typed by their concrete builders, not by AndroidInjector.Factory of a Fragment.
      return MapBuilder.<Class<? extends Fragment>, Provider<
                  AndroidInjector.Factory<? extends Fragment>>>
              newMapBuilder(2)
          .put(
              DeviceReportFragment.class,
              (Provider) calculatorFragmentSubcomponentBuilderProvider)
          .put(
              CitySelectFragment.class,
              (Provider) reportItemSubcomponentBuilderProvider)
          .build();
    }

    /**
     * Rebuilds the two-entry map and a new injector on each call, including each call made from a
     * fragment subcomponent.
     */
    private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorMap());
    }

    /**
     * Each get() returns a new builder, so the seeded fragment held by one builder is never shared
     * with another injection.
     */
    private void initialize(DeviceReportActivityInjectorBuilder builder) {
      this.calculatorFragmentSubcomponentBuilderProvider =
          new Provider<DeviceReportFragmentModule.DeviceReportFragmentSubcomponent.Builder>() {
            @Override
            public DeviceReportFragmentModule.DeviceReportFragmentSubcomponent.Builder get() {
              return new CalculatorFragmentInjectorBuilder();
            }
          };
      this.reportItemSubcomponentBuilderProvider =
          new Provider<CitySelectFragmentModule.CitySelectFragmentSubcomponent.Builder>() {
            @Override
            public CitySelectFragmentModule.CitySelectFragmentSubcomponent.Builder get() {
              return new ReportItemInjectorBuilder();
            }
          };
    }

    @Override
    public void inject(DeviceReportActivity activity) {
      injectDeviceReportActivity(activity);
    }

    /**
     * The support injector is this subcomponent's two-entry one, while the framework fragment
     * injector comes from the outer component; the helper and preferences match those the
     * WebviewActivity receives.
     */
    private DeviceReportActivity injectDeviceReportActivity(DeviceReportActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, AppComponentImpl.this.fragmentInjector());
      ActivityFieldInjector.setAppConfig(instance, AppHelperFactory.provideHelperChecked());
      ActivityFieldInjector.setPreferences(instance, preferenceManager());
      return instance;
    }

    /**
     * Seed-check-build contract for DeviceReportFragment; reached through
     * calculatorFragmentSubcomponentBuilderProvider.
     */
    private final class CalculatorFragmentInjectorBuilder
        extends DeviceReportFragmentModule.DeviceReportFragmentSubcomponent.Builder {
      private DeviceReportFragment report;

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      @Override
      public void seedInstance(DeviceReportFragment o) {
        setFragment(o);
      }

      public DeviceReportFragmentModule.DeviceReportFragmentSubcomponent buildSubcomponent() {
        if (report == null) {
          throw new IllegalStateException(
              DeviceReportFragment.class.getCanonicalName() + " must be set");
        }
        return new CalculatorFragmentSubcomponentImpl(this);
      }

      public void setFragment(DeviceReportFragment report) {
        this.report = Preconditions.checkNotNull(report);
      }
    }

    /**
     * Seed-check-build contract for CitySelectFragment; the typed setter is named setReportItem.
     */
    private final class ReportItemInjectorBuilder
        extends CitySelectFragmentModule.CitySelectFragmentSubcomponent.Builder {
      private CitySelectFragment city;

      @Override
      public AndroidInjector build() {
        return buildSubcomponent();
      }

      @Override
      public void seedInstance(CitySelectFragment o) {
        setReportItem(o);
      }

      public CitySelectFragmentModule.CitySelectFragmentSubcomponent buildSubcomponent() {
        if (city == null) {
          throw new IllegalStateException(
              CitySelectFragment.class.getCanonicalName() + " must be set");
        }
        return new ReportItemSubcomponentImpl(this);
      }

      public void setReportItem(CitySelectFragment city) {
        this.city = Preconditions.checkNotNull(city);
      }
    }

    /**
     * Injects DeviceReportFragment instances; the builder argument is ignored.
     */
    private final class CalculatorFragmentSubcomponentImpl
        implements DeviceReportFragmentModule.DeviceReportFragmentSubcomponent {
      private CalculatorFragmentSubcomponentImpl(CalculatorFragmentInjectorBuilder builder) {}

      @Override
      public void inject(DeviceReportFragment fragment) {
        injectCalculatorFragment(fragment);
      }

      /**
       * Receives a freshly built copy of the enclosing activity subcomponent's two-entry support
       * injector, followed by the same helper and preference values the activity gets.
       */
      private DeviceReportFragment injectCalculatorFragment(DeviceReportFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DeviceReportActivitySubcomponentImpl.this.supportFragmentInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, preferenceManager());
        return instance;
      }
    }

    /**
     * Injects CitySelectFragment instances and mirrors CalculatorFragmentSubcomponentImpl step for
     * step.
     */
    private final class ReportItemSubcomponentImpl
        implements CitySelectFragmentModule.CitySelectFragmentSubcomponent {
      private ReportItemSubcomponentImpl(ReportItemInjectorBuilder builder) {}

      @Override
      public void inject(CitySelectFragment fragment) {
        injectReportItem(fragment);
      }

      /**
       * Same order as the DeviceReportFragment path: the activity subcomponent's support injector
       * first, then the dialog manager helper and preferences.
       */
      private CitySelectFragment injectReportItem(CitySelectFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, DeviceReportActivitySubcomponentImpl.this.supportFragmentInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, preferenceManager());
        return instance;
      }
    }
  }

  /**
   * Seed-check-build contract for DeviceReportActivity; each successful build creates a new
   * DeviceReportActivitySubcomponentImpl with its own provider fields.
   */
  private final class DeviceReportActivityInjectorBuilder
      extends DeviceReportActivityModule.DeviceReportActivitySubcomponent.DeviceReportActivitySubcomponentBuilder {
    /**
     * Holds the seeded DeviceReportActivity only for the not-set check in buildSubcomponent.
     */
    private DeviceReportActivity calculatorActivity;

    @Override
    public AndroidInjector build() {
      return buildSubcomponent();
    }

    @Override
    public void seedInstance(DeviceReportActivity o) {
      setActivity(o);
    }

    public DeviceReportActivityModule.DeviceReportActivitySubcomponent buildSubcomponent() {
      if (calculatorActivity == null) {
        throw new IllegalStateException(
            DeviceReportActivity.class.getCanonicalName() + " must be set");
      }
      return new DeviceReportActivitySubcomponentImpl(this);
    }

    public void setActivity(DeviceReportActivity calculatorActivity) {
      this.calculatorActivity = Preconditions.checkNotNull(calculatorActivity);
    }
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
        private Provider<QuestionFragmentModule.Builder.BaseBuilder> fragment5BuilderProvider;

        private Provider<CalculatorFragmentModule.Builder.BaseBuilder>
        fragment2BuilderProvider;

        private Provider<DeviceReportFragmentModule.DeviceReportFragmentSubcomponent.Builder>
        fragment3BuilderProvider;

        private Provider<TouchScreenFragmentModule.Builder.BaseBuilder>
        fragment7BuilderProvider;

        private Provider<SpeakerDiagnoseFragmentModule.Builder.BaseBuilder>
        fragment8BuilderProvider;

        private Provider<in.solralio.dortavel.calculator.di.VolumeFragmentBinding.Builder.BaseBuilder>
        fragment9BuilderProvider;

        private Provider<HealthScreenFragmentModule.Builder.BaseBuilder>
        fragment6BuilderProvider;

        private Provider<HeadphoneJackFragmentModule.Builder.BaseBuilder>
        fragment4BuilderProvider;

        /**
         * Provider for AutomateFragment. Its builder type is nested in
         * VolumeFragmentModule.Builder, and the subcomponent it produces implements
         * VolumeFragmentModule.Builder itself.
         */
        private Provider<VolumeFragmentModule.Builder.BaseBuilder> fragment1BuilderProvider;

        /**
         * The builder is passed only to initialize, which does not read it.
         */
        private QuestionnaireActivitySubcomponentImpl(
                QuestionnaireActivityInjectorBuilder builder) {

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
            // Builds a new thirteen-entry map on every call, sized by newMapBuilder(13) for the
            // thirteen puts that follow. Keys are fragment classes and values are their builder providers.
            // For example, a lookup of QuestionFragment.class yields fragment5BuilderProvider,
            // whose get() returns a new FragmentIBuilder.
            return MapBuilder.
                    <Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<?
                            extends android.support.v4.app.Fragment>>>
                            newMapBuilder(13).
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
                            // The on-device test steps (StepFactory) the questionnaire opens.
                            put(TouchCalibrationFragment.class, commonFragmentInjector()).
                            put(VolumeDiagnoseFragment.class, commonFragmentInjector()).
                            put(DeadPixelFragment.class, commonFragmentInjector()).
                            put(DeviceAgeFragment.class, commonFragmentInjector()).
                            build();
        }

        /**
         * Passes the freshly built map to DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector. Because fragmentInjectorMap() runs
         * on each call, every caller starts from a newly built map, while the nine provider
         * objects inside it are shared.
         */
        private DispatchingAndroidInjector<Fragment> androidFragmentInjector() {
            // The map argument is evaluated here, so calling this method before initialize has run
            // would put nine null providers into the map.
            return DispatchingAndroidInjector_Factory.
                    newDispatchingAndroidInjector(fragmentInjectorMap());
        }

        /**
         * Each provider is an anonymous class whose get() creates a new builder on every request.
         * A builder keeps its seeded fragment in a field, so sharing one builder would let a
         * second fragment overwrite the first's pending seed.
         */
        private void initialize(final QuestionnaireActivityInjectorBuilder builder) {
            this.fragment5BuilderProvider =
                    new Provider<QuestionFragmentModule.Builder.BaseBuilder>() {
                        @Override
                        public QuestionFragmentModule.Builder.BaseBuilder get() {
                            // QuestionFragment requests get a new FragmentIBuilder each time.
                            return new FragmentIBuilder();
                        }
                    };
            this. fragment2BuilderProvider =
                    new Provider<CalculatorFragmentModule.Builder.BaseBuilder>() {
                        @Override
                        public CalculatorFragmentModule.Builder.BaseBuilder get() {
                            // CalculatorFragment requests are served by FragmentBBuilder.
                            return new FragmentBBuilder();
                        }
                    };
            this.fragment3BuilderProvider =
                    new Provider<DeviceReportFragmentModule.DeviceReportFragmentSubcomponent.Builder>() {
                        @Override
                        public DeviceReportFragmentModule.DeviceReportFragmentSubcomponent.Builder get() {
                            // DeviceReportFragment requests are served by FragmentFBuilder.
                            return new FragmentFBuilder();
                        }
                    };
            this.fragment7BuilderProvider =
                    new Provider<TouchScreenFragmentModule.Builder.BaseBuilder>() {
                        @Override
                        public TouchScreenFragmentModule.Builder.BaseBuilder get() {
                            // TouchScreenFragment requests are served by FragmentNBuilder.
                            return new FragmentNBuilder();
                        }
                    };
            this.fragment8BuilderProvider =
                    new Provider<SpeakerDiagnoseFragmentModule.Builder.BaseBuilder>() {
                        @Override
                        public SpeakerDiagnoseFragmentModule.Builder.BaseBuilder get() {
                            // SpeakerDiagnoseFragment requests are served by FragmentOBuilder.
                            return new FragmentOBuilder();
                        }
                    };
            this.fragment9BuilderProvider =
                    new Provider<in.solralio.dortavel.calculator.di.VolumeFragmentBinding.Builder.BaseBuilder>() {
                        @Override
                        public in.solralio.dortavel.calculator.di.VolumeFragmentBinding.Builder.BaseBuilder get() {
                            // VolumeFragment requests are served by FragmentPBuilder, whose type
                            // comes from VolumeFragmentModuleTwo.
                            return new FragmentPBuilder();
                        }
                    };
            this.fragment6BuilderProvider =
                    new Provider<HealthScreenFragmentModule.Builder.BaseBuilder>() {
                        @Override
                        public HealthScreenFragmentModule.Builder.BaseBuilder get() {
                            // HealthScreenFragment requests are served by FragmentMBuilder.
                            return new FragmentMBuilder();
                        }
                    };
            this. fragment4BuilderProvider =
                    new Provider<HeadphoneJackFragmentModule.Builder.BaseBuilder>() {
                        @Override
                        public HeadphoneJackFragmentModule.Builder.BaseBuilder get() {
                            // HeadphoneJackFragment requests are served by FragmentGBuilder.
                            return new FragmentGBuilder();
                        }
                    };
            this.fragment1BuilderProvider =
                    new Provider<VolumeFragmentModule.Builder.BaseBuilder>() {
                        @Override
                        public VolumeFragmentModule.Builder.BaseBuilder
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
         * come the two DaggerAppCompatActivity_MembersInjector calls, which receive the map-based dispatcher
         * and the fragmentInjector() result. Then the app-config and preference fields are set
         * through ActivityFieldInjector.
         */
        private QuestionnaireActivity injectQuestionnaireMembers(QuestionnaireActivity instance) {
            // androidFragmentInjector() builds a new map and dispatcher here, so each activity
            // injection receives its own dispatcher over the shared providers.
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, androidFragmentInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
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
                extends QuestionFragmentModule.Builder.BaseBuilder {
            private QuestionFragment fragment;

            @Override
            public QuestionFragmentModule.Builder build() {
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
                implements QuestionFragmentModule.Builder {
            private FragmentISubcomponentImpl(FragmentIBuilder builder) {}

            @Override
            public void inject(QuestionFragment fragment) {
                injectFragment5Members(fragment);
            }

            /**
             * Every fragment injector in this class follows the same three steps. It hands injectChildFragmentInjector
             * the dispatcher from the enclosing activity subcomponent, then sets the dialog
             * manager and preferences through FragmentDependencies.
             */
            private QuestionFragment injectFragment5Members(QuestionFragment instance) {
                // androidFragmentInjector() belongs to the enclosing
                // QuestionnaireActivitySubcomponentImpl, so each fragment gets a dispatcher built
                // from the same nine provider fields as the activity.
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, androidFragmentInjector());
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
                extends CalculatorFragmentModule.Builder.BaseBuilder {
            private CalculatorFragment fragment;

            @Override
            public CalculatorFragmentModule.Builder build() {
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
                implements CalculatorFragmentModule.Builder {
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
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, androidFragmentInjector());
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
                extends DeviceReportFragmentModule.DeviceReportFragmentSubcomponent.Builder {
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
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, androidFragmentInjector());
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
                extends HeadphoneJackFragmentModule.Builder.BaseBuilder {
            private HeadphoneJackFragment fragment;

            @Override
            public HeadphoneJackFragmentModule.Builder build() {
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
                implements HeadphoneJackFragmentModule.Builder {
            private FragmentGSubcomponentImpl(FragmentGBuilder builder) {}

            @Override
            public void inject(HeadphoneJackFragment fragment) {
                injectFragment4Members(fragment);
            }

            /**
             * Same injection steps as the other fragments, applied to a HeadphoneJackFragment.
             */
            private HeadphoneJackFragment injectFragment4Members(HeadphoneJackFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, androidFragmentInjector());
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
                extends HealthScreenFragmentModule.Builder.BaseBuilder {
            private HealthScreenFragment fragment;

            @Override
            public HealthScreenFragmentModule.Builder build() {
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
                implements HealthScreenFragmentModule.Builder {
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
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, androidFragmentInjector());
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
                extends TouchScreenFragmentModule.Builder.BaseBuilder {
            private TouchScreenFragment fragment;

            @Override
            public TouchScreenFragmentModule.Builder build() {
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
                implements TouchScreenFragmentModule.Builder {
            private FragmentNSubcomponentImpl(FragmentNBuilder builder) {}

            @Override
            public void inject(TouchScreenFragment fragment) {
                injectFragment7Members(fragment);
            }

            /**
             * Same three injection steps, applied to a TouchScreenFragment.
             */
            private TouchScreenFragment injectFragment7Members(TouchScreenFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, androidFragmentInjector());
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
                extends SpeakerDiagnoseFragmentModule.Builder.BaseBuilder {
            private SpeakerDiagnoseFragment fragment;

            @Override
            public SpeakerDiagnoseFragmentModule.Builder build() {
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
                implements SpeakerDiagnoseFragmentModule.Builder {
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
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, androidFragmentInjector());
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
                extends in.solralio.dortavel.calculator.di.VolumeFragmentBinding.Builder.BaseBuilder {
            private VolumeFragment fragment;

            @Override
            public in.solralio.dortavel.calculator.di.VolumeFragmentBinding.Builder build() {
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
                implements in.solralio.dortavel.calculator.di.VolumeFragmentBinding.Builder {
            private FragmentPSubcomponentImpl(FragmentPBuilder builder) {}

            @Override
            public void inject(VolumeFragment fragment) {
                injectFragment9Members(fragment);
            }

            /**
             * Same injection steps, applied to a VolumeFragment.
             */
            private VolumeFragment injectFragment9Members(VolumeFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, androidFragmentInjector());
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
                extends VolumeFragmentModule.Builder.BaseBuilder {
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
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, androidFragmentInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }
        }
    }

    /**
     * Seed-then-build builder for QuestionnaireActivity; build constructs
     * QuestionnaireActivitySubcomponentImpl from this builder.
     */
    private final class QuestionnaireActivityInjectorBuilder extends QuestionnaireActivityModule.QuestionnaireActivitySubcomponent.QuestionnaireActivitySubcomponentBuilder {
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
        private Provider<SubProductLineFragmentModule.SubProductLineFragmentSubcomponent.Builder> subProductLineBuilderProvider;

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
            this.subProductLineBuilderProvider = new Provider<SubProductLineFragmentModule.SubProductLineFragmentSubcomponent.Builder>() {

                @Override
                public SubProductLineFragmentModule.SubProductLineFragmentSubcomponent.Builder get() {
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
            ActivityFieldInjector.setAppConfig(activity, AppHelperFactory.provideHelperChecked());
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
        private final class ProductLineActivitySubcomponentBuilder extends SubProductLineFragmentModule.SubProductLineFragmentSubcomponent.Builder {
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
     * Injects a BrandActivity that hosts three fragment types: BrandFragment, BrandProductFragment and
     * ProductListFragment. Each has a provider of builders, and each has an inner injector that reuses
     * this class's dispatcher.
     */
    private final class BrandActivitySubcomponentImpl implements BrandActivityModule.BrandActivitySubcomponent {
        /**
         * The three provider fields are set once in initialize. Each get() builds a new fragment
         * builder, so the injections of different fragments stay independent.
         */
        private Provider<ActivityInjectorModule.ActivityInjector.ActivityInjectorBuilder> mainFragmentBuilderProvider;
        private Provider<SecondActivityInjectorModule.SecondActivityInjector.SecondActivityInjectorBuilder> cartFragmentBuilderProvider;
        private Provider<ThirdActivityInjectorModule.ThirdActivityInjector.ThirdActivityInjectorBuilder> homeFragmentBuilderProvider;

        private BrandActivitySubcomponentImpl(BrandActivityInjectorBuilder builder) {
            initialize(builder);
        }

        /**
         * The map is sized for its three entries and keyed by exact fragment class. Example:
         * injecting a BrandProductFragment looks up BrandProductFragment.class, calls
         * cartFragmentBuilderProvider.get(), seeds the fragment, and builds CartActivityInjector.
         * A fragment class with no key cannot be injected through this dispatcher.
         */
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> activityInjectorMap() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3).put(BrandFragment.class, (Provider) mainFragmentBuilderProvider).put(BrandProductFragment.class, (Provider) cartFragmentBuilderProvider).put(ProductListFragment.class, (Provider) homeFragmentBuilderProvider).build();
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
        private void initialize(final BrandActivityInjectorBuilder builder) {
            this.mainFragmentBuilderProvider = new Provider<ActivityInjectorModule.ActivityInjector.ActivityInjectorBuilder>() {

                @Override
                public ActivityInjectorModule.ActivityInjector.ActivityInjectorBuilder get() {
                    return new MainActivitySubcomponentBuilder();
                }
            };
            this.cartFragmentBuilderProvider = new Provider<SecondActivityInjectorModule.SecondActivityInjector.SecondActivityInjectorBuilder>() {

                @Override
                public SecondActivityInjectorModule.SecondActivityInjector.SecondActivityInjectorBuilder get() {
                    return new CartActivitySubcomponentBuilder();
                }
            };
            this.homeFragmentBuilderProvider = new Provider<ThirdActivityInjectorModule.ThirdActivityInjector.ThirdActivityInjectorBuilder>() {

                @Override
                public ThirdActivityInjectorModule.ThirdActivityInjector.ThirdActivityInjectorBuilder get() {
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
         * covers BrandFragment, BrandProductFragment and ProductListFragment.
         */
        private BrandActivity injectActivity(BrandActivity activity) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(activity, androidInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(activity, fragmentInjector());
            ActivityFieldInjector.setAppConfig(activity, AppHelperFactory.provideHelperChecked());
            ActivityFieldInjector.setPreferences(activity, preferenceManager());
            return activity;
        }

        /**
         * ProductListFragment injector. Its child dispatcher gets the full three-entry map, so a
         * BrandFragment, BrandProductFragment or ProductListFragment nested inside a ProductListFragment is also
         * injectable.
         */
        private final class ThirdActivityInjectorImpl implements ThirdActivityInjectorModule.ThirdActivityInjector {
            private ThirdActivityInjectorImpl(HomeActivitySubcomponentBuilder builder) {
            }

            @Override
            public void inject(ProductListFragment fragment) {
                injectActivity(fragment);
            }

            /**
             * Sets the child fragment injector first, then the dialog manager and preferences
             * through FragmentDependencies, mirroring the activity's order for the fields a
             * fragment has.
             */
            private ProductListFragment injectActivity(ProductListFragment fragment) {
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
        private final class HomeActivitySubcomponentBuilder extends ThirdActivityInjectorModule.ThirdActivityInjector.ThirdActivityInjectorBuilder {
            private ProductListFragment activity;

            @Override
            public ThirdActivityInjectorModule.ThirdActivityInjector build() {
                if (activity == null) {
                    throw new IllegalStateException(ProductListFragment.class.getCanonicalName() + " must be set");
                }
                return new ThirdActivityInjectorImpl(this);
            }


            @Override
            public void seedInstance(ProductListFragment fragment) {
                this.activity = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * BrandProductFragment injector, reached when the dispatcher looks up BrandProductFragment.class; it gives
         * the cart fragment the same three-entry child map.
         */
        private final class CartActivityInjector implements SecondActivityInjectorModule.SecondActivityInjector {
            private CartActivityInjector(CartActivitySubcomponentBuilder builder) {
            }

            @Override
            public void inject(BrandProductFragment fragment) {
                injectActivity(fragment);
            }

            /**
             * Same three assignments as the other fragment injectors, each taking fresh values
             * from androidInjector(), provideHelperChecked() and preferenceManager().
             */
            private BrandProductFragment injectActivity(BrandProductFragment fragment) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, androidInjector());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, preferenceManager());
                return fragment;
            }
        }

        /**
         * Builder returned by cartFragmentBuilderProvider; build throws if no BrandProductFragment was
         * seeded.
         */
        private final class CartActivitySubcomponentBuilder extends SecondActivityInjectorModule.SecondActivityInjector.SecondActivityInjectorBuilder {
            private BrandProductFragment activity;

            @Override
            public SecondActivityInjectorModule.SecondActivityInjector build() {
                if (activity == null) {
                    throw new IllegalStateException(BrandProductFragment.class.getCanonicalName() + " must be set");
                }
                return new CartActivityInjector(this);
            }


            @Override
            public void seedInstance(BrandProductFragment fragment) {
                this.activity = Preconditions.checkNotNull(fragment);
            }
        }

        /**
         * BrandFragment injector, the target for BrandFragment.class in the brand map; its child
         * dispatcher again spans all three brand fragment types.
         */
        private final class MainActivityInjector implements ActivityInjectorModule.ActivityInjector {
            private MainActivityInjector(MainActivitySubcomponentBuilder builder) {
            }

            @Override
            public void inject(BrandFragment fragment) {
                injectActivity(fragment);
            }

            private BrandFragment injectActivity(BrandFragment fragment) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(fragment, androidInjector());
                FragmentDependencies.setDialogManager(fragment, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(fragment, preferenceManager());
                return fragment;
            }
        }

        /**
         * Builder returned by mainFragmentBuilderProvider; seeding a null BrandFragment fails in
         * checkNotNull before build is reached.
         */
        private final class MainActivitySubcomponentBuilder extends ActivityInjectorModule.ActivityInjector.ActivityInjectorBuilder {
            private BrandFragment activity;

            @Override
            public ActivityInjectorModule.ActivityInjector build() {
                if (activity == null) {
                    throw new IllegalStateException(BrandFragment.class.getCanonicalName() + " must be set");
                }
                return new MainActivityInjector(this);
            }


            @Override
            public void seedInstance(BrandFragment fragment) {
                this.activity = Preconditions.checkNotNull(fragment);
            }
        }
    }

    /**
     * Injects a CategoryListActivity that hosts CategoryFragment and ProductFragment. Both
     * fragment injectors reuse this class's dispatcher for their child fragments.
     */
    private final class CategoryListSubcomponentImpl implements CategoryListActivityModule.CategoryListActivitySubcomponent {
        private Provider<CategoryFragmentModule.CategoryFragmentSubcomponent.Builder> categoryFragmentBuilderProvider;
        private Provider<ProductFragmentModule.ActivityBuilder.Builder> productFragmentBuilderProvider;

        private CategoryListSubcomponentImpl(CategoryListActivityInjectorBuilder builder) {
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
        private void initialize(final CategoryListActivityInjectorBuilder builder) {
            this.categoryFragmentBuilderProvider = new Provider<CategoryFragmentModule.CategoryFragmentSubcomponent.Builder>() {

                @Override
                public CategoryFragmentModule.CategoryFragmentSubcomponent.Builder get() {
                    // The qualified name CategoryListSubcomponentImpl.CategoryBuilder names the same
                    // nested builder as the plain name CategoryBuilder would inside this class.
                    return new CategoryListSubcomponentImpl.CategoryBuilder();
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
            ActivityFieldInjector.setAppConfig(activity, AppHelperFactory.provideHelperChecked());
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
     * Payment activity subcomponent with provider fields for the numbered payment fragment
     * module. Each field's type fixes which fragment subcomponent builder it yields.
     */
    private final class PaymentActivitySubcomponentImpl implements PaymentActivityV2Module.PaymentActivityV2Subcomponent {

        /**
         * Setup is delegated to initialize at construction, the same point at which the other
         * subcomponents fill their provider fields before any inject call.
         */
        private PaymentActivitySubcomponentImpl(PaymentActivitySubcomponentBuilder builder) {
            initialize(builder);
        }
    /**
     * The twelve provider fields each back one fragment-class key in createFragmentInjectorMap.
     * They stay null until initialize runs, so initialize must come before any injection through
     * this subcomponent.
     */
    private Provider<WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder> warrantyBuilderProvider;

    private Provider<in.solralio.dortavel.util.di.UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder> listFactory;

    private Provider<ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder> profileBuilderProvider;

    private Provider<in.solralio.dortavel.util.di.ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder> orderFactory;

    private Provider<in.solralio.dortavel.util.di.ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder> paymentFactory;

    private Provider<in.solralio.dortavel.util.di.ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder> fragmentBuilderProvider;

    private Provider<in.solralio.dortavel.util.di.PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder> infoBuilderProvider;



    private Provider<in.solralio.dortavel.util.di.PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder> paymentBuilderProvider;

    private Provider<in.solralio.dortavel.util.di.PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder> brandFactory;

    private Provider<in.solralio.dortavel.util.di.AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder> couponFactory;

    /**
     * cardFactory and reviewFactory use builder types from the payment package rather than
     * util.di, but they enter the fragment map in the same way as the others.
     */
    private Provider<in.solralio.dortavel.payment.PaymentActivitySubcomponents.PaymentActivitySubcomponent.Builder> cardFactory;

    private Provider<in.solralio.dortavel.payment.PaymentSubcomponents.PaymentFragmentSubcomponent.Builder> reviewFactory;


    /**
     * Returns a fresh map from fragment class to builder provider. Each call reads the provider
     * fields as they stand at that moment.
     */
    private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> createFragmentInjectorMap() {
      // The raw Provider casts are needed because Java generics are invariant: a Provider of a
      // specific Builder is not a Provider of AndroidInjector.Factory<? extends Fragment>, even
      // though each Builder is such a factory. The expected size of 12 matches the twelve put
      // calls. Adding a fragment therefore needs a new field, a new put and a larger size.
      return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(12).put(in.solralio.dortavel.warranty.DeviceListFragment.class, (Provider) warrantyBuilderProvider)
      .put(in.solralio.dortavel.user_module.MyProfileFragment.class, (Provider) listFactory)
      .put(in.solralio.dortavel.user_module.profile.fragment.AccountBankFragment.class, (Provider) profileBuilderProvider)
      .put(in.solralio.dortavel.user_module.profile.fragment.AccountWalletFragment.class, (Provider) orderFactory)
      .put(in.solralio.dortavel.user_module.profile.fragment.AccountUpiFragment.class, (Provider) paymentFactory)
      .put(in.solralio.dortavel.user_module.profile.fragment.PaymentOptionFragment.class, (Provider) fragmentBuilderProvider)
      .put(in.solralio.dortavel.payment.fragment.AddWalletFragment.class, (Provider) infoBuilderProvider)
      .put(in.solralio.dortavel.payment.fragment.UpiAccountFragment.class, (Provider) paymentBuilderProvider)
      .put(in.solralio.dortavel.payment.fragment.BankAccountFragment.class, (Provider) brandFactory)
      .put(in.solralio.dortavel.appmodule.action.WebViewFragment.class, (Provider) couponFactory)
      .put(in.solralio.dortavel.payment.fragment.PaymentTabFragment.class, (Provider) cardFactory)
      .put(in.solralio.dortavel.payment.fragment.PaymentModeListFragment.class, (Provider) reviewFactory).build();
    }

    /**
     * Builds a new map and a new DispatchingAndroidInjector on every call, but all of them read
     * the same provider fields. Lookup is keyed by the fragment's class. For example, injecting a
     * PaymentTabFragment finds cardFactory, whose get() returns a fresh
     * PaymentSubcomponentBuilder. The library seeds that builder with the fragment, builds it into
     * a PaymentInjectorImpl and calls inject.
     */
    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(createFragmentInjectorMap());
    }

    /**
     * Each provider is an anonymous class whose get() returns a new builder on every call. Because
     * of that, two fragments of the same class never share a seeded builder.
     */
    private void initialize(final PaymentActivityV2SubcomponentBuilder builder) {
      this.warrantyBuilderProvider = new Provider<WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder>() {
        @Override
        public WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder get() {
          // This is the provider for the DeviceListFragment key in the map.
          return new WarrantyFragmentSubcomponentBuilder();
        }
      };
      this.listFactory = new Provider<in.solralio.dortavel.util.di.UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder>() {
        @Override
        public in.solralio.dortavel.util.di.UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder get() {
          return new UserFragmentSubcomponentBuilder();
        }
      };
      this.profileBuilderProvider = new Provider<ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder>() {
        @Override
        public ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder get() {
          // AccountBankFragment is keyed to this provider; ProfileFragmentSubcomponentBuilder is
          // the type that ProfileAddressInjectorImpl takes in its constructor.
          return new AccountBankFragmentSubcomponentBuilder();
        }
      };
      this.orderFactory = new Provider<in.solralio.dortavel.util.di.ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder>() {
        @Override
        public in.solralio.dortavel.util.di.ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder get() {
          return new ProfileEditSubcomponentBuilder();
        }
      };
      this.paymentFactory = new Provider<in.solralio.dortavel.util.di.ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder>() {
        @Override
        public in.solralio.dortavel.util.di.ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder get() {
          return new ProfileDetailsSubcomponentBuilder();
        }
      };
      this.fragmentBuilderProvider = new Provider<in.solralio.dortavel.util.di.ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder>() {
        @Override
        public in.solralio.dortavel.util.di.ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder get() {
          return new ProfileSubcomponentBuilder();
        }
      };
      this.infoBuilderProvider = new Provider<in.solralio.dortavel.util.di.PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder>() {
        @Override
        public in.solralio.dortavel.util.di.PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder get() {
          // AddWalletFragment is injected through PaymentRefundSubcomponentBuilder and then
          // PaymentRefundInjectorImpl.
          return new PaymentRefundSubcomponentBuilder();
        }
      };
      this.paymentBuilderProvider = new Provider<in.solralio.dortavel.util.di.PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder>() {
        @Override
        public in.solralio.dortavel.util.di.PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder get() {
          return new PaymentOptionSubcomponentBuilder();
        }
      };
      this.brandFactory = new Provider<in.solralio.dortavel.util.di.PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder>() {
        @Override
        public in.solralio.dortavel.util.di.PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder get() {
          return new PaymentCardSubcomponentBuilder();
        }
      };
      // couponFactory yields WarrantySubcomponentBuilder, which builds WarrantyInjectorImpl for
      // WebViewFragment. The pairing is fixed by the map keys and the builder types, not by these
      // names.
      this.couponFactory = new Provider<in.solralio.dortavel.util.di.AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder>() {
        @Override
        public in.solralio.dortavel.util.di.AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder get() {
          return new WarrantySubcomponentBuilder();
        }
      };
      this.cardFactory = new Provider<in.solralio.dortavel.payment.PaymentActivitySubcomponents.PaymentActivitySubcomponent.Builder>() {
        @Override
        public in.solralio.dortavel.payment.PaymentActivitySubcomponents.PaymentActivitySubcomponent.Builder get() {
          return new PaymentSubcomponentBuilder();
        }
      };
      this.reviewFactory = new Provider<in.solralio.dortavel.payment.PaymentSubcomponents.PaymentFragmentSubcomponent.Builder>() {
        @Override
        public in.solralio.dortavel.payment.PaymentSubcomponents.PaymentFragmentSubcomponent.Builder get() {
          return new PaymentDetailsSubcomponentBuilder();
        }
      };
    }

    /**
     * Entry point for the activity. The helper's return value is dropped here, because the
     * instance has already been changed in place.
     */
    @Override
    public void inject(PaymentActivityV2 activity) {
      injectPaymentActivity(activity);
    }

    private PaymentActivityV2 injectPaymentActivity(PaymentActivityV2 instance) {
      // The support fragment injector is set with a dispatcher over the twelve-entry map.
      // Support-library fragments attached to this activity are then injected by their class
      // through that map.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, dispatchingFragmentInjector());
      // Framework fragments go through fragmentInjector() instead, which is a separate injector
      // from the dispatcher set just above.
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, fragmentInjector());
      // provideHelperChecked is called on every injection, so the activity receives whatever that
      // factory returns at this moment.
      in.solralio.dortavel.common.ActivityFieldInjector.setAppConfig(instance, AppHelperFactory.provideHelperChecked());
      in.solralio.dortavel.common.ActivityFieldInjector.setPreferences(instance, preferenceManager());
      // The same instance is returned so the call can be chained; inject ignores the result.
      return instance;
    }

    /**
     * Injector for AccountBankFragment, reached through profileBuilderProvider and
     * ProfileFragmentSubcomponentBuilder.
     */
    private final class ProfileAddressInjectorImpl implements in.solralio.dortavel.util.di.ProfileFirstBindingModule.ProfileFirstBindingSubcomponent  {
      private ProfileAddressInjectorImpl(Object builder) {
      }

      private in.solralio.dortavel.user_module.profile.fragment.AccountBankFragment injectAddressFragment(in.solralio.dortavel.user_module.profile.fragment.AccountBankFragment instance) {
        // The child injector is the outer dispatchingFragmentInjector(), so fragments nested
        // inside AccountBankFragment are resolved through the activity's twelve-entry map. A
        // nested fragment whose class is not a key in that map has no factory to use.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, dispatchingFragmentInjector());
        // App config and preferences are set in the same order and from the same sources as for
        // PaymentActivityV2.
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, preferenceManager());
        return instance;
      }

      @Override
      public void inject(in.solralio.dortavel.user_module.profile.fragment.AccountBankFragment instance) {
        injectAddressFragment(instance);
      }
    }

    /**
     * Builder for AccountWalletFragment, handed out by orderFactory. The field is named activity
     * but holds the fragment.
     */
    private final class ProfileEditSubcomponentBuilder extends in.solralio.dortavel.util.di.ProfileFourthBindingModule.ProfileFourthBindingSubcomponent.ProfileFourthBindingSubcomponentBuilder {
      private in.solralio.dortavel.user_module.profile.fragment.AccountWalletFragment activity;

      @Override
      public in.solralio.dortavel.util.di.ProfileFourthBindingModule.ProfileFourthBindingSubcomponent build() {
        // An unseeded build fails with an IllegalStateException whose message ends in
        // "AccountWalletFragment must be set".
        if (activity == null) {
          throw new IllegalStateException(in.solralio.dortavel.user_module.profile.fragment.AccountWalletFragment.class.getCanonicalName() + " must be set");
        }
        return new ProfileEditInjectorImpl(this);
      }

      @Override
      public void seedInstance(in.solralio.dortavel.user_module.profile.fragment.AccountWalletFragment instance) {
        this.activity = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injector for AccountWalletFragment. It is created only by
     * ProfileEditSubcomponentBuilder.build, after the seed check has passed.
     */
    private final class ProfileEditInjectorImpl implements in.solralio.dortavel.util.di.ProfileFourthBindingModule.ProfileFourthBindingSubcomponent  {
      private ProfileEditInjectorImpl(ProfileEditSubcomponentBuilder builder) {

      }

      private in.solralio.dortavel.user_module.profile.fragment.AccountWalletFragment injectProfileEditFragment(in.solralio.dortavel.user_module.profile.fragment.AccountWalletFragment instance) {
        // Sets the child injector first, so fragments nested in AccountWalletFragment use the same
        // class-keyed map as the activity.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, dispatchingFragmentInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, preferenceManager());
        return instance;
      }

      @Override
      public void inject(in.solralio.dortavel.user_module.profile.fragment.AccountWalletFragment instance) {
        injectProfileEditFragment(instance);
      }
    }



    /**
     * Builder for AccountUpiFragment, supplied by paymentFactory. As in every builder here,
     * seedInstance must run before build.
     */
    private final class ProfileDetailsSubcomponentBuilder extends in.solralio.dortavel.util.di.ProfileThirdBindingModule.ProfileThirdBindingSubcomponent.ProfileThirdBindingSubcomponentBuilder {
      private in.solralio.dortavel.user_module.profile.fragment.AccountUpiFragment activity;

      @Override
      public in.solralio.dortavel.util.di.ProfileThirdBindingModule.ProfileThirdBindingSubcomponent build() {
        if (activity == null) {
          throw new IllegalStateException(in.solralio.dortavel.user_module.profile.fragment.AccountUpiFragment.class.getCanonicalName() + " must be set");
        }
        return new ProfileDetailsInjectorImpl(this);
      }

      @Override
      public void seedInstance(in.solralio.dortavel.user_module.profile.fragment.AccountUpiFragment instance) {
        // A null fragment is rejected here, before build could ever see it.
        this.activity = Preconditions.checkNotNull(instance);
      }
    }
    /**
     * Injector for AccountUpiFragment. It applies the same three assignments as the other profile
     * and payment injectors.
     */
    private final class ProfileDetailsInjectorImpl implements in.solralio.dortavel.util.di.ProfileThirdBindingModule.ProfileThirdBindingSubcomponent  {
      private ProfileDetailsInjectorImpl(ProfileDetailsSubcomponentBuilder builder) {

      }

      private in.solralio.dortavel.user_module.profile.fragment.AccountUpiFragment injectProfileDetailsFragment(in.solralio.dortavel.user_module.profile.fragment.AccountUpiFragment instance) {
        // Nested fragments of AccountUpiFragment are dispatched through a new
        // DispatchingAndroidInjector that is built over the shared provider fields.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, dispatchingFragmentInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, preferenceManager());
        return instance;
      }

      @Override
      public void inject(in.solralio.dortavel.user_module.profile.fragment.AccountUpiFragment instance) {
        injectProfileDetailsFragment(instance);
      }
    }

    /**
     * Builder for PaymentOptionFragment, supplied by fragmentBuilderProvider. Despite its name, it
     * serves a fragment from the profile package.
     */
    private final class ProfileSubcomponentBuilder extends in.solralio.dortavel.util.di.ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder {
      private in.solralio.dortavel.user_module.profile.fragment.PaymentOptionFragment activity;

      @Override
      public in.solralio.dortavel.util.di.ProfileSecondBindingModule.ProfileSecondBindingSubcomponent build() {
        if (activity == null) {
          // A missing seed reports the PaymentOptionFragment canonical name, so the failing screen
          // can be read directly from the exception message.
          throw new IllegalStateException(in.solralio.dortavel.user_module.profile.fragment.PaymentOptionFragment.class.getCanonicalName() + " must be set");
        }
        return new ProfileInjectorImpl(this);
      }

      @Override
      public void seedInstance(in.solralio.dortavel.user_module.profile.fragment.PaymentOptionFragment instance) {
        this.activity = Preconditions.checkNotNull(instance);
      }
    }
    /**
     * Injector for PaymentOptionFragment, produced by ProfileSubcomponentBuilder.build.
     */
    private final class ProfileInjectorImpl implements in.solralio.dortavel.util.di.ProfileSecondBindingModule.ProfileSecondBindingSubcomponent  {
      private ProfileInjectorImpl(ProfileSubcomponentBuilder builder) {

      }

      private in.solralio.dortavel.user_module.profile.fragment.PaymentOptionFragment injectProfileFragment(in.solralio.dortavel.user_module.profile.fragment.PaymentOptionFragment instance) {
        // The child injector, app config and preferences are set in that order, matching every
        // other member-injecting fragment under this activity.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, dispatchingFragmentInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, preferenceManager());
        return instance;


      }

      @Override
      public void inject(in.solralio.dortavel.user_module.profile.fragment.PaymentOptionFragment instance) {
        injectProfileFragment(instance);
      }
    }

    /**
     * Builder for AddWalletFragment, given out by infoBuilderProvider. A new instance is created
     * for every injection.
     */
    private final class PaymentRefundSubcomponentBuilder extends in.solralio.dortavel.util.di.PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder {
      private in.solralio.dortavel.payment.fragment.AddWalletFragment activity;

      @Override
      public in.solralio.dortavel.util.di.PaymentThirdBindingModule.PaymentThirdBindingSubcomponent build() {
        if (activity == null) {
          // An unseeded build throws; the message names AddWalletFragment.
          throw new IllegalStateException(in.solralio.dortavel.payment.fragment.AddWalletFragment.class.getCanonicalName() + " must be set");
        }
        return new PaymentRefundInjectorImpl(this);
      }

      @Override
      public void seedInstance(in.solralio.dortavel.payment.fragment.AddWalletFragment instance) {
        this.activity = Preconditions.checkNotNull(instance);
      }
    }
    /**
     * Injector for AddWalletFragment, which is keyed to infoBuilderProvider in
     * createFragmentInjectorMap.
     */
    private final class PaymentRefundInjectorImpl implements in.solralio.dortavel.util.di.PaymentThirdBindingModule.PaymentThirdBindingSubcomponent  {
      private PaymentRefundInjectorImpl(PaymentRefundSubcomponentBuilder builder) {

      }

      private in.solralio.dortavel.payment.fragment.AddWalletFragment injectPaymentRefundFragment(in.solralio.dortavel.payment.fragment.AddWalletFragment instance) {
        // Fragments inside AddWalletFragment are injected through the same twelve-entry map as the
        // activity's own fragments.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, dispatchingFragmentInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, preferenceManager());
        return instance;
      }

      @Override
      public void inject(in.solralio.dortavel.payment.fragment.AddWalletFragment instance) {
        injectPaymentRefundFragment(instance);
      }
    }


    /**
     * Builder for UpiAccountFragment, supplied by paymentBuilderProvider. The last seed given
     * before build is the one that counts.
     */
    private final class PaymentOptionSubcomponentBuilder extends in.solralio.dortavel.util.di.PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder {
      private in.solralio.dortavel.payment.fragment.UpiAccountFragment activity;

      @Override
      public in.solralio.dortavel.util.di.PaymentSecondBindingModule.PaymentSecondBindingSubcomponent build() {
        if (activity == null) {
          // A missing seed produces an IllegalStateException naming UpiAccountFragment.
          throw new IllegalStateException(in.solralio.dortavel.payment.fragment.UpiAccountFragment.class.getCanonicalName() + " must be set");
        }
        return new PaymentOptionInjectorImpl(this);
      }

      @Override
      public void seedInstance(in.solralio.dortavel.payment.fragment.UpiAccountFragment instance) {
        this.activity = Preconditions.checkNotNull(instance);
      }
    }
    /**
     * Injector for UpiAccountFragment, created only after PaymentOptionSubcomponentBuilder has
     * been seeded.
     */
    private final class PaymentOptionInjectorImpl implements in.solralio.dortavel.util.di.PaymentSecondBindingModule.PaymentSecondBindingSubcomponent  {
      private PaymentOptionInjectorImpl(PaymentOptionSubcomponentBuilder builder) {

      }

      private in.solralio.dortavel.payment.fragment.UpiAccountFragment injectPaymentOptionFragment(in.solralio.dortavel.payment.fragment.UpiAccountFragment instance) {
        // This step gives UpiAccountFragment its child dispatcher; the config and preferences
        // steps follow.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, dispatchingFragmentInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, preferenceManager());
        return instance;
      }

      @Override
      public void inject(in.solralio.dortavel.payment.fragment.UpiAccountFragment instance) {
        injectPaymentOptionFragment(instance);
      }
    }

    /**
     * Builder for BankAccountFragment, supplied by brandFactory.
     */
    private final class PaymentCardSubcomponentBuilder extends in.solralio.dortavel.util.di.PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder {
      private in.solralio.dortavel.payment.fragment.BankAccountFragment activity;

      @Override
      public in.solralio.dortavel.util.di.PaymentBindingModule.PaymentBindingSubcomponent build() {
        if (activity == null) {
          // The guard names BankAccountFragment, which matches the map key this builder's provider
          // is registered under.
          throw new IllegalStateException(in.solralio.dortavel.payment.fragment.BankAccountFragment.class.getCanonicalName() + " must be set");
        }
        return new PaymentCardInjectorImpl(this);
      }

      @Override
      public void seedInstance(in.solralio.dortavel.payment.fragment.BankAccountFragment instance) {
        this.activity = Preconditions.checkNotNull(instance);
      }
    }
    /**
     * Injector for BankAccountFragment. Its inject method delegates to injectPaymentCardFragment
     * and discards the returned instance.
     */
    private final class PaymentCardInjectorImpl implements in.solralio.dortavel.util.di.PaymentBindingModule.PaymentBindingSubcomponent  {
      private PaymentCardInjectorImpl(PaymentCardSubcomponentBuilder builder) {

      }

      private in.solralio.dortavel.payment.fragment.BankAccountFragment injectPaymentCardFragment(in.solralio.dortavel.payment.fragment.BankAccountFragment instance) {
        // Fragments nested inside BankAccountFragment reach their builders through the outer
        // activity's providers.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, dispatchingFragmentInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, preferenceManager());
        return instance;
      }

      @Override
      public void inject(in.solralio.dortavel.payment.fragment.BankAccountFragment instance) {
        injectPaymentCardFragment(instance);
      }
    }

    /**
     * Builder for WebViewFragment, supplied by couponFactory. It holds the same non-null seed as
     * the other builders.
     */
    private final class WarrantySubcomponentBuilder extends in.solralio.dortavel.util.di.AppModuleBindingModule.AppModuleBindingSubcomponent.AppModuleBindingSubcomponentBuilder {
      private in.solralio.dortavel.appmodule.action.WebViewFragment activity;

      @Override
      public in.solralio.dortavel.util.di.AppModuleBindingModule.AppModuleBindingSubcomponent build() {
        if (activity == null) {
          // Even though its injector sets nothing, build still requires a seeded WebViewFragment.
          throw new IllegalStateException(in.solralio.dortavel.appmodule.action.WebViewFragment.class.getCanonicalName() + " must be set");
        }
        return new WarrantyInjectorImpl(this);
      }

      @Override
      public void seedInstance(in.solralio.dortavel.appmodule.action.WebViewFragment instance) {
        this.activity = Preconditions.checkNotNull(instance);
      }
    }
    /**
     * Unlike the other injectors, this one sets nothing on the fragment. A WebViewFragment under
     * this activity therefore gets no child injector, app config or preferences from this
     * subcomponent.
     */
    private final class WarrantyInjectorImpl implements in.solralio.dortavel.util.di.AppModuleBindingModule.AppModuleBindingSubcomponent  {
      private WarrantyInjectorImpl(WarrantySubcomponentBuilder builder) {

      }

      // This fragment has no injected members.
      @Override
      public void inject(in.solralio.dortavel.appmodule.action.WebViewFragment instance) {}
    }

    /**
     * Builder for PaymentTabFragment, supplied by cardFactory. It extends a Builder type from the
     * payment package instead of util.di.
     */
    private final class PaymentSubcomponentBuilder extends in.solralio.dortavel.payment.PaymentActivitySubcomponents.PaymentActivitySubcomponent.Builder {
      private in.solralio.dortavel.payment.fragment.PaymentTabFragment activity;

      @Override
      public in.solralio.dortavel.payment.PaymentActivitySubcomponents.PaymentActivitySubcomponent build() {
        if (activity == null) {
          // An unseeded build throws an IllegalStateException naming PaymentTabFragment.
          throw new IllegalStateException(in.solralio.dortavel.payment.fragment.PaymentTabFragment.class.getCanonicalName() + " must be set");
        }
        return new PaymentInjectorImpl(this);
      }

      @Override
      public void seedInstance(in.solralio.dortavel.payment.fragment.PaymentTabFragment instance) {
        this.activity = Preconditions.checkNotNull(instance);
      }
    }
    /**
     * Injector for PaymentTabFragment, the target of the cardFactory lookup described in
     * dispatchingFragmentInjector.
     */
    private final class PaymentInjectorImpl implements in.solralio.dortavel.payment.PaymentActivitySubcomponents.PaymentActivitySubcomponent  {
      private PaymentInjectorImpl(PaymentSubcomponentBuilder builder) {

      }

      private in.solralio.dortavel.payment.fragment.PaymentTabFragment injectPaymentTabFragment(in.solralio.dortavel.payment.fragment.PaymentTabFragment instance) {
        // Child fragments placed inside PaymentTabFragment are injected through a new dispatcher
        // built over the same providers.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, dispatchingFragmentInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, preferenceManager());
        return instance;
      }

      @Override
      public void inject(in.solralio.dortavel.payment.fragment.PaymentTabFragment instance) {
        injectPaymentTabFragment(instance);
      }
    }

    /**
     * Builder for PaymentModeListFragment, supplied by reviewFactory, which is the last entry put
     * into the map.
     */
    private final class PaymentDetailsSubcomponentBuilder extends in.solralio.dortavel.payment.PaymentSubcomponents.PaymentFragmentSubcomponent.Builder {
      private in.solralio.dortavel.payment.fragment.PaymentModeListFragment activity;

      @Override
      public in.solralio.dortavel.payment.PaymentSubcomponents.PaymentFragmentSubcomponent build() {
        if (activity == null) {
          // A missing seed reports the PaymentModeListFragment canonical name.
          throw new IllegalStateException(in.solralio.dortavel.payment.fragment.PaymentModeListFragment.class.getCanonicalName() + " must be set");
        }
        return new PaymentDetailsInjectorImpl(this);
      }

      @Override
      public void seedInstance(in.solralio.dortavel.payment.fragment.PaymentModeListFragment instance) {
        this.activity = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Injector for PaymentModeListFragment. It applies the same three assignments as the
     * activity-level injection, with a child injector in place of the two activity injectors.
     */
    private final class PaymentDetailsInjectorImpl implements in.solralio.dortavel.payment.PaymentSubcomponents.PaymentFragmentSubcomponent  {
      private PaymentDetailsInjectorImpl(PaymentDetailsSubcomponentBuilder builder) {

      }

      private in.solralio.dortavel.payment.fragment.PaymentModeListFragment injectPaymentDetailsFragment(in.solralio.dortavel.payment.fragment.PaymentModeListFragment instance) {
        // The child injector comes first, so nested fragments of PaymentModeListFragment resolve
        // through the twelve-entry map.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, dispatchingFragmentInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, preferenceManager());
        return instance;
      }

      /**
       * Delegates to the helper and drops its return value, because the fragment is modified in
       * place.
       */
      @Override
      public void inject(in.solralio.dortavel.payment.fragment.PaymentModeListFragment instance) {
        injectPaymentDetailsFragment(instance);
      }
    }
      /**
       * The fields are typed by each module's subcomponent Builder, and field names do not always
       * match module names. The account bank provider uses ProfileFirstBindingModule and the UPI
       * provider uses PaymentSecondBindingModule, so match by type, not by name, when editing.
       */
      private Provider<WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder> warrantyFragmentBuilderProvider;

      private Provider<ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder> accountBankFragmentBuilderProvider;

      private Provider<ProfileSecondBindingModule.ProfileSecondBindingSubcomponent.ProfileSecondBindingSubcomponentBuilder>
          paymentProfileSecondFragmentBuilderProvider;

      private Provider<PaymentThirdBindingModule.PaymentThirdBindingSubcomponent.PaymentThirdBindingSubcomponentBuilder>
          paymentProfileThirdFragmentBuilderProvider;

      private Provider<PaymentSecondBindingModule.PaymentSecondBindingSubcomponent.PaymentSecondBindingSubcomponentBuilder>
          upiAccountFragmentBuilderProvider;

      /**
       * Builder for the user fragment's subcomponent. It is nested here, so the subcomponent it
       * builds is an inner instance of this payment subcomponent.
       */
      private final class UserFragmentSubcomponentBuilder extends UserModuleBindingModule.UserModuleBindingSubcomponent.UserModuleBindingSubcomponentBuilder {
        private MyProfileFragment fragment;

        @Override
        public AndroidInjector build() {
          return build2();
        }

        @Override
        public void seedInstance(MyProfileFragment instance) {
          setFragment(instance);
        }

        /**
         * Uses the same guard as the activity builders: IllegalStateException unless setFragment
         * or seedInstance ran first.
         */
        public UserModuleBindingModule.UserModuleBindingSubcomponent build2() {
          if (fragment == null) {
            throw new IllegalStateException(MyProfileFragment.class.getCanonicalName() + " must be set");
          }
          return new UserFragmentSubcomponentImpl(this);
        }

        public void setFragment(MyProfileFragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
        }
      }

      /**
       * Builder for the account bank fragment. It extends the ProfileFirstBindingModule builder,
       * which is the type accountBankFragmentBuilderProvider supplies.
       */
      private final class AccountBankFragmentSubcomponentBuilder extends ProfileFirstBindingModule.ProfileFirstBindingSubcomponent.ProfileFirstBindingSubcomponentBuilder {
        private AccountBankFragment fragment;

        @Override
        public AndroidInjector build() {
          return build2();
        }

        @Override
        public void seedInstance(AccountBankFragment instance) {
          setFragment(instance);
        }

        public ProfileFirstBindingModule.ProfileFirstBindingSubcomponent build2() {
          if (fragment == null) {
            throw new IllegalStateException(AccountBankFragment.class.getCanonicalName() + " must be set");
          }
          // No injector class for this fragment stands in this scope: it gets the members every
          // fragment injector here sets.
          return AppComponentImpl.this::injectUnmapped;
        }

        public void setFragment(AccountBankFragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
        }
      }

      /**
       * Builder for the bank account fragment, registered under PaymentBindingModule's
       * subcomponent builder type.
       */
      private final class BankAccountFragmentSubcomponentBuilder extends PaymentBindingModule.PaymentBindingSubcomponent.PaymentBindingSubcomponentBuilder {
        private BankAccountFragment fragment;

        @Override
        public AndroidInjector build() {
          return build2();
        }

        @Override
        public void seedInstance(BankAccountFragment instance) {
          setFragment(instance);
        }

        public PaymentBindingModule.PaymentBindingSubcomponent build2() {
          if (fragment == null) {
            throw new IllegalStateException(BankAccountFragment.class.getCanonicalName() + " must be set");
          }
          return new BankAccountFragmentSubcomponentImpl(this);
        }

        public void setFragment(BankAccountFragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
        }
      }

      /**
       * Builder for the device list fragment, matching the type of warrantyFragmentBuilderProvider.
       */
      private final class WarrantyFragmentSubcomponentBuilder extends WarrantyBindingModule.WarrantyBindingSubcomponent.WarrantyBindingSubcomponentBuilder {
        private DeviceListFragment fragment;

        @Override
        public AndroidInjector build() {
          return build2();
        }

        @Override
        public void seedInstance(DeviceListFragment instance) {
          setFragment(instance);
        }

        public WarrantyBindingModule.WarrantyBindingSubcomponent build2() {
          if (fragment == null) {
            throw new IllegalStateException(DeviceListFragment.class.getCanonicalName() + " must be set");
          }
          return new WarrantyFragmentSubcomponentImpl(this);
        }

        public void setFragment(DeviceListFragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
        }
      }

      /**
       * Subcomponent for the user fragment. It holds no state of its own, and its constructor
       * takes the builder only so that it is created after the builder's fragment check.
       */
      private final class UserFragmentSubcomponentImpl implements UserModuleBindingModule.UserModuleBindingSubcomponent {
        private UserFragmentSubcomponentImpl(UserFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(MyProfileFragment fragment) {
          injectUserFragment(fragment);
        }

        /**
         * Sets members in a fixed order: first the call that receives the enclosing activity
         * subcomponent's dispatching injector, then the base fragment's dialog manager and
         * preferences. The instance is returned, but inject ignores the result.
         */
        private MyProfileFragment injectUserFragment(MyProfileFragment instance) {
          // The injector passed here comes from the enclosing payment subcomponent, not from the
          // outer component.
          DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, PaymentActivitySubcomponentImpl.this.dispatchingFragmentInjector());
          // The dialog manager comes from AppHelperFactory.provideHelperChecked(), the same source
          // activities use for setAppConfig.
          FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
          // Preferences come from the outer component, so every fragment and activity injected
          // here asks the same preferenceManager().
          FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
          return instance;
        }
      }

      /**
       * Performs the same three-step injection as the user fragment, for the bank account
       * fragment.
       */
      private final class BankAccountFragmentSubcomponentImpl implements PaymentBindingModule.PaymentBindingSubcomponent {
        private BankAccountFragmentSubcomponentImpl(BankAccountFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(BankAccountFragment fragment) {
          injectBankAccountFragment(fragment);
        }

        private BankAccountFragment injectBankAccountFragment(BankAccountFragment instance) {
          DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, PaymentActivitySubcomponentImpl.this.dispatchingFragmentInjector());
          FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
          FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
          return instance;
        }
      }

      /**
       * Performs the same three-step injection, for the UPI fragment under
       * PaymentSecondBindingModule.
       */
      private final class UpiAccountFragmentSubcomponentImpl implements PaymentSecondBindingModule.PaymentSecondBindingSubcomponent {
        private UpiAccountFragmentSubcomponentImpl(Object builder) {
        }

        @Override
        public void inject(UpiAccountFragment fragment) {
          injectUpiAccountFragment(fragment);
        }

        private UpiAccountFragment injectUpiAccountFragment(UpiAccountFragment instance) {
          DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, PaymentActivitySubcomponentImpl.this.dispatchingFragmentInjector());
          FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
          FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
          return instance;
        }
      }

      /**
       * Performs the same three-step injection, for the device list fragment.
       */
      private final class WarrantyFragmentSubcomponentImpl implements WarrantyBindingModule.WarrantyBindingSubcomponent {
        private WarrantyFragmentSubcomponentImpl(WarrantyFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(DeviceListFragment fragment) {
          injectWarrantyFragment(fragment);
        }

        private DeviceListFragment injectWarrantyFragment(DeviceListFragment instance) {
          DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, PaymentActivitySubcomponentImpl.this.dispatchingFragmentInjector());
          FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
          FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
          return instance;
        }
      }
    }

    /**
     * Builder for the payment activity's subcomponent. Its build2 returns the typed subcomponent
     * that owns the payment fragment builders.
     */
    private final class PaymentActivitySubcomponentBuilder extends PaymentActivityV2Module.PaymentActivityV2Subcomponent.PaymentActivityV2SubcomponentBuilder {
      private PaymentActivityV2 activity;

      @Override
      public AndroidInjector build() {
        return build2();
      }

      @Override
      public void seedInstance(PaymentActivityV2 instance) {
        setActivity(instance);
      }

      public PaymentActivityV2Module.PaymentActivityV2Subcomponent build2() {
        if (activity == null) {
          throw new IllegalStateException(PaymentActivityV2.class.getCanonicalName() + " must be set");
        }
        return new PaymentActivitySubcomponentImpl(this);
      }

      public void setActivity(PaymentActivityV2 activity) {
        this.activity = Preconditions.checkNotNull(activity);
      }
    }

    /**
     * Subcomponent for the refer-and-earn activity. It owns three fragment builder Providers, set
     * once by initialize during construction. It exposes them as a class-keyed map through
     * supportFragmentInjector(), which both the activity and its fragments receive.
     */
    private final class ReferAndEarnSubcomponentImpl implements ReferAndEarnActivityModule.ReferAndEarnActivitySubcomponent {
      private Provider<ReferAndEarnDetailModule.ReferAndEarnDetailSubcomponent.ReferAndEarnDetailSubcomponentBuilder>
          referAndEarnDetailFragmentBuilderProvider;

      private Provider<ReferAndEarnGuestModule.ReferAndEarnGuestSubcomponent.ReferAndEarnGuestSubcomponentBuilder>
          referAndEarnGuestFragmentBuilderProvider;

      private Provider<ReferAndEarnFragmentModule.ReferAndEarnFragmentSubcomponent.ReferAndEarnFragmentSubcomponentBuilder>
          referAndEarnFragmentBuilderProvider;

      /**
       * initialize must run here, before any inject call. fragmentInjectorFactories reads the
       * Provider fields at call time and would otherwise put unset fields into the map.
       */
      private ReferAndEarnSubcomponentImpl(ReferAndEarnActivityInjectorBuilder builder) {
        initialize(builder);
      }

      /**
       * Keys are concrete fragment classes. DispatchingAndroidInjector looks up the injected
       * instance's exact class, so a subclass of a listed fragment would need its own entry.
       */
      private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorFactories() {
        // The capacity of 3 matches the three puts. Raw (Provider) casts are needed because a
        // Provider of a specific Builder is not a Provider<AndroidInjector.Factory<? extends
        // Fragment>> under Java generics. For example, injecting an EarningsFragment finds
        // EarningsFragment.class, gets referAndEarnFragmentBuilderProvider, and its get() returns
        // a new EarningsFragmentSubcomponentBuilder.
        return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(3)
            .put(in.solralio.dortavel.user_module.refer_and_earn.ui.ReferAndEarnFragment.class, (Provider) referAndEarnDetailFragmentBuilderProvider)
            .put(ReferAndEarnFragment.class, (Provider) referAndEarnGuestFragmentBuilderProvider)
            .put(EarningsFragment.class, (Provider) referAndEarnFragmentBuilderProvider).build();
      }

      /**
       * Builds a new map and a new DispatchingAndroidInjector on every call. Nothing is cached, so
       * each call reflects the current Provider fields.
       */
      private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(new FallbackInjectorMap<Fragment>(
            fragmentInjectorFactories(), () -> instance -> AppComponentImpl.this::injectUnmapped));
      }

      /**
       * The builder parameter is not read. Each Provider is an anonymous class whose get()
       * forwards to create(), which returns a new builder, so two fragments of the same class
       * never share a seeded builder.
       */
      private void initialize(ReferAndEarnActivityInjectorBuilder builder) {
        // Declared as a raw Provider so get() can return Object, while create() keeps the precise
        // builder type.
        referAndEarnDetailFragmentBuilderProvider = new Provider() {
          @Override
          public Object get() {
            return create();
          }

          public ReferAndEarnDetailModule.ReferAndEarnDetailSubcomponent.ReferAndEarnDetailSubcomponentBuilder create() {
            return new ReferAndEarnDetailSubcomponentBuilder();
          }
        };
        referAndEarnGuestFragmentBuilderProvider = new Provider() {
          @Override
          public Object get() {
            return create();
          }

          public ReferAndEarnGuestModule.ReferAndEarnGuestSubcomponent.ReferAndEarnGuestSubcomponentBuilder create() {
            return new ReferAndEarnGuestSubcomponentBuilder();
          }
        };
        // This provider is stored under EarningsFragment.class and yields
        // EarningsFragmentSubcomponentBuilder, even though its module is
        // ReferAndEarnFragmentModule.
        referAndEarnFragmentBuilderProvider = new Provider() {
          @Override
          public Object get() {
            return create();
          }

          public ReferAndEarnFragmentModule.ReferAndEarnFragmentSubcomponent.ReferAndEarnFragmentSubcomponentBuilder create() {
            return new EarningsFragmentSubcomponentBuilder();
          }
        };
      }

      @Override
      public void inject(ReferAndEarnActivity activity) {
        injectReferAndEarnActivity(activity);
      }

      /**
       * Injects in this order: the support fragment injector from this subcomponent, the framework
       * fragment injector from the outer component, then app config and preferences. Only the
       * support injector is specific to this activity; the others are shared.
       */
      private ReferAndEarnActivity injectReferAndEarnActivity(ReferAndEarnActivity activity) {
        // Hands the activity a fresh dispatcher over this subcomponent's three fragment builders.
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(activity, supportFragmentInjector());
        // Framework fragments go through the outer component's fragmentInjector(), not through
        // this subcomponent's map.
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(activity, AppComponentImpl.this.fragmentInjector());
        ActivityFieldInjector.setAppConfig(activity, AppHelperFactory.provideHelperChecked());
        ActivityFieldInjector.setPreferences(activity, AppComponentImpl.this.preferenceManager());
        return activity;
      }

      /**
       * Subcomponent for the guest fragment, built only by ReferAndEarnGuestSubcomponentBuilder
       * after its fragment check.
       */
      private final class ReferAndEarnGuestSubcomponentImpl implements ReferAndEarnGuestModule.ReferAndEarnGuestSubcomponent {
        private ReferAndEarnGuestSubcomponentImpl(ReferAndEarnGuestSubcomponentBuilder builder) {
        }

        @Override
        public void inject(ReferAndEarnFragment fragment) {
          injectGuestFragment(fragment);
        }

        /**
         * Passes the fragment and this activity subcomponent's dispatching injector to injectChildFragmentInjector
         * first, then sets the base fragment's dialog manager and preferences.
         */
        private ReferAndEarnFragment injectGuestFragment(ReferAndEarnFragment instance) {
          DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, ReferAndEarnSubcomponentImpl.this.supportFragmentInjector());
          FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
          FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
          return instance;
        }
      }

      /**
       * Builder reached through referAndEarnGuestFragmentBuilderProvider, which is the map entry
       * for ReferAndEarnFragment.class.
       */
      private final class ReferAndEarnGuestSubcomponentBuilder extends ReferAndEarnGuestModule.ReferAndEarnGuestSubcomponent.ReferAndEarnGuestSubcomponentBuilder {
        private ReferAndEarnFragment fragment;

        @Override
        public AndroidInjector build() {
          return build2();
        }

        @Override
        public void seedInstance(ReferAndEarnFragment instance) {
          setFragment(instance);
        }

        public ReferAndEarnGuestModule.ReferAndEarnGuestSubcomponent build2() {
          if (fragment == null) {
            throw new IllegalStateException(ReferAndEarnFragment.class.getCanonicalName() + " must be set");
          }
          return new ReferAndEarnGuestSubcomponentImpl(this);
        }

        public void setFragment(ReferAndEarnFragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
        }
      }

      /**
       * Subcomponent for EarningsFragment, built by EarningsFragmentSubcomponentBuilder.
       */
      private final class EarningsFragmentSubcomponentImpl implements ReferAndEarnFragmentModule.ReferAndEarnFragmentSubcomponent {
        private EarningsFragmentSubcomponentImpl(EarningsFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(EarningsFragment fragment) {
          injectEarningsFragment(fragment);
        }

        private EarningsFragment injectEarningsFragment(EarningsFragment instance) {
          DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, ReferAndEarnSubcomponentImpl.this.supportFragmentInjector());
          FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
          FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
          return instance;
        }
      }

      /**
       * Builder reached through the EarningsFragment.class entry; seedInstance's cast throws
       * ClassCastException for any other class.
       */
      private final class EarningsFragmentSubcomponentBuilder extends ReferAndEarnFragmentModule.ReferAndEarnFragmentSubcomponent.ReferAndEarnFragmentSubcomponentBuilder {
        private EarningsFragment fragment;

        @Override
        public AndroidInjector build() {
          return build2();
        }

        @Override
        public void seedInstance(EarningsFragment instance) {
          setFragment(instance);
        }

        public ReferAndEarnFragmentModule.ReferAndEarnFragmentSubcomponent build2() {
          if (fragment == null) {
            throw new IllegalStateException(EarningsFragment.class.getCanonicalName() + " must be set");
          }
          return new EarningsFragmentSubcomponentImpl(this);
        }

        public void setFragment(EarningsFragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
        }
      }

      /**
       * Subcomponent for the detail fragment, using the same injection order as the other
       * refer-and-earn fragments.
       */
      private final class ReferAndEarnDetailSubcomponentImpl implements ReferAndEarnDetailModule.ReferAndEarnDetailSubcomponent {
        private ReferAndEarnDetailSubcomponentImpl(ReferAndEarnDetailSubcomponentBuilder builder) {
        }

        @Override
        public void inject(in.solralio.dortavel.user_module.refer_and_earn.ui.ReferAndEarnFragment fragment) {
          injectDetailFragment(fragment);
        }

        private in.solralio.dortavel.user_module.refer_and_earn.ui.ReferAndEarnFragment injectDetailFragment(in.solralio.dortavel.user_module.refer_and_earn.ui.ReferAndEarnFragment instance) {
          DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, ReferAndEarnSubcomponentImpl.this.supportFragmentInjector());
          FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
          FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
          return instance;
        }
      }

      /**
       * Builder reached through the in.solralio.dortavel.user_module.refer_and_earn.ui.ReferAndEarnFragment.class entry.
       */
      private final class ReferAndEarnDetailSubcomponentBuilder extends ReferAndEarnDetailModule.ReferAndEarnDetailSubcomponent.ReferAndEarnDetailSubcomponentBuilder {
        private in.solralio.dortavel.user_module.refer_and_earn.ui.ReferAndEarnFragment fragment;

        @Override
        public AndroidInjector build() {
          return build2();
        }

        @Override
        public void seedInstance(in.solralio.dortavel.user_module.refer_and_earn.ui.ReferAndEarnFragment instance) {
          setFragment(instance);
        }

        public ReferAndEarnDetailModule.ReferAndEarnDetailSubcomponent build2() {
          if (fragment == null) {
            throw new IllegalStateException(in.solralio.dortavel.user_module.refer_and_earn.ui.ReferAndEarnFragment.class.getCanonicalName() + " must be set");
          }
          return new ReferAndEarnDetailSubcomponentImpl(this);
        }

        public void setFragment(in.solralio.dortavel.user_module.refer_and_earn.ui.ReferAndEarnFragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
        }
      }
    }

    /**
     * Builder for the refer-and-earn activity. build2 constructs the subcomponent, whose
     * constructor runs initialize at once.
     */
    private final class ReferAndEarnActivityInjectorBuilder extends ReferAndEarnActivityModule.ReferAndEarnActivitySubcomponent.ReferAndEarnActivitySubcomponentBuilder {
      private ReferAndEarnActivity activity;

      @Override
      public AndroidInjector build() {
        return build2();
      }

      @Override
      public void seedInstance(ReferAndEarnActivity instance) {
        setActivity(instance);
      }

      public ReferAndEarnActivityModule.ReferAndEarnActivitySubcomponent build2() {
        if (activity == null) {
          throw new IllegalStateException(ReferAndEarnActivity.class.getCanonicalName() + " must be set");
        }
        return new ReferAndEarnSubcomponentImpl(this);
      }

      public void setActivity(ReferAndEarnActivity activity) {
        this.activity = Preconditions.checkNotNull(activity);
      }
    }

    /**
     * Subcomponent for the help question activity, which hosts a single fragment type.
     */
    private final class HelpQuestionActivitySubcomponentImpl implements HelpQuestionActivityModule.HelpQuestionActivitySubcomponent {
      private Provider<HelpActivityModule.HelpActivitySubcomponent.HelpActivitySubcomponentBuilder> helpFragmentBuilderProvider;

      private HelpQuestionActivitySubcomponentImpl(HelpQuestionActivityInjectorBuilder builder) {
        initialize(builder);
      }

      /**
       * Returns a one-entry immutable map from Collections.singletonMap. Adding a second fragment
       * means switching to a MapBuilder like the refer-and-earn one.
       */
      private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorFactories() {
        // The raw cast is needed for the same generics reason as in the refer-and-earn map.
        return Collections.singletonMap(HelpQuestionListFragment.class, (Provider) helpFragmentBuilderProvider);
      }

      /**
       * Creates a new dispatcher per call, and it can route only HelpQuestionListFragment instances.
       */
      private DispatchingAndroidInjector<Fragment> supportFragmentInjector() {
        return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectorFactories());
      }

      /**
       * Sets the single Provider. This must happen in the constructor, before
       * supportFragmentInjector is first used.
       */
      private void initialize(HelpQuestionActivityInjectorBuilder builder) {
        helpFragmentBuilderProvider = new Provider() {
          @Override
          public Object get() {
            return create();
          }

          public HelpInjectorBinding.Subcomponent.Builder create() {
            return new HelpFragmentSubcomponentBuilder();
          }
        };
      }

      @Override
      public void inject(HelpQuestionActivity activity) {
        injectHelpQuestionActivity(activity);
      }

      /**
       * Follows the same order as the refer-and-earn activity: its own support fragment injector,
       * the shared framework fragment injector, then app config and preferences.
       */
      private HelpQuestionActivity injectHelpQuestionActivity(HelpQuestionActivity instance) {
        DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjector());
        DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, AppComponentImpl.this.fragmentInjector());
        ActivityFieldInjector.setAppConfig(instance, AppHelperFactory.provideHelperChecked());
        ActivityFieldInjector.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }

      /**
       * Help fragment subcomponent. It takes its dispatching injector from the help activity
       * subcomponent via HelpQuestionActivitySubcomponentImpl.this.
       */
      private final class HelpFragmentSubcomponentImpl implements HelpInjectorBinding.Subcomponent {
        private HelpFragmentSubcomponentImpl(HelpFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(HelpQuestionListFragment fragment) {
          injectFragment(fragment);
        }

        private HelpQuestionListFragment injectFragment(HelpQuestionListFragment instance) {
          DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, HelpQuestionActivitySubcomponentImpl.this.supportFragmentInjector());
          FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
          FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
          return instance;
        }
      }

      /**
       * Builder created anew by helpFragmentBuilderProvider for each HelpQuestionListFragment injection.
       */
      private final class HelpFragmentSubcomponentBuilder extends HelpInjectorBinding.Subcomponent.Builder {
        private HelpQuestionListFragment fragment;

        @Override
        public AndroidInjector build() {
          return build2();
        }

        @Override
        public void seedInstance(HelpQuestionListFragment instance) {
          setFragment(instance);
        }

        public HelpInjectorBinding.Subcomponent build2() {
          if (fragment == null) {
            throw new IllegalStateException(HelpQuestionListFragment.class.getCanonicalName() + " must be set");
          }
          return new HelpFragmentSubcomponentImpl(this);
        }

        public void setFragment(HelpQuestionListFragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
        }
      }
    }

    /**
     * Builder for the help question activity. Its build2 produces the subcomponent that sets up
     * the help fragment Provider.
     */
    private final class HelpQuestionActivityInjectorBuilder extends HelpQuestionActivityModule.HelpQuestionActivitySubcomponent.HelpQuestionActivitySubcomponentBuilder {
      private HelpQuestionActivity activity;

      @Override
      public AndroidInjector build() {
        return build2();
      }

      @Override
      public void seedInstance(HelpQuestionActivity instance) {
        setActivity(instance);
      }

      /**
       * Throws IllegalStateException if no activity was seeded. Otherwise it constructs the
       * subcomponent, which keeps no reference to the activity or the builder.
       */
      public HelpQuestionActivityModule.HelpQuestionActivitySubcomponent build2() {
        if (activity == null) {
          throw new IllegalStateException(HelpQuestionActivity.class.getCanonicalName() + " must be set");
        }
        return new HelpQuestionActivitySubcomponentImpl(this);
      }

      public void setActivity(HelpQuestionActivity activity) {
        this.activity = Preconditions.checkNotNull(activity);
      }
    }

  /**
   * Of all the activity builders, only this one's product has its injection shown:
   * OrderDetailComponentImpl, which also owns the fragment injectors for that screen.
   */
  private final class OrderDetailInjectorBuilder extends OrderDetailActivityModule.OrderDetailActivitySubcomponent.OrderDetailActivitySubcomponentBuilder {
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
    private Provider<KycInjectorBinding.Subcomponent.Builder> fragmentInjectorFactory;

    private Provider<NotificationInjectorBinding.Subcomponent.Builder> addressInjectorFactory;

    private Provider<CouponInjectorBinding.Subcomponent.Builder> accountInjectorFactory;

    private Provider<RefundInjectorBinding.Subcomponent.Builder> accountSettingsInjectorFactory;

    private Provider<OrderDetailInjectorBinding.Subcomponent.Builder> orderDetailInjectorFactory;

    private Provider<OrderTrackInjectorBinding.Subcomponent.Builder> aboutInjectorFactory;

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
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(new FallbackInjectorMap<Fragment>(this.fragmentInjectors(), () -> instance -> AppComponentImpl.this::injectUnmapped));
    }

    /**
     * Every get() returns a new builder. That matters because a builder keeps one seeded fragment,
     * and sharing it would let a second fragment overwrite the first before build().
     */
    private void initializeProviders(OrderDetailInjectorBuilder builder) {
      this.fragmentInjectorFactory = new Provider<KycInjectorBinding.Subcomponent.Builder>() {
          @Override
          public KycInjectorBinding.Subcomponent.Builder get() {
            // FragmentInjectorBuilder3 is the builder seeded with an OrderDetailFragment.
            return new FragmentInjectorBuilder3();
          }
        };

      this.addressInjectorFactory = new Provider<NotificationInjectorBinding.Subcomponent.Builder>() {
          @Override
          public NotificationInjectorBinding.Subcomponent.Builder get() {
            // FragmentInjectorBuilder2 is the builder seeded with a RescheduleOrderFragment.
            return new FragmentInjectorBuilder2();
          }
        };

      this.accountInjectorFactory = new Provider<CouponInjectorBinding.Subcomponent.Builder>() {
          @Override
          public CouponInjectorBinding.Subcomponent.Builder get() {
            // FragmentInjectorBuilder is the builder seeded with an OrderCancelFragment.
            return new FragmentInjectorBuilder();
          }
        };

      this.accountSettingsInjectorFactory = new Provider<RefundInjectorBinding.Subcomponent.Builder>() {
          @Override
          public RefundInjectorBinding.Subcomponent.Builder get() {
            // ChildInjectorBuilder2 is the builder seeded with an OrderImagesFragment.
            return new ChildInjectorBuilder2();
          }
        };

      this.orderDetailInjectorFactory = new Provider<OrderDetailInjectorBinding.Subcomponent.Builder>() {
          @Override
          public OrderDetailInjectorBinding.Subcomponent.Builder get() {
            // OrderDetailFragmentInjectorBuilder is the builder seeded with an OrderImageFragment.
            return new OrderDetailFragmentInjectorBuilder();
          }
        };

      this.aboutInjectorFactory = new Provider<OrderTrackInjectorBinding.Subcomponent.Builder>() {
          @Override
          public OrderTrackInjectorBinding.Subcomponent.Builder get() {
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
    private final class FragmentInjectorBuilder2 extends NotificationInjectorBinding.Subcomponent.Builder {
      private RescheduleOrderFragment fragment;

      @Override
      public NotificationInjectorBinding.Subcomponent build() {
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
    private final class ChildInjectorImpl2 implements RefundInjectorBinding.Subcomponent {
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
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, OrderDetailComponentImpl.this.supportFragmentInjector());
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
    private final class ChildInjectorBuilder extends OrderTrackInjectorBinding.Subcomponent.Builder {
      private OrderIssuesFragment resource;

      @Override
      public OrderTrackInjectorBinding.Subcomponent build() {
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
    private final class ChildInjectorImpl implements OrderTrackInjectorBinding.Subcomponent {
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
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, OrderDetailComponentImpl.this.supportFragmentInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Injects RescheduleOrderFragment in the same three steps as the other fragment injectors.
     */
    private final class FragmentInjectorImpl2 implements NotificationInjectorBinding.Subcomponent {
      private FragmentInjectorImpl2(FragmentInjectorBuilder2 builder) {
      }

      @Override
      public void inject(RescheduleOrderFragment fragment) {
        injectFragment(fragment);
      }

      private RescheduleOrderFragment injectFragment(RescheduleOrderFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, OrderDetailComponentImpl.this.supportFragmentInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Registered through accountSettingsInjectorFactory for OrderImagesFragment; calling build()
     * without a seed throws IllegalStateException.
     */
    private final class ChildInjectorBuilder2 extends RefundInjectorBinding.Subcomponent.Builder {
      private OrderImagesFragment resource;

      @Override
      public RefundInjectorBinding.Subcomponent build() {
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
    private final class FragmentInjectorBuilder extends CouponInjectorBinding.Subcomponent.Builder {
      private OrderCancelFragment fragment;

      @Override
      public CouponInjectorBinding.Subcomponent build() {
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
    private final class FragmentInjectorImpl implements CouponInjectorBinding.Subcomponent {
      private FragmentInjectorImpl(FragmentInjectorBuilder builder) {
      }

      @Override
      public void inject(OrderCancelFragment fragment) {
        injectFragment(fragment);
      }

      private OrderCancelFragment injectFragment(OrderCancelFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, OrderDetailComponentImpl.this.supportFragmentInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Registered through fragmentInjectorFactory for OrderDetailFragment; build() hands itself to
     * FragmentInjectorImpl3.
     */
    private final class FragmentInjectorBuilder3 extends KycInjectorBinding.Subcomponent.Builder {
      private OrderDetailFragment fragment;

      @Override
      public KycInjectorBinding.Subcomponent build() {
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
    private final class FragmentInjectorImpl3 implements KycInjectorBinding.Subcomponent {
      private FragmentInjectorImpl3(FragmentInjectorBuilder3 builder) {
      }

      @Override
      public void inject(OrderDetailFragment fragment) {
        injectFragment(fragment);
      }

      private OrderDetailFragment injectFragment(OrderDetailFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, OrderDetailComponentImpl.this.supportFragmentInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
    }

    /**
     * Registered through orderDetailInjectorFactory for OrderImageFragment. Do not confuse it with
     * OrderDetailFragment, which uses FragmentInjectorBuilder3.
     */
    private final class OrderDetailFragmentInjectorBuilder extends OrderDetailInjectorBinding.Subcomponent.Builder {
      private OrderImageFragment resource;

      @Override
      public OrderDetailInjectorBinding.Subcomponent build() {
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
    private final class OrderDetailFragmentInjectorImpl implements OrderDetailInjectorBinding.Subcomponent {
      private OrderDetailFragmentInjectorImpl(OrderDetailFragmentInjectorBuilder builder) {
      }

      @Override
      public void inject(OrderImageFragment fragment) {
        injectResource(fragment);
      }

      private OrderImageFragment injectResource(OrderImageFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, OrderDetailComponentImpl.this.supportFragmentInjector());
        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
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
        private Provider<in.solralio.dortavel.appmodule.activity.main.CloudRestoreActivityModule.Subcomponent.Builder> cloudDeleteFragmentBuilderProvider;
        /**
         * Yields builders of the AntiTheftActivityInjectorModule.AntiTheftActivityInjector type, which
         * AntiTheftHelpFragmentSubcomponentBuilder extends.
         */
        private Provider<AntiTheftActivityInjectorModule.AntiTheftActivityInjector.AntiTheftActivityInjectorBuilder> antiTheftHelpFragmentBuilderProvider;
        /**
         * Yields builders of the DataBackupActivityModule type, which
         * DataBackupFragmentSubcomponentBuilder extends.
         */
        private Provider<in.solralio.dortavel.appmodule.activity.main.DataBackupActivityModule.Subcomponent.Builder> dataBackupFragmentBuilderProvider;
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
        private Provider<CommonListActivityModule.Subcomponent.Builder> drawerFragmentBuilderProvider;
        private Provider<CommonDialogActivityModule.Subcomponent.Builder> citySelectFragmentBuilderProvider;
        private Provider<AntiTheftFragmentInjectorModule.AntiTheftFragmentInjector.AntiTheftFragmentInjectorBuilder> antiTheftFragmentBuilderProvider;
        private Provider<CloudBackupActivityInjectorModule.CloudBackupActivityInjector.CloudBackupActivityInjectorBuilder> selectDataFragmentBuilderProvider;
        private Provider<CloudSyncActivityModule.Subcomponent.Builder> cloudRestoreSelectFragmentBuilderProvider;
        private Provider<in.solralio.dortavel.databackup.cloud.activity.builders.FileListFragmentModule.Builder.BuilderBase> restoreCompleteFragmentBuilderProvider;
        private Provider<CloudSettingsActivityInjectorModule.CloudSettingsActivityInjector.CloudSettingsActivityInjectorBuilder> cloudHelpFragmentBuilderProvider;
        private Provider<CommonDetailFragmentModule.CommonDetailFragmentSubcomponent.Builder> commonDetailFragmentBuilderProvider;

        private MainActivitySubcomponentImpl(MainActivityInjectorBuilder builder) {
            initialize(builder);
        }

        /**
         * One entry per fragment this activity hosts; a new map on every call.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>> fragmentInjectorMap() {
            return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>newMapBuilder(16)
                    .put(LandingFragment.class, (Provider) landingFragmentBuilderProvider)
                    .put(DrawerFragment.class, (Provider) drawerFragmentBuilderProvider)
                    // The signed-out drawer (createDrawerFragment) is injected as the signed-in one is.
                    .put(in.solralio.dortavel.appmodule.common.ui.drawer.MenuFragment.class, (Provider) (Provider<AndroidInjector.Factory<in.solralio.dortavel.appmodule.common.ui.drawer.MenuFragment>>) () -> fragment -> instance -> {
                        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, androidInjector());
                        FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                        FragmentDependencies.setPreferences(instance, preferenceManager());
                    })
                    .put(CitySelectFragment.class, (Provider) citySelectFragmentBuilderProvider)
                    .put(AntiTheftFragment.class, (Provider) antiTheftFragmentBuilderProvider)
                    .put(AntiTheftHelpFragment.class, (Provider) antiTheftHelpFragmentBuilderProvider)
                    .put(DataBackupFragment.class, (Provider) dataBackupFragmentBuilderProvider)
                    .put(SyncNowFragment.class, (Provider) syncNowFragmentBuilderProvider)
                    .put(CloudBackupTabFragment.class, (Provider) cloudBackupTabFragmentBuilderProvider)
                    .put(SelectDataFragment.class, (Provider) selectDataFragmentBuilderProvider)
                    .put(CloudRestoreSelectFragment.class, (Provider) cloudRestoreSelectFragmentBuilderProvider)
                    .put(RestoreCompleteFragment.class, (Provider) restoreCompleteFragmentBuilderProvider)
                    .put(CloudDeleteFragment.class, (Provider) cloudDeleteFragmentBuilderProvider)
                    .put(CloudHelpFragment.class, (Provider) cloudHelpFragmentBuilderProvider)
                    .put(ActivityDetailFragment.class, (Provider) activityDetailBuilderProvider)
                    .put(CommonDetailFragment.class, (Provider) commonDetailFragmentBuilderProvider)
                    .build();
        }

        /**
         * Pushes land here, so the router's actions open their pages here too (the device list,
         * the payout accounts, the profile...): those get the members every fragment injector sets.
         */
        private DispatchingAndroidInjector<Fragment> androidInjector() {
            return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
                    new FallbackInjectorMap<Fragment>(fragmentInjectorMap(), commonFragmentInjector()));
        }

        /**
         * Keeps the seeded activity and gives each fragment provider a new builder per get().
         */
        private void initialize(final MainActivityInjectorBuilder builder) {
            this.activity = builder.seedInstance;
            this.landingFragmentBuilderProvider = new Provider<ActivityDetailModule.Subcomponent.Builder>() {
                @Override
                public ActivityDetailModule.Subcomponent.Builder get() {
                    return new LandingFragmentSubcomponentBuilder();
                }
            };
            this.drawerFragmentBuilderProvider = new Provider<CommonListActivityModule.Subcomponent.Builder>() {
                @Override
                public CommonListActivityModule.Subcomponent.Builder get() {
                    return new DrawerFragmentSubcomponentBuilder();
                }
            };
            this.citySelectFragmentBuilderProvider = new Provider<CommonDialogActivityModule.Subcomponent.Builder>() {
                @Override
                public CommonDialogActivityModule.Subcomponent.Builder get() {
                    return new CitySelectFragmentSubcomponentBuilder();
                }
            };
            this.antiTheftFragmentBuilderProvider = new Provider<AntiTheftFragmentInjectorModule.AntiTheftFragmentInjector.AntiTheftFragmentInjectorBuilder>() {
                @Override
                public AntiTheftFragmentInjectorModule.AntiTheftFragmentInjector.AntiTheftFragmentInjectorBuilder get() {
                    return new AntiTheftFragmentSubcomponentBuilder();
                }
            };
            this.antiTheftHelpFragmentBuilderProvider = new Provider<AntiTheftActivityInjectorModule.AntiTheftActivityInjector.AntiTheftActivityInjectorBuilder>() {
                @Override
                public AntiTheftActivityInjectorModule.AntiTheftActivityInjector.AntiTheftActivityInjectorBuilder get() {
                    return new AntiTheftHelpFragmentSubcomponentBuilder();
                }
            };
            this.dataBackupFragmentBuilderProvider = new Provider<in.solralio.dortavel.appmodule.activity.main.DataBackupActivityModule.Subcomponent.Builder>() {
                @Override
                public in.solralio.dortavel.appmodule.activity.main.DataBackupActivityModule.Subcomponent.Builder get() {
                    return new DataBackupFragmentSubcomponentBuilder();
                }
            };
            this.syncNowFragmentBuilderProvider = new Provider<DataBackupMainModule.Subcomponent.Builder>() {
                @Override
                public DataBackupMainModule.Subcomponent.Builder get() {
                    return new SyncNowFragmentSubcomponentBuilder();
                }
            };
            this.cloudBackupTabFragmentBuilderProvider = new Provider<CloudBackupFragmentInjectorModule.CloudBackupFragmentInjector.CloudBackupFragmentInjectorBuilder>() {
                @Override
                public CloudBackupFragmentInjectorModule.CloudBackupFragmentInjector.CloudBackupFragmentInjectorBuilder get() {
                    return new CloudBackupTabFragmentSubcomponentBuilder();
                }
            };
            this.selectDataFragmentBuilderProvider = new Provider<CloudBackupActivityInjectorModule.CloudBackupActivityInjector.CloudBackupActivityInjectorBuilder>() {
                @Override
                public CloudBackupActivityInjectorModule.CloudBackupActivityInjector.CloudBackupActivityInjectorBuilder get() {
                    return new SelectDataFragmentSubcomponentBuilder();
                }
            };
            this.cloudRestoreSelectFragmentBuilderProvider = new Provider<CloudSyncActivityModule.Subcomponent.Builder>() {
                @Override
                public CloudSyncActivityModule.Subcomponent.Builder get() {
                    return new CloudRestoreSelectFragmentSubcomponentBuilder();
                }
            };
            this.restoreCompleteFragmentBuilderProvider = new Provider<in.solralio.dortavel.databackup.cloud.activity.builders.FileListFragmentModule.Builder.BuilderBase>() {
                @Override
                public in.solralio.dortavel.databackup.cloud.activity.builders.FileListFragmentModule.Builder.BuilderBase get() {
                    return new RestoreCompleteFragmentSubcomponentBuilder();
                }
            };
            this.cloudDeleteFragmentBuilderProvider = new Provider<in.solralio.dortavel.appmodule.activity.main.CloudRestoreActivityModule.Subcomponent.Builder>() {
                @Override
                public in.solralio.dortavel.appmodule.activity.main.CloudRestoreActivityModule.Subcomponent.Builder get() {
                    return new CloudDeleteFragmentSubcomponentBuilder();
                }
            };
            this.cloudHelpFragmentBuilderProvider = new Provider<CloudSettingsActivityInjectorModule.CloudSettingsActivityInjector.CloudSettingsActivityInjectorBuilder>() {
                @Override
                public CloudSettingsActivityInjectorModule.CloudSettingsActivityInjector.CloudSettingsActivityInjectorBuilder get() {
                    return new CloudHelpFragmentSubcomponentBuilder();
                }
            };
            this.activityDetailBuilderProvider = new Provider<ActivityDetailFragmentModule.ActivityDetailFragmentSubcomponent.Builder>() {
                @Override
                public ActivityDetailFragmentModule.ActivityDetailFragmentSubcomponent.Builder get() {
                    return new ActivityDetailFragmentSubcomponentBuilder();
                }
            };
            this.commonDetailFragmentBuilderProvider = new Provider<CommonDetailFragmentModule.CommonDetailFragmentSubcomponent.Builder>() {
                @Override
                public CommonDetailFragmentModule.CommonDetailFragmentSubcomponent.Builder get() {
                    return new CommonDetailFragmentSubcomponentBuilder();
                }
            };
        }

        @Override
        public void inject(MainActivity activity) {
            injectMainActivity(activity);
        }

        private MainActivity injectMainActivity(MainActivity instance) {
            DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, androidInjector());
            DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, AppComponentImpl.this.fragmentInjector());
            ActivityFieldInjector.setAppConfig(instance, AppHelperFactory.provideHelperChecked());
            ActivityFieldInjector.setPreferences(instance, AppComponentImpl.this.preferenceManager());
            // The presenter the activity delegates to (MainPresenterModule's binding).
            in.solralio.dortavel.appmodule.activity.main.PresenterMembersInjector.injectPresenter(instance,
                in.solralio.dortavel.appmodule.activity.main.MainPresenterFactory.proxyProvideMainPresenter(
                    in.solralio.dortavel.appmodule.activity.main.MainActivityActivityProvider.proxyProvideActivityInjector(instance),
                    instance, AppHelperFactory.provideHelperChecked(), AppComponentImpl.this.preferenceManager()));
            return instance;
        }

        /**
         * Seed-then-build builder for LandingFragment under ActivityDetailModule's builder type.
         */
        private final class LandingFragmentSubcomponentBuilder extends ActivityDetailModule.Subcomponent.Builder {
            private LandingFragment fragment;

            @Override
            public ActivityDetailModule.Subcomponent build() {
                if (fragment == null) {
                    throw new IllegalStateException(LandingFragment.class.getCanonicalName() + " must be set");
                }
                return new LandingFragmentSubcomponentImpl(this);
            }

            @Override
            public void seedInstance(LandingFragment fragment) {
                this.fragment = Preconditions.checkNotNull(fragment);
            }
        }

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
                // fragment and the androidInjector() result go to injectChildFragmentInjector before either setter runs.
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, androidInjector());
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
        private final class RestoreCompleteFragmentSubcomponentImpl implements in.solralio.dortavel.databackup.cloud.activity.builders.FileListFragmentModule.Builder {
            private RestoreCompleteFragmentSubcomponentImpl(RestoreCompleteFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(RestoreCompleteFragment fragment) {
                injectMembers(fragment);
            }

            private RestoreCompleteFragment injectMembers(RestoreCompleteFragment instance) {
                // Keeps the same step order as the other injectors: injectChildFragmentInjector first, then the dialog
                // manager, then the preferences.
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, androidInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }

      private RestoreCompleteFragment injectRestoreCompleteFragment(
          RestoreCompleteFragment instance) {
        // Runs first, handing the fragment and this activity's fragment injector to injectChildFragmentInjector before
        // the base-fragment fields are set.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, MainActivitySubcomponentImpl.this.androidInjector());
        // The common dependency comes from a static factory call rather than from a stored
        // provider, so the factory is called again for every fragment injected.
        FragmentDependencies.setDialogManager(
            instance, AppHelperFactory.provideHelperChecked());
        // The message helper is taken from the outer AppComponentImpl through its qualified this,
        // so all fragments draw it from the same application-level source.
        FragmentDependencies.setPreferences(
            instance, AppComponentImpl.this.preferenceManager());
        return instance;
      }
        }

        /**
         * Seeds a RestoreCompleteFragment. build() only checks that the fragment was seeded and
         * then wraps itself in a new injector.
         */
        private final class RestoreCompleteFragmentSubcomponentBuilder extends in.solralio.dortavel.databackup.cloud.activity.builders.FileListFragmentModule.Builder.BuilderBase {
            private RestoreCompleteFragment fragment;

            @Override
            public in.solralio.dortavel.databackup.cloud.activity.builders.FileListFragmentModule.Builder build() {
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
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, androidInjector());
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
                // Runs injectChildFragmentInjector before the setters here as in every other injector, so the two
                // setters always act on a fragment that has already been through that call.
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, androidInjector());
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
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, androidInjector());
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
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, androidInjector());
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
        private final class DataBackupFragmentSubcomponentImpl implements in.solralio.dortavel.appmodule.activity.main.DataBackupActivityModule.Subcomponent {
            private DataBackupFragmentSubcomponentImpl(DataBackupFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(DataBackupFragment fragment) {
                injectMembers(fragment);
            }

            private DataBackupFragment injectMembers(DataBackupFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, androidInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }
        }

        /**
         * Builder for DataBackupFragment. A new injector is made on every build().
         */
        private final class DataBackupFragmentSubcomponentBuilder extends in.solralio.dortavel.appmodule.activity.main.DataBackupActivityModule.Subcomponent.Builder {
            private DataBackupFragment fragment;

            @Override
            public in.solralio.dortavel.appmodule.activity.main.DataBackupActivityModule.Subcomponent build() {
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
         * Injects AntiTheftHelpFragment under the AntiTheftActivityInjectorModule.AntiTheftActivityInjector interface.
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
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, androidInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }

      private AntiTheftHelpFragment injectAntiTheftHelpFragment(AntiTheftHelpFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, MainActivitySubcomponentImpl.this.androidInjector());
        FragmentDependencies.setDialogManager(
            instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(
            instance, AppComponentImpl.this.preferenceManager());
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
         * Injects AntiTheftFragment under the AntiTheftFragmentInjectorModule.AntiTheftFragmentInjector interface.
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
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, androidInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }

      private AntiTheftFragment injectAntiTheftFragment(AntiTheftFragment instance) {
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, MainActivitySubcomponentImpl.this.androidInjector());
        FragmentDependencies.setDialogManager(
            instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(
            instance, AppComponentImpl.this.preferenceManager());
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
        private final class CloudDeleteFragmentSubcomponentImpl implements in.solralio.dortavel.appmodule.activity.main.CloudRestoreActivityModule.Subcomponent {
            private CloudDeleteFragmentSubcomponentImpl(CloudDeleteFragmentSubcomponentBuilder builder) {
            }

            @Override
            public void inject(CloudDeleteFragment fragment) {
                injectMembers(fragment);
            }

            private CloudDeleteFragment injectMembers(CloudDeleteFragment instance) {
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, androidInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }
        }

        /**
         * Builder for CloudDeleteFragment, matching the type of
         * cloudDeleteFragmentBuilderProvider.
         */
        private final class CloudDeleteFragmentSubcomponentBuilder extends in.solralio.dortavel.appmodule.activity.main.CloudRestoreActivityModule.Subcomponent.Builder {
            private CloudDeleteFragment fragment;

            @Override
            public in.solralio.dortavel.appmodule.activity.main.CloudRestoreActivityModule.Subcomponent build() {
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
         * Injects CloudHelpFragment under the CloudSettingsActivityInjectorModule.CloudSettingsActivityInjector interface.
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
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, androidInjector());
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
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, androidInjector());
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
                DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, androidInjector());
                FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
                FragmentDependencies.setPreferences(instance, preferenceManager());
                return instance;
            }
        }
    /**
     * Provider of builders for the ActivityDetailFragment subcomponent.
     */
    private Provider<ActivityDetailFragmentModule.ActivityDetailFragmentSubcomponent.Builder>
        activityDetailBuilderProvider;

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
     * Injects a ActivityDetailFragment seeded through ActivityDetailFragmentSubcomponentBuilder.
     */
    private final class ActivityDetailFragmentSubcomponentImpl implements ActivityDetailFragmentModule.ActivityDetailFragmentSubcomponent {
        private ActivityDetailFragmentSubcomponentImpl(ActivityDetailFragmentSubcomponentBuilder builder) {
        }

        @Override
        public void inject(ActivityDetailFragment instance) {
          injectMembers(instance);
        }

        private ActivityDetailFragment injectMembers(ActivityDetailFragment instance) {
          DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, MainActivitySubcomponentImpl.this.androidInjector());
          FragmentDependencies.setDialogManager(instance, AppHelperFactory.provideHelperChecked());
          FragmentDependencies.setPreferences(instance, AppComponentImpl.this.preferenceManager());
          return instance;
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
        DaggerFragment_MembersInjector.injectChildFragmentInjector(
            instance, MainActivitySubcomponentImpl.this.androidInjector());
        FragmentDependencies.setDialogManager(
            instance, AppHelperFactory.provideHelperChecked());
        FragmentDependencies.setPreferences(
            instance, AppComponentImpl.this.preferenceManager());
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
  private final class MainActivityInjectorBuilder
      extends MainActivityModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder {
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
}
