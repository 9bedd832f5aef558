/*
 * Collects a user's answers and sends them as the JSON body of a quote request. Answers are
 * recorded per page index in two transient maps: productLineCategory maps page to part type to a
 * list of options, and extraParam maps page to part type to a single option. getJson flattens both
 * maps into the serialized lists selectedOptions and extraParamOption, made of PartOption entries
 * holding a part type and string values. Gson then writes the non-transient fields under their
 * short SerializedName keys. removePageOnBack drops the answers of every page after the current
 * one when the user goes back.
 */
package in.solralio.dortavel.calculator.model;

import android.os.Parcel;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.common.DeviceUtils;
import in.solralio.dortavel.common.api.BaseRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class QuoteRequestData extends BaseRequest {

    /**
     * Each field is serialized under the short key in its annotation, not under its Java name.
     */
    @SerializedName("bid")
    private int brandId;

    @SerializedName("bn")
    private String brandName;

    @SerializedName("ucgn")
    private String utmCampaign;

    @SerializedName("uctnt")
    private String utmContent;

    @SerializedName("did")
    private String deviceId;

    @SerializedName("exp")
    private List<PartOption> extraParamOption;

    @SerializedName("gclid")
    private String gclid;

    @SerializedName("cid")
    private String calId;

    @SerializedName("umdm")
    private String utmMedium;

    @SerializedName("pin")
    private String pincode;

    @SerializedName("pli")
    private int productLineId;

    @SerializedName("pln")
    private String productLineName;

    @SerializedName("plc")
    private List<PartOption> selectedOptions;

    @SerializedName("pid")
    private String productId;

    @SerializedName("pn")
    private String productName;

    @SerializedName("ri")
    private String rootedInfo;

    @SerializedName("rf")
    private String referrer;
    /**
     * Defaults to 1 and is sent as "sum" unless setSummaryRequire changes it.
     */
    @SerializedName("sum")
    private byte summaryRequire = 1;

    @SerializedName("usrc")
    private String utmSource;

    @SerializedName("utrm")
    private String utmTerm;

    @SerializedName("icd")
    private byte currentDevice;
    /**
     * Transient fields are skipped by Gson, so this price and the two answer maps below never
     * reach the JSON.
     */
    private transient double buybackMaximumPrice;


    /**
     * Page index to part type to the options chosen for that part; flattened into selectedOptions
     * by updatePartOption.
     */
    private transient Map<Integer, Map<String, List<QuoteOption>>> productLineCategory;

    /**
     * Page index to part type to one chosen option; flattened into extraParamOption by
     * updateExtraPartOption.
     */
    private transient Map<Integer, Map<String, QuoteOption>> extraParam;


    public QuoteRequestData() {
        // The root indicator is captured once, when the object is built.
        rootedInfo = DeviceUtils.getRootIndicator();
        productLineCategory = new HashMap<Integer, Map<String, List<QuoteOption>>>();

        selectedOptions = new ArrayList<>();
        extraParamOption = new ArrayList<>();

        extraParam = new HashMap<>();
    }

    public void setGclid(String gclid) {
        this.gclid = gclid;
    }

    public void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }

    public void setUtmMedium(String utmMedium) {
        this.utmMedium = utmMedium;
    }

    public void setUtmCampaign(String utmCampaign) {
        this.utmCampaign = utmCampaign;
    }

    public void setUtmContent(String utmContent) {
        this.utmContent = utmContent;
    }

    public void setUtmTerm(String utmTerm) {
        this.utmTerm = utmTerm;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public int getProductLineId() {
        return productLineId;
    }

    public void setProductLineId(int productLineId) {
        this.productLineId = productLineId;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setSummaryRequire(byte summaryRequire) {
        this.summaryRequire = summaryRequire;
    }


    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setCalId(String sessionId) {
        this.calId = sessionId;
    }

    public String getCalId() {
        return calId;
    }

    public String getProductLineName() {
        return productLineName;
    }

    public byte getCurrentDevice() {
        return currentDevice;
    }

    public void setCurrentDevice(byte currentDevice) {
        this.currentDevice = currentDevice;
    }

    public void setProductLineName(String productLineName) {
        this.productLineName = productLineName;
    }

    public double getBuybackMaximumPrice() {
        return buybackMaximumPrice;
    }

    public void setBuybackMaximumPrice(double buybackMaximumPrice) {
        this.buybackMaximumPrice = buybackMaximumPrice;
    }

    /**
     * A second call for the same page and part type replaces the earlier option. A null option is
     * stored as well and later serializes as an empty value list.
     */
    public void addExtraParam(int pageIndex, String partType, QuoteOption option) {
        Map<String, QuoteOption> optionMap = extraParam.get(pageIndex);

        // A missing or empty page map is replaced with a new one, which is then put back under the
        // page index.
        if (optionMap == null || optionMap.isEmpty()) {
            optionMap = new HashMap<>();
        }

        optionMap.put(partType, option);
        extraParam.put(pageIndex, optionMap);
    }

    /**
     * Records one option per part type per page: an empty partType is ignored, and an existing
     * part type has its list cleared and refilled with just this option. A null option for a known
     * part type leaves an empty list, which updatePartOption skips; a null option for a new part
     * type records nothing.
     */
    public void addPartOption(int pageIndex, String partType, QuoteOption option) {
        if (TextUtils.isEmpty(partType)) {
            return;
        }

        Map<String, List<QuoteOption>> optionMap = productLineCategory.get(pageIndex);

        // A page map that exists but is empty is swapped for a new one, so it takes the branch
        // below that puts it back into productLineCategory.
        if (optionMap == null || optionMap.isEmpty()) {
            optionMap = new HashMap<>();
        }
        if (optionMap.containsKey(partType)) {
            // This list is already held inside productLineCategory, so clearing and refilling it
            // in place needs no put.
            List<QuoteOption> options = optionMap.get(partType);
            options.clear();
            if (option != null)
                options.add(option);
        } else {
            if (option == null) {
                return;
            }
            List<QuoteOption> options = new ArrayList<>();
            options.add(option);
            optionMap.put(partType, options);
            productLineCategory.put(pageIndex, optionMap);
        }
    }

    /**
     * Removes answers only for pages after pageIndex, in both maps; the current page keeps its
     * answers. For example, with pages 0 to 3 and pageIndex 1, pages 2 and 3 are dropped.
     */
    public void removePageOnBack(int pageIndex) {
        Iterator<Map.Entry<Integer, Map<String, List<QuoteOption>>>> it = productLineCategory.entrySet().iterator();
        // The explicit iterator's remove lets entries be deleted during the loop without a
        // ConcurrentModificationException.
        while (it.hasNext()) {
            Map.Entry<Integer, Map<String, List<QuoteOption>>> current = it.next();
            int page = current.getKey();

            if (page > pageIndex) {
                it.remove();
            }
        }

        Iterator<Map.Entry<Integer, Map<String, QuoteOption>>> extraParamIterator = extraParam.entrySet().iterator();
        while (extraParamIterator.hasNext()) {
            Map.Entry<Integer, Map<String, QuoteOption>> current = extraParamIterator.next();
            int page = current.getKey();

            if (page > pageIndex) {
                extraParamIterator.remove();
            }

        }
    }


    public boolean isEmptyPart() {
        return productLineCategory.isEmpty();
    }

    public boolean isEmptyExtraParam() {
        return extraParam.isEmpty();
    }

    /**
     * Rebuilds both serialized lists from the maps before each serialization, so the JSON always
     * reflects the latest answers.
     */
    public String getJson() {
        updatePartOption();
        updateExtraPartOption();

        GsonBuilder builder = new GsonBuilder();
        return builder
                .create()
                .toJson(this);
    }

    private void updatePartOption() {

        // Clearing first keeps repeated getJson calls from adding duplicate entries.
        selectedOptions.clear();

        if (productLineCategory.size() > 0) {
            //Map<partType, List<Options>>
            for (Integer page : productLineCategory.keySet()) {
                Map<String, List<QuoteOption>> pageMap = productLineCategory.get(page);
                for (String partType : pageMap.keySet()) {
                    List<QuoteOption> options = pageMap.get(partType);

                    // Skips part types whose list was emptied by a null option in addPartOption.
                    if (options == null || options.isEmpty()) {
                        continue;
                    }

                    PartOption partOption = new PartOption();

                    partOption.setPartType(partType);
                    partOption.setPartValues(getPartVariations(options));

                    selectedOptions.add(partOption);
                }
            }

        }
    }

    private void updateExtraPartOption() {

        // Cleared for the same reason as selectedOptions, so entries are not repeated.
        extraParamOption.clear();

        if (extraParam.size() > 0) {

            for (Integer page : extraParam.keySet()) {

                Map<String, QuoteOption> pageMap = extraParam.get(page);

                for (String partType : pageMap.keySet()) {
                    PartOption partOption = new PartOption();

                    partOption.setPartType(partType);
                    partOption.setPartValues(getPartVariations(pageMap.get(partType)));

                    extraParamOption.add(partOption);
                }

            }
        }
    }

    /**
     * Gives a one-element list: the label when the id is -1 and the label is non-empty, otherwise
     * the id as text. For example id 42 gives "42", id -1 with label "Blue" gives "Blue", and id
     * -1 with an empty label gives "-1". A null option gives an empty list.
     */
    private List<String> getPartVariations(QuoteOption option) {
        List<String> partVariations = new ArrayList<>();
        if (option == null) {
            return partVariations;
        }

        if (option.getId() == -1 && !TextUtils.isEmpty(option.getLabel())) {
            //String variation id, need to set label instead
            partVariations.add(option.getLabel());
        } else {
            partVariations.add(String.valueOf(option.getId()));
        }
        return partVariations;
    }

    /**
     * Applies the same id-or-label rule as the single-option version to each option, keeping the
     * input order.
     */
    private List<String> getPartVariations(List<QuoteOption> options) {
        List<String> partVariations = new ArrayList<>();

        if (options == null || options.isEmpty()) {
            return partVariations;
        }

        for (QuoteOption option : options) {

            if (option.getId() == -1 && !TextUtils.isEmpty(option.getLabel())) {
                //String variation id, need to set label instead
                partVariations.add(option.getLabel());
                continue;
            }

            String optionId = String.valueOf(option.getId());
            partVariations.add(optionId);
        }
        return partVariations;
    }

    /**
     * Collects the id of every chosen part option across all pages; the page order follows HashMap
     * iteration, which is unspecified. Extra params are not included.
     */
    public List<Integer> getSelectedOption() {
        List<Integer> selectedOption = new ArrayList<>();
        if (productLineCategory == null || productLineCategory.isEmpty()) {
            return selectedOption;
        }

        for (Integer page : productLineCategory.keySet()) {
            Map<String, List<QuoteOption>> pageMap = productLineCategory.get(page);
            for (String partType : pageMap.keySet()) {
                List<QuoteOption> options = pageMap.get(partType);

                if (options == null || options.isEmpty()) {
                    continue;
                }

                for (QuoteOption option : options) {
                    selectedOption.add(option.getId());
                }
            }
        }

        return selectedOption;
    }


    /**
     * Layout: the page count, then for each page its entry count followed by key and parcelable
     * pairs. The page index keys themselves are not written.
     */
    private void writeMap(Parcel parcel, Map<Integer, Map<String, QuoteOption>> map, int flag) {
        parcel.writeInt(map.size());
        for (Integer pageIndex : map.keySet()) {
            Map<String, QuoteOption> pageData = map.get(pageIndex);

            parcel.writeInt(pageData.size());
            for (Map.Entry<String, QuoteOption> current : pageData.entrySet()) {
                parcel.writeString(current.getKey());
                parcel.writeParcelable(current.getValue(), flag);
            }
        }
    }


    /**
     * Because page indices are not in the parcel, pages are stored under the loop counter 0, 1, 2
     * in the order they were read.
     */
    private void readMap(Parcel parcel, Map<Integer, Map<String, QuoteOption>> out) {

        int mapSize = parcel.readInt();

        for (int index = 0; index < mapSize; index++) {

            int optionSize = parcel.readInt();

            Map<String, QuoteOption> optionMap = new HashMap<>();

            for (int c = 0; c < optionSize; c++) {
                String partType = parcel.readString();
                QuoteOption option = parcel.readParcelable(getClass().getClassLoader());
                optionMap.put(partType, option);
            }
            out.put(index, optionMap);
        }

    }

    /**
     * Same layout as the single-option writer, except that each value is a whole list written with
     * writeList.
     */
    private void writeMap(Parcel parcel, Map<Integer, Map<String, List<QuoteOption>>> map) {

        parcel.writeInt(map.size());

        for (Integer pageIndex : map.keySet()) {
            Map<String, List<QuoteOption>> pageMap = map.get(pageIndex);

            parcel.writeInt(pageMap.size());

            for (Map.Entry<String, List<QuoteOption>> current : pageMap.entrySet()) {
                parcel.writeString(current.getKey());
                parcel.writeList(current.getValue());
            }
        }

    }

    /**
     * Rebuilds the page map under keys 0 to size minus 1, reading each part type's list back with
     * this class's loader.
     */
    protected void readMapWithList(Parcel parcel, Map<Integer, Map<String, List<QuoteOption>>> out) {

        int mapSize = parcel.readInt();

        for (int index = 0; index < mapSize; index++) {

            int optionSize = parcel.readInt();

            Map<String, List<QuoteOption>> optionMap = new HashMap<>();

            for (int c = 0; c < optionSize; c++) {
                String partType = parcel.readString();

                List<QuoteOption> options = new ArrayList<>();
                parcel.readList(options, getClass().getClassLoader());
                optionMap.put(partType, options);
            }

            out.put(index, optionMap);
        }

    }

    /**
     * Always returns true whatever errorMsg is, so this request never fails validation.
     */
    @Override
    public boolean isValid(String errorMsg) {

        return true;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    /**
     * One flattened answer, serialized as "pt" for the part type and "pvr" for the list of id or
     * label strings.
     */
    class PartOption {
        @SerializedName("pt")
        private String partType;

        @SerializedName("pvr")
        private List<String> partValues;

        public void setPartType(String partType) {
            this.partType = partType;
        }

        public void setPartValues(List<String> partValues) {
            this.partValues = partValues;
        }
    }

}
