/*
 * For one tracker id, names the event that getEventName sends instead of the field's own string;
 * an empty event makes logEvent skip that tracker.
 */
package in.solralio.dortavel.analytics.helper;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Tracker {

    int trackerId();

    String event() default "";
}
