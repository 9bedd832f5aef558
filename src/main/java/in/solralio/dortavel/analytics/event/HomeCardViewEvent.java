/*
 * Marks that home banners were viewed, under the key "homeBannerView", with no attributes of its
 * own; isWebEngageEnable returns false.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

public class HomeCardViewEvent extends BaseTrackingEvent {

    public HomeCardViewEvent(Context context) {
        super(context);

    }

    @Override
    public String getKey(int id) {
        return "homeBannerView";
    }

    @Override
    public boolean isWebEngageEnable() {
        return false;
    }
}
