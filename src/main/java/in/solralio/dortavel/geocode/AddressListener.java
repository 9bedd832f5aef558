/*
 * Callback through which Geocoder hands over the formatted address of its first result.
 */
package in.solralio.dortavel.geocode;

public interface AddressListener {
    void onAddressFound(String address);
}
