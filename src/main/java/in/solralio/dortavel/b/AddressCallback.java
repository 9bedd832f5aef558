/*
 * Receives the formatted address and geometry of the first geocoding result.
 */
package in.solralio.dortavel.b;

public interface AddressCallback {
    void onGeoAddressFound(String address, GeocodeResponse.Geometry geometry);
}
