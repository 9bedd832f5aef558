package `in`.solralio.dortavel.flutter.plugin

import android.content.Context
import android.os.Bundle
import android.os.PersistableBundle
import android.util.Log
import x.a.b.a.f
import x.a.b.b.i.b.a
import x.a.c.a.h
import x.a.c.a.i

class FlutterPluginActivity : f(), a {


    override fun h(context: Context): x.a.b.b.a? {
        println("provideFlutterEngine123")
        return null
    }

    override fun j(flutterEngine: x.a.b.b.a) {
        println("configureFlutterEngine123")
        try {
            // The registrant is looked up by reflection, so this compiles even when that generated
            // class does not exist. If lookup or invocation fails, plugins stay unregistered and
            // only a warning is logged.
            val clazz = Class.forName("io.flutter.plugins.GeneratedPluginRegistrant")
            val method =
                clazz.getDeclaredMethod(
                    "registerWith",
                    x.a.b.b.a::class.java
                )
            method.invoke(null, flutterEngine)
        } catch (e: Exception) {
            Log.w(
                "GeneratedPluginsRegister",
                "Tried to automatically register plugins with FlutterEngine ($flutterEngine)"
                    .toString() + " but could not find and invoke the GeneratedPluginRegistrant."
            )
        }

        // The name "my-channel" is built together with the engine's c.d, so both ends must use
        // this exact string.
        val channel = i(
            flutterEngine.c.d,
            "my-channel"
        )
        channel.b(object : i.c {
            override fun onMethodCall(call: h, result: i.d) {
                // Only a call named "my-method" is answered through b with null. Every other call
                // name goes to c.
                if (call.a== "my-method") {
                    result.b(null)
                } else {
                    result.c()
                }
            }
        })
    }


    override fun onAttachedToActivity(binding: x.a.b.b.i.b.b) {
        println("onAttachedToActivity")
    }

    override fun onDetachedFromActivity() {
        println("onAttachedToActivity onDetachedFromActivity")
    }

    override fun onReattachedToActivityForConfigChanges(binding: x.a.b.b.i.b.b) {
        println("onAttachedToActivity onReattachedToActivityForConfigChanges")
    }

    override fun onDetachedFromActivityForConfigChanges() {
        println("onAttachedToActivity onReattachedToActivityForConfigChanges")
    }

    override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
        println("onCreate....")
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

}
