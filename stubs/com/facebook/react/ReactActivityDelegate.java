// Stand-in for React Native's ReactActivityDelegate: hands the activity to the app's host.
package com.facebook.react;

import android.app.Activity;
import android.content.Intent;

public class ReactActivityDelegate {
    private final Activity activity;
    private final String mainComponentName;

    public ReactActivityDelegate(Activity activity, String mainComponentName) {
        this.activity = activity;
        this.mainComponentName = mainComponentName;
    }

    public String getMainComponentName() {
        return mainComponentName;
    }

    public void onResume() {
        ReactHost host = ((ReactApplication) activity.getApplication()).getReactHost();
        if (host != null) host.onHostResume(activity);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ReactHost host = ((ReactApplication) activity.getApplication()).getReactHost();
        if (host != null) host.getReactApplicationContext().onActivityResult(activity, requestCode, resultCode, data);
    }
}
