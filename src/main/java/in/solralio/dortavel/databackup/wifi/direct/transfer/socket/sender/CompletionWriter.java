/*
 * Opens a new connection to the given address and sends two big-endian ints: the completion type
 * code 2, then the value 1.
 */
package in.solralio.dortavel.databackup.wifi.direct.transfer.socket.sender;

import in.solralio.dortavel.databackup.wifi.direct.transfer.server.FtpServer;
import in.solralio.dortavel.databackup.wifi.direct.transfer.util.Logger;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;

/**
 * Send the completion transfer on socket connection
 */
public class CompletionWriter extends SocketStreamWriter {
    private final InetSocketAddress address;

    public CompletionWriter(InetSocketAddress address) {
        super(new Socket());
        this.address = address;

    }

    @Override
    protected void prepare() throws IOException {
        // The connect must come first because super.prepare asks the socket for its output stream,
        // which fails on an unconnected socket.
        socket.connect(address);
        super.prepare();
    }

    @Override
    protected void process() throws IOException {
        super.process();
        if (!socket.isConnected()) {
            Logger.logInfo(
                    "CompletionWriter", "Socket not connected " + socket);
            return;
        }
        Logger.logInfo("CompletionWriter", "Socket connected : " + socket.isConnected());
        socket.setKeepAlive(true);
        socket.setSoTimeout(0);
        byte[] data = ByteBuffer.allocate(4).putInt(FtpServer.TransferType.COMPLETION_TYPE.getValue()).array();
        outputStream.write(data);
        data = ByteBuffer.allocate(4).putInt(1).array();
        outputStream.write(data);
        // Closing the socket's output stream also closes the socket, so the receiver sees the
        // connection end after the two ints.
        outputStream.close();

    }
}
