/*
 * Models one question on top of PagerModel: its type, text, unit, numeric range, available
 * options, the options currently selected, and flags such as required, multiple, skippable and
 * visible. getSortedOptions orders the choices by sortOrder, while setSelectedOption and
 * hasSelectedOptions manage the selection. The parcel layout belongs to Question alone and places
 * the inherited pageIndex, footer, totalPages and enabled fields at fixed positions within it.
 */
package in.solralio.dortavel.calculator.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Question extends PagerModel {
    public Question() {}

    public byte type;
    public boolean required;

    public @Nullable String text;
    public @Nullable String hintText;
    public @Nullable String code;
    public @Nullable String unit;
    public @Nullable String category;
    public @Nullable String reference;
    public @Nullable String helpUrl;
    public @Nullable String note;

    public boolean multiple;

    public List<Option> options;

    public @Nullable List<Integer> optionIds;

    /**
     * Starts as an empty list so the selection methods work on a new Question. The Parcel
     * constructor replaces it with null when a null list was written.
     */
    public ArrayList<Option> selectedOptions = new ArrayList<>();

    public int minValue;
    public int maxValue;
    public int step;

    public boolean skippable;
    public int weight;

    public @Nullable Prompt prompt;
    public boolean visible;

    public @Nullable Map<String, String> extras;

    /**
     * Sorts the list in place with OptionOrderComparator, then returns that same options
     * instance, not a copy.
     */
    public final @NotNull List<Option> getSortedOptions() {
        List<Option> list = options;
        // options must not be null here, because Collections.sort on a null list throws a
        // NullPointerException.
        Collections.sort(list, OptionOrderComparator.INSTANCE);

        List<Option> options = this.options;
        return options;
    }

    /**
     * A single-choice question always reports true, even when nothing is selected. Only when
     * multiple is set does the result depend on selectedOptions being non-null and non-empty.
     */
    public final boolean hasSelectedOptions() {
        return this.multiple
                ? ((this.selectedOptions != null) && !selectedOptions.isEmpty())
                : true;
    }

    public final void setSelectedOption(@Nullable Option option) {
        // A null option is ignored and leaves the current selection as it was. Otherwise the
        // selection is replaced by exactly this one option, even when multiple is true.
        if (option == null) {
            return;
        }
        if (selectedOptions != null) {
            selectedOptions.clear();
        }
        if (selectedOptions != null) {
            selectedOptions.add(option);
        }
    }

    public final void setOptions(@NotNull List<Option> options) {
        this.options = options;
    }

    @Override
    public void writeToParcel(@NotNull Parcel dest, int flags) {
        dest.writeByte(type);
        dest.writeByte((byte) (required ? 1 : 0));
        dest.writeString(text);
        dest.writeString(hintText);
        dest.writeString(code);
        dest.writeString(unit);
        dest.writeInt(pageIndex);
        dest.writeString(footer);
        dest.writeString(category);
        dest.writeByte((byte) (multiple ? 1 : 0));
        dest.writeString(reference);
        dest.writeString(helpUrl);
        dest.writeString(note);
        dest.writeInt(minValue);
        dest.writeInt(maxValue);
        dest.writeInt(step);
        dest.writeTypedList(options);
        dest.writeTypedList(selectedOptions);
        dest.writeByte((byte) (skippable ? 1 : 0));
        dest.writeInt(weight);
        dest.writeByte((byte) (visible ? 1 : 0));
        dest.writeParcelable(prompt, flags);
        dest.writeInt(totalPages);
        dest.writeByte((byte) (enabled ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Question(@NotNull Parcel parcel) {
        super();
        type = parcel.readByte();
        // required, visible and enabled treat only a byte of exactly 1 as true, while multiple and
        // skippable accept any non-zero byte. The writer only emits 0 or 1, so both rules agree on
        // its output.
        required = parcel.readByte() == 1;
        text = parcel.readString();
        hintText = parcel.readString();
        code = parcel.readString();
        unit = parcel.readString();
        pageIndex = parcel.readInt();
        footer = parcel.readString();
        category = parcel.readString();
        multiple = parcel.readByte() != 0;
        reference = parcel.readString();
        helpUrl = parcel.readString();
        note = parcel.readString();
        minValue = parcel.readInt();
        maxValue = parcel.readInt();
        step = parcel.readInt();
        // options and selectedOptions are read as separate lists, so a selected option comes back
        // as its own Option object, not as the same instance held in options.
        options = parcel.createTypedArrayList(Option.CREATOR);
        selectedOptions = parcel.createTypedArrayList(Option.CREATOR);
        skippable = parcel.readByte() != 0;
        weight = parcel.readInt();
        visible = parcel.readByte() == 1;
        prompt = parcel.readParcelable(Prompt.class.getClassLoader());
        totalPages = parcel.readInt();
        enabled = parcel.readByte() == 1;
    }

    public static final class QuestionCreator implements Parcelable.Creator {
        @Override
        public Question createFromParcel(Parcel parcel) {
            return new Question(parcel);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    }

    @NotNull
    public static final QuestionCreator CREATOR = new QuestionCreator();
}
