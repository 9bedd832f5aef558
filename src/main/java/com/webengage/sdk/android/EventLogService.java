/*
 * Background intent handler that reads an EventTopic from the "topic" extra and forwards
 * SYNC_TO_SERVER intents, with their untyped "data" extra, to the shared EventDispatcher; every
 * other topic is ignored. Any exception raised while handling is itself dispatched under the
 * EXCEPTION topic.
 */
package com.webengage.sdk.android;

import android.content.Intent;
import android.os.Bundle;

import com.webengage.sdk.android.actions.database.DatabaseManager;

public class EventLogService extends BaseIntentService {

    @Override
    protected void handleIntent(Intent intent) {
        if (intent != null) {
            try {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    EventTopic topic = (EventTopic) extras.get("topic");
                    if (topic != null) {
                        switch (topic) {
                            // Bundle.get is used instead of a typed getter, so the sync payload
                            // may be of any type.
                            case SYNC_TO_SERVER:
                                Object data = extras.get("data");
                                EventDispatcher.getInstance(getApplicationContext()).dispatch(topic, data);
                                break;
                            default:
                                break;
                        }
                    }
                }
            } catch (Exception e) {
                try {
                    EventDispatcher.getInstance(getApplicationContext()).dispatch(EventTopic.EXCEPTION, e);
                } catch (Exception e1) {
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // The destroyed flag is set before super.onDestroy(), so it is already true while the base
        // class runs its own teardown.
        DatabaseManager.setDestroyed(true);
        super.onDestroy();
    }
}
