/*
 * Runs a single handshake with a connected peer on its own thread. It reads the peer's
 * length-prefixed device name, answers with this device's model name in the same framing, then
 * reads the peer's role flag and replies whether the roles fit together. Each length and flag is a
 * 4-byte big-endian int. When the roles differ, WifiTransferManager is told to continue. The
 * streams and the socket are closed whatever happens, and IOExceptions are only printed.
 */
package in.solralio.dortavel.databackup.wifi.d.c.a;

import android.os.Build;

import in.solralio.dortavel.databackup.wifi.transfer.p2p.manager.WifiTransferManager;
import in.solralio.dortavel.databackup.wifi.d.c.e.TransferLog;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;

public class ClientHandler extends Thread {
    private Socket socket;

    public ClientHandler(Socket socket) {
        this.socket = socket;
    }

    @Override
    public void run() {
        prepare();
        handshake();
        closeSocket();
    }



    private void prepare() {
    }

    private void handshake() {
        InputStream inputStream = null;
        DataInputStream dis = null;
        OutputStream os = null;
        OutputStream writer = null;
        try {
            inputStream = socket.getInputStream();
            dis = new DataInputStream(inputStream);
            byte[] b = new byte[4];
            dis.readFully(b);
            // The int gives the byte count of the name that follows. A negative count makes
            // readBytes throw, which ends the handshake through the catch.
            int len = ByteBuffer.wrap(b).getInt();
            byte[] nameBytes = readBytes(dis, len);
            String clientDevice = new String(nameBytes);
            if(WifiTransferManager.getInstance()!=null) {
                WifiTransferManager.getInstance().setDeviceName(clientDevice);
            }
                String serverDevice = Build.MODEL;
                os = socket.getOutputStream();
                writer  = os;
                byte[] serverDeviceName = serverDevice.getBytes();
                os.write(ByteBuffer.allocate(4).putInt(serverDeviceName.length).array());
                os.write(serverDeviceName);

                // The same 4-byte buffer is reused for the role flag: 1 means the peer is sending,
                // and any other value means it is receiving.
                dis.readFully(b);
                boolean isSender = ByteBuffer.wrap(b).getInt() == 1;
                // Reply 2 rejects the pairing. For example, if the peer sends 1 and the local
                // isSender() is also true, 2 goes back. Reply 1 accepts only when a manager exists
                // and the two roles differ.
                if(WifiTransferManager.getInstance() == null || WifiTransferManager.getInstance().isSender() == isSender){
                    os.write(ByteBuffer.allocate(4).putInt(2).array());
                }else{
                    os.write(ByteBuffer.allocate(4).putInt(1).array());

                    if(WifiTransferManager.getInstance()!=null){
                        if(WifiTransferManager.getInstance().isSender()){
                            TransferLog.info("Client_Details", "launch receiver through server");
                            WifiTransferManager.getInstance().notifyConnectionAccepted();
                        }else{
                            TransferLog.info("Client_Details", "launch sender through server");
                            WifiTransferManager.getInstance().notifyGroupReady();
                        }
                    }
                }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing a socket's stream also closes the socket, so closeSocket later finds it
            // already closed.
            try {
                if (inputStream != null) inputStream.close();
                if (dis != null) dis.close();
                if(writer!=null) writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads exactly len bytes in chunks of at most 8192, because one read may return fewer. The
     * starting capacity is capped so that a large declared length is not preallocated. Throws
     * EOFException if the stream ends early; len 0 gives an empty array.
     */
    private static byte[] readBytes(DataInputStream dis, int len) throws IOException {
        if (len < 0) throw new IOException("Invalid length: " + len);
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(len, 8192));
        byte[] chunk = new byte[8192];
        int remaining = len;
        while (remaining > 0) {
            int n = dis.read(chunk, 0, Math.min(chunk.length, remaining));
            if (n == -1) throw new EOFException();
            out.write(chunk, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }

    private void closeSocket(){
        try {
            if(socket!=null)socket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
