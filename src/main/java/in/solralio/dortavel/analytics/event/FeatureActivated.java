/*
 * Records that a user activated a feature, under the key "Feature Activated", with name, email,
 * mobile number, login type, city and feature name. Unlike most events here, it takes no Context
 * and passes DortavelApp.appContext to the parent instead. putEvents writes each attribute after
 * the parent's entries, only when isAttributeAllowed allows it for the tracker id.
 */
package in.solralio.dortavel.analytics.event;

import in.solralio.dortavel.DortavelApp;

import java.util.Map;

public class FeatureActivated extends BaseTrackingEvent {
    private String userName;
    private String mobNum;
    private String email;
    private String loginType;
    private String featureName;

    public FeatureActivated(String userName, String email, String mobNum, int i, String featureName) {
        super(DortavelApp.appContext);
        this.userName = userName;
        this.email = email;
        this.mobNum = mobNum;
        this.featureName = featureName;
        // The login code maps 0 to "Mobile Login", 1 to "Facebook", 2 to "GPlus" and 3 to
        // "TrueCaller". Any other value leaves loginType null, and "login_type" is then written as
        // null.
        switch (i) {
            case 0:
                this.loginType = "Mobile Login";
                break;
            case 1:
                this.loginType = "Facebook";
                break;
            case 2:
                this.loginType = "GPlus";
                break;
        }
        switch (i) {
            case 3:
                this.loginType = "TrueCaller";
                break;
        }
    }

    @Override
    public void putEvents(Map<String, Object> event, int id) {
        super.putEvents(event, id);
        if(isAttributeAllowed("user_name", id)) {
            event.put("user_name", userName);
        }

        if(isAttributeAllowed("email", id)) {
            event.put("email", email);
        }

        if(isAttributeAllowed("mobile_number", id)) {
            event.put("mobile_number", mobNum);
        }

        if(isAttributeAllowed("login_type", id)) {
            event.put("login_type", loginType);
        }
        // City is not stored on this event; each time putEvents runs, it is read from the
        // inherited getCity.
        if(isAttributeAllowed("city", id)) {
            event.put("city", getCity());
        }
        if(isAttributeAllowed("feature", id)) {
            event.put("feature", featureName);
        }

    }

    @Override
    public String getKey(int id) {
        return "Feature Activated";
    }
}
