/*
 * Collects device and user attributes for an analytics event and flattens them into a label-keyed
 * map that is sent to a fixed list of providers. Brand, model and install duration come through
 * the constructor, and the other fields are filled in later through setters. toMap reads whatever
 * has been set when it is called. A string field that was never set appears in the map as a null
 * value, and an unset numeric field appears as 0. Every key comes from DeviceAttribute, so
 * changing a label changes the key that each provider receives.
 */
package in.solralio.dortavel.analytics.event2;

import java.util.HashMap;
import java.util.Map;

import in.solralio.dortavel.analytics.tracker.Analytics;

public class DeviceInfo extends RequestData {
    /**
     * Each constant pairs an attribute with its key in toMap; labels do not follow the constant
     * names, e.g. LATITUDE maps to "Lat" and MODEL keeps upper case.
     */
    public enum DeviceAttribute {
        BRAND("Brand"),
        MODEL("MODEL"),
        PIN_CODE("Pincode"),
        DEVICE_AGE("Device Age"),
        INSTALL_DURATION("Install Duration"),
        DEVICE_SOLD("Device Sold"),
        LATITUDE("Lat"),
        LONGITUDE("Long"),
        USER_NAME("Name"),
        EMAIL("Email"),
        MOBILE_NUMBER("Mobile Number");

        private String label;

        DeviceAttribute(String label) {
            this.label = label;
        }

        public String getLabel() {
            return label;
        }

    }

    private String brand;
    private String model;

    private String pinCode;
    private long deviceAge;
    private long installDuration;
    private int deviceSold;
    private String latitude;
    private String longitude;
    private String userName;
    private String email;
    private String mobileNumber;

    /**
     * The same array object is returned by every getProviders call, so a caller that writes into
     * it changes the providers for this instance.
     */
    private final Analytics.Provider[] providers = new Analytics.Provider[]{Analytics.Provider.CLEVER_TAP,
            Analytics.Provider.FIRE_BASE, Analytics.Provider.TUNE};

    /**
     * Only these three values are required; every other field keeps its Java default (null or 0)
     * until its setter runs.
     */
    public DeviceInfo(String brand, String model, long installDuration) {
        this.brand = brand;
        this.model = model;
        this.installDuration = installDuration;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public void setDeviceAge(long deviceAge) {
        this.deviceAge = deviceAge;
    }

    public void setDeviceSold(int deviceSold) {
        this.deviceSold = deviceSold;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    @Override
    public Analytics.Provider[] getProviders() {
        return providers;
    }

    @Override
    public Map<String, Object> toMap() {
        // HashMap accepts null values, so all eleven keys are always present even when unset; key
        // iteration order is not guaranteed.
        Map<String, Object> requestProps = new HashMap<>();

        requestProps.put(DeviceAttribute.BRAND.getLabel(), brand);
        requestProps.put(DeviceAttribute.MODEL.getLabel(), model);
        requestProps.put(DeviceAttribute.PIN_CODE.getLabel(), pinCode);
        // The long and int fields are autoboxed, so consumers see Long and Integer values here.
        requestProps.put(DeviceAttribute.DEVICE_AGE.getLabel(), deviceAge);
        requestProps.put(DeviceAttribute.INSTALL_DURATION.getLabel(), installDuration);
        requestProps.put(DeviceAttribute.DEVICE_SOLD.getLabel(), deviceSold);
        requestProps.put(DeviceAttribute.LATITUDE.getLabel(), latitude);
        requestProps.put(DeviceAttribute.LONGITUDE.getLabel(), longitude);
        requestProps.put(DeviceAttribute.USER_NAME.getLabel(), userName);
        requestProps.put(DeviceAttribute.EMAIL.getLabel(), email);
        requestProps.put(DeviceAttribute.MOBILE_NUMBER.getLabel(), mobileNumber);

        return requestProps;
    }
}
