/*
 * Callbacks for home navigation, source type and clearing.
 */
package in.solralio.dortavel.databackup.wifi.listener;

public interface WifiStateListener {
    void openHome();

    void getSourceType();

    boolean onCleared();
}
