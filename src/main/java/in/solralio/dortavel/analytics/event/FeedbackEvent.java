/*
 * Records user feedback under the key "feedback", carrying a rating string and a list of label
 * strings; isWebEngageEnable returns false.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.ArrayList;
import java.util.Map;

public class FeedbackEvent extends BaseTrackingEvent {

    private String rating;
    private ArrayList<String> labels;


    public FeedbackEvent(Context context,
                         String rating,
                         ArrayList<String> labels) {
        super(context);

        this.rating = rating;
        // Only the list reference is stored, so changes the caller makes to it before putEvents
        // runs appear in the event.
        this.labels = labels;
    }


    @Override
    protected void putEvents(Map<String, Object> event, int id) {
        super.putEvents(event, id);
        if(isAttributeAllowed("rating", id)) {
            event.put("rating", rating);
        }
        if(isAttributeAllowed("feedbackLabels", id)) {
            // The whole list is put as one value, not as one entry per label.
            event.put("feedbackLabels", labels);
        }

    }

    @Override
    public String getKey(int id) {
        return "feedback";
    }

    @Override
    public boolean isWebEngageEnable() {
        return false;
    }
}
