package in.solralio.dortavel.common.api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A response holding a list of items ("dt"), for the responses that are a collection.
 */
public abstract class BaseCollectionResponse<T extends BaseResponse<T>> extends BaseResponse<T> {

    @SerializedName("dt")
    protected List<T> data;

    public List<T> getData() {
        return data;
    }

    public int getCollectionSize() {
        return data == null ? 0 : data.size();
    }

    public boolean allowEmptyCollection() {
        return false;
    }

    public boolean hasMoreData() {
        return false;
    }

    public abstract boolean isValid(String scenario);
}
