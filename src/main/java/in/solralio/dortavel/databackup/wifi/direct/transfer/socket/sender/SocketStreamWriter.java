/*
 * Base for writers that send over a socket. prepare obtains the socket's output stream after the
 * superclass step, and release closes it before the superclass release.
 */
package in.solralio.dortavel.databackup.wifi.direct.transfer.socket.sender;

import in.solralio.dortavel.databackup.wifi.direct.transfer.worker.SocketWorker;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;

public class SocketStreamWriter extends SocketWorker {
    protected OutputStream outputStream;

    protected SocketStreamWriter(Socket socket) {
        super(socket);
    }

    @Override
    protected void prepare() throws IOException {
        super.prepare();
        outputStream = socket.getOutputStream();
    }

    @Override
    protected void release() throws IOException {
        // Null when prepare failed before the stream was obtained.
        if (outputStream != null) {
            outputStream.close();
        }
        super.release();
    }
}
