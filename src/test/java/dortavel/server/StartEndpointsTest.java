package dortavel.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import in.solralio.dortavel.appmodule.resource.app_config.response.AppConfigItem;
import in.solralio.dortavel.appmodule.resource.app_config.response.AppConfigResponse;
import in.solralio.dortavel.appmodule.resource.app_config.response.DrawerSectionResponse;
import in.solralio.dortavel.appmodule.resource.cities.CityResponse;
import in.solralio.dortavel.appmodule.resource.device_registration.response.DeviceRegistrationResponse;
import in.solralio.dortavel.appmodule.resource.featured_products.response.BannerListResponse;
import in.solralio.dortavel.appmodule.resource.featured_products.response.HomeCardsResponse;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ActiveProductLineResponse;
import in.solralio.dortavel.appmodule.resource.product_lines.response.InactiveProductLineResponse;
import in.solralio.dortavel.appmodule.resource.product_lines.response.ProductLineList;
import in.solralio.dortavel.user_module.profile.api.response.ProfileData;
import in.solralio.dortavel.user_module.resource.sign_in.response.AppUpdateResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The endpoints of the app's start, each answer read by the app's response class. */
@RunWith(RobolectricTestRunner.class)
public class StartEndpointsTest extends ServerTest {

    private static String signedIn() {
        return server.state().signIn(server.state().userByMobile("9876543210"));
    }

    @Test
    public void appConfigShowsSignOutOnlyToASignedInUser() throws Exception {
        assertFalse(drawerKeys(get("/app-config/v2?pc=122001").as(AppConfigResponse.class)).contains("cf_st"));
        AppConfigResponse config = get("/app-config/v2?pc=122001", "X-USER-AUTH", signedIn()).as(AppConfigResponse.class);
        assertTrue(drawerKeys(config).contains("cf_st"));
        assertTrue(config.isShowTitle());
    }

    @Test
    public void appVersionAsksForAMinorOrMajorUpdate() throws Exception {
        AppUpdateResponse current = post("/v1/get-app-version", "app_version", "3.2.13").as(AppUpdateResponse.class);
        assertFalse(current.isMajorUpdate() || current.isMinorUpdate());
        AppUpdateResponse older = post("/v1/get-app-version", "app_version", "3.2.9").as(AppUpdateResponse.class);
        assertTrue(older.isMinorUpdate() && older.isValid(null, false));
        assertTrue(post("/v1/get-app-version", "app_version", "2.9.0").as(AppUpdateResponse.class).isMajorUpdate());
    }

    @Test
    public void deviceRegistrationKeepsTheSummary() throws Exception {
        assertEquals(1, post("/device-registration", "sum", "{\"model\":\"Pixel\"}").as(DeviceRegistrationResponse.class).getStatus());
        assertEquals(1, server.state().devices.of(null).size());
        assertEquals(400, post("/device-registration", "sum", "").code);
    }

    @Test
    public void profileNeedsAKnownTokenAndCountsTheAccountsRecords() throws Exception {
        assertEquals(401, get("/account-settings/my-profile-v2", "X-USER-AUTH", "unknown").code);
        String token = signedIn();
        server.state().addresses.add(server.state().userByToken(token), new JsonObject());
        JsonObject profile = get("/account-settings/my-profile-v2?opd=0", "X-USER-AUTH", token).as(JsonObject.class);
        assertEquals("9876543210", new Gson().fromJson(profile.get("_p"), ProfileData.class).getMobile());
        assertEquals("1 saved", profile.getAsJsonArray("cd").get(0).getAsJsonObject().get("bt").getAsString());
    }

    @Test
    public void homeCardsOfferOnlyWhatThePincodeServesAndBannersCarryTheirAction() throws Exception {
        assertEquals(3, get("/home-cards?pincode=122001").as(HomeCardsResponse.class).getCardList().size());
        assertEquals(2, get("/home-cards?pincode=999999").as(HomeCardsResponse.class).getCardList().size());
        BannerListResponse banners = get("/banners-footer").as(BannerListResponse.class);
        assertEquals("call_to", banners.getBannerList().get(1).getAction().getActionType());
    }

    @Test
    public void productLinesServedDependOnThePincode() throws Exception {
        assertEquals(4, get("/product-lines/all?_v=0&srt=0").as(ProductLineList.class).getData().size());
        assertEquals(Arrays.asList(3, 4), get("/inactive-product-lines?pincode=560001&srt=0")
                .as(InactiveProductLineResponse.class).getInactiveProductlines());
        assertEquals(2, get("/v1/product-lines?pin=560001").as(ActiveProductLineResponse.class).getActiveProductlines().size());
        assertEquals(0, get("/v1/product-lines?pin=999999").as(ActiveProductLineResponse.class).getActiveProductlines().size());
    }

    @Test
    public void citiesAreValidForTheApp() throws Exception {
        CityResponse cities = get("/cities?srt=0").as(CityResponse.class);
        assertTrue(cities.isValid(null, false));
        assertEquals(560001, cities.getCityInfoList().get(3).getCityPinCode());
    }

    private static List<String> drawerKeys(AppConfigResponse config) {
        List<String> keys = new ArrayList<>();
        for (DrawerSectionResponse section : config.getSections()) {
            for (AppConfigItem item : section.getItemDatas()) {
                keys.add(item.getKey());
            }
        }
        return keys;
    }
}
