/*
 * Runtime field annotation holding per-tracker event names and tracker ids; the companion
 * constants are the ids that logging matches on.
 */
package `in`.solralio.dortavel.analytics.helper

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class AnalyticTracker(val trackers: Array<Tracker> = [], val value: IntArray = [])
{
    companion object
    {
        const val FIRE_BASE = 1001
        const val FACEBOOK = 1003
        const val APPS_FLYER = 1005
    }
}
