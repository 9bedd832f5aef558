/*
 * Starts a new thread that reports ten progress steps half a second apart, then a final progress
 * of 1. It ignores the context and makes no completion callback.
 */
package in.solralio.dortavel.stickyfeature.e.a;

import android.content.Context;

import in.solralio.dortavel.stickyfeature.e.ScanListener;
import in.solralio.dortavel.stickyfeature.e.ScanUtils;

public class HardScanTask implements Runnable {

  private ScanListener listener;

  public void start(Context context, ScanListener l) {
    listener = l;

    Thread thread = new Thread(this);
    thread.start();
  }

  @Override
  public void run() {
    for (int i = 0; i < 10; i++) {
      ScanUtils.sleep(500);
      // Since i runs from 0 to 9, the reported values are 0, 0.1, … 0.9.
      listener.onProgress(ScanUtils.normalize(i, 0, 10));
    }

    listener.onProgress(1F);
  }
}
