// Stand-in for Flutter's FlutterEngine: its messenger and the plug-ins attached to it.
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.PluginRegistry;

public class FlutterEngine {
    private final Activity activity;
    private final DartExecutor dartExecutor = new DartExecutor();
    private final Plugins plugins = new Plugins();
    private final List<PluginRegistry.ActivityResultListener> resultListeners = new ArrayList<>();

    public FlutterEngine(Activity activity) {
        this.activity = activity;
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public Plugins getPlugins() {
        return plugins;
    }

    /** Hands an activity result to the plug-ins' listeners until one claims it. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        for (PluginRegistry.ActivityResultListener l : resultListeners) {
            if (l.onActivityResult(requestCode, resultCode, data)) return true;
        }
        return false;
    }

    public class Plugins {
        public void add(FlutterPlugin plugin) {
            plugin.onAttachedToEngine(new FlutterPlugin.FlutterPluginBinding(
                    activity.getApplicationContext(), dartExecutor));
            if (plugin instanceof ActivityAware) {
                ((ActivityAware) plugin).onAttachedToActivity(new ActivityPluginBinding() {
                    @Override
                    public Activity getActivity() {
                        return activity;
                    }

                    @Override
                    public void addActivityResultListener(PluginRegistry.ActivityResultListener listener) {
                        resultListeners.add(listener);
                    }
                });
            }
        }
    }
}
