/*
 * Tracking event for picking a product line: only the line's name is kept, and putEvents adds it
 * under "productLine" when the platform allows it, after the superclass's entries.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class SelectProductLineEvent extends BaseTrackingEvent {
    private String productLineName;
    public SelectProductLineEvent(Context context,String pName){
        super(context);


        productLineName = pName;


    }


    @Override
    protected void putEvents(Map<String, Object> data, int platform) {
        super.putEvents(data, platform);



        if(isAttributeAllowed("productLine",platform))
            data.put("productLine",productLineName);
    }

    /**
     * Returns the same key, "selectProductLine", whatever platform is passed.
     */
    @Override
    public String getKey(int platform) {
        String SELECT_PRODUCT_LINE = "selectProductLine";

        return SELECT_PRODUCT_LINE;


    }

    @Override
    public boolean isWebEngageEnable() {
        return false;
    }
}
