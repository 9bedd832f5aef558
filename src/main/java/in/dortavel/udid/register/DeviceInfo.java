/*
 * Collects device, environment and camera attributes into public fields and writes them under
 * short keys into a JSONObject that the caller supplies. The constructor presets the platform id
 * to "20", the service id to "2" and the force mode to 1. Each setter then overwrites a single
 * field, except the two camera setters, which sort the given list and spread its first four values
 * across numbered fields. toJson reads every field at the moment it is called, so values must be
 * set before it runs, and later changes need another toJson call.
 */
package in.dortavel.udid.register;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {

    public String platformId;
    public String serviceId;
    public int forceMode;
    public String buildId;
    public String imei;
    public String packageName;
    public String brandName;
    public String userAgent;
    public int isRooted;
    public String ram;
    public String storage;
    public String processor;
    public String cores;
    public String chipset;
    public int screenWidth;
    public int screenHeight;
    public String platform;
    public String osName;
    public String osVersion;
    public String latitude;
    public String longitude;
    public String ipAddress;
    /**
     * Lowest front-camera value after sorting. frontCamera1 to frontCamera3 take the next three in
     * ascending order and keep their earlier value, 0 by default, when fewer values are given.
     */
    public long frontCamera;
    public long frontCamera1;
    public long frontCamera2;
    public long frontCamera3;
    /**
     * Back-camera counterpart of frontCamera, filled the same way by assignBackCameras.
     */
    public long backCamera;
    public long backCamera1;
    public long backCamera2;
    public long backCamera3;
    public int battery;
    public String deviceId;
    public boolean inGameEnabled;
    /**
     * Written to the JSON only when true; when false the "aib" key is left out rather than sent as
     * false.
     */
    public boolean aibEnabled = false;

    public DeviceInfo() {
        platformId = "20";
        serviceId = "2";
        forceMode = 1;
        List<Long> frontCameras = new ArrayList<>();
        List<Long> backCameras = new ArrayList<>();
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setForceMode(int forceMode) {
        this.forceMode = forceMode;
    }

    public void setBuildId(String buildId) {
        this.buildId = buildId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setIsRooted(int isRooted) {
        this.isRooted = isRooted;
    }

    public void setRam(String ram) {
        this.ram = ram;

    }

    public void setStorage(String storage) {
        this.storage = storage;
    }

    public void setProcessor(String processor) {
        this.processor = processor;
    }

    public void setCores(String cores) {
        this.cores = cores;
    }

    public void setChipset(String chipset) {
        this.chipset = chipset;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setOsName(String osName) {
        this.osName = osName;

    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;

    }

    /**
     * Delegates to assignFrontCameras, so the caller's list is sorted in place and a null or empty
     * list changes nothing.
     */
    public void setFrontCameras(List<Long> frontCameras) {
        assignFrontCameras(frontCameras);
    }

    public void setBackCameras(List<Long> backCameras) {
        assignBackCameras(backCameras);

    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Adds the fields to the given object and replaces any existing key of the same name. With
     * org.json, a null string field such as an unset imei removes that key instead of writing
     * null. The int, long and boolean fields always appear, as 0 or false when unset.
     */
    public void toJson(JSONObject jsonObject) throws JSONException {
        jsonObject.put("plid", platformId);
        jsonObject.put("serid", serviceId);
        jsonObject.put("force", forceMode);
        jsonObject.put("buid", buildId);
        jsonObject.put("imei", imei);
        jsonObject.put("pn", packageName);
        jsonObject.put("bn", brandName);
        jsonObject.put("ua", userAgent);
        jsonObject.put("ir", isRooted);
        jsonObject.put("s_ram", ram);
        jsonObject.put("s_sto", storage);
        jsonObject.put("s_pro", processor);
        jsonObject.put("s_cor", cores);
        jsonObject.put("s_chi", chipset);
        jsonObject.put("s_scrw", screenWidth);
        jsonObject.put("s_scrh", screenHeight);
        jsonObject.put("s_plat", platform);
        jsonObject.put("s_os", osName);
        jsonObject.put("s_osn", osVersion);
        jsonObject.put("l_lat", latitude);
        jsonObject.put("l_lon", longitude);
        jsonObject.put("l_ip", ipAddress);
        jsonObject.put("s_fcam", frontCamera);
        jsonObject.put("s_fcam1", frontCamera1);
        jsonObject.put("s_fcam2", frontCamera2);
        jsonObject.put("s_fcam3", frontCamera3);
        jsonObject.put("s_bcam", backCamera);
        jsonObject.put("s_bcam1", backCamera1);
        jsonObject.put("s_bcam2", backCamera2);
        jsonObject.put("s_bcam3", backCamera3);
        jsonObject.put("s_batt", battery);
        jsonObject.put("did", deviceId);
        // Unlike aib, ige is always written, as false when never set.
        jsonObject.put("ige", inGameEnabled);
        if(aibEnabled) {
            jsonObject.put("aib", true);
        }
    }

    /**
     * A null or empty list returns early and leaves all four front fields as they were. Otherwise
     * the list is sorted ascending in place, so the caller sees its own list reordered; an
     * unmodifiable list or a null element makes Collections.sort throw. Indexes 0 to 3 fill
     * frontCamera to frontCamera3, and from index 4 the switch has no case, so extra values are
     * skipped. Example: [12, 5, 8] becomes [5, 8, 12], giving frontCamera 5, frontCamera1 8 and
     * frontCamera2 12, and leaving frontCamera3 unchanged.
     */
    public final void assignFrontCameras(List<Long> frontCameras) {
        if (frontCameras == null) {
            return;
        }
        if (frontCameras.isEmpty()) {
            return;
        }
        Collections.sort(frontCameras);

        for (int i = 0; i < frontCameras.size(); i++) {
            switch (i) {
                case 0:
                    this.frontCamera = frontCameras.get(i);
                    break;
                case 1:
                    this.frontCamera1 = frontCameras.get(i);
                    break;
                case 2:
                    this.frontCamera2 = frontCameras.get(i);
                    break;
                case 3:
                    this.frontCamera3 = frontCameras.get(i);
                    break;
            }
        }
    }

    /**
     * Follows the same steps as assignFrontCameras for the back fields: ascending in-place sort,
     * the first four values into backCamera to backCamera3, later ones ignored, and no change for
     * null or empty input.
     */
    public final void assignBackCameras(List<Long> backCameras) {
        if (backCameras == null) {
            return;
        }
        if (backCameras.isEmpty()) {
            return;
        }
        Collections.sort(backCameras);
        for (int i = 0; i < backCameras.size(); i++) {
            switch (i) {
                case 0:
                    this.backCamera = backCameras.get(i);
                    break;
                case 1:
                    this.backCamera1 = backCameras.get(i);
                    break;
                case 2:
                    this.backCamera2 = backCameras.get(i);
                    break;
                case 3:
                    this.backCamera3 = backCameras.get(i);
                    break;
            }
        }
    }

    public void setInGameEnabled(boolean inGameEnabled) {
        this.inGameEnabled = inGameEnabled;
    }

    public void setAibEnabled(boolean aibEnabled) {
        this.aibEnabled = aibEnabled;
    }
}
