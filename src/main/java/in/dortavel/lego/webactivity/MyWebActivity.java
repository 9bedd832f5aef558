/*
 * Shows one web page from the launching intent inside a CSHWebView and connects the page to device
 * features. onCreate reads the URL, title and optional host allow list, then creates the
 * WebViewManager. setupAndLoad next configures the view, turns off autofill, installs a
 * WebChromeClient and loads the URL. Image file inputs open ChooseImageSourceDialog, whose choice
 * leads to a camera capture or a picker activity, and geolocation prompts lead to a runtime
 * permission request. The pending file request and geolocation prompt stay in fields until
 * onActivityResult or onRequestPermissionsResult answers them, and are cleared after that.
 */
package in.dortavel.lego.webactivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.solralio.dortavel.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import webview.WebViewManager;

public final class MyWebActivity extends AppCompatActivity {

    public CSHWebView webView;
    public WebViewManager webViewManager;
    public String webUrl;
    /**
     * Absolute path of the file the camera writes to; it is set when a capture starts and turned
     * into the page's result in onActivityResult.
     */
    public String captureImagePath;
    /**
     * These three request codes and LOCATION_PERMISSION_REQUEST_CODE must stay distinct, because
     * results are routed only by comparing them: 101 and 103 arrive in onActivityResult, while 102
     * and 1003 arrive in onRequestPermissionsResult.
     */
    public int captureImageRequestCode = 101;
    public int cameraPermissionRequestCode = 102;
    public int fileChooserIntentRequestCode = 103;
    /**
     * Stored while the location permission dialog is open and invoked once its result arrives; a
     * newer prompt overwrites an older one.
     */
    public GeolocationPermissions.Callback geolocationCallback;
    public String geolocationOrigin;
    /**
     * The page's pending file request. At most one is held, and each path that answers it also
     * clears it along with fileChooserParams.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public WebChromeClient.FileChooserParams fileChooserParams;

    public static final String URL_EXTRA_KEY = "bundle_web_url";
    public static final String ALLOWED_HOSTS_EXTRA_KEY = "bundle_allowed_host_list";
    public static final String TITLE_EXTRA_KEY = "title";
    public static final MyWebActivityCompanion companion = new MyWebActivityCompanion(null);
    public static final int LOCATION_PERMISSION_REQUEST_CODE = 1003;
    /**
     * An empty list puts no limit on hosts. CSHWebViewClient reads it for navigation and
     * isOriginAllowed reads it for geolocation.
     */
    public final ArrayList<String> allowedHosts = new ArrayList<>();

    /**
     * Returns a FileProvider content URI for the file only when some app handles the capture
     * intent, and null otherwise; getUriForFile throws if the authority does not match a
     * configured provider.
     */
    public final Uri getCaptureImageUri(Activity activity, File file) {
        Intent captureImageIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        Intrinsics.checkNotNull(activity);
        Uri uri = null;
        if (captureImageIntent.resolveActivity(activity.getPackageManager()) != null) {
            uri = FileProvider.getUriForFile(activity, "com.solralio" + ".dortavel.provider", file);
        }
        return uri;
    }

    /**
     * With no extras it returns at once, leaving webUrl null and the allow list as it was. The
     * title reaches the action bar only when non-empty, and a missing or empty host list leaves
     * allowedHosts unchanged, which on first launch means no limit.
     */
    public final void readIntentExtras() {
        if (getIntent().getExtras() == null) {
            return;
        }
        String title = getIntent().getStringExtra(TITLE_EXTRA_KEY);

        if (getSupportActionBar() != null) {
            ActionBar supportActionBar = getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
            ActionBar supportActionBar2 = getSupportActionBar();
            Intrinsics.checkNotNull(supportActionBar2);
            supportActionBar2.setDisplayShowHomeEnabled(true);
            if (title != null && title.length() != 0) {
                ActionBar supportActionBar3 = getSupportActionBar();
                Intrinsics.checkNotNull(supportActionBar3);
                supportActionBar3.setTitle(title);
            }
        }

        Bundle mExtras;
        webUrl = (getIntent() == null || (mExtras = getIntent().getExtras()) == null) ? null : mExtras.getString(URL_EXTRA_KEY);
        ArrayList<String> allowedHostList = null;
        Bundle allowedHostExtra;
        if (getIntent() != null && (allowedHostExtra = getIntent().getExtras()) != null) {
            allowedHostList = allowedHostExtra.getStringArrayList(ALLOWED_HOSTS_EXTRA_KEY);
        }
        if (allowedHostList != null && !allowedHostList.isEmpty()) {
            allowedHosts.clear();
            allowedHosts.addAll(allowedHostList);
        }
    }

    /**
     * Works from the fields rather than its parameters and loads this.webUrl into getWebView().
     * The chrome client is installed before the load, so prompts from the first page are caught.
     */
    public final void setupAndLoad(CSHWebView webView, String webUrl) {
        WebViewManager webViewManager = this.webViewManager;
        if (webViewManager == null) {
            // Throws when onCreate could not build the manager.
            Intrinsics.throwUninitializedPropertyAccessException("mWebViewManager");
        }
        webViewManager.configure(getApplicationContext());
        configureAutofill();
        setupWebChromeClient();
        MyWebActivityCompanion.loadUrlInWebView(companion, getWebView(), this.webUrl);
    }

    /**
     * Returns "" for a null activity or an empty name, the image file's absolute path once the
     * camera app is launched, and null when no camera app resolves or any step throws.
     */
    public final String startImageCapture(Activity activity, String fileName, int requestCode) {
        if (activity == null) {
            return "";
        }
        try {
            if (fileName == null || fileName.length() == 0) {
                return "";
            }
            // createTempFile adds random digits and ".jpg" to the given prefix, so
            // "doc<millis>.jpg" becomes "doc<millis>.jpg<digits>.jpg" in the app's files
            // directory.
            File imagefile = createImageFile(activity, fileName);
            Intrinsics.checkNotNull(imagefile);
            String mCameraImageCaptureUri = imagefile.getAbsolutePath();
            Uri uri = getCaptureImageUri(activity, imagefile);
            Intent i = new Intent("android.media.action.IMAGE_CAPTURE");
            // "output" is the capture intent's extra naming the destination URI the camera app
            // writes to.
            i.putExtra("output", uri);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (isIntentResolvable(activity, i)) {
                activity.startActivityForResult(i, requestCode);
                return mCameraImageCaptureUri;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Captures at once when both camera and storage permissions are granted. Otherwise it asks for
     * both, and onRequestPermissionsResult resumes under cameraPermissionRequestCode.
     */
    public final void requestCameraPermissions(int captureImageRequestCode, int cameraPermissionRequestCode) {
        if (ContextCompat.checkSelfPermission(getHostActivity(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getHostActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            captureImagePath = startImageCapture(getHostActivity(), createImageFileName(getHostActivity()), captureImageRequestCode);
        } else {
            requestPermissions(new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, cameraPermissionRequestCode);
        }
    }

    /**
     * Builds the dialog with a listener bound to this activity's fields and adds it under a fixed
     * tag. Adding is skipped when a fragment with that tag is already found.
     */
    public final void showImageSourceDialog() {
        ChooseImageSourceDialog dialog = ChooseImageSourceDialog.Companion.newInstance();

        (dialog).setImageSourceListener(new ChooseImageSourceDialog.ImageSourceListener() {
            public void onCameraSelected() {
                requestCameraPermissions(captureImageRequestCode, cameraPermissionRequestCode);
            }

            // If the params give no intent, or no app handles it, nothing answers the page here;
            // the request stays stored until a later onShowFileChooser answers it with null.
            public void onGallerySelected() {
                Intent intent = fileChooserParams != null ? fileChooserParams.createIntent() : null;
                if (intent != null) {
                    try {
                        startActivityForResult(intent, fileChooserIntentRequestCode);
                    } catch (ActivityNotFoundException e) {
                        // no app available to pick the file
                    }
                }
            }

            // Expects a pending request, since checkNotNull throws when filePathCallback is null;
            // passing null tells the page that the choice was cancelled.
            public void close() {
                ValueCallback valueCallback = filePathCallback;
                Intrinsics.checkNotNull(valueCallback);
                valueCallback.onReceiveValue(null);
                fileChooserParams = null;
                filePathCallback = null;
            }
        });
        FragmentManager manager = getHostActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(manager, "activity.supportFragmentManager");
        if (manager.findFragmentByTag("image_source_dialog") == null) {
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            Intrinsics.checkNotNullExpressionValue(fragmentTransaction, "manager.beginTransaction()");
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, 0, 0);
            fragmentTransaction.add(dialog, "image_source_dialog");
            // commitAllowingStateLoss lets the dialog be added even after the activity has saved
            // its state, where commit would throw.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Turns each finished activity into the page's file result. For the camera, RESULT_OK with a
     * stored path gives the captured file's URI, and anything else gives null. For the picker,
     * only the returned intent's data URI is read, so the page receives at most one file, or null
     * on cancel or empty data.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == captureImageRequestCode) {
            Uri[] openGalleryIntentUri = null;
            if (resultCode != Activity.RESULT_OK || captureImagePath == null) {
                openGalleryIntentUri = null;
            } else {
                // returning output from captured image, nullable
                Uri fromFile = Uri.fromFile(new File(captureImagePath));
                Intrinsics.checkNotNullExpressionValue(fromFile, "fromFile(File(mCaptureImagePath!!))");
                openGalleryIntentUri = new Uri[]{fromFile};
            }
            // Each request code delivers exactly one value and then clears the pending request. A
            // result that reaches a recreated activity finds no request (the page's callback does
            // not survive recreation) and is dropped.
            ValueCallback valueCallback = filePathCallback;
            if (valueCallback != null) {
                valueCallback.onReceiveValue(openGalleryIntentUri);
            }
            fileChooserParams = null;
            filePathCallback = null;
        }
        if (requestCode == fileChooserIntentRequestCode) {
            Uri[] openGalleryIntentUri = null;
            if (resultCode == Activity.RESULT_OK) {
                String dataString;
                if (data != null) {
                    dataString = data.getDataString();
                } else {
                    dataString = null;
                }
                if (!(dataString == null)) {
                    Uri parse = Uri.parse(dataString);
                    Intrinsics.checkNotNullExpressionValue(parse, "parse(dataString)");
                    openGalleryIntentUri = new Uri[]{parse};
                }
            }
            ValueCallback valueCallback = filePathCallback;
            if (valueCallback != null) {
                valueCallback.onReceiveValue(openGalleryIntentUri);
            }
            fileChooserParams = null;
            filePathCallback = null;
        }
    }

    /**
     * Answers the request that waited for the permission: the page's stored geolocation callback,
     * or the camera pick, which captures once the camera is granted (the photo goes to the app's
     * own files, so the storage permission is not needed) and otherwise reports null to the page.
     */
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE && geolocationCallback != null) {
            // Re-reads the permission state rather than using grantResults, and passes retain as
            // false so WebView does not remember the decision.
            boolean granted = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;
            geolocationCallback.invoke(geolocationOrigin, granted, false);
            geolocationCallback = null;
            geolocationOrigin = null;
        }
        // Acts only while a file request is pending, so a camera permission result that arrives
        // after the request was answered is ignored.
        if (requestCode == cameraPermissionRequestCode && filePathCallback != null) {
            if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                captureImagePath = startImageCapture(getHostActivity(), createImageFileName(getHostActivity()), captureImageRequestCode);
            } else {
                filePathCallback.onReceiveValue(null);
                fileChooserParams = null;
                filePathCallback = null;
            }
        }
    }

    /**
     * Steps back through the web view's history first; the activity closes only when there is no
     * history left.
     */
    public void onBackPressed() {
        if (getWebView().canGoBack()) {
            getWebView().goBack();
            return;
        }
        super.onBackPressed();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_fragment_web_view);
        View findViewById = findViewById(R.id.webView_widget);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(R.id.webView_widget)");
        // The view with this id in the layout must be a CSHWebView, or the cast throws.
        setWebView((CSHWebView) findViewById);
        try {
            readIntentExtras();
            CSHWebView webView = getWebView();
            String str = webUrl;
            // webViewManager is created even when the intent carried no URL, as setupAndLoad needs
            // it; the web view is then left without a page.
            webViewManager = new WebViewManager(webView, str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs outside the try, so if the manager was not created, the failure surfaces here as an
        // exception from setupAndLoad.
        setupAndLoad(getWebView(), webUrl);
    }

    /**
     * The action bar's up arrow behaves like the back button.
     */
    public boolean onSupportNavigateUp() {
        Toast.makeText(this, "Back Pressed", Toast.LENGTH_SHORT);
        onBackPressed();
        return true;
    }

    /**
     * Answers whether any installed app can handle the intent; a null activity gives false.
     */
    public final boolean isIntentResolvable(Activity activity, Intent imageCaptureIntent) {
        boolean z = false;
        if (activity == null) {
            return false;
        }
        if (imageCaptureIntent.resolveActivity(activity.getPackageManager()) != null) {
            z = true;
        }
        return z;
    }

    /**
     * Files go to the app's private files directory. A null activity fails at checkNotNull, and a
     * failed create throws IOException into startImageCapture's catch.
     */
    public final File createImageFile(Activity activity, String mFileName) throws IOException {
        Intrinsics.checkNotNullParameter(mFileName, "mFileName");
        File storageDir = activity != null ? activity.getFilesDir() : null;
        Intrinsics.checkNotNull(storageDir);
        Intrinsics.checkNotNullExpressionValue(storageDir, "activity!!.filesDir");
        File catImage = File.createTempFile(mFileName, ".jpg", storageDir);
        return catImage;
    }

    /**
     * Applies only on API 26 and up, where autofill exists, and excludes the web view and the
     * whole window tree from autofill.
     */
    public final void configureAutofill() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWebView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
    }

    public static final String getUrlExtraKey() {
        return URL_EXTRA_KEY;
    }

    /**
     * These static accessors let the anonymous WebChromeClient read and write this activity's
     * pending request state.
     */
    public static final WebChromeClient.FileChooserParams getFileChooserParams(MyWebActivity activity) {
        return activity.fileChooserParams;
    }

    public static final ValueCallback getFilePathCallback(MyWebActivity activity) {
        return activity.filePathCallback;
    }

    public static final int getLocationPermissionRequestCode() {
        return LOCATION_PERMISSION_REQUEST_CODE;
    }

    public static final int getCameraPermissionRequestCode(MyWebActivity activity) {
        return activity.cameraPermissionRequestCode;
    }

    public static final int getCaptureImageRequestCode(MyWebActivity activity) {
        return activity.captureImageRequestCode;
    }

    public static final int getFileChooserIntentRequestCode(MyWebActivity activity) {
        return activity.fileChooserIntentRequestCode;
    }

    public static final void triggerImageSourceDialog(MyWebActivity activity) {
        activity.showImageSourceDialog();
    }

    public static final void setFileChooserParams(MyWebActivity activity, WebChromeClient.FileChooserParams fileChooserParams) {
        activity.fileChooserParams = fileChooserParams;
    }

    public static final void setGeolocationCallback(MyWebActivity activity, GeolocationPermissions.Callback callback) {
        activity.geolocationCallback = callback;
    }

    public static final void setGeolocationOrigin(MyWebActivity activity, String origin) {
        activity.geolocationOrigin = origin;
    }

    public static final void setFilePathCallback(MyWebActivity activity, ValueCallback filePathCallback) {
        activity.filePathCallback = filePathCallback;
    }

    private boolean isOriginAllowed(String origin) {
        if (allowedHosts.isEmpty()) {
            return true;
        }
        String host = origin != null ? Uri.parse(origin).getHost() : null;
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        for (String allowed : allowedHosts) {
            if (allowed == null || allowed.isEmpty()) {
                continue;
            }
            String allowedHost = allowed.toLowerCase(Locale.ROOT);
            if (host.equals(allowedHost) || host.endsWith("." + allowedHost)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The activity argument is only null-checked; the name is "doc", then the current time in
     * milliseconds, then ".jpg".
     */
    public final String createImageFileName(@NotNull FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return "doc" + System.currentTimeMillis() + ".jpg";
    }

    @NotNull
    public final FragmentActivity getHostActivity() {
        return this;
    }

    /**
     * Throws if called before onCreate has set the view.
     */
    @NotNull
    public final CSHWebView getWebView() {
        CSHWebView view = this.webView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mWebView");
        }

        return view;
    }

    public final void setWebView(@NotNull CSHWebView webView) {
        Intrinsics.checkNotNullParameter(webView, "<set-?>");
        this.webView = webView;
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    public final void setupWebChromeClient() {

        CSHWebView view = getWebView();
        view.setWebChromeClient(new WebChromeClient() {
            // Origins outside the allow list are denied at once. An allowed origin is granted
            // directly when location is already permitted; otherwise the origin and callback are
            // stored and the answer waits for onRequestPermissionsResult. retain is passed as
            // false in each case.
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                if (!isOriginAllowed(origin)) {
                    if (callback != null) {
                        callback.invoke(origin, false, false);
                    }
                    return;
                }
                if (ContextCompat.checkSelfPermission(MyWebActivity.this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                    MyWebActivity.setGeolocationOrigin(MyWebActivity.this, origin);
                    MyWebActivity.setGeolocationCallback(MyWebActivity.this, callback);
                    ActivityCompat.requestPermissions(MyWebActivity.this, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, MyWebActivity.getLocationPermissionRequestCode());
                } else if (callback != null) {
                    callback.invoke(origin, true, false);
                }
            }

            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                Intrinsics.checkNotNullParameter(webView, "webView");
                Intrinsics.checkNotNullParameter(filePathCallback, "filePathCallback");
                Intrinsics.checkNotNullParameter(fileChooserParams, "fileChooserParams");
                if (MyWebActivity.getFilePathCallback(MyWebActivity.this) != null) {
                    ValueCallback previousCallback = MyWebActivity.getFilePathCallback(MyWebActivity.this);
                    Intrinsics.checkNotNull(previousCallback);
                    previousCallback.onReceiveValue(null);
                    MyWebActivity.setFileChooserParams(MyWebActivity.this, (WebChromeClient.FileChooserParams) null);
                }

                MyWebActivity.setFilePathCallback(MyWebActivity.this, filePathCallback);
                MyWebActivity.setFileChooserParams(MyWebActivity.this, fileChooserParams);
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                Intrinsics.checkNotNullExpressionValue(acceptTypes, "fileChooserParams.acceptTypes");
                if (ArraysKt.contains(acceptTypes, "image/*")) {
                    MyWebActivity.triggerImageSourceDialog(MyWebActivity.this);
                } else {
                    // No chooser serves other accept types, so the request is cancelled with null
                    // and the page's next file input can open.
                    filePathCallback.onReceiveValue(null);
                    MyWebActivity.setFilePathCallback(MyWebActivity.this, (ValueCallback) null);
                    MyWebActivity.setFileChooserParams(MyWebActivity.this, (WebChromeClient.FileChooserParams) null);
                }

                // true tells WebView that this activity answers filePathCallback, at once or later.
                return true;
            }
        });
    }

    /**
     * loadUrlIfPresent loads nothing for a null or empty URL, because TextUtils.isEmpty is true
     * for both.
     */
    public static final class MyWebActivityCompanion {
        @NotNull
        public final String getUrlExtraKey() {
            return MyWebActivity.getUrlExtraKey();
        }

        public final void loadUrlIfPresent(CSHWebView webView, String url) {
            if (!TextUtils.isEmpty(url)) {
                Intrinsics.checkNotNull(webView);
                Intrinsics.checkNotNull(url);
                webView.loadUrl(url);
            }
        }

        /**
         * Static entry point used by setupAndLoad; it forwards to the companion instance.
         */
        public static final void loadUrlInWebView(MyWebActivityCompanion companion, CSHWebView webView, String url) {
            companion.loadUrlIfPresent(webView, url);
        }

        public MyWebActivityCompanion() {
        }

        public MyWebActivityCompanion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
