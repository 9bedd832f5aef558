package `in`.solralio.dortavel.jscommunication

/**
 * Abstract class for implementing a Dortavel event handler. You can use this to build custom event
 * handler, that you can attach to the [Dortavel].
 */
abstract class DortavelHandler {

    /**
     * This is open so subclasses can delay or change the completion notice. A null listener is
     * skipped.
     */
    open fun completed(listener: OnCompletedListener?) {
        if (listener != null) {
            listener.onCompleted()
        }
    }

    /**
     * Performs the Dortavel event. Completes directly.
     * @param payload The payload from the WebView.
     */
    fun perform(payload: Map<Any, Any>) {
        // Passing no listener means completion is never reported.
        perform(payload, null)
    }

    /**
     * Performs the Dortavel event. If the task runs in background, the listener should be called
     * when the operation has completed.
     * @param payload  The payload from the WebView.
     * @param listener The listener to notify when the operation has completed. Can be null to ignore
     * completed state,
     */
    open fun perform(payload: Map<Any, Any>, listener: OnCompletedListener?) {
        // Completion is signalled only after doPerform returns. If doPerform throws, the listener
        // is never called.
        doPerform(payload)
        completed(listener)
    }

    abstract fun doPerform(payload: Map<Any, Any>)

    /**
     * Listener to be notified about the completed state of the Dortavel event.
     */
    interface OnCompletedListener {
        fun onCompleted()
    }
}
