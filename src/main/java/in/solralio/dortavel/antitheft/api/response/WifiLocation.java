/*
 * Declares an empty Wi-Fi location type with no fields or behaviour.
 */
package in.solralio.dortavel.antitheft.api.response;

public class WifiLocation {
}
