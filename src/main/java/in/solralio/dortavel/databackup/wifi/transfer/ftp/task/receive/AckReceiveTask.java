/*
 * Handles a channel-2 connection by reading one big-endian int after the channel id. When that int
 * is 1, it tells the server the peer has started, which reaches the listener's onStart.
 */
package in.solralio.dortavel.databackup.wifi.transfer.ftp.task.receive;

import in.solralio.dortavel.databackup.wifi.transfer.ftp.server.FtpServer;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.ByteBuffer;

public class AckReceiveTask extends InputSocketTask {

    private DataInputStream dataInput;
    private FtpServer server;

    public AckReceiveTask(FtpServer server, Socket s) {
        super(s);
        this.server = server;
    }

    @Override
    protected void setup() throws IOException {
        super.setup();
        dataInput = new DataInputStream(inputStream);
    }

    @Override
    protected void process() throws IOException {
        super.process();

        if (dataInput == null) {
            throw new NullPointerException("Data Input stream can not be null");
        }
        // This is the value CompletionSignalTask writes right after the channel id.
        byte[] headerLength = new byte[4];
        dataInput.readFully(headerLength);

        int readInt = ByteBuffer.wrap(headerLength).getInt();

        // Any other value is read and ignored.
        if (readInt == 1) {
            server.notifyStarted();
        }
    }

    @Override
    protected void cleanup() throws IOException {
        // Closing the data stream first also closes the wrapped input stream, before the parent
        // cleanup runs.
        if (dataInput != null) {
            dataInput.close();
        }
        super.cleanup();
    }

}
