package com.webengage.sdk.android;

/**
 * Values represent the accuracy of the location data to be collected
 */
public enum LocationTrackingStrategy {

    /**
     * Location data with highest available accuracy is collected
     */
    ACCURACY_BEST,

    /**
     * Location data with city level accuracy is collected
     */
    ACCURACY_CITY,

    /**
     * Location data with country level accuracy is collected
     */
    ACCURACY_COUNTRY,

    /**
     * Location data is not collected
     */
    DISABLED
}
