// Stand-in for the HyperSDK host's components handed to a bridge: context, activity, the page's
// callbacks, the tracker and the fragment that starts activities.
package in.dortarix.hyper.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class BridgeComponents {
    public interface CallbackInvoker {
        void invokeCallbackInDUIWebview(String callback, String response);

        void invokeFnInDUIWebview(String javascript);
    }

    public interface TrackerInterface {
        void trackAndLogException(String tag, String category, String subcategory, String label,
                                  String message, Throwable throwable);
    }

    public interface FragmentHooks {
        void startActivityForResult(Intent intent, int requestCode, Bundle options);
    }

    private final Context context;
    private final Activity activity;
    private final CallbackInvoker callbackInvoker;
    private final TrackerInterface trackerInterface;
    private final FragmentHooks fragmentHooks;

    public BridgeComponents(Context context, Activity activity, CallbackInvoker callbackInvoker,
                            TrackerInterface trackerInterface, FragmentHooks fragmentHooks) {
        this.context = context;
        this.activity = activity;
        this.callbackInvoker = callbackInvoker;
        this.trackerInterface = trackerInterface;
        this.fragmentHooks = fragmentHooks;
    }

    public Context getContext() { return context; }

    public Activity getActivity() { return activity; }

    public CallbackInvoker getCallbackInvoker() { return callbackInvoker; }

    public TrackerInterface getTrackerInterface() { return trackerInterface; }

    public FragmentHooks getFragmentHooks() { return fragmentHooks; }
}
