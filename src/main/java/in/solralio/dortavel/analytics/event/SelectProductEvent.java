/*
 * Records which product was picked, along with its variant number, model, brand and product line.
 * putEvents appends each value to the map passed in, gated per platform by isAttributeAllowed,
 * after the superclass has added its own entries.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class SelectProductEvent extends BaseTrackingEvent {
    private String productName;
    private int variantNumber;
    private String modelName;
    private String brandName;
    private String productLineName;
    /**
     * The arguments map by position: prName, vNumber, nmodelName, bName and pName fill
     * productName, variantNumber, modelName, brandName and productLineName in that order.
     */
    public SelectProductEvent(Context context, String prName, int vNumber, String nmodelName, String bName, String pName){
        super(context);

        productName = prName;
        variantNumber = vNumber;
        modelName = nmodelName;
        brandName = bName;
        productLineName = pName;

    }


    @Override
    protected void putEvents(Map<String, Object> data, int platform) {
        super.putEvents(data, platform);

        if(isAttributeAllowed("productName",platform))
            data.put("productName",productName);

        if(isAttributeAllowed("modelName",platform))
            data.put("modelName",modelName);
        if(isAttributeAllowed("brandName",platform))
            data.put("brandName",brandName);
        if(isAttributeAllowed("productLine",platform))
            data.put("productLine",productLineName);

        if(isAttributeAllowed("productName",platform))
            data.put("productName",productName);

        // variantNumber is a primitive int, so whenever this entry is allowed it holds a boxed
        // number and never null.
        if(isAttributeAllowed("variantNumber",platform))
            data.put("variantNumber",variantNumber);

    }

    @Override
    public String getKey(int platform) {
        String SELECT_PRODUCT = "selectProduct";

        return SELECT_PRODUCT;


    }

    @Override
    public boolean isWebEngageEnable() {
        return false;
    }
}
