/*
 * Paired callbacks marking when a load begins and when it ends.
 */
package in.solralio.dortavel.appmodule.listener;

public interface LoadingListener {
    void onLoadStart();

    void onLoadEnd();
}
