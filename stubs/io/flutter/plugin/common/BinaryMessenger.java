// Stand-in for the Flutter engine's messenger (the Flutter engine cannot be had here): a channel
// name is bound to the handler that answers the method calls sent on it.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);
}
