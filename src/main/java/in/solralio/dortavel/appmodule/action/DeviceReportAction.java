/*
 * Reads a quote id from the parameters and, when run with an activity present, opens
 * DeviceReportActivity for that quote, or MainActivity when the id is null or empty. isValid is
 * false in that fallback case, so callers that check it first only reach the report branch.
 */
package in.solralio.dortavel.appmodule.action;

import android.content.Intent;
import android.text.TextUtils;

import in.solralio.dortavel.appmodule.activity.DeviceReportActivity;
import in.solralio.dortavel.appmodule.activity.main.MainActivity;

import java.util.Map;

/**
 * Opens the device report page, or the main screen when no quote id is given.
 */
public class DeviceReportAction extends Action {

    private String quoteId;

    public DeviceReportAction(Map<String, String> params, ActionListener host) {
        super(params, host);
    }

    @Override
    public void execute() {
        if (getActivity() != null) {
            if (TextUtils.isEmpty(quoteId)) {
                Intent msgIntent = new Intent(getActivity(), MainActivity.class);
                // CLEAR_TOP finishes the activities above an existing MainActivity instead of
                // stacking another copy on top.
                msgIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                launchIntent(msgIntent);
            } else {
                final Intent intent = new Intent(getActivity(), DeviceReportActivity.class);
                // The quote travels under the extra name key_qid, which the receiving screen has
                // to read under the same name.
                intent.putExtra("key_qid", quoteId);
                getActivity().startActivity(intent);
            }
        }
    }

    @Override
    public void parseParams(Map<String, String> params) {
        this.quoteId = params.get(ActionKey.QUOTE_ID.getKey());
    }

    /**
     * @return Quote Id string
     */
    public String getQuoteId() {
        return quoteId;
    }

    @Override
    public boolean isValid() {
        return !TextUtils.isEmpty(getQuoteId());
    }
}
