/*
 * Prints each log line as "TAG : tag :- message" to standard output for info and to standard error
 * for errors, printing the throwable's stack trace after the line when one is given.
 */
package in.solralio.dortavel.databackup.wifi.d.c.e;

public class TransferLog {

    public static void info(String tag, String message) {
        System.out.println("TAG : " + tag + " :- " + message);
    }

    public static void error(String tag, String message) {
        System.err.println("TAG : " + tag + " :- " + message);
    }


    public static void errorWithTrace(String tag, String message, Throwable throwable) {

        System.err.println("TAG : " + tag + " :- " + message);
        throwable.printStackTrace();

    }
}
