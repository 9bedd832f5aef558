/*
 * Holds one calculator entry's display text, numeric bounds, flags and two lists of QuoteOption
 * items, and carries it between Android components as a Parcelable. Callers fill it through
 * setters, while the Parcel constructor rebuilds it from the exact field order that writeToParcel
 * emits. getSortedItems sorts its own list in place by item weight on every call, while isUsable
 * and replaceItems work on the separate items list. createFeature builds a CalculatorFeature from
 * whatever variantId is stored at that moment.
 */
package in.solralio.dortavel.calculator.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class CalculatorModel implements Parcelable {

    /**
     * Android calls this to rebuild instances from a parcel and to size arrays of them.
     */
    public static final Creator<CalculatorModel> CREATOR = new Creator<CalculatorModel>() {
        @Override
        public CalculatorModel createFromParcel(Parcel in) {
            return new CalculatorModel(in);
        }

        @Override
        public CalculatorModel[] newArray(int size) {
            return new CalculatorModel[size];
        }
    };
    private String title, subtitle, hint;
    private byte type;
    private boolean primary, available, flagged, enabled;
    private String code;
    private int count, minValue, maxValue, defaultValue, index;
    private String description, imageUrl, unit, symbol, footer;
    private List<Integer> selectedIds;
    private List<QuoteOption> sortedItems;
    /**
     * Starts as an empty list and has no setter, so replaceItems and every caller of getItems
     * share this one list object.
     */
    private List<QuoteOption> items = new ArrayList<>();
    private Map<String, String> extras;
    private CalculatorFeature feature;
    private int variantId;
    private Comparator<QuoteOption> itemComparator = (o1, o2) -> compareItems(o1, o2);

    public CalculatorModel() {

    }

    /**
     * Reads fields in the same order writeToParcel writes them; adding or moving a field on one
     * side without the other shifts every later read. Booleans arrive as bytes written as 1 or 0.
     * selectedIds and extras are not in the parcel and stay null here.
     */
    protected CalculatorModel(Parcel in) {
        this.type = in.readByte();
        this.primary = in.readByte() == (byte) 1;
        this.code = in.readString();
        this.title = in.readString();
        this.subtitle = in.readString();
        this.hint = in.readString();
        this.count = in.readInt();
        this.description = in.readString();
        this.imageUrl = in.readString();
        this.available = in.readByte() != 0;
        this.unit = in.readString();
        this.symbol = in.readString();
        this.footer = in.readString();
        this.minValue = in.readInt();
        this.maxValue = in.readInt();
        this.defaultValue = in.readInt();
        // A list written as null comes back null, which getSortedItems later replaces with an
        // empty list.
        this.sortedItems = in.createTypedArrayList(QuoteOption.CREATOR);
        this.items = in.createTypedArrayList(QuoteOption.CREATOR);
        this.flagged = in.readByte() != 0;
        this.variantId = in.readInt();
        this.feature = in.readParcelable(CalculatorFeature.class.getClassLoader());
        this.index = in.readInt();
        this.enabled = in.readByte() == (byte) 1;
    }

    public void setVariantId(int variantId) {
        this.variantId = variantId;
    }

    public CalculatorFeature getFeature() {
        return feature;
    }

    /**
     * Uses variantId as it stands now, so setVariantId must run first; changing variantId
     * afterward does not alter a feature already built.
     */
    public void createFeature(String title) {
        feature = new CalculatorFeature(title, variantId, 1);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean getAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public int getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(int defaultValue) {
        this.defaultValue = defaultValue;
    }

    /**
     * index has no setter; it is only assigned when read from a parcel and otherwise stays 0.
     */
    public int getIndex() {
        return index;
    }

    public List<Integer> getSelectedIds() {
        return selectedIds;
    }

    public void setSelectedIds(List<Integer> selectedIds) {
        this.selectedIds = selectedIds;
    }

    /**
     * Sorts the stored list in place on each call, so a list passed to setSortedItems is reordered
     * too, and an unmodifiable one would make Collections.sort throw. Weights 5, 2, 9 come back as
     * 2, 5, 9; equal weights keep their order because the sort is stable.
     */
    public List<QuoteOption> getSortedItems() {
        if (sortedItems == null) {
            sortedItems = new ArrayList<>();
        }
        Collections.sort(sortedItems, itemComparator);
        return sortedItems;
    }

    public void setSortedItems(List<QuoteOption> sortedItems) {
        this.sortedItems = sortedItems;
    }

    public List<QuoteOption> getItems() {
        return items;
    }

    public void setExtras(Map<String, String> extras) {
        this.extras = extras;
    }

    public Map<String, String> getExtras() {
        return extras;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public boolean getPrimary() {
        return primary;
    }

    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    public boolean getFlagged() {
        return flagged;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    /**
     * True when the entry is not marked available, or when it is and holds at least one item:
     * available false gives true, available true with an empty list gives false.
     */
    public boolean isUsable() {
        return !available || (items != null && !items.isEmpty());
    }

    /**
     * A null argument leaves the list unchanged; otherwise the list ends up with exactly that one
     * item.
     */
    public void replaceItems(QuoteOption item) {
        if (item == null) {
            return;
        }
        items.clear();
        items.add(item);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This field order is the format the Parcel constructor depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.type);
        dest.writeByte((byte) (this.primary ? 1 : 0));
        dest.writeString(this.code);
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.hint);
        dest.writeInt(this.count);
        dest.writeString(this.description);
        dest.writeString(this.imageUrl);
        dest.writeByte((byte) (available ? 1 : 0));
        dest.writeString(this.unit);
        dest.writeString(this.symbol);
        dest.writeString(this.footer);
        dest.writeInt(this.minValue);
        dest.writeInt(this.maxValue);
        dest.writeInt(this.defaultValue);
        dest.writeTypedList(this.sortedItems);
        dest.writeTypedList(this.items);
        dest.writeByte((byte) (flagged ? 1 : 0));
        dest.writeInt(this.variantId);
        dest.writeParcelable(this.feature, flags);
        dest.writeInt(this.index);
        dest.writeByte((byte) (this.enabled ? 1 : 0));
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    /**
     * Orders by ascending weight using boxed compareTo rather than subtraction, so large weights
     * of opposite sign cannot overflow into a wrong result.
     */
    private static int compareItems(QuoteOption o1, QuoteOption o2) {
        return Integer.valueOf(o1.getWeight()).compareTo(o2.getWeight());
    }
}
