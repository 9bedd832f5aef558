/*
 * Logout event "logout", built from DortavelApp's application context like the sign-in event. It
 * turns the int login type into a label, and putEvents writes the name, email, mobile number,
 * login type, city and pincode into the map when the platform allows each.
 */
package in.solralio.dortavel.analytics.event;

import in.solralio.dortavel.DortavelApp;

import java.util.Map;

public class SignOutTrackingEvent extends BaseTrackingEvent {

    private String userName;
    private String email;
    private String mobNum;
    private String loginType;

    public SignOutTrackingEvent(String userName, String email, String mobNum, int loginType1){
        super(DortavelApp.appContext);
        this.userName=userName;
        this.email = email;
        this.mobNum = mobNum;
        // Uses the same labels for 0 to 3 as SignInTrackingEvent; any other value leaves loginType
        // null.
        switch (loginType1){
            case 0:
                this.loginType = "Mobile Login";
                break;
            case 1:
                this.loginType = "Facebook";
                break;
            case 2:
                this.loginType = "GPlus";
                break;
            case 3:
                this.loginType = "TrueCaller";
                break;
        }
    }

    @Override
    public void putEvents(Map<String, Object> data, int platform) {
        super.putEvents(data, platform);

        if(isAttributeAllowed("user_name",platform))
            data.put("user_name",this.userName);
        if(isAttributeAllowed("email",platform))
            data.put("email",this.email);
        if(isAttributeAllowed("mobile_number",platform))
            data.put("mobile_number",this.mobNum);
        if(isAttributeAllowed("login_type",platform))
            data.put("login_type",this.loginType);

        // getCity and getPincode are read when putEvents is called, so they reflect the values at
        // that call rather than at construction.
        if(isAttributeAllowed("city",platform))
            data.put("city",getCity());
        if(isAttributeAllowed("pincode",platform))
            data.put("pincode",getPincode());

    }

    @Override
    public String getKey(int platform) {

        String SIGN_OUT = "logout";
        return SIGN_OUT;
    }


}
