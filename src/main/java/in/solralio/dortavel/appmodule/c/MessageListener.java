/*
 * Callback for receiving a message text and being told of a dismissal.
 */
package in.solralio.dortavel.appmodule.c;

public interface MessageListener {
    void onMessage(String message);

    void onDismiss();
}
