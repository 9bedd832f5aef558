/*
 * Abstract base for API requests that keeps the auth token, scenario and version outside the body;
 * subclasses still have to supply isValid, getUrl and getHeaders.
 */
package in.solralio.api.client.request;

abstract public class APIRequest implements RequestSpec{

    /**
     * These three fields are transient, so serialization skips them and they never enter the
     * request body.
     */
    private transient String mAuth;
    private transient String mScenario;
    private transient int mVersion;

    public APIRequest(){}

    public int getVersion(){
        return mVersion;
    }

    @Override
    public void setVersion(int version){
        mVersion = version;
    }

    @Override
    public String getScenario() {
        return mScenario;
    }

    public void setScenario(String scenario) {
        mScenario = scenario;
    }

    public String getAuthToken() {
        return mAuth;
    }

    public void setAuthToken(String auth){
        mAuth = auth;
    }

    public String getId(){return null;}

}
