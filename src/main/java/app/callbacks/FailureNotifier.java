/*
 * Runnable that delivers an error to a Retrofit Callback: run passes the call's this$0 and the
 * stored Throwable to onFailure. The three final fields are set once in the constructor, so the
 * task carries everything it needs to whichever thread runs it.
 */
package app.callbacks;

import retrofit2.Callback;
import retrofit2.DefaultCallAdapterFactory$ExecutorCallbackCall$1;

// Reports a failure of the wrapped call to the callback.
public final class FailureNotifier implements Runnable {
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 call;
    public final Callback callback;
    public final Throwable throwable;

    @Override
    public final void run() {
        DefaultCallAdapterFactory$ExecutorCallbackCall$1 call1 = call;
        Callback callback1 = this.callback;
        Throwable throwable1 = this.throwable;
        callback1.onFailure(call1.this$0, throwable1);
    }

    public FailureNotifier(DefaultCallAdapterFactory$ExecutorCallbackCall$1 call, Callback callback, Throwable throwable) {
        this.call = call;
        this.callback = callback;
        this.throwable = throwable;
    }
}
