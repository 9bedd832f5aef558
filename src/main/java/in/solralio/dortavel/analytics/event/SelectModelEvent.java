/*
 * Tracking event for a model selection: the constructor stores the model, brand and product-line
 * names, and putEvents adds each one to the map only when isAttributeAllowed permits that
 * attribute for the given platform.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class SelectModelEvent extends BaseTrackingEvent {
    private String modelName;
    private String brandName;
    private String productLineName;
    public SelectModelEvent(Context context,String mName,String bName,String pName){
        super(context);
        modelName=mName;
        brandName=bName;
        productLineName=pName;
    }


    /**
     * The superclass entries go in first, and productLineName is written under the key
     * "productLine" rather than its field name.
     */
    @Override
    protected void putEvents(Map<String, Object> data, int platform) {
        super.putEvents(data, platform);
        if(isAttributeAllowed("modelName",platform))
            data.put("modelName",modelName);
        if(isAttributeAllowed("brandName",platform))
            data.put("brandName",brandName);
        if(isAttributeAllowed("productLine",platform))
            data.put("productLine",productLineName);
    }

    /**
     * platform is ignored, so every platform gets "selectModel".
     */
    @Override
    public String getKey(int platform) {
        String SELECT_MODEL = "selectModel";

        return SELECT_MODEL;


    }

    @Override
    public boolean isWebEngageEnable() {
        return false;
    }
}
