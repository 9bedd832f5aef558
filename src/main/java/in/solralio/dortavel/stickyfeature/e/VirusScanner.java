package in.solralio.dortavel.stickyfeature.e;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import in.solralio.dortavel.stickyfeature.e.a.FullScanTask;
import in.solralio.dortavel.stickyfeature.e.a.HardScanTask;
import in.solralio.dortavel.stickyfeature.e.a.LiteScanTask;
import in.solralio.dortavel.stickyfeature.e.a.ModerateScanTask;
import in.solralio.dortavel.stickyfeature.e.b.ScanItem;

import java.util.List;

/**
 * This class implements the virus scanning feature.
 */
public final class VirusScanner {

  private static VirusScanner instance;
  private final Context context;
  /**
   * The handler is bound to the looper of the thread that created the singleton, so listener
   * callbacks run on that thread, not on the scan thread.
   */
  private final Handler handler = new Handler(Looper.myLooper());
  private volatile boolean scanning;

  private VirusScanner(Context ctx) {
    context = ctx;
  }

  /**
   * This method gets the class instance.
   *
   * @param c The context.
   * @return The class instance, a Singleton.
   */
  public static VirusScanner getInstance(Context c) {
    // Only the first caller's context is kept. Contexts passed on later calls are ignored.
    synchronized (VirusScanner.class) {
      if (instance == null) {
        instance = new VirusScanner(c);
      } else {
        return instance;
      }
    }
    return instance;
  }

  /**
   * This method starts a scan task instance according to the selected {@link ScanMode}, unless a
   * previous scan has completed and {@link #reset()} has not been called since. It also adds a
   * {@link ScanListener} in order to get notified about scan events like progress, or completion.
   *
   * @param mode     The scan type to be done (lite, moderate, hard, full).
   * @param listener The scan listener to be added.
   * @return true if the scan is started, false otherwise.
   */
  public boolean startScan(ScanMode mode, final ScanListener listener) {
    // The flag is set only on completion, so this refuses new scans after one has finished, until
    // reset() is called.
    if (scanning) {
      return false;
    }

    dispatchScan(mode, new ScanListener() {
      @Override
      public void onProgress(final float progress) {
        handler.post(new Runnable() {
          @Override
          public void run() {
            listener.onProgress(progress);
          }
        });
      }

      @Override
      public void onScanComplete(final List<ScanItem> results) {
        handler.post(new Runnable() {
          @Override
          public void run() {
            listener.onScanComplete(results);
          }
        });
        // This is set on the scan thread, after the completion has been posted.
        scanning = true;
      }
    });
    return true;
  }

  private void dispatchScan(ScanMode mode, ScanListener listener) {
    // There is no default branch because each ScanMode constant has its own case.
    switch (mode) {
      case LITE:
        new LiteScanTask().start(context, listener);
        break;
      case MODERATE:
        new ModerateScanTask().start(context, listener);
        break;
      case HARD:
        new HardScanTask().start(context, listener);
        break;
      case FULL:
        new FullScanTask().start(context, listener);
    }
  }

  public void reset() {
    scanning = false;
  }
}
