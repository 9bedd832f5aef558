// Stand-in for the ads SDK's manager (an ad SDK, not available): init() keeps the ad unit of
// each placement; no ad is ever loaded.
package ads;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class AdsManager {
    private static final AdsManager INSTANCE = new AdsManager();
    private final Map<String, String> placements = new HashMap<>();

    public static AdsManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String placement, String adUnitId) {
        placements.put(placement, adUnitId);
    }
}
