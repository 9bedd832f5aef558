package in.solralio.dortavel.databackup.wifi.transfer.ftp.handler;

import android.os.Build;

import in.solralio.dortavel.databackup.wifi.d.c.e.TransferLog;
import in.solralio.dortavel.databackup.wifi.transfer.p2p.manager.WifiTransferManager;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;

/**
 * Handles channel 1, the group owner's side of the handshake WifiTransferManager's client thread
 * opens: reads the peer's name, answers with this device's name, reads the peer's role and
 * answers its status (ints 4-byte big-endian). The group owner is the receiving phone (the sender
 * asks to connect with group owner intent 0), so only a sending peer is accepted (1); another
 * receiver gets 2. Once accepted, this side moves on to the connected screen.
 */
public class CompletionReader extends Thread {
    private final Socket socket;

    public CompletionReader(Socket socket) {
        this.socket = socket;
    }

    @Override
    public void run() {
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            byte[] name = new byte[in.readInt()];
            in.readFully(name);
            WifiTransferManager.getInstance().setDeviceName(new String(name));
            byte[] model = Build.MODEL.getBytes();
            out.write(ByteBuffer.allocate(4).putInt(model.length).array());
            out.write(model);
            boolean peerSends = in.readInt() == 1;
            out.write(ByteBuffer.allocate(4).putInt(peerSends ? 1 : 2).array());
            out.flush();
            TransferLog.info("FTP_SERVICE", "handshake with " + new String(name) + " sender " + peerSends);
            if (peerSends) {
                WifiTransferManager.getInstance().notifyConnectionAccepted();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
