/*
 * Gathers the state of a pickup-scheduling flow and carries it between screens as a Parcelable.
 * The state covers the pickup address and slot, the location, the device being picked up with its
 * condition answers, an option selection, pricing and coupon, and nested pending-order and quote
 * objects. writeToParcel lays the fields out in one fixed order, and the nested creator reads them
 * back in the same order into an instance made with the no-argument constructor. Nullable boxed
 * numbers go through writeValue and readValue so that null survives the round trip. Primitives use
 * writeInt, and nested Parcelables use writeParcelable.
 */
package in.solralio.dortavel.module.pickup_schedule.data;

import android.os.Parcel;
import android.os.Parcelable;

import in.solralio.dortavel.common.data.OPMSelectionData;
import in.solralio.dortavel.module.orderHistory.data.QuoteResponse;
import in.solralio.dortavel.module.orderHistory.response.PendingOrderDetailResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SchedulePickupScreenData implements Parcelable {
    @NotNull
    public static final SchedulePickupScreenDataCreator CREATOR = new SchedulePickupScreenDataCreator(null);
    @Nullable
    public String pickupAddress;
    @Nullable
    public String pickupSlot;
    @Nullable
    public Integer slotId;
    public int dayIndex;
    public int slotIndex;
    @Nullable
    public String city;
    @Nullable
    public String locality;
    @Nullable
    public String pincode;

    /**
     * Defaults to 0 for directly built instances, but it is a nullable Byte and can come back null
     * from a parcel.
     */
    @Nullable
    public Byte serviceType = 0;
    @Nullable
    public Integer brandId;
    @Nullable
    public Integer modelId;
    @Nullable
    public Integer variantId;
    @Nullable
    public String imei;
    @Nullable
    public String color;

    @Nullable
    public String networkType;

    public int ageMonths;
    public int ramCount;
    @Nullable
    public String imageUrl;

    @Nullable
    public String thumbnailUrl;

    @Nullable
    public String[] answers;

    @Override
    public void writeToParcel(@NotNull Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(pickupAddress);
        parcel.writeString(pickupSlot);
        // writeValue tags the value with its type, so a null slotId is written as a null marker
        // and comes back null, which writeInt could not express.
        parcel.writeValue(slotId);
        parcel.writeInt(dayIndex);
        parcel.writeInt(slotIndex);

        parcel.writeString(city);
        parcel.writeString(locality);
        parcel.writeString(pincode);

        // The boxed Byte and Integer fields all take the writeValue path for the same reason as
        // slotId. A null brandId, for example, survives the round trip as null instead of becoming
        // 0.
        parcel.writeValue(serviceType);
        parcel.writeValue(brandId);
        parcel.writeValue(modelId);
        parcel.writeValue(variantId);
        parcel.writeString(imei);
        parcel.writeString(color);
        parcel.writeString(networkType);
        parcel.writeInt(ageMonths);
        parcel.writeInt(ramCount);
        parcel.writeString(imageUrl);
        parcel.writeString(thumbnailUrl);
        // writeStringArray writes a length before the elements. A null array therefore comes back
        // as null from createStringArray, and an empty array comes back empty.
        parcel.writeStringArray(answers);
        // Nested Parcelables are written with the same flags. The read side needs a class loader
        // that can resolve each one's class.
        parcel.writeParcelable(opmSelection, flags);
        parcel.writeString(note);
        // quantity and estimatedPrice are boxed, so they use writeValue; estimatedPrice comes back
        // as a Float.
        parcel.writeValue(quantity);
        parcel.writeString(couponCode);
        parcel.writeValue(estimatedPrice);
        parcel.writeString(deviceName);
        parcel.writeString(deviceModel);
        parcel.writeString(deviceBrand);
        parcel.writeString(deviceColor);
        parcel.writeString(deviceStorage);
        parcel.writeString(deviceImei);
        parcel.writeParcelable(pendingOrder, flags);
        parcel.writeParcelable(quote, flags);
        parcel.writeString(quoteToken);
        // step and remarks come last in both sequences. Any new field must be added at the same
        // position in writeToParcel and createFromParcel, or every later value shifts.
        parcel.writeInt(step);
        parcel.writeString(remarks);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Nullable
    public OPMSelectionData opmSelection;
    @Nullable
    public String note;
    @Nullable
    public Integer quantity;
    @Nullable
    public String couponCode;
    @Nullable
    public Float estimatedPrice;

    @Nullable
    public String deviceName;
    @Nullable
    public String deviceModel;
    /**
     * These four start as empty strings only for directly built instances. A parcel read sets them
     * to the written value, which may be null.
     */
    @Nullable
    public String deviceBrand = "";
    @Nullable
    public String deviceColor = "";
    @Nullable
    public String deviceStorage = "";
    @Nullable
    public String deviceImei = "";

    @Nullable
    public PendingOrderDetailResponse pendingOrder;

    @Nullable
    public QuoteResponse quote;
    @Nullable
    public String quoteToken;

    public int step;

    @Nullable
    public String remarks;

    public SchedulePickupScreenData() {
    }

    public static final class SchedulePickupScreenDataCreator implements Parcelable.Creator {
        public SchedulePickupScreenDataCreator(DefaultConstructorMarker marker) {
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Fields are filled one by one so that each read lines up with the matching write.
            // Skipping or reordering a single read would shift every value after it.
            SchedulePickupScreenData pkg = new SchedulePickupScreenData();

            pkg.pickupAddress = parcel.readString();
            pkg.pickupSlot = parcel.readString();

            Object readSlotId = parcel.readValue(int.class.getClassLoader());
            // readValue returns an Object. The instanceof check turns a null or differently typed
            // entry into null instead of failing on the cast, so a slotId written as null reads
            // back as null.
            pkg.slotId = readSlotId instanceof Integer ? (Integer) readSlotId : null;
            pkg.dayIndex = parcel.readInt();
            pkg.slotIndex = parcel.readInt();

            pkg.city = parcel.readString();
            pkg.locality = parcel.readString();

            pkg.pincode = parcel.readString();
            Object readService = parcel.readValue(byte.class.getClassLoader());
            // A Byte written through writeValue reads back as a Byte. A null serviceType stays
            // null here rather than taking the field's 0 default.
            pkg.serviceType = readService instanceof Byte ? (Byte) readService : null;
            Object readBrandId = parcel.readValue(int.class.getClassLoader());
            pkg.brandId = readBrandId instanceof Integer ? (Integer) readBrandId : null;
            Object readModelId = parcel.readValue(int.class.getClassLoader());
            pkg.modelId = readModelId instanceof Integer ? (Integer) readModelId : null;
            Object readVarientId = parcel.readValue(int.class.getClassLoader());
            pkg.variantId = readVarientId instanceof Integer ? (Integer) readVarientId : null;
            pkg.imei = parcel.readString();
            pkg.color = parcel.readString();
            pkg.networkType = parcel.readString();
            pkg.ageMonths = parcel.readInt();
            pkg.ramCount = parcel.readInt();
            pkg.imageUrl = parcel.readString();
            pkg.thumbnailUrl = parcel.readString();
            // Matches writeStringArray: the length is read first, and a null array yields null.
            pkg.answers = parcel.createStringArray();
            Parcelable readOpmSelection = parcel.readParcelable(OPMSelectionData.class.getClassLoader());
            // A selection written as null reads back as null, and the cast leaves it null without
            // error.
            pkg.opmSelection = (OPMSelectionData) readOpmSelection;
            pkg.note = parcel.readString();
            Object rawQuantity = parcel.readValue(int.class.getClassLoader());
            pkg.quantity = rawQuantity instanceof Integer ? (Integer) rawQuantity : null;
            pkg.couponCode = parcel.readString();
            Object rawEstimate = parcel.readValue(float.class.getClassLoader());
            // Same instanceof guard as the integers. A Float written by writeValue is restored,
            // and null stays null.
            pkg.estimatedPrice = rawEstimate instanceof Float ? (Float) rawEstimate : null;
            pkg.deviceName = parcel.readString();
            pkg.deviceModel = parcel.readString();
            pkg.deviceBrand = parcel.readString();
            pkg.deviceColor = parcel.readString();
            pkg.deviceStorage = parcel.readString();
            pkg.deviceImei = parcel.readString();

            Parcelable readPendingOrder = parcel.readParcelable(PendingOrderDetailResponse.class.getClassLoader());
            // The pending order and the quote are read with their own classes' loaders, in the
            // order they were written.
            pkg.pendingOrder = (PendingOrderDetailResponse) readPendingOrder;

            Parcelable readQuote = parcel.readParcelable(QuoteResponse.class.getClassLoader());
            pkg.quote = (QuoteResponse) readQuote;

            pkg.quoteToken = parcel.readString();

            pkg.step = parcel.readInt();
            // remarks is the final value in the parcel, matching the last write in writeToParcel.
            pkg.remarks = parcel.readString();
            return pkg;
        }

        @Override
        public Object[] newArray(int size) {
            return new SchedulePickupScreenData[size];
        }
    }
}
