/*
 * Holder for a host, type, numeric id and map payload; JvmField exposes each as a plain Java
 * field.
 */
package `in`.solralio.dortavel.jscommunication

import java.util.HashMap

class DortavelWebViewPayload {

    @JvmField
    var host: String? = null
    @JvmField
    var type: String? = null
    @JvmField
    var id = 0
    @JvmField
    var payload: HashMap<Any, Any?>? = null
}
