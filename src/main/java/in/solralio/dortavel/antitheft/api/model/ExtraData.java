/*
 * Holds a source tag and a map of client parameters, which Gson writes under the short keys gp and
 * cl; the class has setters only.
 */
package in.solralio.dortavel.antitheft.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;

public class ExtraData {

    @SerializedName("gp")
    private String sourceTag;

    @SerializedName("cl")
    private HashMap<String, String> clientParams;

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }

    public void setClientParams(HashMap<String, String> clientParams) {
        this.clientParams = clientParams;
    }
}
