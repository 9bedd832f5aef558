package in.solralio.dortavel.appmodule.resource.featured_products.request;

import java.util.Set;

import in.solralio.dortavel.appmodule.common.api.AMBaseRequest;

/**
 * Device details HomeCardsApi sends as query parameters for the home cards.
 */
public class HomeCardsRequest extends AMBaseRequest {

    private String brand;
    private String model;
    private String deviceId;
    private String storage;
    private String pincode;
    private Set<String> imeIs;
    private int force;
    private String installReferrer;
    private long installReferrerTime;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getStorage() {
        return storage;
    }

    public void setStorage(String storage) {
        this.storage = storage;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public Set<String> getImeIs() {
        return imeIs;
    }

    public void setImeIs(Set<String> imeIs) {
        this.imeIs = imeIs;
    }

    public int isForce() {
        return force;
    }

    public void setForce(int force) {
        this.force = force;
    }

    public String getInstallReferrer() {
        return installReferrer;
    }

    public void setInstallReferrer(String installReferrer) {
        this.installReferrer = installReferrer;
    }

    public long getInstallReferrerTime() {
        return installReferrerTime;
    }

    public void setInstallReferrerTime(long installReferrerTime) {
        this.installReferrerTime = installReferrerTime;
    }

    @Override
    public boolean isValid(String pAuthToken) {
        return true;
    }
}
