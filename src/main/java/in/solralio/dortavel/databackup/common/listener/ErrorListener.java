/*
 * Callbacks that report a code alone, or a code paired with an error, warning or wait-seconds
 * number.
 */
package in.solralio.dortavel.databackup.common.listener;

public interface ErrorListener {
    void onErrorCode(int code);
    void onErrorDetail(int code, int errorNumber);
    void onWarning(int code, int warningNumber);
    void onRetry(int code, int numberWaitSeconds);
    void onAbort(int code, int numberWaitSeconds);
}
