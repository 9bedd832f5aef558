/*
 * Marks types that carry a priority level, ordered from LOW up to HIGHEST.
 */
package in.solralio.dortavel.stickyfeature.e.b;

/**
 * Prioritized item.
 */
public interface Prioritized {
  enum Priority {
    LOW, MEDIUM, HIGH, HIGHEST
  }
}
