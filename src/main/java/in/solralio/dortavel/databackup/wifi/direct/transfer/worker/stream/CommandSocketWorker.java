/*
 * Reads one 4-byte big-endian status value from the socket and tells the FtpServer the transfer
 * completed when it equals 1; any other value is ignored. prepare wraps the stream opened by
 * StreamSocketWorker, process reads the status, and release closes the wrapper before the base
 * class closes the raw stream and the socket.
 */
package in.solralio.dortavel.databackup.wifi.direct.transfer.worker.stream;

import in.solralio.dortavel.databackup.wifi.direct.transfer.server.FtpServer;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.ByteBuffer;

public class CommandSocketWorker extends StreamSocketWorker {
    private FtpServer listener;
    private DataInputStream dataInput;

    public CommandSocketWorker(FtpServer fileReceivedListener, Socket socket) {
        super(socket);
        this.listener = fileReceivedListener;
    }

    @Override
    protected void prepare() throws IOException {
        super.prepare();
        dataInput = new DataInputStream(inputStream);

    }

    @Override
    protected void process() throws IOException {
        super.process();

        if (dataInput == null) {
            throw new NullPointerException("Data Input stream can not be null");
        } else {
            byte[] bytes = new byte[4];
            // readFully blocks until all four bytes arrive and throws EOFException if the peer
            // closes first; SocketWorker.run catches that.
            dataInput.readFully(bytes);
            // ByteBuffer reads big-endian, so the bytes 00 00 00 01 give 1.
            if (ByteBuffer.wrap(bytes).getInt() == 1) {
                // notify the success
                listener.notifyComplete();
            }
        }
    }

    @Override
    protected void release() throws IOException {
        if (dataInput != null) {
            dataInput.close();
        }
        super.release();
    }
}
