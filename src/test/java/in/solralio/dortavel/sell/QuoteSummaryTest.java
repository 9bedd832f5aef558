package in.solralio.dortavel.sell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import in.solralio.dortavel.calculator.model.ActionRequest;
import in.solralio.dortavel.calculator.model.CalculatorState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The answers of the questionnaire become the summary the quote is priced from: one entry per
 * part with the chosen variation ids (a measured answer sends its value), and going back a page
 * drops the answers of the pages after it.
 */
@RunWith(RobolectricTestRunner.class)
public class QuoteSummaryTest {

    private static ActionRequest option(int id) {
        ActionRequest option = new ActionRequest();
        option.setId(id);
        return option;
    }

    @Test
    public void answersMakeTheSummaryAndBackDropsLaterPages() {
        CalculatorState state = new CalculatorState();
        state.setProductId("1001");
        state.setPinCode("122001");
        state.putMultiAnswer(1, "11", option(112));
        state.putMultiAnswer(2, "12", option(121));
        state.putMultiAnswer(2, "12", option(123));
        ActionRequest age = option(-1);
        age.setValue(14);
        state.putMultiAnswer(3, "13", age);
        assertEquals(Arrays.asList(112, 123, -1), state.getAnswerIds());

        JsonObject summary = JsonParser.parseString(state.toJson()).getAsJsonObject();
        assertEquals("1001", summary.get("pid").getAsString());
        assertEquals("122001", summary.get("pin").getAsString());
        JsonArray parts = summary.getAsJsonArray("plc");
        assertEquals(3, parts.size());
        assertTrue(parts.toString().contains("{\"pt\":\"12\",\"pvr\":[\"123\"]}"));
        assertTrue(parts.toString().contains("{\"pt\":\"13\",\"pvr\":[\"14\"]}"));

        state.trimAbove(1);
        assertEquals(Arrays.asList(112), state.getAnswerIds());
        assertFalse(state.toJson().contains("\"12\""));
    }
}
