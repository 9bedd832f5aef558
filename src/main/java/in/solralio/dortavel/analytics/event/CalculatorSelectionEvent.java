/*
 * Logs a calculator answer under an event key built from the question text. The chosen answers are
 * sent as "partVariation" when the tracker allows that attribute.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.List;
import java.util.Map;

public class CalculatorSelectionEvent extends BaseTrackingEvent {

    private List<Object> customAttributes;
    private String eventName;

    public CalculatorSelectionEvent(Context context, List<Object> customAttributes, String question) {
        super(context);
        this.customAttributes = customAttributes;
        // Keeps only ASCII letters and digits and prefixes "qn"; for example, "What is your
        // phone's age?" (25 characters) gives "qnWhatisyourphonesage". The length test uses the
        // raw question, and a longer question keeps at most 27 cleaned characters. question must
        // be non-null.
        eventName = question.replaceAll("[^a-zA-Z0-9]", "");
        if (question.length() <= 28) {
            eventName = "qn" + eventName;
        } else {
            // the cleaned name may be shorter than the original question
            eventName = "qn" + eventName.substring(0, Math.min(27, eventName.length()));
        }
    }

    @Override
    public String getKey(int trackerType) {
        return eventName;
    }

    @Override
    protected void putEvents(Map<String, Object> attributes, int trackerType) {
        super.putEvents(attributes, trackerType);
        if (isAttributeAllowed("partVariation", trackerType)) {
            attributes.put("partVariation", customAttributes);
        }
    }

    @Override
    public boolean isWebEngageEnable() {
        return false;
    }
}
