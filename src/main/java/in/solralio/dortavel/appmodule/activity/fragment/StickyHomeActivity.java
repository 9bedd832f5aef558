package in.solralio.dortavel.appmodule.activity.fragment;

import android.os.Bundle;

import com.solralio.dortavel.R;

import in.solralio.api.client.util.ValidationUtils;
import in.solralio.dortavel.common.BaseActivity;
import in.solralio.dortavel.common.BaseFragment;
import in.solralio.dortavel.stickyfeature.fragment.StickyBaseFragment;
import in.solralio.dortavel.stickyfeature.fragment.junk.JunkScanFragment;
import in.solralio.dortavel.stickyfeature.fragment.boost.BoostAppListFragment;
import in.solralio.dortavel.stickyfeature.fragment.antivirus.AntivirusScanFragment;
import in.solralio.dortavel.stickyfeature.fragment.batteryboost.BatteryBoostFragment;

/**
 * Activity which hosts the fragment of a sticky feature
 *
 */
public class StickyHomeActivity extends BaseActivity {

  /**
   * Registers the fragment container and shows the fragment for the requested type
   *
   * @param savedInstanceState
   */
  @Override
  protected void onInit (final Bundle savedInstanceState) {
    // Registers the container before the first fragment is toggled in below.
    addContainerId (R.id.container);
    final BaseFragment baseFragment = createFragment ();
    // A missing or unknown "type" extra gives no fragment, and the activity then shows only its
    // layout.
    if (baseFragment != null) {
      onToggle (baseFragment, false);
    }
  }

  @Override
  protected int getLayoutResId () {
    return R.layout.activity_sticky_home;
  }

  /**
   * Set progress visible. This screen shows no progress.
   *
   * @param visible the visible
   */
  @Override
  public void setProgressVisible (final boolean visible) {

  }

  /**
   * Creates the fragment for the "type" extra of the intent
   *
   * @return BaseFragment, or null for an unknown type
   */
  protected BaseFragment createFragment () {
    StickyBaseFragment baseFragment = null;
    final String type = getIntent ().getStringExtra ("type");

    // fromLabel returns NA rather than null, so the switch always has a constant; NA falls through
    // to default.
    switch (StickyType.fromLabel (type)) {
      case StickyJunk:
        baseFragment = new JunkScanFragment ();
        break;
      case PhoneBoost:
        baseFragment = new BoostAppListFragment ();
        break;
      case AntiVirus:
        baseFragment = new AntivirusScanFragment ();
        break;
      case BatteryBooster:
        baseFragment = new BatteryBoostFragment ();
        break;
      default:
        break;
    }

    return baseFragment;

  }

  /**
   * List of all different types of sticky features this activity can show
   *
   */
  public enum StickyType {
    StickyJunk ("StickyJunk"),
    PhoneBoost ("PhoneBoost"),
    AntiVirus ("AntiVirus"),
    BatteryBooster ("BatteryBooster"),
    NA ("na");

    private String label;

    StickyType (String label) {
      this.label = label;
    }

    public String getLabel () {
      return label;
    }

    /**
     * Matching ignores case, e.g. "phoneboost" gives PhoneBoost. Any label that matches no other
     * constant gives NA, so callers never get null.
     */
    public static StickyType fromLabel (final String label) {
      if (ValidationUtils.isEmpty (label)) {
        return NA;
      } else {
        final StickyType[] types = StickyType.values ();
        for (final StickyType stickyType : types) {
          if (stickyType.getLabel ().equalsIgnoreCase (label)) {
            return stickyType;
          }
        }
        return NA;
      }
    }

  }
}
