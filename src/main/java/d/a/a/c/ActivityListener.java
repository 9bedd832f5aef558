package d.a.a.c;

/**
 * The activity listener a Dortavel bridge may be given (Dortavel.setActivityListener); the bridge
 * only keeps it.
 */
public interface ActivityListener {
}
