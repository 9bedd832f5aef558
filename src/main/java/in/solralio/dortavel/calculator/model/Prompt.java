/*
 * Holds a piece of text with a sequence and a priority that set its sort position. Prompts can be
 * compared with each other and passed between components as a Parcelable, written and read in the
 * order text, sequence, priority.
 */
package in.solralio.dortavel.calculator.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Prompt implements Comparable, Parcelable {
    public @Nullable String text;

    public int sequence;

    public int priority;

    public Prompt(@Nullable String text, int sequence, int priority) {
        this.text = text;
        this.sequence = sequence;
        this.priority = priority;
    }

    // Orders by priority first, then by sequence.
    @Override
    public int compareTo(Object o) {
        // Example: a priority of 1 against a priority of 2 gives -1, so the first prompt sorts
        // ahead. With both at priority 2 and sequences 5 and 3, the result is 2, so the prompt
        // with sequence 3 comes first. Comparing against an object that is not a Prompt throws a
        // ClassCastException.
        Prompt other = (Prompt) o;

        if (this.priority == other.priority) {
            return this.sequence - other.sequence;
        }
        return this.priority - other.priority;
    }

    @Override
    public void writeToParcel(@NotNull Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeInt(sequence);
        dest.writeInt(priority);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Prompt(@NotNull Parcel in) {
        text = in.readString();
        sequence = in.readInt();
        priority = in.readInt();
    }

    public static final class PromptCreator implements Parcelable.Creator {
        @Override
        public Prompt createFromParcel(Parcel parcel) {
            return new Prompt(parcel);
        }

        @Override
        public Prompt[] newArray(int size) {
            return new Prompt[size];
        }
    }

    @NotNull
    public static final PromptCreator CREATOR = new PromptCreator();
}
