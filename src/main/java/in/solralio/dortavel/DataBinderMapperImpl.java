/*
 * Picks the ViewDataBinding subclass for an inflated layout and translates between tag strings,
 * layout resource ids and variable names for the AndroidX data binding runtime that consumes a
 * DataBinderMapper. A layout resource id is first turned into a local index from 1 to 131 through
 * layoutIdMap. getDataBinder then compares the root view's tag with the one string expected for
 * that index and builds the matching binding: indices 1 to 100 are handled by its two switches,
 * and 101 to 131 by bindLateLayouts. getLayoutId goes the other way, from tag to resource id,
 * through InnerLayoutIdLookup, and convertBrIdToString turns a variable id into its name through
 * InnerBrLookup. The index table, the switch cases, the expected tag strings and the tag map all
 * describe the same 131 layouts, so they must be changed together.
 */
package in.solralio.dortavel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.solralio.dortavel.databinding.ActivityAboutBinding;
import in.solralio.dortavel.databinding.ActivityProductLineBinding;
import in.solralio.dortavel.databinding.DialogFragmentAddonDetailBinding;
import in.solralio.dortavel.databinding.FragmentBarCodeDialogBinding;
import in.solralio.dortavel.databinding.FragmentLoginBinding;
import in.solralio.dortavel.databinding.FragmentRatingBinding;
import in.solralio.dortavel.databinding.HomeCardExtraInfoBinding;
import in.solralio.dortavel.databinding.LayoutRescheduleCancelBinding;
import in.solralio.dortavel.databinding.OrderHistoryDetailViewCardBinding;
import in.solralio.dortavel.databinding.OrderXpressPaymentCardBinding;
import in.solralio.dortavel.databinding.WhatsappToggleLayoutBinding;
import in.solralio.dortavel.databinding.ActivitySchedulePickupBinding;
import in.solralio.dortavel.databinding.DialogFragmentTemplateViewBinding;
import in.solralio.dortavel.databinding.FragmentChooseImageSourceDialogBinding;
import in.solralio.dortavel.databinding.FragmentLoginOtpBinding;
import in.solralio.dortavel.databinding.FragmentReferEarnBinding;
import in.solralio.dortavel.databinding.HomeCardImageBannerBinding;
import in.solralio.dortavel.databinding.LayoutWhatsNewBinding;
import in.solralio.dortavel.databinding.OrderHistoryFragmentBinding;
import in.solralio.dortavel.databinding.PendingOrderDetailActivityBinding;
import in.solralio.dortavel.databinding.ActivityAddressBinding;
import in.solralio.dortavel.databinding.ActivityAddressListBinding;
import in.solralio.dortavel.databinding.ActivitySplashBinding;
import in.solralio.dortavel.databinding.DialogFragmentUpdateImeiBinding;
import in.solralio.dortavel.databinding.FragmentChoosePickUpOptionBinding;
import in.solralio.dortavel.databinding.FragmentMoreProductLineBinding;
import in.solralio.dortavel.databinding.FragmentSelectAddressBinding;
import in.solralio.dortavel.databinding.HomeFragmentBinding;
import in.solralio.dortavel.databinding.ListItemStoreBinding;
import in.solralio.dortavel.databinding.OrderHistoryListDetailViewCardBinding;
import in.solralio.dortavel.databinding.RateUsLayoutBinding;
import in.solralio.dortavel.databinding.ActivityAppServicesBinding;
import in.solralio.dortavel.databinding.ActivityTransparentDetectLocationBinding;
import in.solralio.dortavel.databinding.DialogFragmentXpressTncBinding;
import in.solralio.dortavel.databinding.FragmentCityBinding;
import in.solralio.dortavel.databinding.FragmentNoInternetBinding;
import in.solralio.dortavel.databinding.FragmentSelectDateTimeBinding;
import in.solralio.dortavel.databinding.HomeHotDealsViewCardBinding;
import in.solralio.dortavel.databinding.OrderCancelFragmentBinding;
import in.solralio.dortavel.databinding.OrderHistoryShimmerCardBinding;
import in.solralio.dortavel.databinding.RatingReasonBinding;
import in.solralio.dortavel.databinding.ActivityBaseBinding;
import in.solralio.dortavel.databinding.ActivityWebBinding;
import in.solralio.dortavel.databinding.DialogOtpBinding;
import in.solralio.dortavel.databinding.FragmentDateTimeRescheduleDialogBinding;
import in.solralio.dortavel.databinding.FragmentNoOfferBinding;
import in.solralio.dortavel.databinding.FragmentSignupBinding;
import in.solralio.dortavel.databinding.HomeServicesViewCardBinding;
import in.solralio.dortavel.databinding.OrderCommunicationSelectionDialogFragmentBinding;
import in.solralio.dortavel.databinding.OrderHistoryTabFragmentBinding;
import in.solralio.dortavel.databinding.RecyclerViewHomeCardBinding;
import in.solralio.dortavel.databinding.ActivityCityBinding;
import in.solralio.dortavel.databinding.AddItemCardCenterBinding;
import in.solralio.dortavel.databinding.ExperienceReviewLayoutBinding;
import in.solralio.dortavel.databinding.FragmentDialogOrderStatusBinding;
import in.solralio.dortavel.databinding.FragmentNoOrderBinding;
import in.solralio.dortavel.databinding.FragmentStoreListBinding;
import in.solralio.dortavel.databinding.HomeViewReferEarnCardBinding;
import in.solralio.dortavel.databinding.OrderDetailActivityBinding;
import in.solralio.dortavel.databinding.OrderNeedHelpViewCardBinding;
import in.solralio.dortavel.databinding.SelectAddressItemSimmerBinding;
import in.solralio.dortavel.databinding.AppHomeToolbarLayoutBinding;
import in.solralio.dortavel.databinding.FeedbackReasonBinding;
import in.solralio.dortavel.databinding.FragmentDoorStepGuidelineBinding;
import in.solralio.dortavel.databinding.FragmentNotAvailableBinding;
import in.solralio.dortavel.databinding.FragmentStoreListDialogBinding;
import in.solralio.dortavel.databinding.HotDealsHeaderViewBinding;
import in.solralio.dortavel.databinding.OrderDetailFragmentBinding;
import in.solralio.dortavel.databinding.OrderReasonCancelViewCardBinding;
import in.solralio.dortavel.databinding.ShowOtpActivityBinding;
import in.solralio.dortavel.databinding.ActivityExtraHomeCardBinding;
import in.solralio.dortavel.databinding.DortavelFragmentQrVerfication1Binding;
import in.solralio.dortavel.databinding.FragmentAddAddressBinding;
import in.solralio.dortavel.databinding.FragmentDropNearBuyGuidelineBinding;
import in.solralio.dortavel.databinding.FragmentOfferBinding;
import in.solralio.dortavel.databinding.FragmentTncBinding;
import in.solralio.dortavel.databinding.LayoutCustomerReviewBinding;
import in.solralio.dortavel.databinding.OrderDetailOtherServicesLayoutBinding;
import in.solralio.dortavel.databinding.OrderReasonRescheduleViewCardBinding;
import in.solralio.dortavel.databinding.ThankYouPageOrderDetailCardBinding;
import in.solralio.dortavel.databinding.ActivityFreshChatBinding;
import in.solralio.dortavel.databinding.ChangeLanguageActivityBinding;
import in.solralio.dortavel.databinding.FragmentAddressListBinding;
import in.solralio.dortavel.databinding.FragmentEditProfileBinding;
import in.solralio.dortavel.databinding.FragmentOfferTabBinding;
import in.solralio.dortavel.databinding.FragmentWebViewBinding;
import in.solralio.dortavel.databinding.LayoutOfflineStoreBinding;
import in.solralio.dortavel.databinding.OrderDetailsAgentInfoCardBinding;
import in.solralio.dortavel.databinding.OrderRescheduleFragmentBinding;
import in.solralio.dortavel.databinding.TutorialActivityBinding;
import in.solralio.dortavel.databinding.ActivityLoginBinding2;
import in.solralio.dortavel.databinding.ChangeLanguageDialogFragmentBinding;
import in.solralio.dortavel.databinding.FragmentAddressSearchBinding;
import in.solralio.dortavel.databinding.FragmentFeedWebViewBinding;
import in.solralio.dortavel.databinding.FragmentPendingOrderDetailBinding;
import in.solralio.dortavel.databinding.FragmentWhatsappPopUpDialogBinding;
import in.solralio.dortavel.databinding.LayoutOrderCompletionStepsBinding;
import in.solralio.dortavel.databinding.OrderDetailsArrivalCardBinding;
import in.solralio.dortavel.databinding.OrderSeeProgressDialogFragmentBinding;
import in.solralio.dortavel.databinding.TutorialFragmentBinding;
import in.solralio.dortavel.databinding.ActivityMyProfileBinding2;
import in.solralio.dortavel.databinding.ChangeLanguageFragmentBinding;
import in.solralio.dortavel.databinding.FragmentAppServicesBinding;
import in.solralio.dortavel.databinding.FragmentFeedbackBinding;
import in.solralio.dortavel.databinding.FragmentPendingOrderPriceBreakupDialogBinding;
import in.solralio.dortavel.databinding.HomeActivityBinding;
import in.solralio.dortavel.databinding.LayoutPartneredBrandsBinding;
import in.solralio.dortavel.databinding.OrderDetailsNearStoreBinding;
import in.solralio.dortavel.databinding.OrderShowOtpCardBinding;
import in.solralio.dortavel.databinding.ViewManualAddAddressBinding;
import in.solralio.dortavel.databinding.ActivityOfferBinding2;
import in.solralio.dortavel.databinding.DialogConfirmBinding;
import in.solralio.dortavel.databinding.FragmentAreaSearchBinding;
import in.solralio.dortavel.databinding.FragmentFreshChatBinding;
import in.solralio.dortavel.databinding.FragmentPriceBreakupDialogBinding;
import in.solralio.dortavel.databinding.HomeCardDeviceDetectedBinding;
import in.solralio.dortavel.databinding.LayoutPendingOrderDeviceInfoBinding;
import in.solralio.dortavel.databinding.OrderDetailsViewCardBinding;
import in.solralio.dortavel.databinding.OrderStatusViewLayoutBinding;
import in.solralio.dortavel.databinding.ViewPagerRecentActivityBinding;
import in.solralio.dortavel.databinding.ActivityOrderHistoryBinding;
import in.solralio.dortavel.databinding.DialogDocSourceBinding;
import in.solralio.dortavel.databinding.FragmentAskConfirmationDialogBinding;
import in.solralio.dortavel.databinding.FragmentLiveTrackingBinding;
import in.solralio.dortavel.databinding.FragmentProfileBinding;
import in.solralio.dortavel.databinding.HomeCardDeviceNotDetectedBinding;
import in.solralio.dortavel.databinding.LayoutPopularVideosBinding;
import in.solralio.dortavel.databinding.OrderDeviceImagesFragmentBinding;
import in.solralio.dortavel.databinding.OrderThankYouFragmentBinding;
import in.solralio.dortavel.databinding.WhatsappToggleBinding;
import in.solralio.dortavel.databinding.ActivityPendingOrderCompletionBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields. Every table it reads is static and filled once, when this class or the
 * nested class is initialised, so one instance can serve any number of lookups. The methods shown
 * only read those tables and never write to them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // maps layout resource ids to local indices 1..131
  public static final SparseIntArray layoutIdMap = new SparseIntArray(131);

  static {
    // Indices start at 1 because SparseIntArray.get returns 0 for a key that was never put, and
    // getDataBinder treats 0 as a layout it does not know. A layout stored with index 0 could
    // never be bound. The capacity of 131 matches the 131 puts, so the array does not grow while
    // it is being filled.
    layoutIdMap.put(R.layout.activity_about, 1);
    layoutIdMap.put(R.layout.activity_address, 2);
    layoutIdMap.put(R.layout.activity_address_list, 3);
    layoutIdMap.put(R.layout.activity_app_services, 4);
    layoutIdMap.put(R.layout.activity_base, 5);
    layoutIdMap.put(R.layout.activity_city, 6);
    layoutIdMap.put(R.layout.activity_extra_home_card, 7);
    layoutIdMap.put(R.layout.activity_fresh_chat, 8);
    // Indices 9, 10 and 11 are wired in getDataBinder to ActivityLoginBinding2,
    // ActivityMyProfileBinding2 and ActivityOfferBinding2. Renaming those classes means editing
    // those three cases as well as the imports.
    layoutIdMap.put(R.layout.activity_login, 9);
    layoutIdMap.put(R.layout.activity_my_profile, 10);
    layoutIdMap.put(R.layout.activity_offer, 11);
    layoutIdMap.put(R.layout.activity_order_history, 12);
    layoutIdMap.put(R.layout.activity_pending_order_completion, 13);
    layoutIdMap.put(R.layout.activity_product_line, 14);
    layoutIdMap.put(R.layout.activity_schedule_pickup, 15);
    layoutIdMap.put(R.layout.activity_splash, 16);
    layoutIdMap.put(R.layout.activity_transparent_detect_location, 17);
    layoutIdMap.put(R.layout.activity_web, 18);
    layoutIdMap.put(R.layout.add_item_card_center, 19);
    layoutIdMap.put(R.layout.app_home_toolbar_layout, 20);
    // Index 21 sits between app_home_toolbar_layout and change_language_activity, not in name
    // order. An index only has to be unique and match its switch case, so its position in this
    // list has no effect.
    layoutIdMap.put(R.layout.dortavel_fragment_qr_verfication1, 21);
    layoutIdMap.put(R.layout.change_language_activity, 22);
    layoutIdMap.put(R.layout.change_language_dialog_fragment, 23);
    layoutIdMap.put(R.layout.change_language_fragment, 24);
    layoutIdMap.put(R.layout.dialog_confirm, 25);
    layoutIdMap.put(R.layout.dialog_doc_source, 26);
    layoutIdMap.put(R.layout.dialog_fragment_addon_detail, 27);
    layoutIdMap.put(R.layout.dialog_fragment_template_view, 28);
    layoutIdMap.put(R.layout.dialog_fragment_update_imei, 29);
    layoutIdMap.put(R.layout.dialog_fragment_xpress_tnc, 30);
    layoutIdMap.put(R.layout.dialog_otp, 31);
    layoutIdMap.put(R.layout.experience_review_layout, 32);
    layoutIdMap.put(R.layout.feedback_reason, 33);
    layoutIdMap.put(R.layout.fragment_add_address, 34);
    layoutIdMap.put(R.layout.fragment_address_list, 35);
    layoutIdMap.put(R.layout.fragment_address_search, 36);
    layoutIdMap.put(R.layout.fragment_app_services, 37);
    layoutIdMap.put(R.layout.fragment_area_search, 38);
    layoutIdMap.put(R.layout.fragment_ask_confirmation_dialog, 39);
    layoutIdMap.put(R.layout.fragment_bar_code_dialog, 40);
    layoutIdMap.put(R.layout.fragment_choose_image_source_dialog, 41);
    layoutIdMap.put(R.layout.fragment_choose_pick_up_option, 42);
    layoutIdMap.put(R.layout.fragment_city, 43);
    layoutIdMap.put(R.layout.fragment_date_time_reschedule_dialog, 44);
    layoutIdMap.put(R.layout.fragment_dialog_order_status, 45);
    layoutIdMap.put(R.layout.fragment_door_step_guideline, 46);
    layoutIdMap.put(R.layout.fragment_drop_near_buy_guideline, 47);
    layoutIdMap.put(R.layout.fragment_edit_profile, 48);
    layoutIdMap.put(R.layout.fragment_feed_web_view, 49);
    layoutIdMap.put(R.layout.fragment_feedback, 50);
    layoutIdMap.put(R.layout.fragment_fresh_chat, 51);
    layoutIdMap.put(R.layout.fragment_live_tracking, 52);
    layoutIdMap.put(R.layout.fragment_login, 53);
    layoutIdMap.put(R.layout.fragment_login_otp, 54);
    layoutIdMap.put(R.layout.fragment_more_product_line, 55);
    layoutIdMap.put(R.layout.fragment_no_internet, 56);
    layoutIdMap.put(R.layout.fragment_no_offer, 57);
    layoutIdMap.put(R.layout.fragment_no_order, 58);
    layoutIdMap.put(R.layout.fragment_not_available, 59);
    layoutIdMap.put(R.layout.fragment_offer, 60);
    layoutIdMap.put(R.layout.fragment_offer_tab, 61);
    layoutIdMap.put(R.layout.fragment_pending_order_detail, 62);
    layoutIdMap.put(R.layout.fragment_pending_order_price_breakup_dialog, 63);
    layoutIdMap.put(R.layout.fragment_price_breakup_dialog, 64);
    layoutIdMap.put(R.layout.fragment_profile, 65);
    layoutIdMap.put(R.layout.fragment_rating, 66);
    layoutIdMap.put(R.layout.fragment_refer_earn, 67);
    layoutIdMap.put(R.layout.fragment_select_address, 68);
    layoutIdMap.put(R.layout.fragment_select_date_time, 69);
    layoutIdMap.put(R.layout.fragment_signup, 70);
    layoutIdMap.put(R.layout.fragment_store_list, 71);
    layoutIdMap.put(R.layout.fragment_store_list_dialog, 72);
    layoutIdMap.put(R.layout.fragment_tnc, 73);
    layoutIdMap.put(R.layout.fragment_web_view, 74);
    layoutIdMap.put(R.layout.fragment_whatsapp_pop_up_dialog, 75);
    layoutIdMap.put(R.layout.home_activity, 76);
    layoutIdMap.put(R.layout.home_card_device_detected, 77);
    layoutIdMap.put(R.layout.home_card_device_not_detected, 78);
    layoutIdMap.put(R.layout.home_card_extra_info, 79);
    layoutIdMap.put(R.layout.home_card_image_banner, 80);
    layoutIdMap.put(R.layout.home_fragment, 81);
    layoutIdMap.put(R.layout.home_hot_deals_view_card, 82);
    layoutIdMap.put(R.layout.home_services_view_card, 83);
    layoutIdMap.put(R.layout.home_view_refer_earn_card, 84);
    layoutIdMap.put(R.layout.hot_deals_header_view, 85);
    layoutIdMap.put(R.layout.layout_customer_review, 86);
    layoutIdMap.put(R.layout.layout_offline_store, 87);
    layoutIdMap.put(R.layout.layout_order_completion_steps, 88);
    layoutIdMap.put(R.layout.layout_partnered_brands, 89);
    layoutIdMap.put(R.layout.layout_pending_order_device_info, 90);
    layoutIdMap.put(R.layout.layout_popular_videos, 91);
    layoutIdMap.put(R.layout.layout_reschedule_cancel, 92);
    layoutIdMap.put(R.layout.layout_whats_new, 93);
    layoutIdMap.put(R.layout.list_item_store, 94);
    layoutIdMap.put(R.layout.order_cancel_fragment, 95);
    layoutIdMap.put(R.layout.order_communication_selection_dialog_fragment, 96);
    layoutIdMap.put(R.layout.order_detail_activity, 97);
    layoutIdMap.put(R.layout.order_detail_fragment, 98);
    layoutIdMap.put(R.layout.order_detail_other_services_layout, 99);
    layoutIdMap.put(R.layout.order_details_agent_info_card, 100);
    layoutIdMap.put(R.layout.order_details_arrival_card, 101);
    layoutIdMap.put(R.layout.order_details_near_store, 102);
    layoutIdMap.put(R.layout.order_details_view_card, 103);
    layoutIdMap.put(R.layout.order_device_images_fragment, 104);
    layoutIdMap.put(R.layout.order_history_detail_view_card, 105);
    layoutIdMap.put(R.layout.order_history_fragment, 106);
    layoutIdMap.put(R.layout.order_history_list_detail_view_card, 107);
    layoutIdMap.put(R.layout.order_history_shimmer_card, 108);
    layoutIdMap.put(R.layout.order_history_tab_fragment, 109);
    layoutIdMap.put(R.layout.order_need_help_view_card, 110);
    layoutIdMap.put(R.layout.order_reason_cancel_view_card, 111);
    layoutIdMap.put(R.layout.order_reason_reschedule_view_card, 112);
    layoutIdMap.put(R.layout.order_reschedule_fragment, 113);
    layoutIdMap.put(R.layout.order_see_progress_dialog_fragment, 114);
    layoutIdMap.put(R.layout.order_show_otp_card, 115);
    layoutIdMap.put(R.layout.order_status_view_layout, 116);
    layoutIdMap.put(R.layout.order_thank_you_fragment, 117);
    layoutIdMap.put(R.layout.order_xpress_payment_card, 118);
    layoutIdMap.put(R.layout.pending_order_detail_activity, 119);
    layoutIdMap.put(R.layout.rate_us_layout, 120);
    layoutIdMap.put(R.layout.rating_reason, 121);
    layoutIdMap.put(R.layout.recycler_view_home_card, 122);
    layoutIdMap.put(R.layout.select_address_item_simmer, 123);
    layoutIdMap.put(R.layout.show_otp_activity, 124);
    layoutIdMap.put(R.layout.thank_you_page_order_detail_card, 125);
    layoutIdMap.put(R.layout.tutorial_activity, 126);
    layoutIdMap.put(R.layout.tutorial_fragment, 127);
    layoutIdMap.put(R.layout.view_manual_add_address, 128);
    layoutIdMap.put(R.layout.view_pager_recent_activity, 129);
    layoutIdMap.put(R.layout.whatsapp_toggle, 130);
    // 131 is the highest index. A new layout would take 132 and, being above 100, needs its case
    // in bindLateLayouts, because getDataBinder forwards only indices above 100 there. It also
    // needs a key in InnerLayoutIdLookup so that getLayoutId can find it by tag.
    layoutIdMap.put(R.layout.whatsapp_toggle_layout, 131);
  }

  /**
   * Given the root view of an inflated layout and that layout's resource id, it returns a new
   * binding. It throws if a known layout's view has no tag or the wrong tag, and returns null if
   * the id is not one of the 131 layouts here. Example: R.layout.fragment_login maps to 53. The
   * first switch has no case 53 and is passed over, and the second switch, given the tag
   * "layout/fragment_login_0", returns a FragmentLoginBinding built from the same component and
   * view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from layoutIdMap yields 0, the SparseIntArray default. That skips the whole
    // block below and ends in the null return at the bottom.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // Only positive indices are stored, so this test on its own separates known layouts from
    // unknown ones.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by every case and by bindLateLayouts, so all the checks
      // compare the same value.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched against its expected string, so
      // this fails before either switch runs. Ids not in layoutIdMap never reach this check, so
      // they never throw here.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Handles indices 1 to 50. Each case ends in either a return or a throw, so control leaves
      // this switch only for indices with no case here, that is 51 and above.
      switch(localizedLayoutId) {
        case 1: {
          // equals is called on the string constant, so a tag of any type is accepted without a
          // cast. A non-String tag, or a String with any other text such as
          // "layout/activity_about_1", compares false and leads to the throw.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBinding(component, view);
          }
          // The message includes the tag that was received, so a mismatch shows what the view
          // actually carried. This is an IllegalArgumentException, unlike the plain
          // RuntimeException thrown above for a missing tag.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/activity_address_0".equals(tag)) {
            return new ActivityAddressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address is invalid. Received: " + tag);
        }
        case 3: {
          // activity_address (2) and activity_address_list (3) have tags that share a prefix.
          // Because the comparison is an exact equals and not a prefix test, the shorter tag never
          // satisfies this case.
          if ("layout/activity_address_list_0".equals(tag)) {
            return new ActivityAddressListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_list is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/activity_app_services_0".equals(tag)) {
            return new ActivityAppServicesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_app_services is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/activity_base_0".equals(tag)) {
            return new ActivityBaseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/activity_city_0".equals(tag)) {
            return new ActivityCityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city is invalid. Received: " + tag);
        }
        case 7: {
          if ("layout/activity_extra_home_card_0".equals(tag)) {
            return new ActivityExtraHomeCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_extra_home_card is invalid. Received: " + tag);
        }
        case 8: {
          if ("layout/activity_fresh_chat_0".equals(tag)) {
            return new ActivityFreshChatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fresh_chat is invalid. Received: " + tag);
        }
        case 9: {
          if ("layout/activity_login_0".equals(tag)) {
            // The layout is activity_login, but the object built is ActivityLoginBinding2. Code
            // that casts the returned binding must expect that class.
            return new ActivityLoginBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case 10: {
          if ("layout/activity_my_profile_0".equals(tag)) {
            return new ActivityMyProfileBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_profile is invalid. Received: " + tag);
        }
        case 11: {
          if ("layout/activity_offer_0".equals(tag)) {
            return new ActivityOfferBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_offer is invalid. Received: " + tag);
        }
        case 12: {
          if ("layout/activity_order_history_0".equals(tag)) {
            return new ActivityOrderHistoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_history is invalid. Received: " + tag);
        }
        case 13: {
          if ("layout/activity_pending_order_completion_0".equals(tag)) {
            return new ActivityPendingOrderCompletionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pending_order_completion is invalid. Received: " + tag);
        }
        case 14: {
          if ("layout/activity_product_line_0".equals(tag)) {
            return new ActivityProductLineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_line is invalid. Received: " + tag);
        }
        case 15: {
          if ("layout/activity_schedule_pickup_0".equals(tag)) {
            return new ActivitySchedulePickupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_schedule_pickup is invalid. Received: " + tag);
        }
        case 16: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case 17: {
          if ("layout/activity_transparent_detect_location_0".equals(tag)) {
            return new ActivityTransparentDetectLocationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transparent_detect_location is invalid. Received: " + tag);
        }
        case 18: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case 19: {
          if ("layout/add_item_card_center_0".equals(tag)) {
            return new AddItemCardCenterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for add_item_card_center is invalid. Received: " + tag);
        }
        case 20: {
          if ("layout/app_home_toolbar_layout_0".equals(tag)) {
            return new AppHomeToolbarLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for app_home_toolbar_layout is invalid. Received: " + tag);
        }
        case 21: {
          // This is the only expected tag that carries the "layout-v21/" folder prefix. A view of
          // this layout tagged "layout/dortavel_fragment_qr_verfication1_0" reaches the throw
          // below instead of getting a binding.
          if ("layout-v21/dortavel_fragment_qr_verfication1_0".equals(tag)) {
            return new DortavelFragmentQrVerfication1Binding(component, view);
          }
          throw new IllegalArgumentException("The tag for dortavel_fragment_qr_verfication1 is invalid. Received: " + tag);
        }
        case 22: {
          if ("layout/change_language_activity_0".equals(tag)) {
            return new ChangeLanguageActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for change_language_activity is invalid. Received: " + tag);
        }
        case 23: {
          if ("layout/change_language_dialog_fragment_0".equals(tag)) {
            return new ChangeLanguageDialogFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for change_language_dialog_fragment is invalid. Received: " + tag);
        }
        case 24: {
          if ("layout/change_language_fragment_0".equals(tag)) {
            return new ChangeLanguageFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for change_language_fragment is invalid. Received: " + tag);
        }
        case 25: {
          if ("layout/dialog_confirm_0".equals(tag)) {
            return new DialogConfirmBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confirm is invalid. Received: " + tag);
        }
        case 26: {
          if ("layout/dialog_doc_source_0".equals(tag)) {
            return new DialogDocSourceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_doc_source is invalid. Received: " + tag);
        }
        case 27: {
          if ("layout/dialog_fragment_addon_detail_0".equals(tag)) {
            return new DialogFragmentAddonDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_addon_detail is invalid. Received: " + tag);
        }
        case 28: {
          if ("layout/dialog_fragment_template_view_0".equals(tag)) {
            return new DialogFragmentTemplateViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_template_view is invalid. Received: " + tag);
        }
        case 29: {
          if ("layout/dialog_fragment_update_imei_0".equals(tag)) {
            return new DialogFragmentUpdateImeiBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_update_imei is invalid. Received: " + tag);
        }
        case 30: {
          if ("layout/dialog_fragment_xpress_tnc_0".equals(tag)) {
            return new DialogFragmentXpressTncBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_xpress_tnc is invalid. Received: " + tag);
        }
        case 31: {
          if ("layout/dialog_otp_0".equals(tag)) {
            return new DialogOtpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_otp is invalid. Received: " + tag);
        }
        case 32: {
          if ("layout/experience_review_layout_0".equals(tag)) {
            return new ExperienceReviewLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for experience_review_layout is invalid. Received: " + tag);
        }
        case 33: {
          if ("layout/feedback_reason_0".equals(tag)) {
            return new FeedbackReasonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_reason is invalid. Received: " + tag);
        }
        case 34: {
          if ("layout/fragment_add_address_0".equals(tag)) {
            return new FragmentAddAddressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_address is invalid. Received: " + tag);
        }
        case 35: {
          if ("layout/fragment_address_list_0".equals(tag)) {
            return new FragmentAddressListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address_list is invalid. Received: " + tag);
        }
        case 36: {
          if ("layout/fragment_address_search_0".equals(tag)) {
            return new FragmentAddressSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_address_search is invalid. Received: " + tag);
        }
        case 37: {
          if ("layout/fragment_app_services_0".equals(tag)) {
            return new FragmentAppServicesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_services is invalid. Received: " + tag);
        }
        case 38: {
          if ("layout/fragment_area_search_0".equals(tag)) {
            return new FragmentAreaSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_area_search is invalid. Received: " + tag);
        }
        case 39: {
          if ("layout/fragment_ask_confirmation_dialog_0".equals(tag)) {
            return new FragmentAskConfirmationDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ask_confirmation_dialog is invalid. Received: " + tag);
        }
        case 40: {
          if ("layout/fragment_bar_code_dialog_0".equals(tag)) {
            return new FragmentBarCodeDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bar_code_dialog is invalid. Received: " + tag);
        }
        case 41: {
          if ("layout/fragment_choose_image_source_dialog_0".equals(tag)) {
            return new FragmentChooseImageSourceDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_image_source_dialog is invalid. Received: " + tag);
        }
        case 42: {
          if ("layout/fragment_choose_pick_up_option_0".equals(tag)) {
            return new FragmentChoosePickUpOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_pick_up_option is invalid. Received: " + tag);
        }
        case 43: {
          if ("layout/fragment_city_0".equals(tag)) {
            return new FragmentCityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_city is invalid. Received: " + tag);
        }
        case 44: {
          if ("layout/fragment_date_time_reschedule_dialog_0".equals(tag)) {
            return new FragmentDateTimeRescheduleDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_date_time_reschedule_dialog is invalid. Received: " + tag);
        }
        case 45: {
          if ("layout/fragment_dialog_order_status_0".equals(tag)) {
            return new FragmentDialogOrderStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_order_status is invalid. Received: " + tag);
        }
        case 46: {
          if ("layout/fragment_door_step_guideline_0".equals(tag)) {
            return new FragmentDoorStepGuidelineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_door_step_guideline is invalid. Received: " + tag);
        }
        case 47: {
          if ("layout/fragment_drop_near_buy_guideline_0".equals(tag)) {
            return new FragmentDropNearBuyGuidelineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_drop_near_buy_guideline is invalid. Received: " + tag);
        }
        case 48: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new FragmentEditProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
        }
        case 49: {
          if ("layout/fragment_feed_web_view_0".equals(tag)) {
            return new FragmentFeedWebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feed_web_view is invalid. Received: " + tag);
        }
        // Last case of the first switch. There is no default branch, so an index with no case here
        // simply continues to the second switch.
        case 50: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
      }
      // Handles indices 51 to 100. It is also entered with 101 to 131; those match no case here
      // and drop through to the forwarding test below.
      switch(localizedLayoutId) {
        case 51: {
          if ("layout/fragment_fresh_chat_0".equals(tag)) {
            return new FragmentFreshChatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fresh_chat is invalid. Received: " + tag);
        }
        case 52: {
          if ("layout/fragment_live_tracking_0".equals(tag)) {
            return new FragmentLiveTrackingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_tracking is invalid. Received: " + tag);
        }
        case 53: {
          // fragment_login (53) and activity_login (9) are separate layouts. The layout id chooses
          // the case before the tag is compared, so a view of one that carries the other's tag
          // throws instead of getting the other's binding.
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case 54: {
          if ("layout/fragment_login_otp_0".equals(tag)) {
            return new FragmentLoginOtpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_otp is invalid. Received: " + tag);
        }
        case 55: {
          if ("layout/fragment_more_product_line_0".equals(tag)) {
            return new FragmentMoreProductLineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_more_product_line is invalid. Received: " + tag);
        }
        case 56: {
          if ("layout/fragment_no_internet_0".equals(tag)) {
            return new FragmentNoInternetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_no_internet is invalid. Received: " + tag);
        }
        case 57: {
          if ("layout/fragment_no_offer_0".equals(tag)) {
            return new FragmentNoOfferBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_no_offer is invalid. Received: " + tag);
        }
        case 58: {
          if ("layout/fragment_no_order_0".equals(tag)) {
            return new FragmentNoOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_no_order is invalid. Received: " + tag);
        }
        case 59: {
          if ("layout/fragment_not_available_0".equals(tag)) {
            return new FragmentNotAvailableBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_not_available is invalid. Received: " + tag);
        }
        case 60: {
          if ("layout/fragment_offer_0".equals(tag)) {
            return new FragmentOfferBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offer is invalid. Received: " + tag);
        }
        case 61: {
          if ("layout/fragment_offer_tab_0".equals(tag)) {
            return new FragmentOfferTabBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_offer_tab is invalid. Received: " + tag);
        }
        case 62: {
          if ("layout/fragment_pending_order_detail_0".equals(tag)) {
            return new FragmentPendingOrderDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pending_order_detail is invalid. Received: " + tag);
        }
        case 63: {
          // fragment_pending_order_price_breakup_dialog (63) and fragment_price_breakup_dialog
          // (64) differ only by a word in the middle of the tag. Each case accepts just its own
          // full string.
          if ("layout/fragment_pending_order_price_breakup_dialog_0".equals(tag)) {
            return new FragmentPendingOrderPriceBreakupDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pending_order_price_breakup_dialog is invalid. Received: " + tag);
        }
        case 64: {
          if ("layout/fragment_price_breakup_dialog_0".equals(tag)) {
            return new FragmentPriceBreakupDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_price_breakup_dialog is invalid. Received: " + tag);
        }
        case 65: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case 66: {
          if ("layout/fragment_rating_0".equals(tag)) {
            return new FragmentRatingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rating is invalid. Received: " + tag);
        }
        case 67: {
          if ("layout/fragment_refer_earn_0".equals(tag)) {
            return new FragmentReferEarnBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_refer_earn is invalid. Received: " + tag);
        }
        case 68: {
          if ("layout/fragment_select_address_0".equals(tag)) {
            return new FragmentSelectAddressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_address is invalid. Received: " + tag);
        }
        case 69: {
          if ("layout/fragment_select_date_time_0".equals(tag)) {
            return new FragmentSelectDateTimeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_date_time is invalid. Received: " + tag);
        }
        case 70: {
          if ("layout/fragment_signup_0".equals(tag)) {
            return new FragmentSignupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup is invalid. Received: " + tag);
        }
        case 71: {
          if ("layout/fragment_store_list_0".equals(tag)) {
            return new FragmentStoreListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_list is invalid. Received: " + tag);
        }
        case 72: {
          if ("layout/fragment_store_list_dialog_0".equals(tag)) {
            return new FragmentStoreListDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_store_list_dialog is invalid. Received: " + tag);
        }
        case 73: {
          if ("layout/fragment_tnc_0".equals(tag)) {
            return new FragmentTncBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tnc is invalid. Received: " + tag);
        }
        case 74: {
          if ("layout/fragment_web_view_0".equals(tag)) {
            return new FragmentWebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
        }
        case 75: {
          if ("layout/fragment_whatsapp_pop_up_dialog_0".equals(tag)) {
            return new FragmentWhatsappPopUpDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_whatsapp_pop_up_dialog is invalid. Received: " + tag);
        }
        // Example: home_activity was put with 76. The first switch has no case 76, so this one is
        // reached, and with the tag "layout/home_activity_0" it returns a HomeActivityBinding.
        case 76: {
          if ("layout/home_activity_0".equals(tag)) {
            return new HomeActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity is invalid. Received: " + tag);
        }
        case 77: {
          if ("layout/home_card_device_detected_0".equals(tag)) {
            return new HomeCardDeviceDetectedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_card_device_detected is invalid. Received: " + tag);
        }
        case 78: {
          if ("layout/home_card_device_not_detected_0".equals(tag)) {
            return new HomeCardDeviceNotDetectedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_card_device_not_detected is invalid. Received: " + tag);
        }
        case 79: {
          if ("layout/home_card_extra_info_0".equals(tag)) {
            return new HomeCardExtraInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_card_extra_info is invalid. Received: " + tag);
        }
        case 80: {
          if ("layout/home_card_image_banner_0".equals(tag)) {
            return new HomeCardImageBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_card_image_banner is invalid. Received: " + tag);
        }
        case 81: {
          if ("layout/home_fragment_0".equals(tag)) {
            return new HomeFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
        }
        case 82: {
          if ("layout/home_hot_deals_view_card_0".equals(tag)) {
            return new HomeHotDealsViewCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_hot_deals_view_card is invalid. Received: " + tag);
        }
        case 83: {
          if ("layout/home_services_view_card_0".equals(tag)) {
            return new HomeServicesViewCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_services_view_card is invalid. Received: " + tag);
        }
        case 84: {
          if ("layout/home_view_refer_earn_card_0".equals(tag)) {
            return new HomeViewReferEarnCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for home_view_refer_earn_card is invalid. Received: " + tag);
        }
        case 85: {
          if ("layout/hot_deals_header_view_0".equals(tag)) {
            return new HotDealsHeaderViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for hot_deals_header_view is invalid. Received: " + tag);
        }
        case 86: {
          if ("layout/layout_customer_review_0".equals(tag)) {
            return new LayoutCustomerReviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_customer_review is invalid. Received: " + tag);
        }
        case 87: {
          if ("layout/layout_offline_store_0".equals(tag)) {
            return new LayoutOfflineStoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_offline_store is invalid. Received: " + tag);
        }
        case 88: {
          if ("layout/layout_order_completion_steps_0".equals(tag)) {
            return new LayoutOrderCompletionStepsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_completion_steps is invalid. Received: " + tag);
        }
        case 89: {
          if ("layout/layout_partnered_brands_0".equals(tag)) {
            return new LayoutPartneredBrandsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_partnered_brands is invalid. Received: " + tag);
        }
        case 90: {
          if ("layout/layout_pending_order_device_info_0".equals(tag)) {
            return new LayoutPendingOrderDeviceInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pending_order_device_info is invalid. Received: " + tag);
        }
        case 91: {
          if ("layout/layout_popular_videos_0".equals(tag)) {
            return new LayoutPopularVideosBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_popular_videos is invalid. Received: " + tag);
        }
        case 92: {
          if ("layout/layout_reschedule_cancel_0".equals(tag)) {
            return new LayoutRescheduleCancelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_reschedule_cancel is invalid. Received: " + tag);
        }
        case 93: {
          if ("layout/layout_whats_new_0".equals(tag)) {
            return new LayoutWhatsNewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_whats_new is invalid. Received: " + tag);
        }
        case 94: {
          if ("layout/list_item_store_0".equals(tag)) {
            // Each call builds a fresh binding object from the view it is given. Inflating this
            // list item for several rows gives one ListItemStoreBinding per row view.
            return new ListItemStoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_store is invalid. Received: " + tag);
        }
        case 95: {
          if ("layout/order_cancel_fragment_0".equals(tag)) {
            return new OrderCancelFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for order_cancel_fragment is invalid. Received: " + tag);
        }
        case 96: {
          if ("layout/order_communication_selection_dialog_fragment_0".equals(tag)) {
            return new OrderCommunicationSelectionDialogFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for order_communication_selection_dialog_fragment is invalid. Received: " + tag);
        }
        case 97: {
          if ("layout/order_detail_activity_0".equals(tag)) {
            return new OrderDetailActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for order_detail_activity is invalid. Received: " + tag);
        }
        case 98: {
          if ("layout/order_detail_fragment_0".equals(tag)) {
            return new OrderDetailFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for order_detail_fragment is invalid. Received: " + tag);
        }
        case 99: {
          if ("layout/order_detail_other_services_layout_0".equals(tag)) {
            return new OrderDetailOtherServicesLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for order_detail_other_services_layout is invalid. Received: " + tag);
        }
        // Index 100 is the last one handled inside getDataBinder itself. It matches here because
        // the forwarding test below is strictly greater than 100, not greater than or equal.
        case 100: {
          if ("layout/order_details_agent_info_card_0".equals(tag)) {
            return new OrderDetailsAgentInfoCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for order_details_agent_info_card is invalid. Received: " + tag);
        }
      }
      // indices above 100 are bound in a separate method
      if(localizedLayoutId > 100) {
        // The tag passed on has already been checked for null above. Example: rate_us_layout maps
        // to 120. Neither switch has case 120, 120 > 100 holds, and bindLateLayouts returns a
        // RateUsLayoutBinding or throws on a wrong tag.
        return bindLateLayouts(component, view, localizedLayoutId, tag);
      }
    }
    // Reached only for ids not in layoutIdMap. Each stored index, 1 to 131, has a case that
    // returns or throws: 1 to 50 in the first switch, 51 to 100 in the second, and 101 to 131
    // through bindLateLayouts, whose result is returned directly.
    return null;
  }

  /**
   * Public and callable on its own, and it repeats none of getDataBinder's guards. A null tag
   * makes every case throw IllegalArgumentException, not the RuntimeException getDataBinder uses,
   * and an index outside 101 to 131 (for example 50) falls through to the null return.
   */
  public final ViewDataBinding bindLateLayouts(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    // Takes the local index from layoutIdMap, not a layout resource id. Resource ids are far above
    // 131, so passing one here matches no case and returns null.
    switch(localizedLayoutId) {
        case 101: {
          if ("layout/order_details_arrival_card_0".equals(tag)) {
            // Example: order_details_arrival_card maps to 101, the first index forwarded here.
            // With the tag "layout/order_details_arrival_card_0" it returns an
            // OrderDetailsArrivalCardBinding; any other tag throws.
            return new OrderDetailsArrivalCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for order_details_arrival_card is invalid. Received: " + tag);
        }
        case 102: {
          if ("layout/order_details_near_store_0".equals(tag)) {
            return new OrderDetailsNearStoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for order_details_near_store is invalid. Received: " + tag);
        }
        case 103: {
          if ("layout/order_details_view_card_0".equals(tag)) {
            return new OrderDetailsViewCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for order_details_view_card is invalid. Received: " + tag);
        }
        case 104: {
          if ("layout/order_device_images_fragment_0".equals(tag)) {
            return new OrderDeviceImagesFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for order_device_images_fragment is invalid. Received: " + tag);
        }
        case 105: {
          if ("layout/order_history_detail_view_card_0".equals(tag)) {
            return new OrderHistoryDetailViewCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for order_history_detail_view_card is invalid. Received: " + tag);
        }
        case 106: {
          if ("layout/order_history_fragment_0".equals(tag)) {
            return new OrderHistoryFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for order_history_fragment is invalid. Received: " + tag);
        }
        case 107: {
          if ("layout/order_history_list_detail_view_card_0".equals(tag)) {
            return new OrderHistoryListDetailViewCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for order_history_list_detail_view_card is invalid. Received: " + tag);
        }
        case 108: {
          if ("layout/order_history_shimmer_card_0".equals(tag)) {
            return new OrderHistoryShimmerCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for order_history_shimmer_card is invalid. Received: " + tag);
        }
        case 109: {
          if ("layout/order_history_tab_fragment_0".equals(tag)) {
            return new OrderHistoryTabFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for order_history_tab_fragment is invalid. Received: " + tag);
        }
        case 110: {
          if ("layout/order_need_help_view_card_0".equals(tag)) {
            return new OrderNeedHelpViewCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for order_need_help_view_card is invalid. Received: " + tag);
        }
        case 111: {
          if ("layout/order_reason_cancel_view_card_0".equals(tag)) {
            return new OrderReasonCancelViewCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for order_reason_cancel_view_card is invalid. Received: " + tag);
        }
        case 112: {
          if ("layout/order_reason_reschedule_view_card_0".equals(tag)) {
            return new OrderReasonRescheduleViewCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for order_reason_reschedule_view_card is invalid. Received: " + tag);
        }
        case 113: {
          if ("layout/order_reschedule_fragment_0".equals(tag)) {
            return new OrderRescheduleFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for order_reschedule_fragment is invalid. Received: " + tag);
        }
        case 114: {
          if ("layout/order_see_progress_dialog_fragment_0".equals(tag)) {
            return new OrderSeeProgressDialogFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for order_see_progress_dialog_fragment is invalid. Received: " + tag);
        }
        case 115: {
          if ("layout/order_show_otp_card_0".equals(tag)) {
            return new OrderShowOtpCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for order_show_otp_card is invalid. Received: " + tag);
        }
        case 116: {
          if ("layout/order_status_view_layout_0".equals(tag)) {
            return new OrderStatusViewLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for order_status_view_layout is invalid. Received: " + tag);
        }
        case 117: {
          if ("layout/order_thank_you_fragment_0".equals(tag)) {
            return new OrderThankYouFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for order_thank_you_fragment is invalid. Received: " + tag);
        }
        case 118: {
          if ("layout/order_xpress_payment_card_0".equals(tag)) {
            return new OrderXpressPaymentCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for order_xpress_payment_card is invalid. Received: " + tag);
        }
        case 119: {
          if ("layout/pending_order_detail_activity_0".equals(tag)) {
            // Example: pending_order_detail_activity maps to 119. getDataBinder passes over both
            // of its switches and forwards it here, where a matching tag yields a
            // PendingOrderDetailActivityBinding.
            return new PendingOrderDetailActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pending_order_detail_activity is invalid. Received: " + tag);
        }
        case 120: {
          if ("layout/rate_us_layout_0".equals(tag)) {
            return new RateUsLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rate_us_layout is invalid. Received: " + tag);
        }
        case 121: {
          // rating_reason (121) and feedback_reason (33) both end in "_reason_0". They are told
          // apart by the whole string and by their indices falling in different methods.
          if ("layout/rating_reason_0".equals(tag)) {
            return new RatingReasonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rating_reason is invalid. Received: " + tag);
        }
        case 122: {
          if ("layout/recycler_view_home_card_0".equals(tag)) {
            return new RecyclerViewHomeCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recycler_view_home_card is invalid. Received: " + tag);
        }
        case 123: {
          if ("layout/select_address_item_simmer_0".equals(tag)) {
            return new SelectAddressItemSimmerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for select_address_item_simmer is invalid. Received: " + tag);
        }
        case 124: {
          if ("layout/show_otp_activity_0".equals(tag)) {
            return new ShowOtpActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for show_otp_activity is invalid. Received: " + tag);
        }
        case 125: {
          if ("layout/thank_you_page_order_detail_card_0".equals(tag)) {
            return new ThankYouPageOrderDetailCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for thank_you_page_order_detail_card is invalid. Received: " + tag);
        }
        case 126: {
          if ("layout/tutorial_activity_0".equals(tag)) {
            return new TutorialActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tutorial_activity is invalid. Received: " + tag);
        }
        case 127: {
          if ("layout/tutorial_fragment_0".equals(tag)) {
            return new TutorialFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tutorial_fragment is invalid. Received: " + tag);
        }
        case 128: {
          if ("layout/view_manual_add_address_0".equals(tag)) {
            return new ViewManualAddAddressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_manual_add_address is invalid. Received: " + tag);
        }
        case 129: {
          if ("layout/view_pager_recent_activity_0".equals(tag)) {
            return new ViewPagerRecentActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pager_recent_activity is invalid. Received: " + tag);
        }
        case 130: {
          // whatsapp_toggle (130) and whatsapp_toggle_layout (131) have tags that share a prefix.
          // The exact equals keeps them apart, so each view gets only its own binding class.
          if ("layout/whatsapp_toggle_0".equals(tag)) {
            return new WhatsappToggleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for whatsapp_toggle is invalid. Received: " + tag);
        }
        // Last case. It must match the highest index in layoutIdMap; otherwise a layout mapped
        // above it would reach the null return below instead of a binding or an error.
        case 131: {
          if ("layout/whatsapp_toggle_layout_0".equals(tag)) {
            return new WhatsappToggleLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for whatsapp_toggle_layout is invalid. Received: " + tag);
        }
    }
    // Here null means no case exists for the index, the same meaning as the final return in
    // getDataBinder.
    return null;
  }

  /**
   * Overload for a layout whose content is an array of root views. It never builds a binding: for
   * any input that does not throw, including mapped layouts, it returns null. For a mapped layout
   * it does one thing, which is to throw when the first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // A null or empty array has no first view to look at, so the method returns before it reads
    // view[0].
    if(view == null || view.length == 0) {
      return null;
    }
    // Only view[0] is checked. Tags on the other views in the array are not read.
    if(layoutIdMap.get(layoutId) > 0) {
      if(view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout resource id, with 0 meaning not found. Example:
   * "layout/fragment_tnc_0" returns R.layout.fragment_tnc, while "layout/fragment_tnc_1" or any
   * other string not in InnerLayoutIdLookup returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same result as an unknown tag, and no map lookup is made.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test, so a missing key gives 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a variable id to its name through InnerBrLookup. Ids 0 to 5 have names, and any other id
   * gives null, which SparseArray.get returns for a missing key and which is passed on unchanged.
   * Example: 2 gives "loginModel" and 6 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call returns a new list holding one new instance of the base adapters mapper from the
   * AndroidX data binding library, so the runtime can consult that mapper alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from variable id to name, read only by convertBrIdToString. It has six entries, ids 0 to
   * 5, with 0 bound to "_all".
   */
  public static class InnerBrLookup {
    /**
     * The initial capacity of 6 equals the number of puts below, so filling the table does not
     * grow the arrays.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "activityViewModel");
      sKeys.put(2, "loginModel");
      sKeys.put(3, "text");
      // "viewModel" (4) and "viewmodel" (5) differ only in letter case. They are separate names
      // with separate ids, and a lookup returns the exact spelling, so code that compares these
      // names must not ignore case.
      sKeys.put(4, "viewModel");
      sKeys.put(5, "viewmodel");
    }
  }

  /**
   * Table from tag string to layout resource id, read only by getLayoutId. Its keys are the same
   * strings that getDataBinder and bindLateLayouts compare against. If a tag changes in one place
   * but not the other, the layout can still be bound but not found by tag, or the reverse.
   */
  public static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 131, HashMap sizes its table to 256, and at the default load
     * factor of 0.75 the resize threshold is 192. The 131 puts below therefore never trigger a
     * rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(131);

    static {
      // The values are layout resource ids, not the local indices from layoutIdMap. A value that
      // getLayoutId returns can be passed straight back to getDataBinder as its layoutId.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_address_0", R.layout.activity_address);
      sKeys.put("layout/activity_address_list_0", R.layout.activity_address_list);
      sKeys.put("layout/activity_app_services_0", R.layout.activity_app_services);
      sKeys.put("layout/activity_base_0", R.layout.activity_base);
      sKeys.put("layout/activity_city_0", R.layout.activity_city);
      sKeys.put("layout/activity_extra_home_card_0", R.layout.activity_extra_home_card);
      sKeys.put("layout/activity_fresh_chat_0", R.layout.activity_fresh_chat);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_my_profile_0", R.layout.activity_my_profile);
      sKeys.put("layout/activity_offer_0", R.layout.activity_offer);
      sKeys.put("layout/activity_order_history_0", R.layout.activity_order_history);
      sKeys.put("layout/activity_pending_order_completion_0", R.layout.activity_pending_order_completion);
      sKeys.put("layout/activity_product_line_0", R.layout.activity_product_line);
      sKeys.put("layout/activity_schedule_pickup_0", R.layout.activity_schedule_pickup);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_transparent_detect_location_0", R.layout.activity_transparent_detect_location);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/add_item_card_center_0", R.layout.add_item_card_center);
      sKeys.put("layout/app_home_toolbar_layout_0", R.layout.app_home_toolbar_layout);
      // This key keeps the "layout-v21/" prefix, so getLayoutId resolves this layout only for that
      // exact tag. "layout/dortavel_fragment_qr_verfication1_0" gives 0.
      sKeys.put("layout-v21/dortavel_fragment_qr_verfication1_0", R.layout.dortavel_fragment_qr_verfication1);
      sKeys.put("layout/change_language_activity_0", R.layout.change_language_activity);
      sKeys.put("layout/change_language_dialog_fragment_0", R.layout.change_language_dialog_fragment);
      sKeys.put("layout/change_language_fragment_0", R.layout.change_language_fragment);
      sKeys.put("layout/dialog_confirm_0", R.layout.dialog_confirm);
      sKeys.put("layout/dialog_doc_source_0", R.layout.dialog_doc_source);
      sKeys.put("layout/dialog_fragment_addon_detail_0", R.layout.dialog_fragment_addon_detail);
      sKeys.put("layout/dialog_fragment_template_view_0", R.layout.dialog_fragment_template_view);
      sKeys.put("layout/dialog_fragment_update_imei_0", R.layout.dialog_fragment_update_imei);
      sKeys.put("layout/dialog_fragment_xpress_tnc_0", R.layout.dialog_fragment_xpress_tnc);
      sKeys.put("layout/dialog_otp_0", R.layout.dialog_otp);
      sKeys.put("layout/experience_review_layout_0", R.layout.experience_review_layout);
      sKeys.put("layout/feedback_reason_0", R.layout.feedback_reason);
      sKeys.put("layout/fragment_add_address_0", R.layout.fragment_add_address);
      sKeys.put("layout/fragment_address_list_0", R.layout.fragment_address_list);
      sKeys.put("layout/fragment_address_search_0", R.layout.fragment_address_search);
      sKeys.put("layout/fragment_app_services_0", R.layout.fragment_app_services);
      sKeys.put("layout/fragment_area_search_0", R.layout.fragment_area_search);
      sKeys.put("layout/fragment_ask_confirmation_dialog_0", R.layout.fragment_ask_confirmation_dialog);
      sKeys.put("layout/fragment_bar_code_dialog_0", R.layout.fragment_bar_code_dialog);
      sKeys.put("layout/fragment_choose_image_source_dialog_0", R.layout.fragment_choose_image_source_dialog);
      sKeys.put("layout/fragment_choose_pick_up_option_0", R.layout.fragment_choose_pick_up_option);
      sKeys.put("layout/fragment_city_0", R.layout.fragment_city);
      sKeys.put("layout/fragment_date_time_reschedule_dialog_0", R.layout.fragment_date_time_reschedule_dialog);
      sKeys.put("layout/fragment_dialog_order_status_0", R.layout.fragment_dialog_order_status);
      sKeys.put("layout/fragment_door_step_guideline_0", R.layout.fragment_door_step_guideline);
      sKeys.put("layout/fragment_drop_near_buy_guideline_0", R.layout.fragment_drop_near_buy_guideline);
      sKeys.put("layout/fragment_edit_profile_0", R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_feed_web_view_0", R.layout.fragment_feed_web_view);
      sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
      sKeys.put("layout/fragment_fresh_chat_0", R.layout.fragment_fresh_chat);
      sKeys.put("layout/fragment_live_tracking_0", R.layout.fragment_live_tracking);
      // Example: "layout/fragment_login_0" gives R.layout.fragment_login, and layoutIdMap turns
      // that into 53. This leads back to the case 53 that getDataBinder uses to build a
      // FragmentLoginBinding.
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_login_otp_0", R.layout.fragment_login_otp);
      sKeys.put("layout/fragment_more_product_line_0", R.layout.fragment_more_product_line);
      sKeys.put("layout/fragment_no_internet_0", R.layout.fragment_no_internet);
      sKeys.put("layout/fragment_no_offer_0", R.layout.fragment_no_offer);
      sKeys.put("layout/fragment_no_order_0", R.layout.fragment_no_order);
      sKeys.put("layout/fragment_not_available_0", R.layout.fragment_not_available);
      sKeys.put("layout/fragment_offer_0", R.layout.fragment_offer);
      sKeys.put("layout/fragment_offer_tab_0", R.layout.fragment_offer_tab);
      sKeys.put("layout/fragment_pending_order_detail_0", R.layout.fragment_pending_order_detail);
      sKeys.put("layout/fragment_pending_order_price_breakup_dialog_0", R.layout.fragment_pending_order_price_breakup_dialog);
      sKeys.put("layout/fragment_price_breakup_dialog_0", R.layout.fragment_price_breakup_dialog);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_rating_0", R.layout.fragment_rating);
      sKeys.put("layout/fragment_refer_earn_0", R.layout.fragment_refer_earn);
      sKeys.put("layout/fragment_select_address_0", R.layout.fragment_select_address);
      sKeys.put("layout/fragment_select_date_time_0", R.layout.fragment_select_date_time);
      sKeys.put("layout/fragment_signup_0", R.layout.fragment_signup);
      sKeys.put("layout/fragment_store_list_0", R.layout.fragment_store_list);
      sKeys.put("layout/fragment_store_list_dialog_0", R.layout.fragment_store_list_dialog);
      sKeys.put("layout/fragment_tnc_0", R.layout.fragment_tnc);
      sKeys.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
      sKeys.put("layout/fragment_whatsapp_pop_up_dialog_0", R.layout.fragment_whatsapp_pop_up_dialog);
      sKeys.put("layout/home_activity_0", R.layout.home_activity);
      sKeys.put("layout/home_card_device_detected_0", R.layout.home_card_device_detected);
      sKeys.put("layout/home_card_device_not_detected_0", R.layout.home_card_device_not_detected);
      sKeys.put("layout/home_card_extra_info_0", R.layout.home_card_extra_info);
      sKeys.put("layout/home_card_image_banner_0", R.layout.home_card_image_banner);
      sKeys.put("layout/home_fragment_0", R.layout.home_fragment);
      sKeys.put("layout/home_hot_deals_view_card_0", R.layout.home_hot_deals_view_card);
      sKeys.put("layout/home_services_view_card_0", R.layout.home_services_view_card);
      sKeys.put("layout/home_view_refer_earn_card_0", R.layout.home_view_refer_earn_card);
      sKeys.put("layout/hot_deals_header_view_0", R.layout.hot_deals_header_view);
      sKeys.put("layout/layout_customer_review_0", R.layout.layout_customer_review);
      sKeys.put("layout/layout_offline_store_0", R.layout.layout_offline_store);
      sKeys.put("layout/layout_order_completion_steps_0", R.layout.layout_order_completion_steps);
      sKeys.put("layout/layout_partnered_brands_0", R.layout.layout_partnered_brands);
      sKeys.put("layout/layout_pending_order_device_info_0", R.layout.layout_pending_order_device_info);
      sKeys.put("layout/layout_popular_videos_0", R.layout.layout_popular_videos);
      sKeys.put("layout/layout_reschedule_cancel_0", R.layout.layout_reschedule_cancel);
      sKeys.put("layout/layout_whats_new_0", R.layout.layout_whats_new);
      sKeys.put("layout/list_item_store_0", R.layout.list_item_store);
      sKeys.put("layout/order_cancel_fragment_0", R.layout.order_cancel_fragment);
      sKeys.put("layout/order_communication_selection_dialog_fragment_0", R.layout.order_communication_selection_dialog_fragment);
      sKeys.put("layout/order_detail_activity_0", R.layout.order_detail_activity);
      sKeys.put("layout/order_detail_fragment_0", R.layout.order_detail_fragment);
      sKeys.put("layout/order_detail_other_services_layout_0", R.layout.order_detail_other_services_layout);
      sKeys.put("layout/order_details_agent_info_card_0", R.layout.order_details_agent_info_card);
      // The layouts from here on are the ones bindLateLayouts handles (indices 101 and up). This
      // map has no such split, and any key is found by the same single lookup.
      sKeys.put("layout/order_details_arrival_card_0", R.layout.order_details_arrival_card);
      sKeys.put("layout/order_details_near_store_0", R.layout.order_details_near_store);
      sKeys.put("layout/order_details_view_card_0", R.layout.order_details_view_card);
      sKeys.put("layout/order_device_images_fragment_0", R.layout.order_device_images_fragment);
      sKeys.put("layout/order_history_detail_view_card_0", R.layout.order_history_detail_view_card);
      sKeys.put("layout/order_history_fragment_0", R.layout.order_history_fragment);
      sKeys.put("layout/order_history_list_detail_view_card_0", R.layout.order_history_list_detail_view_card);
      sKeys.put("layout/order_history_shimmer_card_0", R.layout.order_history_shimmer_card);
      sKeys.put("layout/order_history_tab_fragment_0", R.layout.order_history_tab_fragment);
      sKeys.put("layout/order_need_help_view_card_0", R.layout.order_need_help_view_card);
      sKeys.put("layout/order_reason_cancel_view_card_0", R.layout.order_reason_cancel_view_card);
      sKeys.put("layout/order_reason_reschedule_view_card_0", R.layout.order_reason_reschedule_view_card);
      sKeys.put("layout/order_reschedule_fragment_0", R.layout.order_reschedule_fragment);
      sKeys.put("layout/order_see_progress_dialog_fragment_0", R.layout.order_see_progress_dialog_fragment);
      sKeys.put("layout/order_show_otp_card_0", R.layout.order_show_otp_card);
      sKeys.put("layout/order_status_view_layout_0", R.layout.order_status_view_layout);
      sKeys.put("layout/order_thank_you_fragment_0", R.layout.order_thank_you_fragment);
      sKeys.put("layout/order_xpress_payment_card_0", R.layout.order_xpress_payment_card);
      sKeys.put("layout/pending_order_detail_activity_0", R.layout.pending_order_detail_activity);
      sKeys.put("layout/rate_us_layout_0", R.layout.rate_us_layout);
      sKeys.put("layout/rating_reason_0", R.layout.rating_reason);
      sKeys.put("layout/recycler_view_home_card_0", R.layout.recycler_view_home_card);
      sKeys.put("layout/select_address_item_simmer_0", R.layout.select_address_item_simmer);
      sKeys.put("layout/show_otp_activity_0", R.layout.show_otp_activity);
      sKeys.put("layout/thank_you_page_order_detail_card_0", R.layout.thank_you_page_order_detail_card);
      sKeys.put("layout/tutorial_activity_0", R.layout.tutorial_activity);
      sKeys.put("layout/tutorial_fragment_0", R.layout.tutorial_fragment);
      sKeys.put("layout/view_manual_add_address_0", R.layout.view_manual_add_address);
      sKeys.put("layout/view_pager_recent_activity_0", R.layout.view_pager_recent_activity);
      sKeys.put("layout/whatsapp_toggle_0", R.layout.whatsapp_toggle);
      // Last of 131 keys, one for each layout in layoutIdMap. Every key is a different string, so
      // no put here overwrites an earlier one.
      sKeys.put("layout/whatsapp_toggle_layout_0", R.layout.whatsapp_toggle_layout);
    }
  }
}
