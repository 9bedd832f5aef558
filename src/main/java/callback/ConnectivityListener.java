package callback;

/**
 * Told by NetworkConnectivityReceiver when the device goes on or off line.
 */
public interface ConnectivityListener {

    void onConnected();

    void onDisconnected();
}
