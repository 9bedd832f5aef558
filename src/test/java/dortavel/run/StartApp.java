package dortavel.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.provider.Telephony;
import android.service.notification.StatusBarNotification;
import android.speech.tts.TextToSpeech;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import dortavel.server.BackendServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.LinkedList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTelephony;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start command: runs the app in Robolectric as a phone does. It starts the backend stand-in,
 * lets Robolectric create the Application from the manifest, launches the MAIN/LAUNCHER activity,
 * follows the activities the app starts and finishes, and takes the steps of -Dsteps (split by ';')
 * or of the file -Dscript (one a line, # comments):
 *   tap id:NAME | tap text:TEXT (NAME#N, TEXT#N: the N-th such view) | swipe id:NAME | scroll id:NAME | type id:NAME TEXT | back | wait MS | shot FILE.png
 *   (in TEXT, {otp:MOBILE} is the code the server last sent to MOBILE, as read from the SMS;
 *   {said:-N} what the phone said N utterances ago, as heard: {said:-1} the last)
 *   push KEY=VALUE&KEY=VALUE... (a push: the platform hands the data message to the app's declared
 *   com.google.firebase.MESSAGING_EVENT service) | notification (tap the latest notification; an
 *   auto-cancel one leaves the tray) |
 *   open URL (a link opened outside the app: ACTION_VIEW to the activity that takes it) |
 *   allow (accept the system page last started outside the app: permissions, device admin, default
 *   SMS app, accessibility) | js NAME.METHOD('ARG', ...) (a page's script calls the page's
 *   JavaScript interface NAME) | contact NUMBER NAME | sms NUMBER TEXT (on the phone) |
 *   console KEY=VALUE&... (the backend's lost-phone console sends a command; its token is pushed) |
 *   use PACKAGE MS (the user switches to another app on the phone for MS, then back to this one) |
 *   peer send (the Wi-Fi Direct peer phone picks this phone and sends it a contact and an SMS)
 * It is the phone too: services the app starts or binds run, alarms fire when their time comes,
 * timers run in real time during wait, the windows are drawn, the phone has an ANDROID_ID, a
 * default SMS app, SMS and contacts stores, a GPS fix and a Wi-Fi Direct peer (WifiDirectPeer).
 * After each step it prints what the screen shows: activity, visible texts with their view ids,
 * open dialogs, the latest toast.
 *   mvn -B test -Dtest=StartApp -Dsteps="wait 3000; shot home.png"
 */
@RunWith(RobolectricTestRunner.class)
// a phone's screen (the screens' buttons lie within reach); a peer phone for Wi-Fi Direct; the services the app starts
@Config(qualifiers = "w411dp-h891dp", shadows = {WifiDirectPeer.class, PhoneProcesses.class, PhoneProcesses.AppCaches.class, StartApp.StartedServices.class})
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS: the stand-ins' TLS servers (maps, files) run on it
public class StartApp {

    private static BackendServer server;
    private final LinkedList<ActivityController<? extends Activity>> stack = new LinkedList<>();
    /** Per activity on the stack: the intent its caller started it with, and the request code (-1: none). */
    private final LinkedList<ShadowActivity.IntentForResult> requests = new LinkedList<>();
    /** Per activity: the one that started it, which alone gets its result. */
    private final Map<Activity, Activity> startedBy = new HashMap<>();
    /** The requests the app sent to pages outside it, the last one on the screen (answered by "allow"). */
    private final LinkedList<ShadowActivity.IntentForResult> outside = new LinkedList<>();
    /** The activities under the top that are not created yet (of a stack started from outside: created when back reaches them). */
    private final Set<ActivityController<? extends Activity>> notCreated = new HashSet<>();
    /** A system page the app opened (one that answers, or the default-SMS request) is over the top activity, which is paused under it. */
    private boolean covered;
    private Toast lastToast;
    private Bitmap frame;
    /** The services the app started, by class, until they stop. */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int startId;
    /** The location listeners the phone has handed a fix. */
    private final Set<LocationListener> located = new HashSet<>();
    /** The app's speech engine client last seen, whether its engine has answered, and how much of what it said was printed. */
    private TextToSpeech speech;
    private boolean speechReady;
    private int spoken;
    /** The WebViews' JavaBridge thread, where pages call the app's interfaces. */
    private android.os.HandlerThread javaBridge;
    /** The phone's web engine: per WebView, the URL and the data it loaded last and the text of the page shown. */
    private static final Map<WebView, Object[]> pages = new WeakHashMap<>();
    /** Where the phone is: Gurugram. */
    private static final double LATITUDE = 28.4595, LONGITUDE = 77.0266;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start();
        // the system runs the services the app binds and hands back their real binder
        System.setProperty("robolectric.bindRealServices", "true");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("robolectric.bindRealServices");
        PhoneProcesses.tearDown();
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        setUpPhone(app);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        if (launchers.isEmpty()) {
            System.out.println("The manifest declares no MAIN/LAUNCHER activity: nothing to start.");
            return;
        }
        launch.setClassName(app.getPackageName(), launchers.get(0).activityInfo.name);
        open(launch, null, false);
        settle();
        print("start");
        for (String step : steps()) {
            take(step);
            settle();
            print(step);
            if (shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE)).getWipeCalledTimes() > 0) {
                System.out.println("(the phone erases all its data and restarts: a factory reset; the app is gone)");
                return;
            }
        }
    }

    /** What a phone has before the app runs: its make and model, id, SMS and contacts, a default SMS app, a GPS fix, its sounds, the system's timing. */
    private static void setUpPhone(Application app) {
        ShadowBuild.setBrand("samsung");
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setModel("SM-G973F");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0c3a9b7d2468");
        Robolectric.setupContentProvider(PhoneStore.class, "sms");
        Robolectric.setupContentProvider(PhoneStore.class, ContactsContract.AUTHORITY);
        ShadowTelephony.ShadowSms.setDefaultSmsPackage("com.android.messaging");
        PhoneProcesses.setUp(app);
        // its data partition: the disk that holds the app's data
        ReflectionHelpers.setStaticField(android.os.Environment.class, "DIR_ANDROID_DATA", app.getDataDir().getParentFile());
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix());
        ShadowAlarmManager.setAutoSchedule(true);
        // its ringtone and alarm sound (30 s each), which a media player plays
        for (int type : new int[]{RingtoneManager.TYPE_ALARM, RingtoneManager.TYPE_RINGTONE}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, RingtoneManager.getDefaultUri(type)), new ShadowMediaPlayer.MediaInfo(30000, 0));
        }
        // endless animations draw a frame only when time passes (as the tests run them)
        ShadowChoreographer.setPaused(true);
    }

    private static Location fix() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LATITUDE);
        fix.setLongitude(LONGITUDE);
        fix.setAccuracy(10f);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        return fix;
    }

    private static List<String> steps() throws Exception {
        String script = System.getProperty("script");
        List<String> lines = script != null && !script.isEmpty()
                ? Files.readAllLines(Paths.get(script))
                : Arrays.asList(System.getProperty("steps", "").split("[;\n]"));
        List<String> steps = new ArrayList<>();
        for (String line : lines) {
            if (!line.trim().isEmpty() && !line.trim().startsWith("#")) {
                steps.add(line.trim());
            }
        }
        return steps;
    }

    private void take(String step) throws Exception {
        String[] words = step.split("\\s+", 3);
        switch (words[0]) {
            case "tap":
                Matcher heard = Pattern.compile("\\{said:-(\\d+)}").matcher(step);
                List<String> said = speech == null ? null : shadowOf(speech).getSpokenTextList();
                tap(find((heard.find() ? heard.replaceAll(said.get(said.size() - Integer.parseInt(heard.group(1)))) : step).substring(4).trim()));
                break;
            case "swipe":
                swipe(find(step.substring(6).trim()));
                break;
            case "scroll":
                scroll(find(step.substring(7).trim()));
                break;
            case "type":
                EditText field = (EditText) find(words[1]);
                field.requestFocus();
                String text = words.length > 2 ? words[2] : "";
                Matcher otp = Pattern.compile("\\{otp:(\\d+)}").matcher(text);
                field.setText(otp.find() ? otp.replaceAll(server.state().otpSentTo(otp.group(1))) : text);
                break;
            case "back":
                List<Dialog> dialogs = openDialogs();
                if (covered) { // the system page: closed without accepting (an answer only if the app asked for one)
                    ShadowActivity.IntentForResult page = outside.removeLast();
                    if (page.requestCode >= 0) {
                        shadowOf(top()).receiveResult(page.intent, Activity.RESULT_CANCELED, page.intent.hasExtra(PERMISSIONS)
                                ? new Intent().putExtra(PERMISSIONS, page.intent.getStringArrayExtra(PERMISSIONS))
                                        .putExtra(PERMISSION_RESULTS, new int[page.intent.getStringArrayExtra(PERMISSIONS).length])
                                : null);
                    }
                    uncover();
                } else if (dialogs.isEmpty()) { // the Back key, through the window as the phone hands it on
                    Window.Callback window = top().getWindow().getCallback();
                    window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                } else {
                    dialogs.get(dialogs.size() - 1).onBackPressed();
                }
                break;
            case "wait":
                pass(Long.parseLong(words[1]));
                break;
            case "shot":
                shot(words[1]);
                break;
            case "push":
                push(step.substring(4).trim());
                break;
            case "notification":
                tapNotification();
                break;
            case "open":
                openLink(words[1]);
                break;
            case "allow":
                allow();
                break;
            case "js":
                callPageScript(step.substring(3).trim());
                break;
            case "contact":
                addContact(words[1], words.length > 2 ? words[2] : words[1]);
                break;
            case "sms":
                ContentValues sms = new ContentValues();
                sms.put(Telephony.Sms.ADDRESS, words[1]);
                sms.put(Telephony.Sms.BODY, words.length > 2 ? words[2] : "");
                sms.put(Telephony.Sms.DATE, System.currentTimeMillis());
                RuntimeEnvironment.getApplication().getContentResolver().insert(Telephony.Sms.Inbox.CONTENT_URI, sms);
                break;
            case "console":
                String token = consoleCommand(step.substring(7).trim());
                if (token != null) { // an error answer (printed) pushes nothing
                    push("token=" + token + "&source=dortavel");
                }
                break;
            case "peer": // the peer phone "Old phone" picks this phone and sends its data: peer send
                WifiDirectPeer.sendToThisPhone();
                break;
            case "use": // the user leaves the app for another app on the phone for MS, then comes back: use PACKAGE MS
                useOtherApp(words[1], Long.parseLong(words[2]));
                break;
            case "key": // a press of the phone's hardware key, e.g. key VOLUME_DOWN
                int code = KeyEvent.keyCodeFromString("KEYCODE_" + words[1]);
                top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
                break;
            default:
                throw new IllegalArgumentException("Unknown step: " + step);
        }
    }

    @SuppressWarnings("unchecked")
    private static void push(String data) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        for (String pair : data.split("&")) {
            int eq = pair.indexOf('=');
            message.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
        }
        ResolveInfo service = app.getPackageManager().resolveService(message, 0);
        if (service == null) {
            System.out.println("(the manifest declares no messaging service)");
            return;
        }
        Class<? extends Service> type;
        try {
            type = (Class<? extends Service>) Class.forName(service.serviceInfo.name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Service not in the build: " + service.serviceInfo.name, e);
        }
        Robolectric.buildService(type, message).create().startCommand(0, 1).destroy();
    }

    /**
     * Sends the content intent of the latest notification the app posted, as a tap on it does; an
     * auto-cancel one leaves the tray.
     */
    private void tapNotification() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        StatusBarNotification latest = null;
        for (StatusBarNotification n : manager.getActiveNotifications()) {
            if (latest == null || n.getNotification().when >= latest.getNotification().when) {
                latest = n;
            }
        }
        if (latest == null || latest.getNotification().contentIntent == null) {
            System.out.println("(no notification to tap)");
            return;
        }
        if ((latest.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) {
            manager.cancel(latest.getTag(), latest.getId());
        }
        startFromOutside(shadowOf(latest.getNotification().contentIntent).getSavedIntents());
    }

    /** Accepts the system page the app opened last, as the user does there. */
    private void allow() {
        if (outside.isEmpty()) {
            System.out.println("(no system page to accept)");
            return;
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent asked = outside.getLast().intent;
        if (DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN.equals(asked.getAction())) {
            ComponentName admin = asked.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN);
            shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE)).setActiveAdmin(admin);
        } else if (Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT.equals(asked.getAction())) {
            ShadowTelephony.ShadowSms.setDefaultSmsPackage(asked.getStringExtra(Telephony.Sms.Intents.EXTRA_PACKAGE_NAME));
        } else if (Settings.ACTION_ACCESSIBILITY_SETTINGS.equals(asked.getAction())) {
            turnOnAccessibilityService(app);
        } else if (MediaStore.ACTION_IMAGE_CAPTURE.equals(asked.getAction())) {
            takePhoto(asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        }
        String[] permissions = asked.getStringArrayExtra(PERMISSIONS);
        if (permissions != null) { // the permission page: all granted
            shadowOf(app).grantPermissions(permissions);
        }
        answer(outside.removeLast());
        uncover();
    }

    /** The camera app: the shutter pressed, a photo (a plain grey frame) is written where the app asked. */
    private static void takePhoto(Uri output) {
        BufferedImage photo = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        Graphics2D pen = photo.createGraphics();
        pen.setColor(Color.GRAY);
        pen.fillRect(0, 0, 640, 480);
        pen.dispose();
        try (OutputStream out = "file".equals(output.getScheme()) ? Files.newOutputStream(Paths.get(output.getPath()))
                : RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
            ImageIO.write(photo, "jpg", out);
        } catch (Exception e) {
            throw new IllegalStateException("The camera could not write " + output, e);
        }
    }

    /** Back from a system page: the activity under it resumes. */
    private void uncover() {
        if (covered) {
            covered = false;
            stack.peek().resume();
        }
    }

    /** The top activity leaves the screen for another (paused already if a system page covers it). */
    private void leaveTop() {
        (covered ? stack.peek() : stack.peek().pause()).stop();
        covered = false;
    }

    private static final String PERMISSIONS = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";
    private static final String PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS";

    /** The page's answer to the activity on top: OK, and for a permission request which are granted. */
    private void answer(ShadowActivity.IntentForResult request) {
        if (request.requestCode < 0) {
            return;
        }
        Intent answer = null;
        String[] permissions = request.intent.getStringArrayExtra(PERMISSIONS);
        if (permissions != null) {
            int[] results = new int[permissions.length];
            for (int i = 0; i < permissions.length; i++) {
                results[i] = top().checkSelfPermission(permissions[i]);
            }
            answer = new Intent().putExtra(PERMISSIONS, permissions).putExtra(PERMISSION_RESULTS, results);
        }
        shadowOf(top()).receiveResult(request.intent, Activity.RESULT_OK, answer);
    }

    /** A request for permissions the app holds already is answered by the system at once, with no page. */
    private boolean answerGrantedPermissions() {
        for (ShadowActivity.IntentForResult request : outside) {
            String[] permissions = request.intent.getStringArrayExtra(PERMISSIONS);
            boolean granted = permissions != null;
            for (int i = 0; granted && i < permissions.length; i++) {
                granted = top().checkSelfPermission(permissions[i]) == android.content.pm.PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                outside.remove(request);
                answer(request);
                return true;
            }
        }
        return false;
    }

    /** The accessibility settings: the user switches on the app's accessibility service, which the system then connects. */
    private void turnOnAccessibilityService(Application app) {
        Intent declared = new Intent("android.accessibilityservice.AccessibilityService").setPackage(app.getPackageName());
        for (ResolveInfo info : app.getPackageManager().queryIntentServices(declared, 0)) {
            ComponentName name = new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
            Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, name.flattenToString());
            app.startService(new Intent(declared).setComponent(name));
            runServices();
            ReflectionHelpers.callInstanceMethod(services.get(info.serviceInfo.name).get(), "onServiceConnected");
        }
    }

    /** The app goes to the background while another app's window is in front for ms, then comes back to the front. */
    private void useOtherApp(String packageName, long ms) throws InterruptedException {
        leaveTop();
        windowShown(packageName);
        pass(ms);
        windowShown(RuntimeEnvironment.getApplication().getPackageName());
        stack.peek().restart().resume();
    }

    /** A window of the package comes to the front: the system tells the app's connected accessibility services. */
    private void windowShown(String packageName) {
        for (ServiceController<? extends Service> service : services.values()) {
            if (service.get() instanceof android.accessibilityservice.AccessibilityService) {
                android.view.accessibility.AccessibilityEvent event = android.view.accessibility.AccessibilityEvent
                        .obtain(android.view.accessibility.AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
                event.setPackageName(packageName);
                ((android.accessibilityservice.AccessibilityService) service.get()).onAccessibilityEvent(event);
            }
        }
    }

    /**
     * A page's script calls NAME.METHOD('ARG', ...) on the interface the app added to the shown
     * WebView; as on a phone, the call runs on a thread of the WebView, not the main thread.
     */
    private void callPageScript(String call) throws Exception {
        Matcher parts = Pattern.compile("(\\w+)\\.(\\w+)\\((.*)\\)").matcher(call);
        if (!parts.matches()) {
            throw new IllegalArgumentException("js NAME.METHOD('ARG', ...): " + call);
        }
        List<Object> args = new ArrayList<>();
        Matcher arg = Pattern.compile("'((?:[^'\\\\]|\\\\.)*)'").matcher(parts.group(3));
        while (arg.find()) {
            args.add(arg.group(1).replaceAll("\\\\(.)", "$1"));
        }
        Object bridge = null;
        for (View root : roots()) {
            bridge = bridge == null ? bridge(root, parts.group(1)) : bridge;
        }
        if (bridge == null) {
            System.out.println("(no page on the screen has " + parts.group(1) + ")");
            return;
        }
        for (Method method : bridge.getClass().getMethods()) {
            if (method.getName().equals(parts.group(2)) && method.isAnnotationPresent(JavascriptInterface.class)
                    && method.getParameterCount() == args.size()) {
                Object target = bridge;
                method.setAccessible(true);
                // the WebView's JavaBridge thread runs a Looper and lives on, as on a phone (a method may show a window from it)
                if (javaBridge == null) {
                    javaBridge = new android.os.HandlerThread("JavaBridge");
                    javaBridge.start();
                }
                java.util.concurrent.FutureTask<Object> script = new java.util.concurrent.FutureTask<>(() -> method.invoke(target, args.toArray()));
                new android.os.Handler(javaBridge.getLooper()).post(script);
                try {
                    script.get(10, java.util.concurrent.TimeUnit.SECONDS);
                } catch (java.util.concurrent.ExecutionException e) {
                    e.getCause().printStackTrace();
                }
                return;
            }
        }
        System.out.println("(" + parts.group(1) + " has no method " + parts.group(2) + " of " + args.size() + " arguments for pages)");
    }

    private static Object bridge(View view, String name) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof WebView && shadowOf((WebView) view).getJavascriptInterface(name) != null) {
            return shadowOf((WebView) view).getJavascriptInterface(name);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Object found = bridge(((ViewGroup) view).getChildAt(i), name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Saves a contact on the phone as the contacts app does: a raw contact with its name and mobile number. */
    private static void addContact(String number, String name) {
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        long id = Long.parseLong(resolver.insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues()).getLastPathSegment());
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, id);
        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        values.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name);
        resolver.insert(ContactsContract.Data.CONTENT_URI, values);
        values.clear();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, id);
        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
        values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
        resolver.insert(ContactsContract.Data.CONTENT_URI, values);
    }

    /** Sends a command from the backend stand-in's lost-phone console (its form fields); returns the command's token (null: an error answer). */
    private static String consoleCommand(String form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            body.append(body.length() == 0 ? "" : "&").append(pair, 0, eq + 1)
                    .append(java.net.URLEncoder.encode(pair.substring(eq + 1), "UTF-8"));
        }
        HttpURLConnection console = (HttpURLConnection) new URL("http://localhost:" + server.port() + "/antitheft/console/command").openConnection();
        console.setDoOutput(true);
        console.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = console.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = console.getResponseCode() < 400 ? console.getInputStream() : console.getErrorStream()) {
            String answer = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            System.out.println("(console: " + console.getResponseCode() + " " + answer + ")");
            return console.getResponseCode() >= 400 ? null : com.google.gson.JsonParser.parseString(answer).getAsJsonObject().get("token").getAsString();
        }
    }

    private void openLink(String url) {
        startFromOutside(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    /** Starts activities of the app from outside it with their task flags; of a stack (TaskStackBuilder) only the top one is created, as on a phone. */
    private void startFromOutside(Intent... intents) {
        for (int i = 0; i < intents.length; i++) {
            ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intents[i], 0);
            if (target == null) {
                System.out.println("(no activity of the app takes " + intents[i] + ")");
                continue;
            }
            if (applyTaskFlags(intents[i], target.activityInfo.name)) {
                continue;
            }
            if (!stack.isEmpty() && !notCreated.contains(stack.peek())) {
                leaveTop();
            }
            open(new Intent(intents[i]).setClassName(target.activityInfo.packageName, target.activityInfo.name), null, i < intents.length - 1);
        }
    }

    /** Touches the middle of the view's part on the screen, down and up, through its window as a finger does. */
    private static void tap(View view) {
        android.graphics.Rect shown = new android.graphics.Rect();
        if (!view.getGlobalVisibleRect(shown)) { // e.g. a card on another page of a pager: swipe to it first
            throw new IllegalStateException("View " + describe(view) + " is not on the screen: a user can't tap it");
        }
        float x = shown.exactCenterX();
        float y = shown.exactCenterY();
        View root = view.getRootView();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Drags a finger from right to left across the view, as a page swipe. */
    private static void swipe(View view) {
        drag(view, 0.9f, 0.5f, 0.1f, 0.5f, false);
    }

    /** Drags a finger up the view, from near its bottom to near its top, and holds it there: the list moves on by that much. */
    private static void scroll(View view) {
        drag(view, 0.5f, 0.8f, 0.5f, 0.2f, true);
    }

    /** Drags a finger across the view between two points given as parts of its width and height (held still at the end: no fling). */
    private static void drag(View view, float fromX, float fromY, float toX, float toY, boolean hold) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN,
                at[0] + view.getWidth() * fromX, at[1] + view.getHeight() * fromY, 0));
        for (int i = 1; i <= 8; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    at[0] + view.getWidth() * (fromX + (toX - fromX) * i / 8), at[1] + view.getHeight() * (fromY + (toY - fromY) * i / 8), 0));
        }
        for (int i = 0; hold && i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    at[0] + view.getWidth() * toX, at[1] + view.getHeight() * toY, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP,
                at[0] + view.getWidth() * toX, at[1] + view.getHeight() * toY, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * "id:NAME" or "text:TEXT": the first shown match, in the open dialogs first; one within the
     * window first (a pager's other pages, laid out beside the shown one, come after).
     */
    /** The view named "id:NAME" or "text:TEXT"; with "#N" at the end, the N-th such view (from 1, top to bottom). */
    private View find(String what) {
        java.util.regex.Matcher nth = java.util.regex.Pattern.compile("(.*)#(\\d+)").matcher(what);
        int[] skip = {nth.matches() ? Integer.parseInt(nth.group(2)) - 1 : 0};
        String named = nth.matches() ? nth.group(1) : what;
        for (boolean inWindow : new boolean[]{true, false}) {
            for (View root : roots()) {
                View found = find(root, named, inWindow, skip);
                if (found != null) {
                    return found;
                }
            }
            skip[0] = nth.matches() ? Integer.parseInt(nth.group(2)) - 1 : 0;
        }
        throw new IllegalStateException("No view " + what + " on the screen");
    }

    private static View find(View view, String what, boolean inWindow, int[] skip) {
        if (!view.isShown()) {
            return null;
        }
        if ((what.startsWith("id:") ? what.substring(3).equals(idName(view))
                : what.startsWith("desc:") ? what.substring(5).equals(String.valueOf(view.getContentDescription()))
                : view instanceof TextView && what.substring(5).equals(String.valueOf(((TextView) view).getText())))
                && (!inWindow || view.getGlobalVisibleRect(new android.graphics.Rect())) && skip[0]-- == 0) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (covered((ViewGroup) view, i)) {
                    continue;
                }
                View found = find(((ViewGroup) view).getChildAt(i), what, inWindow, skip);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : openDialogs()) {
            roots.add(0, dialog.getWindow().getDecorView());
        }
        if (!stack.isEmpty()) {
            roots.add(top().getWindow().getDecorView());
        }
        return roots;
    }

    /** The dialogs shown over the top activity (those of activities below it are under its window). */
    private List<Dialog> openDialogs() {
        List<Dialog> open = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            while (!(owner instanceof Activity) && owner instanceof android.content.ContextWrapper) {
                owner = ((android.content.ContextWrapper) owner).getBaseContext();
            }
            if (dialog.isShowing() && !open.contains(dialog) && (!(owner instanceof Activity) || stack.isEmpty() || owner == top())) {
                open.add(dialog);
            }
        }
        return open;
    }

    private Activity top() {
        return stack.peek().get();
    }

    /**
     * Lets time pass until the main looper and the app's HTTP calls are quiet, following the
     * activity stack (a frame of time at a step, as on a phone; endless animations don't hold it).
     */
    private void settle() throws InterruptedException {
        for (int quiet = 0, i = 0; quiet < 3 && i < 600; i++) {
            tick(25);
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || httpCallRunning();
            quiet = busy ? 0 : quiet + 1;
            if (quiet == 3 && followActivities()) {
                quiet = 0;
            }
        }
    }

    /** Lets MS pass on the clock and in real time: the app's timers and worker threads run as on a phone. */
    private void pass(long ms) throws InterruptedException {
        for (long passed = 0; passed < ms; passed += 20) {
            tick(Math.min(20, ms - passed));
        }
        followActivities();
    }

    /** One slice of time: the looper runs, and the phone does its part (draws, runs services, locates). */
    private void tick(long ms) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        fireWallClockAlarms();
        drawWindows();
        loadPages();
        runServices();
        locate();
        speak();
        Thread.sleep(ms);
    }

    /**
     * The phone's speech engine: it answers the app's TextToSpeech as ready (a slice after the app
     * made it, as the engine binds), and what the app says is printed (the user hears it).
     */
    private void speak() {
        TextToSpeech latest = ShadowTextToSpeech.getLastTextToSpeechInstance();
        if (latest != speech) {
            speech = latest;
            speechReady = false;
            spoken = 0;
        } else if (speech != null && !speechReady) {
            speechReady = true;
            shadowOf(speech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        }
        if (speech != null) {
            List<String> said = shadowOf(speech).getSpokenTextList();
            for (; spoken < said.size(); spoken++) {
                System.out.println("(the phone says: " + said.get(spoken) + ")");
            }
        }
    }

    /** Draws the windows, as the screen does each frame (what slides by a scroller, as the drawer, moves then). */
    private void drawWindows() {
        for (View root : roots()) {
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
                    frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                }
                root.draw(new Canvas(frame));
            }
        }
    }

    /**
     * The phone's web engine: a shown WebView's page (loadUrl, with the headers the app gave) is
     * fetched, or given as data (loadDataWithBaseURL), and the WebView's client is told it started
     * and finished; its text is printed.
     */
    private void loadPages() {
        for (View root : roots()) {
            loadPages(root);
        }
    }

    private void loadPages(View view) {
        if (view instanceof WebView && view.isShown()) {
            WebView web = (WebView) view;
            String url = shadowOf(web).getLastLoadedUrl();
            ShadowWebView.LoadDataWithBaseURL data = shadowOf(web).getLastLoadDataWithBaseURL();
            WebViewClient client = shadowOf(web).getWebViewClient();
            Object[] page = pages.get(web);
            boolean newData = data != null && (page == null || data != page[1]);
            if ((url != null || newData) && client != null && (page == null || newData || !url.equals(page[0]))) {
                pages.put(web, new Object[] {url, data, newData ? text(data.data) : fetchPage(url, shadowOf(web).getLastAdditionalHttpHeaders())});
                client.onPageStarted(web, web.getUrl(), null);
                client.onPageFinished(web, web.getUrl());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                loadPages(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The page's text (its tags dropped), or why it did not load. */
    private static String fetchPage(String url, Map<String, String> headers) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(2000);
            connection.setReadTimeout(5000);
            if (headers != null) {
                headers.forEach((key, value) -> connection.setRequestProperty(key, value == null ? "" : value));
            }
            if (connection.getResponseCode() >= 400) {
                return "(HTTP " + connection.getResponseCode() + ")";
            }
            try (InputStream in = connection.getInputStream()) {
                return text(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            return "(not loaded: " + e + ")";
        }
    }

    /** A page's text: its tags dropped. */
    private static String text(String html) {
        return html.replaceAll("(?is)<(script|style)[^>]*>.*?</\\1>", " ").replaceAll("<[^>]*>", " ")
                .replaceAll("\\s+", " ").trim().replaceAll("^(.{300}).+", "$1...");
    }

    /** An alarm set in wall-clock time (RTC) fires once the clock reaches it (the shadow counts it from boot instead). */
    private static void fireWallClockAlarms() {
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        for (ShadowAlarmManager.ScheduledAlarm alarm : new ArrayList<>(shadowOf(alarms).getScheduledAlarms())) {
            boolean wallClock = alarm.type == AlarmManager.RTC_WAKEUP || alarm.type == AlarmManager.RTC;
            if (wallClock && alarm.operation != null && alarm.triggerAtTime <= System.currentTimeMillis()) {
                alarms.cancel(alarm.operation);
                try {
                    alarm.operation.send();
                } catch (PendingIntent.CanceledException e) {
                    System.out.println("(alarm's intent was cancelled)");
                }
            }
        }
    }

    /** Runs the services the app started, as the system does, and ends those that stopped. */
    @SuppressWarnings("unchecked")
    private void runServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = StartedServices.next()) != null) {
            ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
            if (info == null || !app.getPackageName().equals(info.serviceInfo.packageName)) {
                System.out.println("(no service of the app takes " + intent + ")");
                continue;
            }
            ServiceController<? extends Service> service = services.get(info.serviceInfo.name);
            try {
                if (service == null) {
                    service = Robolectric.buildService((Class<? extends Service>) Class.forName(info.serviceInfo.name), intent).create();
                    services.put(info.serviceInfo.name, service);
                }
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Service not in the build: " + info.serviceInfo.name, e);
            }
            service.withIntent(intent).startCommand(0, ++startId);
        }
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
            ServiceController<? extends Service> service = info == null ? null : services.remove(info.serviceInfo.name);
            if (service != null) {
                service.destroy();
            }
        }
        for (String name : new ArrayList<>(services.keySet())) {
            if (shadowOf(services.get(name).get()).isStoppedBySelf()) {
                services.remove(name).destroy();
            }
        }
    }

    /** The services the app starts (Robolectric lists the bound ones with them: those it runs itself). */
    @Implements(className = ShadowContextImpl.CLASS_NAME, isInAndroidSdk = false)
    public static class StartedServices extends ShadowContextImpl {
        private static final LinkedList<Intent> intents = new LinkedList<>();

        static synchronized Intent next() {
            return intents.poll();
        }

        @Implementation
        protected ComponentName startService(Intent service) {
            synchronized (StartedServices.class) {
                intents.add(service);
            }
            return super.startService(service);
        }

        @Implementation
        protected ComponentName startForegroundService(Intent service) {
            return startService(service);
        }
    }

    /** The GPS: each location listener the app registers gets the phone's position. */
    private void locate() {
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        if (located.addAll(shadowOf(locationManager).getLocationUpdateListeners())) {
            shadowOf(locationManager).simulateLocation(fix());
        }
    }

    /** OkHttp names its thread after the URL while it runs a call. */
    private static boolean httpCallRunning() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("OkHttp http")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts the activities the app asked for and closes the finished ones, as the system would;
     * an activity that starts another and finishes leaves the other on top.
     */
    private boolean followActivities() {
        boolean changed = false;
        while (!stack.isEmpty()) {
            // in the order the app started them (Robolectric hands the latest first)
            LinkedList<ShadowActivity.IntentForResult> started = new LinkedList<>();
            for (ShadowActivity.IntentForResult next; (next = shadowOf(top()).getNextStartedActivityForResult()) != null; ) {
                started.addFirst(next);
            }
            for (ShadowActivity.IntentForResult next : started) {
                ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager()
                        .resolveActivity(next.intent, 0);
                if (target == null) {
                    System.out.println("(started outside the app: " + next.intent + ")");
                    outside.add(next);
                    continue;
                }
                changed = true;
                if (!applyTaskFlags(next.intent, target.activityInfo.name)) {
                    Activity from = stack.isEmpty() ? null : top();
                    if (!stack.isEmpty()) {
                        leaveTop();
                    }
                    open(new Intent(next.intent).setClassName(target.activityInfo.packageName, target.activityInfo.name), next, false);
                    startedBy.put(top(), from);
                }
            }
            if (stack.isEmpty()) {
                break;
            }
            // finished below the top (an activity that started the next one and finished): already stopped
            for (int i = stack.size() - 1; i > 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    ShadowActivity.IntentForResult request = requests.remove(i);
                    Activity finished = stack.remove(i).destroy().get();
                    // its result goes to the one that started it, if that is the one below (stopped: it gets it before it resumes)
                    if (request != null && request.requestCode >= 0 && i < stack.size() && startedBy.remove(finished) == stack.get(i).get()) {
                        shadowOf(stack.get(i).get()).receiveResult(request.intent, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                    }
                    changed = true;
                }
            }
            // a finishing top that started others: those open first (above it; it is then closed below them)
            if (top().isFinishing() && shadowOf(top()).peekNextStartedActivityForResult() != null) {
                continue;
            }
            if (!top().isFinishing() && !answerGrantedPermissions()) {
                break;
            }
            if (!top().isFinishing()) {
                changed = true;
                continue;
            }
            ActivityController<? extends Activity> done = stack.pop();
            ShadowActivity.IntentForResult request = requests.pop();
            (covered ? done : done.pause()).stop().destroy();
            covered = false;
            changed = true;
            if (!stack.isEmpty()) {
                comeBack(stack.peek());
                if (request != null && request.requestCode >= 0 && startedBy.remove(done.get()) == top()) {
                    shadowOf(top()).receiveResult(request.intent, shadowOf(done.get()).getResultCode(),
                            shadowOf(done.get()).getResultIntent());
                }
                stack.peek().resume().visible();
            }
        }
        // a system page opens over the top activity: one that answers (a permission, a setting), or the default-SMS request
        if (!covered && !stack.isEmpty() && !outside.isEmpty() && (outside.getLast().requestCode >= 0
                || Telephony.Sms.Intents.ACTION_CHANGE_DEFAULT.equals(outside.getLast().intent.getAction()))) {
            stack.peek().pause();
            covered = true;
        }
        return changed;
    }

    /**
     * The task flags of a started intent, as the system applies them: NEW_TASK with CLEAR_TASK
     * closes every activity; CLEAR_TOP closes those above the activity's running instance, and the
     * instance too unless SINGLE_TOP, in which case it takes the intent (true: nothing to open).
     */
    private boolean applyTaskFlags(Intent intent, String name) {
        int flags = intent.getFlags();
        int at = stack.size();
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) == 0 || (flags & Intent.FLAG_ACTIVITY_NEW_TASK) == 0) {
            at = -1;
            for (int i = 0; i < stack.size() && at < 0 && (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0; i++) {
                at = name.equals(stack.get(i).getIntent().getComponent().getClassName()) ? i : -1;
            }
            if (at < 0) {
                return false;
            }
        }
        boolean keep = at < stack.size() && (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0;
        int close = keep ? at : Math.min(at + 1, stack.size());
        for (int i = 0; i < close; i++) {
            requests.pop();
            // the top one is resumed; those below it are already stopped
            if (i == 0 && !notCreated.contains(stack.peek())) {
                leaveTop();
            }
            ActivityController<? extends Activity> closed = stack.pop();
            if (!notCreated.remove(closed)) {
                closed.destroy();
            }
        }
        if (stack.isEmpty()) { // the system pages the closed task had asked for go with it
            outside.clear();
        }
        if (keep) {
            ActivityController<? extends Activity> kept = stack.peek();
            (notCreated.contains(kept) ? comeBack(kept).newIntent(intent) : close == 0 ? kept.pause().newIntent(intent) : kept.newIntent(intent).restart()).resume().visible();
        }
        return keep;
    }

    /** The activity under the top comes back on the screen: restarted, or created now if it was not yet (then resumed by the caller). */
    private ActivityController<? extends Activity> comeBack(ActivityController<? extends Activity> under) {
        return notCreated.remove(under) ? under.create().start().postCreate(null) : under.restart();
    }

    /** Opens the activity on top (later: not created until back reaches it). */
    @SuppressWarnings("unchecked")
    private void open(Intent intent, ShadowActivity.IntentForResult request, boolean later) {
        String name = intent.getComponent().getClassName();
        try {
            // an activity-alias runs its target activity
            String target = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).targetActivity;
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(target != null ? target : name);
            ActivityController<? extends Activity> activity = Robolectric.buildActivity(type, intent);
            stack.push(later ? activity : activity.setup());
            requests.push(request);
            if (later) {
                notCreated.add(activity);
            }
        } catch (ClassNotFoundException | android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Activity not in the build: " + name, e);
        }
    }

    private void print(String step) {
        StringBuilder out = new StringBuilder("== ").append(step).append('\n');
        out.append("activity: ").append(stack.isEmpty() ? "(none: the app closed)" : top().getClass().getName()).append('\n');
        if (covered) {
            out.append("over it, outside the app: ").append(outside.getLast().intent.getAction()).append(" (allow / back)\n");
        }
        if (!stack.isEmpty()) {
            texts(top().getWindow().getDecorView(), out);
        }
        for (Dialog dialog : openDialogs()) {
            out.append("dialog: ").append(dialog.getClass().getName()).append("\n");
            texts(dialog.getWindow().getDecorView(), out);
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            out.append("toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
            lastToast = toast;
        }
        System.out.print(out);
    }

    /** The shown texts (and the shown clickable views that have an id) under the view. */
    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView || view instanceof WebView || (view.isClickable() && view.getId() != View.NO_ID)) {
            String line = describe(view);
            if (!line.isEmpty()) {
                out.append("  ").append(line).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (!covered((ViewGroup) view, i)) {
                    texts(((ViewGroup) view).getChildAt(i), out);
                }
            }
        }
    }

    /** Whether a later shown child of an opaque colour lies over the whole of child i (a page added over another). */
    private static boolean covered(ViewGroup parent, int i) {
        View under = parent.getChildAt(i);
        for (int j = i + 1; j < parent.getChildCount(); j++) {
            View over = parent.getChildAt(j);
            if (over.isShown() && over.getBackground() instanceof android.graphics.drawable.ColorDrawable
                    && over.getBackground().getAlpha() == 255 && over.getLeft() <= under.getLeft()
                    && over.getTop() <= under.getTop() && over.getRight() >= under.getRight()
                    && over.getBottom() >= under.getBottom()) {
                return true;
            }
        }
        return false;
    }

    private static String describe(View view) {
        String id = idName(view);
        String prefix = id == null ? "" : "[" + id + "] ";
        if (view instanceof WebView) { // the page it shows
            Object[] page = pages.get(view);
            return prefix + "(WebView " + ((WebView) view).getUrl() + ")" + (page == null || !java.util.Objects.equals(page[0], shadowOf((WebView) view).getLastLoadedUrl())
                    || page[1] != shadowOf((WebView) view).getLastLoadDataWithBaseURL() ? "" : " " + page[2]);
        }
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            return prefix + "field \"" + field.getText() + "\"" + (field.getHint() == null ? "" : " hint \"" + field.getHint() + "\"")
                    + (field.getError() == null ? "" : " error \"" + field.getError() + "\""); // the popup a phone shows by it
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text == null || text.length() == 0 ? "" : prefix + text;
        }
        return id == null ? "" : prefix + "(" + view.getClass().getSimpleName() + ")";
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Saves the screen as a PNG: each shown view's box and background colour and each text, where
     * the layout put them (Robolectric draws no pixels on every platform, so this draws the layout).
     */
    private void shot(String file) throws Exception {
        System.setProperty("java.awt.headless", "true");
        View decor = top().getWindow().getDecorView();
        BufferedImage image = new BufferedImage(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = roots.get(i);
            // a dialog's window sits in the middle of the screen, over what is below it
            g.translate((image.getWidth() - root.getWidth()) / 2, (image.getHeight() - root.getHeight()) / 2);
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, root.getWidth(), root.getHeight());
            draw(g, root);
            g.setTransform(new AffineTransform());
        }
        g.dispose();
        File out = new File(file);
        ImageIO.write(image, "png", out);
        System.out.println("(saved " + out.getAbsolutePath() + ")");
    }

    private static void draw(Graphics2D g, View view) {
        if (!view.isShown()) {
            return;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.getBackground() instanceof ColorDrawable) {
            g.setColor(new Color(((ColorDrawable) view.getBackground()).getColor(), true));
            g.fillRect(at[0], at[1], view.getWidth(), view.getHeight());
        }
        g.setColor(Color.LIGHT_GRAY);
        g.drawRect(at[0], at[1], view.getWidth() - 1, view.getHeight() - 1);
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = String.valueOf(text.length() > 0 || !(view instanceof EditText) ? text.getText() : text.getHint());
            g.setColor(new Color(text.getCurrentTextColor(), true));
            g.drawString(shown, at[0] + 4, at[1] + Math.min(view.getHeight(), 16));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                draw(g, ((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
