/*
 * Base for API responses that reads a version from the JSON key _v; by default every response is
 * invalid and update does nothing.
 */
package in.solralio.api.client.response;

import com.google.gson.annotations.SerializedName;

abstract public class APIResponse<T extends ResponseSpec> implements ResponseSpec{

    @SerializedName("_v")
    protected int version;



    /**
     * The version stays 0 when the JSON carries no _v key.
     */
    public APIResponse(){
        version = 0;
    }

    @Override
    public int getVersion(){
        return version;
    }

    @Override
    public boolean isValid(String scenario, boolean shouldUpdate){
        return false;
    }

    @Override
    public boolean isValid(String scenario, boolean shouldUpdate, boolean ignoreVersion){
        return false;
    }

    @Override
    public <T extends ResponseSpec> void update(T entity){

    }

}
