/*
 * Background intent handler that routes SDK work to the shared EventDispatcher. Intents whose
 * extras carry an EventTopic under "topic" are dispatched by topic, with the "data" extra read as
 * the type that topic expects: event data, a map, a bundle, an intent, an exception, render data
 * or a list of maps. Intents without a topic fall through to handleAction, which reads an integer
 * action id instead. Any exception during handling is dispatched again under the EXCEPTION topic,
 * and a failure there is dropped.
 */
package com.webengage.sdk.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ExecutorService extends BaseIntentService {

    private void handleAction(Context applicationContext, Intent intent) {
        // Bundle.getInt returns 0 when the key is absent, which lands in the default branch and
        // does nothing. Extras are non-null here because handleIntent only calls this after its
        // own null check.
        int actionName = intent.getExtras().getInt("action_name");
        switch (actionName) {
            case 1:
                Analytics analyticsInstance = SdkInstanceProvider.getAnalytics(applicationContext);
                // Pending events are synced first, and only after that call returns is the next
                // sync scheduled.
                analyticsInstance.getSyncScheduler().syncPendingEvents();
                analyticsInstance.getSyncScheduler().scheduleNextSync();
                break;
            default:
                break;
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        Context applicationContext = getApplicationContext();
        if (intent != null) {
            try {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    EventTopic topic = (EventTopic) extras.get("topic");
                    // Intents without a topic carry an action id instead
                    if (topic == null) {
                        handleAction(applicationContext, intent);
                        return;
                    }
                    switch (topic) {
                        case BOOT_UP:
                            EventDispatcher.getInstance(applicationContext).dispatch(topic, null);
                        break;
                        case EVENT:
                        case INTERNAL_EVENT:
                            // EVENT and INTERNAL_EVENT share one path; if "data" holds another
                            // type the cast throws, and the outer catch reports it as EXCEPTION.
                            EventData data = (EventData) extras.getSerializable("data");
                            EventDispatcher.getInstance(applicationContext).dispatch(topic, data);
                            break;
                        case DATA:
                            HashMap<String, Object> dataMap = (HashMap<String, Object>) extras.getSerializable("data");
                            EventDispatcher.getInstance(applicationContext).dispatch(topic, dataMap);
                            break;
                        case GCM_MESSAGE:
                            Bundle bundle = extras.getBundle("data");
                            EventDispatcher.getInstance(applicationContext).dispatch(topic, bundle);
                            break;
                        case DEEPLINK:
                            Intent deeplinkIntent = extras.getParcelable("data");
                            EventDispatcher.getInstance(applicationContext).dispatch(topic, deeplinkIntent);
                            break;
                        case EXCEPTION:
                            // Failures while reporting an exception are swallowed
                            try {
                                Exception exception = (Exception) extras.getSerializable("data");
                                EventDispatcher.getInstance(applicationContext).dispatch(topic, exception);
                            } catch (Exception e1) {
                            }
                            break;
                        case RENDER:
                            RenderData renderData = (RenderData) extras.getSerializable("data");
                            String appId = SdkInstanceProvider.getAnalytics(getApplicationContext()).getConfig().getAppId();
                            // Render data is dispatched only when its app id equals the configured
                            // one, so data tagged for any other app id is dropped without notice.
                            // A null renderData or a null configured app id throws here and ends
                            // in the outer catch.
                            if (appId.equals(renderData.getAppId())) {
                                ArrayList<Map<String, Object>> data2 = (ArrayList<Map<String,Object>>) renderData.getData();
                                EventDispatcher.getInstance(applicationContext).dispatch(topic, data2);
                            }
                            break;
                        case CONFIG_REFRESH:
                            EventDispatcher.getInstance(applicationContext).dispatch(topic, null);
                            break;
                        case RULE_EXECUTION:
                            ArrayList<Map<String,Object>> ruleExecutionData = (ArrayList<Map<String,Object>>)extras.getSerializable("data");
                            EventDispatcher.getInstance(applicationContext).dispatch(topic,ruleExecutionData);
                            break;
                        // Like BOOT_UP and CONFIG_REFRESH, these topics carry no payload, so null
                        // is dispatched.
                        case FETCH_PROFILE: case JOURNEY_CONTEXT:
                            EventDispatcher.getInstance(applicationContext).dispatch(topic,null);
                            break;
                        case REPORT:
                            // REPORT reads "data" through the untyped Bundle.get, so a value of
                            // any type is passed on.
                            Object reportData = extras.get("data");
                            EventDispatcher.getInstance(applicationContext).dispatch(topic,reportData);
                        default:
                            break;
                    }
                }
            } catch (Exception e) {
                // Errors from any branch, including bad casts of "data", are dispatched as
                // EXCEPTION; if that dispatch fails too, the error is discarded so the service
                // does not crash.
                try {
                    EventDispatcher.getInstance(applicationContext).dispatch(EventTopic.EXCEPTION, e);
                } catch (Exception e1) {
                }
            }
        }
    }
}
