/*
 * Pairs a scanned file path with a priority level. The lite scan creates one with LOW priority for
 * each matched path.
 */
package in.solralio.dortavel.stickyfeature.e.b;

import in.solralio.dortavel.stickyfeature.e.PathExtension;

public class ScanItem implements Prioritized {

  private PathExtension file;
  private Priority priority;

  public ScanItem(PathExtension file, Priority priority) {
    this.file = file;
    this.priority = priority;
  }
}
