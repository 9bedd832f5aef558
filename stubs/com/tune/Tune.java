// Stand-in for the Tune marketing SDK (analytics, not on Maven Central): keeps the user fields and
// the measured events in memory; nothing leaves the device.
package com.tune;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Tune {
    private static Tune instance;

    private final List<String> events = new ArrayList<>();
    private String userId;
    private String androidId;
    private String userEmail;
    private String userName;

    public static synchronized Tune init(Context context, String advertiserId, String conversionKey) {
        if (instance == null) {
            instance = new Tune();
        }
        return instance;
    }

    public static synchronized Tune getInstance() {
        return instance;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public synchronized void measureEvent(String eventName) {
        events.add(eventName);
    }

    public synchronized void measureEvent(TuneEvent event) {
        events.add(event.getEventName());
    }
}
