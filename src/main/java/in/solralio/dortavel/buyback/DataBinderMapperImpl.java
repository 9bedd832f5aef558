/*
 * Resolves an inflated Android layout to the data binding class that wraps it, and translates
 * between root-view tags, layout resource ids and binding-variable names for the 42 layouts listed
 * here. A layout resource id is first reduced to a small internal id through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the root view's tag against the one string
 * expected for that layout and constructs the matching binding around the view. getLayoutId runs
 * the other way, from tag string to resource id, through LayoutIdLookup, and convertBrIdToString
 * reads variable names from BrIdLookup. All three tables are filled in static initializers when
 * the class loads, and the methods here only read them.
 */
package in.solralio.dortavel.buyback;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.buyback.ui.databinding.ActivityBrandBinding;
import app.common.buyback.ui.databinding.ActivityProductDetailBinding;
import app.common.buyback.ui.databinding.ActivityProductDiscoveryBinding;
import app.common.buyback.ui.databinding.ActivityProductSearchBinding;
import app.common.buyback.ui.databinding.ActivityUploadBillBinding;
import app.common.buyback.ui.databinding.BuybackDialogDeviceReportBinding;
import app.common.buyback.ui.databinding.BuybackDialogImageSourceBinding;
import app.common.buyback.ui.databinding.DialogColorVariantBinding;
import app.common.buyback.ui.databinding.DialogFragmentAmazonOfferBinding;
import app.common.buyback.ui.databinding.DialogFragmentPermissionBinding;
import app.common.buyback.ui.databinding.DialogFragmentPriceBreakupBinding;
import app.common.buyback.ui.databinding.DialogFragmentProductDetailInfoBinding;
import app.common.buyback.ui.databinding.DialogFragmentPromoCodeBinding;
import app.common.buyback.ui.databinding.DialogFragmentSmoothExperienceBinding;
import app.common.buyback.ui.databinding.DialogFragmentSpecialOfferBinding;
import app.common.buyback.ui.databinding.FragmentBrandBinding;
import app.common.buyback.ui.databinding.FragmentBrandCategoryBinding;
import app.common.buyback.ui.databinding.FragmentProductDetailBinding;
import app.common.buyback.ui.databinding.FragmentProductPageInfoDialogBinding;
import app.common.buyback.ui.databinding.FragmentProductSearchBinding;
import app.common.buyback.ui.databinding.FragmentUploadBillBinding;
import app.common.buyback.ui.databinding.FragmentUploadGadgetBinding;
import app.common.buyback.ui.databinding.FragmentUploadInvoiceBinding;
import app.common.buyback.ui.databinding.LayoutCustomerReviewRatingBinding;
import app.common.buyback.ui.databinding.LayoutCustomerStoriesBinding;
import app.common.buyback.ui.databinding.LayoutFaqListBinding;
import app.common.buyback.ui.databinding.LayoutWhatsappToggleBinding;
import app.common.buyback.ui.databinding.QuitDialogFragmentBinding;
import app.common.buyback.ui.databinding.QuoteActivityBinding;
import app.common.buyback.ui.databinding.QuoteFragmentBinding;
import app.common.buyback.ui.databinding.ViewExpiredQuoteCardBinding;
import app.common.buyback.ui.databinding.ViewIssueQuoteDetailsCardBinding;
import app.common.buyback.ui.databinding.ViewPickupTypeCardBinding;
import app.common.buyback.ui.databinding.ViewProductDetailsVariantCardBinding;
import app.common.buyback.ui.databinding.ViewProductUrgencyDetailBinding;
import app.common.buyback.ui.databinding.ViewQuoteAddPromocodeBinding;
import app.common.buyback.ui.databinding.ViewQuoteBottomButtonBinding;
import app.common.buyback.ui.databinding.ViewQuoteDetailsCardBinding;
import app.common.buyback.ui.databinding.ViewQuoteSpecialOffersBinding;
import app.common.buyback.ui.databinding.ViewScreenproCardBinding;
import app.common.buyback.ui.databinding.ViewVoucherProductDetailCardBinding;
import app.common.buyback.ui.databinding.ViewZeroQuoteCardBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Per-layout data lives in three places that must stay in step: the constants with
 * INTERNAL_LAYOUT_ID_LOOKUP, the switch cases in getDataBinder, and the tag map in LayoutIdLookup.
 * If a layout is added to only one of them, getDataBinder returns null for it or getLayoutId
 * returns 0 for its tag. For example, a constant and lookup entry without a switch case lets the
 * id pass the check above 0, match no case, and fall through to the final null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Reports that this mapper relies on no other mappers. The list is empty, so nothing beyond the
   * layouts registered in this class is reached through it.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 0 is enough because nothing is added before the list is returned.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  /**
   * Internal ids run from 1 to 42 with no gaps and no zero, because SparseIntArray.get returns 0
   * for a missing key. getDataBinder treats a result above 0 as meaning the layout belongs to this
   * mapper, so a constant of 0 would make its layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYBRAND = 1;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAIL = 2;

  private static final int LAYOUT_ACTIVITYPRODUCTDISCOVERY = 3;

  private static final int LAYOUT_ACTIVITYPRODUCTSEARCH = 4;

  private static final int LAYOUT_ACTIVITYUPLOADBILL = 5;

  private static final int LAYOUT_BUYBACKDIALOGDEVICEREPORT = 6;

  private static final int LAYOUT_BUYBACKDIALOGIMAGESOURCE = 7;

  private static final int LAYOUT_DIALOGCOLORVARIANT = 8;

  private static final int LAYOUT_DIALOGFRAGMENTAMAZONOFFER = 9;

  private static final int LAYOUT_DIALOGFRAGMENTPERMISSION = 10;

  private static final int LAYOUT_DIALOGFRAGMENTPRICEBREAKUP = 11;

  private static final int LAYOUT_DIALOGFRAGMENTPRODUCTDETAILINFO = 12;

  private static final int LAYOUT_DIALOGFRAGMENTPROMOCODE = 13;

  private static final int LAYOUT_DIALOGFRAGMENTSMOOTHEXPERIENCE = 14;

  private static final int LAYOUT_DIALOGFRAGMENTSPECIALOFFER = 15;

  private static final int LAYOUT_FRAGMENTBRAND = 16;

  private static final int LAYOUT_FRAGMENTBRANDCATEGORY = 17;

  private static final int LAYOUT_FRAGMENTPRODUCTDETAIL = 18;

  private static final int LAYOUT_FRAGMENTPRODUCTPAGEINFODIALOG = 19;

  private static final int LAYOUT_FRAGMENTPRODUCTSEARCH = 20;

  private static final int LAYOUT_FRAGMENTUPLOADBILL = 21;

  private static final int LAYOUT_FRAGMENTUPLOADGADGET = 22;

  private static final int LAYOUT_FRAGMENTUPLOADINVOICE = 23;

  private static final int LAYOUT_LAYOUTCUSTOMERREVIEWRATING = 24;

  private static final int LAYOUT_LAYOUTCUSTOMERSTORIES = 25;

  private static final int LAYOUT_LAYOUTFAQLIST = 26;

  private static final int LAYOUT_LAYOUTWHATSAPPTOGGLE = 27;

  private static final int LAYOUT_QUITDIALOGFRAGMENT = 28;

  private static final int LAYOUT_QUOTEACTIVITY = 29;

  private static final int LAYOUT_QUOTEFRAGMENT = 30;

  private static final int LAYOUT_VIEWEXPIREDQUOTECARD = 31;

  private static final int LAYOUT_VIEWISSUEQUOTEDETAILSCARD = 32;

  private static final int LAYOUT_VIEWPICKUPTYPECARD = 33;

  private static final int LAYOUT_VIEWPRODUCTDETAILSVARIANTCARD = 34;

  private static final int LAYOUT_VIEWPRODUCTURGENCYDETAIL = 35;

  private static final int LAYOUT_VIEWQUOTEADDPROMOCODE = 36;

  private static final int LAYOUT_VIEWQUOTEBOTTOMBUTTON = 37;

  private static final int LAYOUT_VIEWQUOTEDETAILSCARD = 38;

  private static final int LAYOUT_VIEWQUOTESPECIALOFFERS = 39;

  private static final int LAYOUT_VIEWSCREENPROCARD = 40;

  private static final int LAYOUT_VIEWVOUCHERPRODUCTDETAILCARD = 41;

  private static final int LAYOUT_VIEWZEROQUOTECARD = 42;

  /**
   * Maps each R.layout resource id to one of the internal ids above. The initial capacity of 42
   * equals the number of puts in the static block, so the array never has to grow while it is
   * filled.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

  static {
    // Each put pairs a resource id with its own constant, in alphabetical order of layout name,
    // which is also the order of the switch cases and of LayoutIdLookup. Two layouts must not
    // share a constant: the switch checks only one tag per constant, so the second layout would
    // always fail with IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_brand, LAYOUT_ACTIVITYBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_detail, LAYOUT_ACTIVITYPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_discovery, LAYOUT_ACTIVITYPRODUCTDISCOVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_search, LAYOUT_ACTIVITYPRODUCTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_bill, LAYOUT_ACTIVITYUPLOADBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buyback_dialog_device_report, LAYOUT_BUYBACKDIALOGDEVICEREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buyback_dialog_image_source, LAYOUT_BUYBACKDIALOGIMAGESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_color_variant, LAYOUT_DIALOGCOLORVARIANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_amazon_offer, LAYOUT_DIALOGFRAGMENTAMAZONOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_permission, LAYOUT_DIALOGFRAGMENTPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_price_breakup, LAYOUT_DIALOGFRAGMENTPRICEBREAKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_product_detail_info, LAYOUT_DIALOGFRAGMENTPRODUCTDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_promo_code, LAYOUT_DIALOGFRAGMENTPROMOCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_smooth_experience, LAYOUT_DIALOGFRAGMENTSMOOTHEXPERIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_special_offer, LAYOUT_DIALOGFRAGMENTSPECIALOFFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_brand, LAYOUT_FRAGMENTBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_brand_category, LAYOUT_FRAGMENTBRANDCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_detail, LAYOUT_FRAGMENTPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_page_info_dialog, LAYOUT_FRAGMENTPRODUCTPAGEINFODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_search, LAYOUT_FRAGMENTPRODUCTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upload_bill, LAYOUT_FRAGMENTUPLOADBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upload_gadget, LAYOUT_FRAGMENTUPLOADGADGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_upload_invoice, LAYOUT_FRAGMENTUPLOADINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_customer_review_rating, LAYOUT_LAYOUTCUSTOMERREVIEWRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_customer_stories, LAYOUT_LAYOUTCUSTOMERSTORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_faq_list, LAYOUT_LAYOUTFAQLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_whatsapp_toggle, LAYOUT_LAYOUTWHATSAPPTOGGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quit_dialog_fragment, LAYOUT_QUITDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quote_activity, LAYOUT_QUOTEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quote_fragment, LAYOUT_QUOTEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_expired_quote_card, LAYOUT_VIEWEXPIREDQUOTECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_issue_quote_details_card, LAYOUT_VIEWISSUEQUOTEDETAILSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pickup_type_card, LAYOUT_VIEWPICKUPTYPECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_details_variant_card, LAYOUT_VIEWPRODUCTDETAILSVARIANTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_product_urgency_detail, LAYOUT_VIEWPRODUCTURGENCYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_quote_add_promocode, LAYOUT_VIEWQUOTEADDPROMOCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_quote_bottom_button, LAYOUT_VIEWQUOTEBOTTOMBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_quote_details_card, LAYOUT_VIEWQUOTEDETAILSCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_quote_special_offers, LAYOUT_VIEWQUOTESPECIALOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_screenpro_card, LAYOUT_VIEWSCREENPROCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_voucher_product_detail_card, LAYOUT_VIEWVOUCHERPRODUCTDETAILCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_zero_quote_card, LAYOUT_VIEWZEROQUOTECARD);
  }

  /**
   * Builds the binding for a layout with a single root view. The resource id is translated first,
   * and ids not in the table skip every check and return null. For a known id, the view must carry
   * a tag equal to exactly the string listed for that layout. Otherwise an exception is thrown
   * rather than null being returned, so a layout this mapper owns never goes unbound without
   * notice.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Resource ids outside the 42 registered layouts come back as 0 from SparseIntArray.get.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be registered. A view from another layout
      // with no tag therefore reaches the final return null instead of the exception below.
      final Object tag = view.getTag();
      // A missing tag on a registered layout raises a plain RuntimeException, not the
      // IllegalArgumentException used for a wrong tag, so code catching only the latter will not
      // catch this one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 42 constants has a case, and every case either returns a new binding or
      // throws. Control leaves the switch without a result only if a constant exists without a
      // matching case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBRAND: {
          // The literal is on the left, so equals accepts a tag of any type without a cast. A
          // non-String tag, or a string with another suffix such as "layout/activity_brand_1",
          // gives false and falls to the throw. Example: a root tagged "layout/activity_brand_0"
          // from R.layout.activity_brand gives localizedLayoutId 1 and returns an
          // ActivityBrandBinding.
          if ("layout/activity_brand_0".equals(tag)) {
            // The binding is constructed around the view the caller already has, with the caller's
            // bindingComponent passed through unchanged. Nothing is inflated here.
            return new ActivityBrandBinding(bindingComponent, view);
          }
          // The message contains both the layout name and the received tag, so the mismatch can be
          // read from the exception alone.
          throw new IllegalArgumentException("The tag for activity_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTDETAIL: {
          if ("layout/activity_product_detail_0".equals(tag)) {
            return new ActivityProductDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTDISCOVERY: {
          if ("layout/activity_product_discovery_0".equals(tag)) {
            return new ActivityProductDiscoveryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_discovery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTSEARCH: {
          if ("layout/activity_product_search_0".equals(tag)) {
            return new ActivityProductSearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADBILL: {
          if ("layout/activity_upload_bill_0".equals(tag)) {
            return new ActivityUploadBillBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_BUYBACKDIALOGDEVICEREPORT: {
          if ("layout/buyback_dialog_device_report_0".equals(tag)) {
            return new BuybackDialogDeviceReportBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for buyback_dialog_device_report is invalid. Received: " + tag);
        }
        case  LAYOUT_BUYBACKDIALOGIMAGESOURCE: {
          if ("layout/buyback_dialog_image_source_0".equals(tag)) {
            return new BuybackDialogImageSourceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for buyback_dialog_image_source is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOLORVARIANT: {
          if ("layout/dialog_color_variant_0".equals(tag)) {
            return new DialogColorVariantBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_color_variant is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTAMAZONOFFER: {
          if ("layout/dialog_fragment_amazon_offer_0".equals(tag)) {
            return new DialogFragmentAmazonOfferBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_amazon_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTPERMISSION: {
          if ("layout/dialog_fragment_permission_0".equals(tag)) {
            return new DialogFragmentPermissionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTPRICEBREAKUP: {
          if ("layout/dialog_fragment_price_breakup_0".equals(tag)) {
            return new DialogFragmentPriceBreakupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_price_breakup is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTPRODUCTDETAILINFO: {
          if ("layout/dialog_fragment_product_detail_info_0".equals(tag)) {
            return new DialogFragmentProductDetailInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_product_detail_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTPROMOCODE: {
          if ("layout/dialog_fragment_promo_code_0".equals(tag)) {
            return new DialogFragmentPromoCodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_promo_code is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTSMOOTHEXPERIENCE: {
          if ("layout/dialog_fragment_smooth_experience_0".equals(tag)) {
            return new DialogFragmentSmoothExperienceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_smooth_experience is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTSPECIALOFFER: {
          if ("layout/dialog_fragment_special_offer_0".equals(tag)) {
            return new DialogFragmentSpecialOfferBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_special_offer is invalid. Received: " + tag);
        }
        // The same pattern repeats for every layout: only the tag ending in _0 is accepted, and
        // the exception text repeats that layout's name.
        case  LAYOUT_FRAGMENTBRAND: {
          if ("layout/fragment_brand_0".equals(tag)) {
            return new FragmentBrandBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_brand is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBRANDCATEGORY: {
          if ("layout/fragment_brand_category_0".equals(tag)) {
            return new FragmentBrandCategoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_brand_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTDETAIL: {
          if ("layout/fragment_product_detail_0".equals(tag)) {
            return new FragmentProductDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTPAGEINFODIALOG: {
          if ("layout/fragment_product_page_info_dialog_0".equals(tag)) {
            return new FragmentProductPageInfoDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_page_info_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTSEARCH: {
          if ("layout/fragment_product_search_0".equals(tag)) {
            return new FragmentProductSearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPLOADBILL: {
          if ("layout/fragment_upload_bill_0".equals(tag)) {
            return new FragmentUploadBillBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upload_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPLOADGADGET: {
          if ("layout/fragment_upload_gadget_0".equals(tag)) {
            return new FragmentUploadGadgetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upload_gadget is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPLOADINVOICE: {
          if ("layout/fragment_upload_invoice_0".equals(tag)) {
            return new FragmentUploadInvoiceBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_upload_invoice is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCUSTOMERREVIEWRATING: {
          if ("layout/layout_customer_review_rating_0".equals(tag)) {
            return new LayoutCustomerReviewRatingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_customer_review_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCUSTOMERSTORIES: {
          if ("layout/layout_customer_stories_0".equals(tag)) {
            return new LayoutCustomerStoriesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_customer_stories is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFAQLIST: {
          if ("layout/layout_faq_list_0".equals(tag)) {
            return new LayoutFaqListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_faq_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWHATSAPPTOGGLE: {
          if ("layout/layout_whatsapp_toggle_0".equals(tag)) {
            return new LayoutWhatsappToggleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_whatsapp_toggle is invalid. Received: " + tag);
        }
        case  LAYOUT_QUITDIALOGFRAGMENT: {
          if ("layout/quit_dialog_fragment_0".equals(tag)) {
            return new QuitDialogFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quit_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_QUOTEACTIVITY: {
          if ("layout/quote_activity_0".equals(tag)) {
            return new QuoteActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quote_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_QUOTEFRAGMENT: {
          if ("layout/quote_fragment_0".equals(tag)) {
            return new QuoteFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quote_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEXPIREDQUOTECARD: {
          if ("layout/view_expired_quote_card_0".equals(tag)) {
            return new ViewExpiredQuoteCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_expired_quote_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWISSUEQUOTEDETAILSCARD: {
          if ("layout/view_issue_quote_details_card_0".equals(tag)) {
            return new ViewIssueQuoteDetailsCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_issue_quote_details_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPICKUPTYPECARD: {
          if ("layout/view_pickup_type_card_0".equals(tag)) {
            return new ViewPickupTypeCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_pickup_type_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPRODUCTDETAILSVARIANTCARD: {
          if ("layout/view_product_details_variant_card_0".equals(tag)) {
            return new ViewProductDetailsVariantCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_product_details_variant_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPRODUCTURGENCYDETAIL: {
          if ("layout/view_product_urgency_detail_0".equals(tag)) {
            return new ViewProductUrgencyDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_product_urgency_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWQUOTEADDPROMOCODE: {
          if ("layout/view_quote_add_promocode_0".equals(tag)) {
            return new ViewQuoteAddPromocodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_quote_add_promocode is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWQUOTEBOTTOMBUTTON: {
          if ("layout/view_quote_bottom_button_0".equals(tag)) {
            return new ViewQuoteBottomButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_quote_bottom_button is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWQUOTEDETAILSCARD: {
          if ("layout/view_quote_details_card_0".equals(tag)) {
            return new ViewQuoteDetailsCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_quote_details_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWQUOTESPECIALOFFERS: {
          if ("layout/view_quote_special_offers_0".equals(tag)) {
            return new ViewQuoteSpecialOffersBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_quote_special_offers is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSCREENPROCARD: {
          if ("layout/view_screenpro_card_0".equals(tag)) {
            return new ViewScreenproCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_screenpro_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWVOUCHERPRODUCTDETAILCARD: {
          if ("layout/view_voucher_product_detail_card_0".equals(tag)) {
            return new ViewVoucherProductDetailCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_voucher_product_detail_card is invalid. Received: " + tag);
        }
        // This is the case for internal id 42, the highest. Another layout needs constant 43, a
        // put in INTERNAL_LAYOUT_ID_LOOKUP, a case shaped like this one, and a tag entry in
        // LayoutIdLookup.
        case  LAYOUT_VIEWZEROQUOTECARD: {
          if ("layout/view_zero_quote_card_0".equals(tag)) {
            return new ViewZeroQuoteCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_zero_quote_card is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every
    // registered id either returns or throws inside the switch.
    return null;
  }

  /**
   * Overload for content handed over as several root views. It applies the same id translation and
   * the same tag presence check to the first view. Every path that does not throw then returns
   * null, because no layout has a case here, so a caller using this overload for any of the 42
   * layouts gets no binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read. Reading it would otherwise throw
    // NullPointerException or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // With the tag present, both registered and unregistered ids end here with null.
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: turns a tag string back into its R.layout id. For
   * example, "layout/fragment_brand_0" gives R.layout.fragment_brand, while
   * "layout/fragment_brand_1" or any unlisted string gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted, the same answer as for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The map key is the whole tag string, so a lookup succeeds only when the case and suffix
    // match exactly.
    Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
    // The boxed Integer is unboxed only when present, so a missing key gives 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name registered for a binding-variable id. For an id not in BrIdLookup it
   * returns null, because SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdLookup.brIdNames.get(localId);
    return tmpVal;
  }

  /**
   * Maps binding-variable ids to their names for convertBrIdToString. The keys are 0 and the
   * consecutive values 8192000 to 8192009.
   */
  public static class BrIdLookup {
    /**
     * Capacity 11 matches the eleven puts below.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<String>(11);

    static {
      // Key 0 maps to "_all". The other ten keys rise by one in alphabetical order of their names,
      // so a new name placed between two others would shift the numbers after it.
      brIdNames.put(0, "_all");
      brIdNames.put(8192000, "brandViewModel");
      brIdNames.put(8192001, "categoryViewModel");
      brIdNames.put(8192002, "faqListResponse");
      brIdNames.put(8192003, "isShowCustomerReviewSection");
      brIdNames.put(8192004, "isShowMoreReview");
      brIdNames.put(8192005, "loginModel");
      brIdNames.put(8192006, "ratingList");
      brIdNames.put(8192007, "reviewList");
      brIdNames.put(8192008, "text");
      brIdNames.put(8192009, "viewModel");
    }
  }

  /**
   * Maps each accepted root tag to its R.layout id for getLayoutId. Each key is the same literal
   * that getDataBinder compares against, so the strings here and in the switch must match
   * character for character.
   */
  public static class LayoutIdLookup {
    /**
     * An initial capacity of 42 rounds up to a 64-slot table with a resize threshold of 48 at
     * HashMap's default 0.75 load factor, so the 42 entries fit without rehashing.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(42);

    static {
      // Each tag has the form layout/ followed by the layout name and _0, one per layout, in the
      // same order as INTERNAL_LAYOUT_ID_LOOKUP.
      layoutIdsByTag.put("layout/activity_brand_0", R.layout.activity_brand);
      layoutIdsByTag.put("layout/activity_product_detail_0", R.layout.activity_product_detail);
      layoutIdsByTag.put("layout/activity_product_discovery_0", R.layout.activity_product_discovery);
      layoutIdsByTag.put("layout/activity_product_search_0", R.layout.activity_product_search);
      layoutIdsByTag.put("layout/activity_upload_bill_0", R.layout.activity_upload_bill);
      layoutIdsByTag.put("layout/buyback_dialog_device_report_0", R.layout.buyback_dialog_device_report);
      layoutIdsByTag.put("layout/buyback_dialog_image_source_0", R.layout.buyback_dialog_image_source);
      layoutIdsByTag.put("layout/dialog_color_variant_0", R.layout.dialog_color_variant);
      layoutIdsByTag.put("layout/dialog_fragment_amazon_offer_0", R.layout.dialog_fragment_amazon_offer);
      layoutIdsByTag.put("layout/dialog_fragment_permission_0", R.layout.dialog_fragment_permission);
      layoutIdsByTag.put("layout/dialog_fragment_price_breakup_0", R.layout.dialog_fragment_price_breakup);
      layoutIdsByTag.put("layout/dialog_fragment_product_detail_info_0", R.layout.dialog_fragment_product_detail_info);
      layoutIdsByTag.put("layout/dialog_fragment_promo_code_0", R.layout.dialog_fragment_promo_code);
      layoutIdsByTag.put("layout/dialog_fragment_smooth_experience_0", R.layout.dialog_fragment_smooth_experience);
      layoutIdsByTag.put("layout/dialog_fragment_special_offer_0", R.layout.dialog_fragment_special_offer);
      layoutIdsByTag.put("layout/fragment_brand_0", R.layout.fragment_brand);
      layoutIdsByTag.put("layout/fragment_brand_category_0", R.layout.fragment_brand_category);
      layoutIdsByTag.put("layout/fragment_product_detail_0", R.layout.fragment_product_detail);
      layoutIdsByTag.put("layout/fragment_product_page_info_dialog_0", R.layout.fragment_product_page_info_dialog);
      layoutIdsByTag.put("layout/fragment_product_search_0", R.layout.fragment_product_search);
      layoutIdsByTag.put("layout/fragment_upload_bill_0", R.layout.fragment_upload_bill);
      layoutIdsByTag.put("layout/fragment_upload_gadget_0", R.layout.fragment_upload_gadget);
      layoutIdsByTag.put("layout/fragment_upload_invoice_0", R.layout.fragment_upload_invoice);
      layoutIdsByTag.put("layout/layout_customer_review_rating_0", R.layout.layout_customer_review_rating);
      layoutIdsByTag.put("layout/layout_customer_stories_0", R.layout.layout_customer_stories);
      layoutIdsByTag.put("layout/layout_faq_list_0", R.layout.layout_faq_list);
      layoutIdsByTag.put("layout/layout_whatsapp_toggle_0", R.layout.layout_whatsapp_toggle);
      layoutIdsByTag.put("layout/quit_dialog_fragment_0", R.layout.quit_dialog_fragment);
      layoutIdsByTag.put("layout/quote_activity_0", R.layout.quote_activity);
      layoutIdsByTag.put("layout/quote_fragment_0", R.layout.quote_fragment);
      layoutIdsByTag.put("layout/view_expired_quote_card_0", R.layout.view_expired_quote_card);
      layoutIdsByTag.put("layout/view_issue_quote_details_card_0", R.layout.view_issue_quote_details_card);
      layoutIdsByTag.put("layout/view_pickup_type_card_0", R.layout.view_pickup_type_card);
      layoutIdsByTag.put("layout/view_product_details_variant_card_0", R.layout.view_product_details_variant_card);
      layoutIdsByTag.put("layout/view_product_urgency_detail_0", R.layout.view_product_urgency_detail);
      layoutIdsByTag.put("layout/view_quote_add_promocode_0", R.layout.view_quote_add_promocode);
      layoutIdsByTag.put("layout/view_quote_bottom_button_0", R.layout.view_quote_bottom_button);
      layoutIdsByTag.put("layout/view_quote_details_card_0", R.layout.view_quote_details_card);
      layoutIdsByTag.put("layout/view_quote_special_offers_0", R.layout.view_quote_special_offers);
      layoutIdsByTag.put("layout/view_screenpro_card_0", R.layout.view_screenpro_card);
      layoutIdsByTag.put("layout/view_voucher_product_detail_card_0", R.layout.view_voucher_product_detail_card);
      // This is the last entry. The 42 puts here correspond one to one with the 42 entries of
      // INTERNAL_LAYOUT_ID_LOOKUP and the 42 switch cases.
      layoutIdsByTag.put("layout/view_zero_quote_card_0", R.layout.view_zero_quote_card);
    }
  }
}
