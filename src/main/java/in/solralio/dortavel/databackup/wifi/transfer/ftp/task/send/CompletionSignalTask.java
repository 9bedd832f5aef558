/*
 * Opens a new connection to the given address and sends channel id 2 followed by the int 1. On the
 * server, this routes to AckReceiveTask and becomes a call to the listener's onStart. Nothing is
 * read back from the peer.
 */
package in.solralio.dortavel.databackup.wifi.transfer.ftp.task.send;

import in.solralio.dortavel.databackup.wifi.d.c.e.TransferLog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;

public class CompletionSignalTask extends OutputSocketTask {

    private final InetSocketAddress address;

    public CompletionSignalTask(InetSocketAddress socketAdd) {
        super(new Socket());
        address = socketAdd;
    }

    /* (non-Javadoc)
     * @see in.solralio.dortavel.databackup.wifi.transfer.ftp.task.send.OutputSocketTask#setup()
     */
    @Override
    protected void setup() throws IOException {
        // The connection must be made before the parent setup takes the socket's output stream,
        // since an unconnected socket has none.
        socket.connect(address);
        super.setup();
    }

    /* (non-Javadoc)
     * @see in.solralio.dortavel.databackup.wifi.d.c.c.SocketTask#process()
     */
    @Override
    protected void process() throws IOException {
        super.process();
        if (!socket.isConnected()) {
            TransferLog.info("CompletionWriter", "Socket not connected " + socket);
            return;
        }
        TransferLog.info("CompletionWriter", "Socket connected : " + socket.isConnected());
        socket.setKeepAlive(true);
        // A timeout of 0 means reads on this socket never time out.
        socket.setSoTimeout(0);

        /**** channel 2 ****/
        byte[] socketType = ByteBuffer.allocate(4).putInt(2).array();
        outputStream.write(socketType);

        // AckReceiveTask calls notifyStarted only for this value, 1.
        byte[] headerLength = ByteBuffer.allocate(4).putInt(1).array();
        outputStream.write(headerLength);


        // Closing a socket's output stream also closes the socket itself.
        outputStream.close();
    }

}
