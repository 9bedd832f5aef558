package in.solralio.dortavel.databackup.wifi.transfer.ftp.handler;

import in.solralio.dortavel.databackup.wifi.d.c.e.TransferLog;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;

/**
 * Handles channel 1: reads the sender's one big-endian int completion code, logs it and closes
 * the connection.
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
            TransferLog.info("FTP_SERVICE", "completion code " + in.readInt());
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
