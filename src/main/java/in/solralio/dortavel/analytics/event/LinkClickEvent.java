/*
 * Records a link click under the key "linkClick". The link title is sent as the "clickLabel"
 * attribute when isAttributeAllowed allows it for the tracker id.
 */
package in.solralio.dortavel.analytics.event;

import android.content.Context;

import java.util.Map;

public class LinkClickEvent extends BaseTrackingEvent {

    /**
     * The title field is package-private, so other classes in this package can read or change it
     * before the entries are built.
     */
    String title;

    public LinkClickEvent(Context context, String title) {
        super(context);

        this.title = title;

    }

    @Override
    protected void putEvents(Map<String, Object> event, int id) {
        super.putEvents(event, id);
        if(isAttributeAllowed("clickLabel", id)) {
            event.put("clickLabel", title);
        }

    }


    @Override
    public String getKey(int id) {
        return "linkClick";
    }
}
