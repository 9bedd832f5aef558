package in.solralio.dortavel.account;

import static in.solralio.dortavel.account.AccountTestSupport.signIn;
import static in.solralio.dortavel.account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solralio.dortavel.R;

import dortavel.server.BackendServer;
import dortavel.server.State;
import in.solralio.dortavel.appmodule.action.ActionType;
import in.solralio.dortavel.appmodule.action.AppModule;
import in.solralio.dortavel.appmodule.resource.featured_products.response.ActionResponse;
import in.solralio.dortavel.user_module.profile.AccountActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Bank and UPI accounts added from the account hub's cards, a bank named by its IFSC. */
@RunWith(RobolectricTestRunner.class)
public class PayoutAccountTest {
    private static BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void bankAccountIsAddedFromTheHub() throws Exception {
        State.User user = signIn(server);
        AccountActivity hub = Robolectric.buildActivity(AccountActivity.class).setup().get();
        waitFor(() -> footer(hub, "Add account") != null);
        footer(hub, "Add account").performClick();
        waitFor(() -> hub.findViewById(R.id.PACAccountEditText) != null);
        ((EditText) hub.findViewById(R.id.PACAccountEditText)).setText("123456789012");
        ((EditText) hub.findViewById(R.id.PACConfirmAccountEditText)).setText("123456789012");
        ((EditText) hub.findViewById(R.id.PACIFSCEditText)).setText("HDFC0001234");
        EditText bank = hub.findViewById(R.id.paalBankName);
        waitFor(() -> bank.getText().toString().startsWith("HDFC Bank"));
        hub.findViewById(R.id.PAALAddnewButton).performClick();
        waitFor(() -> server.state().payoutAccounts.of(user).size() == 1);
        assertEquals("A/c XXXX9012", server.state().payoutAccounts.of(user).get(0).get("sl").getAsString());
        // the hub loads its cards again: the payment accounts card counts the new account
        waitFor(() -> header(hub, "1 saved") != null);
    }

    /** The account list of the hub's card action show_account_list (pat 3: UPI) adds a verified UPI id. */
    @Test
    public void upiAccountIsAddedFromTheAccountList() throws Exception {
        State.User user = signIn(server);
        AccountActivity hub = Robolectric.buildActivity(AccountActivity.class).setup().get();
        waitFor(() -> footer(hub, "Add account") != null);
        Map<String, String> data = new HashMap<>();
        data.put("id", "2");
        data.put("title", "UPI");
        data.put("pat", "3");
        ActionType.dispatch(new ActionResponse("show_account_list", data),
                (AppModule.Host) hub.getSupportFragmentManager().findFragmentById(R.id.container));
        waitFor(() -> hub.findViewById(R.id.awlAddnewButton) != null);
        hub.findViewById(R.id.awlAddnewButton).performClick();
        waitFor(() -> hub.findViewById(R.id.AWMobileEditText) != null);
        ((EditText) hub.findViewById(R.id.AWMobileEditText)).setText("ravi@okbank");
        hub.findViewById(R.id.btn_verify).performClick();
        waitFor(() -> hub.findViewById(R.id.btn_add_new).isShown());
        hub.findViewById(R.id.btn_add_new).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.state().payoutAccounts.of(user).size() == 1);
        assertEquals("ravi@okbank", server.state().payoutAccounts.of(user).get(0).get("sl").getAsString());
    }

    /** The header button of the hub's card that reads this text. */
    private static TextView header(AccountActivity hub, String text) {
        ViewGroup cards = hub.findViewById(R.id.SFLinearLayout);
        for (int i = 0; i < cards.getChildCount(); i++) {
            TextView button = cards.getChildAt(i).findViewById(R.id.PCVHeaderButton);
            if (button != null && button.isShown() && text.equals(button.getText().toString())) {
                return button;
            }
        }
        return null;
    }

    /** The footer of the hub's card that reads this text. */
    private static TextView footer(AccountActivity hub, String text) {
        ViewGroup cards = hub.findViewById(R.id.SFLinearLayout);
        for (int i = 0; i < cards.getChildCount(); i++) {
            TextView footer = cards.getChildAt(i).findViewById(R.id.PCVFooterText);
            if (footer != null && text.equals(footer.getText().toString())) {
                return footer;
            }
        }
        return null;
    }
}
