/*
 * Carries a set of optional device details as a Parcelable, so every one of its fifteen fields may
 * be absent. Strings use writeString and readString, while the Boolean and Integer fields use
 * writeValue and readValue, which tag each value with its type so that a null survives the round
 * trip. The Parcel constructor reads back in the exact order writeToParcel writes. It collects
 * each value into a local and assigns all fields together at the end.
 */
package in.solralio.dortavel.buyback.quote.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SubmitAdditionalInfoEventData implements Parcelable {
    public @Nullable String title;

    public @Nullable String description;

    public @Nullable Boolean isWorking;

    public @Nullable Boolean hasBox;

    public @Nullable String comments;

    public @Nullable Integer age;

    public @Nullable String imei;

    public @Nullable Integer storage;

    @Nullable public String model;

    public @Nullable Integer batteryHealth;

    public @Nullable Integer condition;

    public @Nullable String brand;

    public @Nullable String color;

    public @Nullable Integer rating;

    public @Nullable String remarks;

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        parcel.writeString(title);
        parcel.writeString(description);
        // writeValue is used instead of a primitive write so that null stays distinct from false
        // or 0, which writeInt or writeByte could not express.
        parcel.writeValue(isWorking);
        parcel.writeValue(hasBox);
        parcel.writeString(comments);
        parcel.writeValue(age);
        parcel.writeString(imei);
        parcel.writeValue(storage);
        parcel.writeString(model);
        parcel.writeValue(batteryHealth);
        parcel.writeValue(condition);
        parcel.writeString(brand);
        parcel.writeString(color);
        parcel.writeValue(rating);
        parcel.writeString(remarks);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public SubmitAdditionalInfoEventData(@NotNull Parcel parcel) {
        Boolean working;
        String titleValue = parcel.readString();
        String descriptionValue = parcel.readString();
        // Boolean.TYPE is the primitive boolean class, so its class loader is null. readValue
        // needs a loader only for custom Parcelable types, not for a boxed Boolean.
        Object value = parcel.readValue(Boolean.TYPE.getClassLoader());

        Boolean box = null;

        // Any value that is not a Boolean, including a written null, becomes null instead of
        // causing a ClassCastException.
        if (value instanceof Boolean) working = (Boolean) value;
        else working = null;

        value = parcel.readValue(Boolean.TYPE.getClassLoader());

        // box starts as null, so leaving out the else gives the same result as for isWorking when
        // the value is not a Boolean.
        if (value instanceof Boolean) box = (Boolean) value;

        String commentsValue = parcel.readString();
        Class intType = Integer.TYPE;
        value = parcel.readValue(intType.getClassLoader());

        Integer ageValue, storageValue, batteryHealthValue, conditionValue, ratingValue;

        // Example: an age written as null reads back as null, fails instanceof, and ageValue stays
        // null; an age written as 3 comes back as Integer 3.
        if (value instanceof Integer) ageValue = (Integer) value;
        else ageValue = null;

        // imei sits between age and storage in the stream, so it has to be read here and cannot be
        // grouped with the other strings.
        String imeiValue = parcel.readString();
        value = parcel.readValue(intType.getClassLoader());

        if (value instanceof Integer) storageValue = (Integer) value;
        else storageValue = null;

        String modelValue = parcel.readString();
        value = parcel.readValue(intType.getClassLoader());

        if (value instanceof Integer) batteryHealthValue = (Integer) value;
        else batteryHealthValue = null;

        value = parcel.readValue(intType.getClassLoader());

        if (value instanceof Integer) conditionValue = (Integer) value;
        else conditionValue = null;

        String brandValue = parcel.readString();
        String colorValue = parcel.readString();

        value = parcel.readValue(intType.getClassLoader());

        if (value instanceof Integer) ratingValue = (Integer) value;
        else ratingValue = null;

        String remarksValue = parcel.readString();

        // The fields are set only after every read has completed, so all assignments happen in one
        // place from the locals.
        this.title = titleValue;
        this.description = descriptionValue;
        this.isWorking = working;
        this.hasBox = box;
        this.comments = commentsValue;
        this.age = ageValue;
        this.imei = imeiValue;
        this.storage = storageValue;
        this.model = modelValue;
        this.batteryHealth = batteryHealthValue;
        this.condition = conditionValue;
        this.brand = brandValue;
        this.color = colorValue;
        this.rating = ratingValue;
        this.remarks = remarksValue;
    }

    @NotNull
    public static final SubmitAdditionalInfoEventDataCreator CREATOR = new SubmitAdditionalInfoEventDataCreator();

    public static final class SubmitAdditionalInfoEventDataCreator implements Parcelable.Creator {
        @Override
        public SubmitAdditionalInfoEventData createFromParcel(Parcel parcel) {
            return new SubmitAdditionalInfoEventData(parcel);
        }

        @Override
        public SubmitAdditionalInfoEventData[] newArray(int size) {
            return new SubmitAdditionalInfoEventData[size];
        }
    }
}
