/*
 * Runnable that hands a finished Retrofit Response to a Callback when run. The fields fix the
 * call, callback and response at construction, and run checks the delegate's cancel state only at
 * that moment, so a call canceled after the response arrived still reports failure.
 */
package app.callbacks;

import java.io.IOException;

import retrofit2.Callback;
import retrofit2.DefaultCallAdapterFactory$ExecutorCallbackCall$1;
import retrofit2.Response;

// Passes the response to the callback, or a failure if the call was canceled.
public final class ResponseNotifier implements Runnable {
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 call;
    public final Callback callback;
    public final Response response;

    @Override
    public final void run() {
        DefaultCallAdapterFactory$ExecutorCallbackCall$1 call1 = call;
        Callback callback1 = callback;
        Response response1 = this.response;
        // A cancel reported by the delegate turns the result into onFailure with an IOException
        // whose message is "Canceled", and the response is then not delivered at all.
        if (call1.this$0.delegate.isCanceled()) {
            callback1.onFailure(call1.this$0, new IOException("Canceled"));
        } else {
            callback1.onResponse(call1.this$0, response1);
        }
    }

    public ResponseNotifier(DefaultCallAdapterFactory$ExecutorCallbackCall$1 call, Callback callback1, Response response) {
        this.call = call;
        callback = callback1;
        this.response = response;
    }
}
