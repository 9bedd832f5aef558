/*
 * Sets up the two-device Wi-Fi Direct link after a P2P group forms and drives file sending and
 * receiving over it. connect splits by role: the group owner starts FtpServer on port 8989, and
 * the other peer runs ClientThread, which exchanges device names and modes with the owner and
 * reports acceptance or failure to the PeerInfoListener. sendFiles starts a FileSendTask whose
 * results come back through one ProgressReceiver, which routes them by result code to the
 * TransferProgressListener registered for that file mode. stop and shutdown stop the server and
 * then call reset, which clears the progress routing and stops the current send task.
 */
package in.solralio.dortavel.databackup.wifi.transfer.direct.manager;

import android.annotation.SuppressLint;
import android.net.wifi.p2p.WifiP2pInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.util.Log;

import in.solralio.dortavel.DortavelApp;
import in.solralio.dortavel.databackup.wifi.listener.PeerInfoListener;
import in.solralio.dortavel.databackup.wifi.listener.TransferProgressListener;
import in.solralio.dortavel.databackup.wifi.direct.transfer.model.FileHeader;
import in.solralio.dortavel.databackup.wifi.direct.transfer.server.FtpServer;
import in.solralio.dortavel.databackup.wifi.direct.transfer.server.TransferEvents;
import in.solralio.dortavel.databackup.wifi.direct.transfer.util.FileUtils;
import in.solralio.dortavel.databackup.wifi.tasks.FileSendTask;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;

public class WifiDirectManager implements FtpServer.ShutdownCallback{
    /**
     * Lazily created by getInstance; setInstance can replace or clear it, and the next getInstance
     * after clearing builds a fresh manager.
     */
    private static WifiDirectManager instance;
    /**
     * Receives handshake results, errors and server-stop messages; every notify method checks it
     * for null, so with no listener those events are dropped.
     */
    public PeerInfoListener listener;
    private String deviceName;
    //true calling from send mode and false for from receive mode
    private boolean sendMode;
    /**
     * Set by connect and handed back by notifyGroupFormed and notifyConnectionInfo; null before
     * the first connect.
     */
    private WifiP2pInfo groupInfo;

    /**
     * Holds only the most recent task; each sendFiles call replaces it, so reset stops only that
     * one.
     */
    private FileSendTask fileSenderTask;

    private ResultReceiver resultReceiver;
    /**
     * Keyed by file mode; ProgressReceiver picks the listener whose key equals a result's code,
     * and a later sendFiles with the same mode replaces the earlier listener.
     */
    private HashMap<Integer, TransferProgressListener> progressListeners;

    private WifiDirectManager() {

    }

    public boolean isSendMode() {
        return sendMode;
    }

    public static WifiDirectManager getInstance() {
        if (instance == null) {
            instance = new WifiDirectManager();
        }
        return instance;
    }

    public static void setInstance(WifiDirectManager instance) {
        WifiDirectManager.instance = instance;
    }

    public void setListener(PeerInfoListener listener) {
        this.listener = listener;
    }

    /**
     * Returns before the handshake ends: the client side runs on a background thread and its
     * outcome arrives later through the listener. sendMode is stored before that thread starts
     * because the thread reads it.
     */
    public void connect(WifiP2pInfo groupInfo, boolean sendMode, PeerInfoListener listener) {
        setListener(listener);
        this.sendMode = sendMode;
        Log.d("wifip2pinfo", " " + groupInfo.isGroupOwner + " is group formed");
        this.groupInfo = groupInfo;
        if (groupInfo.isGroupOwner) {
            startServer();
        } else {
            Thread thread = new ClientThread(groupInfo.groupOwnerAddress.getHostAddress(), 8989);
            thread.start();
        }

    }

    public void notifyGroupFormed() {
        if (listener != null)
            listener.onGroupFormed(groupInfo);
    }

    /**
     * After this, results still arriving find no listener map and are ignored; the next sendFiles
     * builds a new receiver and map.
     */
    public void reset() {
        progressListeners = null;
        resultReceiver = null;
        if (fileSenderTask != null)
            fileSenderTask.stopTransfer();
    }

    /**
     * Registered in startServer, this relays the server stop as a message to the peer listener.
     */
    @Override
    public void onStopped() {
        if (listener != null)
            listener.onMessage("Socket Connection Closed");
    }

    /**
     * Client half of the handshake; every integer is written as a 4-byte big-endian value from
     * ByteBuffer, and the peer has to read and write frames in the same order.
     */
    private class ClientThread extends Thread {
        private String host;
        private int port;

        public ClientThread(String host, int port) {
            this.host = host;
            this.port = port;
        }


        @Override
        public void run() {
            Socket socket = null;
            try {
                /**
                 * Create a client socket with the host and port.
                 */
                InetSocketAddress socketAddress = new InetSocketAddress(host, port);
                socket = new Socket();
                // connect blocks until connected or throws, and any exception lands in the catch
                // below as an error message.
                socket.connect(socketAddress);
                if (socket.isConnected()) {
                    DataInputStream dataIn = new DataInputStream(socket.getInputStream());
                    byte[] lengthBuffer = new byte[4];

                    //writing Socket test Type
                    byte[] typeBuffer = ByteBuffer.allocate(4).putInt(FtpServer.TransferType.OBJECT_TYPE.getValue()).array();
                    // First frame tells the server what kind of connection this is, using the
                    // value from FtpServer.TransferType.
                    socket.getOutputStream().write(typeBuffer);

                    //writing device name
                    String deviceName = Build.MODEL;
                    // The length prefix counts bytes in the platform default charset, not
                    // characters, and the same getBytes call produces the bytes written next, so
                    // both agree.
                    byte[] deviceNameLengthBuffer = ByteBuffer.allocate(4).putInt(deviceName.getBytes().length).array();
                    socket.getOutputStream().write(deviceNameLengthBuffer);
                    socket.getOutputStream().write(deviceName.getBytes());

                    //reading peer device name length
                    dataIn.readFully(lengthBuffer);
                    // readFully blocks until all 4 bytes arrive and throws EOFException if the
                    // peer closes first.
                    int objectLength = ByteBuffer.wrap(lengthBuffer).getInt();

                    //reading peer device name
                    byte[] objectBuffer = readBytes(dataIn, objectLength);
                    // Decoded with the default charset, the same one this side uses to encode its
                    // own name.
                    String objectClassName = new String(objectBuffer);

                    if (WifiDirectManager.getInstance() != null) {
                        // Stores the peer's name on the current singleton, which is not this outer
                        // instance if setInstance has replaced it.
                        WifiDirectManager.getInstance().setDeviceName(objectClassName);
                    }
                    int val;
                    if (sendMode) {
                        val = 1;
                    } else {
                        val = 0;
                    }
                    // Mode frame: 1 when this side sends files, 0 when it receives.
                    byte[] valBuf = ByteBuffer.allocate(4).putInt(val).array();
                    socket.getOutputStream().write(valBuf);
                    dataIn.readFully(lengthBuffer);
                    // A reply of 1 means the peer accepted; any other value, such as 0, ends with
                    // an error message instead.
                    if (ByteBuffer.wrap(lengthBuffer).getInt() == 1) {
                        //peer accepted: notify according to the local mode
                        if (sendMode) {
                            WifiDirectManager.this.notifyGroupFormed();
                        }
                        else {
                            WifiDirectManager.this.notifyConnectionInfo();
                        }
                    } else {
                        WifiDirectManager.this.notifyError("Connection Can't be processed");
                    }


                } else {
                    System.out.println("Socket not connected");
                    WifiDirectManager.this.notifyError("Socket can't be connected");
                }

            } catch (Exception e) {
                e.printStackTrace();
                // The exception message may be null, and it is passed to onMessage as is.
                WifiDirectManager.this.notifyError(e.getMessage());
            } finally {
                // Runs on acceptance, refusal and failure alike, so the handshake socket never
                // stays open after this thread.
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

    /**
     * Reads the given number of bytes in chunks, so the buffer only grows with the data actually received.
     */
    private static byte[] readBytes(DataInputStream in, int length) throws IOException {
        // A negative length from the peer is rejected before any buffer is made; zero returns an
        // empty array without reading.
        if (length < 0) {
            throw new IOException("Invalid length: " + length);
        }
        byte[] chunk = new byte[8192];
        // Capacity starts at no more than 8192, so a large claimed length reserves nothing before
        // bytes arrive.
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, chunk.length));
        int remaining = length;
        while (remaining > 0) {
            // Each read asks for at most 8192 bytes or what remains; for length 20000 with full
            // reads that is 8192, 8192, then 3616.
            int read = in.read(chunk, 0, Math.min(chunk.length, remaining));
            // A result of -1 means the stream ended before all length bytes came in.
            if (read < 0) {
                throw new EOFException();
            }
            out.write(chunk, 0, read);
            remaining -= read;
        }
        return out.toByteArray();
    }

    private void startServer() {
        // Group owner side: port 8989 with the app's wifi-direct cache directory; these transfer
        // callbacks do nothing.
        FtpServer.startServer(8989, FileUtils.getOrCreateCacheDir(DortavelApp.appContext, "wifi-direct"), 10000, new TransferEvents.Listener() {
            @Override
            public void onTransferStarted(FileHeader header) {

            }

            @Override
            public void onTransferProgress(FileHeader header, long bytesReceivedAtLastSpeedUpdate, long totalBytesReceived, float speedInMbPerSec) {

            }

            @Override
            public void onTransferFinished(FileHeader header, long bytesReceived) {

            }

            @Override
            public void onComplete() {

            }
        });
        // Registers this manager so onStopped reports the server closing to the peer listener.
        FtpServer.addShutdownCallback(8989, this);

    }

    private void stopServer() {
        // This stop callback only logs; shutdown uses it.
        FtpServer.stopServer(8989, new FtpServer.ShutdownCallback() {
            @Override
            public void onStopped() {
                Log.d("FTP_SERVICE", "success");

            }
        });
    }

    /**
     * Starts the server to receive files and registers the given listener on it.
     */
    public void receiveFiles(TransferEvents.Listener listener) {
        // Starts the port 8989 server with the caller's listener and 0 as third argument, then
        // also passes the listener to addListener.
        FtpServer.startServer(8989, FileUtils.getOrCreateCacheDir(DortavelApp.appContext, "wifi-direct"), 0, listener);
        FtpServer.addListener(8989,listener);
    }

    public void stop(final FtpServer.ShutdownCallback callback) {
        // The caller's callback runs after the log line once the server reports it stopped.
        FtpServer.stopServer(8989, new FtpServer.ShutdownCallback() {
            @Override
            public void onStopped() {
                Log.d("FTP_SERVICE", "success");
                callback.onStopped();
            }
        });
        // reset runs as soon as stopServer returns, without waiting for that callback.
        reset();
    }

    public void shutdown() {

        // Same stop as stop but with no caller callback.
        stopServer();
        reset();
    }

    public void sendFiles(ArrayList<FileHeader> fileHeaders,int fileMode,String ip,int port,TransferProgressListener listener){
        if(resultReceiver == null){
            // Created once per reset cycle; new Handler() binds to the calling thread's Looper, so
            // that thread must have one and results are delivered on it.
            resultReceiver = new ProgressReceiver(new Handler());
        }
        if(progressListeners == null){
            progressListeners = new HashMap<>();
        }
        progressListeners.put(fileMode,listener);
        // fileMode goes to the task, and the receiver matches result codes against the map keys.
        fileSenderTask = new FileSendTask(fileHeaders, ip, port, fileMode, resultReceiver);
        fileSenderTask.execute();
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void closeServer() {
        // Port 8989 is the one startServer registered this manager's shutdown callback under.
        FtpServer.clearShutdownCallbacks(8989);
    }

    public void notifyMessage(String message) {
        if (listener != null) {
            listener.onMessage(message);
        }
    }

    public void notifyConnectionInfo() {
        if (listener != null) {
            listener.onConnectionInfo(groupInfo);
        }
    }

    /**
     * Same delivery as notifyMessage; handshake failures report through it.
     */
    private void notifyError(String msg) {
        if (listener != null) {
            listener.onMessage(msg);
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
            if(progressListeners != null){
                TransferProgressListener listener = progressListeners.get(resultCode);
                if(listener != null) {
                    String message = resultData.getString("message");
                    if(message != null){
                        // A failure goes to the peer listener rather than the progress listener,
                        // and only when a progress listener exists for this code; without
                        // "error_message" the text is "transferFailed".
                        if (message.equals("transferFailed")) {
                            if(WifiDirectManager.this.listener != null){
                                String errorMessage = resultData.getString("error_message","transferFailed");//default
                                WifiDirectManager.this.listener.onMessage(errorMessage);
                            }
                        }
                        else if(message.equals("allFilesSend")){
                            listener.onAllFilesSent();
                        }
                        else if(message.equals("onProgress")){
                            // Missing int, long or float keys read as 0 from the Bundle.
                            listener.onProgress(resultData.getInt("currentIndex"), resultData.getInt("size"), resultData.getLong("total_bytes_received"), resultData.getFloat("speed"));
                        }
                    }

                }
            }

        }
    }
}
