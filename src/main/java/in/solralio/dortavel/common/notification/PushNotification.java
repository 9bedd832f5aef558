/*
 * Holds one push notification's display data: it is built from the incoming key/value map using
 * the NotificationExtra keys, or rebuilt from a Parcel. Numeric fields get fixed fallbacks when
 * their text is missing or unparsable, and the timestamp is read from the payload only for one
 * notification type. The bitmap is never filled from the map; it stays null until setBigImage is
 * called, and it then travels with the Parcel. writeToParcel and the Parcel constructor must keep
 * the same field order, because a Parcel is read back strictly in the order it was written.
 */
package in.solralio.dortavel.common.notification;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

public class PushNotification implements Parcelable {

    private int notificationId;
    private String title;
    private String contentText;
    private String iconUrl;
    private String tickerText;
    private String bigViewTitle;
    private String bigViewContentText;
    private String bigImageUrl;
    private int type;
    private long when;
    private String action;
    private Bitmap bigImage;

    public PushNotification() {
    }

    /**
     * Parse push notification data into a {@link PushNotification} object.
     *
     * @param values A map of notification data extras
     */
    public PushNotification(Map<String, String> values) {

        // Integer.parseInt throws NumberFormatException on null too, so both a missing "nid" key
        // and a non-numeric value fall back to 111.
        try {
            notificationId = Integer.parseInt(values.get(NotificationExtra.ID.getValue()));
        } catch (NumberFormatException nfe) {
            notificationId = 111;
        }

        // A missing or non-numeric "ntype" gives -1. The timestamp step below depends on this
        // value, so type has to be parsed first.
        try {
            type = Integer.parseInt(values.get(NotificationExtra.TYPE.getValue()));
        } catch (NumberFormatException nfe) {
            type = -1;
        }

        // Only type 102 takes its time from the "_w" value, e.g. "1700000000000" gives that long.
        // Any other type, and a missing or bad "_w" for type 102, uses the current clock time.
        try {
            if (type == 102) {

                when = Long.parseLong(values.get(NotificationExtra.WHEN.getValue()));
            } else {

                when = System.currentTimeMillis();
            }
        } catch (NumberFormatException nfe) {

            when = System.currentTimeMillis();
        }

        // Plain text fields are copied as they are, so a key that is absent leaves its field null.
        title = values.get(NotificationExtra.TITLE.getValue());
        contentText = values.get(NotificationExtra.CONTENT_TEXT.getValue());
        iconUrl = values.get(NotificationExtra.ICON_URL.getValue());
        tickerText = values.get(NotificationExtra.TICKER_TEXT.getValue());
        bigViewTitle = values.get(NotificationExtra.BIG_VIEW_TITLE.getValue());
        bigViewContentText = values.get(NotificationExtra.BIG_VIEW_CONTENT_TEXT.getValue());
        bigImageUrl = values.get(NotificationExtra.BIG_IMAGE_URL.getValue());
        action = values.get(NotificationExtra.ACTION.getValue());
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Adding, removing or reordering
     * a field in one of the two methods without the other shifts every later value.
     */
    protected PushNotification(Parcel in) {
        notificationId = in.readInt();
        title = in.readString();
        contentText = in.readString();
        iconUrl = in.readString();
        tickerText = in.readString();
        bigViewTitle = in.readString();
        bigViewContentText = in.readString();
        bigImageUrl = in.readString();
        type = in.readInt();
        when = in.readLong();
        action = in.readString();
        // The bitmap is read last, matching writeToParcel, with Bitmap's class loader so the
        // Parcelable can be rebuilt.
        bigImage = in.readParcelable(Bitmap.class.getClassLoader());
    }

    public int getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(int notificationId) {
        this.notificationId = notificationId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getTickerText() {
        return tickerText;
    }

    public void setTickerText(String tickerText) {
        this.tickerText = tickerText;
    }

    public String getBigViewTitle() {
        return bigViewTitle;
    }

    public void setBigViewTitle(String bigViewTitle) {
        this.bigViewTitle = bigViewTitle;
    }

    public String getBigViewContentText() {
        return bigViewContentText;
    }

    public void setBigViewContentText(String bigViewContentText) {
        this.bigViewContentText = bigViewContentText;
    }

    public String getBigImageUrl() {
        return bigImageUrl;
    }

    public void setBigImageUrl(String bigImageUrl) {
        this.bigImageUrl = bigImageUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getWhen() {
        return when;
    }

    public void setWhen(long when) {
        this.when = when;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setBigImage(Bitmap bigImage) {
        this.bigImage = bigImage;
    }

    public Bitmap getBigImage() {
        return bigImage;
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must stay in step with the Parcel constructor above; the bitmap goes last
        // and may be null.
        dest.writeInt(notificationId);
        dest.writeString(title);
        dest.writeString(contentText);
        dest.writeString(iconUrl);
        dest.writeString(tickerText);
        dest.writeString(bigViewTitle);
        dest.writeString(bigViewContentText);
        dest.writeString(bigImageUrl);
        dest.writeInt(type);
        dest.writeLong(when);
        dest.writeString(action);
        dest.writeParcelable(bigImage, flags);
    }

    /**
     * Used by the Android Parcelable mechanism to rebuild instances and arrays of this class.
     */
    public static final Creator<PushNotification> CREATOR = new Creator<PushNotification>() {
        @Override
        public PushNotification createFromParcel(Parcel in) {
            return new PushNotification(in);
        }

        @Override
        public PushNotification[] newArray(int size) {
            return new PushNotification[size];
        }
    };
}
