/*
 * Helpers shared by the scan tasks, for scaling progress values and pausing worker threads.
 */
package in.solralio.dortavel.stickyfeature.e;

/**
 * This class contains utility methods for the virus scan process.
 */
public class ScanUtils {
  public static float normalize(float value, float min, float max) {
    if (min > max) {
      throw new IllegalArgumentException("min is greater than max");
    }
    if (min == max) {
      throw new IllegalArgumentException("min is equals to max");
    }

    // A value above max is not rejected, so the result can exceed 1.
    if (value < min) {
      throw new IllegalArgumentException("value is less than minimum value");
    }
    // Example: normalize(3, 0, 10) = (3 - 0) / (10 - 0) = 0.3.
    return (value - min) / (max - min);
  }

  public static void sleep(long millis) {
    try {
      Thread.sleep(millis);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
  }
}
