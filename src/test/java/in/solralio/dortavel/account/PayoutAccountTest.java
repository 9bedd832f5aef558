package in.solralio.dortavel.account;

import static in.solralio.dortavel.account.AccountTestSupport.signIn;
import static in.solralio.dortavel.account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.solralio.dortavel.R;

import dortavel.server.BackendServer;
import dortavel.server.State;
import in.solralio.dortavel.user_module.profile.AccountActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 6: a bank account added from the account hub's payment accounts card (add_bank_account), its bank named by the IFSC. */
@RunWith(RobolectricTestRunner.class)
public class PayoutAccountTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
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
