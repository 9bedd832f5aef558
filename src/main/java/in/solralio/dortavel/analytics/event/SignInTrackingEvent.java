/*
 * Login event "login": the constructor keeps the user's name, email, mobile number and id, and
 * turns an int login type into a label. putEvents writes these, plus the current city and pincode,
 * into the map for each attribute the platform allows.
 */
package in.solralio.dortavel.analytics.event;

import in.solralio.dortavel.DortavelApp;

import java.util.Map;

public class SignInTrackingEvent extends BaseTrackingEvent {
    private String userId;
    private String userName;
    private String email;
    private String mobNum;
    private String loginType;


    public SignInTrackingEvent(String userName, String email, String mobNum, int loginType1,String userId){
        // Uses the application context held by DortavelApp instead of one passed in by the caller.
        super(DortavelApp.appContext);
        this.userName=userName;
        this.email = email;
        this.mobNum = mobNum;
        this.userId = userId;
        // A value outside 0 to 3 matches no case, so loginType stays null and both login-type
        // entries below carry null.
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

    /**
     * Declared public, which is wider than the protected putEvents in the other events shown here.
     */
    @Override
    public void putEvents(Map<String, Object> data,int platform) {
        super.putEvents(data,platform);

        // userName is written under both "user_name" and "firstName"; loginType likewise goes
        // under both "login_type" and "loginProvider".
        if(isAttributeAllowed("user_name",platform))
            data.put("user_name",this.userName);
        if(isAttributeAllowed("firstName",platform))
            data.put("firstName",this.userName);
        if(isAttributeAllowed("email",platform))
            data.put("email",this.email);
        if(isAttributeAllowed("mobile_number",platform))
            data.put("mobile_number",this.mobNum);
        if(isAttributeAllowed("login_type",platform))
            data.put("login_type",this.loginType);
        if(isAttributeAllowed("loginProvider",platform))
            data.put("loginProvider",this.loginType);

        // City and pincode come from the superclass getters at the time putEvents runs, not from
        // values stored at construction.
        if(isAttributeAllowed("city",platform))
            data.put("city",getCity());
        if(isAttributeAllowed("pincode",platform))
            data.put("pincode",getPincode());

    }

    @Override
    public String getKey(int platform) {

        String SIGN_IN = "login";
        return SIGN_IN;


    }


}
