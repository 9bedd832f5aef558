// Stand-in for the Tune marketing SDK: one item of an event with one attribute.
package com.tune;

public class TuneEventItem {
    private final String itemName;
    private String attribute1;

    public TuneEventItem(String itemName) {
        this.itemName = itemName;
    }

    public TuneEventItem withAttribute1(String attribute1) {
        this.attribute1 = attribute1;
        return this;
    }
}
