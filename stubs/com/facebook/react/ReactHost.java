// Stand-in for React Native's ReactHost: one context and the native modules made for it; the
// JavaScript side would call the modules by name.
package com.facebook.react;

import android.app.Activity;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReactHost {
    private final ReactApplicationContext context;
    private final Map<String, NativeModule> modules = new LinkedHashMap<>();

    public ReactHost(ReactApplicationContext context, List<ReactPackage> packages) {
        this.context = context;
        for (ReactPackage reactPackage : packages) {
            for (NativeModule module : reactPackage.createNativeModules(context)) {
                modules.put(module.getName(), module);
            }
        }
    }

    public ReactApplicationContext getReactApplicationContext() {
        return context;
    }

    public NativeModule getNativeModule(String name) {
        return modules.get(name);
    }

    public void onHostResume(Activity activity) {
        context.setCurrentActivity(activity);
    }
}
