/*
 * Declares a final IOException subclass adding no members of its own.
 */
package support.error;

import java.io.IOException;

public final class TransportException extends IOException {
}
