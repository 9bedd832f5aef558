/*
 * Builds the Gson request body for the diagnose search call. It records the device brand and
 * model, lowercased from android.os.Build when the object is created, plus a token, source type,
 * service id and source id, all of which SearchTemplateRequest.build sets.
 */
package in.solralio.dortavel.appmodule.resource.search;

import android.os.Build;

import com.google.gson.annotations.SerializedName;

public class DeviceInfoBody {
    @SerializedName("bn")
    private String brand = Build.BRAND.toLowerCase();
    @SerializedName("pn")
    private String model = Build.MODEL.toLowerCase();
    /**
     * build sets this only when the card number is longer than nine characters, so otherwise it
     * stays null.
     */
    @SerializedName("tac")
    private String token;
    @SerializedName("st")
    private int sourceType;
    @SerializedName("serid")
    private int serviceId;
    @SerializedName("souid")
    private int sourceId;

    public void setToken(String token) {
        this.token = token;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setSourceId(int sourceId) {
        this.sourceId = sourceId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }
}
