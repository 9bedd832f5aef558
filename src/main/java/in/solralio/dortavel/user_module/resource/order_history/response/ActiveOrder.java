/*
 * Holds one active order that Gson fills from short JSON keys, and is Parcelable so it can pass
 * between Android components. writeToParcel and the Parcel constructor must handle the fields in
 * the same order. That order includes a presence byte in front of the nullable sqStatus, and any
 * mismatch shifts every field after it.
 */
package in.solralio.dortavel.user_module.resource.order_history.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.user_module.common.UMBaseResponse;

public class ActiveOrder extends UMBaseResponse implements Parcelable {
    @SerializedName("sn")
    private String serviceNo;
    @SerializedName("sd")
    private String scheduleDate;
    @SerializedName("st")
    private String scheduleTime;
    @SerializedName("dn")
    private String deviceName;
    @SerializedName("p")
    private int price;
    @SerializedName("s")
    private int status;
    @SerializedName("sq_msg")
    private String sqMessage;
    /**
     * sqStatus is a boxed Integer, so a missing "sq_st" key leaves it null. By contrast, price and
     * status stay 0 when their keys are absent.
     */
    @SerializedName("sq_st")
    private Integer sqStatus;
    @SerializedName("ad")
    private String address;

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other corrupts every later field.
     */
    protected ActiveOrder(Parcel in) {
        serviceNo = in.readString();
        scheduleDate = in.readString();
        scheduleTime = in.readString();
        deviceName = in.readString();
        price = in.readInt();
        status = in.readInt();
        sqMessage = in.readString();
        // A flag byte of 0 means the written sqStatus was null and no int follows; any other value
        // means an int follows.
        if (in.readByte() == 0) {
            sqStatus = null;
        } else {
            sqStatus = in.readInt();
        }
        address = in.readString();
    }

    /**
     * Parcel looks up this public static final CREATOR field by name to rebuild instances, so both
     * its name and its modifiers must stay.
     */
    public static final Creator<ActiveOrder> CREATOR = new Creator<ActiveOrder>() {
        @Override
        public ActiveOrder createFromParcel(Parcel in) {
            return new ActiveOrder(in);
        }

        @Override
        public ActiveOrder[] newArray(int size) {
            return new ActiveOrder[size];
        }
    };

    public String getServiceNo() {
        return serviceNo;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public String getScheduleTime() {
        return scheduleTime;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public int getPrice() {
        return price;
    }

    public int getStatus() {
        return status;
    }

    public String getSqMessage() {
        return sqMessage;
    }

    public Integer getSqStatus() {
        return sqStatus;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(serviceNo);
        out.writeString(scheduleDate);
        out.writeString(scheduleTime);
        out.writeString(deviceName);
        out.writeInt(price);
        out.writeInt(status);
        out.writeString(sqMessage);
        // writeInt cannot take null, so a marker byte goes first. For example, sqStatus 3 writes 1
        // and then 3, while null writes only 0.
        if (sqStatus == null) {
            out.writeByte((byte) 0);
        } else {
            out.writeByte((byte) 1);
            out.writeInt(sqStatus);
        }
        out.writeString(address);
    }
}
