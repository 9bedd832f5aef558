/*
 * Records a voucher or coupon selection along with the product, model, brand, line and quote it
 * applies to. The constructor copies its fourteen arguments positionally into the fields.
 * putEvents then writes a subset of them into the map, each gated by isAttributeAllowed for the
 * platform. The coupon-amount and updated-quote entries are further limited to cases where a
 * coupon name was given.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class SelectVoucherEvent extends BaseTrackingEvent {
    private String voucherName;
    private String couponName;
    private int couponAmount;
    private int variantNumber;
    private String modelName;
    private String brandName;
    private String productLineName;
    private String productName;
    private String productId;
    private String quoteId;
    private int quoteAmount;
    /**
     * A boxed Integer so that it can hold null; if it is null when its entry is written, the map
     * receives a null value.
     */
    private Integer updatedQuoteAmount;

    private String queryId;
    /**
     * Watch the parameter order: qId goes to queryId and qtId goes to quoteId, and quoteAmnt comes
     * before both of them.
     */
    public SelectVoucherEvent(Context context, String vName, String cName,int cAmount, int variantNo, String model,String brnd,String pLine,int quoteAmnt,
                              String qId,String qtId,String pdId,String pdctName,Integer updtdQAmont){
        super(context);

        voucherName=vName;
        couponName=cName;
        couponAmount=cAmount;
        variantNumber = variantNo;
        modelName = model;
        brandName = brnd;
        productLineName = pLine;
        quoteAmount = quoteAmnt;
        queryId = qId;
        quoteId = qtId;
        productId = pdId;
        productName = pdctName;
        updatedQuoteAmount = updtdQAmont;

    }


    @Override
    protected void putEvents(Map<String, Object> data, int platform) {
        super.putEvents(data, platform);
        if(isAttributeAllowed("voucherName",platform))
            data.put("voucherName",voucherName);
        // The coupon name is written twice, under "code" and under "couponName".
        if(isAttributeAllowed("code",platform))
            data.put("code",couponName);
        if(isAttributeAllowed("couponName",platform))
            data.put("couponName",couponName);
        // When there is no coupon name, both amount entries are skipped even if couponAmount is
        // non-zero. For example, couponName null with couponAmount 200 leaves neither
        // "coupon_amount" nor "couponAmount" in the map.
        if(isAttributeAllowed("coupon_amount",platform)&&couponName != null)
            data.put("coupon_amount",couponAmount);
        if(isAttributeAllowed("couponAmount",platform)&&couponName != null)
            data.put("couponAmount",couponAmount);
        if(isAttributeAllowed("modelName",platform))
            data.put("modelName",modelName);
        if(isAttributeAllowed("brandName",platform))
            data.put("brandName",brandName);
        if(isAttributeAllowed("productLine",platform))
            data.put("productLine",productLineName);

        if(isAttributeAllowed("productName",platform))
            data.put("productName",productName);
        if(isAttributeAllowed("productId",platform))
            data.put("productId",productId);
        if(isAttributeAllowed("quoteId",platform))
            data.put("quoteId",quoteId);
        if(isAttributeAllowed("quoteAmount",platform))
            data.put("quoteAmount",quoteAmount);
        // Also tied to couponName, so the updated quote amount appears only alongside a named
        // coupon.
        if(isAttributeAllowed("updatedQuoteAmount",platform) && couponName != null)
            data.put("updatedQuoteAmount",updatedQuoteAmount);


    }

    @Override
    public String getKey(int platform) {
        String SELECT_VOUCHER = "selectVoucher";

        return SELECT_VOUCHER;


    }

    @Override
    public boolean isWebEngageEnable() {
        return false;
    }
}
