/*
 * Runs doPerform and then the completion listener on BackgroundExecutor, so perform returns before
 * the work finishes.
 */
package `in`.solralio.dortavel.jscommunication

import `in`.solralio.dortavel.jscommunication.util.BackgroundExecutor

abstract class DortavelAsyncHandler : DortavelHandler() {
    override fun perform(payload: Map<Any, Any>, listener: OnCompletedListener?) {
        BackgroundExecutor.execute(Runnable { super@DortavelAsyncHandler.perform(payload, listener) })
    }
}
