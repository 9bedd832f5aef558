// Stand-in for WebEngage's Flutter plug-in initializer: starts the SDK with the configuration.
package com.webengage.webengage_plugin;

import android.app.Application;

import com.webengage.sdk.android.WebEngage;
import com.webengage.sdk.android.WebEngageConfig;

public class WebengageInitializer {
    public static void initialize(Application application, WebEngageConfig config) {
        WebEngage.engage(application, config);
    }
}
