/*
 * Shows one order's details and downloads its invoice PDF. A fresh start shows the order only when
 * the user is signed in; otherwise it first asks for a login and, if that is declined, goes back
 * to the main screen. An invoice download needs write access to external storage: when that is
 * missing, the call saves its arguments, asks for the permission, and the permission result
 * replays the call. With access granted, the file is queued on the system DownloadManager.
 */
package in.solralio.dortavel.user_module.activity;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.solralio.dortavel.R;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.appmodule.activity.main.MainActivity;
import in.solralio.dortavel.common.SessionBaseActivity;
import in.solralio.dortavel.user_module.activity.callback.ActionCallback;
import in.solralio.dortavel.user_module.activity.fragment.OrderDetailFragment;
import in.solralio.dortavel.user_module.activity.login.UserLoginActivity;
import in.solralio.dortavel.util.AppConfigLoader;
import in.solralio.dortavel.util.PermissionUtils;
import in.solralio.dortavel.user_module.resource.sign_in.SignInManager;

public class OrderDetailActivity extends SessionBaseActivity implements ActionCallback {

    private static final int REQ_FILE_PERMISSION = 1002;
    private int REQ_USER_LOGIN = 101;
    private String pdfUrl;
    private String fileName;
    /**
     * pdfUrl, fileName and pendingExtra hold a download request while the storage permission is
     * being asked; they are only read when the permission result comes back.
     */
    private String pendingExtra;

    @Override
    protected void onInit(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            if (SignInManager.isSignedIn()) {
                onCleared();
            } else {
                Intent intent = new Intent(this, UserLoginActivity.class);
                startActivityForResult(intent, REQ_USER_LOGIN);
            }
        }
    }

    /**
     * Reads the order id, the request type (default 2) and the thank-you flag (default false) from
     * the intent; an empty or missing order id leaves the container empty.
     */
    private void onCleared() {
        addContainerId(R.id.orderDetailContainer);
        String orderId = getIntent().getStringExtra("order_id_key");
        int requestType = getIntent().getIntExtra("service_request_type",2);
        boolean confirmation = getIntent().getBooleanExtra("show_thnaku_message",false);
        if(!TextUtils.isEmpty(orderId)) {
            onToggle(OrderDetailFragment.newInstance(orderId,requestType,confirmation),false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes are ignored here.
        if (requestCode != REQ_USER_LOGIN) {
            return;
        }

        if (resultCode == RESULT_OK) {
            onCleared();
        } else {
            // A cancelled or failed login leaves this screen and brings up the main screen.
            // CLEAR_TOP removes any screens above an existing main screen in the task.
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.um_activity_order_detail;
    }

    @Override
    public void setProgressVisible(boolean visible) {
        if (visible) {
            showProgress();
        } else {
            hideProgress();
        }
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode == REQ_FILE_PERMISSION) {
            // A single denial aborts. An empty grantResults array, as on an interrupted request,
            // counts as denied.
            boolean denied = grantResults.length == 0;
            for (int result : grantResults) {
                if(result == PackageManager.PERMISSION_DENIED) {
                    denied = true;
                    break;
                }
            }
            if(denied) {
                return;
            }
            if(!TextUtils.isEmpty(pdfUrl) && !TextUtils.isEmpty(pdfUrl) && !TextUtils.isEmpty(pendingExtra)) {
                try {
                    // Replays the saved request. This time the permission is present, so it goes
                    // straight to the download.
                    onEventTracked(pdfUrl,fileName,pendingExtra);
                } catch (Exception e) {
                    // Do nothing
                }
            }
        }
    }

    /**
     * invoiceId is not used by the download itself; it is only saved so the permission result can
     * tell a pending request is complete.
     */
    public void onEventTracked(String pdfUrl, String fileName, String invoiceId) {
        if(!PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionUtils.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQ_FILE_PERMISSION);
            this.pdfUrl = pdfUrl;
            this.fileName = fileName;
            this.pendingExtra = invoiceId;
            return;
        }
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        if (!TextUtils.isEmpty(pdfUrl) && !TextUtils.isEmpty(fileName) && downloadManager != null) {
            Uri pdfUri = Uri.parse(pdfUrl);
            DownloadManager.Request request = new DownloadManager.Request(pdfUri);
            // The file lands in the public Downloads folder as the name plus .pdf, for example
            // INV12 becomes INV12.pdf.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName + ".pdf");
            // The completed-download notification setting is only applied from API 21 up.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            }
            // DownloadManager fetches the file itself, so the sign-in token and app headers have
            // to go on the request for the server to accept it.
            request.addRequestHeader("X-User-Auth", SignInManager.getAuthToken());
            request.addRequestHeader("X-APP-VERSION", "3.2.13");
            request.addRequestHeader("X-APP-OS", "AND-" + AppConfigLoader.stripNonPrintable(Build.VERSION.RELEASE));
            request.addRequestHeader("__AUTH__", DortavelApp.appContext.getString(R.string.auth_key));
            downloadManager.enqueue(request);
        }
    }

    @Override
    public void onAction() {

    }
}
