/*
 * Holds three text labels plus an integer width and height, parcelable between Android components.
 * Labels start as empty strings unless given. The first and third labels can be set later, but the
 * second is fixed at construction. Parcel order is width, height, then the three labels, and the
 * reading constructor mirrors it.
 */
package in.solralio.dortavel.payment.api.response;

import android.os.Parcel;
import android.os.Parcelable;

public class ShortAccountInfo implements Parcelable {
    private String firstLabel;
    private String secondLabel;
    private String thirdLabel;
    private int width;
    private int height;

    public ShortAccountInfo(int w, int h) {
        firstLabel = "";
        secondLabel = "";
        thirdLabel = "";
        width = w;
        height = h;
    }

    /**
     * Only the second label comes from the caller, and it is stored as given, including null.
     */
    public ShortAccountInfo(int w, int h, String second) {
        firstLabel = "";
        thirdLabel = "";
        width = w;
        height = h;
        secondLabel = second;
    }

    /**
     * The empty-string assignments are overwritten by the values read below, so a label that was
     * written as null comes back as null.
     */
    protected ShortAccountInfo(Parcel in) {
        firstLabel = "";
        secondLabel = "";
        thirdLabel = "";
        width = in.readInt();
        height = in.readInt();
        firstLabel = in.readString();
        secondLabel = in.readString();
        thirdLabel = in.readString();
    }

    public String getFirstLabel() {
        return firstLabel;
    }

    public String getSecondLabel() {
        return secondLabel;
    }

    public void setFirstLabel(String first) {
        firstLabel = first;
    }

    public void setThirdLabel(String third) {
        thirdLabel = third;
    }

    public String getThirdLabel() {
        return thirdLabel;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeString(firstLabel);
        dest.writeString(secondLabel);
        dest.writeString(thirdLabel);
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<ShortAccountInfo> CREATOR = new Creator<ShortAccountInfo>() {
        public ShortAccountInfo createFromParcel(Parcel in) {
            return new ShortAccountInfo(in);
        }

        public ShortAccountInfo[] newArray(int size) {
            return new ShortAccountInfo[size];
        }
    };

}
