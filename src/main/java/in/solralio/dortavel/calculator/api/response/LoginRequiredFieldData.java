/*
 * Describes one field that login still needs, as an element of the login response's list: a
 * numeric view type, a display label and a regex string.
 */
package in.solralio.dortavel.calculator.api.response;

import com.google.gson.annotations.SerializedName;

public class LoginRequiredFieldData extends CalcBaseResponse<LoginRequiredFieldData> {

    @SerializedName("vt")
    private int viewType;

    @SerializedName("_l")
    private String label;

    /**
     * Stored as plain text; nothing here compiles or applies it.
     */
    @SerializedName("rgx")
    private String regex;

    public int getViewType() {
        return viewType;
    }

    public String getLabel() {
        return label;
    }

    public String getRegex() {
        return regex;
    }

    @Override
    public boolean isValid(String validateLabel, boolean checkForPartial) {
        return true;
    }
}
