/*
 * Holds one postal address, filled from JSON by Gson, copied from another instance, built from a
 * geocoding result, or restored from an Android Parcel. writeToParcel and the Parcel constructor
 * must handle the same thirteen fields in the same order, because a Parcel is read by position.
 * The fluent setters return the instance so edits can be chained, and the formatting helpers join
 * selected fields into display strings. The address type is stored as an int code and turned into
 * an AddressTag on request.
 */
package in.solralio.dortavel.user_module.resource.account_settings.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.geocode.GeocodeResponse.AddressComponent;
import in.solralio.dortavel.geocode.GeocodeResponse.GeocodeResult;
import in.solralio.dortavel.user_module.common.UMBaseResponse;
import in.solralio.dortavel.user_module.resource.tagged_address.response.AddressTag;

import java.util.List;

public class MyAddressResponse extends UMBaseResponse implements Parcelable {

	@SerializedName("aid")
	private int addressId;

	@SerializedName("_r")
	private String route;

	@SerializedName("_l")
	private String locality;

	@SerializedName("_c")
	private String city;

	@SerializedName("_s")
	private String state;

	@SerializedName("co")
	private String country;

	@SerializedName("pc")
	private String postalCode;

	@SerializedName("fa")
	private String formattedAddress;

	@SerializedName("fn")
	private String flatNo;

	@SerializedName("lm")
	private String landmark;

	/**
	 * Stored as an int flag; isPickupAvailable treats only 1 as true, so a stored 2 reads as
	 * false.
	 */
	@SerializedName("pa")
	private int pickupAvailable;

	@SerializedName("am")
	private String addressMessage;

	/**
	 * Code that getAddressTag hands to AddressTag.fromCode.
	 */
	@SerializedName("at")
	private int addressType;

	public MyAddressResponse() {
	}

	/**
	 * Copies field by field, except that pickupAvailable passes through isPickupAvailable, so any
	 * value other than 1 becomes 0 (for example, 2 becomes 0).
	 */
	public MyAddressResponse(MyAddressResponse address) {
		this.addressId = address.getAddressId();
		this.route = address.getRoute();
		this.locality = address.getLocality();
		this.city = address.getCity();
		this.state = address.getState();
		this.country = address.getCountry();
		this.postalCode = address.getPostalCode();
		this.formattedAddress = address.getFormattedAddress();
		this.flatNo = address.getFlatNo();
		this.landmark = address.getLandmark();
		this.pickupAvailable = address.isPickupAvailable() ? 1 : 0;
		this.addressMessage = address.getAddressMessage();
		this.addressType = address.getAddressType();
	}

	/**
	 * Fields a geocoding result does not supply, such as addressId, flatNo, landmark,
	 * addressMessage and addressType, keep their defaults of 0 or null.
	 */
	public MyAddressResponse(GeocodeResult addressResult) {
		fetchDataFromAddressResult(addressResult);
	}

	private void fetchDataFromAddressResult(GeocodeResult addrResult) {
		// Each component is tested against the types in this order and fills at most one field; a
		// later component of the same type overwrites an earlier one.
		for(AddressComponent comp : addrResult.getAddressComponents()) {
			List<String> types = comp.getTypes();
			if (types.contains("route")) {
				this.route = comp.getLongName();
			} else if (types.contains("locality")) {
				this.locality = comp.getLongName();
			} else if (types.contains("administrative_area_level_2")) {
				this.city = comp.getLongName();
			} else if (types.contains("administrative_area_level_1")) {
				this.state = comp.getLongName();
			} else if (types.contains("country")) {
				this.country = comp.getLongName();
			} else if (types.contains("postal_code")) {
				this.postalCode = comp.getLongName();
			}
		}

		this.formattedAddress = addrResult.getFormattedAddress();
	}
	@Override
	public boolean isValid(String rsc, boolean listField) {
		return true;
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them; reordering either side
	 * shifts every later value into the wrong field.
	 */
	protected MyAddressResponse(Parcel in) {
		addressId = in.readInt();
		route = in.readString();
		locality = in.readString();
		city = in.readString();
		state = in.readString();
		country = in.readString();
		postalCode = in.readString();
		formattedAddress = in.readString();
		flatNo = in.readString();
		landmark = in.readString();
		pickupAvailable = in.readInt();
		addressMessage = in.readString();
		addressType = in.readInt();
	}

	/**
	 * Lets the Android framework rebuild single instances, and arrays of them, from a Parcel.
	 */
	public static final Creator<MyAddressResponse> CREATOR = new Creator<MyAddressResponse>() {
		@Override
		public MyAddressResponse createFromParcel(Parcel in) {
			return new MyAddressResponse(in);
		}

		@Override
		public MyAddressResponse[] newArray(int size) {
			return new MyAddressResponse[size];
		}
	};

	public int getAddressId() {
		return addressId;
	}

	public String getRoute() {
		return route;
	}

	public String getLocality() {
		return locality;
	}

	public String getCity() {
		return city;
	}

	public String getState() {
		return state;
	}

	public String getCountry() {
		return country;
	}

	public String getPostalCode() {
		return postalCode;
	}

	public String getFormattedAddress() {
		return formattedAddress;
	}

	public String getFlatNo() {
		return flatNo;
	}

	public String getLandmark() {
		return landmark;
	}

	public boolean isPickupAvailable() {
		return pickupAvailable == 1;
	}

	/**
	 * Joins locality, city, state and postal code with commas: locality "A", city "B", state "C"
	 * and postal code "D" give "A, B, C, D". A null field appears as the text null, because Java
	 * string concatenation converts it that way.
	 */
	public String getCompletedAddress() {
		String address = this.locality +", "+ this.city +", "+ this.state + ", " + this.postalCode;
		return address;
	}

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written into the Parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(addressId);
		dest.writeString(route);
		dest.writeString(locality);
		dest.writeString(city);
		dest.writeString(state);
		dest.writeString(country);
		dest.writeString(postalCode);
		dest.writeString(formattedAddress);
		dest.writeString(flatNo);
		dest.writeString(landmark);
		dest.writeInt(pickupAvailable);
		dest.writeString(addressMessage);
		dest.writeInt(addressType);
	}

	/**
	 * Joins only city and state, so the values above give "B, C"; null fields again print as null.
	 */
	public String getAddressLine1() {
		String line = this.city + ", " + this.state;
		return line;
	}

	/**
	 * The setters return this so calls can be chained; setPickupAvailable alone returns void.
	 */
	public MyAddressResponse setAddressId(int addressId) {
		this.addressId = addressId;
		return this;
	}

	public MyAddressResponse setRoute(String route) {
		this.route = route;
		return this;
	}

	public MyAddressResponse setLocality(String locality) {
		this.locality = locality;
		return this;
	}

	public MyAddressResponse setCity(String city) {
		this.city = city;
		return this;
	}

	public MyAddressResponse setState(String state) {
		this.state = state;
		return this;
	}

	public MyAddressResponse setCountry(String country) {
		this.country = country;
		return this;
	}

	public MyAddressResponse setPostalCode(String postalCode) {
		this.postalCode = postalCode;
		return this;
	}

	public MyAddressResponse setFormattedAddress(String formattedAddress) {
		this.formattedAddress = formattedAddress;
		return this;
	}

	public MyAddressResponse setFlatNo(String flatNo) {
		this.flatNo = flatNo;
		return this;
	}

	public MyAddressResponse setLandmark(String landmark) {
		this.landmark = landmark;
		return this;
	}

	public void setPickupAvailable(int pickupAvailable) {
		this.pickupAvailable = pickupAvailable;
	}

	public int getAddressType() {
		return addressType;
	}

	/**
	 * Converts the stored code on every call instead of caching a tag.
	 */
	public AddressTag getAddressTag() {
		return AddressTag.fromCode(addressType);
	}

	public MyAddressResponse setAddressType(int addressType) {
		this.addressType = addressType;
		return this;
	}

	public String getAddressMessage() {
		return addressMessage;
	}

	public MyAddressResponse setAddressMessage(String addressMessage) {
		this.addressMessage = addressMessage;
		return this;
	}
}
