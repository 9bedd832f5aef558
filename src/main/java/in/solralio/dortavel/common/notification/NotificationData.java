/*
 * Holds one notification's content, type, display time and action. It can be built from a push
 * message's key/value map, from a Parcel, or field by field by the local store. The map
 * constructor reads keys named by NotificationKey and fills in defaults for missing or malformed
 * numbers. The Parcel constructor and writeToParcel let the object travel inside intents, such as
 * the scheduled alarm, and must read and write the fields in one shared order. The bitmap is set
 * only after an image load and is never read from the map.
 */
package in.solralio.dortavel.common.notification;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

public class NotificationData implements Parcelable {
    /**
     * Id under which the notification is posted; a later notification with the same id replaces
     * it.
     */
    private int id;
    private String title;
    private String contentText;
    private String iconUrl;
    private String tickerText;
    private String bigViewTitle;
    private String bigViewContentText;
    private String bigImageUrl;
    /**
     * Routing code: the dispatcher handles 101 to 104, and -1 marks a missing or non-numeric
     * value.
     */
    private int type;
    /**
     * Epoch milliseconds; for type 102 this is the alarm time, otherwise the time shown on the
     * notification.
     */
    private long when;
    private String action;

    private Bitmap bitmap;


    public NotificationData() {

    }

    public NotificationData(Map<String, String> map) {
        try {
            // Integer.parseInt also throws NumberFormatException for a null string, so a missing
            // "nid" key ends in the fallback id 111, as does a value like "abc".
            id = Integer.parseInt(map.get(NotificationKey.ID.getValue()));
        } catch (NumberFormatException ex) {
            id = 111;
        }

        try {
            type = Integer.parseInt(map.get(NotificationKey.TYPE.getValue()));
        } catch (NumberFormatException ex) {
            type = -1;
        }

        // Type has to be parsed before this point, because only type 102 reads its time from the
        // map.
        try {
            // scheduled notifications carry their own display time
            if (type == 102)
                when = Long.parseLong(map.get(NotificationKey.WHEN.getValue()));
            else when = System.currentTimeMillis();
        } catch (NumberFormatException ex) {
            when = System.currentTimeMillis();
        }

        // A missing key leaves the matching string field null.
        title = map.get(NotificationKey.TITLE.getValue());
        contentText = map.get(NotificationKey.CONTENT_TEXT.getValue());
        iconUrl = map.get(NotificationKey.ICON_URL.getValue());
        tickerText = map.get(NotificationKey.TICKER_TEXT.getValue());
        bigViewTitle = map.get(NotificationKey.BIG_VIEW_TITLE.getValue());
        bigViewContentText = map.get(NotificationKey.BIG_VIEW_CONTENT_TEXT.getValue());
        bigImageUrl = map.get(NotificationKey.BIG_IMAGE_URL.getValue());

        action = map.get(NotificationKey.ACTION.getValue());
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; adding a field means
     * changing both methods in step.
     */
    protected NotificationData(Parcel in) {
        id = in.readInt();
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
        // The bitmap is null unless an image load set it before the object was parcelled.
        bitmap = in.readParcelable(Bitmap.class.getClassLoader());
    }

    public static final Creator<NotificationData> CREATOR = new Creator<NotificationData>() {
        @Override
        public NotificationData createFromParcel(Parcel in) {
            return new NotificationData(in);
        }

        @Override
        public NotificationData[] newArray(int size) {
            return new NotificationData[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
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
        dest.writeParcelable(bitmap, flags);
    }
}
