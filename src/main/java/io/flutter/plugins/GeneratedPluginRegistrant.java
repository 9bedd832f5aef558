package io.flutter.plugins;

import in.dortavel.csh_payment_gateway.CshPaymentGatewayPlugin;
import in.dortavel.device_cpu_detail.DeviceCpuDetailPlugin;
import in.solralio.udid.UdidPlugin;
import io.flutter.embedding.engine.FlutterEngine;

/**
 * Registers the app's Flutter plug-ins with the engine.
 */
public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new CshPaymentGatewayPlugin());
        flutterEngine.getPlugins().add(new DeviceCpuDetailPlugin());
        flutterEngine.getPlugins().add(new UdidPlugin());
    }
}
