package in.solralio.dortavel.stickyfeature.e;

import in.solralio.dortavel.stickyfeature.e.b.ScanItem;

import java.util.List;

/**
 * This interface declares callbacks for scan tasks.
 */
public interface ScanListener {

  /**
   * The tasks shown report values from 0 to 1.
   */
  void onProgress(float progress);

  void onScanComplete(List<ScanItem> results);
}
