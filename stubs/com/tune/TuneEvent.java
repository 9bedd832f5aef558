// Stand-in for the Tune marketing SDK: a named event with its items.
package com.tune;

import java.util.ArrayList;
import java.util.List;

public class TuneEvent {
    private final String eventName;
    private final List<TuneEventItem> items = new ArrayList<>();

    public TuneEvent(String eventName) {
        this.eventName = eventName;
    }

    public TuneEvent withEventItems(List<TuneEventItem> items) {
        this.items.addAll(items);
        return this;
    }

    public String getEventName() {
        return eventName;
    }
}
