/*
 * Mutable holder of a string-to-string meta map and auth, medium and version strings, all
 * nullable.
 */
package `in`.solralio.dortavel.jscommunication

import java.util.HashMap

class InitReferData {
    var meta: HashMap<String, String>? = null
    var auth: String? = null
    var medium: String? = null
    var version: String? = null
}
