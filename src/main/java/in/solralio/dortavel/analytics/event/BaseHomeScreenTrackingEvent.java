/*
 * Base for home-screen interaction events: subclasses report under "Home Interaction" unless they
 * override getKey, and they supply getInteractionType, whose label is sent as "interaction_type".
 * Its putEvents adds device, version, location, campaign and sign-in attributes after getArguments
 * has placed its own. It does not call the empty base hook. The subclasses shown call
 * super.putEvents first and then add their own fields.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import in.solralio.dortavel.appmodule.activity.CampaignParams;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;
import in.solralio.dortavel.util.Preferences;

import java.util.Map;

public abstract class BaseHomeScreenTrackingEvent extends BaseTrackingEvent {

    public BaseHomeScreenTrackingEvent(Context context) {
        super(context);
    }

    @Override
    protected void putEvents(Map<String, Object> attributes, int trackerType) {
        if (isAttributeAllowed("transaction_medium", trackerType)) {
            attributes.put("transaction_medium", "Android");
        }
        if (isAttributeAllowed("event_date_time", trackerType)) {
            attributes.put("event_date_time", getEventCurrentTime());
        }
        if (isAttributeAllowed("device_id", trackerType)) {
            attributes.put("device_id", getDeviceId());
        }
        if (isAttributeAllowed("app_version", trackerType)) {
            attributes.put("app_version", getAppVersion());
        }
        if (isAttributeAllowed("os_version", trackerType)) {
            attributes.put("os_version", getOsVersion());
        }
        if (isAttributeAllowed("city", trackerType)) {
            attributes.put("city", getCity());
        }
        if (isAttributeAllowed("pincode", trackerType)) {
            attributes.put("pincode", getPincode());
        }
        if (isAttributeAllowed("utmrg", trackerType)) {
            attributes.put("utmrg", getUTMRG());
        }

        // The stored "utm_detail" JSON is parsed into CampaignParams on every call, and no utm_*
        // keys are added here when it is null or empty. A malformed string makes Gson throw from
        // fromJson.
        Gson gson = new GsonBuilder().create();
        String utmDetail = Preferences.getInstance().getString("utm_detail");
        if (!TextUtils.isEmpty(utmDetail)) {
            CampaignParams campipamParams = gson.fromJson(utmDetail, CampaignParams.class);
            if (isAttributeAllowed("utm_source", trackerType)) {
                attributes.put("utm_source", campipamParams.getSource());
            }
            if (isAttributeAllowed("utm_medium", trackerType)) {
                attributes.put("utm_medium", campipamParams.getMedium());
            }
            if (isAttributeAllowed("utm_campaign", trackerType)) {
                attributes.put("utm_campaign", campipamParams.getCampaign());
            }
            if (isAttributeAllowed("utm_term", trackerType)) {
                attributes.put("utm_term", campipamParams.getTerm());
            }
            if (isAttributeAllowed("utm_content", trackerType)) {
                attributes.put("utm_content", campipamParams.getContent());
            }
        }

        if (isAttributeAllowed("user_id", trackerType)) {
            attributes.put("user_id", getUserId());
        }

        if (isAttributeAllowed(KEY_LOCAL_SESSION, trackerType)) {
            attributes.put(KEY_LOCAL_SESSION, getLocalSession());
        }

        if (isAttributeAllowed("interaction_type", trackerType)) {
            attributes.put("interaction_type", getInteractionType());
        }

        if (isAttributeAllowed("logged_in_hrs", trackerType)) {
            // The value from SignInManager.getElapsedHours is added only here, not by
            // getArguments.
            attributes.put("logged_in_hrs", SignInManager.getElapsedHours());
        }
    }

    @Override
    public String getKey(int trackerType) {
        return "Home Interaction";
    }

    protected abstract String getInteractionType();

    /**
     * Each constant holds the exact string sent as interaction_type. The labels mix forms such as
     * "Diagnose Click" and "calculatorCompleted", so getValue must be used, not name().
     */
    enum InteractionType {
        DIAGNOSE_CLICK("Diagnose Click"),
        DIAGNOSE_COMPLETED("Diagnose Completed"),
        SEARCH("Search"),
        HOME_CARD("Home Card"),
        CATEGORY_CLICK("Category Click"),
        CALCULATOR_COMPLETED("calculatorCompleted"),
        DIAGNOSE_START("Diagnose Start"),
        DIAGNOSE_FAILED("diagnoseFailed");

        private String value;

        InteractionType(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
