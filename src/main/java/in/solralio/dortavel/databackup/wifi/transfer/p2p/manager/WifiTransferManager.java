/*
 * Runs one Wi-Fi Direct transfer session as a lazily created shared instance. onGroupFormed either
 * starts the FTP server on port 8989, when this device owns the group, or runs a handshake thread
 * against the owner on that port. The handshake result is reported to the WifiP2pListener.
 * startTransfer launches a FileSendTask whose results come back through ProgressReceiver and are
 * routed by unique id to TransferProgressListener callbacks. reset drops these routes and cancels
 * the current send.
 */
package in.solralio.dortavel.databackup.wifi.transfer.p2p.manager;

import android.annotation.SuppressLint;
import android.net.wifi.p2p.WifiP2pInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.util.Log;
import android.util.SparseArray;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.databackup.wifi.listener.TransferProgressListener;
import in.solralio.dortavel.databackup.wifi.listener.WifiP2pListener;
import in.solralio.dortavel.databackup.wifi.d.c.b.FileHeader;
import in.solralio.dortavel.databackup.wifi.transfer.ftp.server.FtpListeners;
import in.solralio.dortavel.databackup.wifi.transfer.ftp.server.FtpServer;
import in.solralio.dortavel.databackup.wifi.d.c.e.BackupFileUtils;
import in.solralio.dortavel.databackup.wifi.e.FileSendTask;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public class WifiTransferManager implements FtpServer.ShutdownListener {

    /**
     * Receives connection, readiness and error events. It is replaced by setListener and by each
     * onGroupFormed call.
     */
    public WifiP2pListener listener;
    private WifiP2pInfo info;
    private static WifiTransferManager instance;
    /**
     * Keyed by the uniqueId passed to startTransfer, which ProgressReceiver reads back as the
     * result code.
     */
    private SparseArray<TransferProgressListener> callbacks;
    private ResultReceiver resultReceiver;
    /**
     * Chooses the role byte sent in the handshake and whether a positive status reports
     * onPeerConnected or onGroupFormed.
     */
    private boolean sender;
    private FileSendTask transferTask;
    private String deviceName;

    private WifiTransferManager() {

    }

    public boolean isSender() {
        return sender;
    }

    /**
     * Creates the instance on first use. After setInstance(null), the next call builds a fresh
     * one.
     */
    public static WifiTransferManager getInstance() {
        if (instance == null) {
            instance = new WifiTransferManager();
        }
        return instance;
    }

    public static void setInstance(WifiTransferManager instance) {
        WifiTransferManager.instance = instance;
    }

    public void setListener(WifiP2pListener listener) {
        this.listener = listener;
    }

    /**
     * info is stored before the branch, so the notify methods pass this group's info to the
     * listener.
     */
    public void onGroupFormed(WifiP2pInfo info, boolean sender, WifiP2pListener listener) {
        setListener(listener);
        this.sender = sender;
        Log.d("wifip2pinfo", " " + info.isGroupOwner + " is group formed");
        this.info = info;
        if (info.isGroupOwner) {
            startServer();
        } else {
            // The client connects to port 8989, the same port startServer uses on the owner side.
            new ClientSocketThread(info.groupOwnerAddress.getHostAddress(), 8989).start();
        }


    }

    public WifiP2pInfo getInfo() {
        return info;
    }

    public void notifyConnectionAccepted() {
        if (listener != null) {
            listener.onPeerConnected(info);
        }
    }

    /**
     * With callbacks null, ProgressReceiver drops any later results. The next startTransfer builds
     * a new receiver and map.
     */
    public void reset() {
        this.callbacks = null;
        this.resultReceiver = null;
        if (transferTask != null) {
            transferTask.cancel();
        }
    }

    @Override
    public void onShutdown() {
        // Reports a server shutdown as a transfer error with a fixed message.
        if (listener != null) {
            listener.onTransferError("Socket Connection Closed");
        }
    }

    private void startServer() {
        // The files land in the "wifi-direct" cache directory. Every event method here is empty,
        // so no receive progress is reported from this server.
        FtpServer.start(8989, BackupFileUtils.createCacheDir(DortavelApp.appContext, "wifi-direct"), 10000, new FtpListeners.Listener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onHeader(FileHeader fileHeader) {

            }

            @Override
            public void onFileReceived(FileHeader fileHeader, long receivedFilesCount) {

            }

            @Override
            public void onProgress(FileHeader fileHeader, long receivedBytes, long totalBytes, float bytesPerSecond) {

            }
        });
        FtpServer.removeShutdownListener(8989, this);
    }

    private void stopServer() {
        FtpServer.addShutdownListener(8989, new FtpServer.ShutdownListener() {
            @Override
            public void onShutdown() {
                Log.d("FTP_SERVICE", "success");
            }
        });
    }

    public void setFtpListener(FtpListeners.Listener listener) {
        // Starts the server on the same port and directory with the caller's listener, then also
        // sets that listener for the port.
        FtpServer.start(8989, BackupFileUtils.createCacheDir(DortavelApp.appContext, "wifi-direct"), 0, listener);
        FtpServer.setListenerForPort(8989, listener);
    }

    /**
     * The caller's listener runs only when the server reports shutdown, while reset runs at once.
     */
    public void stopTransfer(final FtpServer.ShutdownListener listener) {
        FtpServer.addShutdownListener(8989, new FtpServer.ShutdownListener() {
            @Override
            public void onShutdown() {
                Log.d("FTP_SERVICE", "success");
                listener.onShutdown();
            }
        });
        reset();
    }

    public void abortTransfer() {
        stopServer();
        reset();
    }

    public void notifyGroupReady() {
        if (listener != null) {
            listener.onGroupFormed(info);
        }
    }

    public void closeServer() {
        FtpServer.clearShutdownListeners(8989);
    }

    /**
     * Each call replaces transferTask, so reset cancels only the most recent send.
     */
    public void startTransfer(ArrayList<FileHeader> filesToSend, int uniqueId, String ipAddress, int port, TransferProgressListener transferProgressListener) {

        if (resultReceiver == null) {
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one, such as the main thread. Results are then delivered on that thread.
            resultReceiver = new ProgressReceiver(new Handler());
        }

        if (callbacks == null) {
            callbacks = new SparseArray<>();
        }
        // Reusing an id replaces the earlier listener for it.
        callbacks.put(uniqueId, transferProgressListener);

        this.transferTask = new FileSendTask(filesToSend, ipAddress, port, uniqueId, resultReceiver);
        transferTask.execute();

    }

    public void setDeviceName(String name) {
        this.deviceName = name;
    }

    public void notifyTransferError(String message) {
       if (listener != null) {
           listener.onTransferError(message);
       }
    }

    private void notifyError(String error) {
        if (listener != null) {
            listener.onTransferError(error);
        }
    }

    /**
     * Reads exactly length bytes in chunks of up to 8192, failing if the stream ends first. For
     * 20000 bytes the reads ask for 8192, 8192 and then 3616, or less when the stream returns
     * fewer.
     */
    private static byte[] readBytes(DataInputStream in, int length) throws IOException {
        if (length < 0) {
            throw new IOException("Invalid length: " + length);
        }
        byte[] chunk = new byte[8192];
        // The capacity is capped at one chunk, so a large declared length doesn't allocate its
        // full size up front.
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, chunk.length));
        int remaining = length;
        while (remaining > 0) {
            int read = in.read(chunk, 0, Math.min(chunk.length, remaining));
            // A negative count means the stream ended before length bytes arrived.
            if (read < 0) {
                throw new EOFException();
            }
            out.write(chunk, 0, read);
            remaining -= read;
        }
        return out.toByteArray();
    }

    /**
     * Runs the client side of the handshake off the main thread, then closes the socket. Every
     * outcome reaches the listener through notify methods.
     */
    private class ClientSocketThread extends Thread {
        private final String host;
        private final int port;

        public ClientSocketThread(String host, int port) {
            this.host = host;
            this.port = port;
        }

        @Override
        public void run() {

            Socket socket = null;
            try {
                InetSocketAddress socketAddress = new InetSocketAddress(host, port);
                socket = new Socket();
                socket.connect(socketAddress);
                if (socket.isConnected()) {
                    DataInputStream dis = new DataInputStream(socket.getInputStream());
                    byte[] buffer = new byte[4];
                    // The handshake starts with a 4-byte big-endian value of 1. ByteBuffer uses
                    // big-endian order by default.
                    byte[] bytes = ByteBuffer.allocate(4).putInt(1).array();
                    socket.getOutputStream().write(bytes);

                    String devicename = android.os.Build.MODEL;

                    // The length prefix counts encoded bytes, not characters, so the peer can read
                    // the name exactly.
                    bytes = ByteBuffer.allocate(4).putInt(devicename.getBytes().length).array();
                    socket.getOutputStream().write(bytes);
                    socket.getOutputStream().write(devicename.getBytes());
                    // Receiving Devicename
                    dis.readFully(buffer);
                    byte[] devicenamelengthbyte = buffer;
                    // The peer replies with the same layout: a 4-byte length, then that many name
                    // bytes.
                    byte[] devicenamebyte = readBytes(dis, ByteBuffer.wrap(devicenamelengthbyte).getInt());
                    String remote_device_name = new String(devicenamebyte);
                    if (getInstance() != null) {
                        getInstance().setDeviceName(remote_device_name);
                    }
                    // Sends 1 when this device sends files and 0 when it receives.
                    int type = sender ? 1 : 0;
                    bytes = ByteBuffer.allocate(4).putInt(type).array();
                    socket.getOutputStream().write(bytes);
                    dis.readFully(buffer);
                    int status = ByteBuffer.wrap(buffer).getInt();
                    // Only a status of 1 counts as accepted. Any other value is reported as an
                    // error.
                    if (status == 1) {
                        if (sender) {
                            notifyConnectionAccepted();
                        } else {
                            notifyGroupReady();
                        }
                    } else {
                        notifyError("Connection Can't be processed");
                    }
                } else {
                    System.out.println("Socket not connected");
                    notifyError("Socket can't be connected");
                }
            } catch (Exception e) {
                e.printStackTrace();
                notifyError(e.getMessage());

            } finally {

                // The socket is closed on every path, so this connection carries only the
                // handshake.
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }

    @SuppressLint("ParcelCreator")
    private class ProgressReceiver extends ResultReceiver {

        public ProgressReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            // After reset, results from a task still running are ignored.
            if (callbacks == null) {
                return;
            }
            TransferProgressListener progressListener = callbacks.get(resultCode);
            if (progressListener != null) {
                String message = resultData.getString("message");
                if (message != null) {
                    switch (message) {
                        // A failure goes to the session listener, not the progress listener. When
                        // the bundle has no error_message, the text is "transferFailed".
                        case "transferFailed":
                            if (listener != null) {
                                String error = resultData.getString("error_message", "transferFailed");
                                listener.onTransferError(error);
                            }
                            break;
                        case "onStart":
                            progressListener.onStart();
                            break;
                        case "onProgress":
                            // The index, the size, the running byte total and the speed come from
                            // the bundle keys named here.
                            progressListener.onProgress(resultData.getInt("currentIndex")
                                    , resultData.getInt("size"), resultData.getLong("total_bytes_received"), resultData.getFloat("speed"));
                            break;
                        case "allFilesSend":
                            progressListener.onAllFilesSent();
                            break;
                    }
                }
            }
        }
    }


}
