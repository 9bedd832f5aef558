/*
 * Exposes one global flag; it is always true because it parses the literal "true".
 */
package in.solralio.api;

public final class ApiConfig {
    public static final boolean enabled = Boolean.parseBoolean("true");
}
