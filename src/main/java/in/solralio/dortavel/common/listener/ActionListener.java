/*
 * Callback with a single no-argument method, onAction, called when an action occurs.
 */
package in.solralio.dortavel.common.listener;

public interface ActionListener {

    void onAction();
}
