/*
 * Gson model of a server-sent alert, holding a title, a message, two button labels, a cancelable
 * flag stored as an int, and an action. BaseApiCallback shows it when a response carries one.
 */
package in.solralio.dortavel.common.api;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.appmodule.resource.featured_products.response.ActionResponse;

public class DortavelAlert extends BaseResponse {
    @SerializedName(value = "_t")
    private String title;
    @SerializedName(value = "_m")
    private String message;
    @SerializedName(value = "pbt")
    private String positiveButtonText;
    @SerializedName(value = "nbt")
    private String negativeButtonText;
    /**
     * Only 1 means cancelable. Any other value, including 0 when the field is absent, means the
     * alert cannot be cancelled.
     */
    @SerializedName(value = "_c")
    private int cancelable;
    @SerializedName(value = "_a")
    private ActionResponse actionResponse;

    @Override
    public boolean isValid(String eTag, boolean isFreshResponse) {
        return !TextUtils.isEmpty(title) && !TextUtils.isEmpty(message);
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getPositiveButtonText() {
        return positiveButtonText;
    }

    public String getNegativeButtonText() {
        return negativeButtonText;
    }

    public ActionResponse getActionResponse() {
        return actionResponse;
    }

    public boolean isCancelable() {
        return cancelable == 1;
    }
}
