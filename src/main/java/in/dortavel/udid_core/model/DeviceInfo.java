/*
 * Holds device attributes as public fields with mostly plain getters and setters; no method here
 * transforms or checks a value. The constructor presets the platform id to "20", the service id to
 * "2", the force mode to 1 and the two string coordinates to "0.0". Location is kept twice: as
 * double latitude and longitude, 0.0 until set, and as the locationLatitude and locationLongitude
 * strings. Root state likewise appears as the int isRooted and the String rootStatus. Each pair is
 * set and read independently, so writing one never updates the other.
 */
package in.dortavel.udid_core.model;

import java.util.List;

public class DeviceInfo {

    public String platformId;
    public String serviceId;
    public String deviceModel;
    public int forceMode;
    public String buildId;
    public String imei;
    public String packageName;
    public String brandName;
    public String userAgent;
    public String rootStatus;
    public String ram;
    public String storage;
    public String processor;
    public String cores;
    public int screenWidth;
    public int screenHeight;
    public String platform;
    public String osName;
    public String osVersion;
    public double latitude;
    public double longitude;
    public String ipAddress;
    /**
     * Holds whatever list the setter receives, unsorted and uncopied, so later changes to the
     * caller's list show up here.
     */
    public List<Long> frontCameras;
    public List<Long> backCameras;
    public int battery;
    public String deviceId;
    /**
     * Has a getter but no setter, so it can only be changed through the public field.
     */
    public boolean inGameEnabled;
    public int isRooted;
    /**
     * This int count is kept apart from the String cores field; neither is derived from the other.
     */
    public int cpuCount;
    public String locationLatitude;
    public String locationLongitude;
    public String sensorInfo;
    public String displayInfo;

    public boolean isInGameEnabled() {
        return inGameEnabled;
    }

    /**
     * Fields not set here start at Java defaults: null strings and lists, 0 for numbers, and false
     * for inGameEnabled.
     */
    public DeviceInfo() {
        platformId = "20";
        serviceId = "2";
        forceMode = 1;
        locationLatitude = "0.0";
        locationLongitude = "0.0";
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Stores the reference itself; a null argument leaves backCameras null, and getBackCameras
     * returns that same list.
     */
    public void setBackCameras(List<Long> backCameras) {
        this.backCameras = backCameras;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setProcessor(String processor) {
        this.processor = processor;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setCores(String cores) {
        this.cores = cores;
    }

    public void setFrontCameras(List<Long> frontCameras) {
        this.frontCameras = frontCameras;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setLocationLatitude(String locationLatitude) {
        this.locationLatitude = locationLatitude;
    }

    public void setLocationLongitude(String locationLongitude) {
        this.locationLongitude = locationLongitude;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    public void setDisplayInfo(String displayInfo) {
        this.displayInfo = displayInfo;
    }

    public void setSensorInfo(String sensorInfo) {
        this.sensorInfo = sensorInfo;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setOsName(String osName) {
        this.osName = osName;
    }

    /**
     * osVersion has no getter, so it is read through the public field.
     */
    public void setOsVersion(String osVersion) {

        this.osVersion = osVersion;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setRam(String ram) {
        this.ram = ram;
    }

    public List<Long> getBackCameras() {
        return backCameras;
    }

    public void setCpuCount(int cpuCount){
        this.cpuCount = cpuCount;
    }

    public int getBattery() {
        return battery;
    }

    public void setIsRooted(int isRooted) {
        this.isRooted = isRooted;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getImei() {
        return imei;
    }

    public void setRootStatus(String rootStatus) {
        this.rootStatus = rootStatus;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getProcessor() {
        return processor;
    }

    public String getCores() {
        return cores;
    }

    public int getForceMode() {
        return forceMode;
    }

    /**
     * Returns the stored list itself, so a caller that sorts or edits it changes this object's
     * data.
     */
    public List<Long> getFrontCameras() {
        return frontCameras;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public String getLocationLatitude() {
        return locationLatitude;
    }

    public String getLocationLongitude() {
        return locationLongitude;
    }

    public String getDisplayInfo() {
        return displayInfo;
    }

    public String getSensorInfo() {
        return sensorInfo;
    }

    public String getPlatform() {
        return platform;
    }

    public String getPlatformId() {
        return platformId;
    }

    public String getOsName() {
        return osName;
    }

    public String getBrandName() {
        return brandName;
    }

    public double getLatitude() {
        return latitude;
    }

    public int getCpuCount(){
        return cpuCount;
    }

    public int getIsRooted() {
        return isRooted;
    }

    public String getServiceId() {
        return serviceId;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * May disagree with getIsRooted, since the two root fields are set separately.
     */
    public String getRootStatus() {
        return rootStatus;
    }
}
