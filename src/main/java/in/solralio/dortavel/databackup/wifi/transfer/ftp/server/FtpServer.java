/*
 * Runs one connection-accepting server per port, each on its own thread, and keeps them in a
 * static port-to-server map. The accept loop reads a four-byte big-endian channel id from each new
 * connection. It hands the socket to a file receiver (0), a completion reader (1) or an ack
 * receiver (2), and closes it for any other id. The receive tasks call back into the notify
 * methods, which pass headers, progress, finished files and the start signal to the single
 * listener set by start or setListenerForPort. Stopping closes each tracked file-receive socket
 * and then the server socket, which ends the blocked accept and fires the queued shutdown
 * listeners once.
 */
package in.solralio.dortavel.databackup.wifi.transfer.ftp.server;

import android.util.SparseArray;

import in.solralio.dortavel.databackup.wifi.transfer.ftp.handler.CompletionReader;
import in.solralio.dortavel.databackup.wifi.d.c.b.FileHeader;
import in.solralio.dortavel.databackup.wifi.transfer.ftp.task.receive.AckReceiveTask;
import in.solralio.dortavel.databackup.wifi.transfer.ftp.task.receive.FileReceiveTask;
import in.solralio.dortavel.databackup.wifi.d.c.e.BackupFileUtils;
import in.solralio.dortavel.databackup.wifi.d.c.e.TransferLog;
import in.solralio.dortavel.databackup.wifi.transfer.p2p.manager.WifiTransferManager;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FtpServer implements Runnable {
    /**
     * Keyed by port. Only this class touches it and nothing removes entries, so a stopped server
     * stays here with running false until start puts a new one in its place.
     */
    private static final SparseArray<FtpServer> servers = new SparseArray<>();
    private List<FtpListeners.Listener> listeners;
    private List<ShutdownListener> shutdownListeners;
    private ServerSocket serverSocket = null;
    /**
     * Only channel-0 tasks are added here, so stop closes file transfers but not ack or completion
     * connections; the copy-on-write list lets stop iterate while the accept thread adds.
     */
    private List<FileReceiveTask> clients;
    private int port;
    /**
     * Set false by stop or by a socket timeout; the accept loop checks it only between
     * connections, so clearing it does not by itself wake a blocked accept.
     */
    private boolean running;
    private File rootDir;

    private FtpServer(int port, int mode) {
        clients = new CopyOnWriteArrayList<>();
        this.port = port;
        running = true;
        shutdownListeners = new ArrayList<>();
    }

    /**
     * Returns true when it launches a server or one is already running on the port, and false only
     * for a negative port; binding happens later on the new thread, so a port already in use shows
     * up only as a printed stack trace, not as false.
     */
    public static boolean start(int port, File rootDir, int mode, FtpListeners.Listener l) {
        if (port < 0) {
            TransferLog.errorWithTrace("FTP_SERVICE",
                    "Port can not less than 0 : " + port,
                    new IllegalArgumentException("Bad port"));
            return false;
        }

        // A server left on the port with running false falls through and is replaced by the new
        // instance below.
        if (servers.indexOfKey(port) > -1 && servers.get(port).running) {
            TransferLog.info("FTP_SERVICE", "Server already running on the port : " + port);
            return true;
        }
        TransferLog.info("FTP_SERVICE", "Starting server on port : " + port);
        FtpServer ftpServer = new FtpServer(port, mode);
        ftpServer.setRootDir(rootDir);
        ftpServer.setListener(l);
        ftpServer.clearClients();

        servers.put(port, ftpServer);
        ftpServer.running = true;
        new Thread(ftpServer).start();
        return true;
    }

    public void clearClients() {
        clients.clear();
    }

    /**
     * Forced to stop the server
     */
    public static void addShutdownListener(int port, ShutdownListener l) {
        // Stops the server on the port and queues l to fire when its socket closes; with no server
        // for the port, l fires at once on the caller's thread.
        if (servers.get(port) != null) {
            servers.get(port).stop(l);
        } else {
            l.onShutdown();
        }
    }

    public static void clearShutdownListeners(int port) {
        // Drops pending shutdown callbacks without stopping the server.
        if (servers.get(port) != null) {
            servers.get(port).shutdownListeners.clear();
        }
    }

    public void stop(ShutdownListener l) {
        // When the server is already stopped, l fires at once instead of being queued.
        if (running) {
            registerShutdownListener(l);
            running = false;
            Iterator<FileReceiveTask> itr = clients.iterator();
            while (itr.hasNext()) {
                FileReceiveTask client = itr.next();
                // Closing each socket makes that task's blocking read throw, which ends its
                // transfer.
                client.closeSocket();
            }
            // Closing the server socket makes the blocked accept in run throw, so run's finally
            // block calls closeServer a second time on the server thread.
            closeServer();
        } else {
            l.onShutdown();
        }
    }

    public static void removeShutdownListener(int port, ShutdownListener l) {
        // Queues l on the server's shutdown list without stopping the server; does nothing when no
        // server is registered for the port.
        if (servers.get(port) != null) {
            FtpServer ftpServer = servers.get(port);
            ftpServer.registerShutdownListener(l);
        }
    }

    private void registerShutdownListener(ShutdownListener l) {
        // A null listener is ignored.
        if (l != null) {
            shutdownListeners.add(l);
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        Socket client;
        try {
            // Binding happens here, on the server thread; if it fails, the IOException is caught
            // below and closeServer still fires the shutdown listeners.
            serverSocket = new ServerSocket(port);
            TransferLog.info("FTP_SERVICE", "Start server success on port : " + port + "  " + running);
            while (running) {
                serverSocket.setReuseAddress(true);
                client = serverSocket.accept();
                // Each accepted connection overwrites the peer address stored by BackupFileUtils.
                BackupFileUtils.setLocalAddress(client.getInetAddress());
                try {
                    InputStream inputStream = client.getInputStream();
                    DataInputStream dataInput = new DataInputStream(inputStream);
                    byte[] channelId = new byte[4];
                    // Blocks until four bytes arrive; a peer that closes early raises
                    // EOFException, which is handled below by closing just this client.
                    dataInput.readFully(channelId);
                    // ByteBuffer reads big-endian, so bytes 00 00 00 02 give 2, the id
                    // CompletionSignalTask writes; FileSendTask writes 0.
                    int type = ByteBuffer.wrap(channelId).getInt();
                    switch (type) {
                        case 0:
                            // Tracked in clients so stop can close its socket; it runs on its own
                            // thread so the loop can accept the next connection.
                            FileReceiveTask fileTask = new FileReceiveTask(this, client);
                            clients.add(fileTask);
                            new Thread(fileTask).start();
                            break;
                        case 1:
                            CompletionReader completionReader = new CompletionReader(client);
                            completionReader.start();
                            break;
                        case 2:
                            // Not tracked in clients, so stop does not close this connection.
                            AckReceiveTask ackReceiveTask = new AckReceiveTask(this, client);
                            new Thread(ackReceiveTask).start();
                            break;
                        default:
                            closeClient(client);
                            break;
                    }

                } catch (SocketTimeoutException e) {
                    // A timeout reports the error and ends the loop after this client; the finally
                    // block then closes the server.
                    WifiTransferManager.getInstance().notifyTransferError(e.getMessage());
                    running = false;
                    closeClient(client);
                } catch (Exception e) {
                    // Any other failure closes only this client, and the loop keeps accepting.
                    e.printStackTrace();
                    closeClient(client);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeServer();
        }
    }

    /**
     * Synchronized because both stop on the caller's thread and run's finally block on the server
     * thread reach it; the listeners run on whichever thread arrives first.
     */
    private synchronized void closeServer() {
        try {
            if (serverSocket != null)
                serverSocket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Listeners are dropped after they fire, so a later call does not fire them again.
        Iterator<ShutdownListener> itr = shutdownListeners.iterator();
        while (itr.hasNext()) {
            ShutdownListener l = itr.next();
            l.onShutdown();
        }
        shutdownListeners.clear();
    }

    private static void closeClient(Socket client) {
        try {
            client.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void setListener(FtpListeners.Listener l) {
        // Creates the list on first use. A null l leaves the list as it is, and a non-null l
        // replaces any earlier one, so the list holds at most one listener.
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        if (l != null) {
            listeners.clear();
            listeners.add(l);
        }
    }

    /**
     * Called by AckReceiveTask when the peer sends 1 on channel 2; listeners run on that task's
     * thread.
     */
    public void notifyStarted() {
        if (listeners != null) {
            Iterator<FtpListeners.Listener> itr = listeners.iterator();
            while (itr.hasNext()) {
                FtpListeners.Listener l = itr.next();
                if (l != null) {
                    l.onStart();
                }
            }
        } else {
            TransferLog.info("FTP_SERVICE", "NO Listener Found");
        }
    }

    /**
     * Called from FileReceiveTask's cleanup with the number of bytes it copied.
     */
    public void notifyFileReceived(FileHeader header, long size) {
        if (listeners != null) {
            Iterator<FtpListeners.Listener> itr = listeners.iterator();
            while (itr.hasNext()) {
                FtpListeners.Listener l = itr.next();
                if (l != null) {
                    l.onFileReceived(header, size);
                }
            }
        } else {
            TransferLog.info("FTP_SERVICE", "NO Listener Found");
        }
    }

    /**
     * size is the total and extracted is the count read so far; they reach onProgress as totalSize
     * and readSize.
     */
    public void notifyProgress(FileHeader header, long size, long extracted, float progress) {
        if (listeners != null) {
            Iterator<FtpListeners.Listener> itr = listeners.iterator();
            while (itr.hasNext()) {
                FtpListeners.Listener l = itr.next();
                if (l != null) {
                    l.onProgress(header, size, extracted, progress);
                }
            }
        } else {
            TransferLog.info("FTP_SERVICE", "NO Listener Found");
        }
    }

    /**
     * Called by FileReceiveTask after it creates the target file but before it opens a stream on
     * it.
     */
    public void notifyHeader(FileHeader header) {
        if (listeners != null) {
            Iterator<FtpListeners.Listener> itr = listeners.iterator();
            while (itr.hasNext()) {
                FtpListeners.Listener l = itr.next();
                if (l != null) {
                    l.onHeader(header);
                }
            }
        } else {
            TransferLog.info("FTP_SERVICE", "NO Listener Found");
        }
    }

    /**
     * @param rootDir the rootDir to set
     */
    public void setRootDir(File rootDir) {
        this.rootDir = rootDir;
    }

    public static void setListenerForPort(int port, FtpListeners.Listener l) {
        // Ignores a null listener and a port that was never registered; a stopped server still in
        // the map does get the new listener.
        if (l != null && servers.indexOfKey(port) > -1) {
            FtpServer ftpServer = servers.get(port);
            ftpServer.replaceListener(l);
        }
    }

    /**
     * Does nothing until setListener has run. start always runs it, so a started server always
     * has a list.
     */
    private void replaceListener(FtpListeners.Listener l) {
        if (listeners != null) {
            listeners.clear();
            listeners.add(l);
        }
    }

    /**
     * Each registration fires once: when the server socket closes, or at once if the server is
     * already stopped.
     */
    public interface ShutdownListener {
        void onShutdown();
    }
}
