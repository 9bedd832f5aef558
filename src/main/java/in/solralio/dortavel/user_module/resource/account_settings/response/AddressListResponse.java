/*
 * Response holding the address list, which Gson reads from the al key into MyAddressResponse
 * entries.
 */
package in.solralio.dortavel.user_module.resource.account_settings.response;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseResponse;

import java.util.List;

public class AddressListResponse extends UMBaseResponse<AddressListResponse> {

    public List<MyAddressResponse> getAddressList() {
        return addressList;
    }

    public void setAddressList(List<MyAddressResponse> addressList) {
        this.addressList = addressList;
    }

    @SerializedName("al")
    List<MyAddressResponse> addressList;


    /**
     * Always valid, so a reply without the al key, which leaves the list null, still passes and
     * getAddressList then returns null.
     */
    @Override
    public boolean isValid(String messageTag, boolean isStrict) {
        return true;
    }
}
