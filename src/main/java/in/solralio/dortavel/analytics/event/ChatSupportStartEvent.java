/*
 * Records the start of a chat support session as the "chatSupportStart" event. The event carries
 * the service number, tag, question id and help title given at construction. putEvents first lets
 * the parent fill its entries. It then adds each of the four fields only when isAttributeAllowed
 * approves that attribute name for the tracker id. isWebEngageEnable returns false.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class ChatSupportStartEvent extends BaseTrackingEvent {

    private String serviceNo;
    private String tag;
    private String questionId;
    private String helpTitle;


    public ChatSupportStartEvent(Context context,
                                 String serviceNo,
                                 String tag,
                                 String questionId,
                                 String helpTitle) {
        super(context);

        this.serviceNo = serviceNo;
        this.tag = tag;
        this.questionId = questionId;
        this.helpTitle = helpTitle;
    }


    @Override
    protected void putEvents(Map<String, Object> event, int id) {
        super.putEvents(event, id);
        // The attribute name checked and written is "serviceNumber", not the field name serviceNo,
        // so trackers see the same name NeedHelpEvent uses.
        if(isAttributeAllowed("serviceNumber", id)) {
            event.put("serviceNumber", serviceNo);
        }
        if(isAttributeAllowed("tag", id)) {
            event.put("tag", tag);
        }
        if(isAttributeAllowed("questionId", id)) {
            event.put("questionId", questionId);
        }
        if(isAttributeAllowed("helpTitle", id)) {
            event.put("helpTitle", helpTitle);
        }

    }

    @Override
    public String getKey(int id) {
        return "chatSupportStart";
    }

    @Override
    public boolean isWebEngageEnable() {
        return false;
    }
}
