/*
 * Carries one chosen option as a Parcelable: its id, group, position, title, subtitle and a count.
 * writeToParcel writes the four ints and two strings in a fixed order. The nested creator reads
 * them back into a new instance in that same order, so the two sequences must always change
 * together.
 */
package in.solralio.dortavel.common.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OPMSelectionData implements Parcelable {
    public static final class OPMSelectionDataCreator implements Parcelable.Creator {
        public OPMSelectionDataCreator(DefaultConstructorMarker marker) {
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Built with the default constructor, so title and subtitle start as empty strings.
            // readString then overwrites them with whatever was written, including null.
            OPMSelectionData opmSelectionData = new OPMSelectionData();
            opmSelectionData.optionId = parcel.readInt();
            opmSelectionData.groupId = parcel.readInt();
            opmSelectionData.position = parcel.readInt();
            opmSelectionData.optionTitle = parcel.readString();
            opmSelectionData.optionSubtitle = parcel.readString();
            // count is written last, after the two strings, so it is read last here even though it
            // is declared with the other ints.
            opmSelectionData.count = parcel.readInt();

            return opmSelectionData;
        }

        @Override
        public Object[] newArray(int size) {
            return new OPMSelectionData[size];
        }
    }

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(optionId);
        parcel.writeInt(groupId);
        parcel.writeInt(position);
        parcel.writeString(optionTitle);
        parcel.writeString(optionSubtitle);
        parcel.writeInt(count);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int optionId;
    public int groupId;
    public int position;
    public int count;
    @Nullable
    public String optionTitle = "";
    @Nullable
    public String optionSubtitle = "";
    @NotNull
    public static final OPMSelectionDataCreator CREATOR = new OPMSelectionDataCreator(null);

}
