/*
 * Turns an inflated view into the matching generated binding class for thirteen payment-screen
 * layouts, and maps tag strings and numeric ids back to layout ids or names. getDataBinder first
 * converts the incoming R.layout value into a small local id through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then checks the root view's tag against the one string expected for that layout before it
 * constructs the binding. getLayoutId runs the other way, from a tag string to the R.layout value,
 * through LayoutIdMap. The lookup table, the switch cases and LayoutIdMap must list the same
 * layouts with the same tag strings, or a view that resolves one way will fail the other.
 */
package in.solralio.dortavel.payment;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import d.a.a.l.b.AddAccountItemCardCenterBinding;
import d.a.a.l.b.AddItemCardBinding;
import d.a.a.l.b.DeleteAccountDialogFragmentBinding;
import d.a.a.l.b.PaymentAccountListFragmentBinding;
import d.a.a.l.b.PaymentAccountSelectItemCardBinding;
import d.a.a.l.b.PaymentBottomGetPaidViewBinding;
import d.a.a.l.b.PaymentGroupListFragmentBinding;
import d.a.a.l.b.PaymentGroupMmItemCardBinding;
import d.a.a.l.b.PaymentGroupShimmerItemCardBinding;
import d.a.a.l.b.PaymentGroupSmItemCardBinding;
import d.a.a.l.b.PaymentListActivityBinding;
import d.a.a.l.b.PaymentModeItemCardBinding;
import d.a.a.l.b.PaymentModeListFragmentBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import t.k.c;
import t.k.d_2;

public class DataBinderMapperImpl extends c {

  /**
   * Local ids run from 1 to 13 and start above zero because SparseIntArray.get returns 0 for a
   * missing key. In getDataBinder, a 0 therefore means the layout is not one of these.
   */
  private static final int LAYOUT_ADDACCOUNTITEMCARDCENTER = 1;

  private static final int LAYOUT_ADDITEMCARD = 2;

  private static final int LAYOUT_DELETEACCOUNTDIALOGFRAGMENT = 3;

  private static final int LAYOUT_PAYMENTACCOUNTLISTFRAGMENT = 4;

  private static final int LAYOUT_PAYMENTACCOUNTSELECTITEMCARD = 5;

  private static final int LAYOUT_PAYMENTBOTTOMGETPAIDVIEW = 6;

  private static final int LAYOUT_PAYMENTGROUPLISTFRAGMENT = 7;

  private static final int LAYOUT_PAYMENTGROUPMMITEMCARD = 8;

  private static final int LAYOUT_PAYMENTGROUPSHIMMERITEMCARD = 9;

  private static final int LAYOUT_PAYMENTGROUPSMITEMCARD = 10;

  private static final int LAYOUT_PAYMENTLISTACTIVITY = 11;

  private static final int LAYOUT_PAYMENTMODEITEMCARD = 12;

  private static final int LAYOUT_PAYMENTMODELISTFRAGMENT = 13;

  /**
   * Sized for the thirteen entries below. Its keys are R.layout values and its values are the
   * local ids above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Each put links an R.layout value to its local id. A layout left out here is never bound by
    // this class, even if it has a case in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_account_item_card_center, LAYOUT_ADDACCOUNTITEMCARDCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_item_card, LAYOUT_ADDITEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.delete_account_dialog_fragment, LAYOUT_DELETEACCOUNTDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_account_list_fragment, LAYOUT_PAYMENTACCOUNTLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_account_select_item_card, LAYOUT_PAYMENTACCOUNTSELECTITEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_bottom_get_paid_view, LAYOUT_PAYMENTBOTTOMGETPAIDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_group_list_fragment, LAYOUT_PAYMENTGROUPLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_group_mm_item_card, LAYOUT_PAYMENTGROUPMMITEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_group_shimmer_item_card, LAYOUT_PAYMENTGROUPSHIMMERITEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_group_sm_item_card, LAYOUT_PAYMENTGROUPSMITEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_list_activity, LAYOUT_PAYMENTLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_mode_item_card, LAYOUT_PAYMENTMODEITEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.payment_mode_list_fragment, LAYOUT_PAYMENTMODELISTFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(d_2 component, View view, int layoutId) {
    // For example, R.layout.add_item_card looks up to 2, which selects the LAYOUT_ADDITEMCARD
    // case. Any layout id not put in the static block yields 0 and skips straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root view of every known layout must carry a tag, and a missing tag is treated as a
      // hard error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADDACCOUNTITEMCARDCENTER: {
          // The tag must equal this exact string. A view carrying any other tag, such as
          // layout/add_item_card_0, fails here with an IllegalArgumentException that quotes the
          // received tag.
          if ("layout/add_account_item_card_center_0".equals(tag)) {
            return new AddAccountItemCardCenterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for add_account_item_card_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDITEMCARD: {
          if ("layout/add_item_card_0".equals(tag)) {
            return new AddItemCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for add_item_card is invalid. Received: " + tag);
        }
        case  LAYOUT_DELETEACCOUNTDIALOGFRAGMENT: {
          if ("layout/delete_account_dialog_fragment_0".equals(tag)) {
            return new DeleteAccountDialogFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for delete_account_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTACCOUNTLISTFRAGMENT: {
          if ("layout/payment_account_list_fragment_0".equals(tag)) {
            return new PaymentAccountListFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_account_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTACCOUNTSELECTITEMCARD: {
          if ("layout/payment_account_select_item_card_0".equals(tag)) {
            return new PaymentAccountSelectItemCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_account_select_item_card is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTBOTTOMGETPAIDVIEW: {
          if ("layout/payment_bottom_get_paid_view_0".equals(tag)) {
            return new PaymentBottomGetPaidViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_bottom_get_paid_view is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTGROUPLISTFRAGMENT: {
          if ("layout/payment_group_list_fragment_0".equals(tag)) {
            return new PaymentGroupListFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_group_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTGROUPMMITEMCARD: {
          if ("layout/payment_group_mm_item_card_0".equals(tag)) {
            return new PaymentGroupMmItemCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_group_mm_item_card is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTGROUPSHIMMERITEMCARD: {
          if ("layout/payment_group_shimmer_item_card_0".equals(tag)) {
            return new PaymentGroupShimmerItemCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_group_shimmer_item_card is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTGROUPSMITEMCARD: {
          if ("layout/payment_group_sm_item_card_0".equals(tag)) {
            return new PaymentGroupSmItemCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_group_sm_item_card is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTLISTACTIVITY: {
          if ("layout/payment_list_activity_0".equals(tag)) {
            return new PaymentListActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_list_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTMODEITEMCARD: {
          if ("layout/payment_mode_item_card_0".equals(tag)) {
            return new PaymentModeItemCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_mode_item_card is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMENTMODELISTFRAGMENT: {
          if ("layout/payment_mode_list_fragment_0".equals(tag)) {
            return new PaymentModeListFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for payment_mode_list_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is unknown to this mapper, since every case in the switch
    // either returns a binding or throws.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout. A null tag, or one that is not in LayoutIdMap,
   * gives 0; otherwise it gives the R.layout value, so layout/add_item_card_0 gives
   * R.layout.add_item_card.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, so a miss comes back as null. It is turned into 0 here instead
    // of being unboxed, which would throw.
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A null or empty array returns null before any lookup. For a known layout the first view must
   * still have a tag, but no layout here is built from several views, so every path that does not
   * throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(d_2 component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Returns null for any id not put into BrIdMap, because SparseArray.get gives null on a miss.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdMap.brNames.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new, empty list on every call, allocated with capacity 0.
   */
  @Override
  public List<c> collectDependencies(
      ) {
    ArrayList<c> result = new ArrayList<c>(0);
    return result;
  }

  /**
   * Numeric ids paired with the names that convertBrIdToString returns. Only these two ids resolve
   * to a name, and id 0 maps to _all.
   */
  public static class BrIdMap {
    public static final SparseArray<String> brNames = new SparseArray<String>(2);
    static {
      brNames.put(0, "_all");
      brNames.put(8126464, "viewModel");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId, sized for its 13 entries. Each key is the same string
   * that the getDataBinder switch compares against. A new layout therefore needs a constant, a
   * lookup entry, a switch case and a tag entry here, all agreeing.
   */
  public static class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(13);

    static {
      layoutIds.put("layout/add_account_item_card_center_0", R.layout.add_account_item_card_center);
      layoutIds.put("layout/add_item_card_0", R.layout.add_item_card);
      layoutIds.put("layout/delete_account_dialog_fragment_0", R.layout.delete_account_dialog_fragment);
      layoutIds.put("layout/payment_account_list_fragment_0", R.layout.payment_account_list_fragment);
      layoutIds.put("layout/payment_account_select_item_card_0", R.layout.payment_account_select_item_card);
      layoutIds.put("layout/payment_bottom_get_paid_view_0", R.layout.payment_bottom_get_paid_view);
      layoutIds.put("layout/payment_group_list_fragment_0", R.layout.payment_group_list_fragment);
      layoutIds.put("layout/payment_group_mm_item_card_0", R.layout.payment_group_mm_item_card);
      layoutIds.put("layout/payment_group_shimmer_item_card_0", R.layout.payment_group_shimmer_item_card);
      layoutIds.put("layout/payment_group_sm_item_card_0", R.layout.payment_group_sm_item_card);
      layoutIds.put("layout/payment_list_activity_0", R.layout.payment_list_activity);
      layoutIds.put("layout/payment_mode_item_card_0", R.layout.payment_mode_item_card);
      layoutIds.put("layout/payment_mode_list_fragment_0", R.layout.payment_mode_list_fragment);
    }
  }
}
