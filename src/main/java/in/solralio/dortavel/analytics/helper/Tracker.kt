/*
 * Runtime annotation naming the event that a given tracker id should log.
 */
package `in`.solralio.dortavel.analytics.helper

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class Tracker(val event: String = "", val trackerId: Int)
