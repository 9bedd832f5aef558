/*
 * Looks up a transaction's status by the service number in the arguments and hands the outcome
 * back to the calling screen. parse reads the number, isValid needs it non-empty, and execute
 * calls fetchStatus. On both success and error, a status and a message go into a result intent,
 * which is set with RESULT_OK before the host activity finishes. The caller therefore tells the
 * outcomes apart by the "transaction_status" extra, not by the result code.
 */
package in.solralio.dortavel.appmodule.action;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import in.solralio.api.client.error.ApiError;
import in.solralio.api.client.model.endpoint.ResponseType;
import in.solralio.dortavel.common.api.BaseApiCallback;
import in.solralio.dortavel.user_module.resource.transaction_status.api.TransactionStatusService;
import in.solralio.dortavel.user_module.resource.transaction_status.request.TransactionStatusRequest;
import in.solralio.dortavel.user_module.resource.transaction_status.resonse.TransactionStatusResponse;

import java.util.Map;

public class TransactionStatusAction extends AppModule {
    private String serviceNumber;

    public TransactionStatusAction(Map<String, String> args, Host listener) {
        super(args, listener);
    }

    @Override
    public void execute() {
        fetchStatus(serviceNumber);
    }

    /**
     * Protected, so a subclass can query any reference number and not only the parsed one.
     */
    protected void fetchStatus(String reference_number) {
        TransactionStatusRequest request = new TransactionStatusRequest(reference_number);
        TransactionStatusService service = new TransactionStatusService();
        service.execute(request, new BaseApiCallback<TransactionStatusResponse>(getActivity()) {
            public ResponseType<TransactionStatusResponse> getResponseType() {
                return null;
            }

            @Override
            public void onSuccess(TransactionStatusResponse response) {
                super.onSuccess(response);
                Intent intent = new Intent();
                // On success, both the status and the message come straight from the server
                // response.
                intent.putExtra("transaction_status", response.getStatus());
                intent.putExtra("transaction_message", response.getStatusMsg());
                // setResult is called before finish so the intent is delivered when the activity
                // closes. The outer-class qualifier makes the call go to the action's activity.
                TransactionStatusAction.this.getActivity().setResult(Activity.RESULT_OK, intent);
                TransactionStatusAction.this.getActivity().finish();
            }

            @Override
            public void onError(ApiError error) {
                super.onError(error);
                error.printStackTrace();
                String msg = error.getMessage();
                // A server error carries its own message in serverError, and that message is
                // preferred over the general error text.
                String message = error.isServerError() ? error.serverError.getMessage() : msg;

                Intent intent = new Intent();
                // Every error sends the fixed status 1 under the same keys as a success, so the
                // caller reads a single pair of extras in both cases.
                intent.putExtra("transaction_status", 1);
                intent.putExtra("transaction_message", message);
                TransactionStatusAction.this.getActivity().setResult(Activity.RESULT_OK, intent);
                TransactionStatusAction.this.getActivity().finish();
            }

            // Nothing is left to do here, because both outcomes have already finished the
            // activity.
            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    public void parse(Map<String, String> args) {
        serviceNumber = args.get(ParamKey.SERVICE_NUMBER.getValue());
    }

    @Override
    public boolean isValid() {
        return !TextUtils.isEmpty(serviceNumber);
    }


}
