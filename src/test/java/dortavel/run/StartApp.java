package dortavel.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import dortavel.server.BackendServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.LinkedList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start command: runs the app in Robolectric as a phone does. It starts the backend stand-in,
 * lets Robolectric create the Application from the manifest, launches the MAIN/LAUNCHER activity,
 * follows the activities the app starts and finishes, and takes the steps of -Dsteps (split by ';')
 * or of the file -Dscript (one a line, # comments):
 *   tap id:NAME | tap text:TEXT | type id:NAME TEXT | back | wait MS | shot FILE.png
 *   (in TEXT, {otp:MOBILE} is the code the server last sent to MOBILE, as read from the SMS)
 *   push KEY=VALUE&KEY=VALUE... (a push: the platform hands the data message to the app's declared
 *   com.google.firebase.MESSAGING_EVENT service) | notification (tap the latest notification) |
 *   open URL (a link opened outside the app: ACTION_VIEW to the activity that takes it) |
 *   allow (accept the system page last started outside the app: permissions or the device-admin grant)
 * After each step it prints what the screen shows: activity, visible texts with their view ids,
 * open dialogs, the latest toast.
 *   mvn -B test -Dtest=StartApp -Dsteps="wait 3000; shot home.png"
 */
@RunWith(RobolectricTestRunner.class)
// a phone's screen (the screens' buttons lie within reach); a peer phone for Wi-Fi Direct
@Config(qualifiers = "w411dp-h891dp", shadows = WifiDirectPeer.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS: the stand-ins' TLS servers (maps, files) run on it
public class StartApp {

    private static BackendServer server;
    private final LinkedList<ActivityController<? extends Activity>> stack = new LinkedList<>();
    /** Per activity on the stack: the intent its caller started it with, and the request code (-1: none). */
    private final LinkedList<ShadowActivity.IntentForResult> requests = new LinkedList<>();
    /** The last request the app sent to a page outside it, answered by the step "allow". */
    private ShadowActivity.IntentForResult outside;
    private Toast lastToast;

    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        if (launchers.isEmpty()) {
            System.out.println("The manifest declares no MAIN/LAUNCHER activity: nothing to start.");
            return;
        }
        launch.setClassName(app.getPackageName(), launchers.get(0).activityInfo.name);
        open(launch, null);
        settle();
        print("start");
        for (String step : steps()) {
            take(step);
            settle();
            print(step);
        }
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
                tap(find(step.substring(4).trim()));
                break;
            case "swipe":
                swipe(find(step.substring(6).trim()));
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
                if (dialogs.isEmpty()) {
                    top().onBackPressed();
                } else {
                    dialogs.get(dialogs.size() - 1).onBackPressed();
                }
                break;
            case "wait":
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(words[1])));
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
                if (DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN.equals(outside.intent.getAction())) {
                    ComponentName admin = outside.intent.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN);
                    shadowOf((DevicePolicyManager) top().getSystemService(Context.DEVICE_POLICY_SERVICE)).setActiveAdmin(admin);
                }
                Intent answer = null;
                String[] asked = outside.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                if (asked != null) { // the permission page: all granted
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
                    answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[asked.length]);
                }
                shadowOf(top()).receiveResult(outside.intent, Activity.RESULT_OK, answer);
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

    /** Sends the content intent of the latest notification the app posted, as a tap on it does. */
    private void tapNotification() {
        Application app = RuntimeEnvironment.getApplication();
        Notification latest = null;
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            if (latest == null || n.when >= latest.when) {
                latest = n;
            }
        }
        if (latest == null || latest.contentIntent == null) {
            System.out.println("(no notification to tap)");
            return;
        }
        for (Intent intent : shadowOf(latest.contentIntent).getSavedIntents()) {
            startFromOutside(intent);
        }
    }

    private void openLink(String url) {
        startFromOutside(new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()));
    }

    private void startFromOutside(Intent intent) {
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        if (target == null) {
            System.out.println("(no activity of the app takes " + intent + ")");
            return;
        }
        if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        open(new Intent(intent).setClassName(target.activityInfo.packageName, target.activityInfo.name), null);
    }

    /** Touches the middle of the view, down and up, through its window as a finger does. */
    private static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Drags a finger from right to left across the view, as a page swipe. */
    private static void swipe(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at[0] + view.getWidth() * 0.9f, y, 0));
        for (int i = 1; i <= 8; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            float x = at[0] + view.getWidth() * (0.9f - 0.1f * i);
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at[0] + view.getWidth() * 0.1f, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** "id:NAME" or "text:TEXT": the first shown match, in the open dialogs first. */
    private View find(String what) {
        for (View root : roots()) {
            View found = find(root, what);
            if (found != null) {
                return found;
            }
        }
        throw new IllegalStateException("No view " + what + " on the screen");
    }

    private static View find(View view, String what) {
        if (!view.isShown()) {
            return null;
        }
        if (what.startsWith("id:") ? what.substring(3).equals(idName(view))
                : view instanceof TextView && what.substring(5).equals(String.valueOf(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), what);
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

    private static List<Dialog> openDialogs() {
        List<Dialog> open = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                open.add(dialog);
            }
        }
        return open;
    }

    private Activity top() {
        return stack.peek().get();
    }

    /** Runs the main looper until it and the app's HTTP calls are quiet, then follows the activity stack. */
    private void settle() throws InterruptedException {
        for (int quiet = 0, i = 0; quiet < 3 && i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || httpCallRunning();
            quiet = busy ? 0 : quiet + 1;
            Thread.sleep(25);
            if (quiet == 3 && followActivities()) {
                quiet = 0;
            }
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

    /** Starts the activities the app asked for and closes the finished ones, as the system would. */
    private boolean followActivities() {
        boolean changed = false;
        if (!stack.isEmpty()) {
            ShadowActivity.IntentForResult next;
            while ((next = shadowOf(top()).getNextStartedActivityForResult()) != null) {
                ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager()
                        .resolveActivity(next.intent, 0);
                if (target == null) {
                    System.out.println("(started outside the app: " + next.intent + ")");
                    outside = next;
                    continue;
                }
                stack.peek().pause().stop();
                open(new Intent(next.intent).setClassName(target.activityInfo.packageName, target.activityInfo.name), next);
                changed = true;
            }
        }
        // finished below the top (an activity that started the next one and finished): already stopped
        for (int i = stack.size() - 1; i > 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                requests.remove(i);
                stack.remove(i).destroy();
                changed = true;
            }
        }
        while (!stack.isEmpty() && top().isFinishing()) {
            ActivityController<? extends Activity> done = stack.pop();
            ShadowActivity.IntentForResult request = requests.pop();
            done.pause().stop().destroy();
            changed = true;
            if (!stack.isEmpty()) {
                stack.peek().restart();
                if (request != null && request.requestCode >= 0) {
                    shadowOf(top()).receiveResult(request.intent, shadowOf(done.get()).getResultCode(),
                            shadowOf(done.get()).getResultIntent());
                }
                stack.peek().resume().visible();
            }
        }
        return changed;
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, ShadowActivity.IntentForResult request) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stack.push(Robolectric.buildActivity(type, intent).setup());
            requests.push(request);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Activity not in the build: " + intent.getComponent().getClassName(), e);
        }
    }

    private void print(String step) {
        StringBuilder out = new StringBuilder("== ").append(step).append('\n');
        out.append("activity: ").append(stack.isEmpty() ? "(none: the app closed)" : top().getClass().getName()).append('\n');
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
        if (view instanceof TextView || (view.isClickable() && view.getId() != View.NO_ID)) {
            String line = describe(view);
            if (!line.isEmpty()) {
                out.append("  ").append(line).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static String describe(View view) {
        String id = idName(view);
        String prefix = id == null ? "" : "[" + id + "] ";
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            return prefix + "field \"" + field.getText() + "\"" + (field.getHint() == null ? "" : " hint \"" + field.getHint() + "\"");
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
