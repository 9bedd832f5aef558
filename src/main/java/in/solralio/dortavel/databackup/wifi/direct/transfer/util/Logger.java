package in.solralio.dortavel.databackup.wifi.direct.transfer.util;

/**
 * Simple logger writing to the standard output and error streams for debugging purposes
 */
public class Logger {
    /**
     * logInfo writes to standard output. logError and logException write to standard error, and
     * logException also prints the stack trace.
     */
    public static void logInfo(String tag, String message) {
        System.out.println("TAG : " + tag + " :- " + message);
    }

    public static void logError(String tag, String message) {
        System.err.println("TAG : " + tag + " :- " + message);
    }

    public static void logException(String tag, String message, final Throwable e) {
        System.err.println("TAG : " + tag + " :- " + message);
        e.printStackTrace();
    }
}
