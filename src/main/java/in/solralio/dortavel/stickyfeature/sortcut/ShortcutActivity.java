/*
 * Runs a full-screen sequence that scans for apps with large caches, flies each found app's icon
 * down into the truck view, clears the caches and then drives the truck off screen. onCreate waits
 * for the first layout pass and then places a spinning ring over the launcher rectangle given in
 * the intent, then starts the scan and the truck's frame animation. Found entries collect in items
 * through listener callbacks on the main thread. When the scan ends, a non-empty list goes to
 * CacheCleaner and its result becomes a toast with the exit animation. An empty list shows
 * "Already Cleaned." and closes. Results are shown no earlier than about two seconds after the
 * scan started.
 */
package in.solralio.dortavel.stickyfeature.sortcut;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.solralio.dortavel.R;

import in.solralio.dortavel.stickyfeature.CacheCleaner;
import in.solralio.dortavel.stickyfeature.d.AppEntry;
import in.solralio.dortavel.stickyfeature.d.ScanStatus;
import in.solralio.dortavel.stickyfeature.f.PackageSizeLoader;
import in.solralio.dortavel.util.DeviceUtils;
import in.solralio.dortavel.util.FileSizeFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class ShortcutActivity extends AppCompatActivity {

    private ImageView truckView;
    private RelativeLayout container;
    /**
     * Pixel sizes read in setupViews and used to place and animate the icons.
     */
    private int screenWidth, screenHeight, truckSize;
    private List<AppEntry> items = new ArrayList<>();
    /**
     * Smallest starting left margin among the added icons; during the exit animation the container
     * starts to follow the truck only after the truck passes this point.
     */
    private int minX = Integer.MAX_VALUE;
    private RelativeLayout processLayout;
    private ObjectAnimator processRotation;
    /**
     * Set when the scan starts; showResultDelayed uses it to keep a minimum display time.
     */
    private long startTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shortcut);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        View view = findViewById(R.id.activityShortcut);
        // Views have their final sizes only after layout, so the ring is placed in this callback,
        // and the listener removes itself so the placement runs just once.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener exists from API 16 on; older versions need the
                // deprecated name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                alignProcessIcon(getIntent());
            }
        });

        setupViews();
    }

    private void alignProcessIcon(Intent intent) {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        float factor = 1.3513514f;
        // For example, a 96 px launcher icon gives (int)(96 * 1.3513514) = 129 px.
        int size = (int) (am.getLauncherLargeIconSize() * factor);
        // The launcher's rectangle for the tapped shortcut; when it is null, the ring is neither
        // placed nor animated.
        Rect bounds = intent.getSourceBounds();

        if (bounds != null) {
            int strokeHalf = (int) (getResources().getDimension(R.dimen.space_1dp) / 2f);
            int width = (int) getResources().getDimension(R.dimen.space_15dp);
            int statusBarHeight = getStatusBarHeight();
            float x = bounds.top;
            float y = bounds.left + (bounds.width() / 2f);

            processLayout = (RelativeLayout) findViewById(R.id.asProcessLayout);

            // The left margin centres the ring on the icon's horizontal centre; for example, left
            // 100 and width 120 give 160, and with size 129 the result is strokeHalf + 95. The top
            // margin is the icon's screen top minus the status bar height.
            int left = strokeHalf + (int) (y - (size / 2f));
            int top = (int) x - statusBarHeight;

            RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) processLayout.getLayoutParams();
            mLayoutParams.leftMargin = left;
            mLayoutParams.topMargin = top;
            mLayoutParams.width = size;
            mLayoutParams.height = size;
            processLayout.setLayoutParams(mLayoutParams);

            animateProcessIcon();
        }
    }

    private int getStatusBarHeight() {
        int statusBarHeight = 0;
        // Looks up the framework dimension by name and returns 0 when the platform does not define
        // it.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A repeated launch only logs the bounds; the ring is not moved again.
        Rect bounds = intent.getSourceBounds();
        System.out.println("ShortcutActivity.onNewIntent = " + bounds);
    }

    private void animateProcessIcon() {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(processLayout, View.ALPHA, 0, 1);
        alpha.setDuration(1 * 1000);
        alpha.start();

        ImageView border = (ImageView) findViewById(R.id.asBorderIv);
        ObjectAnimator rot = ObjectAnimator.ofFloat(border, "rotation", 0f, 360f);
        rot.setDuration(500);
        rot.setInterpolator(new LinearInterpolator());
        // -1 is ValueAnimator.INFINITE: one full turn every 500 ms until cancelled in onDestroy.
        rot.setRepeatCount(-1);
        rot.start();
        processRotation = rot;
    }

    @Override
    protected void onDestroy() {
        // The rotation repeats forever, so it is stopped here so it does not keep running after
        // the activity is destroyed.
        if (processRotation != null) {
            processRotation.cancel();
            processRotation = null;
        }
        super.onDestroy();
    }

    private void setupViews() {
        screenWidth = DeviceUtils.getScreenWidth(this);
        screenHeight = DeviceUtils.getScreenHeight(this);
        truckSize = (int) getResources().getDimension(R.dimen.space_30dp);
        truckView = (ImageView) findViewById(R.id.asTruckImageView);
        container = (RelativeLayout) findViewById(R.id.asRelativeLayout);

        // Both calls return at once; the scan runs in the background while the truck frames play.
        startScan();
        animateTruck(truckView);
    }

    private void animateTruck(ImageView imageView) {
        if (imageView == null) return;
        imageView.setVisibility(View.VISIBLE);
        // The cast expects the truck view's drawable to be an AnimationDrawable.
        AnimationDrawable mAnimationDrawable = (AnimationDrawable) imageView.getDrawable();
        mAnimationDrawable.setCallback(imageView);
        mAnimationDrawable.setVisible(true, true);
        mAnimationDrawable.start();
    }

    private void startScan() {
        startTime = System.currentTimeMillis();
        PackageSizeScanner scanner = new PackageSizeScanner(this);
        scanner.setListener(new ScanListener() {
            @Override
            void onItemFound(AppEntry result, float progress) {
                if (result != null) {
                    items.add(result);
                    addItemView(result);
                }
            }

            @Override
            void onScanFinished(List<AppEntry> results) {
                // The outcome is decided from the entries gathered here rather than from the list
                // passed in.
                onScanResult(items.size() > 0);
            }
        });
        scanner.execute();
    }

    /**
     * Places the icon near the horizontal centre, within 60 px either side, and up to two thirds
     * of truckSize above the bottom. It then animates the icon from a random point higher up the
     * screen to that resting place. For example, with width 1080 and truckSize 90, startX falls in
     * 435 to 555 and endX in 180 to 540. With height 1920, distance falls in 577 to 960.
     */
    private void addItemView(AppEntry entry) {
        int startY = (int) (Math.random() * (truckSize * 2 / 3f));
        int startX = (int) (screenWidth / 2 - truckSize / 2 - 60 + (Math.random() * 120));
        if (startX < minX) minX = startX;
        // This local shadows the field with a fresh reading of the screen width.
        final int screenWidth = DeviceUtils.getScreenWidth(this);
        final int distance = (int) (screenHeight / 2 - (Math.random() * (screenHeight / 5)));
        final int min = (screenWidth / 2) - (screenWidth / 3);
        final int endX = min + (int) (screenWidth * Math.random() / 3);
        final ImageView view = createItemView(entry.getIcon(), truckSize, startX, startY);
        // The animation starts at endX - startX and goes to 0, so the icon slides from endX to its
        // margin position. The vertical animation starts at startY - distance, which is above the
        // resting place.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "translationX", endX - startX, 0f);
        alpha.setDuration(1000);
        alpha.start();

        ObjectAnimator alpha1 = ObjectAnimator.ofFloat(view, "translationY", startY + (-distance), 0f);
        alpha1.setDuration(1000);
        alpha1.start();

        ObjectAnimator alpha4 = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
        alpha4.setDuration(700);
        alpha4.start();

        ObjectAnimator alpha2 = ObjectAnimator.ofFloat(view, "scaleX", 2f, 1f);
        alpha2.setDuration(700);
        alpha2.start();

        ObjectAnimator alpha3 = ObjectAnimator.ofFloat(view, "scaleY", 2f, 1f);
        alpha3.setDuration(700);
        alpha3.start();
    }

    /**
     * Adds an icon of the given size aligned to the container's bottom, using the app launcher
     * image when the entry has no icon.
     */
    private ImageView createItemView(Drawable icon, int size, int left, int bottom) {
        ImageView view = new ImageView(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.leftMargin = left;
        params.bottomMargin = bottom;
        if (icon != null) {
            view.setImageDrawable(icon);
        } else {
            view.setImageResource(R.drawable.ic_launcher);
        }
        container.addView(view, params);
        return view;
    }

    private void onScanResult(boolean hasItems) {
        if (hasItems) {
            cleanItems();
        } else {
            showResultDelayed("Already Cleaned.", false);
        }
    }

    /**
     * Keeps results from showing too soon; for example, 500 ms after the start the result is
     * posted with a 1600 ms delay, so it appears about 2100 ms after the start. Once 2000 ms or
     * more have passed, it is shown at once.
     */
    private void showResultDelayed(final String message, final boolean successful) {
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed < 2000) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showResult(message, successful);
                }
            }, 2100 - elapsed);
        } else {
            showResult(message, successful);
        }
    }

    /**
     * A failed result closes right after the toast. A success moves the truck from 0 to
     * screenWidth + 500 over two seconds.
     */
    private void showResult(String message, final boolean successful) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        if (!successful) {
            closeActivity();
        } else {
            ValueAnimator animator = ValueAnimator.ofInt(0, screenWidth + 500);
            animator.setDuration(2000);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int val = (int) animation.getAnimatedValue();
                    truckView.setTranslationX(val);
                    // The container moves only by the amount past minX + truckSize; for example,
                    // with minX 435 and truckSize 90 it starts at 525, and at 1000 it is shifted
                    // by 475.
                    if (val > minX + truckSize) {
                        container.setTranslationX((val - (minX + truckSize)));
                    }
                    // Both the final update and onAnimationEnd call closeActivity.
                    if (val >= (screenWidth + 500)) {
                        closeActivity();
                    }
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    System.out.println("ShortcutActivity.onAnimationEnd");
                    closeActivity();
                }
            });
        }
    }

    private void closeActivity() {
        finish();
        // Called right after finish so the activity closes without a transition animation.
        overridePendingTransition(0, 0);
    }

    private void cleanItems() {
        startCleaning(items);
    }

    private void startCleaning(final List<AppEntry> entries) {
        CacheCleaner cleaner = new CacheCleaner(this);
        cleaner.createClearTask(new CacheCleaner.CacheClearListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onFinished(boolean result, ArrayList<String> failedPkgs) {
                // A failed clear shows the could-not-clean message and closes the screen once the
                // minimum display time has passed.
                if (!result) {
                    showResultDelayed(getString(R.string.toast_could_not_clean), false);
                    return;
                }
                // After a clean that succeeded, the reported total comes from the sizes found by
                // the scan. Apps sharing a label keep only the last one's size in this map.
                HashMap<String, Long> cleaned = collectSizes(entries);
                recordCleaned(cleaned);
                Set<String> strings = cleaned.keySet();
                long total = 0;
                for (String s : strings) {
                    total += cleaned.get(s);
                }
                ScanStatus status = FileSizeFactory.toFileSize(total);
                // Formats the value from getProgress with one decimal, then adds the getStatus
                // text and " Cleaned".
                String result1 = String.format(Locale.getDefault(), "%.1f%s", status.getProgress(), status.getStatus() + " Cleaned");
                showResultDelayed(result1, true);
            }
        }).execute();
    }

    /**
     * Keyed by label, so a later entry with the same label replaces an earlier one's size.
     */
    private HashMap<String, Long> collectSizes(List<AppEntry> entries) {
        HashMap<String, Long> map = new HashMap<>();
        for (AppEntry entry : entries) {
            map.put(entry.getLabel(), entry.getCacheSize());
        }
        return map;
    }

    private void recordCleaned(HashMap<String, Long> sizeMap) {
        new PackageSizeLoader(this).loadSizes(sizeMap);
    }
}
