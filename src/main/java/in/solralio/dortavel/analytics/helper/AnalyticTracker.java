/*
 * Runtime-visible field annotation that ties a key to tracker ids (value) and to per-tracker event
 * name overrides (trackers), both read by AnalyticsController through reflection.
 */
package in.solralio.dortavel.analytics.helper;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface AnalyticTracker {


    int FIRE_BASE = 1001;
    int FACEBOOK = 1003;
    int WEB_ENGAGE = 1004;

    int APPS_FLYER = 1005;

    /**
     * Left empty, getValues returns an empty array for the field.
     */
    int[] value() default {};

    Tracker[] trackers() default {};
}
