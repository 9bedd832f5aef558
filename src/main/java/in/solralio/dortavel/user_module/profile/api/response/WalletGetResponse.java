/*
 * Models a wallet fetch reply that lists the saved accounts under the JSON key "aac", and parcels
 * the list as a typed list of AddedAccount. Its isValid comes from WalletBaseResponse and accepts
 * every reply. toString prints the list using each account's own toString.
 */
package in.solralio.dortavel.user_module.profile.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import in.solralio.dortavel.payment.api.response.AddedAccount;

public class WalletGetResponse extends WalletBaseResponse<WalletGetResponse> implements Parcelable {

    @SerializedName("aac")
    private ArrayList<AddedAccount> addedAccounts;

    protected WalletGetResponse(Parcel in) {
        // createTypedArrayList uses the AddedAccount CREATOR to rebuild each element. It returns
        // null when a null list was written, because writeTypedList stores -1 for null.
        this.addedAccounts = in.createTypedArrayList(AddedAccount.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.addedAccounts);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ArrayList<AddedAccount> getAddedAccounts() {
        return addedAccounts;
    }

    public void setAddedAccounts(ArrayList<AddedAccount> addedAccounts) {
        this.addedAccounts = addedAccounts;
    }

    @Override
    public String toString() {
        // ArrayList's toString prints "null" for a missing list and otherwise lists each account's
        // toString in brackets.
        return "WalletGetResponse{" +
                "addedAccounts=" + addedAccounts +
                '}';
    }

    public static final Creator<WalletGetResponse> CREATOR = new Creator<WalletGetResponse>() {
        @Override
        public WalletGetResponse createFromParcel(Parcel source) {
            return new WalletGetResponse(source);
        }

        @Override
        public WalletGetResponse[] newArray(int size) {
            return new WalletGetResponse[size];
        }
    };
}
