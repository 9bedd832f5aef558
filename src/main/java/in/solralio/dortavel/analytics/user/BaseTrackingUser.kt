/*
 * Base for analytics users: tracker ids paired with event argument key-value pairs.
 */
package `in`.solralio.dortavel.analytics.user

abstract class BaseTrackingUser {
    abstract val trackers: IntArray

    abstract val arguments: Map<String, Any>
}
