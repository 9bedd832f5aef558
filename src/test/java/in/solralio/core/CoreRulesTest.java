package in.solralio.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.util.DateTypeAdapter;
import in.solralio.api.client.util.ValidationUtils;

import java.util.Date;
import java.util.GregorianCalendar;

public class CoreRulesTest {

    @Test
    public void mobileAndEmailRules() throws ApiError {
        assertTrue(ValidationUtils.isValidMobileNumber("9876543210"));
        assertFalse(ValidationUtils.isValidMobileNumber("5876543210"));
        assertFalse(ValidationUtils.isValidMobileNumber("98765 4321"));
        assertTrue(ValidationUtils.isValidEmail("a.b@mail.example.com"));
        assertFalse(ValidationUtils.isValidEmail("a.b@mail"));
        try {
            ValidationUtils.isValidMobileNumber("  ");
            fail("blank mobile number must throw");
        } catch (ApiError e) {
            assertEquals(ApiError.ErrorType.NULL, e.type);
        }
    }

    @Test
    public void aDateWrittenByTheApiGsonReadsBack() {
        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new DateTypeAdapter()).create();
        Date day = new GregorianCalendar(2024, 2, 5).getTime();
        assertEquals(day, gson.fromJson(gson.toJson(day), Date.class));
    }

    @Test(expected = JsonParseException.class)
    public void aDateInAnotherFormatIsAnError() {
        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new DateTypeAdapter()).create();
        gson.fromJson("\"2024-03-05\"", Date.class);
    }
}
