/*
 * Shows a feedback dialog for one order, identified by the order token taken from the action
 * parameters. isValid requires a non-empty token.
 */
package in.solralio.dortavel.appmodule.action;

import android.text.TextUtils;

import in.solralio.dortavel.feedback.FeedbackDialog;

import java.util.Map;

public class FeedbackAction extends Action {

    private String orderToken;

    public FeedbackAction(Map<String, String> params, ActionListener listener) {
        super(params, listener);
    }

    @Override
    public void execute() {
        // Without an activity there is no fragment manager to show the dialog with, so the action
        // does nothing.
        if (getActivity() == null) {
            return;
        }
        FeedbackDialog dialog = FeedbackDialog.newInstance(orderToken);
        // The dialog is shown with an empty tag.
        dialog.show(getActivity().getSupportFragmentManager(), "");
    }

    @Override
    public void parseParams(Map<String, String> params) {
        orderToken = params.get(ActionKey.ORDER_TOKEN.getKey());
    }

    @Override
    public boolean isValid() {
        return !TextUtils.isEmpty(orderToken);
    }
}
