/*
 * An exception with no message or fields; the fixed serialVersionUID keeps its Java serialization
 * identity stable.
 */
package `in`.solralio.dortavel.jscommunication

class HostValidationException : Exception() {
    companion object {
        private const val serialVersionUID = -8710370824869565715L
    }
}
