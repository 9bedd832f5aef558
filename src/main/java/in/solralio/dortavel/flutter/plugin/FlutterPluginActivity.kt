/*
 * Hosts a Flutter screen in a fragment activity and connects native code to it once the engine
 * exists. The activity builds its own engine, registers the generated plugins by reflection, then
 * binds a method channel that answers Dart calls. The ActivityAware and onCreate overrides only
 * print.
 */
package `in`.solralio.dortavel.flutter.plugin

import android.content.Context
import android.os.Bundle
import android.os.PersistableBundle
import android.util.Log
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

class FlutterPluginActivity : FlutterFragmentActivity(), ActivityAware {


    /**
     * Returning null supplies no ready engine, so the FlutterFragmentActivity host creates a new
     * one and then passes it to configureFlutterEngine.
     */
    override fun provideFlutterEngine(context: Context): FlutterEngine? {
        println("provideFlutterEngine123")
        return null
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        println("configureFlutterEngine123")
        try {
            // Looking the registrant up by name avoids a compile-time dependency; if the class or
            // method is missing, the catch only logs a warning and the channel setup below still
            // runs.
            val clazz = Class.forName("io.flutter.plugins.GeneratedPluginRegistrant")
            val method =
                clazz.getDeclaredMethod(
                    "registerWith",
                    FlutterEngine::class.java
                )
            // The receiver is null because registerWith is static.
            method.invoke(null, flutterEngine)
        } catch (e: Exception) {
            Log.w(
                "GeneratedPluginsRegister",
                "Tried to automatically register plugins with FlutterEngine ($flutterEngine)"
                    .toString() + " but could not find and invoke the GeneratedPluginRegistrant."
            )
        }

        // The name "my-channel" is bound on the engine's messenger, so both ends must use
        // this exact string.
        val channel = MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            "my-channel"
        )
        channel.setMethodCallHandler(object : MethodChannel.MethodCallHandler {
            override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
                // Only a call named "my-method" is answered, with null. Every other call name is
                // not implemented.
                if (call.method== "my-method") {
                    result.success(null)
                } else {
                    result.notImplemented()
                }
            }
        })
    }


    /**
     * None of these callbacks keeps the binding; each only prints.
     */
    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        println("onAttachedToActivity")
    }

    override fun onDetachedFromActivity() {
        println("onAttachedToActivity onDetachedFromActivity")
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        println("onAttachedToActivity onReattachedToActivityForConfigChanges")
    }

    override fun onDetachedFromActivityForConfigChanges() {
        println("onAttachedToActivity onReattachedToActivityForConfigChanges")
    }

    /**
     * Android calls this two-argument overload only for activities whose persistableMode is
     * persistAcrossReboots; a normal launch goes through onCreate(Bundle) instead.
     */
    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        println("onCreate....")
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

}
