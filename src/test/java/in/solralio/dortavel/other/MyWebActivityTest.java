package in.solralio.dortavel.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;

import com.solralio.dortavel.R;

import in.dortavel.lego.webactivity.CSHWebView;
import in.dortavel.lego.webactivity.MyWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

/** The Flutter shell's web screen loads its page, keeps navigation on the allowed hosts and answers the page's camera upload. */
@RunWith(RobolectricTestRunner.class)
public class MyWebActivityTest {
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return null; }
        };
    }

    /** FileProvider keeps the paths of the first test's files folder; each test has its own folder. */
    @Before
    public void forgetFileProviderPaths() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void pageLoadsAndOtherHostsOpenOutside() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWebActivity.class)
                .putExtra(MyWebActivity.URL_EXTRA_KEY, "https://www.example.com/start")
                .putStringArrayListExtra(MyWebActivity.ALLOWED_HOSTS_EXTRA_KEY,
                        new ArrayList<>(Arrays.asList("example.com")));
        MyWebActivity activity = Robolectric.buildActivity(MyWebActivity.class, intent).setup().get();
        CSHWebView webView = activity.findViewById(R.id.webView_widget);
        assertEquals("https://www.example.com/start", shadowOf(webView).getLastLoadedUrl());

        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request("https://www.example.com/next"));
        assertEquals("https://www.example.com/next", shadowOf(webView).getLastLoadedUrl());
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request("https://other.org/x"));
        assertEquals("https://www.example.com/next", shadowOf(webView).getLastLoadedUrl());
        assertEquals(Uri.parse("https://other.org/x"), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
    }

    @Test
    public void startsWithoutAUrl() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWebActivity.class);
        MyWebActivity activity = Robolectric.buildActivity(MyWebActivity.class, intent).setup().get();
        assertNull(shadowOf((CSHWebView) activity.findViewById(R.id.webView_widget)).getLastLoadedUrl());
    }

    /** An upload page opened on a phone that has a camera app. */
    private static MyWebActivity uploadPageOnAPhoneWithACamera() {
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter("android.media.action.IMAGE_CAPTURE");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, filter);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWebActivity.class)
                .putExtra(MyWebActivity.URL_EXTRA_KEY, "https://www.example.com/upload");
        MyWebActivity activity = Robolectric.buildActivity(MyWebActivity.class, intent).setup().get();
        return activity;
    }

    @Test
    public void cameraPhotoAnswersThePageUpload() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MyWebActivity activity = uploadPageOnAPhoneWithACamera();
        Uri[][] answer = new Uri[1][];
        activity.filePathCallback = value -> answer[0] = value;

        activity.requestCameraPermissions(activity.captureImageRequestCode, activity.cameraPermissionRequestCode);
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("content", ((Uri) capture.getParcelableExtra("output")).getScheme());
        activity.onActivityResult(activity.captureImageRequestCode, Activity.RESULT_OK, null);
        assertNotNull(answer[0]);
        assertEquals(activity.getFilesDir().getAbsolutePath(), new java.io.File(answer[0][0].getPath()).getParent());
    }

    @Test
    public void documentInputIsAnsweredSoTheNextInputCanOpen() {
        MyWebActivity activity = uploadPageOnAPhoneWithACamera();
        CSHWebView webView = activity.findViewById(R.id.webView_widget);
        Object[] answer = {"unanswered"};
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, value -> answer[0] = value, new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"application/pdf"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("application/pdf"); }
        });
        assertNull(answer[0]);
        assertNull(activity.filePathCallback);
    }

    /** The screen recreated while the camera was open holds no request; the photo's result must not crash it. */
    @Test
    public void cameraResultAfterRecreationIsDropped() {
        MyWebActivity recreated = uploadPageOnAPhoneWithACamera();
        recreated.onActivityResult(recreated.captureImageRequestCode, Activity.RESULT_OK, null);
        assertNull(recreated.filePathCallback);
    }

    @Test
    public void grantedLocationAnswersThePagesRequest() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyWebActivity.class)
                .putExtra(MyWebActivity.URL_EXTRA_KEY, "https://www.example.com/map");
        MyWebActivity activity = Robolectric.buildActivity(MyWebActivity.class, intent).setup().get();
        CSHWebView webView = activity.findViewById(R.id.webView_widget);
        Object[] answer = new Object[2];
        shadowOf(webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://www.example.com",
                (origin, allow, retain) -> { answer[0] = origin; answer[1] = allow; });
        assertNull(answer[1]);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(MyWebActivity.LOCATION_PERMISSION_REQUEST_CODE,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("https://www.example.com", answer[0]);
        assertEquals(true, answer[1]);
    }

    @Test
    public void cameraGrantedWithoutStorageStartsTheCapture() {
        MyWebActivity activity = uploadPageOnAPhoneWithACamera();
        activity.filePathCallback = value -> { };

        activity.requestCameraPermissions(activity.captureImageRequestCode, activity.cameraPermissionRequestCode);
        assertEquals(activity.cameraPermissionRequestCode, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(activity.cameraPermissionRequestCode,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals(activity.captureImageRequestCode, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }
}
