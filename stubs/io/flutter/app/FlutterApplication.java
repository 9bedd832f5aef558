// Stand-in for Flutter's FlutterApplication (the Flutter engine cannot be had here).
package io.flutter.app;

import android.app.Application;

public class FlutterApplication extends Application {
}
