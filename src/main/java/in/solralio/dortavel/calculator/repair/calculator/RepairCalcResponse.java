/*
 * Gson model of the repair calculator page reply: the short JSON keys "t", "st", "pt" and "cfg"
 * hold the title, subtitle, parts and saved part-to-variation config that RepairCalcMapper reads.
 * isValid returns true for every api name and success flag, so any reply passes that check.
 */
package in.solralio.dortavel.calculator.repair.calculator;

import com.google.gson.annotations.SerializedName;

import in.solralio.dortavel.calculator.api.response.CalcBaseResponse;
import in.solralio.dortavel.calculator.model.master.CalculatorResponseConfig;
import in.solralio.dortavel.calculator.model.master.Part;

import java.util.List;

public class RepairCalcResponse extends CalcBaseResponse<RepairCalcResponse> {

    @SerializedName("t")
    private String title;

    @SerializedName("st")
    private String subTitle;

    @SerializedName("pt")
    private List<Part> parts;

    @SerializedName("cfg")
    private List<CalculatorResponseConfig> configPart;


    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public List<Part> getParts() {
        return parts;
    }

    public List<CalculatorResponseConfig> getConfigPart() {
        return configPart;
    }

    @Override
    public boolean isValid(String apiName, boolean success) {
        return true;
    }
}
