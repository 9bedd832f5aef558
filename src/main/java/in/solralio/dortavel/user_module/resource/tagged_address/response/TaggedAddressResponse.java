/*
 * Gson-mapped reply giving an address tag code ("at") and a message ("atm").
 */
package in.solralio.dortavel.user_module.resource.tagged_address.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseResponse;

public class TaggedAddressResponse extends UMBaseResponse<TaggedAddressResponse> {

    @SerializedName("at")
    private int mode;

    @SerializedName("atm")
    private String taggedMessage;

    /**
     * Converts the raw code on each call; a missing "at" leaves 0, giving NONE, and unknown codes
     * also give NONE.
     */
    public AddressTag getMode() {
        return AddressTag.fromCode(mode);
    }

    public String getTaggedMessage() {
        return taggedMessage;
    }

    @Override
    public boolean isValid(String errorMessage, boolean showToastOnFailure) {
        return true;
    }
}
