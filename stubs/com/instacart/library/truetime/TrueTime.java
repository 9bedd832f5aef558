// Stand-in for the TrueTime library (com.instacart.library.truetime), which Maven Central does not
// serve. Only the members the app calls; initialize() takes the device clock as the true time.
package com.instacart.library.truetime;

import java.io.IOException;
import java.util.Date;

public class TrueTime {
    private static final TrueTime INSTANCE = new TrueTime();
    private String ntpHost;
    private int connectionTimeoutMs;
    private boolean loggingEnabled;
    private int serverResponseDelayMaxMs;
    private static boolean initialized;

    public static TrueTime build() {
        return INSTANCE;
    }

    public TrueTime withNtpHost(String ntpHost) {
        this.ntpHost = ntpHost;
        return this;
    }

    public TrueTime withConnectionTimeout(int timeoutMs) {
        this.connectionTimeoutMs = timeoutMs;
        return this;
    }

    public TrueTime withLoggingEnabled(boolean enabled) {
        this.loggingEnabled = enabled;
        return this;
    }

    public TrueTime withServerResponseDelayMax(int delayMs) {
        this.serverResponseDelayMaxMs = delayMs;
        return this;
    }

    public void initialize() throws IOException {
        initialized = true;
    }

    /**
     * The true time; throws IllegalStateException before initialize() has run, as the library does.
     */
    public static Date now() {
        if (!initialized) {
            throw new IllegalStateException("You need to call init() on TrueTime at least once.");
        }
        return new Date();
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
