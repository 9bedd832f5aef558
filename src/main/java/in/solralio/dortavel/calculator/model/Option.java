/*
 * Describes one selectable answer choice: its text fields, image URL, hint, sort order, an
 * optional Prompt and a list of VariationHelp items. It can be sent between components as a
 * Parcelable. Writing and reading follow the same ten-field order, with the Prompt stored as a
 * nested Parcelable and the variations stored as a typed list.
 */
package in.solralio.dortavel.calculator.model;

import android.os.Parcel;
import android.os.Parcelable;

import in.solralio.dortavel.calculator.model.master.VariationHelp;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Option implements Parcelable {
    public int id;

    public @Nullable String name;
    public @Nullable String code;
    public @Nullable String description;
    public @Nullable String imageUrl;
    public @Nullable String hint;

    public int sortOrder;

    public @Nullable Prompt prompt;
    public @Nullable List<VariationHelp> variations;
    public @Nullable String label;

    public final @Nullable
    String getLabel() {
        return label == null ? name : label;
    }

    public Option() {}

    @Override
    public void writeToParcel(@NotNull Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(description);
        dest.writeString(imageUrl);
        dest.writeString(hint);
        dest.writeInt(sortOrder);
        dest.writeParcelable(prompt, flags);
        dest.writeTypedList(variations);
        dest.writeString(label);
    }

    public Option(@NotNull Parcel in) {
        id = in.readInt();
        name = in.readString();
        code = in.readString();
        description = in.readString();
        imageUrl = in.readString();
        hint = in.readString();
        sortOrder = in.readInt();
        // Prompt's class loader is passed because readParcelable needs it to find Prompt.CREATOR.
        // A null prompt written by writeParcelable reads back as null.
        prompt = in.readParcelable(Prompt.class.getClassLoader());
        // A null variations list written by writeTypedList reads back as null, not as an empty
        // list.
        variations = in.createTypedArrayList(VariationHelp.CREATOR);
        label = in.readString();
    }

    @NotNull
    public static final OptionCreator CREATOR = new OptionCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    public static final class OptionCreator implements Parcelable.Creator {
        @Override
        public Option createFromParcel(Parcel parcel) {
            return new Option(parcel);
        }

        @Override
        public Option[] newArray(int size) {
            return new Option[size];
        }
    }
}
