package plugin;

import io.flutter.plugin.common.MethodCall;

/**
 * A method call on the app's "in.dortavel.oc/plugin" channel, as the app's plug-ins read it.
 */
public class PluginCall {
    public final String method;
    public final MethodCall call;

    public PluginCall(MethodCall call) {
        this.method = call.method;
        this.call = call;
    }
}
