/*
 * Builds a notification's content either from a string map of incoming message data or from a
 * Parcel, and writes it back out as a Parcelable. The map constructor looks up each value under
 * the key given by a NotificationDataMask constant. It parses id, type and timestamp with
 * fallbacks for absent or non-numeric values. The parcel constructor and writeToParcel share one
 * fixed field order that ends with the large icon bitmap, which the map constructor leaves null.
 */
package in.solralio.dortavel.common.notification;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DortavelNotificationPayload implements Parcelable {
    public DortavelNotificationPayload() {
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int integer) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(notificationId);
        parcel.writeString(title);
        parcel.writeString(contentText);
        parcel.writeString(iconUrl);
        parcel.writeString(tickerText);
        parcel.writeString(bigViewTitle);
        parcel.writeString(bigViewContentText);
        parcel.writeString(bigImageUrl);
        parcel.writeInt(type);
        parcel.writeLong(timestamp);
        parcel.writeString(action);
        // Bitmap is itself Parcelable, so the icon is nested in the parcel using the same flags. A
        // null icon is written as a null marker and read back as null.
        parcel.writeParcelable(largeIcon, integer);

    }

    /**
     * Reads each field in exactly the order writeToParcel writes it: the id, the seven strings,
     * type, timestamp, action and finally the icon.
     */
    public DortavelNotificationPayload(@NotNull Parcel parcel) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        notificationId = parcel.readInt();
        title = parcel.readString();
        contentText = parcel.readString();
        iconUrl = parcel.readString();
        tickerText = parcel.readString();
        bigViewTitle = parcel.readString();
        bigViewContentText = parcel.readString();
        bigImageUrl = parcel.readString();
        type = parcel.readInt();
        timestamp = parcel.readLong();
        action = parcel.readString();
        // Bitmap's class loader is passed so the nested bitmap's class can be resolved when it is
        // unparceled.
        largeIcon = parcel.readParcelable(Bitmap.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public DortavelNotificationPayload(@NotNull Map<String, String> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        try {
            // A missing key yields null, which checkNotNull turns into a NullPointerException
            // caught below together with a non-numeric value. For example, an id of "abc" and an
            // absent id both leave notificationId at 111.
            String id = data.get(NotificationDataMask.ID.getMask());
            Intrinsics.checkNotNull(id);
            notificationId = Integer.parseInt(id);
        } catch (NumberFormatException | NullPointerException e) {
            notificationId = 111;
        }
        try {
            // Same pattern as the id: an absent or unparsable type becomes -1. Because -1 is not
            // 102, the timestamp step then takes the current-time branch.
            String typeValue = data.get(NotificationDataMask.TYPE.getMask());
            Intrinsics.checkNotNull(typeValue);
            type = Integer.parseInt(typeValue);
        } catch (NumberFormatException | NullPointerException e2) {
            type = -1;
        }
        try {
            // Only type 102 carries its own time; others use the current time
            if (type == 102) {
                String whenValue = data.get(NotificationDataMask.WHEN.getMask());
                Intrinsics.checkNotNull(whenValue);
                timestamp = Long.parseLong(whenValue);
            } else {
                timestamp = System.currentTimeMillis();
            }
        } catch (NumberFormatException | NullPointerException e3) {
            // A missing or malformed "when" value still leaves timestamp set, using the current time
            // as other types do.
            timestamp = System.currentTimeMillis();
        }
        // The remaining text fields are copied without parsing. A key not present in the map
        // leaves the field null rather than empty.
        title = data.get(NotificationDataMask.TITLE.getMask());
        contentText = data.get(NotificationDataMask.CONTENT_TEXT.getMask());
        iconUrl = data.get(NotificationDataMask.ICON_URL.getMask());
        tickerText = data.get(NotificationDataMask.TICKER_TEXT.getMask());
        bigViewTitle = data.get(NotificationDataMask.BIG_VIEW_TITLE.getMask());
        bigViewContentText = data.get(NotificationDataMask.BIG_VIEW_CONTENT_TEXT.getMask());
        bigImageUrl = data.get(NotificationDataMask.BIG_IMAGE_URL.getMask());
        action = data.get(NotificationDataMask.ACTION.getMask());
    }

    public int notificationId;
    @Nullable
    public String title;
    @Nullable
    public String contentText;
    @Nullable
    public String iconUrl;
    @Nullable
    public String tickerText;
    @Nullable
    public String bigViewTitle;
    @Nullable
    public String bigViewContentText;
    @Nullable
    public String bigImageUrl;
    public int type;
    public long timestamp;
    @Nullable
    public String action;
    @Nullable
    public Bitmap largeIcon;

    /**
     * Parcelable.Creator used by the Android framework to rebuild payloads through the parcel
     * constructor and to allocate typed arrays of them.
     */
    public static final class DortavelNotificationPayloadCreator implements Parcelable.Creator {
        public DortavelNotificationPayloadCreator(DefaultConstructorMarker marker) {
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new DortavelNotificationPayload(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return new DortavelNotificationPayload[size];
        }
    }

    @NotNull
    public static final DortavelNotificationPayloadCreator CREATOR = new DortavelNotificationPayloadCreator(null);


}
