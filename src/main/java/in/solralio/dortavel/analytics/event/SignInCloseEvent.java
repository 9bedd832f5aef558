/*
 * Event "loginClose", for closing the sign-in screen, optionally carrying a mobile number.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class SignInCloseEvent extends BaseTrackingEvent {

    private String mobNum;
    /**
     * Leaves mobNum null. Set it with setMobNum before putEvents runs, or "mobile_number" is
     * written with a null value when it is allowed.
     */
    public SignInCloseEvent(Context context){
        super(context);

    }

    public SignInCloseEvent(Context context,String mobNum){
        super(context);
        this.mobNum = mobNum;
    }

    @Override
    protected void putEvents(Map<String, Object> data, int platform) {
        super.putEvents(data, platform);
        if(isAttributeAllowed("mobile_number",platform))
            data.put("mobile_number",mobNum);

    }

    /**
     * Takes effect for any later putEvents call.
     */
    public void setMobNum(String mobNum){
        this.mobNum = mobNum;
    }

    @Override
    public String getKey(int platform) {
        String SIGN_IN_CLOSED= "loginClose";

        return SIGN_IN_CLOSED;
    }
}
