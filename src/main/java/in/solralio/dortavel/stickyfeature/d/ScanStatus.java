/*
 * Mutable pair of a float progress and a status text, which stay 0 and null until their setters
 * are called.
 */
package in.solralio.dortavel.stickyfeature.d;

public class ScanStatus {

  private float progress;
  private String status;

  public float getProgress() {
    return progress;
  }

  public void setProgress(float progress) {
    this.progress = progress;
  }

  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }
}
