package in.solralio.dortavel.databackup.wifi.listener;

/**
 * Listener to the connection events
 */
public interface ConnectionListener {
    /**
     * isConnected reports the link state; disconnect and close end it.
     */
    boolean isConnected();
    void disconnect();

    void close();
}
