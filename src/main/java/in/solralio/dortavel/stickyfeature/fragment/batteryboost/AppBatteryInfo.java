package in.solralio.dortavel.stickyfeature.fragment.batteryboost;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The Parcel constructor must read fields in exactly the order writeToParcel writes them: appName,
 * percentage, runningProcesses.
 */
public class AppBatteryInfo implements Parcelable {
    public String appName;
    public int percentage;
    /**
     * Not written to the Parcel, so a copy rebuilt from a Parcel has a null icon.
     */
    public transient Drawable icon;
    public ArrayList<String> runningProcesses;

    public AppBatteryInfo(String appName, int percentage) {
        this.appName = appName;
        this.percentage = percentage;
        this.runningProcesses = new ArrayList<>();
    }

    protected AppBatteryInfo(Parcel in) {
        appName = in.readString();
        percentage = in.readInt();
        // Null if a null list was written.
        runningProcesses = in.createStringArrayList();
    }

    public static final Creator<AppBatteryInfo> CREATOR = new Creator<AppBatteryInfo>() {
        @Override
        public AppBatteryInfo createFromParcel(Parcel in) {
            return new AppBatteryInfo(in);
        }

        @Override
        public AppBatteryInfo[] newArray(int size) {
            return new AppBatteryInfo[size];
        }
    };

    public int getPercentage() {
        return percentage;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    @Override
    public String toString() {
        return "AppBatteryInfo{" +
                "appName='" + appName + '\'' +
                ", percentage=" + percentage +
                ", runningProcesses=" + runningProcesses +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appName);
        dest.writeInt(percentage);
        dest.writeStringList(runningProcesses);
    }
}
