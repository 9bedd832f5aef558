/*
 * Holds one page of questions as a Parcelable, with a title, subtitle, footer, position, labels
 * and an optional Prompt. The questions are stored as a typed list that uses Question's own parcel
 * layout.
 */
package in.solralio.dortavel.calculator.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Page implements Parcelable {
    public boolean selected;
    public @Nullable String title;
    public @Nullable String subtitle;
    public @Nullable String footer;
    public int position;

    public @Nullable Prompt prompt;
    public @Nullable List<String> labels;
    public @Nullable List<Question> questions;

    public Page() {}

    public final void setPrompt(@Nullable String prompt) {
        // The new Prompt takes the page's current position as its sequence and a fixed priority of
        // 2, so position should be set before this is called. Under Prompt.compareTo, these
        // prompts sort after any prompt whose priority is below 2.
        this.prompt = new Prompt(prompt, this.position, 2);
    }

    @Override
    public void writeToParcel(@NotNull Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(footer);
        dest.writeInt(position);
        dest.writeParcelable(prompt, flags);
        dest.writeStringList(labels);
        dest.writeTypedList(questions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Page(@NotNull Parcel parcel) {
        title = parcel.readString();
        subtitle = parcel.readString();
        footer = parcel.readString();
        position = parcel.readInt();
        prompt = parcel.readParcelable(Prompt.class.getClassLoader());
        labels = parcel.createStringArrayList();
        // Each element is built by Question.CREATOR and reads Question's own field order, not
        // PagerModel's.
        questions = parcel.createTypedArrayList(Question.CREATOR);
    }

    public static final class PageCreator implements Parcelable.Creator {
        @Override
        public Page createFromParcel(Parcel parcel) {
            return new Page(parcel);
        }

        @Override
        public Page[] newArray(int size) {
            return new Page[size];
        }
    }

    @NotNull
    public static final PageCreator CREATOR = new PageCreator();
}
