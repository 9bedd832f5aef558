/*
 * Declares an empty interface that types implement only as a tag.
 */
package support;

public interface Marker {
}
