/*
 * Event for closing the sign-up screen: it stores the user's name, email and mobile number, and
 * putEvents adds each under its key when the platform allows it, after the superclass's entries.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class SignUpCloseEvent extends BaseTrackingEvent {
    private String userName;
    private String email;
    private String mobNum;

    public SignUpCloseEvent(Context context,String userName,String email,String mobNum){
        super(context);
        this.userName=userName;
        this.email = email;
        this.mobNum = mobNum;

    }


    @Override
    protected void putEvents(Map<String, Object> data,  int platform) {
        super.putEvents(data,platform);

        if(isAttributeAllowed("user_name",platform))
            data.put("user_name",this.userName);
        if(isAttributeAllowed("email",platform))
            data.put("email",this.email);
        if(isAttributeAllowed("mobile_number",platform))
            data.put("mobile_number",this.mobNum);


    }
    /**
     * The key "Sign Up Close" contains spaces and capitals, unlike the camelCase keys of the other
     * events, so anything that matches on it must use this exact string.
     */
    @Override
    public String getKey(int platform) {
        String SIGN_UP_CLOSED= "Sign Up Close";

        return SIGN_UP_CLOSED;
    }

}
