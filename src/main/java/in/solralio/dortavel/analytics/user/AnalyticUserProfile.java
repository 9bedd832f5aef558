/*
 * Holds device, install, location and contact details for one user and turns them into a map of
 * labelled values for the trackers listed by getTrackers. Callers build it with the three
 * constructor values, fill the rest through setters, then read getArguments, which builds a fresh
 * map from the current field values on each call.
 */
package in.solralio.dortavel.analytics.user;

import in.solralio.dortavel.analytics.helper.AnalyticTracker;
import java.util.HashMap;
import java.util.Map;

public class AnalyticUserProfile extends BaseTrackingUser {

    // id of the tracker this profile is reported to
    private final int[] analyticTrackers = {AnalyticTracker.FIRE_BASE};
    private String brand;
    private String model;
    private String pincode;
    private long deviceAgeInDays;
    private long installDurationMillis;
    private int deviceSoldCount;
    private String latitude;
    private String longitude;
    private String userName;
    private String email;
    private String mobNum;

    /**
     * Brand, model and install duration are the only values required up front; every other field
     * stays null or zero until its setter runs.
     */
    public AnalyticUserProfile(String brand, String model, long installDurationMillis) {
        this.brand = brand;
        this.model = model;
        this.installDurationMillis = installDurationMillis;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public void setDeviceAgeInDays(long deviceAgeInDays) {
        this.deviceAgeInDays = deviceAgeInDays;
    }

    public void setDeviceSoldCount(int deviceSoldCount) {
        this.deviceSoldCount = deviceSoldCount;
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

    public void setMobNum(String mobNum) {
        this.mobNum = mobNum;
    }

    /**
     * Maps each profile field to the label used as its key in getArguments, so changing a label
     * changes the key the tracker receives.
     */
    public enum PropertyKey {

        BRAND("Brand"),
        MODEL("Model"),
        PIN_CODE("Pincode"),
        DEVICE_AGE("Device Age"),
        INSTALL_DURATION("Install Duration"),
        DEVICE_SOLD("Device Sold"),
        LATITUDE("Lat"),
        LONGITUDE("Long"),
        USER_NAME("Name"),
        EMAIL("Email"),
        MOBILE_NUMBER("Mobile Number");

        private String value;

        PropertyKey(String value) {
            this.value = value;
        }

        public String getKey() {
            return this.value;
        }

    }

    @Override
    public int[] getTrackers() {
        // Returns the field array itself, which holds the single tracker id
        // AnalyticTracker.FIRE_BASE.
        return analyticTrackers;
    }

    @Override
    public Map<String, Object> getArguments() {
        // Every key is put even when unset: if no setter was called, "Pincode" maps to null and
        // "Device Age" to 0L, because HashMap accepts null values and primitives are boxed to Long
        // or Integer.
        Map<String, Object> arguments = new HashMap<>();
        arguments.put(PropertyKey.BRAND.getKey(), brand);
        arguments.put(PropertyKey.MODEL.getKey(), model);
        arguments.put(PropertyKey.PIN_CODE.getKey(), pincode);
        arguments.put(PropertyKey.DEVICE_AGE.getKey(), deviceAgeInDays);
        arguments.put(PropertyKey.INSTALL_DURATION.getKey(), installDurationMillis);
        arguments.put(PropertyKey.DEVICE_SOLD.getKey(), deviceSoldCount);
        arguments.put(PropertyKey.LATITUDE.getKey(), latitude);
        arguments.put(PropertyKey.LONGITUDE.getKey(), longitude);
        arguments.put(PropertyKey.USER_NAME.getKey(), userName);
        arguments.put(PropertyKey.EMAIL.getKey(), email);
        arguments.put(PropertyKey.MOBILE_NUMBER.getKey(), mobNum);
        return arguments;
    }

}
