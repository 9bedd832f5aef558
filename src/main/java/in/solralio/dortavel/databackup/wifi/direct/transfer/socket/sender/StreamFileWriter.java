/*
 * Sends one file over a new connection. It writes the file type code 0, then the content written
 * by the FileSender, and then waits for the receiver's 4-byte reply. A reply of 1 reports progress
 * with the bytes sent; any other value reports completion. Closing the output stream at the end
 * also closes the socket.
 */
package in.solralio.dortavel.databackup.wifi.direct.transfer.socket.sender;

import in.solralio.dortavel.databackup.wifi.direct.transfer.model.FileSender;
import in.solralio.dortavel.databackup.wifi.direct.transfer.server.FtpServer;
import in.solralio.dortavel.databackup.wifi.direct.transfer.util.Logger;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;

/**
 * Stream the file from the local device to the server
 */
public class StreamFileWriter extends SocketStreamWriter {
    private FileSender fileSender;
    private InetSocketAddress address;

    public StreamFileWriter(InetSocketAddress address, FileSender fileSender) {
        super(new Socket());
        this.address = address;
        this.fileSender = fileSender;

    }

    @Override
    protected void prepare() throws IOException {
        // Connects before super.prepare, which needs a connected socket to get the output stream.
        socket.connect(address);
        super.prepare();
    }

    @Override
    protected void process() throws IOException {
        super.process();
        if (!socket.isConnected()) {
            Logger.logInfo(
                    "StreamFileWriter", "Socket not connected " + socket);
            return;
        }
        Logger.logInfo("StreamFileWriter", "Socket connected : " + socket.isConnected());
        socket.setKeepAlive(true);
        socket.setSoTimeout(0);
        byte[] data = ByteBuffer.allocate(4).putInt(FtpServer.TransferType.FILE_TYPE.getValue()).array();
        outputStream.write(data);
        fileSender.notifyStart();
        InputStream fileInputStream= fileSender.openFile();
        long bytesSent = this.fileSender.sendContent(outputStream, fileInputStream);

        // With the read timeout set to 0 above, readInt blocks until the receiver replies. If the
        // connection closes first, it throws EOFException.
        DataInputStream in = new DataInputStream(socket.getInputStream());
        int completed = in.readInt();
        Logger.logInfo("StreamFileWriter", "writing completed file " + completed);
        if (completed == 1) {
            fileSender.notifyProgress(bytesSent);
        } else {
            fileSender.notifyComplete();
        }

        outputStream.close();

    }
}
