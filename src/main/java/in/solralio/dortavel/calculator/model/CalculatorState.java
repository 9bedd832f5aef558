/*
 * Collects calculator answers together with device, page, brand and product context, and turns
 * them into a JSON request body or an Android Parcel. Answers come in two kinds, both grouped
 * under an integer group id: single answers keep one ActionRequest per part key, and multi answers
 * keep a list per part key. Callers fill the maps with putSingleAnswer and putMultiAnswer and
 * prune them with trimAbove or removeMultiAnswer. They then call toJson, which first flattens both
 * maps into the PartEntry lists and then serializes only the fields marked with Expose.
 */
package in.solralio.dortavel.calculator.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Request body for the calculator. Answers are held per group id and then per part key, and are
 * flattened into the "exp" and "plc" lists only when toJson runs.
 */
public class CalculatorState implements Parcelable {

    /**
     * Android uses this to rebuild instances from a Parcel; createFromParcel delegates to the
     * Parcel constructor, and newArray allocates an empty array of the requested size.
     */
    public static final Creator<CalculatorState> CREATOR = new Creator<CalculatorState>() {
        @Override
        public CalculatorState createFromParcel(Parcel in) {
            return new CalculatorState(in);
        }

        @Override
        public CalculatorState[] newArray(int size) {
            return new CalculatorState[size];
        }
    };

    @Expose
    @SerializedName("did")
    private String deviceId;
    @Expose
    @SerializedName("pin")
    private String pinCode;
    @Expose
    @SerializedName("pli")
    private int pageIndex;
    @Expose
    @SerializedName("pln")
    private String pageName;
    @Expose
    @SerializedName("bid")
    private int brandId;
    @Expose
    @SerializedName("bn")
    private String brandName;
    @Expose
    @SerializedName("pid")
    private String productId;
    @Expose
    @SerializedName("pn")
    private String productName;
    @Expose
    @SerializedName("cid")
    private String calcId;
    @Expose
    @SerializedName("icd")
    private byte inputCode;
    /**
     * Starts at 1 unless setSummaryType changes it, so "sum" is 1 in the JSON by default, while
     * inputCode, if never set, is written as 0.
     */
    @Expose
    @SerializedName("sum")
    private byte summaryType = 1;
    @Expose
    @SerializedName("rf")
    private String referenceCode;


    /**
     * Maps group id to part key to the chosen answers. It has no Expose annotation, so Gson skips
     * it, and its contents reach the JSON only through multiDetails.
     */
    private Map<Integer, Map<String, List<ActionRequest>>> multiAnswers = new HashMap<>();
    /**
     * Maps group id to part key to one answer. Like multiAnswers it is not serialized directly,
     * and it reaches the JSON through singleDetails.
     */
    private Map<Integer, Map<String, ActionRequest>> singleAnswers = new HashMap<>();
    /**
     * Cleared and rebuilt from the answer maps on every toJson call, so anything added here
     * directly is lost.
     */
    @Expose
    @SerializedName("exp")
    private List<PartEntry> singleDetails = new ArrayList<>();
    /**
     * Filled from multiAnswers by buildMultiDetails each time toJson runs, with one PartEntry per
     * part key across all groups.
     */
    @Expose
    @SerializedName("plc")
    private List<PartEntry> multiDetails = new ArrayList<>();

    public CalculatorState() {
    }

    /**
     * Must read values in the same order and types as writeToParcel writes them: the eight scalar
     * fields, the multi-answer block, the single-answer block, then referenceCode. Any change to
     * one side has to be mirrored on the other, or later reads shift onto the wrong data.
     */
    protected CalculatorState(Parcel in) {
        deviceId = in.readString();
        pinCode = in.readString();
        pageIndex = in.readInt();
        pageName = in.readString();
        brandId = in.readInt();
        brandName = in.readString();
        productId = in.readString();
        productName = in.readString();
        multiAnswers = new HashMap<>();
        readMultiAnswers(in, multiAnswers);
        singleAnswers = new HashMap<>();
        readSingleAnswers(in, singleAnswers);
        referenceCode = in.readString();
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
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

    public void setSummaryType(byte summaryType) {
        this.summaryType = summaryType;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setCalcId(String calcId) {
        this.calcId = calcId;
    }

    public String getCalcId() {
        return calcId;
    }

    public void setInputCode(byte inputCode) {
        this.inputCode = inputCode;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }


    /**
     * Stores or replaces the answer for partKey inside groupId and leaves the group's other keys
     * untouched. A null result is stored as given, and toSingleValues later turns it into an empty
     * value list.
     */
    public void putSingleAnswer(int groupId, String partKey, ActionRequest result) {
        Map<String, ActionRequest> actionResultMap = singleAnswers.get(groupId);
        // An empty group map is swapped for a new one, which the put below installs under groupId;
        // a non-empty one is updated in place and put back as the same object.
        if (actionResultMap == null || actionResultMap.isEmpty())
            actionResultMap = new HashMap<>();
        actionResultMap.put(partKey, result);
        singleAnswers.put(groupId, actionResultMap);
    }

    /**
     * Sets the answer list for partKey in groupId to hold just result, so a repeated call replaces
     * rather than appends. Example: with key "a" holding [x], putMultiAnswer(g, "a", y) leaves
     * [y], and putMultiAnswer(g, "a", null) leaves an empty list that still keeps key "a". A null
     * or empty partKey is ignored, and a null result for a key not yet present stores nothing.
     */
    public void putMultiAnswer(int groupId, String partKey, ActionRequest result) {
        if (!TextUtils.isEmpty(partKey)) {
            Map<String, List<ActionRequest>> actionResultMap = multiAnswers.get(groupId);
            if (actionResultMap == null || actionResultMap.isEmpty())
                actionResultMap = new HashMap<>();
            // This branch is reached only with a map already held in multiAnswers, since a freshly
            // created map has no keys, so changes made here need no put.
            if (actionResultMap.containsKey(partKey)) {
                actionResultMap.get(partKey).clear();
                if (result != null)
                    actionResultMap.get(partKey).add(result);
            } else if (result != null) {
                List<ActionRequest> list = new ArrayList<>();
                list.add(result);
                actionResultMap.put(partKey, list);
                multiAnswers.put(groupId, actionResultMap);
            }
        }
    }

    /**
     * Drops every single-answer and multi-answer group whose id is greater than groupId and keeps
     * groupId itself; for example, trimAbove(2) keeps groups 0, 1 and 2 and removes 3 and 4.
     * Removal goes through the iterators so the maps can shrink while being walked.
     */
    public void trimAbove(int groupId) {
        Iterator<Map.Entry<Integer, Map<String, List<ActionRequest>>>> multiAnswerIterator = this.multiAnswers.entrySet().iterator();
        while (multiAnswerIterator.hasNext()) {
            Map.Entry<Integer, Map<String, List<ActionRequest>>> entry = multiAnswerIterator.next();
            int key = entry.getKey();
            if (key > groupId)
                multiAnswerIterator.remove();
        }

        Iterator<Map.Entry<Integer, Map<String, ActionRequest>>> singleAnswerIterator = this.singleAnswers.entrySet().iterator();
        while (singleAnswerIterator.hasNext()) {
            Map.Entry<Integer, Map<String, ActionRequest>> entry = singleAnswerIterator.next();
            int key = entry.getKey();
            if (key > groupId)
                singleAnswerIterator.remove();
        }
    }

    /**
     * Removes partKey from the first multi-answer group found to contain it and reports whether
     * anything was removed. Groups are visited in HashMap iteration order, so when several groups
     * hold the same key only one of them loses it per call. Single answers are not touched.
     */
    public boolean removeMultiAnswer(String partKey) {
        if (partKey == null) return false;
        if (multiAnswers != null) {
            for (Integer key : multiAnswers.keySet()) {
                Map<String, List<ActionRequest>> result = multiAnswers.get(key);
                if (result != null && result.size() > 0 && result.containsKey(partKey)) {
                    result.remove(partKey);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Rebuilds both detail lists first, because they are the only way answers enter the JSON;
     * without this step the output would carry whatever the lists held after the previous call, or
     * nothing.
     */
    public String toJson() {
        buildMultiDetails();
        buildSingleDetails();
        // excludeFieldsWithoutExposeAnnotation limits the output to the fields marked Expose: the
        // context fields plus "exp" and "plc", whose PartEntry items are written as "pt" and
        // "pvr".
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(this);
    }

    /**
     * Walks each group and each part key in it and adds one PartEntry per key, with values
     * converted by toValueList. The group id is not carried into the entry, so one part key
     * present in two groups becomes two entries with the same key. Entry order follows HashMap
     * iteration order.
     */
    private void buildMultiDetails() {
        multiDetails.clear();
        if (multiAnswers.size() > 0) {
            Iterator<Integer> iterator = multiAnswers.keySet().iterator();
            while (iterator.hasNext()) {
                int index = iterator.next();
                Map<String, List<ActionRequest>> partDetails = multiAnswers.get(index);
                for (String partKey : partDetails.keySet()) {
                    List<ActionRequest> detail = partDetails.get(partKey);
                    PartEntry partEntry = new PartEntry();
                    partEntry.setPartKey(partKey);
                    partEntry.setPartValues(toValueList(detail));
                    multiDetails.add(partEntry);
                }
            }
        }
    }

    /**
     * Flattens the single answers the same way buildMultiDetails flattens the multi answers, but
     * through toSingleValues, so each entry holds at most one value.
     */
    private void buildSingleDetails() {
        singleDetails.clear();
        if (singleAnswers.size() > 0) {
            Iterator<Integer> iterator = singleAnswers.keySet().iterator();
            while (iterator.hasNext()) {
                int index = iterator.next();
                Map<String, ActionRequest> singleDetailEntries = singleAnswers.get(index);
                for (String partKey : singleDetailEntries.keySet()) {
                    ActionRequest detail = singleDetailEntries.get(partKey);
                    PartEntry partEntry = new PartEntry();
                    partEntry.setPartKey(partKey);
                    partEntry.setPartValues(toSingleValues(detail));
                    singleDetails.add(partEntry);
                }
            }
        }
    }

    // An id of -1 with a non-empty value sends the value text instead of the id
    private List<String> toSingleValues(ActionRequest actionResult) {
        List<String> result = new ArrayList<>();
        if (actionResult != null) {
            if (actionResult.getId() == -1 && TextUtils.isEmpty(actionResult.getValue()) == false)
                result.add(actionResult.getValue());
            else
                result.add(String.valueOf(actionResult.getId()));
        }
        return result;
    }

    /**
     * Converts each answer by the same rule as toSingleValues and keeps list order; for example,
     * [id 3, id -1 with value "12.5"] gives ["3", "12.5"]. A null or empty list gives an empty
     * list.
     */
    private List<String> toValueList(List<ActionRequest> actionRequests) {
        List<String> result = new ArrayList<>();
        if (actionRequests != null && !actionRequests.isEmpty()) {
            for (ActionRequest actionResult : actionRequests) {
                if (actionResult.getId() == -1 &&  TextUtils.isEmpty(actionResult.getValue()) == false)
                    result.add(actionResult.getValue());
                else
                    result.add(String.valueOf(actionResult.getId()));
            }
        }
        return result;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is passed on to the single-answer block, so each ActionRequest is written with the
     * caller's flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(deviceId);
        dest.writeString(pinCode);
        dest.writeInt(pageIndex);
        dest.writeString(pageName);
        dest.writeInt(brandId);
        dest.writeString(brandName);
        dest.writeString(productId);
        dest.writeString(productName);
        writeMultiAnswers(dest, multiAnswers);
        writeSingleAnswers(dest, singleAnswers, flags);
        dest.writeString(referenceCode);
    }

    /**
     * Collects the id of every multi-answer entry in group and key iteration order, keeping
     * duplicates. Single answers are not included, and a key holding an empty list adds nothing.
     */
    public List<Integer> getAnswerIds(){
        List<Integer> answeredIds = new ArrayList<>();
        if (multiAnswers == null || multiAnswers.isEmpty())
            return answeredIds;
        for (Integer index : multiAnswers.keySet()) {
            Map<String, List<ActionRequest>> partDetails = multiAnswers.get(index);
            for (String partKey : partDetails.keySet()) {
                List<ActionRequest> actionRequests = partDetails.get(partKey);
                if (actionRequests != null && actionRequests.isEmpty() == false) {
                    for (ActionRequest actionRequest : actionRequests)
                        answeredIds.add(actionRequest.getId());
                }
            }
        }
        return answeredIds;
    }


    /**
     * Layout: group count, then for each group its id and entry count followed by key and
     * parcelable pairs.
     */
    private void writeSingleAnswers(Parcel dest, Map<Integer, Map<String, ActionRequest>> singleAnswers, int flags) {
        dest.writeInt(singleAnswers.size());
        for (Integer key : singleAnswers.keySet()) {
            dest.writeInt(key);
            Map<String, ActionRequest> singleDetailEntries = singleAnswers.get(key);
            dest.writeInt(singleDetailEntries.size());
            for (Map.Entry<String, ActionRequest> answer : singleDetailEntries.entrySet()) {
                dest.writeString(answer.getKey());
                dest.writeParcelable(answer.getValue(), flags);
            }
        }
    }

    /**
     * Rebuilds the single-answer map from the layout that writeSingleAnswers produces, creating a
     * fresh inner map for each group.
     */
    private void readSingleAnswers(Parcel dest, Map<Integer, Map<String, ActionRequest>> singleAnswers) {
        int keySize = dest.readInt();
        for (int i = 0; i < keySize; i++) {
            int groupId = dest.readInt();
            int detailCount = dest.readInt();
            Map<String, ActionRequest> details = new HashMap<>();
            for (int j = 0; j < detailCount; j++) {
                // Java evaluates arguments left to right, so the key string is read before its
                // parcelable, which matches the write order.
                details.put(
                        dest.readString(),
                        dest.<ActionRequest>readParcelable(getClass().getClassLoader()));
            }
            singleAnswers.put(groupId, details);
        }
    }

    /**
     * Layout: group count, then for each group its id and entry count followed by key and list pairs,
     * with each list written by writeList.
     */
    private void writeMultiAnswers(Parcel dest, Map<Integer, Map<String, List<ActionRequest>>> multiAnswers) {
        dest.writeInt(multiAnswers.size());
        for (Integer key : multiAnswers.keySet()) {
            dest.writeInt(key);
            Map<String, List<ActionRequest>> partDetails = multiAnswers.get(key);
            dest.writeInt(partDetails.size());
            for (Map.Entry<String, List<ActionRequest>> details : partDetails.entrySet()) {
                dest.writeString(details.getKey());
                dest.writeList(details.getValue());
            }
        }
    }

    /**
     * Mirrors writeMultiAnswers: for each group it reads the id and entry count, then each key
     * followed by its list.
     */
    protected void readMultiAnswers(Parcel dest, Map<Integer, Map<String, List<ActionRequest>>> multiAnswers) {
        int keySize = dest.readInt();
        for (int i = 0; i < keySize; i++) {
            int groupId = dest.readInt();
            int detailCount = dest.readInt();
            Map<String, List<ActionRequest>> details = new HashMap<>();
            for (int j = 0; j < detailCount; j++) {
                String partKey = dest.readString();
                ArrayList<ActionRequest> actionResults = new ArrayList<>();
                // Passes the runtime class's loader so that readList can resolve the ActionRequest
                // items.
                dest.readList(actionResults, getClass().getClassLoader());
                details.put(partKey, actionResults);
            }
            multiAnswers.put(groupId, details);
        }
    }

    public void setReferenceCode(String referenceCode) {
        this.referenceCode = referenceCode;
    }

    /**
     * Holds one flattened answer row, with the part key written as "pt" and its values as strings
     * in "pvr".
     */
    class PartEntry {
        @Expose
        @SerializedName("pt")
        private String partKey;
        @Expose
        @SerializedName("pvr")
        private List<String> partValues;

        public void setPartKey(String partKey) {
            this.partKey = partKey;
        }

        public void setPartValues(List<String> partValues) {
            this.partValues = partValues;
        }
    }
}
