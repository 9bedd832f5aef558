/*
 * Holds a title, subtitle, footer, page index, page total and an enabled flag as a Parcelable.
 * Writing and reading follow the same six-field order.
 */
package in.solralio.dortavel.calculator.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Question extends this class and writes its own parcel layout, so a change here does not change
 * the fields Question puts into a parcel.
 */
public class PagerModel implements Parcelable {
    public PagerModel() {}

    public @Nullable String title;
    public @Nullable String subtitle;
    public int pageIndex;
    public boolean enabled;
    public @Nullable String footer;
    public int totalPages;

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        parcel.writeString(title);
        parcel.writeString(subtitle);
        parcel.writeInt(pageIndex);
        // The boolean is stored as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        parcel.writeByte((byte) (enabled ? 1 : 0));
        parcel.writeString(footer);
        parcel.writeInt(totalPages);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PagerModel(@NotNull Parcel parcel) {
        title = parcel.readString();
        subtitle = parcel.readString();
        pageIndex = parcel.readInt();
        enabled = parcel.readByte() != 0;
        footer = parcel.readString();
        totalPages = parcel.readInt();
    }

    @NotNull
    public static final PagerModelCreator CREATOR = new PagerModelCreator();

    public static final class PagerModelCreator implements Parcelable.Creator {
        @Override
        public PagerModel createFromParcel(Parcel parcel) {
            return new PagerModel(parcel);
        }

        @Override
        public PagerModel[] newArray(int size) {
            return new PagerModel[size];
        }
    }
}
