package `in`.solralio.dortavel.jscommunication

/**
 * The sender supplies this to receive the payload of the matching JavaScript callback. That
 * payload may be null.
 */
interface DortavelCallback {

    /**
     * Executes a JSCallback.
     * @param payload The payload to dispatch to the JavaScript callback.
     */
    fun call(payload: Map<Any, Any>?)

}
