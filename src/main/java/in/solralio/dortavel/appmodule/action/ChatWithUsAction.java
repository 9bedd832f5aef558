/*
 * Opens the help question screen for the order given in the ORDER_ID parameter. The action is
 * valid only when that id is non-empty.
 */
package in.solralio.dortavel.appmodule.action;

import android.content.Intent;
import android.text.TextUtils;

import in.solralio.dortavel.user_module.HelpQuestionActivity;

import java.util.Map;

public class ChatWithUsAction extends Action {
    private String orderId;
    public ChatWithUsAction(Map<String, String> params, ActionListener listener) {
        super(params, listener);
    }

    @Override
    public void execute() {
        // Without a listener getActivity returns null, but launchIntent then drops the intent
        // anyway.
        Intent intent = new Intent(getActivity(), HelpQuestionActivity.class);
        intent.putExtra("key_order_id", orderId);
        launchIntent(intent);
    }

    @Override
    public void parseParams(Map<String, String> params) {
        orderId = params.get(ActionKey.ORDER_ID.getKey());
    }

    @Override
    public boolean isValid() {
        return !TextUtils.isEmpty(orderId);
    }
}
