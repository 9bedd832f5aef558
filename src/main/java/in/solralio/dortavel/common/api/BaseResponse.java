package in.solralio.dortavel.common.api;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import in.solralio.api.client.response.APIResponse;

import java.util.Map;

public abstract class BaseResponse<T extends BaseResponse<T>> extends APIResponse<T> {

    /** View type of a row that shows a plain item. */
    public static final int VIEW_TYPE_NORMAL = 0;
    /** View type of a placeholder row drawn while its list is loading. */
    public static final int VIEW_TYPE_LOADING = 1;

    @SerializedName("__ca")
    private DortavelAlert dortavelAlert;

    public DortavelAlert getDortavelAlert() {
        return dortavelAlert;
    }

    /**
     * The layout is the entry count followed by key, value pairs, and readMap must read in exactly
     * this order. A null map writes nothing at all.
     */
    protected void writeMap(Parcel dest, Map<String, String> map) {
        if (map == null) return;
        dest.writeInt(map.size());
        for (Map.Entry<String, String> e : map.entrySet()) {
            dest.writeString(e.getKey());
            dest.writeString(e.getValue());
        }
    }

    /**
     * Adds entries into the given map, which must be non-null.
     */
    protected void readMap(Parcel src, Map<String, String> map) {
        int size = src.readInt();
        for (int i = 0; i < size; ++i) {
            map.put(src.readString(), src.readString());
        }
    }
}
