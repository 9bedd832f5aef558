/*
 * Captures a variant selection together with the model, brand and product line it belongs to.
 * putEvents copies these four values into the map only for the attributes isAttributeAllowed
 * permits on that platform, after the superclass fills in its part.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class SelectVariantEvent extends BaseTrackingEvent {
    private int variantNumber;
    private String modelName;
    private String brandName;
    private String productLineName;
    /**
     * number becomes variantNumber, nmodelName becomes modelName, bName becomes brandName and
     * pName becomes productLineName.
     */
    public SelectVariantEvent(Context context,int number,String nmodelName,String bName,String pName){
        super(context);
        variantNumber = number;
        modelName = nmodelName;
        brandName = bName;
        productLineName = pName;

    }


    @Override
    protected void putEvents(Map<String, Object> data, int platform) {
        super.putEvents(data, platform);
        if(isAttributeAllowed("variantNumber",platform))
            data.put("variantNumber",variantNumber);
        if(isAttributeAllowed("modelName",platform))
            data.put("modelName",modelName);
        if(isAttributeAllowed("brandName",platform))
            data.put("brandName",brandName);
        // Stored under "productLine", the same key that the other selection events here use for
        // the line name.
        if(isAttributeAllowed("productLine",platform))
            data.put("productLine",productLineName);
    }

    @Override
    public String getKey(int platform) {
        String SELECT_VARIANT = "selectVariant";

        return SELECT_VARIANT;


    }

    @Override
    public boolean isWebEngageEnable() {
        return false;
    }
}
