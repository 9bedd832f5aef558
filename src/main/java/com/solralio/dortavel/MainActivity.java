/*
 * Hosts the Flutter UI and routes Android callbacks to native code. configureFlutterEngine
 * registers the generated plugins, then a MessengerPlugin on the Dart executor's binary messenger,
 * and adds that plugin to resultHandlers. onActivityResult walks resultHandlers in order.
 * onNewIntent forwards intents to SingularBridge.
 */
package com.solralio.dortavel;

import android.content.Intent;

import com.singular.flutter_sdk.SingularBridge;

import io.flutter.embedding.android.FlutterFragmentActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugins.GeneratedPluginRegistrant;

import java.util.ArrayList;

import handler.ActivityResultHandler;
import plugin.MessengerPlugin;

public final class MainActivity extends FlutterFragmentActivity {
    public final String channelName = "in.dortavel.oc/plugin";
    /**
     * Walked in insertion order by onActivityResult and filled in configureFlutterEngine, so a
     * result that arrives before the engine is configured reaches no handler.
     */
    public ArrayList<ActivityResultHandler> resultHandlers = new ArrayList<>();

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        GeneratedPluginRegistrant.registerWith(flutterEngine);
        MessengerPlugin messengerPlugin = new MessengerPlugin(this);
        BinaryMessenger messenger = flutterEngine.getDartExecutor().getBinaryMessenger();
        messengerPlugin.register(messenger);
        // Without this line, onActivityResult would never offer results to the plugin.
        resultHandlers.add(messengerPlugin);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stop at the first handler that consumes the result
        for (ActivityResultHandler resultHandler : resultHandlers) {
            if (resultHandler.handleActivityResult(requestCode, resultCode, data)) {
                break;
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SingularBridge.onNewIntent(intent);
    }
}
