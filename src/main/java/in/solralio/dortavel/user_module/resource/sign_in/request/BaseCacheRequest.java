/*
 * Shared base for sign-in requests sent to the auth endpoint. It holds fixed service and client
 * identifiers that subclasses reuse, and it resolves the request URL from an app string resource.
 */
package in.solralio.dortavel.user_module.resource.sign_in.request;

import com.google.gson.annotations.SerializedName;
import com.solralio.dortavel.R;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.user_module.common.UMBaseRequest;

public abstract class BaseCacheRequest extends UMBaseRequest {

    /**
     * Gson writes these two fields under the JSON keys "sern" and "serv". There are no setters in
     * this class, so they keep the values "customer" and "v1".
     */
    @SerializedName("sern")
    private String serviceName = "customer";

    @SerializedName("serv")
    private String serviceVersion = "v1";

    /**
     * Gson leaves transient fields out of the serialized body. These two are read locally through
     * their getters, for example by AppUpdateRequest.isValid.
     */
    private transient String clintVersion = "v1";

    private transient String clientId = "example-android";

    public String getClientId() {
        return clientId;
    }

    public String getClintVersion() {
        return clintVersion;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getServiceVersion() {
        return serviceVersion;
    }

    /**
     * Every subclass that does not override this method posts to the base_auth_url string
     * resource, looked up through the application context on each call.
     */
    @Override
    public String getUrl() {
        return DortavelApp.appContext.getString(R.string.base_auth_url);
    }
}
