/*
 * Runs a socket server per port that accepts peer connections and routes each one to a worker by
 * the 4-byte type code the peer sends first: a file receiver, a handshake thread or a command
 * worker, each started on its own thread. The static methods keep one instance per port in a
 * shared map and act on it. startServer creates an instance and launches its accept loop;
 * stopServer closes its sockets and runs the registered shutdown callbacks once. The loop ends
 * when running turns false or when a connection fails to send its type code in time. File
 * receivers and command workers are given this instance, and the notify methods forward transfer
 * events to the single registered listener.
 */
package in.solralio.dortavel.databackup.wifi.direct.transfer.server;

import in.solralio.dortavel.databackup.wifi.transfer.direct.manager.WifiDirectManager;
import in.solralio.dortavel.databackup.wifi.direct.transfer.handshake.HandshakeThread;
import in.solralio.dortavel.databackup.wifi.direct.transfer.model.FileHeader;
import in.solralio.dortavel.databackup.wifi.direct.transfer.worker.stream.CommandSocketWorker;
import in.solralio.dortavel.databackup.wifi.direct.transfer.worker.stream.FileReceiver;
import in.solralio.dortavel.databackup.wifi.direct.transfer.util.FileUtils;
import in.solralio.dortavel.databackup.wifi.direct.transfer.util.Logger;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class FtpServer implements Runnable {
    /**
     * Holds one server per port. An entry stays in the map after its server stops and is replaced
     * by the next startServer call on that port.
     */
    private static final Map<Integer, FtpServer> servers = new HashMap<>();
    ServerSocket serverSocket = null;
    private int port;
    private boolean running;
    /**
     * Copy-on-write, so stop() can iterate and close receivers while the accept thread adds new
     * ones without a ConcurrentModificationException.
     */
    private List<FileReceiver> requestHandlers;
    private List<ShutdownCallback> shutdownCallbacks;
    private List<TransferEvents.Listener> listeners;
    private File rootFolder;
    /**
     * Milliseconds a new connection has to send its type code. As with Socket.setSoTimeout, 0
     * waits without limit.
     */
    private int timeout;

    /**
     * Returns true when a server is started or is already running on the port, and false only for
     * a negative port. A running server keeps its root folder and listener; only its timeout is
     * updated.
     */
    public static boolean startServer(int port, File rootFolder
            , int timeout, TransferEvents.Listener listener) {
        if (port >= 0) {
            if (!(servers.containsKey(port)
                    && servers.get(port).running)) {
                Logger.logInfo("FTP_SERVICE", "Starting server on port : " + port);
                FtpServer server = new FtpServer(port, timeout);
                server.setRootFolder(rootFolder);
                server.setListener(listener);
                server.clearRequestHandlers();
                servers.put(port, server);
                server.running = true;
                new Thread(server).start();

            } else {
                servers.get(port).timeout = timeout;
                Logger.logInfo("FTP_SERVICE", "Server already running on the port : " + port);
            }
            return true;
        } else {
            Logger.logException("FTP_SERVICE", "Port can not less than 0 : " + port, new IllegalArgumentException("Bad port"));
            return false;
        }
    }

    private FtpServer(int port, int timeout) {
        this.timeout = timeout;
        this.requestHandlers = new CopyOnWriteArrayList<>();
        this.port = port;
        this.running = true;
        this.shutdownCallbacks = new ArrayList<>();
    }

    public void clearRequestHandlers() {
        this.requestHandlers.clear();
    }

    /**
     * With no server on the port, the callback runs at once on the caller's thread.
     */
    public static void stopServer(int port, ShutdownCallback callback) {
        if (servers.get(port) != null) {
            servers.get(port).stop(callback);
        } else {
            callback.onStopped();
        }
    }

    /**
     * Drops pending callbacks so that a later closeServer on this port does not invoke them.
     */
    public static void clearShutdownCallbacks(int port) {
        if (servers.get(port) != null) {
            servers.get(port).shutdownCallbacks.clear();
        }
    }

    /**
     * Closing the server socket makes the blocked accept() throw, which ends the run loop. The
     * callbacks therefore run on the thread that calls stop. If the server has already stopped,
     * the given callback runs at once.
     */
    public void stop(ShutdownCallback shutdownCallback) {
        if (this.running) {
            registerShutdownCallback(shutdownCallback);
            this.running = false;

            for (FileReceiver handler : this.requestHandlers) {
                handler.closeSocket();
            }
            closeServer();
        } else {
            shutdownCallback.onStopped();
        }
    }

    /**
     * Does nothing when no server was ever started on the port.
     */
    public static void addShutdownCallback(int port, ShutdownCallback shutdownCallback) {
        if (servers.get(port) != null) {
            servers.get(port).registerShutdownCallback(shutdownCallback);
        }
    }

    /**
     * Null callbacks are skipped, so closeServer can invoke every entry without checking.
     */
    private void registerShutdownCallback(ShutdownCallback callback) {
        if (callback != null) {
            shutdownCallbacks.add(callback);
        }
    }

    @Override
    public void run() {
        try {
            // The bind happens on the server thread, so a bind failure only reaches the
            // IOException handler below; startServer has already returned true to its caller.
            serverSocket = new ServerSocket(port);
            Logger.logInfo("FTP_SERVICE", "Start server success on port : " + port + "  " + this.running);
            while (this.running) {


                serverSocket.setReuseAddress(true);
                Socket socket = serverSocket.accept();
                // Records the remote peer address of the latest accepted connection, which other
                // code reads through FileUtils.getLocalAddress.
                FileUtils.setLocalAddress(socket.getInetAddress());
                try {
                    InputStream ois = socket.getInputStream();
                    DataInputStream in = new DataInputStream(ois);
                    byte[] rawData = new byte[Integer.SIZE / 8];
                    // The code is a 4-byte big-endian int, the byte order ByteBuffer.putInt uses
                    // on the sending side. The timeout covers only this read; resetting it to 0
                    // afterwards lets the chosen handler block on later reads without limit.
                    socket.setSoTimeout(timeout);
                    in.readFully(rawData);
                    socket.setSoTimeout(0);
                    int type = ByteBuffer.wrap(rawData).getInt();
                    // Unknown codes map to NONE, which gets no handler and is closed.
                    switch (TransferType.fromValue(type)) {
                        // File receivers are kept in the list so that stop() can close their
                        // sockets.
                        case FILE_TYPE:
                            FileReceiver requestHandler = new FileReceiver(this, socket);
                            this.requestHandlers.add(requestHandler);
                            Thread thread = new Thread(requestHandler);
                            thread.start();
                            break;
                        case OBJECT_TYPE:
                            new HandshakeThread(socket).start();
                            break;
                        case COMPLETION_TYPE:
                            CommandSocketWorker worker = new CommandSocketWorker(this, socket
                            );
                            (new Thread(worker)).start();
                            break;
                        default:
                            closeQuietly(socket);
                            break;
                    }
                } catch (final SocketTimeoutException e) {
                    // A peer that connects but sends no type code in time stops the whole server,
                    // not just this connection: running turns false and the loop exits after this
                    // pass.
                    closeQuietly(socket);
                    WifiDirectManager.getInstance().notifyMessage(e.getMessage());
                    this.running = false;
                } catch (Exception e) {
                    // Any other failure drops only this connection, and the loop keeps accepting.
                    closeQuietly(socket);
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            // Reached when the bind fails or accept() throws, including when stop() closes the
            // server socket.
            e.printStackTrace();
        } finally {
            closeServer();
        }
    }

    /**
     * This can be reached from both stop() and the server thread's finally block. Callbacks are
     * dropped after they run, so a later call does not run them again.
     */
    public synchronized void closeServer() {
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        for (ShutdownCallback callback : shutdownCallbacks) {
            callback.onStopped();
        }
        shutdownCallbacks.clear();
    }

    public interface ShutdownCallback {
        void onStopped();
    }

    private static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps at most one listener. A null argument still creates the empty list, so later notify
     * calls iterate over nothing instead of logging that no listener was found.
     */
    private void setListener(TransferEvents.Listener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        if (listener != null) {
            listeners.clear();
            listeners.add(listener);
        }
    }

    /**
     * Each notify method calls the listener synchronously on whichever thread invokes it.
     */
    public void notifyComplete() {
        if (listeners != null) {
            for (TransferEvents.Listener listener : listeners) {
                listener.onComplete();
            }
        } else {
            Logger.logInfo("FTP_SERVICE", "NO Listener Found");
        }
    }

    public void notifyTransferFinished(FileHeader fileHeader, long bytes) {
        if (listeners != null) {
            for (TransferEvents.Listener listener : listeners) {
                listener.onTransferFinished(fileHeader, bytes);
            }
        } else {
            Logger.logInfo("FTP_SERVICE", "NO Listener Found");
        }
    }

    public void notifyTransferProgress(FileHeader fileHeader, long totalRead, long length, float speed) {
        if (listeners != null) {
            for (TransferEvents.Listener listener : listeners) {
                listener.onTransferProgress(fileHeader, totalRead, length, speed);
            }
        } else {
            Logger.logInfo("FTP_SERVICE", "NO Listener Found");
        }
    }

    public void notifyTransferStarted(FileHeader fileHeader) {
        if (listeners != null) {
            for (TransferEvents.Listener listener : listeners) {
                listener.onTransferStarted(fileHeader);
            }
        } else {
            Logger.logInfo("FTP_SERVICE", "NO Listener Found");
        }
    }

    public void setRootFolder(File rootFolder) {
        this.rootFolder = rootFolder;
    }

    /**
     * Replaces rather than adds: the server's single listener is swapped for the given one. Null
     * listeners and unknown ports are ignored.
     */
    public static void addListener(int port, TransferEvents.Listener listener) {
        if (listener != null && servers.containsKey(port)) {
            servers.get(port).replaceListener(listener);
        }
    }

    private void replaceListener(TransferEvents.Listener listener) {
        if (listeners != null) {
            listeners.clear();
            listeners.add(listener);
        }
    }

    /**
     * The values are the 4-byte codes a client sends first on each connection. CompletionWriter
     * sends 2 and StreamFileWriter sends 0.
     */
    public enum TransferType {
        FILE_TYPE(0), OBJECT_TYPE(1), COMPLETION_TYPE(2), NONE(-1);

        private int value;

        TransferType(int value) {
            this.value = value;
        }

        /**
         * Scans the constants in order. Any code without a match, for example 7, yields NONE, and
         * so does -1 itself.
         */
        public static TransferType fromValue(int value) {
            for (TransferType type : TransferType.values()) {
                if (type.getValue() == value) {
                    return type;
                }
            }
            return NONE;
        }

        public int getValue() {
            return value;
        }
    }
}
