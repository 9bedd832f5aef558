/*
 * Holds a warranty details reply, made of a banner image URL ("iu"), a list of devices ("dl"), a
 * help text ("ht") and a list of help actions ("hal"), each filled by Gson. The nested HelpAction
 * pairs a label with an ActionResponse and is Parcelable in its own right. This lets the outer
 * writeToParcel flatten both lists as typed lists, which the Parcel constructor rebuilds through
 * DeviceDetail.CREATOR and HelpAction.CREATOR. Each writer and its matching constructor must keep
 * the same field order.
 */
package in.solralio.dortavel.warranty.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.resource.featured_products.response.ActionResponse;
import in.solralio.dortavel.common.api.BaseResponse;

import java.util.ArrayList;

public class WarrantyDetailResponse extends BaseResponse<WarrantyDetailResponse> implements
        Parcelable {
    @SerializedName("iu")
    private String bannerImageUrl;

    @SerializedName("dl")
    private ArrayList<DeviceDetail> deviceList;

    @SerializedName("ht")
    private String helpText;

    @SerializedName("hal")
    private ArrayList<HelpAction> helpActionList;

    public String getBannerImageUrl() {
        return bannerImageUrl;
    }

    public ArrayList<DeviceDetail> getDeviceList() {
        return deviceList;
    }

    public String getHelpText() {
        return helpText;
    }

    public ArrayList<HelpAction> getHelpActionList() {
        return helpActionList;
    }

    /**
     * One help entry. Its label comes from the "txt" key, which is separate from the outer "ht"
     * helpText, even though both fields share a name.
     */
    public static class HelpAction extends BaseResponse<HelpAction> implements Parcelable {
        @SerializedName("txt")
        private String helpText;

        @SerializedName("a")
        private ActionResponse actionResponse;

        public String getHelpText() {
            return helpText;
        }

        public ActionResponse getActionResponse() {
            return actionResponse;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.helpText);
            dest.writeParcelable(this.actionResponse, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        protected HelpAction(Parcel in) {
            this.helpText = in.readString();
            // Uses the ActionResponse class loader so the nested Parcelable can be resolved when
            // it is read back.
            this.actionResponse = in.readParcelable(ActionResponse.class.getClassLoader());
        }

        public static final Creator<HelpAction> CREATOR = new Creator<HelpAction>() {
            @Override
            public HelpAction createFromParcel(Parcel source) {
                return new HelpAction(source);
            }

            @Override
            public HelpAction[] newArray(int size) {
                return new HelpAction[size];
            }
        };
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bannerImageUrl);
        // writeTypedList stores the size and then each DeviceDetail without its class name, so
        // reading needs DeviceDetail.CREATOR. A null list is written as size -1 and comes back as
        // null, not as an empty list.
        dest.writeTypedList(this.deviceList);
        dest.writeString(this.helpText);
        dest.writeTypedList(this.helpActionList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected WarrantyDetailResponse(Parcel in) {
        this.bannerImageUrl = in.readString();
        // createTypedArrayList builds a fresh ArrayList from the stored size. A Parcel holding two
        // devices yields a list of two, each made by DeviceDetail.CREATOR.
        this.deviceList = in.createTypedArrayList(DeviceDetail.CREATOR);
        this.helpText = in.readString();
        // HelpAction.CREATOR must match the element type written by the second writeTypedList.
        // Using the wrong creator would misread every remaining byte.
        this.helpActionList = in.createTypedArrayList(HelpAction.CREATOR);
    }

    public static final Creator<WarrantyDetailResponse> CREATOR = new Creator<WarrantyDetailResponse>() {
        @Override
        public WarrantyDetailResponse createFromParcel(Parcel source) {
            return new WarrantyDetailResponse(source);
        }

        @Override
        public WarrantyDetailResponse[] newArray(int size) {
            return new WarrantyDetailResponse[size];
        }
    };

    @Override
    public boolean isValid(String message, boolean throwError) {
        return true;
    }
}
