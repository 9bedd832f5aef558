/*
 * The four scan depths. The scanner's dispatch switch starts a separate task class for each value.
 */
package in.solralio.dortavel.stickyfeature.e;

/**
 * Scanning types.
 */
public enum ScanMode {
  LITE, MODERATE, HARD, FULL
}
